/*
 * Holds an error title and message, filled only in QA mode when a non-null throwable is passed. It
 * also carries a loading flag and a PublishSubject that is exposed through getSubject.
 */
package com.cylara.commonui.error;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.subjects.PublishSubject;

import com.cylara.logic.config.AppConfig;

import retrofit2.HttpException;

public class ErrorViewModel extends BaseObservable {

    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> message = new ObservableField<>();
    private final PublishSubject<Object> subject = PublishSubject.create();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public ErrorViewModel(Throwable e, Object screen) {
        if (AppConfig.getInstance().isQaMode() && e != null) recordError(e, screen);
        // Runs after any recording, so every new instance reports loading until hideLoading() is
        // called.
        isLoading.set(true);
    }

    private void recordError(@NonNull Throwable error, @NonNull Object screen) {
        // Uses the fully qualified class name of whatever screen object is passed.
        title.set("Error in " + screen.getClass().getName());
        // An HttpException whose response() is null falls through to the else branch and is shown with
        // toString().
        if ((error instanceof HttpException) && ((HttpException) error).response() != null) {
            String errorBody;
            if (((HttpException) error).response() != null) {
                // Stores the string form of the Retrofit Response, not the content of its error
                // body.
                errorBody = ((HttpException) error).response().toString();
                message.set(errorBody);

            }
        } else {
            message.set(error.toString());
        }
    }

    public void hideLoading() {
        isLoading.set(false);
    }

    public PublishSubject<Object> getSubject() {
        return subject;
    }
}
