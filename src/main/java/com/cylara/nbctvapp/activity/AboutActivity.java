/*
 * Screen that shows a title, a description and a blurred image passed in as intent extras.
 * newIntent packs the three values under the same keys that onCreate reads back and binds. Each
 * start records an "About" page load.
 */
package com.cylara.nbctvapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.analytics2.MParticleAnalytics;
import com.cylara.nbctvapp.databinding.AboutActivityBinding;
import com.nbcu.tve.oxygentv.androidtv.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AboutActivity extends ToolBarActivity {
    public static Intent newIntent(Context context, String title, String description, String imageUrl) {
        Intent intent = new Intent(context, AboutActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the getString keys in onCreate, or the screen shows nothing for
        // the mismatched value.
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("imageUrl", imageUrl);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here through data binding, not through getLayoutResId, which
        // returns -1.
        AboutActivityBinding binder = DataBindingUtil.setContentView(this, R.layout.activity_about);
        Bundle b = getIntent().getExtras();
        // If there are no extras, nothing is bound and the image request is never made.
        if (b != null) {
            String title = b.getString("title");
            String description = b.getString("description");
            String imageUrl = b.getString("imageUrl");
            // The same 16:9 placeholder is shown while the image loads and if the load fails. A
            // successful load is blurred before display.
            Glide.with(this).load(imageUrl)
                    .transform(new BlurTransformation())
                    .placeholder(R.drawable.placeholder_image_16_9)
                    .error(R.drawable.placeholder_image_16_9)
                    .into(binder.image);
            binder.setTitle(title);
            binder.setDescription(description);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the screen records another page load.
        MParticleAnalytics.trackPageLoad(this, "About", "Show Home Page");
    }

    @Override
    protected int getLayoutResId() {
        return -1;
    }
}
