// Stand-in for the app's back ends, all on one loopback HTTP server (OkHttp MockWebServer does the
// HTTP part; the Dispatcher below computes every answer from the request and the data files in
// stubs/data): config service (app config list and documents, player config), BFF GraphQL pages and
// sections, Algolia search, the JSON:API content and user API (videos, stations, favorites,
// watches), the identity service (sign-in, session, device activation codes), the provider (MVPD)
// list, playback authorization and metadata, preview hashes, preview thumbnails and placeholder images,
// the policy texts that the app config links (/policy), and the video SDK's API under /jalvilix
// (server time, video feeds, show feeds, a VAST preroll and short WAV tones standing for the media),
// and the analytics SDK's identity service (/v1/identify, login, logout, modify: an mpid computed from
// the identities asked for), which the SDK reaches only over HTTPS: the same port also takes TLS
// connections, with the certificate of data/backend.p12 that the app pins (backend_certificate).
// Sign-in refuses any account the server does not hold; a device code stays unactivated until a
// call to /idm/activate (or activate(...)) activates it; playback authorization always answers not
// authorized, so locked content stays locked; unlocked content plays from a stream URL it names.
package com.cylara.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

public class BackendServer {
    /** The port the app's settings (res/values/backend.xml) name. */
    public static final int DEFAULT_PORT = 8765;

    /** A 1x1 grey PNG, the placeholder art for every image URL. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    /** MockWebServer logs every request at INFO; kept quiet so the start command's output stays readable. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final File dataDir;
    private final Catalogue catalogue;
    /** Accounts held: email to password (accounts.json plus those registered through the server). */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Session and access tokens to the account email they were issued for. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Device codes to their user code, and the account that activated them ("" while unactivated). */
    private final Map<String, String> deviceUserCodes = new ConcurrentHashMap<>();
    private final Map<String, String> activations = new ConcurrentHashMap<>();
    /** Per user: series id to favorite id, and watch id to watch resource. */
    private final Map<String, Map<String, String>> favorites = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> watches = new ConcurrentHashMap<>();
    private SSLSocketFactory tls;
    /**
     * The port it serves on, kept at the start: MockWebServer.getPort() takes the lock that its
     * shutdown() holds while it waits for the answers in flight, which ask for the URL.
     */
    private int port;

