/*
 * Holds the bindable title, loading flag and formatted text of the landing dialog. setUrlAndLoad
 * stores a value and starts loading: if TextLoader sees a URL, the text is fetched through a
 * callback, and otherwise the value itself is used as the text. In both cases the loading flag is
 * cleared first and set again when the text is ready. applyText keeps the text raw or formats it
 * according to the flag from setUseRawText, which must be set before loading starts.
 */
package com.cylara.nbctvapp.dialog.landing;

import android.util.Log;

import androidx.databinding.Bindable;

import com.cylara.commonui.analytics.TextLoader;
import com.cylara.commonui.mvvm.viewmodel.ObservableViewModel;
import com.nbcu.tve.oxygentv.androidtv.BR;

public class LandingDialogViewModel extends ObservableViewModel {
    private String url;
    private CharSequence formattedText;
    private String title;
    private boolean finishedLoading = false;
    private Boolean useRawText;

    private void loadDescription() {
        setIsFinishedLoading(false);

        if(TextLoader.isUrl(url)){
            new TextLoader().loadText(url, new TextLoader.Callback() {
                @Override
                public void onTextLoaded(String text) {
                    // The flag is set before the empty check, so an empty response still ends the
                    // loading state while the formatted text keeps its previous value.
                    setIsFinishedLoading(true);

                    if (!org.apache.commons.lang.StringUtils.isEmpty(text)) {
                        applyText(text);
                    } else {
                        Log.i("LandingDialogViewModel", "onTextDownloadedAndFinished: server return empty");
                    }
                }
            });
        }
        else {
            setIsFinishedLoading(true);
            applyText(url);
        }
    }

    private void applyText(String text){
        if(useRawText){
            formattedText = text;
        }
        else {
            formattedText = TextLoader.formatText(text);
        }

        // data-binding property id of the formatted text
        notifyPropertyChanged(373);
    }

    @Bindable
    public CharSequence getFormattedText() {
        return formattedText;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setUrlAndLoad(String url) {
        this.url = url;
        loadDescription();
    }

    @Bindable
    public boolean isFinishedLoading() {
        return finishedLoading;
    }

    protected void setIsFinishedLoading(boolean finished) {
        finishedLoading = finished;
        notifyPropertyChanged(BR.finishedLoading);
    }

    public void setUseRawText(Boolean useRawText) {
        this.useRawText = useRawText;
    }
}
