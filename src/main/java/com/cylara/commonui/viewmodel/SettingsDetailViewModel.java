/*
 * Loads HTML for a settings detail page from a URL and exposes url and htmlContent as bindable
 * properties. The constructor fetches the page through UrlFetcher unless the URL is the privacy
 * policy URL resource. Success stores the HTML and clears any shown error, failure shows the data
 * error, and the retry callback re-fetches the current url.
 */
package com.cylara.commonui.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;

import com.android.volley.VolleyError;
import com.cylara.commonui.BR;
import com.cylara.commonui.StringIds;
import com.cylara.logic.network.UrlFetcher;
import com.cylara.logic.model.DataError;

public class SettingsDetailViewModel extends BaseViewModel {
    protected String url;
    protected String htmlContent;

    private Context context;

    public SettingsDetailViewModel() {
    }

    public SettingsDetailViewModel(Context context, String url) {
        // Passing null selects the callback constructor, which runs setupRetryAction and so
        // registers the retry handler. No ViewModelCallback is set unless setCallback is called
        // later.
        super(null);
        this.context = context;
        setUrl(url);
        // For the privacy policy URL nothing is fetched and htmlContent stays null.
        if (!url.equals(context.getResources().getString(StringIds.privacy_policy_url))) {
            requestHtmlContent(url);
        }
    }

    private void requestHtmlContent(String url) {
        UrlFetcher urlFetcher = new UrlFetcher(context);
        urlFetcher.fetch(url, new UrlFetcher.FetchCallback() {
            @Override
            public void onSuccess(String htmlContent) {
                setHtmlContent(htmlContent);
                hideDataError();
            }

            @Override
            public void onError(VolleyError error) {
                showDataError();
            }

        });
    }

    @Bindable
    public String getHtmlContent() {
        return htmlContent;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
        notifyPropertyChanged(BR.htmlContent);
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Override
    protected void setupRetryAction() {
        setErrorCallback(new DataError.ErrorCallback() {
            @Override
            public void retryRequested() {
                // Reads url at retry time, so a later setUrl changes which page the retry fetches.
                requestHtmlContent(url);
            }
        });
    }
}
