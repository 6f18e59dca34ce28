/*
 * Keeps the most recent GuideProgramItem in a LiveData that observers read while writers replace
 * it.
 */
package com.cylara.nbctvapp.live.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.data.model.api.bff.GuideProgramItem;

public class ContentHolder {
    private final MutableLiveData<GuideProgramItem> bffResponse = new MutableLiveData<>();

    public void setBffResponse(GuideProgramItem item) {
        // LiveData.setValue must be called on the main thread.
        bffResponse.setValue(item);
    }

    public LiveData<GuideProgramItem> getBffResponse() {
        return bffResponse;
    }
}
