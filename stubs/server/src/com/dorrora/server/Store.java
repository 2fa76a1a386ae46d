package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's server: its data, held in memory. Every array of the seed file becomes a
 * table of JSON rows with numeric ids; "features" is one object and "files" are generated into
 * the file store. Sign-in codes, tokens, issued upload slots and uploaded files live here too.
 */
public final class Store {

    /** A file the server hands out: its content type and bytes. */
    public static final class StoredFile {
        public final String type;
        public final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, List<ObjectNode>> tables = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> lastIds = new ConcurrentHashMap<>();
    private ObjectNode features = Json.obj();

    /** Sign-in code -> grant {user_id, client_id, redirect_uri}; used once. */
    final Map<String, ObjectNode> codes = new ConcurrentHashMap<>();
    final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    /** Upload path issued by generate_s3_request -> the content type it was signed for. */
    final Map<String, String> uploadSlots = new ConcurrentHashMap<>();
    final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    final String s3AccessKey = "STANDINKEY";
    final String s3Secret = token();
    /** When set, generate_s3_request hands out a signature that is not its own, so the PUT is refused. */
    public volatile boolean badS3Signatures;

    public static Store load(Path seed) throws IOException {
        Store store = new Store();
        JsonNode root = Json.MAPPER.readTree(Files.readAllBytes(seed));
        for (Iterator<Map.Entry<String, JsonNode>> it = root.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (e.getKey().equals("features")) {
                store.features = (ObjectNode) e.getValue();
            } else if (e.getKey().equals("files")) {
                for (JsonNode f : e.getValue()) {
                    store.files.put(f.path("path").asText(), f.has("png")
                            ? new StoredFile("image/png", png(Integer.parseInt(f.path("png").asText(), 16)))
                            : new StoredFile(f.path("type").asText("text/plain"),
                                             f.path("text").asText().getBytes(StandardCharsets.UTF_8)));
                }
            } else {
                for (JsonNode row : e.getValue()) {
                    store.insert(e.getKey(), (ObjectNode) row);
                }
            }
        }
        return store;
    }

    /** The rows of a table (live list; empty for an unknown table). */
    public List<ObjectNode> all(String table) {
        return tables.computeIfAbsent(table, k -> new CopyOnWriteArrayList<>());
    }

    public ObjectNode find(String table, long id) {
        for (ObjectNode row : all(table)) {
            if (row.path("id").asLong() == id) {
                return row;
            }
        }
        return null;
    }

    public List<ObjectNode> where(String table, String field, long value) {
        return all(table).stream().filter(r -> r.path(field).asLong() == value).collect(Collectors.toList());
    }

    /** Adds a row, giving it the next id of its table unless it already has one. */
    public ObjectNode insert(String table, ObjectNode row) {
        AtomicLong last = lastIds.computeIfAbsent(table, k -> new AtomicLong());
        if (row.hasNonNull("id")) {
            last.accumulateAndGet(row.path("id").asLong(), Math::max);
        } else {
            row.put("id", last.incrementAndGet());
        }
        all(table).add(row);
        return row;
    }

    public boolean delete(String table, long id) {
        return all(table).removeIf(r -> r.path("id").asLong() == id);
    }

    public ObjectNode features() {
        return features;
    }

    public ObjectNode userForToken(String accessToken) {
        Long id = accessToken == null ? null : accessTokens.get(accessToken);
        return id == null ? null : find("users", id);
    }

    public StoredFile file(String path) {
        return files.get(path);
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String token() {
        byte[] b = new byte[20];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** A small solid-colour PNG (8-bit RGB), written by hand. */
    static byte[] png(int rgb) {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
