package com.cylara.commonui.error;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import d.b.g0.b_2;

import com.cylara.logic.config.AppConfig;

import retrofit2.HttpException;

public class ErrorViewModel extends BaseObservable {

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> message = new ObservableField<>();
    /**
     * Emits nothing within this class; subscribers receive only what other code pushes into it.
     */
    private final b_2<Object> subject = b_2.i();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public ErrorViewModel(Throwable e, Object screen) {
        // Title and message are filled only in QA mode with a non-null error; otherwise both stay
        // null.
        if (AppConfig.getInstance().isQaMode() && e != null) recordError(e, screen);
        // Loading starts as true for every instance, so the caller must call hideLoading to clear
        // it.
        isLoading.set(true);
    }

    private void recordError(@NonNull Throwable error, @NonNull Object screen) {
        title.set("Error in " + screen.getClass().getName());
        // An HttpException whose b() is null falls through to the else branch and is shown with
        // toString().
        if ((error instanceof HttpException) && ((HttpException) error).b() != null) {
            String errorBody;
            if (((HttpException) error).b() != null) {
                errorBody = ((HttpException) error).b().toString();
                message.set(errorBody);

            }
        } else {
            message.set(error.toString());
        }
    }

    public void hideLoading() {
        isLoading.set(false);
    }

    public b_2<Object> getSubject() {
        return subject;
    }
}
