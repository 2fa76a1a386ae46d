package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's server: the content library (items, videos, tags, content approvals),
 * the S3-style signed upload and the files it serves (uploads, seeded images, watermarks).
 */
final class LibraryApi {
    private static final String ACL = "public-read";

    private final Store store;
    private final Views views;

    LibraryApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /** GET api/v3/items: page, scopes, sort, types, tag_ids, query. */
    Reply items(Call call) {
        List<ObjectNode> rows = Json.scoped(store.all("items"), call.q("scopes"), call.me());
        List<String> types = list(call.q("types"));
        List<String> tagIds = list(call.q("tag_ids"));
        rows = rows.stream().filter(r -> types.isEmpty() || types.contains(r.path("type").asText()))
                .filter(r -> tagIds.isEmpty() || tagIds.stream().anyMatch(t -> hasTag(r, t)))
                .collect(Collectors.toList());
        rows = Json.sort(Json.search(rows, call.q("query"), "title"), call.q("sort"));
        return Reply.ok(Json.page("items", rows, call, 10, r -> views.item(r, call.me())));
    }

    /** GET api/v3/items/{id} */
    Reply item(Call call) {
        ObjectNode item = visibleItem(call.id(1), call.me());
        return item == null ? Reply.error(404, "not_found") : Reply.ok(Json.wrap("item", views.item(item, call.me())));
    }

