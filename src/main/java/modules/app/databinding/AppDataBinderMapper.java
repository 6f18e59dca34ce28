/*
 * Root data-binding mapper for the app module, and it binds no layouts of its own.
 * collectDependencies lists four other mappers for the data-binding runtime to consult.
 * bindingFlags and LayoutIdMap are empty, so getDataBinder returns null and getLayoutId returns 0.
 * convertBrIdToString turns a BR field id into a property name through a fixed table that is
 * filled on first use.
 */
package modules.app.databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import modules.thirdparty.databinding.ThirdPartyDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Flag table keyed by layout id. SparseIntArray.get returns 0 for absent keys, so while the
   * table is empty the tag checks below never throw.
   */
  private static final android.util.SparseIntArray bindingFlags = new android.util.SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added below: base adapters, two app-level
    // mappers, then the third-party mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new com.cylara.cloudpathwrapper.AppDataBinderMapper());
    result.add(new com.cylara.logic.AppDataBinderMapper());
    result.add(new ThirdPartyDataBinderMapper());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // dataBinding flag check
    if(bindingFlags.get(layoutId) > 0 && view.getTag() == null)
    {
      // Reached only when bindingFlags holds a positive entry for layoutId and the root view has
      // no tag.
      throw new RuntimeException("view must have a tag");
    }
    // No layout here has a binding class, so any request that passes the check yields null.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null here, before views[0] is read, since reading it would
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // dataBinding flag check
    if(bindingFlags.get(layoutId) > 0 && views[0].getTag() == null) {
      // As in the single-view overload, only the first view's tag is checked.
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // A missing key gives null, which maps to 0 instead of throwing NullPointerException on
    // unboxing; with the map empty, every tag ends here as 0.
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, so any id below 0 or above 125 gives
    // null; for example, 103 gives title.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class, it fills the table on the first convertBrIdToString call rather than
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 127 covers the 126 entries put below, for ids 0 through 125.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(127);
    static {
      // Id 0 is the _all entry, the data-binding id that signals a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "liveFlag");
      sKeys.put(2, "movie");
      sKeys.put(3, "buffering");
      sKeys.put(4, "videos");
      sKeys.put(5, "program");
      sKeys.put(6, "mediaId");
      sKeys.put(7, "logos");
      sKeys.put(8, "compactHeroImage");
      sKeys.put(9, "number");
      sKeys.put(10, "watchlistEpisodeInfoLine");
      sKeys.put(11, "startTimeSuffix");
      sKeys.put(12, "watchedVideoInfoLine");
      sKeys.put(13, "titleText");
      sKeys.put(14, "season");
      sKeys.put(15, "text");
      sKeys.put(16, "loadingData");
      sKeys.put(17, "dateText");
      sKeys.put(18, "images");
      sKeys.put(19, "retryVisible");
      sKeys.put(20, "whiteLogo");
      sKeys.put(21, "readMoreClicked");
      sKeys.put(22, "gradientEnd");
      sKeys.put(23, "onClickListener");
      sKeys.put(24, "loading");
      sKeys.put(25, "hasConfigurationChanged");
      sKeys.put(26, "subtitleExists");
      sKeys.put(27, "subtitle");
      sKeys.put(28, "items");
      sKeys.put(29, "longTitle");
      sKeys.put(30, "titleWithSeasonText");
      sKeys.put(31, "durationText");
      sKeys.put(32, "flag");
      sKeys.put(33, "showExists");
      sKeys.put(34, "heroImage");
      sKeys.put(35, "posterImage");
      sKeys.put(36, "episodeNumber");
      sKeys.put(37, "resourceOnWatchlist");
      sKeys.put(38, "indexTitle");
      sKeys.put(39, "colors");
      sKeys.put(40, "infoLine");
      sKeys.put(41, "genre");
      sKeys.put(42, "portraitImage");
      sKeys.put(43, "cTAColor");
      sKeys.put(44, "authType");
      sKeys.put(45, "headline");
      sKeys.put(46, "confirmButtonText");
      sKeys.put(47, "showDetailEpisodeSeasonMinutesInfo");
      sKeys.put(48, "showDetailEpisodeInfoLine");
      sKeys.put(49, "line2Text");
      sKeys.put(50, "showColor");
      sKeys.put(51, "liveScheduleIndex");
      sKeys.put(52, "synopsis");
      sKeys.put(53, "cTATitle");
      sKeys.put(54, "clipCategory");
      sKeys.put(55, "progress");
      sKeys.put(56, "clipOrMovieRatingText");
      sKeys.put(57, "clip");
      sKeys.put(58, "date");
      sKeys.put(59, "showData");
      sKeys.put(60, "colorName");
      sKeys.put(61, "clipInfoLine");
      sKeys.put(62, "rating");
      sKeys.put(63, "shortTitle");
      sKeys.put(64, "descriptionText");
      sKeys.put(65, "showHomeTopImage");
      sKeys.put(66, "uuid");
      sKeys.put(67, "callToAction");
      sKeys.put(68, "internalId");
      sKeys.put(69, "airDateText");
      sKeys.put(70, "loadingFinished");
      sKeys.put(71, "landscapeImage");
      sKeys.put(72, "editorialShelveCategory");
      sKeys.put(73, "smartTileCategory");
      sKeys.put(74, "coverImage");
      sKeys.put(75, "seasonFilterVisible");
      sKeys.put(76, "appTuneIn");
      sKeys.put(77, "colorValue");
      sKeys.put(78, "selected");
      sKeys.put(79, "image");
      sKeys.put(80, "seasons");
      sKeys.put(81, "scheduleItems");
      sKeys.put(82, "visible");
      sKeys.put(83, "seasonAirDateText");
      sKeys.put(84, "gradientStart");
      sKeys.put(85, "searchInfoLine");
      sKeys.put(86, "availableIncluded");
      sKeys.put(87, "shortDescription");
      sKeys.put(88, "tuneIn");
      sKeys.put(89, "logoUrl");
      sKeys.put(90, "storeLink");
      sKeys.put(91, "dayOfWeekText");
      sKeys.put(92, "logoImage");
      sKeys.put(93, "name");
      sKeys.put(94, "guid");
      sKeys.put(95, "detailedInfoLine");
      sKeys.put(96, "longDescription");
      sKeys.put(97, "itemType");
      sKeys.put(98, "episodeCategory");
      sKeys.put(99, "expandable");
      sKeys.put(100, "show");
      sKeys.put(101, "description");
      sKeys.put(102, "video");
      sKeys.put(103, "title");
      sKeys.put(104, "watching");
      sKeys.put(105, "flagString");
      sKeys.put(106, "line1Text");
      sKeys.put(107, "audioDescription");
      sKeys.put(108, "globalkeyart");
      sKeys.put(109, "drawableResourceId");
      sKeys.put(110, "newFlag");
      sKeys.put(111, "percentViewed");
      sKeys.put(112, "startTimeText");
      sKeys.put(113, "live");
      sKeys.put(114, "cancelButtonText");
      sKeys.put(115, "showName");
      sKeys.put(116, "seasonNumber");
      sKeys.put(117, "seasonText");
      sKeys.put(118, "label");
      sKeys.put(119, "aboutCategory");
      sKeys.put(120, "message");
      sKeys.put(121, "isClipOrMovie");
      sKeys.put(122, "colour");
      sKeys.put(123, "mediumDescription");
      sKeys.put(124, "applyHighlight");
      // Keys run from 0 to 125 with no gaps and no duplicate ids, one property name each.
      sKeys.put(125, "callback");
    }
  }
  private static class LayoutIdMap {
    /**
     * Always empty, so getLayoutId returns 0 for every tag; a HashMap is used because the keys are
     * strings, unlike the int-keyed sparse arrays.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
