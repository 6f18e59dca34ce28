/*
 * Runs MvpdManager under Robolectric against a loopback MockWebServer and checks the first
 * MvpdData it emits when the personalized provider list is empty. The dispatcher answers each
 * request from its path alone. The assertions then read the source label and the preferred
 * providers of that first value.
 */
package playback.mvpd;

import static com.cylara.nbctvapp.MainScreenDriver.runUntil;
import static org.junit.Assert.assertEquals;

import com.cylara.logic.config.AppConfig;

import io.reactivex.observers.TestObserver;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MvpdManagerTest {
    /** No personalized provider for the zip: the fallback list comes labelled FALLBACK, so only its featured providers are preferred. */
    @Test
    public void anEmptyPersonalizedListFallsBackLabelledFallback() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path containing "entitlements" gets an empty provider list. Every other path
                // gets the two-provider list, in which only River has featured 1. The assertions
                // below depend on this split.
                return new MockResponse().setBody(request.getPath().contains("entitlements") ? "{\"mvpdWhitelist\":[]}"
                        : "{\"mvpdWhitelist\":[{\"mvpd\":\"River\",\"featured\":1},{\"mvpd\":\"Plains\",\"featured\":0}]}");
            }
        });
        // the app's back-end base (backend_base_url), where the personalized list is asked for
        server.start(8765);
        AppConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        MvpdManager manager = new MvpdManager();
        // The URL passed here is the /mvpd/dpmi path, which does not contain "entitlements", so
        // the dispatcher answers it with the two-provider list.
        manager.init(new MvpdManagerConfig(server.url("/mvpd/dpmi").toString(), true, "99999"));
        TestObserver<MvpdData> data = manager.getMvpdData().test();
        // The server answers asynchronously, so this waits until the observer holds a value or
        // runUntil's limit of 10000 passes. The server is shut down only after the wait.
        runUntil(() -> data.valueCount() > 0, 10000);
        server.shutdown();
        assertEquals(MvpdSource.FALLBACK, data.values().get(0).getSource());
        // River has featured 1 and Plains has featured 0, so only River is expected among the
        // preferred providers.
        assertEquals(1, data.values().get(0).getPreferredProviders().size());
    }
}
