package com.dorrora.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;

/** Stand-in for the app's server: the answer to one request. */
final class Reply {
    final int status;
    final String type;
    final byte[] body;
    final String location;

    private Reply(int status, String type, byte[] body, String location) {
        this.status = status;
        this.type = type;
        this.body = body;
        this.location = location;
    }

    static Reply json(int status, JsonNode node) {
        try {
            return new Reply(status, "application/json; charset=utf-8", Json.MAPPER.writeValueAsBytes(node), null);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Reply ok(JsonNode node) {
        return json(200, node);
    }

    static Reply error(int status, String error) {
        return json(status, Json.obj().put("error", error));
    }

    /** A status with no body (e.g. 204 after a delete). */
    static Reply empty(int status) {
        return new Reply(status, null, null, null);
    }

    static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    static Reply redirect(String location) {
        return new Reply(302, null, null, location);
    }

    static Reply file(String type, byte[] bytes) {
        return new Reply(200, type, bytes, null);
    }

    boolean isText() {
        return type != null && (type.startsWith("application/json") || type.startsWith("text/html"));
    }
}
