// Stand-in for TMDB's web API, which can't be reached here: a small HTTP server on 127.0.0.1
// that computes each answer from the data file tmdb-data.json.
package tmdb;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class TmdbServer {
    private static final int PAGE_SIZE = 20;
    private static final String ERR_KEY =
            "{\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\",\"success\":false}";
    private static final String ERR_NOT_FOUND =
            "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\",\"success\":false}";

    private final HttpServer server;
    private final ExecutorService executor;
    private final LocalDate today;
    private final List<JsonObject> movies = new ArrayList<>();
    private final List<JsonObject> shows = new ArrayList<>();
    private final Map<Integer, JsonObject> movieById = new HashMap<>();
    private final Map<Integer, JsonObject> showById = new HashMap<>();
    private final Map<Integer, String> genreNames = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private TmdbServer(JsonObject data, int port) throws IOException {
        // The date comes from the data file, so release and air-date filters give the same answers
        // on every run, unlike TMDB, which works from the current date.
        today = LocalDate.parse(data.get("today").getAsString());
        for (JsonElement g : data.getAsJsonArray("genres")) {
            JsonObject o = g.getAsJsonObject();
            genreNames.put(o.get("id").getAsInt(), o.get("name").getAsString());
        }
        for (JsonElement m : data.getAsJsonArray("movies")) {
            JsonObject o = m.getAsJsonObject();
            movies.add(o);
            movieById.put(o.get("id").getAsInt(), o);
        }
        for (JsonElement s : data.getAsJsonArray("shows")) {
            JsonObject o = s.getAsJsonObject();
            shows.add(o);
            showById.put(o.get("id").getAsInt(), o);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tmdb-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    public static TmdbServer start(int port) {
        try {
            TmdbServer s = new TmdbServer(loadData(), port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start TMDB stand-in: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        TmdbServer s = start(port);
        System.out.println("TMDB stand-in listening on http://127.0.0.1:" + s.port() + "/3/");
    }

    private static JsonObject loadData() throws IOException {
        String file = System.getProperty("tmdb.data");
        if (file != null && !file.isEmpty()) {
            try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        InputStream in = TmdbServer.class.getResourceAsStream("/tmdb/tmdb-data.json");
        if (in == null) throw new IOException("data file /tmdb/tmdb-data.json not on class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            // Only api_key, query and page are ever read; a language parameter is ignored here,
            // while TMDB uses it to localize titles and overviews.
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            String key = q.get("api_key");
            // Any non-empty api_key passes this check, whereas TMDB rejects keys it has not
            // issued. TMDB also accepts a bearer token in the Authorization header, which this
            // stub never looks at.
            if (key == null || key.isEmpty()) {
                status = 401;
                body = ERR_KEY;
            } else {
                JsonObject answer = "GET".equals(ex.getRequestMethod())
                        ? route(ex.getRequestURI().getPath(), q) : null;
                if (answer == null) {
                    status = 404;
                    body = ERR_NOT_FOUND;
                } else {
                    body = gson.toJson(answer);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            body = "{\"status_code\":11,\"status_message\":\"Internal error: " + e.getClass().getSimpleName()
                    + "\",\"success\":false}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Returns the answer for a path, or null when the path or id is unknown. */
    private JsonObject route(String path, Map<String, String> q) {
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String[] p = path.split("/");
        // p[0] is "" (leading slash), p[1] must be "3"
        if (p.length < 4 || !p[1].equals("3")) return null;
        // A missing, unparseable or too-small page quietly becomes page 1 (for example, "0" or
        // "abc" both give 1), and any larger number gives an empty results array. TMDB instead
        // answers with an error for pages outside 1 to 500.
        int page = parsePage(q.get("page"));
        String kind = p[2];
        if (p.length == 4) {
            switch (kind + "/" + p[3]) {
                case "movie/popular":
                    return pageOf(movieItems(sorted(movies, byDesc("popularity"))), page);
                case "movie/top_rated":
                    return pageOf(movieItems(sorted(movies, byDesc("vote_average"))), page);
                case "movie/now_playing": {
                    // Every movie released on or before today counts here, newest first, and the
                    // answer has no dates object; TMDB limits now_playing to a recent release
                    // window and includes its minimum and maximum dates.
                    List<JsonObject> l = filter(movies, m -> !date(m, "release_date").isAfter(today));
                    l.sort(Comparator.comparing((JsonObject m) -> date(m, "release_date")).reversed());
                    return pageOf(movieItems(l), page);
                }
                case "movie/upcoming": {
                    List<JsonObject> l = filter(movies, m -> date(m, "release_date").isAfter(today));
                    l.sort(Comparator.comparing((JsonObject m) -> date(m, "release_date")));
                    return pageOf(movieItems(l), page);
                }
                case "tv/popular":
                    return pageOf(showItems(sorted(shows, byDesc("popularity"))), page);
                case "tv/top_rated":
                    return pageOf(showItems(sorted(shows, byDesc("vote_average"))), page);
                case "tv/airing_today":
                    return pageOf(showItems(sorted(filter(shows, s -> nextAirWithin(s, 0)), byDesc("popularity"))), page);
                case "tv/on_the_air":
                    return pageOf(showItems(sorted(filter(shows, s -> nextAirWithin(s, 7)), byDesc("popularity"))), page);
                case "search/movie":
                    return pageOf(movieItems(search(movies, "title", q.get("query"))), page);
                case "search/tv":
                    return pageOf(showItems(search(shows, "name", q.get("query"))), page);
                default:
                    break;
            }
            // Only shows have a details path here, so /3/movie/{id} gives 404 in this stub, unlike
            // TMDB, which returns that movie's details.
            if (kind.equals("tv")) {
                JsonObject show = showById.get(parseId(p[3]));
                return show == null ? null : showDetails(show);
            }
            return null;
        }
        if (p.length != 5) return null;
        Integer id = parseId(p[3]);
        String sub = p[4];
        if (kind.equals("movie")) {
            JsonObject movie = movieById.get(id);
            if (movie == null) return null;
            switch (sub) {
                case "similar": return pageOf(movieItems(similar(movie)), page);
                case "credits": return credits(movie);
                case "reviews": {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    JsonObject paged = pageOf(arrayList(movie.getAsJsonArray("reviews")), page);
                    for (Map.Entry<String, JsonElement> e : paged.entrySet()) o.add(e.getKey(), e.getValue());
                    return o;
                }
                default: return null;
            }
        }
        if (kind.equals("tv")) {
            JsonObject show = showById.get(id);
            if (show == null) return null;
            switch (sub) {
                case "credits": return credits(show);
                case "images": {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    JsonArray backdrops = new JsonArray();
                    for (JsonElement b : arrayOrEmpty(show, "backdrops")) {
                        JsonObject bo = new JsonObject();
                        bo.add("file_path", b);
                        backdrops.add(bo);
                    }
                    o.add("backdrops", backdrops);
                    return o;
                }
                default: return null;
            }
        }
        return null;
    }

    // ---- answers ----

    private static JsonObject pageOf(List<JsonObject> all, int page) {
        int total = all.size();
        int totalPages = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray results = new JsonArray();
        long from = (long) (page - 1) * PAGE_SIZE;
        for (long i = from; i < Math.min(total, from + PAGE_SIZE); i++) results.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("total_pages", totalPages);
        o.addProperty("total_results", total);
        o.add("results", results);
        return o;
    }

    private static List<JsonObject> movieItems(List<JsonObject> list) {
        return list.stream().map(m -> pick(m, "id", "title", "poster_path", "release_date",
                "vote_average", "genre_ids", "popularity")).collect(Collectors.toList());
    }

    private static List<JsonObject> showItems(List<JsonObject> list) {
        return list.stream().map(s -> pick(s, "id", "name", "poster_path", "first_air_date",
                "vote_average", "genre_ids", "popularity")).collect(Collectors.toList());
    }

    private JsonObject showDetails(JsonObject s) {
        JsonObject o = pick(s, "id", "name", "overview", "poster_path", "first_air_date", "last_air_date",
                "number_of_episodes", "number_of_seasons", "type", "status", "vote_average", "popularity");
        JsonArray genres = new JsonArray();
        for (JsonElement g : arrayOrEmpty(s, "genre_ids")) {
            JsonObject go = new JsonObject();
            go.addProperty("id", g.getAsInt());
            go.addProperty("name", genreNames.getOrDefault(g.getAsInt(), "Unknown"));
            genres.add(go);
        }
        o.add("genres", genres);
        o.add("created_by", arrayOrEmpty(s, "created_by").deepCopy());
        JsonObject videos = new JsonObject();
        videos.add("results", arrayOrEmpty(s, "videos").deepCopy());
        o.add("videos", videos);
        return o;
    }

    private static JsonObject credits(JsonObject item) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("cast", arrayOrEmpty(item, "cast").deepCopy());
        return o;
    }

    private List<JsonObject> similar(JsonObject movie) {
        Set<Integer> genres = genreSet(movie);
        int id = movie.get("id").getAsInt();
        Map<Integer, Integer> shared = new HashMap<>();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : movies) {
            int mid = m.get("id").getAsInt();
            if (mid == id) continue;
            Set<Integer> g = genreSet(m);
            g.retainAll(genres);
            if (!g.isEmpty()) {
                shared.put(mid, g.size());
                l.add(m);
            }
        }
        l.sort(Comparator.comparing((JsonObject m) -> shared.get(m.get("id").getAsInt())).reversed()
                .thenComparing(byDesc("popularity")));
        return l;
    }

    private static List<JsonObject> search(List<JsonObject> items, String field, String query) {
        if (query == null || query.trim().isEmpty()) return new ArrayList<>();
        String needle = query.trim().toLowerCase(Locale.ROOT);
        return sorted(filter(items, o -> o.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)),
                byDesc("popularity"));
    }

    private boolean nextAirWithin(JsonObject show, int days) {
        JsonElement e = show.get("next_air_date");
        if (e == null || e.isJsonNull()) return false;
        LocalDate d = LocalDate.parse(e.getAsString());
        return !d.isBefore(today) && !d.isAfter(today.plusDays(days));
    }

    // ---- helpers ----

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement v = src.get(k);
            if (v != null) o.add(k, v.deepCopy());
        }
        return o;
    }

    private static JsonArray arrayOrEmpty(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> arrayList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    private static Set<Integer> genreSet(JsonObject o) {
        Set<Integer> s = new HashSet<>();
        for (JsonElement e : arrayOrEmpty(o, "genre_ids")) s.add(e.getAsInt());
        return s;
    }

    private static LocalDate date(JsonObject o, String key) {
        return LocalDate.parse(o.get(key).getAsString());
    }

    private static Comparator<JsonObject> byDesc(String key) {
        return Comparator.comparingDouble((JsonObject o) -> o.get(key).getAsDouble()).reversed();
    }

    private static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> c) {
        List<JsonObject> l = new ArrayList<>(list);
        l.sort(c);
        return l;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    private static int parsePage(String s) {
        try {
            return s == null ? 1 : Math.max(1, Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static Integer parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }
}
