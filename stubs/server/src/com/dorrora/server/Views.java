package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * Stand-in for the app's server: the JSON shapes the app reads, built from stored rows. URLs in
 * the seed may hold "{base}", which the server replaces with the root URL the client used.
 */
final class Views {
    private final Store store;

    Views(Store store) {
        this.store = store;
    }

    /** The full user for user info: never a licence, always licensed false. */
    ObjectNode user(ObjectNode u) {
        ObjectNode out = u.deepCopy();
        out.remove("password");
        out.remove("license");
        out.put("licensed", false);
        return out;
    }

    ObjectNode userBrief(long id) {
        ObjectNode u = store.find("users", id);
        return u == null ? null : Json.pick(u, "id", "email", "first_name", "last_name", "avatar_url");
    }

    String userName(long id) {
        ObjectNode u = store.find("users", id);
        return u == null ? null : (u.path("first_name").asText() + " " + u.path("last_name").asText()).trim();
    }

    /** A library item (Content) as seen by user me. */
    ObjectNode item(ObjectNode it, long me) {
        ObjectNode out = Json.pick(it, "id", "title", "favorite", "type", "activities_count", "created_at");
        out.set("itemable", it.has("video_id") ? itemable(store.find("videos", it.path("video_id").asLong()))
                : it.get("itemable"));
        if (out.path("itemable").isObject() && !out.path("itemable").has("content_approval")) {
            ObjectNode itemable = out.get("itemable").deepCopy();
            itemable.putObject("content_approval").putNull("state").putNull("message");
            out.set("itemable", itemable);
        }
        out.set("user", userBrief(it.path("user_id").asLong()));
        out.put("shared", it.path("user_id").asLong() != me);
        ArrayNode tags = out.putArray("tags");
        for (JsonNode tagId : it.path("tag_ids")) {
            ObjectNode tag = tag(tagId.asLong());
            if (tag != null) {
                tags.add(tag);
            }
        }
        return out;
    }

    private ObjectNode itemable(ObjectNode v) {
        if (v == null) {
            return null;
        }
        ObjectNode out = Json.pick(v, "id", "thumbnail_url", "mobile_url", "thumbnail_play_url", "raw_url",
                "iframe_url", "state", "duration_in_ms", "created_at", "gif_url");
        out.set("url", v.get("desktop_url"));
        ObjectNode approval = approval(v);
        out.set("content_approval", approval == null ? Json.obj().putNull("state").putNull("message")
                : Json.pick(approval, "state", "message"));
        return out;
    }

    /** The content approval of a video or script row, or null. */
    ObjectNode approval(ObjectNode row) {
        return row.hasNonNull("content_approval_id") ? store.find("content_approvals", row.path("content_approval_id").asLong()) : null;
    }

    private ObjectNode approvalView(ObjectNode row) {
        ObjectNode a = approval(row);
        return a == null ? null : Json.pick(a, "id", "approver_id", "content_id", "content_type", "state");
    }

    /** A Video, its title, owner and favourite coming from its library item. */
    ObjectNode video(ObjectNode v) {
        if (v == null) {
            return null;
        }
        ObjectNode out = v.deepCopy();
        out.remove("content_approval_id");
        ObjectNode approval = approvalView(v);
        out.set("content_approval", approval == null ? Json.obj().putNull("state") : approval);
        ObjectNode item = store.find("items", v.path("item_id").asLong());
        long owner = item == null ? 0 : item.path("user_id").asLong();
        out.put("created_at", v.path("created_at").asText());
        out.put("title", item == null ? null : item.path("title").asText());
        out.put("favorite", item != null && item.path("favorite").asBoolean());
        out.put("user_id", String.valueOf(owner));
        out.put("user_name", userName(owner));
        ObjectNode u = store.find("users", owner);
        out.put("user_email", u == null ? null : u.path("email").asText());
        return out;
    }

    ObjectNode tag(long id) {
        for (ObjectNode category : store.all("tag_categories")) {
            for (JsonNode tag : category.path("tags")) {
                if (tag.path("id").asLong() == id) {
                    return Json.pick(tag, "id", "name");
                }
            }
        }
        return null;
    }

