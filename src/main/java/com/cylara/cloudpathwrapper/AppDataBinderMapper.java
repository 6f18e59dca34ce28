/*
 * Data-binding mapper for this module: it resolves layout tags and binding ids for the
 * data-binding runtime and lists the mappers of its dependencies. The layout-id and tag tables
 * start empty, so getLayoutId() yields 0 and both getDataBinder() overloads return null instead of
 * a binding. convertBrIdToString() turns a numeric binding id into its property name, using a
 * table that is built on first use. The runtime also consults the two mappers returned by
 * collectDependencies().
 */
package com.cylara.cloudpathwrapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. SparseIntArray.get yields 0 for an absent id, so
   * only ids stored with a positive value trigger the tag check.
   */
  private static final SparseIntArray viewTagIds;

  static {
    viewTagIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Registers the base-adapters mapper from the data-binding library and the other
    // AppDataBinderMapper, so the runtime resolves their layouts and ids as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylara.logic.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Throws only for a registered layout whose view has no tag; every other case falls through to
    // null.
    if (viewTagIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    if(tag == null) {
      return 0;
    }
    // The lookup result can be null, so it is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = LayoutIdHolder.ids.get(tag);
    if(tmpVal == null) {
      return 0;
    } else {
      return tmpVal.intValue();
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; the other views in the array are not inspected.
    if (viewTagIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
      // An id outside the table gives null, because SparseArray.get returns null for a missing
      // key.
      return BrIdHolder.names.get(id);
  }

  /**
   * Holder class: Java class initialization fills the table once, the first time
   * convertBrIdToString() reads it.
   */
  private static class BrIdHolder {
    /**
     * Ids 0 through 125 each map to exactly one property name, with 0 reserved for _all.
     */
    static final SparseArray<String> names = new SparseArray<>(127);

    static {
        names.put(0, "_all");
        names.put(1, "liveFlag");
        names.put(2, "movie");
        names.put(3, "buffering");
        names.put(4, "videos");
        names.put(5, "program");
        names.put(6, "mediaId");
        names.put(7, "logos");
        names.put(8, "compactHeroImage");
        names.put(9, "number");
        names.put(10, "watchlistEpisodeInfoLine");
        names.put(11, "startTimeSuffix");
        names.put(12, "watchedVideoInfoLine");
        names.put(13, "titleText");
        names.put(14, "season");
        names.put(15, "text");
        names.put(16, "loadingData");
        names.put(17, "dateText");
        names.put(18, "images");
        names.put(19, "retryVisible");
        names.put(20, "whiteLogo");
        names.put(21, "readMoreClicked");
        names.put(22, "gradientEnd");
        names.put(23, "onClickListener");
        names.put(24, "loading");
        names.put(25, "hasConfigurationChanged");
        names.put(26, "subtitleExists");
        names.put(27, "subtitle");
        names.put(28, "items");
        names.put(29, "longTitle");
        names.put(30, "titleWithSeasonText");
        names.put(31, "durationText");
        names.put(32, "flag");
        names.put(33, "showExists");
        names.put(34, "heroImage");
        names.put(35, "posterImage");
        names.put(36, "episodeNumber");
        names.put(37, "resourceOnWatchlist");
        names.put(38, "indexTitle");
        names.put(39, "colors");
        names.put(40, "infoLine");
        names.put(41, "genre");
        names.put(42, "portraitImage");
        names.put(43, "cTAColor");
        names.put(44, "authType");
        names.put(45, "headline");
        names.put(46, "confirmButtonText");
        names.put(47, "showDetailEpisodeSeasonMinutesInfo");
        names.put(48, "showDetailEpisodeInfoLine");
        names.put(49, "line2Text");
        names.put(50, "showColor");
        names.put(51, "liveScheduleIndex");
        names.put(52, "synopsis");
        names.put(53, "cTATitle");
        names.put(54, "clipCategory");
        names.put(55, "progress");
        names.put(56, "clipOrMovieRatingText");
        names.put(57, "clip");
        names.put(58, "date");
        names.put(59, "showData");
        names.put(60, "colorName");
        names.put(61, "clipInfoLine");
        names.put(62, "rating");
        names.put(63, "shortTitle");
        names.put(64, "descriptionText");
        names.put(65, "showHomeTopImage");
        names.put(66, "uuid");
        names.put(67, "callToAction");
        names.put(68, "internalId");
        names.put(69, "airDateText");
        names.put(70, "loadingFinished");
        names.put(71, "landscapeImage");
        names.put(72, "editorialShelveCategory");
        names.put(73, "smartTileCategory");
        names.put(74, "coverImage");
        names.put(75, "seasonFilterVisible");
        names.put(76, "appTuneIn");
        names.put(77, "colorValue");
        names.put(78, "selected");
        names.put(79, "image");
        names.put(80, "seasons");
        names.put(81, "scheduleItems");
        names.put(82, "visible");
        names.put(83, "seasonAirDateText");
        names.put(84, "gradientStart");
        names.put(85, "searchInfoLine");
        names.put(86, "availableIncluded");
        names.put(87, "shortDescription");
        names.put(88, "tuneIn");
        names.put(89, "logoUrl");
        names.put(90, "storeLink");
        names.put(91, "dayOfWeekText");
        names.put(92, "logoImage");
        names.put(93, "name");
        names.put(94, "guid");
        names.put(95, "detailedInfoLine");
        names.put(96, "longDescription");
        names.put(97, "itemType");
        names.put(98, "episodeCategory");
        names.put(99, "expandable");
        names.put(100, "show");
        names.put(101, "description");
        names.put(102, "video");
        names.put(103, "title");
        names.put(104, "watching");
        names.put(105, "flagString");
        names.put(106, "line1Text");
        names.put(107, "audioDescription");
        names.put(108, "globalkeyart");
        names.put(109, "drawableResourceId");
        names.put(110, "newFlag");
        names.put(111, "percentViewed");
        names.put(112, "startTimeText");
        names.put(113, "live");
        names.put(114, "cancelButtonText");
        names.put(115, "showName");
        names.put(116, "seasonNumber");
        names.put(117, "seasonText");
        names.put(118, "label");
        names.put(119, "aboutCategory");
        names.put(120, "message");
        names.put(121, "isClipOrMovie");
        names.put(122, "colour");
        names.put(123, "mediumDescription");
        names.put(124, "applyHighlight");
        names.put(125, "callback");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId(); it is created empty and nothing here adds
   * entries.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }
}
