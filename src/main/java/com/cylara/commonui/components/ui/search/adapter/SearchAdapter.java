/*
 * Shows search hits in a RecyclerView. Each hit's item type picks the row layout, and binding
 * pushes the hit, its converted video, image url, access state and view model values into the
 * row's data binding. updateHits merges a new result list into the held list position by position.
 * It sends fine-grained change, removal and insert notifications instead of a full reset.
 * SearchAdapterBinder creates the adapter and feeds it results.
 */
package com.cylara.commonui.components.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.HitConverter;
import com.cylara.logic.model.Video;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<TextItemViewHolder> {

    protected int viewType;
    public boolean pendingRefresh;
    private String searchTerm;

    /**
     * updateHits mutates this list in place, while setHits swaps in the caller's list without
     * sending any notification.
     */
    protected List<AlgoliaHit> hits = new ArrayList<>();
    private SearchViewModel viewModel;

    public SearchAdapter( SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item types 3 to 6 map to the clip, episode, empty show and movie lockup layouts; any
        // other type makes this method return null.
        View view;
        this.viewType = viewType;
        switch (viewType) {
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_search_result_clip, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_search_result_episode, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_search_result_show_empty, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_search_result_show_lockup_movie, parent, false);
                break;
            default:
                return null;
        }

        return new TextItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        AlgoliaHit algoliaHit = hits.get(position);
        // The flag comes from the hit video's brand resource id (null when the hit has no video)
        // and the locked state of the video converted from the hit. It drives the oop, alpha and
        // textOpacity variables.
        final boolean isOutOfPackage = OutOfPackageUtils.isTileAccessible(algoliaHit.getVideo() != null ? algoliaHit.getVideo().getBrandNullSafe().getResourceId() : null, false, HitConverter.getVideoFromHit(algoliaHit).isLocked());
        // The hit object is updated with the Search referrer and its current position before it is
        // bound, so the bound item carries both.
        algoliaHit.setReferrer("Search");
        algoliaHit.setPositionInList(position);
        holder.getBinding().setVariable(BindingVariables.item, algoliaHit);
        bindByViewType(holder, algoliaHit);
        holder.getBinding().setVariable(BindingVariables.viewModel, viewModel);
        holder.getBinding().setVariable(BindingVariables.locked, viewModel.isLockedEpisode(algoliaHit));
        holder.getBinding().setVariable(BindingVariables.watchProgress, viewModel.getWatchProgress(algoliaHit.getVideo()));
        holder.getBinding().setVariable(BindingVariables.progress, viewModel.getWatchProgress(algoliaHit.getVideo()));
        holder.getBinding().setVariable(BindingVariables.watched, viewModel.isVideoWatched(algoliaHit.getVideo()));
        holder.getBinding().setVariable(BindingVariables.clickHandler, viewModel.getClickHandler());
        holder.getBinding().setVariable(BindingVariables.searchClickHandler, viewModel.getClickHandler());
        holder.getBinding().setVariable(BindingVariables.oop, isOutOfPackage);
        holder.getBinding().setVariable(BindingVariables.imageUrl, getImageUrl(algoliaHit));
        holder.getBinding().setVariable(BindingVariables.image, getImageUrl(algoliaHit));
        holder.getBinding().setVariable(BindingVariables.alpha, OutOfPackageUtils.getAlphaForState(isOutOfPackage));
        holder.getBinding().setVariable(BindingVariables.textOpacity, OutOfPackageUtils.getAlphaForState(isOutOfPackage));

        // Applies the variables now rather than on the next frame, so a recycled row does not
        // briefly show the previous hit.
        holder.getBinding().executePendingBindings();
    }

    protected void bindExtraVideos(TextItemViewHolder holder, AlgoliaHit algoliaHit) {
        holder.getBinding().setVariable(BindingVariables.firstVideo, getIncludedVideo(algoliaHit, 0));
        holder.getBinding().setVariable(BindingVariables.secondVideo, getIncludedVideo(algoliaHit, 1));
        // The first two videos are always set, even when null. The third is set only when it
        // exists, so otherwise that variable keeps the value from the row's previous binding.
        if (getIncludedVideo(algoliaHit, 2) != null) {
            holder.getBinding().setVariable(BindingVariables.thirdVideo, getIncludedVideo(algoliaHit, 2));
        }
    }

    protected void bindEpisode(TextItemViewHolder holder, AlgoliaHit algoliaHit) {
        holder.getBinding().setVariable(BindingVariables.video, toVideo(algoliaHit));
        holder.getBinding().setVariable(BindingVariables.videoItem, toVideo(algoliaHit));
    }


    /**
     * Uses this row's view type to pick the extra binding.
     */
    protected void bindByViewType(TextItemViewHolder holder, AlgoliaHit algoliaHit) {
        // Type 4 rows get the converted video under two names, and type 1 rows get up to three
        // included videos. Other types get nothing extra.
        if (holder.getItemViewType() == 4) {
            bindEpisode(holder, algoliaHit);
        } else if (holder.getItemViewType() == 1) {
            bindExtraVideos(holder, algoliaHit);
        }
    }

    @Override
    public int getItemCount() {
        return hits.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getHit(position).getItemType();
    }

    private AlgoliaHit getHit(int position) {
        return hits.get(position);
    }

    private Video toVideo(AlgoliaHit algoliaHit) {
        return HitConverter.getVideoFromHit(algoliaHit);
    }

    private Video getIncludedVideo(AlgoliaHit algoliaHit, int index) {
        // Returns null when the hit has no included entities or the index is past the end. A found
        // video gets the index as its content position, so the third video has position 2.
        List<AlgoliaIncludedEntities> includedEntities = algoliaHit.getIncludedEntities();
        if (includedEntities != null) {
            if (index < includedEntities.size()) {
                Video video = HitConverter.getVideoFromIncludedEntities(includedEntities.get(index), algoliaHit, "Search");
                video.setContentPosition(index);
                return video;
            }
        }
        return null;
    }

    public void setHits(List<AlgoliaHit> hits) {
        this.hits = hits;
    }

    /**
     * Example: with 5 old hits and 3 new ones, positions 0 to 2 are compared and replaced where
     * unequal, then positions 4 and 3 are removed. With 2 old and 4 new, positions 2 and 3 are
     * appended.
     */
    public void updateHits(List<AlgoliaHit> newHits) {
        int i = 0;

        while(i < hits.size() && i < newHits.size()) {
            AlgoliaHit hit = hits.get(i);

            if (!hit.equals(newHits.get(i))){
                hits.set(i, newHits.get(i));
                notifyItemChanged(i);
            }
            i++;
        }

        if (hits.size() > newHits.size()) {
            // Removal walks from the end down to i, so each removed index is still valid and each
            // notification matches the current list.
            for (int j = hits.size() - 1; j >= i; j--) {
                hits.remove(j);
                notifyItemRemoved(j);
            }
        }

        // Here i is the number of positions already compared, so any remaining new hits are
        // appended and announced one position at a time.
        while (i < newHits.size()) {
            AlgoliaHit hit = newHits.get(i);
            hits.add(hit);
            notifyItemInserted(i);
            i++;
        }

        if (pendingRefresh) {
            notifyItemChanged(BindingVariables.autoEnabled);
        }
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    protected void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    protected void setViewType(int items) {
    }

    private String getImageUrl(AlgoliaHit algoliaHit) {
        AlgoliaVideo algoliaVideo = algoliaHit.getVideo();
        if (algoliaVideo == null) return null;

        // The tile url is built from the video's key frame path, its brand resource id and the
        // locked state of the converted video; a hit without a video gets null.
        return OutOfPackageUtils.getTileImageUrl(algoliaVideo.getKeyFrames().getPath(),
                algoliaVideo.getBrandNullSafe().getResourceId(), false, HitConverter.getVideoFromHit(algoliaHit).isLocked());
    }

}
