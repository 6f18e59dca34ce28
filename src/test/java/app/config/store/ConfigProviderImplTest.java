/*
 * Tests ConfigProviderImpl with two in-memory fakes standing in for the stored and remote config
 * sources. Each test seeds the fake local side with a config list and, where needed, an app config
 * of a chosen age. It then reads the provider's app config and tells which source it came from by
 * the about field, which the helpers set to local or remote. The fakes count remote fetches and
 * local stores, so the tests can check that a fresh config causes no fetch and a fetched one is
 * written back.
 */
package app.config.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Collections;

import org.junit.Test;

import app.config.AppConfig;
import app.config.ConfigList;
import app.config.ConfigListItem;
import io.reactivex.Single;

/**
 * The provider serves a fresh local config, and fetches (and stores) the remote one when the local
 * config is stale or missing.
 */
public class ConfigProviderImplTest {
    /**
     * One hour in seconds, handed to AppConfigData; the ages below are built in milliseconds,
     * hence the factor of 1000 where they meet.
     */
    private static final long STALE_SECONDS = 3600;
    private static final long UPDATE_SECONDS = 3600;

    /**
     * An absent value comes back as an error Single, which is how the provider sees a missing
     * local config; storeAppConfig also counts writes.
     */
    private static class FakeLocal implements LocalConfigRepo {
        AppConfig appConfig;
        ConfigList configList;
        int stored;

        @Override public Single<ConfigList> getConfigList() {
            return configList != null ? Single.just(configList) : Single.<ConfigList>error(new Throwable("none"));
        }
        @Override public Single<AppConfig> getAppConfig() {
            return appConfig != null ? Single.just(appConfig) : Single.<AppConfig>error(new Throwable("none"));
        }
        @Override public void storeConfigList(ConfigList list) { configList = list; }
        @Override public void storeAppConfig(AppConfig config) { appConfig = config; stored++; }
    }

    /**
     * Records each app config fetch and the path it asked for; the config list it returns is
     * stamped with the current time.
     */
    private static class FakeRemote implements RemoteConfigRepo {
        int appConfigCalls;
        String lastPath;

        @Override public Single<ConfigList> getConfigList() {
            return Single.just(configList(System.currentTimeMillis()));
        }
        @Override public Single<AppConfig> getAppConfig(String path) {
            appConfigCalls++;
            lastPath = path;
            AppConfig config = new AppConfig();
            config.setAbout("remote");
            return Single.just(config);
        }
    }

    private static ConfigList configList(long timestamp) {
        return new ConfigList("https://config.example/",
                Collections.singletonList(new ConfigListItem("usa.json", true, "USA", "usa")), timestamp);
    }

    /**
     * Backdates the timestamp by ageMillis, so local(60000) is one minute old, well inside the
     * one-hour limit.
     */
    private static AppConfig local(long ageMillis) {
        AppConfig config = new AppConfig();
        config.setAbout("local");
        config.setTimestamp(System.currentTimeMillis() - ageMillis);
        return config;
    }

    private static ConfigProviderImpl provider(FakeLocal local, FakeRemote remote) {
        // The config data names the usa selection with both limits at 3600 seconds; the third
        // argument is an empty string.
        return new ConfigProviderImpl(local, remote, "",
                new AppConfigData("android", "1.0", "usa", STALE_SECONDS, UPDATE_SECONDS));
    }

    @Test
    public void freshLocalConfigIsServedWithoutFetching() {
        FakeLocal local = new FakeLocal();
        local.configList = configList(System.currentTimeMillis());
        local.appConfig = local(60 * 1000L);
        FakeRemote remote = new FakeRemote();

        assertEquals("local", provider(local, remote).getAppConfig().blockingGet().getAbout());
        assertEquals(0, remote.appConfigCalls);
    }

    @Test
    public void staleLocalConfigIsReplacedByTheRemoteOne() {
        FakeLocal local = new FakeLocal();
        local.configList = configList(System.currentTimeMillis());
        // Two hours old, twice the 3600-second stale limit, so the provider has to fetch.
        local.appConfig = local(2 * STALE_SECONDS * 1000L);
        FakeRemote remote = new FakeRemote();

        assertEquals("remote", provider(local, remote).getAppConfig().blockingGet().getAbout());
        assertEquals(1, remote.appConfigCalls);
        // the default entry of the list names the config to fetch
        assertEquals("usa", remote.lastPath);
        assertEquals(1, local.stored);
    }

    @Test
    public void missingLocalConfigIsFetched() {
        FakeLocal local = new FakeLocal();
        local.configList = configList(System.currentTimeMillis());
        // No app config is seeded, so the fake's getAppConfig errors; the test expects the
        // provider to fetch the remote config and store it locally.
        FakeRemote remote = new FakeRemote();

        AppConfig config = provider(local, remote).getAppConfig().blockingGet();
        assertNotNull(config);
        assertEquals("remote", config.getAbout());
        assertEquals("remote", local.appConfig.getAbout());
    }
}
