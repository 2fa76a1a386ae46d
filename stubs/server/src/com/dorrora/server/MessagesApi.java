package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's server: contacts, links and emails (messages) and their recipients.
 */
final class MessagesApi {
    private static final String[] CONTACT_FIELDS = {"first_name", "last_name", "company", "phone_number", "email"};

    private final Store store;
    private final Views views;

    MessagesApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /** GET api/v3/contacts (page, query, scopes) and api/v2/contacts (page, filter): all or my contacts. */
    Reply contacts(Call call) {
        String scope = call.q("scopes") != null ? call.q("scopes") : call.q("filter");
        List<ObjectNode> rows = store.all("contacts").stream()
                .filter(c -> scope == null || !scope.trim().toLowerCase().startsWith("my") || c.path("user_id").asLong() == call.me())
                .collect(Collectors.toList());
        rows = Json.sort(Json.search(rows, call.q("query"), CONTACT_FIELDS), "created_at");
        return Reply.ok(Json.page("contacts", rows, call, 10, c -> views.contact(c, false)));
    }

    /** GET api/v2/contacts/{id}: the contact with the messages sent to it. */
    Reply contact(Call call) {
        ObjectNode c = store.find("contacts", call.id(1));
        return c == null ? Reply.error(404, "not_found") : Reply.ok(Json.wrap("contact", views.contact(c, true)));
    }

    /** POST api/v2/contacts {contact: {...}} (answers the contact) or {contacts: [...]}. */
    Reply createContacts(Call call) throws IOException {
        JsonNode body = call.json();
        boolean single = body.has("contact");
        List<JsonNode> input = new ArrayList<>();
        (single ? Json.arr().add(body.get("contact")) : body.path("contacts")).forEach(input::add);
        if (input.isEmpty() || input.stream().anyMatch(c -> !c.path("email").asText("").contains("@"))) {
            return Reply.error(422, "every contact needs an email");
        }
        ArrayNode created = Json.arr();
        for (JsonNode c : input) {
            ObjectNode row = Json.pick(c, CONTACT_FIELDS).put("user_id", call.me()).put("created_at", Store.now());
            created.add(views.contact(store.insert("contacts", row), false));
        }
        return Reply.json(201, single ? created.get(0) : Json.wrap("contacts", created));
    }

