/*
 * Serves the app's API paths over the JDK's built-in HTTP server, with JSON built once in the
 * constructor; port 0 lets the system pick a free port, which is why the image address is read
 * back through getPort after the server is created. Each request has its query decoded into a map,
 * and handle then picks the answer by path: unknown paths, including every image but poster.png,
 * get 404, and a JSONException becomes 500. All requests share the playlist videos map, and delete
 * removes the first matching entry in place, so later playlistVideos answers no longer list it;
 * videosOf and delete are synchronized on the server object.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's API server, which can't be had here: a small HTTP server that answers the
 * app's requests from its own data. Tests start it in-process on a free port (port 0); main starts
 * it on 8089, the port of APIUrlConstant.BASE_URL. The licence-token endpoint stands in for a
 * licence server and always refuses.
 */
public class ApiServer {
    private final HttpServer server;
    private final String images;
    /** The genre list's answer; a test may change it. */
    public final JSONObject genreList;
    private final Map<String, JSONArray> playlistVideos = new HashMap<>();
    private final Map<String, JSONArray> castCrew = new HashMap<>();
    private final JSONArray playlists;

    public ApiServer(int port) throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        images = "http://localhost:" + getPort() + "/images/";
        genreList = new JSONObject()
                .put("genre", new JSONArray().put(named("Drama")).put(named("Comedy")))
                .put("catagory", new JSONArray().put(named("Movies").put("permalink", "movies")).put(named("Series").put("permalink", "series")))
                .put("metadata_keys", new JSONArray().put(new JSONObject().put("key_name", "language")))
                .put("language", new JSONObject().put("display_title", "Language").put("list", new JSONArray().put(named("English")).put(named("Hindi"))))
                .put("sort_by", new JSONArray().put(sort("Most Viewed", "most-viewed", "0")).put(sort("Newest", "newest", "1")).put(sort("A-Z", "a-z", "0")));
        playlists = new JSONArray()
                .put(playlist("1", "Featured", images + "poster.png", "1"))
                .put(playlist("2", "My Videos", "", "2"))
                .put(playlist("3", "Classics", images + "No-Image.png", "2"))
                .put(playlist("4", "Trailers", images + "missing.png", "2"));
        playlistVideos.put("1", new JSONArray().put(video("201", "Opening", "1", "", "", "1", "1", images + "poster.png")));
        playlistVideos.put("2", new JSONArray()
                .put(video("101", "Pilot", "3", "Show", "2", "1", "1", images + "poster.png"))
                .put(video("102", "Feature Film", "1", "", "", "1", "0", ""))
                .put(video("103", "Short", "1", "", "", "0", "1", images + "no-image.png")));
        castCrew.put("the-movie", new JSONArray()
                .put(person("Jane Doe", "Director", images + "poster.png"))
                .put(person("John Roe", "Actor", ""))
                .put(person("Sam Poe", "Writer", images + "no-image.png")));
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        new ApiServer(8089);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                // A pair without "=" gets an empty value, the limit of 2 keeps any further "="
                // inside the value, and a repeated key keeps its last value.
                query.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        try {
            if (path.equals("/images/poster.png")) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("stubs", "apiserver", "poster.png")));
                return;
            }
            JSONObject answer;
            switch (path) {
                case "/genreList":
                    answer = genreList;
                    break;
                case "/adminPlaylists":
                    answer = new JSONObject().put("code", 200).put("playlists", playlists);
                    break;
                case "/playlistVideos":
                    answer = new JSONObject().put("code", 200).put("videos", videosOf(query.get("playlist_id")));
                    break;
                case "/deleteContent":
                    answer = delete(videosOf(query.get("playlist_id")), query.get("movie_stream_id"));
                    break;
                case "/castCrew": {
                    JSONArray people = castCrew.get(query.get("permalink"));
                    answer = new JSONObject().put("code", 200).put("casts", people == null ? new JSONArray() : people);
                    break;
                }
                case "/getOfflineLicenseToken": {
                    // A licence server's stand-in: it refuses every request, with 400 when a header is missing.
                    boolean complete = exchange.getRequestHeaders().containsKey("authToken")
                            && exchange.getRequestHeaders().containsKey("stream_uniq_id") && exchange.getRequestHeaders().containsKey("license_type");
                    answer = new JSONObject().put("code", complete ? 401 : 400).put("msg", "Licence refused").put("offline_license_token", "");
                    break;
                }
                default:
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONArray videosOf(String playlistId) {
        JSONArray videos = playlistVideos.get(playlistId);
        return videos == null ? new JSONArray() : videos;
    }

    private synchronized JSONObject delete(JSONArray videos, String movieStreamId) throws JSONException {
        for (int i = 0; i < videos.length(); i++) {
            if (videos.getJSONObject(i).getString("movie_stream_id").equals(movieStreamId)) {
                videos.remove(i);
                return new JSONObject().put("code", 200).put("msg", "Content removed from the playlist");
            }
        }
        return new JSONObject().put("code", 404).put("msg", "Content not in the playlist");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject named(String name) throws JSONException {
        return new JSONObject().put("name", name);
    }

    private static JSONObject sort(String name, String permalink, String isDefault) throws JSONException {
        return named(name).put("permalink", permalink).put("is_default", isDefault);
    }

    private static JSONObject playlist(String id, String name, String poster, String type) throws JSONException {
        return new JSONObject().put("list_id", id).put("list_name", name).put("poster_playlist", poster).put("type", type);
    }

    private static JSONObject video(String movieStreamId, String title, String contentTypesId, String parentName, String seriesNumber,
                                    String published, String converted, String poster) throws JSONException {
        return new JSONObject().put("movie_stream_id", movieStreamId).put("title", title).put("content_types_id", contentTypesId)
                .put("parent_name", parentName).put("series_number", seriesNumber).put("is_media_published", published)
                .put("is_converted", converted).put("poster_url", poster);
    }

    private static JSONObject person(String name, String role, String image) throws JSONException {
        return named(name).put("role", role).put("image", image);
    }
}
