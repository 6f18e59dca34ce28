/*
 * Holds the state the onboarding step views bind to: LiveData for texts, section, gradient colours
 * and progress, observable booleans, one shared item list, and relays for category and favorite
 * item events. Several getters and click methods are aliases that return the same object or run
 * the same command, so layouts binding either name share one state. Each click method runs its
 * stored ClickCommand through run, which ignores a command that is unset.
 */
package com.cylara.commonui.components.ui.onboarding.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.SeriesItem;

import core.util.command.ClickCommand;

/**
 * State of the onboarding steps as their views bind it: the texts and colours of the step, the
 * categories (first step) and the shows to favorite (second step), and the step's buttons.
 */
public class OnboardingViewModel extends BaseObservable {

    /**
     * Title and subtitle are handed out as MutableLiveData, so binders can set them directly;
     * caption, label and button text are exposed read-only.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<String> caption = new MutableLiveData<>();
    private final MutableLiveData<String> label = new MutableLiveData<>();
    private final MutableLiveData<String> buttonText = new MutableLiveData<>();
    /**
     * One section backs both getSection and getCategorySection.
     */
    private final MutableLiveData<Section> section = new MutableLiveData<>();
    private final MutableLiveData<Integer> gradientStart = new MutableLiveData<>();
    private final MutableLiveData<Integer> gradientEnd = new MutableLiveData<>();
    /**
     * Progress starts fully opaque and hidden.
     */
    private final MutableLiveData<Float> progressAlpha = new MutableLiveData<>(1f);
    private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(false);
    private final ObservableBoolean contentHidden = new ObservableBoolean(false);
    private final ObservableBoolean visible = new ObservableBoolean(true);
    /**
     * One list serves both getFavorites and getItems; a change made through either getter notifies
     * observers bound to both.
     */
    private final ObservableArrayList<Item> items = new ObservableArrayList<>();
    private final ItemEventRelay<OnboardingCategoryItem> categoryRelay = new ItemEventRelay<>();
    /**
     * The same favorite relay is returned by getFavoriteRelay and getItemEventsRelay.
     */
    private final ItemEventRelay<SeriesItem> favoriteRelay = new ItemEventRelay<>();
    private int progressMax;
    private ClickCommand<View> onPrimaryButtonClick;
    private ClickCommand<View> onSecondaryButtonClick;
    private ClickCommand<View> onTertiaryButtonClick;
    private ClickCommand<View> onActionClick;

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getTitleData() {
        return title;
    }

    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public MutableLiveData<String> getSubtitleData() {
        return subtitle;
    }

    public LiveData<String> getCaption() {
        return caption;
    }

    public LiveData<String> getLabel() {
        return label;
    }

    public LiveData<String> getButtonText() {
        return buttonText;
    }

    public LiveData<Section> getSection() {
        return section;
    }

    public LiveData<Section> getCategorySection() {
        return section;
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setSection(Section value) {
        section.setValue(value);
    }

    public LiveData<Integer> getGradientStart() {
        return gradientStart;
    }

    public LiveData<Integer> getGradientEnd() {
        return gradientEnd;
    }

    public LiveData<Float> getProgressAlpha() {
        return progressAlpha;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public ObservableBoolean getContentHidden() {
        return contentHidden;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }

    /** Shows of the favorites step. */
    public ObservableArrayList<Item> getFavorites() {
        return items;
    }

    public ObservableArrayList<Item> getItems() {
        return items;
    }

    public ItemEventRelay<OnboardingCategoryItem> getCategoryRelay() {
        return categoryRelay;
    }

    public ItemEventRelay<SeriesItem> getFavoriteRelay() {
        return favoriteRelay;
    }

    public ItemEventRelay<SeriesItem> getItemEventsRelay() {
        return favoriteRelay;
    }

    /**
     * These getters return the stored command, which may be null; the click methods instead go
     * through run.
     */
    public ClickCommand<View> getOnPrimaryButtonClick() {
        return onPrimaryButtonClick;
    }

    public ClickCommand<View> getOnSecondaryButtonClick() {
        return onSecondaryButtonClick;
    }

    /**
     * The command gets null as its view argument, so a command cannot rely on the clicked view.
     */
    private static void run(ClickCommand<View> command) {
        if (command != null) {
            command.execute(null);
        }
    }

    public void onPrimaryButtonClick() {
        run(onPrimaryButtonClick);
    }

    /**
     * Same command as onPrimaryButtonClick; both names exist for bindings.
     */
    public void onPrimaryButtonClicked() {
        run(onPrimaryButtonClick);
    }

    public void onSecondaryButtonClick() {
        run(onSecondaryButtonClick);
    }

    public void onSecondaryButtonClicked() {
        run(onSecondaryButtonClick);
    }

    /**
     * The tertiary button has only this entry point and no getter for its command.
     */
    public void onTertiaryButtonClicked() {
        run(onTertiaryButtonClick);
    }

    /**
     * All three action methods run the same onActionClick command.
     */
    public void onActionClick() {
        run(onActionClick);
    }

    public void onActionButtonClick() {
        run(onActionClick);
    }

    public void onActionButtonClicked() {
        run(onActionClick);
    }
}
