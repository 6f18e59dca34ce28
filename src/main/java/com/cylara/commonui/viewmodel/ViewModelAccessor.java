/*
 * Gives code outside the BaseViewModel hierarchy direct read and write access to its protected
 * state fields. The setters assign the raw fields without calling notifyPropertyChanged, so bound
 * views are not refreshed. getDataError can return null where BaseViewModel.getDataError would
 * create one.
 */
package com.cylara.commonui.viewmodel;

import com.cylara.logic.model.DataError;

/**
 * Static access to the protected state of a {@link BaseViewModel}.
 */
public class ViewModelAccessor {

    public static DataError getDataError(BaseViewModel viewModel) {
        return viewModel.dataError;
    }

    public static boolean getBackToStart(BaseViewModel viewModel) {
        return viewModel.backToStart;
    }

    public static boolean isErrorLoading(BaseViewModel viewModel) {
        return viewModel.errorLoading;
    }

    public static void setDataError(BaseViewModel viewModel, DataError dataError) {
        viewModel.dataError = dataError;
    }

    public static void setErrorLoading(BaseViewModel viewModel, boolean errorLoading) {
        viewModel.errorLoading = errorLoading;
    }

    public static void setBackToStart(BaseViewModel viewModel, boolean backToStart) {
        viewModel.backToStart = backToStart;
    }
}
