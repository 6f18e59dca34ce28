/*
 * Downloads two rating images one after the other, off the main thread, and reports on the main
 * thread. onSuccess gets both bitmaps, large first and mid second, only when both downloads
 * produced one; otherwise onFailure gets a fixed message.
 */
package com.cylara.cpc.core.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Downloads the large and the mid-size rating images; both must arrive for success.
 */
public class RatingImages extends AsyncTask<Void, Void, Bitmap[]> {

    public interface CompletionListener {
        void onSuccess(Bitmap[] bitmaps);

        void onFailure(String error);
    }

    private final String largeUrl;
    private final String midUrl;
    private final CompletionListener listener;

    public RatingImages(Context context, String largeUrl, String midUrl, CompletionListener listener) {
        this.largeUrl = largeUrl;
        this.midUrl = midUrl;
        this.listener = listener;
    }

    @Override
    protected Bitmap[] doInBackground(Void... voids) {
        // Each download uses its own HttpUtil. The second runs even when the first fails, so
        // success or failure is decided only in onPostExecute.
        Bitmap large = new HttpUtil().getBitmap(largeUrl);
        Bitmap mid = new HttpUtil().getBitmap(midUrl);
        return new Bitmap[]{large, mid};
    }

    @Override
    protected void onPostExecute(Bitmap[] bitmaps) {
        if (bitmaps[0] != null && bitmaps[1] != null) {
            listener.onSuccess(bitmaps);
        } else {
            listener.onFailure("Rating image not available");
        }
    }
}
