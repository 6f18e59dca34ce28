package com.cylara.commonui.components.ui.main.interactor;

import com.cylara.commonui.mvvm.interactor.Interactor;

/**
 * Data of the main (host) screen.
 */
public interface MainInteractor extends Interactor {
}
