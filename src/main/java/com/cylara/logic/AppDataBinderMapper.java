/*
 * Maps data-binding layout tags and binding-property ids for the app module and lists the library
 * mappers to consult as well. Both getDataBinder overloads only check that a tagged layout's view
 * carries a tag and then return null, so creating bindings is left to the mappers returned by
 * collectDependencies. getLayoutId and convertBrIdToString are plain lookups in two nested static
 * tables, each loaded when its nested class is first used.
 */
package com.cylara.logic;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Layout ids with a positive value here are the ones whose root view must carry a tag;
     * SparseIntArray.get returns 0 for absent keys, so any layout not present skips the check.
     */
    private static final android.util.SparseIntArray bindingIds = new android.util.SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout listed in bindingIds, an untagged view is rejected with a RuntimeException;
        // otherwise the method falls through to null.
        if (bindingIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        if (bindingIds.get(layoutId) > 0) {
            // Only the first view's tag is checked, the same rule as the single-view overload.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @SuppressWarnings({"WeakerAccess"})
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag is answered with 0 before the map lookup.
        if (tag == null) {
            return 0;
        }
        tmpVal = LayoutIdMap.idsByLayoutName.get(tag);
        // An unknown tag gives 0 instead of unboxing a null Integer, which would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids with no entry, so 125 gives "callback" while 126 or
        // any negative id gives null.
        return BrIdMap.brIdNames.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added; they are returned in this order, base adapters
        // first.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new modules.thirdparty.databinding.ThirdPartyDataBinderMapper());
        return result;
    }

    /**
     * Holds the binding-property names by id; as a nested class, its static block runs on first
     * use, which is the first convertBrIdToString call.
     */
    private static class BrIdMap {
        static final SparseArray<String> brIdNames = new SparseArray<String>(127);
        static {
            // Ids run without gaps from 0 to 125; id 0 is "_all".
            brIdNames.put(0, "_all");
            brIdNames.put(1, "liveFlag");
            brIdNames.put(2, "movie");
            brIdNames.put(3, "buffering");
            brIdNames.put(4, "videos");
            brIdNames.put(5, "program");
            brIdNames.put(6, "mediaId");
            brIdNames.put(7, "logos");
            brIdNames.put(8, "compactHeroImage");
            brIdNames.put(9, "number");
            brIdNames.put(10, "watchlistEpisodeInfoLine");
            brIdNames.put(11, "startTimeSuffix");
            brIdNames.put(12, "watchedVideoInfoLine");
            brIdNames.put(13, "titleText");
            brIdNames.put(14, "season");
            brIdNames.put(15, "text");
            brIdNames.put(16, "loadingData");
            brIdNames.put(17, "dateText");
            brIdNames.put(18, "images");
            brIdNames.put(19, "retryVisible");
            brIdNames.put(20, "whiteLogo");
            brIdNames.put(21, "readMoreClicked");
            brIdNames.put(22, "gradientEnd");
            brIdNames.put(23, "onClickListener");
            brIdNames.put(24, "loading");
            brIdNames.put(25, "hasConfigurationChanged");
            brIdNames.put(26, "subtitleExists");
            brIdNames.put(27, "subtitle");
            brIdNames.put(28, "items");
            brIdNames.put(29, "longTitle");
            brIdNames.put(30, "titleWithSeasonText");
            brIdNames.put(31, "durationText");
            brIdNames.put(32, "flag");
            brIdNames.put(33, "showExists");
            brIdNames.put(34, "heroImage");
            brIdNames.put(35, "posterImage");
            brIdNames.put(36, "episodeNumber");
            brIdNames.put(37, "resourceOnWatchlist");
            brIdNames.put(38, "indexTitle");
            brIdNames.put(39, "colors");
            brIdNames.put(40, "infoLine");
            brIdNames.put(41, "genre");
            brIdNames.put(42, "portraitImage");
            brIdNames.put(43, "cTAColor");
            brIdNames.put(44, "authType");
            brIdNames.put(45, "headline");
            brIdNames.put(46, "confirmButtonText");
            brIdNames.put(47, "showDetailEpisodeSeasonMinutesInfo");
            brIdNames.put(48, "showDetailEpisodeInfoLine");
            brIdNames.put(49, "line2Text");
            brIdNames.put(50, "showColor");
            brIdNames.put(51, "liveScheduleIndex");
            brIdNames.put(52, "synopsis");
            brIdNames.put(53, "cTATitle");
            brIdNames.put(54, "clipCategory");
            brIdNames.put(55, "progress");
            brIdNames.put(56, "clipOrMovieRatingText");
            brIdNames.put(57, "clip");
            brIdNames.put(58, "date");
            brIdNames.put(59, "showData");
            brIdNames.put(60, "colorName");
            brIdNames.put(61, "clipInfoLine");
            brIdNames.put(62, "rating");
            brIdNames.put(63, "shortTitle");
            brIdNames.put(64, "descriptionText");
            brIdNames.put(65, "showHomeTopImage");
            brIdNames.put(66, "uuid");
            brIdNames.put(67, "callToAction");
            brIdNames.put(68, "internalId");
            brIdNames.put(69, "airDateText");
            brIdNames.put(70, "loadingFinished");
            brIdNames.put(71, "landscapeImage");
            brIdNames.put(72, "editorialShelveCategory");
            brIdNames.put(73, "smartTileCategory");
            brIdNames.put(74, "coverImage");
            brIdNames.put(75, "seasonFilterVisible");
            brIdNames.put(76, "appTuneIn");
            brIdNames.put(77, "colorValue");
            brIdNames.put(78, "selected");
            brIdNames.put(79, "image");
            brIdNames.put(80, "seasons");
            brIdNames.put(81, "scheduleItems");
            brIdNames.put(82, "visible");
            brIdNames.put(83, "seasonAirDateText");
            brIdNames.put(84, "gradientStart");
            brIdNames.put(85, "searchInfoLine");
            brIdNames.put(86, "availableIncluded");
            brIdNames.put(87, "shortDescription");
            brIdNames.put(88, "tuneIn");
            brIdNames.put(89, "logoUrl");
            brIdNames.put(90, "storeLink");
            brIdNames.put(91, "dayOfWeekText");
            brIdNames.put(92, "logoImage");
            brIdNames.put(93, "name");
            brIdNames.put(94, "guid");
            brIdNames.put(95, "detailedInfoLine");
            brIdNames.put(96, "longDescription");
            brIdNames.put(97, "itemType");
            brIdNames.put(98, "episodeCategory");
            brIdNames.put(99, "expandable");
            brIdNames.put(100, "show");
            brIdNames.put(101, "description");
            brIdNames.put(102, "video");
            brIdNames.put(103, "title");
            brIdNames.put(104, "watching");
            brIdNames.put(105, "flagString");
            brIdNames.put(106, "line1Text");
            brIdNames.put(107, "audioDescription");
            brIdNames.put(108, "globalkeyart");
            brIdNames.put(109, "drawableResourceId");
            brIdNames.put(110, "newFlag");
            brIdNames.put(111, "percentViewed");
            brIdNames.put(112, "startTimeText");
            brIdNames.put(113, "live");
            brIdNames.put(114, "cancelButtonText");
            brIdNames.put(115, "showName");
            brIdNames.put(116, "seasonNumber");
            brIdNames.put(117, "seasonText");
            brIdNames.put(118, "label");
            brIdNames.put(119, "aboutCategory");
            brIdNames.put(120, "message");
            brIdNames.put(121, "isClipOrMovie");
            brIdNames.put(122, "colour");
            brIdNames.put(123, "mediumDescription");
            brIdNames.put(124, "applyHighlight");
            brIdNames.put(125, "callback");
        }
    }
    private static class LayoutIdMap {
        /**
         * Starts empty with capacity 0 and nothing in this class adds to it, so getLayoutId
         * returns 0 for every non-null tag.
         */
        static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(0);
    }
}