    /** A contact; with details, also the messages sent to it (recipient_lists). */
    ObjectNode contact(ObjectNode c, boolean details) {
        ObjectNode out = Json.pick(c, "id", "user_id", "first_name", "last_name", "company", "phone_number", "email");
        out.put("full_name", (c.path("first_name").asText("") + " " + c.path("last_name").asText("")).trim());
        if (details) {
            ArrayNode lists = out.putArray("recipient_lists");
            for (ObjectNode r : Json.sort(store.where("recipients", "contact_id", c.path("id").asLong()), "created_at")) {
                ObjectNode m = store.find("messages", r.path("message_id").asLong());
                if (m == null) {
                    continue;
                }
                ObjectNode row = lists.addObject();
                row.put("id", r.path("id").asLong()).put("message_id", m.path("id").asLong())
                        .put("created_at", r.path("created_at").asLong())
                        .put("subject", m.path(m.hasNonNull("subject") ? "subject" : "link_label").asText(null))
                        .put("message_state", r.path("message_state").asText(null))
                        .set("link_label", m.get("link_label"));
                ObjectNode sender = store.find("users", m.path("user_id").asLong());
                row.set("user", sender == null ? null : Json.pick(sender, "id", "first_name", "last_name", "email"));
                row.set("activities", Json.pick(r.path("activities"), "total", "opens", "views", "responses"));
            }
        }
        return out;
    }

    /** A link or email (Message) for the lists. */
    ObjectNode message(ObjectNode m) {
        List<ObjectNode> recipients = store.where("recipients", "message_id", m.path("id").asLong());
        ObjectNode out = Json.pick(m, "id", "user_id", "subject", "body", "link_label", "notification_settings",
                "delivery_status", "password", "expiration");
        out.put("subject", m.path(m.hasNonNull("subject") ? "subject" : "link_label").asText(null));
        out.put("created_at", m.path("created_at").asText());
        out.put("link_url", linkUrl(m));
        out.put("recipient_count", recipients.size());
        out.put("private", m.path("private").asBoolean());
        out.set("recipient_list_id", recipients.isEmpty() ? null : recipients.get(0).get("id"));
        ObjectNode video = store.find("videos", m.path("video_id").asLong());
        ObjectNode v = out.putObject("video");
        if (video != null) {
            v.put("id", video.path("id").asText()).put("media_type", video.path("media_type").asText("video"))
                    .put("thumbnail_url", video.path("thumbnail_url").asText(null))
                    .put("media_url", video.path("mobile_url").asText(null));
        }
        out.put("thumbnail_url", video == null ? null : video.path("thumbnail_url").asText(null));
        int opens = 0, views = 0, responses = 0, total = 0, seconds = 0;
        long last = 0;
        for (ObjectNode r : recipients) {
            JsonNode a = r.path("activities");
            opens += a.path("opens").asInt();
            views += a.path("views").asInt();
            responses += a.path("responses").asInt();
            total += a.path("total").asInt();
            seconds += a.path("seconds_watched").asInt();
            last = Math.max(last, r.path("last_activity_at").asLong());
        }
        out.putObject("activities_count").put("email", opens).put("page_views", views).put("responses", responses)
                .put("total", total).put("total_seconds_watched", seconds).put("updated_at", last);
        return out;
    }

    String linkUrl(ObjectNode m) {
        return m.hasNonNull("token") ? "{base}l/" + m.path("token").asText() : null;
    }

