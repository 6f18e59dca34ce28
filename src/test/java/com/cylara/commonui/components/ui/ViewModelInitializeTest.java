package com.cylara.commonui.components.ui;

import com.cylara.commonui.components.ui.allshows.viewmodel.ShowsViewModel;
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A view model that its screen creates and initializes sets up its observers without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelInitializeTest {

    @Test
    public void showsViewModelInitializes() {
        new ShowsViewModel() {}.onInitialize();
    }

    @Test
    public void homeViewModelInitializes() {
        new HomeViewModel() {}.onInitialize();
    }
}
