// Stand-in for the app's content back ends (BFF GraphQL pages, Algolia search index, live guide):
// the small catalogue of stubs/data/catalogue.json and the answers computed from it, in the JSON
// shapes the app's models parse (com/cylara/data/model/api/bff, com/cylara/logic/model/Algolia*).
package com.cylara.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Catalogue {
    static final int SLOT_MINUTES = 30;
    static final int GUIDE_SLOTS = 12;

    private final JsonArray networks;
    private final JsonArray shows;
    private final JsonArray movies;
    private final JsonObject schedule;

    Catalogue(File file) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        networks = root.getAsJsonArray("networks");
        shows = root.getAsJsonArray("shows");
        movies = root.getAsJsonArray("movies");
        schedule = root.getAsJsonObject("schedule");
    }

    // ---- look-ups ----

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : array) {
            if (value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject network(String machineName) { return find(networks, "machineName", machineName); }

    JsonObject networkByChannel(String channelId) { return find(networks, "channelId", channelId); }

    JsonObject show(String urlAlias) { return find(shows, "urlAlias", urlAlias); }

    JsonObject movie(String urlAlias) { return find(movies, "urlAlias", urlAlias); }

    /** An episode or a movie by its guid: {video, show?, season?}; null when the catalogue has none. */
    JsonObject video(String guid) {
        if (guid == null) return null;
        for (JsonElement s : shows) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (guid.equalsIgnoreCase(str(ep.getAsJsonObject(), "guid"))) {
                        JsonObject r = new JsonObject();
                        r.add("video", ep);
                        r.add("show", s);
                        r.add("season", season);
                        return r;
                    }
                }
            }
        }
        JsonObject m = find(movies, "guid", guid);
        if (m == null) return null;
        JsonObject r = new JsonObject();
        r.add("video", m);
        return r;
    }

    List<JsonObject> episodes(JsonObject show) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement season : show.getAsJsonArray("seasons")) {
            for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject r = new JsonObject();
                r.add("video", ep);
                r.add("show", show);
                r.add("season", season);
                list.add(r);
            }
        }
        return list;
    }

    List<JsonObject> allEpisodes() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : shows) list.addAll(episodes(s.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject r) -> str(r.getAsJsonObject("video"), "airDate")).reversed());
        return list;
    }

    boolean isLocked(JsonObject videoOrNetwork) {
        return videoOrNetwork.has("locked") && videoOrNetwork.get("locked").getAsBoolean();
    }

    // ---- tiles and sections ----

    private static JsonObject component(String component, String machineName, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("component", component);
        o.add("treatments", new JsonArray());
        JsonObject meta = new JsonObject();
        meta.addProperty("machineName", machineName);
        o.add("meta", meta);
        o.add("analytics", new JsonObject());
        o.add("data", data);
        return o;
    }

    private void brandFields(JsonObject d, JsonObject network, String base) {
        if (network == null) return;
        d.addProperty("brandDisplayTitle", str(network, "title"));
        d.addProperty("whiteBrandLogo", base + "/images/logos/" + str(network, "machineName") + ".png");
        d.addProperty("colorBrandLogo", base + "/images/logos/" + str(network, "machineName") + ".png");
        d.addProperty("lightPrimaryColor", str(network, "color"));
        d.addProperty("darkPrimaryColor", str(network, "color"));
        d.addProperty("gradientStart", str(network, "color"));
        d.addProperty("gradientEnd", "#000000");
    }

    JsonObject seriesTile(JsonObject show, String base, String favoriteId) {
        String alias = str(show, "urlAlias");
        JsonObject d = new JsonObject();
        d.addProperty("instanceID", alias);
        d.addProperty("v4ID", alias);
        d.addProperty("title", str(show, "title"));
        d.addProperty("shortTitle", str(show, "title"));
        d.addProperty("description", str(show, "description"));
        d.addProperty("image", base + "/images/shows/" + alias + ".png");
        d.addProperty("posterImage", base + "/images/shows/" + alias + "-poster.png");
        d.addProperty("urlAlias", alias);
        d.addProperty("seriesName", alias);
        if (favoriteId != null) d.addProperty("favoriteID", favoriteId);
        brandFields(d, network(str(show, "network")), base);
        JsonObject tile = component(show.has("seasons") ? "SeriesTile" : "MovieTile", alias, d);
        tile.getAsJsonObject("analytics").add("brand", brandAnalytics(network(str(show, "network")), str(show, "network")));
        return tile;
    }

    JsonObject videoTile(JsonObject entry, String base) {
        JsonObject v = entry.getAsJsonObject("video");
        JsonObject show = entry.getAsJsonObject("show");
        JsonObject season = entry.getAsJsonObject("season");
        String guid = str(v, "guid");
        JsonObject d = new JsonObject();
        d.addProperty("instanceID", guid);
        d.addProperty("v4ID", guid);
        d.addProperty("mpxGuid", guid);
        d.addProperty("title", str(v, "title"));
        d.addProperty("secondaryTitle", show != null ? str(show, "title") : str(v, "title"));
        d.addProperty("description", str(v, "description"));
        d.addProperty("image", base + "/images/videos/" + guid + ".png");
        d.addProperty("locked", isLocked(v));
        d.addProperty("programmingType", show != null ? "Full Episode" : "Movie");
        if (season != null) {
            d.addProperty("seasonNumber", season.get("number").getAsString());
            d.addProperty("episodeNumber", v.get("number").getAsString());
        }
        d.addProperty("airDate", str(v, "airDate"));
        d.addProperty("permalink", base + "/videos/" + guid);
        d.addProperty("duration", v.get("duration").getAsInt());
        d.addProperty("genre", str(show != null ? show : v, "genre"));
        d.addProperty("rating", str(show != null ? show : v, "rating"));
        if (show != null) d.addProperty("seriesShortTitle", str(show, "title"));
        else d.addProperty("movieShortTitle", str(v, "title"));
        String networkName = str(show != null ? show : v, "network");
        d.addProperty("resourceId", networkName);
        d.addProperty("channelId", str(network(networkName), "channelId"));
        brandFields(d, network(networkName), base);
        JsonObject tile = component("VideoTile", guid, d);
        JsonObject analytics = tile.getAsJsonObject("analytics");
        analytics.addProperty("series", show != null ? str(show, "title") : null);
        analytics.addProperty("title", str(v, "title"));
        analytics.addProperty("programmingType", str(d, "programmingType"));
        if (season != null) {
            analytics.addProperty("seasonNumber", str(d, "seasonNumber"));
            analytics.addProperty("episodeNumber", str(d, "episodeNumber"));
        }
        analytics.add("brand", brandAnalytics(network(networkName), networkName));
        return tile;
    }

    // Analytics "brand" of a tile: the network's title (the machine name when the network is unknown).
    private JsonObject brandAnalytics(JsonObject network, String networkName) {
        JsonObject brand = new JsonObject();
        brand.addProperty("title", network != null ? str(network, "title") : networkName);
        brand.addProperty("displayTitle", network != null ? str(network, "title") : networkName);
        return brand;
    }

    JsonObject brandTile(JsonObject network, String base) {
        String name = str(network, "machineName");
        JsonObject d = new JsonObject();
        d.addProperty("instanceID", name);
        d.addProperty("v4ID", name);
        d.addProperty("displayTitle", str(network, "title"));
        d.addProperty("machineName", name);
        d.addProperty("lightPrimaryColor", str(network, "color"));
        d.addProperty("darkPrimaryColor", str(network, "color"));
        d.addProperty("colorBrandLogo", base + "/images/logos/" + name + ".png");
        d.addProperty("whiteBrandLogo", base + "/images/logos/" + name + ".png");
        d.addProperty("staticPreviewImage", base + "/images/networks/" + name + ".png");
        JsonObject tile = component("BrandTile", name, d);
        tile.getAsJsonObject("analytics").add("brand", brandAnalytics(network, name));
        return tile;
    }

    static JsonObject shelf(String component, String title, String machineName, List<JsonObject> items) {
        JsonObject d = new JsonObject();
        d.addProperty("listTitle", title);
        JsonArray array = new JsonArray();
        for (JsonObject i : items) array.add(i);
        d.add("items", array);
        JsonObject o = component(component, machineName, d);
        o.getAsJsonObject("analytics").addProperty("listTitle", title);
        return o;
    }

    /**
     * The end card of a video: first the next item (the show's next episode, after a show's last the
     * next show's first; after a movie the next movie), then the show or movie that ended.
     */
    JsonObject endCard(String guid, String base) {
        JsonObject entry = video(guid);
        if (entry == null) return null;
        List<JsonObject> list = new ArrayList<>();
        if (entry.has("show")) for (JsonElement s : shows) list.addAll(episodes(s.getAsJsonObject()));
        else for (JsonElement m : movies) list.add(video(str(m.getAsJsonObject(), "guid")));
        int i = 0;
        while (!guid.equalsIgnoreCase(str(list.get(i).getAsJsonObject("video"), "guid"))) i++;
        JsonObject next = videoTile(list.get((i + 1) % list.size()), base);
        JsonObject of = entry.has("show") ? entry.getAsJsonObject("show") : entry.getAsJsonObject("video");
        JsonObject d = new JsonObject();
        d.addProperty("instanceID", guid);
        d.addProperty("titleKeyArt", base + "/images/shows/" + str(of, "urlAlias") + ".png");
        d.addProperty("groupTagLine", "Up next");
        d.add("tileOne", endCardTile(next, "Up next", base));
        d.add("tileTwo", endCardTile(seriesTile(of, base, null), "More of " + str(of, "title"), base));
        return component("EndTiles", guid, d);
    }

    private static JsonObject endCardTile(JsonObject tile, String tagLine, String base) {
        JsonObject d = new JsonObject();
        d.addProperty("titleKeyArt", str(tile.getAsJsonObject("data"), "image"));
        d.addProperty("tagLine", tagLine);
        d.addProperty("playlistMachineName", "end-card");
        d.add("tile", tile);
        JsonObject o = component("EndCardAlternate", str(tile.getAsJsonObject("meta"), "machineName"), d);
        o.add("analytics", tile.getAsJsonObject("analytics").deepCopy());
        o.getAsJsonObject("analytics").addProperty("playlistMachineName", "end-card");
        o.getAsJsonObject("analytics").addProperty("locked", tile.getAsJsonObject("data").has("locked") && tile.getAsJsonObject("data").get("locked").getAsBoolean());
        return o;
    }

    // ---- pages ----

    /**
     * The page for the request's variables: by type (LIVE_SCHEDULE, SERIES/TITLE, BRAND_LANDING,
     * VIDEO) and name (a landing page, a show or movie url alias, a network, a video guid).
     * Null when the catalogue has no such page.
     */
    JsonObject page(JsonObject variables, String base, Map<String, String> favorites, long timeMillis) {
        String name = str(variables, "name");
        String type = str(variables, "type");
        String timeZone = str(variables, "timeZone");
        List<JsonObject> sections = new ArrayList<>();
        JsonObject metadata = new JsonObject();
        JsonObject hero = null;
        String pageType = "PAGE";
        JsonObject analytics = new JsonObject();
        if ("LIVE_SCHEDULE".equals(type) || "live".equalsIgnoreCase(name)) {
            sections.add(guide(timeMillis, timeZone, base));
        } else if ("homepage".equalsIgnoreCase(name)) {
            List<JsonObject> favoriteTiles = new ArrayList<>();
            for (Map.Entry<String, String> f : favorites.entrySet()) {
                JsonObject show = show(f.getKey());
                if (show == null) show = movie(f.getKey());
                if (show != null) favoriteTiles.add(seriesTile(show, base, f.getValue()));
            }
            if (!favoriteTiles.isEmpty()) sections.add(shelf("Shelf", "My Favorites", "favorites", favoriteTiles));
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject e : allEpisodes()) latest.add(videoTile(e, base));
            sections.add(shelf("Shelf", "Latest Episodes", "latest-episodes", latest));
            for (JsonElement n : networks) {
                List<JsonObject> tiles = showTiles(str(n.getAsJsonObject(), "machineName"), base);
                if (!tiles.isEmpty()) sections.add(shelf("Shelf", str(n.getAsJsonObject(), "title"), str(n.getAsJsonObject(), "machineName"), tiles));
            }
            List<JsonObject> movieTiles = new ArrayList<>();
            for (JsonElement m : movies) movieTiles.add(seriesTile(m.getAsJsonObject(), base, null));
            sections.add(shelf("Shelf", "Movies", "movies", movieTiles));
            sections.add(shelf("Shelf", "Networks", "networks", networkTiles(base)));
        } else if ("allShows".equalsIgnoreCase(name) || "multiBrandAllShows".equalsIgnoreCase(name)) {
            sections.add(brandSelectableGroup(base));
        } else if ("allBrands".equalsIgnoreCase(name)) {
            sections.add(shelf("Grid", "Networks", "all-brands", networkTiles(base)));
        } else if ("search".equalsIgnoreCase(name)) {
            sections.add(featuredShows(base));
        } else if (network(name) != null && !"SERIES".equals(type) && !"VIDEO".equals(type)) {
            JsonObject network = network(name);
            brandFields(metadata, network, base);
            metadata.addProperty("title", str(network, "title"));
            sections.add(shelf("Shelf", "Shows", name + "-shows", showTiles(name, base)));
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject e : allEpisodes()) {
                if (name.equals(str(e.getAsJsonObject("show"), "network"))) latest.add(videoTile(e, base));
            }
            if (!latest.isEmpty()) sections.add(shelf("Shelf", "Latest Episodes", name + "-latest", latest));
        } else if (show(name) != null) {
            JsonObject show = show(name);
            pageType = "SERIES";
            showMetadata(metadata, show, base);
            metadata.addProperty("__typename", "SeriesHomepagePageData");
            JsonArray seasonNumbers = new JsonArray();
            for (JsonElement season : show.getAsJsonArray("seasons")) {
                String number = season.getAsJsonObject().get("number").getAsString();
                seasonNumbers.add(number);
                List<JsonObject> tiles = new ArrayList<>();
                for (JsonObject e : episodes(show)) {
                    if (e.getAsJsonObject("season") == season) tiles.add(videoTile(e, base));
                }
                sections.add(shelf("Shelf", "Season " + number, name + "-season-" + number, tiles));
            }
            metadata.add("availableSeasons", seasonNumbers);
            hero = hero(show, base, str(variables, "userId"), favorites.get(name));
            analytics.addProperty("series", str(show, "title"));
            analytics.add("brand", brandAnalytics(network(str(show, "network")), str(show, "network")));
        } else if (movie(name) != null) {
            JsonObject movie = movie(name);
            pageType = "TITLE";
            showMetadata(metadata, movie, base);
            metadata.addProperty("__typename", "MovieHomepagePageData");
            metadata.addProperty("mpxGuid", str(movie, "guid"));
            metadata.addProperty("locked", isLocked(movie));
            JsonObject entry = video(str(movie, "guid"));
            List<JsonObject> tiles = new ArrayList<>();
            tiles.add(videoTile(entry, base));
            sections.add(shelf("Shelf", "Watch", name + "-watch", tiles));
            hero = hero(movie, base, str(variables, "userId"), favorites.get(name));
            analytics.addProperty("movie", str(movie, "title"));
            analytics.add("brand", brandAnalytics(network(str(movie, "network")), str(movie, "network")));
        } else if (video(name) != null) {
            JsonObject entry = video(name);
            pageType = "VIDEO";
            JsonObject videoTile = videoTile(entry, base);
            JsonObject tile = videoTile.getAsJsonObject("data");
            for (Map.Entry<String, JsonElement> f : tile.entrySet()) metadata.add(f.getKey(), f.getValue());
            // the video page's air date has milliseconds (VideoMapper.mapAirDate reads "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            SimpleDateFormat airDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            airDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            metadata.addProperty("airDate", airDate.format(Date.from(Instant.parse(str(tile, "airDate")))));
            analytics = videoTile.getAsJsonObject("analytics");
            metadata.addProperty("__typename", "VideoPageData");
        } else {
            return null;
        }
        JsonArray sectionArray = new JsonArray();
        for (JsonObject s : sections) sectionArray.add(s);
        JsonObject data = metadata.deepCopy();
        data.add("sections", sectionArray);
        if ("homepage".equalsIgnoreCase(name)) data.add("featured", slideshow(base));
        if (hero != null) data.add("featured", hero);
        JsonObject page = new JsonObject();
        page.addProperty("name", name);
        page.addProperty("pageType", pageType);
        page.add("metadata", metadata);
        page.add("data", data);
        page.add("sections", sectionArray);
        page.add("analytics", analytics);
        return page;
    }

    // The Hero of a show or movie page: title, image, the user's favorite id and the favorite toggle's
    // links (add or remove the favorite on the user API, and the opposite to undo it).
    private JsonObject hero(JsonObject show, String base, String userId, String favoriteId) {
        String alias = str(show, "urlAlias");
        JsonObject d = new JsonObject();
        d.addProperty("title", str(show, "title"));
        d.addProperty("secondaryTitle", str(show, "genre") + " | " + str(show, "rating"));
        d.addProperty("image", base + "/images/shows/" + alias + ".png");
        if (favoriteId != null) d.addProperty("favoriteID", favoriteId);
        String url = base + "/park/v4.8.0/users/" + userId + "/favorites/" + alias;
        JsonObject interaction = new JsonObject();
        interaction.add("defaultLink", link(url, favoriteId != null ? "DELETE" : "POST"));
        interaction.add("undoLink", link(url, favoriteId != null ? "POST" : "DELETE"));
        d.add("favoriteInteraction", interaction);
        return component("Hero", alias, d);
    }

    private static JsonObject link(String url, String method) {
        JsonObject request = new JsonObject();
        request.addProperty("url", url);
        request.addProperty("method", method);
        JsonObject link = new JsonObject();
        link.add("request", request);
        return link;
    }

    /** The home hero carousel: a slide per show, its call to action opening the show. */
    private JsonObject slideshow(String base) {
        JsonArray slides = new JsonArray();
        for (JsonElement e : shows) {
            JsonObject show = e.getAsJsonObject();
            String alias = str(show, "urlAlias");
            JsonObject link = new JsonObject();
            link.addProperty("text", "Watch now");
            link.addProperty("destinationType", "series");
            link.addProperty("destination", alias);
            link.addProperty("urlAlias", alias);
            JsonObject cta = new JsonObject();
            cta.addProperty("component", "CTALink");
            cta.add("data", link);
            JsonObject d = new JsonObject();
            d.addProperty("instanceID", alias);
            d.addProperty("title", str(show, "title"));
            d.addProperty("secondaryTitle", str(show, "genre"));
            d.addProperty("description", str(show, "description"));
            d.addProperty("image", base + "/images/shows/" + alias + ".png");
            d.addProperty("rating", str(show, "rating"));
            d.add("cta", cta);
            brandFields(d, network(str(show, "network")), base);
            JsonObject slide = component("Slide", alias, d);
            slide.getAsJsonObject("analytics").add("brand", brandAnalytics(network(str(show, "network")), str(show, "network")));
            slides.add(slide);
        }
        JsonObject d = new JsonObject();
        d.add("items", slides);
        return component("Slideshow", "home-slideshow", d);
    }

    private void showMetadata(JsonObject metadata, JsonObject show, String base) {
        String alias = str(show, "urlAlias");
        metadata.addProperty("title", str(show, "title"));
        metadata.addProperty("shortTitle", str(show, "title"));
        metadata.addProperty("description", str(show, "description"));
        metadata.addProperty("shortDescription", str(show, "description"));
        metadata.addProperty("genres", str(show, "genre"));
        metadata.addProperty("genre", str(show, "genre"));
        metadata.addProperty("rating", str(show, "rating"));
        metadata.addProperty("urlAlias", alias);
        metadata.addProperty("v4ID", alias);
        metadata.addProperty("image", base + "/images/shows/" + alias + ".png");
        metadata.addProperty("multiPlatformLargeImage", base + "/images/shows/" + alias + ".png");
        metadata.addProperty("multiPlatformSmallImage", base + "/images/shows/" + alias + "-poster.png");
        brandFields(metadata, network(str(show, "network")), base);
    }

    private List<JsonObject> showTiles(String networkName, String base) {
        List<JsonObject> tiles = new ArrayList<>();
        for (JsonElement s : shows) {
            if (networkName == null || networkName.equals(str(s.getAsJsonObject(), "network"))) tiles.add(seriesTile(s.getAsJsonObject(), base, null));
        }
        return tiles;
    }

    private List<JsonObject> networkTiles(String base) {
        List<JsonObject> tiles = new ArrayList<>();
        for (JsonElement n : networks) tiles.add(brandTile(n.getAsJsonObject(), base));
        return tiles;
    }

    JsonObject featuredShows(String base) {
        return shelf("Shelf", "Featured Shows", "featured-shows", showTiles(null, base));
    }

    /** The episodes of one season of a show, as the "videosSection" shelf of a passthrough query. */
    JsonObject videosSection(JsonObject variables, String base) {
        String alias = variables.has("seriesName") ? str(variables, "seriesName") : str(variables, "urlAlias");
        JsonObject show = show(alias);
        if (show == null) return null;
        String seasonNumber = str(variables, "seasonNumber");
        List<JsonObject> tiles = new ArrayList<>();
        for (JsonObject e : episodes(show)) {
            if (seasonNumber == null || seasonNumber.equals(e.getAsJsonObject("season").get("number").getAsString())) tiles.add(videoTile(e, base));
        }
        return shelf("Shelf", seasonNumber == null ? "Episodes" : "Season " + seasonNumber, alias + "-videos", tiles);
    }

    /** The shows and movies of a network (of all networks for null) grouped by genre: a LinksSelectableGroup of Grids. */
    JsonObject showsByCategory(String networkName, String base) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonElement s : shows) titles.add(s.getAsJsonObject());
        for (JsonElement m : movies) titles.add(m.getAsJsonObject());
        titles.removeIf(t -> networkName != null && !networkName.equals(str(t, "network")));
        List<String> genres = new ArrayList<>();
        for (JsonObject t : titles) {
            if (!genres.contains(str(t, "genre"))) genres.add(str(t, "genre"));
        }
        JsonArray labels = new JsonArray();
        JsonArray items = new JsonArray();
        for (String genre : genres) {
            labels.add(genre);
            List<JsonObject> tiles = new ArrayList<>();
            for (JsonObject t : titles) {
                if (genre.equals(str(t, "genre"))) tiles.add(seriesTile(t, base, null));
            }
            items.add(shelf("Grid", genre, "category-" + genre.toLowerCase(Locale.US), tiles));
        }
        JsonObject d = new JsonObject();
        d.addProperty("initiallySelected", 0);
        d.add("itemLabels", labels);
        d.addProperty("title", networkName == null ? "All Shows" : str(network(networkName), "title"));
        d.add("items", items);
        JsonObject group = component("LinksSelectableGroup", networkName == null ? "all-shows" : networkName + "-shows", d);
        group.getAsJsonObject("analytics").add("itemLabels", labels.deepCopy());
        return group;
    }

    /** The shows page: a label per network (and one for all), all shows by genre, and a lazy group per network. */
    JsonObject brandSelectableGroup(String base) {
        JsonArray labels = new JsonArray();
        JsonArray groups = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("displayTitle", "All Shows");
        all.addProperty("machineName", "all");
        all.addProperty("whiteBrandLogo", base + "/images/logos/all.png");
        JsonObject allLabel = component("BrandItemLabel", "all", all);
        allLabel.getAsJsonObject("analytics").add("brand", brandAnalytics(null, "All Shows"));
        labels.add(allLabel);
        groups.add(showsByCategory(null, base));
        for (JsonElement n : networks) {
            JsonObject label = brandTile(n.getAsJsonObject(), base);
            label.addProperty("component", "BrandItemLabel");
            labels.add(label);
            // a network's shows come when it is chosen: the lazy group names the query and the brand
            JsonObject variables = new JsonObject();
            variables.addProperty("brand", str(n.getAsJsonObject(), "machineName"));
            JsonObject lazy = new JsonObject();
            lazy.addProperty("queryName", "brandSeriesGroupedByCategory");
            lazy.add("variables", variables);
            groups.add(component("LazyLinksSelectableGroup", str(n.getAsJsonObject(), "machineName") + "-shows", lazy));
        }
        JsonObject d = new JsonObject();
        d.add("brandItemLabels", labels);
        d.add("items", groups);
        return component("BrandSelectableGroup", "brand-selectable-group", d);
    }

    // ---- live guide ----

    /** The program on a network at a time: {start, end, entry} from the daily schedule. */
    JsonObject programAt(String networkName, long timeMillis) {
        JsonArray programs = schedule.getAsJsonArray(networkName);
        if (programs == null) return null;
        long day = timeMillis - Math.floorMod(timeMillis, 86_400_000L);
        for (long d = day - 86_400_000L; d <= day; d += 86_400_000L) {
            for (JsonElement p : programs) {
                JsonObject program = p.getAsJsonObject();
                String[] hm = str(program, "start").split(":");
                long start = d + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60_000L;
                long end = start + program.get("minutes").getAsLong() * 60_000L;
                if (start <= timeMillis && timeMillis < end) {
                    JsonObject r = new JsonObject();
                    r.addProperty("start", start);
                    r.addProperty("end", end);
                    r.add("program", program);
                    return r;
                }
            }
        }
        return null;
    }

    /** What a scheduled program shows: title, description, the show and its latest episode, if any. */
    JsonObject programInfo(JsonObject program) {
        JsonObject info = new JsonObject();
        JsonObject show = show(str(program, "show"));
        JsonObject movie = movie(str(program, "movie"));
        if (show != null) {
            List<JsonObject> eps = episodes(show);
            JsonObject latest = eps.get(eps.size() - 1);
            info.addProperty("title", str(show, "title"));
            info.addProperty("description", str(latest.getAsJsonObject("video"), "description"));
            info.addProperty("urlAlias", str(show, "urlAlias"));
            info.addProperty("episodeTitle", str(latest.getAsJsonObject("video"), "title"));
            info.addProperty("seasonNumber", latest.getAsJsonObject("season").get("number").getAsString());
            info.addProperty("episodeNumber", latest.getAsJsonObject("video").get("number").getAsString());
            info.addProperty("rating", str(show, "rating"));
            info.addProperty("genre", str(show, "genre"));
        } else if (movie != null) {
            info.addProperty("title", str(movie, "title"));
            info.addProperty("description", str(movie, "description"));
            info.addProperty("urlAlias", str(movie, "urlAlias"));
            info.addProperty("rating", str(movie, "rating"));
            info.addProperty("genre", str(movie, "genre"));
        } else {
            info.addProperty("title", str(program, "title"));
            info.addProperty("description", str(program, "description"));
            info.addProperty("rating", "TV-G");
            info.addProperty("genre", "News");
        }
        return info;
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    /** The Guide section for the time asked: 30-minute slots from the slot holding that time. */
    JsonObject guide(long timeMillis, String timeZone, String base) {
        long start = timeMillis - Math.floorMod(timeMillis, SLOT_MINUTES * 60_000L);
        long end = start + GUIDE_SLOTS * SLOT_MINUTES * 60_000L;
        SimpleDateFormat label = new SimpleDateFormat("h:mm a", Locale.US);
        label.setTimeZone(TimeZone.getTimeZone(timeZone == null ? "UTC" : timeZone));
        JsonArray slots = new JsonArray();
        for (int i = 0; i < GUIDE_SLOTS; i++) slots.add(label.format(new Date(start + i * SLOT_MINUTES * 60_000L)));
        JsonArray streams = new JsonArray();
        JsonArray schedules = new JsonArray();
        for (JsonElement n : networks) {
            JsonObject network = n.getAsJsonObject();
            String name = str(network, "machineName");
            JsonObject stream = new JsonObject();
            stream.addProperty("channelId", str(network, "channelId"));
            stream.addProperty("resourceId", name);
            stream.addProperty("secondaryTitle", str(network, "callSign"));
            brandFields(stream, network, base);
            streams.add(component("GuideStream", name, stream));
            JsonArray programs = new JsonArray();
            long t = start;
            while (t < end) {
                JsonObject at = programAt(name, t);
                if (at == null) break;
                long pStart = at.get("start").getAsLong();
                long pEnd = at.get("end").getAsLong();
                JsonObject info = programInfo(at.getAsJsonObject("program"));
                JsonObject p = new JsonObject();
                p.addProperty("startSlot", (int) ((Math.max(pStart, start) - start) / (SLOT_MINUTES * 60_000L)));
                p.addProperty("endSlot", (int) ((Math.min(pEnd, end) - start) / (SLOT_MINUTES * 60_000L)));
                p.addProperty("startTime", iso(pStart));
                p.addProperty("endTime", iso(pEnd));
                p.addProperty("programTitle", str(info, "title"));
                p.addProperty("programDescription", str(info, "description"));
                p.addProperty("episodeTitle", str(info, "episodeTitle"));
                p.addProperty("seasonNumber", str(info, "seasonNumber"));
                p.addProperty("episodeNumber", str(info, "episodeNumber"));
                p.addProperty("ratingWithAdvisories", str(info, "rating"));
                p.addProperty("seriesUrlAlias", str(info, "urlAlias"));
                p.addProperty("v4ID", name + "-" + pStart);
                p.addProperty("image", base + "/images/networks/" + name + ".png");
                programs.add(component("GuideProgram", name + "-" + pStart, p));
                t = pEnd;
            }
            JsonObject sched = new JsonObject();
            sched.addProperty("secondaryTitle", str(network, "callSign"));
            brandFields(sched, network, base);
            sched.add("programs", programs);
            schedules.add(component("GuideSchedule", name, sched));
        }
        JsonObject d = new JsonObject();
        d.addProperty("slotDuration", SLOT_MINUTES);
        d.add("slots", slots);
        d.addProperty("start", iso(start));
        d.add("schedules", schedules);
        d.add("streams", streams);
        return component("Guide", "live-guide", d);
    }

    // ---- search ----

    private static boolean matches(String query, String... texts) {
        // A query word counts only when it occurs as a plain substring of one of the texts,
        // ignoring case, and every word must be found. Algolia by default also accepts words with
        // typos, so a misspelt query that Algolia would answer finds nothing here.
        for (String word : query.toLowerCase(Locale.US).split("\\s+")) {
            if (word.isEmpty()) continue;
            boolean found = false;
            for (String t : texts) found |= t != null && t.toLowerCase(Locale.US).contains(word);
            if (!found) return false;
        }
        return true;
    }

    private JsonObject algoliaBrand(String networkName, String base) {
        JsonObject network = network(networkName);
        JsonObject b = new JsonObject();
        b.addProperty("title", str(network, "title"));
        b.addProperty("displayTitle", str(network, "title"));
        b.addProperty("resourceId", networkName);
        b.addProperty("whiteBrandLogo", base + "/images/logos/" + networkName + ".png");
        return b;
    }

    private JsonObject algoliaSeries(JsonObject show, String base) {
        String alias = str(show, "urlAlias");
        JsonObject s = new JsonObject();
        s.addProperty("title", str(show, "title"));
        s.addProperty("sortTitle", str(show, "title"));
        s.addProperty("shortDescription", str(show, "description"));
        s.addProperty("urlAlias", alias);
        s.addProperty("titleArt", base + "/images/shows/" + alias + ".png");
        JsonObject art = new JsonObject();
        art.addProperty("path", base + "/images/shows/" + alias + ".png");
        s.add("keyArtWithLogo", art);
        JsonArray brands = new JsonArray();
        brands.add(algoliaBrand(str(show, "network"), base));
        s.add("brands", brands);
        return s;
    }

    /** Algolia hits for the query: shows, movies, then episodes whose text holds every word. */
    JsonObject search(String query, int page, int hitsPerPage, String base) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : shows) {
            JsonObject show = e.getAsJsonObject();
            if (matches(query, str(show, "title"), str(show, "description"), str(show, "genre"))) {
                JsonObject hit = new JsonObject();
                hit.addProperty("objectID", "series-" + str(show, "urlAlias"));
                hit.addProperty("type", "series");
                hit.add("series", algoliaSeries(show, base));
                hits.add(hit);
            }
        }
        for (JsonElement e : movies) {
            JsonObject movie = e.getAsJsonObject();
            if (matches(query, str(movie, "title"), str(movie, "description"), str(movie, "genre"))) {
                JsonObject hit = new JsonObject();
                hit.addProperty("objectID", "movie-" + str(movie, "urlAlias"));
                hit.addProperty("type", "movie");
                hit.add("movie", algoliaSeries(movie, base));
                hits.add(hit);
            }
        }
        for (JsonObject entry : allEpisodes()) {
            JsonObject v = entry.getAsJsonObject("video");
            JsonObject show = entry.getAsJsonObject("show");
            if (!matches(query, str(v, "title"), str(v, "description"), str(show, "title"))) continue;
            JsonObject video = new JsonObject();
            video.addProperty("mpxGuid", str(v, "guid"));
            video.addProperty("resourceId", str(show, "network"));
            video.addProperty("locked", isLocked(v));
            video.addProperty("fullEpisode", true);
            video.add("brand", algoliaBrand(str(show, "network"), base));
            JsonObject frames = new JsonObject();
            frames.addProperty("path", base + "/images/videos/" + str(v, "guid") + ".png");
            video.add("keyFrames", frames);
            JsonObject season = new JsonObject();
            season.addProperty("seasonNumber", entry.getAsJsonObject("season").get("number").getAsInt());
            JsonObject episegment = new JsonObject();
            episegment.addProperty("title", str(v, "title"));
            episegment.addProperty("shortDescription", str(v, "description"));
            episegment.addProperty("longDescription", str(v, "description"));
            episegment.addProperty("episodeNumber", v.get("number").getAsInt());
            episegment.addProperty("airDate", Instant.parse(str(v, "airDate")).getEpochSecond());
            JsonObject hit = new JsonObject();
            hit.addProperty("objectID", str(v, "guid"));
            hit.addProperty("type", "episode");
            hit.add("video", video);
            hit.add("series", algoliaSeries(show, base));
            hit.add("algoliaSeason", season);
            hit.add("episegment", episegment);
            hits.add(hit);
        }
        // Hits keep the fixed order built above: matching shows, then movies, then episodes newest
        // first. Algolia instead sorts hits by its relevance ranking. A page is a plain slice of
        // that list, so page 1 with 20 hits per page takes hits 20 to 39.
        JsonArray pageHits = new JsonArray();
        for (int i = page * hitsPerPage; i < Math.min(hits.size(), (page + 1) * hitsPerPage); i++) pageHits.add(hits.get(i));
        JsonObject r = new JsonObject();
        r.add("hits", pageHits);
        r.addProperty("nbHits", hits.size());
        r.addProperty("nbPages", (hits.size() + hitsPerPage - 1) / hitsPerPage);
        r.addProperty("page", page);
        r.addProperty("hitsPerPage", hitsPerPage);
        r.addProperty("query", query);
        // The queryID is always present here, and it is the first 32 hex digits of the query's
        // SHA-256, so the same query always gets the same id. Algolia returns a queryID only when
        // the request turns on clickAnalytics.
        r.addProperty("queryID", hash(query, 32));
        return r;
    }

    // ---- preview hashes ----

    static String hash(String text, int length) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.substring(0, length);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Preview hashes for the ids the catalogue knows (video guids, show and movie aliases). */
    JsonObject hashes(Collection<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            if (video(id) == null && show(id) == null && movie(id) == null) continue;
            JsonObject h = new JsonObject();
            h.addProperty("url", id);
            h.addProperty("hash", hash(id, 16));
            array.add(h);
        }
        JsonObject r = new JsonObject();
        r.add("hashes", array);
        return r;
    }

    JsonArray networks() {
        return networks;
    }
}
