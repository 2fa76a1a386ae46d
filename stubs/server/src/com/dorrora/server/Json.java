package com.dorrora.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Stand-in for the app's server: JSON helpers shared by the handlers (paging, search, sort). */
final class Json {
    static final ObjectMapper MAPPER = new ObjectMapper();

    private Json() {
    }

    static ObjectNode obj() {
        return MAPPER.createObjectNode();
    }

    static ArrayNode arr() {
        return MAPPER.createArrayNode();
    }

    /**
     * One page of rows under key, plus meta {current_page, total_pages, total_count, per_page}.
     * total_pages is at least 1, as the app's lists read it: an empty answer still has one page.
     * The page comes from "page" or "current_page" (default 1), the size from "per_page".
     */
    static ObjectNode page(String key, List<ObjectNode> rows, Call call, int perPage,
                           Function<ObjectNode, JsonNode> view) {
        int per = Math.max(1, call.qInt("per_page", perPage));
        int page = Math.max(1, call.qInt("page", call.qInt("current_page", 1)));
        int total = rows.size();
        ArrayNode list = arr();
        rows.stream().skip((long) (page - 1) * per).limit(per).map(view).forEach(list::add);
        ObjectNode out = obj();
        out.set(key, list);
        out.putObject("meta").put("current_page", page).put("total_pages", Math.max(1, (total + per - 1) / per))
                .put("total_count", total).put("per_page", per);
        return out;
    }

    /** Rows whose given fields, joined by spaces, contain the query (case-insensitive). */
    static List<ObjectNode> search(List<ObjectNode> rows, String query, String... fields) {
        if (query == null || query.trim().isEmpty()) {
            return rows;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        return rows.stream().filter(r -> Arrays.stream(fields).map(f -> r.path(f).asText(""))
                .collect(Collectors.joining(" ")).toLowerCase(Locale.ROOT).contains(q)).collect(Collectors.toList());
    }

    /**
     * Rows sorted descending by the sort option (created_at, updated_at, activities_count,
     * sent_date = created_at, last_activity_date = last_activity_at), newest id first on ties.
     */
    static List<ObjectNode> sort(List<ObjectNode> rows, String sort) {
        String field = sort == null || sort.isEmpty() ? "created_at" : sort.replaceFirst("^-", "");
        field = field.equals("sent_date") ? "created_at" : field.equals("last_activity_date") ? "last_activity_at" : field;
        String f = field;
        return rows.stream().sorted(Comparator.comparingDouble((ObjectNode r) -> r.path(f).asDouble())
                .thenComparingLong(r -> r.path("id").asLong()).reversed()).collect(Collectors.toList());
    }

    /**
     * Rows in any of the comma-separated scopes for user me: my (owned), shared / shared_with_me
     * (others' shared rows), favorites / starred, all / my_and_shared (owned or shared). A scope
     * is matched by its first word, any case, so tab titles like "All" or "My" work too.
     */
    static List<ObjectNode> scoped(List<ObjectNode> rows, String scopes, long me) {
        String[] names = scopes == null || scopes.trim().isEmpty() ? new String[]{"all"} : scopes.split(",");
        return rows.stream().filter(r -> Arrays.stream(names).anyMatch(s -> inScope(r, s, me)))
                .collect(Collectors.toList());
    }

    static boolean inScope(ObjectNode row, String scope, long me) {
        boolean mine = row.path("user_id").asLong() == me;
        boolean visible = mine || row.path("shared").asBoolean();
        switch (scope.trim().toLowerCase(Locale.ROOT).split("\\s+")[0]) {
            case "my":
                return mine;
            case "shared":
            case "shared_with_me":
                return visible && !mine;
            case "favorites":
            case "starred":
                return visible && row.path("favorite").asBoolean();
            default:
                return visible;
        }
    }

    static ObjectNode wrap(String key, JsonNode value) {
        ObjectNode out = obj();
        out.set(key, value);
        return out;
    }

    /** A copy of node holding only the given fields (absent ones as null). */
    static ObjectNode pick(JsonNode node, String... fields) {
        ObjectNode out = obj();
        for (String f : fields) {
            out.set(f, node.path(f).isMissingNode() ? null : node.get(f));
        }
        return out;
    }
}
