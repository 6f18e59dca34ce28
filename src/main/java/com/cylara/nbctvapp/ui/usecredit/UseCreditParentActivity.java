/*
 * Overrides the base activity's isCastAvailable hook to put a UseCreditConfirmationFragment for
 * this activity's video into contentFrame, with fade animations, on the back stack so Back returns
 * to the previous screen.
 */
package com.cylara.nbctvapp.ui.usecredit;

import androidx.fragment.app.FragmentTransaction;

import com.nbcu.tve.oxygentv.androidtv.R;

public class UseCreditParentActivity extends com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity {

    @Override
    protected void isCastAvailable() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        UseCreditConfirmationFragment creditConfirmationFragment = UseCreditConfirmationFragment.newInstance(video);
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.contentFrame, creditConfirmationFragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
