package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's server: scripts, landing pages (page layouts), email templates and the
 * comments on posts.
 */
final class ResourcesApi {
    private final Store store;
    private final Views views;

    ResourcesApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /**
     * GET api/v3/scripts (page, scopes, sort, query). With library=true every script in scope;
     * without it only approved ones (the recorder's approved-script picker).
     */
    Reply scripts(Call call) {
        boolean library = "true".equals(call.q("library"));
        List<ObjectNode> rows = Json.scoped(store.all("scripts"), call.q("scopes"), call.me()).stream()
                .filter(s -> library || (views.approval(s) != null && "approved".equals(views.approval(s).path("state").asText())))
                .collect(Collectors.toList());
        rows = Json.sort(Json.search(rows, call.q("query"), "title", "body"), call.q("sort"));
        return Reply.ok(Json.page("scripts", rows, call, 10, views::script));
    }

    /** POST api/v3/scripts with a Script body: a new script of the user. */
    Reply createScript(Call call) throws IOException {
        JsonNode body = scriptBody(call);
        if (blank(body, "title") || blank(body, "body")) {
            return Reply.error(422, "title and body are required");
        }
        long now = Store.now();
        ObjectNode script = store.insert("scripts", Json.obj().put("title", body.path("title").asText())
                .put("body", body.path("body").asText()).put("user_id", call.me()).put("created_at", now)
                .put("updated_at", now).put("shared", false).put("favorite", false).putNull("content_approval_id"));
        return Reply.json(201, Json.wrap("script", views.script(script)));
    }

    /** PUT api/v3/scripts/{id}: the owner's edit; a changed text drops an earlier approval. */
    Reply updateScript(Call call) throws IOException {
        ObjectNode script = store.find("scripts", call.id(1));
        if (script == null) {
            return Reply.error(404, "not_found");
        }
        if (script.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        JsonNode body = scriptBody(call);
        boolean changed = false;
        for (String f : new String[]{"title", "body"}) {
            if (!blank(body, f) && !body.path(f).asText().equals(script.path(f).asText())) {
                script.put(f, body.path(f).asText());
                changed = true;
            }
        }
        if (changed) {
            script.put("updated_at", Store.now()).putNull("content_approval_id");
        }
        return Reply.ok(Json.wrap("script", views.script(script)));
    }

    /** DELETE api/v3/scripts/{id}: the owner's script. */
    Reply deleteScript(Call call) {
        ObjectNode script = store.find("scripts", call.id(1));
        if (script == null) {
            return Reply.error(404, "not_found");
        }
        if (script.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        store.delete("scripts", call.id(1));
        return Reply.empty(204);
    }

    /** GET api/v2/page_layouts (page, filter, sort, query). */
    Reply pageLayouts(Call call) {
        List<ObjectNode> rows = Json.scoped(store.all("page_layouts"), call.q("filter"), call.me());
        rows = Json.sort(Json.search(rows, call.q("query"), "name"), call.q("sort"));
        return Reply.ok(Json.page("page_layouts", rows, call, 10, views::pageLayout));
    }

    /** GET api/v2/page_layouts/{id} */
    Reply pageLayout(Call call) {
        ObjectNode page = store.find("page_layouts", call.id(1));
        return page == null || !Json.inScope(page, "all", call.me()) ? Reply.error(404, "not_found")
                : Reply.ok(Json.wrap("page_layout", views.pageLayout(page)));
    }

    /** GET api/v3/email_templates (per_page=50, page, query, scopes, sort). */
    Reply emailTemplates(Call call) {
        List<ObjectNode> rows = Json.scoped(store.all("email_templates"), call.q("scopes"), call.me());
        rows = Json.sort(Json.search(rows, call.q("query"), "name", "subject"), call.q("sort"));
        return Reply.ok(Json.page("email_templates", rows, call, 50, t -> views.emailTemplate(t, call.me())));
    }

    /** GET api/v2/posts/{post_id}/comments?page= */
    Reply comments(Call call) {
        if (store.find("posts", call.id(1)) == null) {
            return Reply.error(404, "not_found");
        }
        List<ObjectNode> rows = Json.sort(store.where("comments", "post_id", call.id(1)), "created_at");
        return Reply.ok(Json.page("comments", rows, call, 10, views::comment));
    }

    /** POST api/v2/posts/{post_id}/comments {comment: {body}}: answers {comment}. */
    Reply createComment(Call call) throws IOException {
        JsonNode body = call.json().path("comment");
        if (store.find("posts", call.id(1)) == null) {
            return Reply.error(404, "not_found");
        }
        if (blank(body, "body")) {
            return Reply.error(422, "body is required");
        }
        long now = Store.now();
        ObjectNode comment = store.insert("comments", Json.obj().put("post_id", call.id(1)).put("user_id", call.me())
                .put("body", body.path("body").asText()).put("created_at", now).put("updated_at", now));
        return Reply.json(201, Json.wrap("comment", views.comment(comment)));
    }

    /** PATCH api/v2/comments/{id} {comment: {body}}: the author's edit. */
    Reply updateComment(Call call) throws IOException {
        ObjectNode comment = store.find("comments", call.id(1));
        JsonNode body = call.json().path("comment");
        if (comment == null) {
            return Reply.error(404, "not_found");
        }
        if (comment.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        if (blank(body, "body")) {
            return Reply.error(422, "body is required");
        }
        comment.put("body", body.path("body").asText()).put("updated_at", Store.now());
        return Reply.empty(204);
    }

    /** DELETE api/v2/comments/{id}: the author's comment. */
    Reply deleteComment(Call call) {
        ObjectNode comment = store.find("comments", call.id(1));
        if (comment == null) {
            return Reply.error(404, "not_found");
        }
        if (comment.path("user_id").asLong() != call.me()) {
            return Reply.error(403, "forbidden");
        }
        store.delete("comments", call.id(1));
        return Reply.empty(204);
    }

    private static JsonNode scriptBody(Call call) throws IOException {
        JsonNode body = call.json();
        return body.has("script") ? body.get("script") : body;
    }

    private static boolean blank(JsonNode node, String field) {
        return node.path(field).asText("").trim().isEmpty();
    }
}
