/*
 * Wraps one HttpExchange for the handlers, parsing path, query and base at construction. The body
 * is read once and cached, so json() and form() can both use it. form() lets body fields override
 * query fields, while parse keeps the first of duplicate keys.
 */
package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

/** Stand-in for the app's server: one request as the handlers see it. */
final class Call {
    final HttpExchange exchange;
    final String method;
    /** The path without leading slashes, e.g. "api/v3/items/4". */
    final String path;
    final Map<String, String> query;
    /** The root URL the client used to reach the server, e.g. "http://127.0.0.1:8080/". */
    final String base;
    Matcher match;
    /** The signed-in user (set for api/ paths). */
    ObjectNode user;
    private byte[] bytes;

    Call(HttpExchange exchange, String fallbackHost) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        this.query = parse(exchange.getRequestURI().getRawQuery());
        String host = exchange.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host == null || host.isEmpty() ? fallbackHost : host) + "/";
    }

    String q(String name) {
        return query.get(name);
    }

    int qInt(String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String group(int i) {
        return match.group(i);
    }

    long id(int i) {
        return Long.parseLong(match.group(i));
    }

    long me() {
        return user.path("id").asLong();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    byte[] bytes() throws IOException {
        if (bytes == null) {
            try (InputStream in = exchange.getRequestBody()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                bytes = out.toByteArray();
            }
        }
        return bytes;
    }

    /** The JSON body (a missing node when the body is empty). */
    JsonNode json() throws IOException {
        byte[] b = bytes();
        return b.length == 0 ? MissingNode.getInstance() : Json.MAPPER.readTree(b);
    }

    /** Query parameters merged with a form-encoded body. */
    Map<String, String> form() throws IOException {
        Map<String, String> all = new HashMap<>(query);
        all.putAll(parse(new String(bytes(), StandardCharsets.UTF_8)));
        return all;
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            out.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
