/*
 * Callbacks a credit flow uses to report authentication needed, failed or succeeded.
 */
package com.cylara.commonui.ui.usecredit.view;

import com.cylara.logic.model.Video;

public interface UseCreditCallback {

    void onAuthRequired(Video video);

    void onAuthFailed();

    void onAuthSuccess();
}
