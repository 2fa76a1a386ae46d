/*
 * Serves the sign-in endpoints. loginPage and login show and check an HTML form against the stored
 * users, and a match saves a one-time code in store.codes and redirects with that code appended
 * after ? or &. token removes the code, or a refresh token, and maps a new access and refresh
 * token pair to its user.
 */
package com.dorrora.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the app's server: sign-in (login page, authorization codes, tokens), the current
 * user's info and the feature switches.
 */
final class AccountApi {
    static final String CLIENT_ID = "dorrora-android";
    static final String CLIENT_SECRET = "dorrora-android-secret";

    private final Store store;
    private final Views views;

    AccountApi(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    /** GET oauth/authorize: the login form. */
    Reply loginPage(Call call) {
        if (!CLIENT_ID.equals(call.q("client_id"))) {
            return Reply.html(400, "<html><body><p>Unknown client</p></body></html>");
        }
        return Reply.html(200, form(call.q("client_id"), call.q("redirect_uri"), null));
    }

    /** POST oauth/authorize: checks email and password, then redirects with a code. */
    Reply login(Call call) throws IOException {
        Map<String, String> form = call.form();
        String clientId = form.get("client_id");
        String redirect = form.getOrDefault("redirect_uri", "dorrora://oauth");
        ObjectNode user = null;
        for (ObjectNode u : store.all("users")) {
            if (u.path("email").asText().equalsIgnoreCase(form.getOrDefault("email", "").trim())
                    && u.path("password").asText().equals(form.get("password"))) {
                user = u;
            }
        }
        if (user == null || !CLIENT_ID.equals(clientId)) {
            return Reply.html(200, form(clientId, redirect, "Invalid email or password"));
        }
        String code = Store.token();
        store.codes.put(code, Json.obj().put("user_id", user.path("id").asLong()).put("redirect_uri", redirect));
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
    }

    /** POST oauth/token: trades an authorization code or a refresh token for tokens. */
    Reply token(Call call) throws IOException {
        Map<String, String> p = call.form();
        if (!CLIENT_ID.equals(p.get("client_id")) || !CLIENT_SECRET.equals(p.get("client_secret"))) {
            return Reply.error(401, "invalid_client");
        }
        Long userId = null;
        if ("authorization_code".equals(p.get("grant_type")) && p.get("code") != null) {
            // The code is removed before the redirect_uri check, so a code sent with a wrong
            // redirect_uri is spent as well.
            ObjectNode grant = store.codes.remove(p.get("code"));
            if (grant != null && (p.get("redirect_uri") == null
                    || p.get("redirect_uri").equals(grant.path("redirect_uri").asText()))) {
                userId = grant.path("user_id").asLong();
            }
        } else if ("refresh_token".equals(p.get("grant_type")) && p.get("refresh_token") != null) {
            userId = store.refreshTokens.remove(p.get("refresh_token"));
        }
        if (userId == null) {
            return Reply.error(401, "invalid_grant");
        }
        String access = Store.token();
        String refresh = Store.token();
        store.accessTokens.put(access, userId);
        store.refreshTokens.put(refresh, userId);
        return Reply.ok(Json.obj().put("access_token", access).put("refresh_token", refresh)
                .put("token_type", "Bearer").put("expires_in", 7200).put("created_at", Store.now()));
    }

    /** GET api/v2/users/current_user_info */
    Reply userInfo(Call call) {
        ObjectNode out = Json.obj();
        out.set("user", views.user(call.user));
        return Reply.ok(out);
    }

    /** GET api/v3/features */
    Reply features(Call call) {
        return Reply.ok(store.features());
    }

    private static String form(String clientId, String redirect, String error) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Sign in</title></head><body><h1>Sign in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"/oauth/authorize\">"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + attr(clientId) + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + attr(redirect) + "\">"
                + "<p><label>Email <input type=\"email\" name=\"email\" id=\"email\"></label></p>"
                + "<p><label>Password <input type=\"password\" name=\"password\" id=\"password\"></label></p>"
                + "<p><button type=\"submit\" id=\"sign_in\">Sign in</button></p></form></body></html>";
    }

    private static String attr(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
