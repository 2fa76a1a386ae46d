/*
 * Loads a Store from the seed file, wires the four API classes into a list of method-and-regex
 * routes and sends every request through dispatch. answer tries the routes in the order they were
 * added, matching the whole path. A path matched only under other methods gives 405, and no match
 * gives 404. On api/ paths, store.userForToken must resolve the bearer token before the handler
 * runs. send replaces {base} in text bodies with the root URL the client used.
 */
package com.dorrora.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server, which can't be had: an in-memory server on 127.0.0.1 seeded from
 * stubs/server/seed.json (or the file named by the system property dorrora.server.seed). This
 * class routes requests; paths resolve from the root with or without a leading slash, and every
 * api/ path needs "Authorization: Bearer <access token>".
 */
public class DorroraServer {

    private interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String regex, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    private final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    public DorroraServer(int port) {
        try {
            store = Store.load(Paths.get(System.getProperty("dorrora.server.seed", "stubs/server/seed.json")));
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Views views = new Views(store);
        AccountApi account = new AccountApi(store, views);
        LibraryApi library = new LibraryApi(store, views);
        MessagesApi messages = new MessagesApi(store, views);
        ResourcesApi resources = new ResourcesApi(store, views);

        route("GET", "oauth/authorize", account::loginPage);
        route("POST", "oauth/authorize", account::login);
        route("POST", "oauth/token", account::token);
        route("GET", "api/v2/users/current_user_info", account::userInfo);
        route("GET", "api/v3/features", account::features);

        route("GET", "api/v3/items", library::items);
        route("GET", "api/v3/items/(\\d+)", library::item);
        route("DELETE", "api/v3/items/(\\d+)", library::deleteItem);
        route("GET", "api/v[23]/videos", library::videos);
        route("GET", "api/v3/videos/(\\d+)", library::video);
        route("POST", "api/v3/videos", library::createVideo);
        route("GET", "api/v2/videos/generate_s3_request", library::s3Request);
        route("POST", "api/v3/content_approvals", library::submitApproval);
        route("GET", "api/v3/tag_categories", library::tagCategories);
        route("PATCH", "api/v3/taggings", library::setTaggings);
        route("PUT", "s3/.+", library::s3Put);
        route("GET", "(s3|watermarks)/.+", library::file);

        route("GET", "api/v[23]/contacts|api/v2/contacts/query", messages::contacts);
        route("POST", "api/v2/contacts", messages::createContacts);
        route("GET", "api/v2/contacts/(\\d+)", messages::contact);
        route("PATCH", "api/v2/contacts/(\\d+)", messages::editContact);
        route("DELETE", "api/v2/contacts/(\\d+)", messages::deleteContact);
        route("GET", "api/v3/links", messages::links);
        route("POST", "api/v3/links", messages::createLink);
        route("GET", "api/v3/(?:links|messages)/(\\d+)", messages::messageDetail);
        route("GET", "api/v3/messages", messages::messages);
        route("POST", "api/v3/messages", messages::createEmail);
        route("PUT", "api/v3/messages/(\\d+)", messages::updateMessage);
        route("DELETE", "api/v3/messages/(\\d+)", messages::deleteMessage);
        route("GET", "api/v3/recipient_lists", messages::recipientLists);
        route("GET", "api/v2/recipient_lists/(\\d+)", messages::recipientList);

        route("GET", "api/v3/scripts", resources::scripts);
        route("POST", "api/v3/scripts", resources::createScript);
        route("PUT", "api/v3/scripts/(\\d+)", resources::updateScript);
        route("DELETE", "api/v3/scripts/(\\d+)", resources::deleteScript);
        route("GET", "api/v2/page_layouts", resources::pageLayouts);
        route("GET", "api/v2/page_layouts/(\\d+)", resources::pageLayout);
        route("GET", "api/v3/email_templates", resources::emailTemplates);
        route("GET", "api/v2/posts/(\\d+)/comments", resources::comments);
        route("POST", "api/v2/posts/(\\d+)/comments", resources::createComment);
        route("PATCH", "api/v2/comments/(\\d+)", resources::updateComment);
        route("DELETE", "api/v2/comments/(\\d+)", resources::deleteComment);

        http.createContext("/", this::dispatch);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The root URL, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The server's data, for tests to read and arrange. */
    public Store store() {
        return store;
    }

    private void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, regex, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, "127.0.0.1:" + getPort());
        Reply reply;
        try {
            reply = answer(call);
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            // Jackson parse errors, such as those from Call.json, become 400 bad_json. Any other
            // exception becomes a 500 carrying the exception's text.
            reply = Reply.error(400, "bad_json");
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        send(exchange, call, reply);
    }

    private Reply answer(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(call.method)) {
                continue;
            }
            if (call.path.startsWith("api/")) {
                String auth = call.header("Authorization");
                call.user = auth != null && auth.startsWith("Bearer ") ? store.userForToken(auth.substring(7).trim()) : null;
                if (call.user == null) {
                    return Reply.error(401, "unauthorized");
                }
            }
            call.match = m;
            return route.handler.handle(call);
        }
        return pathKnown ? Reply.error(405, "method_not_allowed") : Reply.error(404, "not_found");
    }

    private static void send(HttpExchange exchange, Call call, Reply reply) throws IOException {
        byte[] body = reply.body;
        if (body != null && reply.isText()) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", call.base).getBytes(StandardCharsets.UTF_8);
        }
        if (reply.type != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        // A length of -1 tells HttpServer there is no body, so HEAD replies never carry one.
        boolean noBody = body == null || body.length == 0 || "HEAD".equals(call.method);
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
