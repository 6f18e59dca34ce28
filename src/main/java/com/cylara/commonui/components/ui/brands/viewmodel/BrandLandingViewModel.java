package com.cylara.commonui.components.ui.brands.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.mvvm.viewmodel.ObservableViewModel;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

/**
 * Brand landing screen state as the brand landing bindings read it: header title and footer,
 * the page sections, the section error state, the loading flag and the gradient colours.
 * Not a BffViewModel: its getSectionState and getLoading types differ from that class's ones.
 */
public class BrandLandingViewModel extends ObservableViewModel {

    /**
     * Each value is null until one is posted, so bindings reading them must allow null; loading
     * especially, being a boxed Boolean.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> footer = new MutableLiveData<>();
    private final MutableLiveData<List<Section>> sections = new MutableLiveData<>();
    private final MutableLiveData<ErrorViewModel> sectionState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private int textColor;
    private int titleColor;

    /**
     * Exposed as LiveData, so bindings read these but cannot post to them.
     */
    public LiveData<String> getTitle() {
        return title;
    }

    public LiveData<String> getFooter() {
        return footer;
    }

    public LiveData<List<Section>> getSections() {
        return sections;
    }

    public LiveData<ErrorViewModel> getSectionState() {
        return sectionState;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