    /** DELETE api/v3/items/{id}: the owner's item, with its video. */
    Reply deleteItem(Call call) {
        ObjectNode item = visibleItem(call.id(1), call.me());
        if (item == null) {
            return Reply.error(404, "not_found");
        }
        if (item.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        store.delete("items", item.path("id").asLong());
        if (item.has("video_id")) {
            store.delete("videos", item.path("video_id").asLong());
        }
        return Reply.empty(204);
    }

    /** GET api/v3/videos (page, scopes or filter, sort, query) and GET api/v2/videos (query, filter). */
    Reply videos(Call call) {
        String scopes = call.q("scopes") != null ? call.q("scopes") : call.q("filter");
        List<ObjectNode> rows = Json.scoped(store.all("items"), scopes, call.me()).stream()
                .filter(r -> r.has("video_id")).collect(Collectors.toList());
        rows = Json.sort(Json.search(rows, call.q("query"), "title"), call.q("sort"));
        return Reply.ok(Json.page("videos", rows, call, 10, r -> views.video(store.find("videos", r.path("video_id").asLong()))));
    }

    /** GET api/v3/videos/{id} */
    Reply video(Call call) {
        ObjectNode video = store.find("videos", call.id(1));
        if (video == null || visibleItem(video.path("item_id").asLong(), call.me()) == null) {
            return Reply.error(404, "not_found");
        }
        return Reply.ok(Json.wrap("video", views.video(video)));
    }

    /** POST api/v3/content_approvals {content_id, content_type: Video|Script}: submits for approval. */
    Reply submitApproval(Call call) throws IOException {
        JsonNode body = call.json();
        String type = body.path("content_type").asText();
        long contentId = body.path("content_id").asLong();
        ObjectNode target;
        long owner;
        if ("Video".equals(type)) {
            target = store.find("videos", contentId);
            ObjectNode item = target == null ? null : store.find("items", target.path("item_id").asLong());
            owner = item == null ? -1 : item.path("user_id").asLong();
        } else if ("Script".equals(type)) {
            target = store.find("scripts", contentId);
            owner = target == null ? -1 : target.path("user_id").asLong();
        } else {
            return Reply.error(422, "unknown content_type");
        }
        if (target == null) {
            return Reply.error(404, "not_found");
        }
        if (owner != call.me()) {
            return Reply.error(403, "forbidden");
        }
        ObjectNode approval = Json.obj().put("approver_id", 0).put("content_id", contentId)
                .put("content_type", type).put("state", "submitted").putNull("message");
        target.put("content_approval_id", store.insert("content_approvals", approval).path("id").asLong());
        return Reply.json(201, Json.wrap("content_approval", approval));
    }

    /** GET /api/v3/tag_categories */
    Reply tagCategories(Call call) {
        ArrayNode list = Json.arr();
        for (ObjectNode c : store.all("tag_categories")) {
            ObjectNode category = Json.pick(c, "id", "name");
            ArrayNode tags = category.putArray("tags");
            c.path("tags").forEach(t -> tags.add(Json.pick(t, "id", "name")));
            list.add(category);
        }
        return Reply.ok(Json.wrap("tag_categories", list));
    }

    /** PATCH /api/v3/taggings {taggings: [{item_id, tag_ids}]}: sets each item's tags. */
    Reply setTaggings(Call call) throws IOException {
        JsonNode taggings = call.json().path("taggings");
        for (JsonNode tagging : taggings) {
            ObjectNode item = visibleItem(tagging.path("item_id").asLong(), call.me());
            if (item == null) {
                return Reply.error(404, "not_found");
            }
            if (item.path("user_id").asLong() != call.me()) {
                return Reply.error(403, "forbidden");
            }
            for (JsonNode tagId : tagging.path("tag_ids")) {
                if (views.tag(tagId.asLong()) == null) {
                    return Reply.error(422, "unknown tag " + tagId.asText());
                }
            }
        }
        for (JsonNode tagging : taggings) {
            ArrayNode ids = Json.arr();
            tagging.path("tag_ids").forEach(t -> ids.add(t.asLong()));
            store.find("items", tagging.path("item_id").asLong()).set("tag_ids", ids);
        }
        return Reply.empty(204);
    }

    /** GET api/v2/videos/generate_s3_request?content_type=: a signed upload slot. */
    Reply s3Request(Call call) {
        String type = call.q("content_type");
        if (type == null || type.isEmpty()) {
            return Reply.error(422, "content_type is required");
        }
        String path = "s3/" + UUID.randomUUID() + "/upload." + type.substring(type.indexOf('/') + 1).replaceAll("[^A-Za-z0-9]", "");
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
        store.uploadSlots.put(path, type);
        ObjectNode out = Json.obj().put("remote_path", call.base + path);
        String signature = store.badS3Signatures ? sign(path, type, "") : sign(path, type, date);
        out.putObject("header").put("Authorization", signature).put("Date", date)
                .put("Content-Type", type).put("Host", call.base.replaceFirst("^http://", "").replaceFirst("/$", ""))
                .put("x-amz-acl", ACL);
        return Reply.ok(out);
    }

    /** PUT s3/...: stores the bytes when the Authorization matches the slot's signature. */
    Reply s3Put(Call call) throws IOException {
        String type = store.uploadSlots.get(call.path);
        String date = call.header("Date");
        if (type == null || date == null || !sign(call.path, type, date).equals(call.header("Authorization"))) {
            return Reply.error(403, "SignatureDoesNotMatch");
        }
        store.files.put(call.path, new Store.StoredFile(type, call.bytes()));
        return Reply.empty(200);
    }

    /** GET s3/... and watermarks/...: a stored or seeded file. */
    Reply file(Call call) {
        Store.StoredFile file = store.file(call.path);
        return file == null ? Reply.error(404, "not_found") : Reply.file(file.type, file.bytes);
    }

    /** POST api/v3/videos {title, raw_url, thumbnail_url, media_type, trimming_*}: a new library video. */
    Reply createVideo(Call call) throws IOException {
        JsonNode body = call.json();
        String raw = body.path("raw_url").asText(null);
        String thumbnail = body.path("thumbnail_url").asText(null);
        if (raw == null || store.file(storedPath(raw)) == null || (thumbnail != null && store.file(storedPath(thumbnail)) == null)) {
            return Reply.error(422, "raw_url and thumbnail_url must be uploaded files");
        }
        long now = Store.now();
        ObjectNode item = store.insert("items", Json.obj().put("type", "video")
                .put("title", body.path("title").asText("Untitled")).put("user_id", call.me()).put("shared", false)
                .put("favorite", false).put("activities_count", 0).put("created_at", now).put("updated_at", now));
        item.putArray("tag_ids");
        ObjectNode video = store.insert("videos", Json.obj().put("item_id", item.path("id").asLong())
                .put("media_type", body.path("media_type").asText("video")).put("raw_url", raw).put("mobile_url", raw)
                .put("desktop_url", raw).put("thumbnail_url", thumbnail).put("thumbnail_play_url", thumbnail)
                .put("duration_in_ms", 0).put("state", "finished").put("zencoder_job_state", "finished")
                .put("created_at", now).putNull("content_approval_id")
                .put("trimming_start", body.path("trimming_start").asText(null))
                .put("trimming_end", body.path("trimming_end").asText(null)));
        item.put("video_id", video.path("id").asLong());
        return Reply.json(201, views.video(video));
    }

    private ObjectNode visibleItem(long id, long me) {
        ObjectNode item = store.find("items", id);
        return item != null && Json.inScope(item, "all", me) ? item : null;
    }

    private static boolean hasTag(ObjectNode item, String tagId) {
        for (JsonNode t : item.path("tag_ids")) {
            if (t.asText().equals(tagId)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> list(String csv) {
        return csv == null ? Collections.<String>emptyList() : Arrays.stream(csv.split(",")).map(String::trim)
                .filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    private static String storedPath(String url) {
        String path = URI.create(url).getPath();
        return path == null ? "" : path.replaceFirst("^/+", "");
    }

    /** "AWS key:signature", the signature an HMAC-SHA1 of method, content type, date, acl and path. */
    private String sign(String path, String type, String date) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(store.s3Secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String toSign = "PUT\n\n" + type + "\n" + date + "\nx-amz-acl:" + ACL + "\n/" + path;
            return "AWS " + store.s3AccessKey + ":"
                    + Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