    /** One message with its video and the share of recipients who acted (MessageRecipient). */
    ObjectNode messageDetail(ObjectNode m) {
        List<ObjectNode> recipients = store.where("recipients", "message_id", m.path("id").asLong());
        ObjectNode out = Json.pick(m, "id", "subject", "body", "link_label", "page_layout_id", "notification_settings",
                "password", "expiration");
        out.put("user_id", m.path("user_id").asLong());
        out.put("created_at", m.path("created_at").asLong());
        out.put("link_url", linkUrl(m));
        out.put("recipient_count", String.valueOf(recipients.size()));
        out.put("private", m.path("private").asBoolean());
        ObjectNode video = video(store.find("videos", m.path("video_id").asLong()));
        out.set("video", video);
        String thumbnail = video == null ? null : video.path("thumbnail_url").asText(null);
        out.put("sharing_thumbnail_url", thumbnail).put("default_thumbnail_url", thumbnail);
        ObjectNode pct = out.putObject("activities_percentage");
        for (String key : new String[]{"opens", "views", "clicks", "responses", "watches", "bounced"}) {
            long acted = recipients.stream().filter(r -> r.path("activities").path(key).asInt() > 0).count();
            pct.put(key, recipients.isEmpty() ? 0 : (int) (100 * acted / recipients.size()));
        }
        pct.put("total", recipients.stream().mapToInt(r -> r.path("activities").path("total").asInt()).sum());
        pct.put("seconds_watched", recipients.stream().mapToInt(r -> r.path("activities").path("seconds_watched").asInt()).sum());
        return out;
    }

    /** A recipient of a message (Recipient) with its contact. */
    ObjectNode recipient(ObjectNode r) {
        ObjectNode out = Json.pick(r, "id", "message_state", "exists_in_crm");
        out.set("activities", r.path("activities").deepCopy());
        out.set("contact", recipientContact(r));
        return out;
    }

    private ObjectNode recipientContact(ObjectNode r) {
        ObjectNode c = store.find("contacts", r.path("contact_id").asLong());
        return c == null ? null : Json.pick(contact(c, false), "id", "first_name", "last_name", "full_name", "email");
    }

    /** A recipient with its activity history (recipientlist.RecipientList). */
    ObjectNode recipientDetail(ObjectNode r) {
        ObjectNode m = store.find("messages", r.path("message_id").asLong());
        JsonNode a = r.path("activities");
        ObjectNode out = Json.pick(r, "id", "message_id", "message_state", "created_at");
        out.putObject("activities").put("button_clicks", a.path("clicks").asInt()).put("opens", a.path("opens").asInt())
                .put("responses", a.path("responses").asInt()).put("total", a.path("total").asInt())
                .put("views", a.path("views").asInt());
        out.set("activity_details", r.has("activity_details") ? r.get("activity_details").deepCopy() : Json.arr());
        out.set("contact", recipientContact(r));
        out.put("prefilled_subject", m == null ? null : m.path("subject").asText(null));
        out.put("prefilled_body", m == null ? null : m.path("body").asText(null));
        out.putArray("responses");
        return out;
    }

    ObjectNode script(ObjectNode s) {
        ObjectNode out = Json.pick(s, "id", "title", "body", "created_at", "updated_at", "user_id");
        out.set("content_approval", approvalView(s));
        return out;
    }

    ObjectNode pageLayout(ObjectNode p) {
        ObjectNode out = Json.pick(p, "id", "name", "user_id", "favorite");
        out.put("created_at", p.path("created_at").asText());
        out.put("user_name", userName(p.path("user_id").asLong()));
        return out;
    }

    ObjectNode emailTemplate(ObjectNode t, long me) {
        ObjectNode out = Json.pick(t, "id", "name", "subject", "body", "created_at", "updated_at", "favorite", "user_id",
                "animated_thumbnail_enabled");
        out.put("user_name", userName(t.path("user_id").asLong()));
        out.put("shared", t.path("user_id").asLong() != me);
        out.set("video", video(store.find("videos", t.path("video_id").asLong())));
        out.putObject("page_layout").set("assets_thumbnails", t.path("assets_thumbnails").isArray()
                ? t.get("assets_thumbnails") : Json.arr());
        return out;
    }

    /** A comment; times are epoch seconds as strings. */
    ObjectNode comment(ObjectNode c) {
        ObjectNode out = Json.pick(c, "id", "body");
        out.put("created_at", c.path("created_at").asText()).put("updated_at", c.path("updated_at").asText())
                .put("user_id", c.path("user_id").asText());
        ObjectNode u = userBrief(c.path("user_id").asLong());
        out.set("user", u == null ? null : Json.pick(u, "id", "first_name", "last_name", "avatar_url"));
        return out;
    }
}
