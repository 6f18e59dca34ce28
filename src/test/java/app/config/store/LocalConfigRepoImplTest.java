/*
 * Checks LocalConfigRepoImpl against the Robolectric application's shared preferences. A stored
 * config must read back with its fields and a timestamp set at store time, and a repo built for
 * another selection must find nothing.
 */
package app.config.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LocalConfigRepoImplTest {

    /**
     * Both repos below share one preferences file, so any separation between them comes from the
     * selection key alone.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("config", Context.MODE_PRIVATE);

    @Test
    public void storedConfigIsStampedAndKeptPerSelectedPath() {
        LocalConfigRepoImpl usa = new LocalConfigRepoImpl(prefs, new Gson(), "usa");
        AppConfig config = new AppConfig();
        config.setAbout("https://about.example/usa");
        long before = System.currentTimeMillis();
        usa.storeAppConfig(config);

        AppConfig read = usa.getAppConfig().blockingGet();
        assertEquals("https://about.example/usa", read.getAbout());
        // The test never sets a timestamp, so the stamp has to come from storeAppConfig itself.
        assertTrue(read.getTimestamp() >= before);

        // another selection has nothing stored yet: the provider must fetch it remotely
        Throwable error = null;
        // blockingGet throws the error Single's failure as a RuntimeException, which is caught
        // here to check that one was raised.
        try {
            new LocalConfigRepoImpl(prefs, new Gson(), "oxygen").getAppConfig().blockingGet();
        } catch (RuntimeException e) {
            error = e;
        }
        assertNotNull(error);
    }
}
