package com.cylara.stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A page request, as the app's GraphQL client sends it, answered from the catalogue in stubs/data. */
public class BackendServerTest {
    private BackendServer backend;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private JsonObject get(HttpUrl url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private HttpUrl page(String name, String type) {
        return HttpUrl.get(backend.url() + "/bff/v2/graphql").newBuilder()
                .addQueryParameter("extensions", "{\"persistedQuery\":{\"version\":1,\"sha256Hash\":\"x\"}}")
                .addQueryParameter("variables", "{\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"userId\":\"u1\",\"timeZone\":\"UTC\"}")
                .build();
    }

    @Test
    public void homePageHasTheCatalogueShelvesAndTiles() throws Exception {
        JsonObject page = get(page("homepage", "PAGE")).getAsJsonObject("data").getAsJsonObject("page");
        List<String> shelves = new ArrayList<>();
        for (JsonElement s : page.getAsJsonObject("data").getAsJsonArray("sections")) {
            shelves.add(s.getAsJsonObject().getAsJsonObject("data").get("listTitle").getAsString());
        }
        assertEquals("[Latest Episodes, Cylara One, Cylara Sports, Cylara Kids, Movies, Networks]", shelves.toString());
        JsonArray cylaraOne = page.getAsJsonObject("data").getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items");
        assertEquals("SeriesTile", cylaraOne.get(0).getAsJsonObject().get("component").getAsString());
        assertEquals("Harbor Lights", cylaraOne.get(0).getAsJsonObject().getAsJsonObject("data").get("title").getAsString());
    }

    @Test
    public void showPageHasOneShelfPerSeason() throws Exception {
        JsonObject page = get(page("harbor-lights", "SERIES")).getAsJsonObject("data").getAsJsonObject("page");
        JsonArray sections = page.getAsJsonObject("data").getAsJsonArray("sections");
        assertEquals(2, sections.size());
        JsonArray season1 = sections.get(0).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(3, season1.size());
        assertTrue(season1.get(2).getAsJsonObject().getAsJsonObject("data").get("locked").getAsBoolean());
        assertTrue(get(page("no-such-show", "SERIES")).get("data").isJsonNull());
    }
}
