/*
 * Checks that the repository reads its broadcast region from the shared-preference store it is
 * given, under the "broadcastRegion" key.
 */
package app.data.repo;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.prefs.SharedPreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultUserRepositoryTest {
    @Test
    public void broadcastRegionIsTheStoredOne() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
        // commit writes synchronously, so the region is stored before the repository is built and
        // reads it.
        prefs.edit().putString("broadcastRegion", "east").commit();
        assertEquals("east", new DefaultUserRepository(null, new SharedPreferenceStore(prefs), null).getBroadcastRegion());
    }
}
