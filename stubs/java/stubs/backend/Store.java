package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in backend, part 1: the in-memory state of the stand-in server (see BackendServer).
 * Tables of JSON objects keyed by a numeric id, relations (who liked, follows, joined what), the
 * uploaded media, sessions and one-time codes. A fresh store holds only the community read from
 * community.json beside this file.
 */
final class Store {
    static final Gson GSON = new Gson();

    final Map<String, LinkedHashMap<Integer, JsonObject>> tables = new HashMap<>();
    final Map<String, LinkedHashSet<String>> relations = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();
    final Map<String, String> mediaTypes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final JsonObject community;
    private int nextId = 1;

    Store() {
        community = loadCommunity();
        // The community's catalogues (offers, rewards, meeting rooms) become ordinary tables so
        // claims and bookings refer to them by id like to anything a user made.
        for (String table : new String[]{"offers", "rewards", "meeting_rooms"}) {
            if (community.has(table)) {
                for (JsonElement e : community.getAsJsonArray(table)) {
                    add(table, e.getAsJsonObject().deepCopy(), null);
                }
            }
        }
    }

    static JsonObject loadCommunity() {
        try (InputStream in = Store.class.getResourceAsStream("community.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception ignored) {
        }
        String dir = System.getProperty("backend.data", "stubs/java/stubs/backend");
        Path path = Paths.get(dir, "community.json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("community data not found: " + path.toAbsolutePath(), e);
        }
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    LinkedHashMap<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject add(String table, JsonObject object, String userId) {
        int id = nextId++;
        object.addProperty("id", id);
        if (!object.has("timestamp")) {
            object.addProperty("timestamp", now());
        }
        object.addProperty("created", object.get("timestamp").getAsString());
        if (userId != null) {
            object.addProperty("created_by_id", userId);
        }
        table(table).put(id, object);
        return object;
    }

    JsonObject get(String table, String id) {
        if (id == null) {
            return null;
        }
        try {
            JsonObject o = table(table).get(Integer.parseInt(id.trim()));
            return o == null || o.has("deleted") ? null : o;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Live objects of a table, newest first. */
    List<JsonObject> all(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table(table).values()) {
            if (!o.has("deleted")) {
                list.add(o);
            }
        }
        Collections.reverse(list);
        return list;
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : all(table)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    Set<String> rel(String kind, Object target) {
        return relations.computeIfAbsent(kind + "|" + target, k -> new LinkedHashSet<>());
    }

    boolean has(String kind, Object target, String user) {
        return user != null && rel(kind, target).contains(user);
    }

    void set(String kind, Object target, String user, boolean on) {
        if (on) {
            rel(kind, target).add(user);
        } else {
            rel(kind, target).remove(user);
        }
    }

    /** The targets that a user holds a relation of this kind to, e.g. whom a user follows. */
    List<String> targetsOf(String kind, String user) {
        List<String> list = new ArrayList<>();
        String prefix = kind + "|";
        for (Map.Entry<String, LinkedHashSet<String>> e : relations.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().contains(user)) {
                list.add(e.getKey().substring(prefix.length()));
            }
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    /** A form value as JSON: numbers and booleans typed, so the app's models read them. */
    static JsonElement value(String v) {
        if (v.equals("true") || v.equals("false")) {
            return new JsonPrimitive(Boolean.parseBoolean(v));
        }
        if (v.matches("-?\\d{1,9}")) {
            return new JsonPrimitive(Integer.parseInt(v));
        }
        if (v.matches("-?\\d+\\.\\d+")) {
            return new JsonPrimitive(Double.parseDouble(v));
        }
        return new JsonPrimitive(v);
    }
}
