package com.cylara.commonui.components.ui.bffcomponent.state;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * Class used to represent the on paginate state for a single section.
 */

public class SectionState extends BaseObservable implements Serializable {

    private ObservableBoolean loaded = new ObservableBoolean();
    private ObservableBoolean expanded = new ObservableBoolean();

    public SectionState() {
        //Default Constructor
    }

    public ObservableBoolean getExpanded() {
        return expanded;
    }

    /**
     * Setting only on a false-to-true change avoids extra change notifications; there is no way
     * back to collapsed.
     */
    public void expand() {
        if (!expanded.get()) {
            expanded.set(true);
        }
    }

    /**
     * Marks this section as loaded.
     */
    public void markLoaded() {
        // Like expand, this is one-way: once loaded it stays loaded.
        if (!loaded.get()) {
            loaded.set(true);
        }
    }
}
