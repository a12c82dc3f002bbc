/*
 * Replacement of the app's API server, in memory: labels, moments with their comments and likes,
 * favorites, file uploads and avatars, under /v1/ as the app's services name them. The caller is
 * the uid in the request's "uid" header. It starts from an optional JSON seed file of the form
 * {"labels": [...], "moments": [{..., "comments": [...]}], "favorites": [...], "avatars": {uid: base64}}.
 */
package com.chat.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private final HttpServer server;
    private final Map<Long, JSONObject> labels = new LinkedHashMap<>();
    private final Map<Long, JSONObject> moments = new LinkedHashMap<>();
    private final Map<Long, JSONObject> favorites = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1;

    public ApiServer(int port, String seedJson) throws IOException {
        if (seedJson != null) seed(JSON.parseObject(seedJson));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    private void seed(JSONObject seed) {
        load(seed.getJSONArray("labels"), labels);
        load(seed.getJSONArray("moments"), moments);
        load(seed.getJSONArray("favorites"), favorites);
        JSONObject avatars = seed.getJSONObject("avatars");
        if (avatars != null) {
            for (String uid : avatars.keySet()) files.put("/users/" + uid + "/avatar", Base64.getDecoder().decode(avatars.getString(uid)));
        }
    }

    private void load(JSONArray items, Map<Long, JSONObject> into) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            into.put(item.getLong("id"), item);
            nextId = Math.max(nextId, item.getLong("id") + 1);
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object result;
        try {
            String path = exchange.getRequestURI().getPath();
            if (!path.startsWith("/v1/")) throw new ApiError(404, "no such route: " + path);
            String[] parts = path.substring(4).split("/");
            // Numeric segments are ids: "moments/7/comments" is routed as "moments/{id}/comments".
            StringBuilder route = new StringBuilder(exchange.getRequestMethod()).append(' ');
            for (int i = 0; i < parts.length; i++) route.append(i > 0 ? "/" : "").append(parts[i].matches("\\d+") ? "{id}" : parts[i]);
            long id = parts.length > 1 && parts[1].matches("\\d+") ? Long.parseLong(parts[1]) : 0;
            result = route(route.toString(), id, path.substring(3), exchange);
        } catch (ApiError e) {
            code = e.code;
            result = status(e.code, e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            result = status(400, "bad request: " + e.getMessage());
        }
        byte[] body = result instanceof byte[] ? (byte[]) result : JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String route, long id, String path, HttpExchange exchange) throws IOException {
        String uid = exchange.getRequestHeaders().getFirst("uid");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JSONObject body = route.startsWith("POST file/") || raw.length == 0 ? new JSONObject() : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
        switch (route) {
            case "GET labels":
                return new ArrayList<>(labels.values());
            case "POST labels": {
                JSONObject label = new JSONObject();
                label.put("id", nextId++);
                label.put("name", required(body, "name"));
                label.put("member_uids", new JSONArray());
                labels.put(label.getLong("id"), label);
                return status(200, "ok");
            }
            case "PUT labels/{id}":
                find(labels, id, "label").put("name", required(body, "name"));
                return status(200, "ok");
            case "DELETE labels/{id}":
                find(labels, id, "label");
                labels.remove(id);
                return status(200, "ok");
            case "POST labels/{id}/members": {
                JSONArray members = find(labels, id, "label").getJSONArray("member_uids");
                for (Object member : body.getJSONArray("uids")) if (!members.contains(member)) members.add(member);
                return status(200, "ok");
            }
            case "GET moments/timeline": {
                List<JSONObject> newestFirst = new ArrayList<>(moments.values());
                newestFirst.sort((a, b) -> Long.compare(b.getLong("id"), a.getLong("id")));
                return page(newestFirst, query, "limit");
            }
            case "POST moments": {
                JSONObject moment = new JSONObject();
                moment.putAll(body);
                moment.put("id", nextId++);
                moment.put("uid", uid);
                moment.put("created_at", now());
                moments.put(moment.getLong("id"), moment);
                return status(200, "ok");
            }
            case "DELETE moments/{id}":
                find(moments, id, "moment");
                moments.remove(id);
                return status(200, "ok");
            case "POST moments/{id}/like": {
                JSONArray likes = list(find(moments, id, "moment"), "likes");
                if (!likes.contains(uid)) likes.add(uid);
                JSONObject result = new JSONObject();
                result.put("id", id);
                result.put("like_count", likes.size());
                return result;
            }
            case "GET moments/{id}/likes":
                return list(find(moments, id, "moment"), "likes");
            case "GET moments/{id}/comments":
                return list(find(moments, id, "moment"), "comments");
            case "POST moments/{id}/comments": {
                JSONArray comments = list(find(moments, id, "moment"), "comments");
                JSONObject comment = new JSONObject();
                comment.put("id", nextId++);
                comment.put("uid", uid);
                comment.put("content", required(body, "content"));
                comment.put("created_at", now());
                comments.add(comment);
                return status(200, "ok");
            }
            case "GET favorites":
                return page(new ArrayList<>(favorites.values()), query, "size");
            case "DELETE favorites/{id}":
                find(favorites, id, "favorite");
                favorites.remove(id);
                return status(200, "ok");
            case "GET file/upload": {
                JSONObject result = new JSONObject();
                result.put("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/v1/file/upload?"
                        + exchange.getRequestURI().getRawQuery());
                return result;
            }
            case "POST file/upload": {
                String filePath = query.get("path");
                if (filePath == null) throw new ApiError(400, "path is required");
                files.put(filePath, multipartFile(exchange.getRequestHeaders().getFirst("Content-Type"), raw));
                JSONObject result = new JSONObject();
                result.put("path", filePath);
                return result;
            }
            default:
                // Stored files, avatars among them, are served at the path they were stored under.
                if (route.startsWith("GET ") && files.containsKey(path)) return files.get(path);
                throw new ApiError(404, "no such route: " + route);
        }
    }

    private static JSONObject status(int code, String msg) {
        JSONObject status = new JSONObject();
        status.put("status", code);
        status.put("msg", msg);
        return status;
    }

    /** The query's page (from 1) of items, sizeKey naming the page size. */
    private static List<JSONObject> page(List<JSONObject> items, Map<String, String> query, String sizeKey) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault(sizeKey, "20"));
        int from = Math.min((page - 1) * size, items.size());
        return items.subList(from, Math.min(from + size, items.size()));
    }

    private static JSONObject find(Map<Long, JSONObject> items, long id, String kind) {
        JSONObject item = items.get(id);
        if (item == null) throw new ApiError(404, kind + " " + id + " not found");
        return item;
    }

    private static JSONArray list(JSONObject item, String key) {
        if (item.getJSONArray(key) == null) item.put(key, new JSONArray());
        return item.getJSONArray(key);
    }

    private static String required(JSONObject body, String key) {
        String value = body.getString(key);
        if (value == null || value.trim().isEmpty()) throw new ApiError(400, key + " is required");
        return value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    /** The bytes of the first part of a multipart/form-data body. */
    private static byte[] multipartFile(String contentType, byte[] raw) {
        if (contentType == null || !contentType.contains("boundary=")) throw new ApiError(400, "a multipart body is required");
        byte[] boundary = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (start < 4 || end < 0) throw new ApiError(400, "a multipart body is required");
        return Arrays.copyOfRange(raw, start, end);
    }
}
