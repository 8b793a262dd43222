/* Stand-in for the app's web API host, which can't be had here: a small HTTP server on loopback that
 * answers the API's calls from data.json beside it (with what devices played before), remembers what each device plays, and serves
 * the files under files/ (images, song tracks, the live stream) and a store page with the version (404 when it has none). */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valsaren.retrofit.RestClass;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiStubServer {
    private final File folder;
    private final JsonObject data;
    private final Map<String, List<String>> playedByDevice = new HashMap<>();
    private final HttpServer server;
    public volatile String storeVersion;

    /** Starts the server on a free loopback port, with its data and files from folder (stubs/apistub). */
    public ApiStubServer(File folder) throws IOException {
        this.folder = folder;
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(folder, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        storeVersion = data.get("store_version").getAsString();
        for (Map.Entry<String, JsonElement> device : data.getAsJsonObject("recently_played").entrySet()) {
            for (JsonElement id : device.getValue().getAsJsonArray()) {
                playedFor(device.getKey()).add(id.getAsString());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", exchange -> reply(exchange, 200, "application/json", api(exchange).toString().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/files/", this::file);
        server.createContext("/store", exchange -> reply(exchange, storeVersion == null ? 404 : 200, "text/html", ("<html><body><div><span>Current Version</span><span>"
                + storeVersion + "</span></div></body></html>").getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's address settings at this server and rebuilds the API client. */
    public void pointSettingsHere() {
        RestClass.baseURL = url() + "api/";
        RestClass.categoriesURL = url() + "files/";
        RestClass.languageURL = url() + "files/";
        RestClass.songsTracksURL = url() + "files/";
        RestClass.liveStreamURL = url() + "files/stream.wav";
        RestClass.storeURL = url() + "store";
        RestClass.getClient();
    }

    private JsonObject api(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject answer = new JsonObject();
        switch (call) {
            case "home_screen_list": {
                answer.addProperty("status", 1);
                answer.add("category_list", data.get("categories"));
                answer.add("language_list", data.get("languages"));
                JsonArray played = new JsonArray();
                for (String id : playedFor(text(body, "device_id"))) {
                    played.add(song(id));
                }
                answer.add("recently_played", played);
                return answer;
            }
            case "recently_played": {
                String id = text(body, "song_id");
                if (song(id) == null) {
                    answer.addProperty("STATUS", 0);
                    answer.addProperty("MESSAGE", "Unknown song " + id);
                } else {
                    List<String> played = playedFor(text(body, "device_id"));
                    played.remove(id);
                    played.add(0, id);
                    answer.addProperty("STATUS", 1);
                    answer.addProperty("MESSAGE", "Song " + id + " recorded as recently played");
                }
                return answer;
            }
            case "search_song": {
                String name = text(body, "songname").toLowerCase(Locale.ROOT);
                answer.addProperty("status", 1);
                answer.add("song_list", songsWhere(song -> song.get("song_name").getAsString().toLowerCase(Locale.ROOT).contains(name)));
                return answer;
            }
            case "songs/get_songs_by_category":
                return songsOf(body, "category_id", "categories");
            case "songs/get_songs_by_language":
                return songsOf(body, "language_id", "languages");
            default:
                answer.addProperty("status", 0);
                answer.addProperty("message", "Unknown call " + call);
                return answer;
        }
    }

    /** The songs of the category or language that key names, or status 0 for an id the data doesn't hold. */
    private JsonObject songsOf(JsonObject body, String key, String group) {
        String id = text(body, key);
        JsonObject answer = new JsonObject();
        for (JsonElement entry : data.getAsJsonArray(group)) {
            if (entry.getAsJsonObject().get("id").getAsString().equals(id)) {
                answer.addProperty("status", 1);
                answer.add("data", songsWhere(song -> song.get(key).getAsString().equals(id)));
                return answer;
            }
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "No " + key + " " + id);
        return answer;
    }

    private interface SongFilter {
        boolean keep(JsonObject song);
    }

    private JsonArray songsWhere(SongFilter filter) {
        JsonArray songs = new JsonArray();
        for (JsonElement song : data.getAsJsonArray("songs")) {
            if (filter.keep(song.getAsJsonObject())) {
                songs.add(song);
            }
        }
        return songs;
    }

    private JsonObject song(String id) {
        for (JsonElement song : data.getAsJsonArray("songs")) {
            if (song.getAsJsonObject().get("id").getAsString().equals(id)) {
                return song.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized List<String> playedFor(String deviceId) {
        List<String> played = playedByDevice.get(deviceId);
        if (played == null) {
            played = new ArrayList<>();
            playedByDevice.put(deviceId, played);
        }
        return played;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) ? body.get(key).getAsString() : "";
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(new File(folder, "files"), new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".png")) {
                reply(exchange, 200, "image/png", bytes);
            } else {
                stream(exchange, bytes);
            }
        }
    }

    /** Sends a WAV file at the pace it plays, a tenth of a second at a time, as a streaming host does. */
    private static void stream(HttpExchange exchange, byte[] wav) throws IOException {
        int bytesPerTenth = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() / 10;
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int sent = 0; sent < wav.length; sent += bytesPerTenth) {
                out.write(wav, sent, Math.min(bytesPerTenth, wav.length - sent));
                out.flush();
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
