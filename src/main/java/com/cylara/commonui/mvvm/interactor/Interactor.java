package com.cylara.commonui.mvvm.interactor;

/**
 * Marker interface for the interactors available to a ViewModel.
 */
public interface Interactor {}