    private BackendServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.catalogue = new Catalogue(new File(dataDir, "catalogue.json"));
        for (JsonElement a : readJson("accounts.json").getAsJsonArray("accounts")) {
            accounts.put(Catalogue.str(a.getAsJsonObject(), "email").toLowerCase(Locale.US), Catalogue.str(a.getAsJsonObject(), "password"));
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the data files of stubs/data (or -Dbackend.data). */
    public static BackendServer start(int port) throws IOException {
        return start(port, new File(System.getProperty("backend.data", "stubs/data")));
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        BackendServer backend = new BackendServer(dataDir);
        backend.server.setServerSocketFactory(backend.httpAndHttps());
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        backend.port = backend.server.getPort();
        return backend;
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Back-end stand-in serving " + backend.url() + " from " + backend.dataDir);
        Thread.currentThread().join();
    }

    /** The base URL, e.g. http://127.0.0.1:8765 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public int port() {
        return port;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Activates a device's user code for an account; false when the code was never issued. */
    public boolean activate(String userCode, String email) {
        for (Map.Entry<String, String> e : deviceUserCodes.entrySet()) {
            if (e.getValue().equalsIgnoreCase(userCode)) {
                activations.put(e.getKey(), email == null ? "device-" + userCode.toLowerCase(Locale.US) : email.toLowerCase(Locale.US));
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(readText(name)).getAsJsonObject();
    }

    private String readText(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** A config document with ${server} replaced by this server's base URL. */
    private MockResponse document(String name) throws IOException {
        File file = new File(dataDir, name);
        if (!file.isFile()) return json(404, error("No document " + name));
        return json(200, readText(name).replace("${server}", url()));
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        if (message != null) r.addProperty("message", message);
        o.add("result", r);
        return o;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        if (body == null) return map;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    private static JsonObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private String bearer(RecordedRequest request) {
        for (String name : new String[]{"authorization", "access_token", "session_token", "iplanetdirectorypro"}) {
            String v = request.getHeader(name);
            if (v != null && !v.isEmpty()) return v.startsWith("Bearer ") ? v.substring(7) : v;
        }
        return null;
    }

    private static String newCode(int length) {
        String letters = "BCDFGHJKLMNPQRSTVWXZ23456789";
        StringBuilder sb = new StringBuilder();
        for (byte b : UUID.randomUUID().toString().getBytes(StandardCharsets.US_ASCII)) {
            if (sb.length() == length) break;
            sb.append(letters.charAt((b & 0xff) % letters.length()));
        }
        return sb.toString();
    }

    // ---- dispatch ----

    /** The answer to one request, computed from its method, path, query, headers and body. */
    MockResponse answer(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            List<String> segments = new ArrayList<>(url.pathSegments());
            segments.removeIf(String::isEmpty);
            String method = request.getMethod();
            String body = request.getBodySize() <= 0 ? "" : "gzip".equals(request.getHeader("Content-Encoding"))
                    ? Okio.buffer(new GzipSource(request.getBody())).readUtf8() : request.getBody().readUtf8();
            String first = segments.isEmpty() ? "" : segments.get(0);
            switch (first) {
                case "config": return config(segments);
                case "bff": return graphql(url, body);
                case "1": return algolia(segments, url, body);
                case "park": return userApi(method, segments, body);
                case "api": return contentApi(segments, url);
                case "idm": return identity(method, segments, url, request, body);
                case "bouncer": return json(200, new JsonObject());
                case "policy": return policy(segments);
                case "mvpd": return providers(segments, url);
                case "playback": return playback(segments, url);
                case "streams": return stream(segments);
                case "jalvilix": return jalvilix(segments, url, body);
                case "v1": return analyticsIdentity(segments, body);
                case "hashes": return json(200, catalogue.hashes(Arrays.asList(form(body).getOrDefault("url", "").split(","))));
                case "images": return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
                case "videocdn": return segments.size() == 3 && segments.get(2).endsWith(".jpg")
                        ? new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG))
                        : json(404, error("No preview video " + url.encodedPath()));
                default: return json(404, error("No endpoint " + url.encodedPath()));
            }
        } catch (Exception e) {
            return json(500, error(String.valueOf(e)));
        }
    }

    // /v1/identify, /v1/login, /v1/logout, /v1/{mpid}/modify: the analytics user (mpid) of the identities
    // asked for (customer id and email when given, else the device's; always 19 digits),
    // logged in when a customer id is given
    private MockResponse analyticsIdentity(List<String> segments, String body) {
        JsonObject request = parseObject(body);
        JsonObject known = request.has("known_identities") ? request.getAsJsonObject("known_identities") : new JsonObject();
        String customer = Catalogue.str(known, "customerid");
        String who = customer != null || known.has("email") ? customer + "/" + Catalogue.str(known, "email")
                : "device/" + Catalogue.str(known, "device_application_stamp") + "/" + Catalogue.str(known, "android_uuid");
        JsonObject o = new JsonObject();
        if (segments.size() == 3 && segments.get(2).equals("modify")) return json(200, o);
        if (segments.size() != 2 || !segments.get(1).matches("identify|login|logout")) return json(404, error("No identity endpoint " + segments));
        o.addProperty("mpid", String.valueOf(UUID.nameUUIDFromBytes(who.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE | 1L << 62));
        o.addProperty("is_logged_in", customer != null);
        return json(200, o);
    }

    /**
     * TLS with the certificate of data/backend.p12, made at the first TLS connection with the security
     * provider in use then (under Robolectric the app's, which the JDK's own TLS does not work beside).
     */
    private synchronized SSLSocketFactory tls() throws IOException {
        if (tls == null) {
            try (InputStream in = new FileInputStream(new File(dataDir, "backend.p12"))) {
                KeyStore keys = KeyStore.getInstance("PKCS12");
                keys.load(in, "backend".toCharArray());
                KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                managers.init(keys, "backend".toCharArray());
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(managers.getKeyManagers(), null, null);
                tls = context.getSocketFactory();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return tls;
    }

    /** Sockets for HTTP and, on the same port, HTTPS: a connection whose first byte opens a TLS handshake gets TLS. */
    private ServerSocketFactory httpAndHttps() {
        return new ServerSocketFactory() {
            @Override
            public ServerSocket createServerSocket() throws IOException {
                return new ServerSocket() {
                    @Override
                    public Socket accept() throws IOException {
                        PeekedSocket socket = new PeekedSocket();
                        implAccept(socket);
                        int first = -1;
                        try {
                            socket.setSoTimeout(1000);
                            first = socket.getInputStream().read();
                            socket.setSoTimeout(0);
                        } catch (SocketTimeoutException e) {
                            socket.setSoTimeout(0);
                        } catch (IOException e) {
                            return socket;
                        }
                        if (first >= 0) socket.in.unread(first);
                        if (first != 0x16) return socket;
                        SSLSocket secure = (SSLSocket) tls().createSocket(socket, null, socket.getPort(), true);
                        secure.setUseClientMode(false);
                        return secure;
                    }
                };
            }

            @Override
            public ServerSocket createServerSocket(int port) throws IOException {
                return createServerSocket(port, 50, null);
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog) throws IOException {
                return createServerSocket(port, backlog, null);
            }

            @Override
            public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
                ServerSocket socket = createServerSocket();
                socket.bind(new InetSocketAddress(address, port), backlog);
                return socket;
            }
        };
    }

    /** An accepted connection whose first byte was read to tell TLS from plain HTTP; it is read again. */
    private static final class PeekedSocket extends Socket {
        private PushbackInputStream in;

        @Override
        public synchronized InputStream getInputStream() throws IOException {
            if (in == null) in = new PushbackInputStream(super.getInputStream());
            return in;
        }
    }

    // /policy/{name}: a policy text of the app config's links (privacy, terms, ...), as HTML
    private MockResponse policy(List<String> segments) throws IOException {
        File file = new File(dataDir, "policy/" + (segments.size() == 2 ? segments.get(1) : "") + ".html");
        if (segments.size() != 2 || !segments.get(1).matches("[a-z_-]+") || !file.isFile()) return json(404, error("No policy " + segments));
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(readText("policy/" + segments.get(1) + ".html"));
    }

    // /config/android/{platform}/{version}/configs, /config/android/{platform}/{version}/{path},
    // /config/android/player/{env}/{key}.json
    private MockResponse config(List<String> segments) throws IOException {
        if (segments.size() == 5 && segments.get(2).equals("player") && segments.get(4).endsWith(".json")) {
            return document("config/player.json");
        }
        if (segments.size() != 5) return json(404, error("No config " + segments));
        if (segments.get(4).equals("configs")) {
            JsonObject list = parseObject(readText("config/configs.json"));
            list.addProperty("baseUrl", url() + "/config/android/");
            return json(200, list);
        }
        String path = segments.get(4);
        if (!path.matches("[A-Za-z0-9_-]+")) return json(404, error("No config " + path));
        return document("config/app/" + path + ".json");
    }

    // /bff/v2/graphql: GET with extensions and variables in the query, or POST with the request as body
    private MockResponse graphql(HttpUrl url, String body) {
        JsonObject variables;
        String operation;
        String query = null;
        if (body.isEmpty()) {
            variables = parseObject(url.queryParameter("variables"));
            operation = null;
        } else {
            JsonObject request = parseObject(body);
            variables = request.has("variables") && request.get("variables").isJsonObject() ? request.getAsJsonObject("variables") : new JsonObject();
            operation = Catalogue.str(request, "operationName");
            query = Catalogue.str(request, "query");
        }
        String userId = Catalogue.str(variables, "userId");
        JsonObject data = new JsonObject();
        JsonObject response = new JsonObject();
        if ("brandSeriesGroupedByCategory".equals(Catalogue.str(variables, "queryName"))) {
            String brand = Catalogue.str(variables, "brand");
            if (catalogue.network(brand) == null) brand = Catalogue.str(variables, "userId");
            data.add("brandSeriesGroupedByCategory", catalogue.showsByCategory(catalogue.network(brand) == null ? null : brand, url()));
        } else if ("videosSection".equals(operation) || (query != null && query.contains("videosSection"))) {
            JsonObject section = catalogue.videosSection(variables, url());
            if (section == null) return json(200, graphqlError("No videos for " + variables));
            data.add("videosSection", section);
        } else if (Catalogue.str(variables, "mpxGuid") != null) {
            // The end card query of the player: the video's guid, its type and playlist
            JsonObject endCard = catalogue.endCard(Catalogue.str(variables, "mpxGuid"), url());
            if (endCard == null) return json(200, graphqlError("No end card for " + Catalogue.str(variables, "mpxGuid")));
            data.add("endCard", endCard);
        } else {
            long time = System.currentTimeMillis();
            String asked = Catalogue.str(variables, "time");
            if (asked != null) time = asked.matches("\\d+") ? Long.parseLong(asked) : java.time.Instant.parse(asked).toEpochMilli();
            JsonObject page = catalogue.page(variables, url(), favoritesOf(userId), time);
            if (page == null) return json(200, graphqlError("No page " + Catalogue.str(variables, "name") + " of type " + Catalogue.str(variables, "type")));
            data.add("page", page);
            if ("search".equalsIgnoreCase(Catalogue.str(variables, "name"))) data.add("featuredShowsSection", catalogue.featuredShows(url()));
        }
        response.add("data", data);
        return json(200, response);
    }

    private synchronized Map<String, String> favoritesOf(String user) {
        return new LinkedHashMap<>(favorites.getOrDefault(user == null ? "" : user, new LinkedHashMap<>()));
    }

    private static JsonObject graphqlError(String message) {
        JsonObject o = new JsonObject();
        o.add("data", null);
        JsonArray errors = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        errors.add(e);
        o.add("errors", errors);
        return o;
    }

    // /1/indexes/{index}/query  {"params": "query=...&hitsPerPage=..&page=.."}
    private MockResponse algolia(List<String> segments, HttpUrl url, String body) {
        // This stub never checks credentials. Algolia's search API refuses a query that lacks a
        // valid application id and API key, but here any well-formed query path is answered from
        // the catalogue.
        if (segments.size() != 4 || !segments.get(1).equals("indexes") || !segments.get(3).equals("query")) return json(404, error("No index endpoint " + segments));
        JsonObject request = parseObject(body);
        Map<String, String> params = form(request.has("params") ? request.get("params").getAsString() : url.encodedQuery());
        if (request.has("query")) params.put("query", request.get("query").getAsString());
        int hitsPerPage = Integer.parseInt(params.getOrDefault("hitsPerPage", "20"));
        int page = Integer.parseInt(params.getOrDefault("page", "0"));
        return json(200, catalogue.search(params.getOrDefault("query", ""), page, Math.max(1, hitsPerPage), url()));
    }

    // /park/v4.8.0/users/{user}/favorites[/{seriesId}], /park/v4.13.0/users/{user}/watches[/{id}]
    private synchronized MockResponse userApi(String method, List<String> segments, String body) {
        if (segments.size() < 5 || !segments.get(2).equals("users")) return json(404, error("No user endpoint " + segments));
        String user = segments.get(3);
        String item = segments.size() > 5 ? segments.get(5) : null;
        JsonObject document = new JsonObject();
        JsonArray data = new JsonArray();
        document.add("data", data);
        if (segments.get(4).equals("favorites")) {
            Map<String, String> mine = favorites.computeIfAbsent(user, k -> new LinkedHashMap<>());
            if (method.equals("DELETE")) {
                return mine.remove(item) != null ? json(200, new JsonObject()) : json(404, error("No favorite " + item));
            }
            if (method.equals("POST")) {
                // The series in the path (a page's favorite link) or in the JSON:API body
                String seriesId = item != null ? item : Catalogue.str(parseObject(body).getAsJsonObject("data").getAsJsonObject("relationships").getAsJsonObject("favorite").getAsJsonObject("data"), "id");
                if (catalogue.show(seriesId) == null && catalogue.movie(seriesId) == null) return json(404, error("No series " + seriesId));
                mine.putIfAbsent(seriesId, "fav-" + user + "-" + seriesId);
                data.add(favoriteResource(seriesId, mine.get(seriesId)));
                return json(201, document);
            }
            for (Map.Entry<String, String> f : mine.entrySet()) data.add(favoriteResource(f.getKey(), f.getValue()));
            return json(200, document);
        }
        if (segments.get(4).equals("watches")) {
            Map<String, JsonObject> mine = watches.computeIfAbsent(user, k -> new LinkedHashMap<>());
            if (method.equals("POST") || method.equals("PATCH") || method.equals("PUT")) {
                JsonObject resource = parseObject(body).has("data") ? parseObject(body).getAsJsonObject("data") : new JsonObject();
                String id = item != null ? item : "watch-" + user + "-" + (mine.size() + 1);
                resource.addProperty("id", id);
                resource.addProperty("type", "watches");
                mine.put(id, resource);
                data.add(resource);
                return json(method.equals("POST") ? 201 : 200, document);
            }
            if (method.equals("DELETE")) return mine.remove(item) != null ? json(200, new JsonObject()) : json(404, error("No watch " + item));
            for (JsonObject w : mine.values()) data.add(w);
            return json(200, document);
        }
        return json(404, error("No user endpoint " + segments));
    }

    private static JsonObject favoriteResource(String seriesId, String favoriteId) {
        JsonObject r = new JsonObject();
        r.addProperty("type", "favorites");
        r.addProperty("id", favoriteId);
        JsonObject series = new JsonObject();
        series.addProperty("type", "series");
        series.addProperty("id", seriesId);
        JsonObject rel = new JsonObject();
        JsonObject favorite = new JsonObject();
        favorite.add("data", series);
        rel.add("favorite", favorite);
        r.add("relationships", rel);
        r.add("attributes", new JsonObject());
        return r;
    }

    // /api/videos?filter[guid]=..., /api/stations?filter[title]=... or filter[onScreenCallSign]=...
    private MockResponse contentApi(List<String> segments, HttpUrl url) {
        JsonObject document = new JsonObject();
        JsonArray data = new JsonArray();
        document.add("data", data);
        document.add("included", new JsonArray());
        if (segments.size() == 2 && segments.get(1).equals("videos")) {
            JsonObject entry = catalogue.video(url.queryParameter("filter[guid]"));
            if (entry != null) {
                JsonObject v = entry.getAsJsonObject("video");
                JsonObject attributes = new JsonObject();
                attributes.addProperty("guid", Catalogue.str(v, "guid"));
                attributes.addProperty("title", Catalogue.str(v, "title"));
                attributes.addProperty("description", Catalogue.str(v, "description"));
                attributes.addProperty("runTime", v.get("duration").getAsInt());
                attributes.addProperty("locked", catalogue.isLocked(v));
                attributes.addProperty("airdate", Catalogue.str(v, "airDate"));
                attributes.addProperty("type", entry.has("show") ? "Full Episode" : "Movie");
                if (entry.has("season")) {
                    attributes.addProperty("seasonNumber", entry.getAsJsonObject("season").get("number").getAsString());
                    attributes.addProperty("episodeNumber", v.get("number").getAsString());
                }
                JsonObject r = new JsonObject();
                r.addProperty("type", "videos");
                r.addProperty("id", Catalogue.str(v, "guid"));
                r.add("attributes", attributes);
                data.add(r);
            }
            return json(200, document);
        }
        if (segments.size() == 2 && segments.get(1).equals("stations")) {
            String title = url.queryParameter("filter[title]");
            String callSign = url.queryParameter("filter[onScreenCallSign]");
            for (JsonElement n : catalogue.networks()) {
                JsonObject network = n.getAsJsonObject();
                if (!Catalogue.str(network, "title").equalsIgnoreCase(String.valueOf(title)) && !Catalogue.str(network, "callSign").equalsIgnoreCase(String.valueOf(callSign))) continue;
                JsonObject attributes = new JsonObject();
                attributes.addProperty("title", Catalogue.str(network, "title"));
                attributes.addProperty("callSign", Catalogue.str(network, "callSign"));
                attributes.addProperty("onScreenCallSign", Catalogue.str(network, "callSign"));
                attributes.addProperty("stationId", Catalogue.str(network, "channelId"));
                attributes.addProperty("timezone", "UTC");
                attributes.addProperty("authorized", false);
                JsonObject r = new JsonObject();
                r.addProperty("type", "stations");
                r.addProperty("id", Catalogue.str(network, "channelId"));
                r.add("attributes", attributes);
                data.add(r);
            }
            return json(200, document);
        }
        return json(404, error("No content endpoint " + segments));
    }

    // Identity service under /idm: device codes, token polling, activation, sign-in, session, profile
    private MockResponse identity(String method, List<String> segments, HttpUrl url, RecordedRequest request, String body) {
        String path = "/" + String.join("/", segments.subList(1, segments.size()));
        if (path.endsWith("/device/code")) {
            String deviceCode = UUID.randomUUID().toString();
            String userCode = newCode(6);
            deviceUserCodes.put(deviceCode, userCode);
            JsonObject o = new JsonObject();
            o.addProperty("device_code", deviceCode);
            o.addProperty("user_code", userCode);
            o.addProperty("verification_url", url() + "/idm/activate");
            o.addProperty("interval", 5);
            o.addProperty("expires_in", 600);
            return json(200, o);
        }
        if (path.endsWith("/access_token")) {
            String code = form(body).get("code");
            if (code == null || !deviceUserCodes.containsKey(code)) return json(400, error("invalid_grant"));
            String account = activations.get(code);
            if (account == null) return json(400, error("authorization_pending"));
            String token = UUID.randomUUID().toString();
            sessions.put(token, account);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("refresh_token", UUID.randomUUID().toString());
            o.addProperty("id_token", token);
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", 3600);
            return json(200, o);
        }
        if (path.equals("/activate")) {
            Map<String, String> params = form(url.encodedQuery());
            params.putAll(form(body));
            String email = params.get("email");
            if (email != null && !accounts.containsKey(email.toLowerCase(Locale.US))) return json(403, error("Unknown account " + email));
            String userCode = params.get("user_code");
            if (userCode == null || !activate(userCode, email)) return json(404, error("Unknown code " + userCode));
            JsonObject o = new JsonObject();
            o.addProperty("activated", true);
            return json(200, o);
        }
        if (path.equals("/api/v3/profile/email/session")) {
            String email = String.valueOf(request.getHeader("X-IDM-Username")).toLowerCase(Locale.US);
            String password = request.getHeader("X-IDM-Password");
            if (password == null || !password.equals(accounts.get(email))) {
                JsonObject refused = result(401, "Unknown account or wrong password");
                refused.addProperty("error", "invalid_credentials");
                return json(401, refused);
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, email);
            JsonObject o = result(200, null);
            o.addProperty("tokenId", token);
            return json(200, o);
        }
        if (path.equals("/api/v3/profile/email/register")) {
            JsonObject r = parseObject(body);
            String email = Catalogue.str(r, "mail");
            String password = Catalogue.str(r, "password");
            if (email == null || password == null) return json(400, result(400, "mail and password are required"));
            if (accounts.putIfAbsent(email.toLowerCase(Locale.US), password) != null) return json(409, result(409, "Account exists"));
            JsonObject o = result(200, null);
            o.add("profile", profile(email.toLowerCase(Locale.US)));
            return json(200, o);
        }
        String token = bearer(request);
        String account = token == null ? null : sessions.get(token);
        if (path.equals("/api/v3/profile") || path.startsWith("/endpoint/device/validate")) {
            if (account == null) return json(401, result(401, "No session"));
            if (path.startsWith("/endpoint")) return json(200, profile(account));
            JsonObject o = result(200, null);
            o.add("profile", profile(account));
            return json(200, o);
        }
        if (path.equals("/api/v3/session/validate") || path.endsWith("/tokeninfo")) {
            JsonObject o = result(account == null ? 401 : 200, null);
            o.addProperty("valid", account != null);
            o.addProperty("expires_in", account == null ? 0 : 3600);
            return json(account == null ? 401 : 200, o);
        }
        if (path.endsWith("/token/revoke") || path.startsWith("/json/realms/root/sessions")) {
            String revoked = form(body).get("token") != null ? form(body).get("token") : url.queryParameter("tokenId");
            if (revoked != null) sessions.remove(revoked);
            return json(200, new JsonObject());
        }
        if (path.startsWith("/endpoint/facebook/validate")) return json(401, result(401, "No such account"));
        return json(404, error("No identity endpoint " + path));
    }

    private static JsonObject profile(String email) {
        JsonObject o = new JsonObject();
        o.addProperty("mail", email);
        o.addProperty("_id", Catalogue.hash(email, 24));
        o.addProperty("userName", email);
        return o;
    }

    // /mvpd/localized-mvpd/entitlements/?brand&platform&zip, /mvpd/dpmi
    private MockResponse providers(List<String> segments, HttpUrl url) throws IOException {
        JsonObject all = readJson("providers.json");
        String zip = url.queryParameter("zip");
        JsonArray list = new JsonArray();
        for (JsonElement e : all.getAsJsonArray("mvpdWhitelist")) {
            JsonObject provider = e.getAsJsonObject().deepCopy();
            JsonArray zips = (JsonArray) provider.remove("zips");
            boolean personalized = segments.contains("entitlements");
            if (!personalized || zips == null || zips.size() == 0 || (zip != null && zips.contains(new com.google.gson.JsonPrimitive(zip)))) {
                provider.addProperty("apppickerImage", url() + "/images/providers/" + Catalogue.str(provider, "mvpd") + ".png");
                list.add(provider);
            }
        }
        JsonObject o = new JsonObject();
        o.add("mvpdWhitelist", list);
        return json(200, o);
    }

    // /playback/metadata/{live|vod|channelId}/{channelId or guid}, /playback/vod/{guid or channelId},
    // /playback/authorize, /playback/validate, /playback/access/{guid or live asset id} (the player's manifest:
    // stream and ad pods; a locked video is not entitled)
    private MockResponse playback(List<String> segments, HttpUrl url) {
        String what = segments.size() > 1 ? segments.get(1) : "";
        if (what.equals("authorize") || what.equals("validate")) {
            JsonObject o = new JsonObject();
            o.addProperty("authorized", false);
            o.addProperty("error", "not_authorized");
            o.addProperty("resource", url.queryParameter("resource"));
            return json(403, o);
        }
        String id = segments.get(segments.size() - 1);
        JsonObject asset = new JsonObject();
        boolean locked;
        String timeAsked = url.queryParameter("time");
        // A live programme's asset id is its channel's id and its start, e.g. cylara-one-live-1797120000000
        int dash = id.lastIndexOf('-');
        if (catalogue.networkByChannel(id) == null && dash > 0 && catalogue.networkByChannel(id.substring(0, dash)) != null) {
            timeAsked = id.substring(dash + 1);
            id = id.substring(0, dash);
        }
        long time = timeAsked != null ? Long.parseLong(timeAsked) : System.currentTimeMillis();
        JsonObject network = catalogue.networkByChannel(id);
        JsonObject entry = catalogue.video(id);
        if (network != null) {
            JsonObject at = catalogue.programAt(Catalogue.str(network, "machineName"), time);
            JsonObject info = at == null ? new JsonObject() : catalogue.programInfo(at.getAsJsonObject("program"));
            asset.addProperty("assetId", id + (at == null ? "" : "-" + at.get("start").getAsLong()));
            asset.addProperty("title", Catalogue.str(info, "title"));
            asset.addProperty("tvRating", Catalogue.str(info, "rating"));
            asset.addProperty("longDescription", Catalogue.str(info, "description"));
            asset.addProperty("episodeTitle", Catalogue.str(info, "episodeTitle"));
            asset.addProperty("genres", Catalogue.str(info, "genre"));
            if (at != null) {
                asset.addProperty("tsStart", String.valueOf(at.get("start").getAsLong() / 1000));
                asset.addProperty("tsEnd", String.valueOf(at.get("end").getAsLong() / 1000));
            }
            locked = catalogue.isLocked(network);
        } else if (entry != null) {
            JsonObject v = entry.getAsJsonObject("video");
            JsonObject show = entry.getAsJsonObject("show");
            asset.addProperty("assetId", Catalogue.str(v, "guid"));
            asset.addProperty("title", show != null ? Catalogue.str(show, "title") : Catalogue.str(v, "title"));
            asset.addProperty("episodeTitle", Catalogue.str(v, "title"));
            asset.addProperty("tvRating", Catalogue.str(show != null ? show : v, "rating"));
            asset.addProperty("longDescription", Catalogue.str(v, "description"));
            asset.addProperty("genres", Catalogue.str(show != null ? show : v, "genre"));
            if (entry.has("season")) {
                asset.addProperty("seasonNumber", entry.getAsJsonObject("season").get("number").getAsString());
                asset.addProperty("episodeNumber", v.get("number").getAsString());
            }
            locked = catalogue.isLocked(v);
        } else {
            return json(404, error("No program " + id));
        }
        asset.addProperty("externalAdId", "");
        asset.addProperty("authenticated", locked);
        asset.addProperty("locked", locked);
        asset.entrySet().removeIf(e -> e.getValue().isJsonNull());
        JsonObject o = new JsonObject();
        if (what.equals("access")) {
            o.addProperty("entitled", !locked);
            if (locked) {
                // no service code: the player reads a refusal without one by its words, as not authorized
                o.addProperty("code", "");
                o.addProperty("description", "You need a TV provider sign-in to watch " + Catalogue.str(asset, "title") + ".");
                return json(200, o);
            }
            o.addProperty("manifestPath", url() + "/streams/" + id + ".m3u8");
            JsonObject ads = new JsonObject();
            ads.add("pods", new JsonArray());
            // The ad site section: the network of the channel, the show or the movie
            ads.addProperty("siteSectionId", network != null ? Catalogue.str(network, "machineName")
                    : Catalogue.str(entry.has("show") ? entry.getAsJsonObject("show") : entry.getAsJsonObject("video"), "network"));
            ads.addProperty("endTime", entry != null ? entry.getAsJsonObject("video").get("duration").getAsLong() : 0);
            o.addProperty("adBeaconsData", ads.toString());
            return json(200, o);
        }
        o.add("assetInfo", asset);
        if (what.equals("metadata")) {
            // The asker's entitlement here: where it asks from (its zip, else its position, else
            // its address on this loopback host) and the channel's station; a locked one is restricted
            o.addProperty("restricted", locked);
            JsonObject where = new JsonObject();
            String zip = url.queryParameter("geoZip") != null ? url.queryParameter("geoZip") : url.queryParameter("zip");
            boolean position = url.queryParameter("geoLat") != null || url.queryParameter("location") != null;
            where.addProperty("geoLookupType", zip != null ? "zip" : position ? "latlong" : "ip");
            where.addProperty("geoZip", zip != null ? zip : "");
            where.addProperty("ip", "127.0.0.1");
            where.addProperty("countryCode", "US");
            where.addProperty("mvpdid", url.queryParameter("mvpd") != null ? url.queryParameter("mvpd") : "");
            where.addProperty("serviceZip", url.queryParameter("serviceZip") != null ? url.queryParameter("serviceZip") : "");
            o.add("requestInfo", where);
            JsonObject station = new JsonObject();
            station.addProperty("channel", network != null ? Catalogue.str(network, "callSign") : "");
            station.addProperty("streamingRights", !locked);
            o.add("localizedChannelInfo", station);
            if (locked) {
                JsonObject reason = new JsonObject();
                reason.addProperty("code", "403");
                reason.addProperty("description", "not_authorized");
                reason.addProperty("dev", "a TV provider sign-in is needed");
                o.add("restrictionDetails", reason);
            }
        }
        o.addProperty("guid", Catalogue.str(asset, "assetId"));
        o.addProperty("title", Catalogue.str(asset, "title"));
        o.addProperty("rating", Catalogue.str(asset, "tvRating"));
        if (!locked) o.addProperty("streamUrl", url() + "/streams/" + id + ".m3u8");
        return json(200, o);
    }

    // /streams/{id}.m3u8 (unlocked content only) and its segments /streams/{id}/{n}.ts (all alike)
    private MockResponse stream(List<String> segments) {
        String last = segments.get(segments.size() - 1);
        String id = segments.size() == 3 ? segments.get(1) : last.replace(".m3u8", "");
        JsonObject network = catalogue.networkByChannel(id);
        JsonObject entry = catalogue.video(id);
        if (network == null && entry == null) return json(404, error("No stream " + id));
        if (catalogue.isLocked(network != null ? network : entry.getAsJsonObject("video"))) return json(403, error("not_authorized"));
        if (last.endsWith(".m3u8")) {
            // A video: one segment of fifteen seconds (time to pause it). Live: no end, the six
            // two-second segments before now, a window that moves on with the clock
            String seconds = network == null ? "15" : "2";
            long sequence = network == null ? 0 : System.currentTimeMillis() / 2000 - 6;
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:" + sequence + "\n");
            for (long n = sequence; n < (network == null ? 1 : sequence + 6); n++) playlist.append("#EXTINF:").append(seconds).append(".0,\n").append(id).append('/').append(n).append(".ts\n");
            if (network == null) playlist.append("#EXT-X-ENDLIST\n");
            return new MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist.toString());
        }
        // The segment's tables: one program whose one stream is timed metadata (ID3), so a player
        // finds its tracks without decoding audio or video.
        Buffer segment = new Buffer()
                .write(tsPacket(0x0000, section(0x00, new byte[]{0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xE1, 0x00})))
                .write(tsPacket(0x0100, section(0x02, new byte[]{0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00,
                        0x15, (byte) 0xE1, 0x01, (byte) 0xF0, 0x00})));
        if (network != null) {
            // A live segment also carries its time: an empty ID3 tag stamped with the segment's
            // start (segment n starts at 2n s), so a player can place the segments that follow
            long pts = Long.parseLong(last.replace(".ts", "")) * 2 * 90000 & 0x1FFFFFFFFL;
            byte[] pes = {0x00, 0x00, 0x01, (byte) 0xBD, 0x00, 0x12, (byte) 0x84, (byte) 0x80, 0x05,
                    (byte) (0x21 | (pts >> 29) & 0x0E), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xFE), (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xFE),
                    'I', 'D', '3', 0x04, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            byte[] packet = tsPacket(0x0101, new byte[0]);
            // adaptation field stuffing before the PES, so that the PES ends the packet
            packet[3] = 0x30;
            packet[4] = (byte) (188 - 5 - pes.length);
            packet[5] = 0x00;
            System.arraycopy(pes, 0, packet, 188 - pes.length, pes.length);
            segment.write(packet);
        }
        return new MockResponse().setHeader("Content-Type", "video/mp2t").setBody(segment);
    }

    // A PSI section (table id, its body after the length, CRC-32/MPEG-2) behind a pointer field.
    private static byte[] section(int tableId, byte[] body) {
        int length = body.length + 4;
        byte[] s = new byte[4 + body.length + 4];
        s[1] = (byte) tableId;
        s[2] = (byte) (0xB0 | (length >> 8));
        s[3] = (byte) length;
        System.arraycopy(body, 0, s, 4, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < 4 + body.length; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) s[4 + body.length + i] = (byte) (crc >>> (24 - 8 * i));
        return s;
    }

    private static byte[] tsPacket(int pid, byte[] payload) {
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = (byte) pid;
        packet[3] = 0x10;
        System.arraycopy(payload, 0, packet, 4, payload.length);
        return packet;
    }

    // The video SDK's API: /jalvilix/time, POST /jalvilix/video/{id or "xurl"}?anvack&anvtrid&rtyp=fp|plan
    // (body: the SDK's payload), /jalvilix/feed/{show}, /jalvilix/vast, /jalvilix/media/{id}.wav,
    // /jalvilix/track/{event}. Errors are answered 200 with the SDK's {"exception": {...}} shape.
    private MockResponse jalvilix(List<String> segments, HttpUrl url, String body) {
        String what = segments.size() > 1 ? segments.get(1) : "";
        String id = segments.size() > 2 ? segments.get(2) : "";
        if (what.equals("time")) {
            JsonObject o = new JsonObject();
            o.addProperty("server_time", String.valueOf(System.currentTimeMillis() / 1000));
            return json(200, o);
        }
        if (what.equals("feed")) {
            JsonObject show = catalogue.show(id);
            if (show == null) return json(404, error("No feed " + id));
            JsonArray items = new JsonArray();
            for (JsonObject entry : catalogue.episodes(show)) {
                JsonObject v = entry.getAsJsonObject("video");
                JsonObject item = new JsonObject();
                item.addProperty("mcp_id", Catalogue.str(v, "guid"));
                item.addProperty("def_title", Catalogue.str(v, "title"));
                item.addProperty("duration", v.get("duration").getAsInt());
                item.addProperty("locked", catalogue.isLocked(v));
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", Catalogue.str(show, "title"));
            o.add("items", items);
            return json(200, o);
        }
        if (what.equals("vast")) {
            String ad = "<VAST version=\"3.0\"><Ad id=\"promo\"><InLine><AdTitle>Cylara promo</AdTitle>"
                    + "<Impression><![CDATA[" + url() + "/jalvilix/track/impression]]></Impression><Creatives><Creative><Linear>"
                    + "<Duration>00:00:02</Duration><TrackingEvents><Tracking event=\"start\"><![CDATA[" + url() + "/jalvilix/track/start]]></Tracking>"
                    + "<Tracking event=\"complete\"><![CDATA[" + url() + "/jalvilix/track/complete]]></Tracking></TrackingEvents>"
                    + "<VideoClicks><ClickThrough><![CDATA[" + url() + "/jalvilix/track/clickthrough]]></ClickThrough></VideoClicks>"
                    + "<MediaFiles><MediaFile type=\"video/mp4\" delivery=\"progressive\"><![CDATA[" + url() + "/jalvilix/media/promo.wav]]></MediaFile></MediaFiles>"
                    + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
            return new MockResponse().setHeader("Content-Type", "application/xml").setBody(ad);
        }
        if (what.equals("track")) return new MockResponse().setResponseCode(204);
        if (what.equals("media")) {
            String guid = id.replace(".wav", "");
            JsonObject entry = catalogue.video(guid);
            if (!guid.equals("promo") && entry == null) return json(404, error("No media " + id));
            if (!guid.equals("promo") && catalogue.isLocked(entry.getAsJsonObject("video"))) return json(403, error("not_authorized"));
            return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(tone(guid.equals("promo") ? 2 : 3)));
        }
        if (!what.equals("video")) return json(404, error("No video SDK endpoint " + segments));
        JsonObject o = new JsonObject();
        if ("plan".equals(url.queryParameter("rtyp"))) {
            // a direct URL: the body's content names it, its format and its type
            JsonObject content = parseObject(body).getAsJsonObject("content");
            if (content == null || Catalogue.str(content, "xurl") == null) return json(200, exception(400, "No xurl in the request"));
            JsonObject published = new JsonObject();
            published.addProperty("format", "hls".equalsIgnoreCase(Catalogue.str(content, "video_format")) ? "m3u8" : "mp4");
            published.addProperty("embed_url", Catalogue.str(content, "xurl"));
            o.addProperty("video_type", Integer.parseInt(Catalogue.str(content, "video_type")));
            JsonArray urls = new JsonArray();
            urls.add(published);
            o.add("published_urls", urls);
            return json(200, o);
        }
        JsonObject entry = catalogue.video(id);
        JsonObject network = catalogue.networkByChannel(id);
        if (entry == null && network == null) return json(200, exception(404, "Video " + id + " is not available"));
        JsonObject item = network != null ? network : entry.getAsJsonObject("video");
        if (catalogue.isLocked(item)) return json(200, exception(802, "You need a TV provider sign-in to watch " + Catalogue.str(item, "title") + "."));
        JsonObject published = new JsonObject();
        published.addProperty("format", network != null ? "m3u8" : "mp4");
        published.addProperty("embed_url", network != null ? url() + "/streams/" + id + ".m3u8" : url() + "/jalvilix/media/" + id + ".wav");
        JsonArray urls = new JsonArray();
        urls.add(published);
        o.addProperty("video_type", network != null ? 2 : 0);
        o.addProperty("upload_id", id);
        o.addProperty("def_title", Catalogue.str(item, "title"));
        o.addProperty("owner_id", network != null ? Catalogue.str(network, "machineName") : Catalogue.str(entry.has("show") ? entry.getAsJsonObject("show") : item, "network"));
        o.add("published_urls", urls);
        if (network == null) {
            // a VAST preroll before on-demand videos
            JsonObject clientSide = new JsonObject();
            clientSide.addProperty("adTagUrl", url() + "/jalvilix/vast?video=" + id);
            JsonObject dfp = new JsonObject();
            dfp.add("clientSide", clientSide);
            JsonObject plugins = new JsonObject();
            plugins.add("dfp", dfp);
            o.add("plugins", plugins);
        }
        return json(200, o);
    }

    private static JsonObject exception(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("desc", message);
        e.addProperty("user_msg", message);
        JsonObject o = new JsonObject();
        o.add("exception", e);
        return o;
    }

    /** A mono 8 kHz 16-bit WAV of a 440 Hz tone, the stand-in for every SDK video and ad. */
    private static byte[] tone(int seconds) {
        int samples = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / 8000) * 8000));
        return b.array();
    }
}
