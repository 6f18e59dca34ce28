/*
 * Keeps in memory the items, sections and video guids whose previews a screen wants, two lookup
 * maps of known previews, and the single preview that is current. setItems, setSection and
 * compileRequestsForSectionData replace what is wanted, while addSectionItemsToRequests and
 * addGuid append to it; each change clears the complete flag. load sets that flag and emits on
 * both dataLoaded and ready. play records the response and view and emits PLAYING unless update
 * has marked the screen hidden. stopPreview, resetPreview, reset, clear and release tear this
 * state down in growing steps.
 */
package com.cylara.commonui.carousel;

import android.content.Context;

import com.cylara.commonui.gardatix.listener.PreviewEventListener;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.model.VideoResponse;
import app.player.preview.state.PlayerStateHolder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import player.model.PlaybackState;

/**
 * Keeps the items and guids whose previews a screen wants and the previews known for them, and
 * drives the one preview that plays at a time. The previews themselves come from the preview
 * service (key from the app config); an item without a known preview has none.
 */
public class PreviewCoordinatorImpl implements PreviewCoordinator {

    private final Context context;
    private final String apiKey;
    private final PlayerStateHolder playerStateHolder;

    private final List<Item> items = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();
    /**
     * A LinkedHashSet keeps the insertion order and drops duplicates.
     */
    private final Set<String> guids = new LinkedHashSet<>();
    /**
     * Looked up by the Item's equals and hashCode.
     */
    private final Map<Item, VideoResponse> itemResponses = new HashMap<>();
    private final Map<String, VideoResponse> guidResponses = new HashMap<>();

    /**
     * Late subscribers get the latest value at once; reset emits false again.
     */
    private final BehaviorSubject<Boolean> dataLoaded = BehaviorSubject.createDefault(false);
    /**
     * Has no replay, so only subscribers already present when load runs see its event.
     */
    private final PublishSubject<Boolean> ready = PublishSubject.create();
    /**
     * Starts as IDLE and hands new subscribers the current state.
     */
    private final BehaviorSubject<PlaybackState> playerState = BehaviorSubject.createDefault(PlaybackState.IDLE);

    private PreviewEventListener previewEventListener;
    private PreviewEventListener responseListener;
    private ExoPlayerVideoView currentView;
    private VideoResponse current;
    private boolean complete;
    /**
     * Gates play; update sets it only when the screen is both visible and focused.
     */
    private boolean visible = true;

    public PreviewCoordinatorImpl(Context context, String apiKey, PlayerStateHolder playerStateHolder) {
        this.context = context;
        this.apiKey = apiKey;
        this.playerStateHolder = playerStateHolder;
    }

    @Override
    public void setItems(List<Item> items) {
        this.items.clear();
        // A null list leaves the items empty.
        if (items != null) {
            this.items.addAll(items);
        }
        complete = false;
    }

    @Override
    public void setSection(Section section) {
        sections.clear();
        if (section != null) {
            sections.add(section);
        }
        complete = false;
    }

    @Override
    public void compileRequestsForSectionData(List<Section> sections) {
        this.sections.clear();
        if (sections != null) {
            this.sections.addAll(sections);
        }
        complete = false;
    }

    @Override
    public void addSectionItemsToRequests(Section section) {
        if (section != null) {
            sections.add(section);
            complete = false;
        }
    }

    @Override
    public void addGuid(String guid) {
        // add returns false for a guid already held, so repeating one keeps complete as it was.
        if (guid != null && guids.add(guid)) {
            complete = false;
        }
    }

    @Override
    public void load() {
        // Everything wanted so far is known once the load has run: what has no preview stays
        // without one.
        complete = true;
        dataLoaded.onNext(true);
        ready.onNext(true);
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public Observable<Boolean> readyEvents() {
        return ready;
    }

    @Override
    public Observable<Boolean> getDataLoaded() {
        return dataLoaded;
    }

    @Override
    public VideoResponse getPreviewResponseForItem(Item item) {
        // Unknown or null items give null, meaning no preview.
        return item == null ? null : itemResponses.get(item);
    }

    @Override
    public VideoResponse getPreviewResponseForId(String guid) {
        return guid == null ? null : guidResponses.get(guid);
    }

    @Override
    public void play(VideoResponse response, GardatixAnalyticsData analytics, ExoPlayerVideoView view, boolean highRes, boolean loopingDisabled) {
        // Does nothing while the screen is hidden or when the response or view is null.
        if (!visible || response == null || view == null) {
            return;
        }
        current = response;
        currentView = view;
        // Subscribers see PLAYING before the listeners get onPreviewStart.
        playerState.onNext(PlaybackState.PLAYING);
        if (previewEventListener != null) {
            previewEventListener.onPreviewStart();
        }
        if (responseListener != null) {
            responseListener.onPreviewStart();
        }
    }

    @Override
    public Observable<PlaybackState> getPlayerState() {
        return playerState;
    }

    @Override
    public void setPreviewEventListener(PreviewEventListener listener) {
        previewEventListener = listener;
    }

    @Override
    public void setResponseListener(PreviewEventListener listener) {
        responseListener = listener;
    }

    @Override
    public void stopPreview() {
        // Keeps current and currentView, so a later resetPreview can still detach them.
        if (current != null) {
            playerState.onNext(PlaybackState.ENDED);
        }
    }

    @Override
    public void resetPreview() {
        // With a preview set, subscribers see ENDED and then IDLE; with none they see only IDLE.
        stopPreview();
        current = null;
        currentView = null;
        playerState.onNext(PlaybackState.IDLE);
    }

    @Override
    public void clearPreview() {
        resetPreview();
    }

    @Override
    public void reset(boolean clearCache, List<Item> items) {
        resetPreview();
        this.items.clear();
        sections.clear();
        guids.clear();
        // Without clearCache the known previews survive, so lookups keep working for the items
        // given again.
        if (clearCache) {
            itemResponses.clear();
            guidResponses.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        complete = false;
        // Lets subscribers of getDataLoaded know that a fresh load is needed.
        dataLoaded.onNext(false);
    }

    @Override
    public void update(boolean visible, boolean focused) {
        // For example, update(true, false) hides the screen and stops any preview, and later play
        // calls are ignored until update(true, true).
        this.visible = visible && focused;
        if (!this.visible) {
            resetPreview();
        }
    }

    @Override
    public void clear() {
        // Keeps the known previews and the listeners.
        reset(false, null);
    }

    @Override
    public void release() {
        // Unlike clear, this also drops the known previews and both listeners.
        reset(true, null);
        previewEventListener = null;
        responseListener = null;
    }
}