    /** PATCH api/v2/contacts/{id} with a Contact body: the owner's edit; a field sent as null is cleared. */
    Reply editContact(Call call) throws IOException {
        ObjectNode c = store.find("contacts", call.id(1));
        if (c == null) {
            return Reply.error(404, "not_found");
        }
        if (c.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        JsonNode body = call.json().has("contact") ? call.json().get("contact") : call.json();
        for (String f : CONTACT_FIELDS) {
            if (body.has(f)) {
                c.set(f, body.get(f));
            }
        }
        return Reply.empty(204);
    }

    /** DELETE api/v2/contacts/{id}: the owner's contact. */
    Reply deleteContact(Call call) {
        ObjectNode c = store.find("contacts", call.id(1));
        if (c == null) {
            return Reply.error(404, "not_found");
        }
        if (c.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        store.delete("contacts", call.id(1));
        return Reply.empty(204);
    }

    /** GET api/v3/links (current_page, sort, search): the user's links. */
    Reply links(Call call) {
        return list(call, "link");
    }

    /** GET api/v3/messages (current_page, sort, filter=emails|links, search): the user's messages. */
    Reply messages(Call call) {
        String filter = call.q("filter");
        return list(call, "emails".equals(filter) ? "email" : "links".equals(filter) ? "link" : null);
    }

    private Reply list(Call call, String kind) {
        List<ObjectNode> rows = store.where("messages", "user_id", call.me()).stream()
                .filter(m -> kind == null || kind.equals(m.path("kind").asText())).collect(Collectors.toList());
        String query = call.q("search") != null ? call.q("search") : call.q("query");
        rows = Json.sort(Json.search(rows, query, "subject", "link_label"), call.q("sort"));
        return Reply.ok(Json.page("messages", rows, call, 10, views::message));
    }

    /** POST api/v3/links {link: {...}}: a link message, with a recipient for provided_contact_ids. */
    Reply createLink(Call call) throws IOException {
        JsonNode link = call.json().path("link");
        ObjectNode video = store.find("videos", link.path("video_id").asLong());
        if (video == null) {
            return Reply.error(422, "video_id is required");
        }
        List<Long> contactIds = contactIds(link.path("provided_contact_ids"));
        if (contactIds == null) {
            return Reply.error(422, "unknown contact");
        }
        ObjectNode item = store.find("items", video.path("item_id").asLong());
        String label = link.path("link_label").asText("");
        ObjectNode m = newMessage(call, "link", link);
        m.put("link_label", label.isEmpty() && item != null ? item.path("title").asText() : label).putNull("subject").putNull("body");
        addRecipients(m, contactIds);
        return Reply.json(201, Json.wrap("message", views.message(m)));
    }

    /** POST api/v3/messages {message: {...}}: an email with one recipient per provided_contact_ids. */
    Reply createEmail(Call call) throws IOException {
        JsonNode input = call.json().path("message");
        List<Long> contactIds = contactIds(input.path("provided_contact_ids"));
        if (contactIds == null || contactIds.isEmpty()) {
            return Reply.error(422, "provided_contact_ids must name known contacts");
        }
        if (input.path("subject").asText("").trim().isEmpty()) {
            return Reply.error(422, "subject is required");
        }
        ObjectNode m = newMessage(call, "email", input);
        m.put("subject", input.path("subject").asText()).put("body", input.path("body").asText(""))
                .set("link_label", input.get("link_label"));
        addRecipients(m, contactIds);
        return Reply.json(201, Json.wrap("message", views.message(m)));
    }

    private ObjectNode newMessage(Call call, String kind, JsonNode input) {
        ObjectNode m = Json.obj().put("kind", kind).put("user_id", call.me()).put("created_at", Store.now())
                .put("token", Store.token().substring(0, 12)).put("delivery_status", "sent")
                .put("private", input.path("private").asBoolean());
        m.set("video_id", input.get("video_id"));
        m.set("page_layout_id", input.get("page_layout_id"));
        m.set("notification_settings", input.hasNonNull("notification_settings")
                ? input.get("notification_settings") : call.user.path("notification_defaults").deepCopy());
        m.set("password", input.get("password"));
        m.set("expiration", input.get("expiration"));
        return store.insert("messages", m);
    }

    /** The contact ids of an id or list of ids, or null when one is unknown. */
    private List<Long> contactIds(JsonNode ids) {
        List<Long> out = new ArrayList<>();
        for (JsonNode id : ids.isArray() ? ids : Json.arr().add(ids)) {
            if (id.isNull() || id.isMissingNode()) {
                continue;
            }
            if (store.find("contacts", id.asLong()) == null) {
                return null;
            }
            out.add(id.asLong());
        }
        return out;
    }

    private void addRecipients(ObjectNode m, List<Long> contactIds) {
        for (long contactId : contactIds) {
            ObjectNode r = Json.obj().put("message_id", m.path("id").asLong()).put("contact_id", contactId)
                    .put("message_state", "sent").put("exists_in_crm", "false")
                    .put("created_at", Store.now()).put("last_activity_at", Store.now());
            r.putObject("activities").put("opens", 0).put("views", 0).put("clicks", 0).put("responses", 0)
                    .put("total", 0).put("watches", 0).put("seconds_watched", 0).put("bounced", 0);
            r.putArray("activity_details");
            store.insert("recipients", r);
        }
    }

    /** DELETE api/v3/messages/{id}: the user's link or email and its recipients. */
    Reply deleteMessage(Call call) {
        ObjectNode m = own(call);
        if (m == null) {
            return Reply.error(404, "not_found");
        }
        store.delete("messages", m.path("id").asLong());
        store.all("recipients").removeIf(r -> r.path("message_id").asLong() == m.path("id").asLong());
        return Reply.empty(204);
    }

    /** GET api/v3/messages/{id} and api/v3/links/{id}: MessageDetail. */
    Reply messageDetail(Call call) {
        ObjectNode m = own(call);
        return m == null ? Reply.error(404, "not_found") : Reply.ok(Json.wrap("message", views.messageDetail(m)));
    }

    /** PUT api/v3/messages/{id} with a Message body: changes its notification settings and privacy. */
    Reply updateMessage(Call call) throws IOException {
        ObjectNode m = own(call);
        if (m == null) {
            return Reply.error(404, "not_found");
        }
        JsonNode body = call.json().has("message") ? call.json().get("message") : call.json();
        if (body.hasNonNull("notification_settings")) {
            m.set("notification_settings", body.get("notification_settings"));
        }
        if (body.hasNonNull("private")) {
            m.put("private", body.path("private").asBoolean());
        }
        return Reply.empty(204);
    }

    /** GET api/v3/recipient_lists?message_id=&sort=: the recipients of the user's message. */
    Reply recipientLists(Call call) {
        ObjectNode m = store.find("messages", parseLong(call.q("message_id")));
        if (m == null || m.path("user_id").asLong() != call.me()) {
            return Reply.error(404, "not_found");
        }
        List<ObjectNode> rows = Json.sort(store.where("recipients", "message_id", m.path("id").asLong()), call.q("sort"));
        return Reply.ok(Json.page("recipient_lists", rows, call, 10, views::recipient));
    }

    /** GET api/v2/recipient_lists/{id}: one recipient with its activity details. */
    Reply recipientList(Call call) {
        ObjectNode r = store.find("recipients", call.id(1));
        ObjectNode m = r == null ? null : store.find("messages", r.path("message_id").asLong());
        if (m == null || m.path("user_id").asLong() != call.me()) {
            return Reply.error(404, "not_found");
        }
        return Reply.ok(Json.wrap("recipient_list", views.recipientDetail(r)));
    }

    private ObjectNode own(Call call) {
        ObjectNode m = store.find("messages", call.id(1));
        return m != null && m.path("user_id").asLong() == call.me() ? m : null;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
