package com.cylara.nbctvapp.ui.regcode.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.mparticle.MParticle;
import com.mparticle.MParticleTask;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApi;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.MParticleUser;
import com.cylara.stubs.server.BackendServer;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Device activation: the screen shows the code the identity service issued and keeps polling while
 * it is not activated; once the code is activated the screen finishes with the signed-in result (20).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class RegCodeActivityTest {

    private BackendServer backend;
    private static Field identity;
    private static Object sdkIdentity;

    @Before
    public void startBackend() throws Exception {
        analyticsIdentityAnswers();
        backend = BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.backend_base_url)).getPort());
    }

    @After
    public void stopBackend() throws Exception {
        identity.set(MParticle.getInstance(), sdkIdentity);
        backend.shutdown();
    }

    /**
     * The analytics SDK's identity service is out of reach here (the SDK only speaks HTTPS to its
     * own hosts): the device counts as identified, and linking a signed-in account succeeds.
     */
    public static void analyticsIdentityAnswers() throws Exception {
        MParticleUser user = (MParticleUser) Proxy.newProxyInstance(MParticleUser.class.getClassLoader(), new Class[]{MParticleUser.class},
                (proxy, method, args) -> method.getReturnType() == long.class ? 1L : method.getReturnType() == boolean.class ? false : null);
        identity = MParticle.class.getDeclaredField("mIdentityApi");
        identity.setAccessible(true);
        sdkIdentity = identity.get(MParticle.getInstance());
        identity.set(MParticle.getInstance(), new IdentityApi() {
            @Override
            public MParticleUser getCurrentUser() {
                return user;
            }

            @Override
            public MParticleTask<IdentityApiResult> login(IdentityApiRequest request) {
                BaseIdentityTask task = new BaseIdentityTask();
                new Handler(Looper.getMainLooper()).post(() -> task.setSuccessful(new IdentityApiResult(user, null)));
                return task;
            }
        });
    }

    /** Runs the main looper (its clock follows real time) until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return condition.getAsBoolean();
    }

    @Test
    public void showsTheCodeAndFinishesOnceItIsActivated() throws Exception {
        RegCodeActivity activity = Robolectric.buildActivity(RegCodeActivity.class,
                new Intent().putExtra("coming_from", "mainAuthentication")).setup().get();
        RegCodeViewModel viewModel = ViewModelProviders.of(activity).get(RegCodeViewModel.class);
        assertTrue("no code shown", runUntil(() -> viewModel.getRegCode() != null, 10000));
        String code = viewModel.getRegCode();
        assertTrue("code not on screen", screenText(activity.getWindow().getDecorView()).contains(code));

        assertFalse("finished before activation", runUntil(activity::isFinishing, 12000));

        assertTrue(backend.activate(code, null));
        assertTrue("not finished after activation", runUntil(activity::isFinishing, 20000));
        assertEquals(20, shadowOf(activity).getResultCode());
    }

    public static String screenText(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(screenText(group.getChildAt(i)));
        }
        return out.toString();
    }
}
