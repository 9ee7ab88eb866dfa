package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.cookie.Cookie;
import io.netty.handler.codec.http.cookie.ServerCookieDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, part 2: one parsed request to the stand-in server (see BackendServer): the
 * query, form-encoded, multipart and JSON parameters in one map, the uploaded files, and the
 * signed-in user found from the session cookie or the User-Id header.
 */
final class Req {
    final String method;
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileTypes = new LinkedHashMap<>();
    byte[] body = new byte[0];
    String contentType = "";
    String session;
    String headerUser;
    JsonObject user;
    String newSession;

    Req(FullHttpRequest request) {
        method = request.method().name();
        QueryStringDecoder query = new QueryStringDecoder(request.uri());
        path = query.path();
        query.parameters().forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        String cookies = request.headers().get(HttpHeaderNames.COOKIE);
        if (cookies != null && !cookies.isEmpty()) {
            try {
                for (Cookie c : ServerCookieDecoder.LAX.decode(cookies)) {
                    if (c.name().equals("sessionid")) {
                        session = c.value();
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        headerUser = request.headers().get("User-Id");
        contentType = request.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
        body = new byte[request.content().readableBytes()];
        request.content().getBytes(request.content().readerIndex(), body);
        if (request.method().equals(HttpMethod.GET) || body.length == 0) {
            return;
        }
        if (contentType.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded") || contentType.startsWith("multipart/")) {
            HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
            try {
                for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                    if (data instanceof FileUpload) {
                        FileUpload f = (FileUpload) data;
                        files.put(f.getName(), f.get());
                        fileTypes.put(f.getName(), f.getContentType());
                        add(f.getName() + "__filename", f.getFilename());
                    } else if (data instanceof Attribute) {
                        add(data.getName(), ((Attribute) data).getValue());
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            } finally {
                decoder.destroy();
            }
        }
    }

    void add(String key, String value) {
        params.computeIfAbsent(key, x -> new ArrayList<>()).add(value);
    }

    /** The first value, also under the key with "[]"; null when absent. */
    String p(String key) {
        List<String> v = all(key);
        return v.isEmpty() ? null : v.get(0);
    }

    String p(String key, String fallback) {
        String v = p(key);
        return v == null ? fallback : v;
    }

    List<String> all(String key) {
        List<String> v = new ArrayList<>(params.getOrDefault(key, new ArrayList<>()));
        v.addAll(params.getOrDefault(key + "[]", new ArrayList<>()));
        if (v.size() == 1 && v.get(0).startsWith("[")) {
            // A list sent as one JSON array value.
            try {
                List<String> items = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(v.get(0)).getAsJsonArray()) {
                    items.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                }
                return items;
            } catch (RuntimeException ignored) {
            }
        }
        return v;
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(p("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    String uid() {
        return user == null ? null : Store.str(user, "id");
    }
}
