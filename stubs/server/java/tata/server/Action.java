package tata.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** One request run against one route (see README.md for the route fields and the response placeholders). */
final class Action {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final java.util.regex.Pattern NUMBER = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?");
    static final List<String> ACTIONS = java.util.Arrays.asList("list", "detail", "first", "add", "update", "set", "updateAll", "delete", "deleteAll",
            "toggle", "relate", "unrelate", "code", "login", "token", "upload");

    private final TataServer server;
    private final Store store;
    private final JsonObject route;
    private final Map<String, String> params;
    private final Map<String, byte[]> files;
    int status = 200;

    private List<JsonObject> rows = new ArrayList<>();
    private JsonObject row;
    private int total;
    private JsonElement id = JsonNull.INSTANCE;
    private int state;
    private JsonElement count = JsonNull.INSTANCE;
    private String code = "";
    private String token = "";

    Action(TataServer server, JsonObject route, Map<String, String> params, Map<String, byte[]> files) {
        this.server = server;
        this.store = server.store;
        this.params = params;
        this.files = files;
        decode(route.getAsJsonObject("decode"));
        this.route = cases(route);
    }

    /**
     * "decode": {"param": "KEY"}: the app sends that param encoded by its utils.AES (each byte of the UTF-8 text XOR
     * the key, cycling, as two hex digits); it is decoded before the route uses it.
     */
    private void decode(JsonObject decode) {
        if (decode == null) return;
        for (Map.Entry<String, JsonElement> e : decode.entrySet()) {
            String hex = params.get(e.getKey()), key = e.getValue().getAsString();
            if (hex == null) continue;
            // a comma list of such texts (one per traveller) is decoded item by item
            List<String> out = new ArrayList<>();
            for (String h : hex.split(",", -1)) {
                byte[] b = new byte[h.length() / 2];
                for (int i = 0; i < b.length; i++) b[i] = (byte) (Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16) ^ key.charAt(i % key.length()));
                out.add(new String(b, java.nio.charset.StandardCharsets.UTF_8));
            }
            params.put(e.getKey(), String.join(",", out));
        }
    }

    /**
     * "cases": {"param": "type", "4": {fields}, ...}: the fields of the case the param names replace the route's;
     * "param" may also be a placeholder ("$size:bus_orders?order_num=$param:order_number", ...).
     */
    private JsonObject cases(JsonObject route) {
        JsonElement all = route.get("cases");
        if (all != null && all.isJsonArray()) {
            // a list of cases: each applied in turn to what the ones before it made (a later one may override them)
            JsonObject r = route;
            for (JsonElement one : all.getAsJsonArray()) {
                r = r.deepCopy();
                r.add("cases", one);
                r = cases(r);
            }
            return r;
        }
        JsonObject c = route.getAsJsonObject("cases");
        if (c == null) return route;
        String p = c.get("param").getAsString();
        String v = p.startsWith("$") ? text(value(new JsonPrimitive(p), null)) : params.get(p);
        if (v == null || !c.has(v) || !c.get(v).isJsonObject()) return route;
        JsonObject merged = route.deepCopy();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject(v).entrySet()) merged.add(e.getKey(), e.getValue().deepCopy());
        // a case may hold its own "cases" (redPay: balance pay, then enough balance or not)
        return c.getAsJsonObject(v).has("cases") ? cases(merged) : merged;
    }

    JsonElement run() throws Exception {
        String action = str("action", "list");
        String table = str("table", null);
        String idColumn = str("idColumn", "id");
        switch (action) {
            case "list": {
                List<JsonObject> all = near(select(table));
                sort(all);
                // "pin": {"param": "id", "column": "content_id"}: the asked row heads every page (a player that opens
                // on one video and pages through the others after it)
                JsonObject pinned = null;
                JsonObject pin = route.getAsJsonObject("pin");
                if (pin != null) {
                    String want = param(pin.get("param").getAsString());
                    for (JsonObject r : all) {
                        if (!want.isEmpty() && want.equals(text(r.get(pin.get("column").getAsString())))) pinned = r;
                    }
                    all.remove(pinned);
                }
                total = all.size();
                List<JsonObject> paged = page(all);
                if (pinned != null) paged.add(0, pinned);
                rows = mark(paged);
                if (rows.isEmpty() && route.has("empty")) return fill(route.get("empty"));
                // "$row" in a list's answer: its first row (the coupon a confirm takes, beside the coupons it lists)
                row = rows.isEmpty() ? null : rows.get(0);
                break;
            }
            case "detail":
            case "first": {
                row = find(table);
                if (row == null) return notFound();
                row = mark(row);
                break;
            }
            case "add": {
                // "upsert": "id" (a key as in "key"): with that param sent, the keyed row is updated instead
                String upsert = str("upsert", null);
                if (upsert != null && !param(upsert.contains("->") ? upsert.substring(0, upsert.indexOf("->")) : upsert).isEmpty()) {
                    row = find(table, upsert);
                    if (row == null) return notFound();
                    copyParams(table, row);
                    apply(row, route.getAsJsonObject("set"));
                    id = row.get(idColumn);
                    others(table);
                    break;
                }
                row = new JsonObject();
                copyParams(table, row);
                // the id comes before "set", so that "set" may copy it ("$id", "$row:<idColumn>")
                if (!row.has(idColumn) || text(row.get(idColumn)).isEmpty()) row.add(idColumn, store.nextId(table, idColumn));
                id = row.get(idColumn);
                apply(row, route.getAsJsonObject("set"));
                store.table(table).add(row);
                // "also": {"table": {template}}: each named table gets a row filled from the new one ($row:...)
                JsonObject also = route.getAsJsonObject("also");
                if (also != null) for (Map.Entry<String, JsonElement> e : also.entrySet()) store.table(e.getKey()).add(fill(e.getValue()).getAsJsonObject());
                bump(1);
                others(table);
                break;
            }
            case "update":
            case "set": {
                row = find(table);
                if (row == null) return notFound();
                if (action.equals("update")) copyParams(table, row);
                each();
                apply(row, route.getAsJsonObject("set"));
                id = row.get(idColumn);
                others(table);
                break;
            }
            case "updateAll": {
                // every selected row (filter / match / search) gets the params ("fields") and "set"; $total = how many
                List<JsonObject> all = select(table);
                total = all.size();
                if (all.isEmpty() && route.has("empty")) return fill(route.get("empty"));
                for (JsonObject r : all) {
                    copyParams(table, r);
                    apply(r, route.getAsJsonObject("set"));
                }
                rows = all;
                break;
            }
            case "delete": {
                row = find(table);
                if (row == null) return notFound();
                store.table(table).remove(row);
                id = row.get(idColumn);
                bump(-1);
                break;
            }
            case "deleteAll": {
                // every selected row (filter / match / search) is removed; $total = how many
                List<JsonObject> all = select(table);
                total = all.size();
                store.table(table).removeAll(all);
                break;
            }
            case "toggle":
            case "relate":
            case "unrelate": {
                // "stateParam": a param that asks for the state ("1" relate, "0" unrelate), as some endpoints send
                String ask = route.has("stateParam") ? param(route.get("stateParam").getAsString()) : "";
                relation(ask.equals("1") ? "relate" : ask.equals("0") ? "unrelate" : action);
                if (state == 0 && route.has("response0")) return fill(route.get("response0"));
                break;
            }
            case "code": {
                String phone = param(str("phone", "user_phone"));
                if (phone.isEmpty()) return fail();
                code = String.format("%06d", RANDOM.nextInt(1000000));
                JsonObject c = new JsonObject();
                c.addProperty("phone", phone);
                c.addProperty("code", code);
                c.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
                store.table("verify_codes").add(c);
                System.err.println("[tata.server] verification code for " + phone + ": " + code);
                break;
            }
            case "login": {
                String phone = param(str("phone", "user_phone"));
                String given = param(str("code", "code"));
                String issued = store.lastCode(phone);
                if (phone.isEmpty() || issued == null || !issued.equals(given)) return fail();
                store.table("verify_codes").removeIf(c -> phone.equals(text(c.get("phone"))));
                String column = str("column", str("phone", "user_phone"));
                for (JsonObject u : store.table(table)) {
                    if (phone.equals(text(u.get(column)))) row = u;
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty(column, phone);
                    row.add(idColumn, store.nextId(table, idColumn));
                    id = row.get(idColumn);
                    apply(row, route.getAsJsonObject("set"));
                    store.table(table).add(row);
                }
                id = row.get(idColumn);
                break;
            }
            case "token": {
                // shaped as a Qiniu upload token: access key, signature, url-safe base64 of the put policy
                byte[] b = new byte[12];
                RANDOM.nextBytes(b);
                String policy = "{\"scope\":\"" + TataServer.QINIU_BUCKET + "\",\"deadline\":"
                        + (System.currentTimeMillis() / 1000 + 3600) + "}";
                token = TataServer.QINIU_AK + ":" + hex(b) + ":" + java.util.Base64.getUrlEncoder()
                        .encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                JsonObject t = new JsonObject();
                t.addProperty("token", token);
                t.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
                store.table(table == null ? "upload_tokens" : table).add(t);
                break;
            }
            case "upload": {
                String tk = param("token");
                boolean known = false;
                for (JsonObject t : store.table("upload_tokens")) known |= tk.equals(text(t.get("token")));
                byte[] file = files.isEmpty() ? null : files.values().iterator().next();
                if (!known || file == null) {
                    status = 401;
                    return fail();
                }
                String hash = hex(MessageDigest.getInstance("SHA-1").digest(file));
                String key = param("key").isEmpty() ? hash : param("key");
                server.files.put(key, file);
                row = new JsonObject();
                row.addProperty("key", key);
                row.addProperty("hash", hash);
                row.addProperty("size", file.length);
                row.addProperty("url", "{server}/files/" + key);
                store.table(table == null ? "uploads" : table).add(row);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        // "then": [{route}, ...]: further writes on other tables, run with the same params (their answers unused)
        if (route.has("then")) for (JsonElement t : route.getAsJsonArray("then")) new Action(server, t.getAsJsonObject(), params, files).run();
        return fill(route.has("response") ? route.get("response") : defaultResponse(action));
    }

    private JsonElement defaultResponse(String action) {
        if (action.equals("list")) return JsonParser.parseString("{\"code\":200,\"msg\":\"成功\",\"content\":\"$rows\"}");
        if (action.equals("detail") || action.equals("first") || action.equals("upload"))
            return JsonParser.parseString("\"$row\"");
        return JsonParser.parseString("{\"code\":200,\"msg\":\"操作成功\"}");
    }

    private JsonElement notFound() {
        return fill(route.has("notFound") ? route.get("notFound") : JsonParser.parseString("{\"code\":0,\"msg\":\"数据不存在\"}"));
    }

    private JsonElement fail() {
        return fill(route.has("fail") ? route.get("fail") : JsonParser.parseString("{\"code\":0,\"msg\":\"验证码错误\"}"));
    }

    // ---- selecting rows ----

    /** Rows of the table that pass "match" (fixed values), "filter" (param -> column) and "search" (param -> columns). */
    private List<JsonObject> select(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table(table)) if (passes(r)) out.add(r);
        return out;
    }

    private boolean passes(JsonObject r) {
        if (!matches(r, route.getAsJsonObject("match"), r)) return false;
        JsonObject filter = route.getAsJsonObject("filter");
        if (filter != null) {
            for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
                String v = param(e.getKey());
                String column;
                List<String> any = new ArrayList<>();
                any.add("");
                boolean list = false;
                String range = null;
                boolean not = false;
                boolean numeric = false;
                if (e.getValue().isJsonObject()) {
                    JsonObject f = e.getValue().getAsJsonObject();
                    column = f.get("column").getAsString();
                    if (f.has("any")) for (JsonElement a : f.getAsJsonArray("any")) any.add(a.getAsString());
                    // "list": true: the param is a comma list holding the column's value (phones of a contact book)
                    list = f.has("list") && f.get("list").getAsBoolean();
                    // "range": "from" / "to": the column's value, cut to the param's length, is on or after / before it
                    if (f.has("range")) range = f.get("range").getAsString();
                    // "numeric": true: the range compares the column and the param as numbers (ages)
                    numeric = f.has("numeric") && f.get("numeric").getAsBoolean();
                    // "not": true: rows whose column is NOT the param (a list of others, without the asking user)
                    not = f.has("not") && f.get("not").getAsBoolean();
                } else {
                    column = e.getValue().getAsString();
                }
                if (any.contains(v)) continue;
                if (range != null) {
                    String c = text(r.get(column));
                    int cmp;
                    if (numeric) {
                        // a row with no number there (a user who gave no age) is not within any bounds
                        if (!NUMBER.matcher(c).matches() || !NUMBER.matcher(v).matches()) return false;
                        cmp = new java.math.BigDecimal(c).compareTo(new java.math.BigDecimal(v));
                    } else {
                        cmp = c.substring(0, Math.min(c.length(), v.length())).compareTo(v);
                    }
                    if (range.equals("from") ? cmp < 0 : cmp > 0) return false;
                    continue;
                }
                if ((list ? !listed(v, r.get(column)) : !v.equals(text(r.get(column)))) != not) return false;
            }
        }
        JsonObject require = route.getAsJsonObject("require");
        if (require != null && related(require.get("relation").getAsString(), require.getAsJsonObject("match"), r) == null) {
            return false;
        }
        JsonObject search = route.getAsJsonObject("search");
        if (search != null) {
            for (Map.Entry<String, JsonElement> e : search.entrySet()) {
                String v = param(e.getKey());
                if (v.isEmpty()) continue;
                boolean hit = false;
                for (JsonElement c : e.getValue().getAsJsonArray()) hit |= text(r.get(c.getAsString())).contains(v);
                if (!hit) return false;
            }
        }
        return true;
    }

    /** The row named by "key" ("param->column", default "id->id") among the rows that pass the filters. */
    private JsonObject find(String table) {
        return find(table, str("key", str("action", "").equals("first") ? null : "id"));
    }

    private JsonObject find(String table, String key) {
        String p = key, column = key;
        if (key != null && key.contains("->")) {
            p = key.substring(0, key.indexOf("->"));
            column = key.substring(key.indexOf("->") + 2);
        }
        List<JsonObject> list = near(select(table));
        sort(list);
        for (JsonObject r : list) {
            if (key == null || param(p).equals(text(r.get(column)))) return r;
        }
        return null;
    }

    /**
     * "near": {"lat": param, "lng": param, "latColumn": column, "lngColumn": column, "as": column}: rows nearest the
     * given point first, each (a copy) with its distance in km under "as"; rows as they are when no point is sent.
     */
    private List<JsonObject> near(List<JsonObject> list) {
        JsonObject n = route.getAsJsonObject("near");
        if (n == null) return list;
        double lat, lng;
        try {
            lat = Double.parseDouble(param(n.get("lat").getAsString()));
            lng = Double.parseDouble(param(n.get("lng").getAsString()));
        } catch (NumberFormatException e) {
            return list;
        }
        List<JsonObject> out = new ArrayList<>();
        List<Double> km = new ArrayList<>();
        for (JsonObject r : list) {
            double d;
            try {
                double la = Double.parseDouble(text(r.get(n.get("latColumn").getAsString())));
                double lo = Double.parseDouble(text(r.get(n.get("lngColumn").getAsString())));
                double x = Math.toRadians(lo - lng) * Math.cos(Math.toRadians((la + lat) / 2)), y = Math.toRadians(la - lat);
                d = Math.sqrt(x * x + y * y) * 6371;
            } catch (NumberFormatException e) {
                d = Double.MAX_VALUE;
            }
            int i = 0;
            while (i < km.size() && km.get(i) <= d) i++;
            JsonObject c = r;
            if (n.has("as") && d != Double.MAX_VALUE) {
                c = r.deepCopy();
                c.addProperty(n.get("as").getAsString(), String.format("%.1f", d));
            }
            km.add(i, d);
            out.add(i, c);
        }
        return out;
    }

    private void sort(List<JsonObject> list) {
        String s = str("sort", null);
        if (s == null) return;
        boolean desc = s.startsWith("-");
        String c = desc ? s.substring(1) : s;
        Comparator<JsonObject> cmp = (a, b) -> {
            String x = text(a.get(c)), y = text(b.get(c));
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        list.sort(desc ? cmp.reversed() : cmp);
    }

    /** "page": the page param (first page = "pageStart", default 1); "size": a size param or a number. */
    private List<JsonObject> page(List<JsonObject> all) {
        if (!route.has("page")) return all;
        int start = route.has("pageStart") ? route.get("pageStart").getAsInt() : 1;
        int page = number(param(route.get("page").getAsString()), start);
        JsonElement s = route.get("size");
        int size = s == null ? 10 : s.getAsJsonPrimitive().isNumber() ? s.getAsInt() : number(param(s.getAsString()), 10);
        int from = Math.max(0, (page - start) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** "mark": {"is_praise": {"relation": "praises", "match": {"user_id": "$param:user_id", "post_id": "$row:id"}}}. */
    private List<JsonObject> mark(List<JsonObject> list) {
        if (!route.has("mark") && !route.has("put")) return list;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) out.add(mark(r));
        return out;
    }

    private JsonObject mark(JsonObject r) {
        if (!route.has("mark") && !route.has("put")) return r;
        JsonObject copy = r.deepCopy();
        // "put": {"column": value}: written into each answered row (a copy; the table keeps its own value)
        JsonObject put = route.getAsJsonObject("put");
        if (put != null) for (Map.Entry<String, JsonElement> e : put.entrySet()) copy.add(e.getKey(), value(e.getValue(), r));
        if (!route.has("mark")) return copy;
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("mark").entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            if (m.has("rows")) {
                // "rows": true: all matching rows of the relation, as a list (replies under a comment, ...)
                JsonArray a = new JsonArray();
                for (JsonObject x : store.table(m.get("relation").getAsString())) {
                    if (matches(x, m.getAsJsonObject("match"), r)) a.add(x.deepCopy());
                }
                copy.add(e.getKey(), a);
                continue;
            }
            boolean has = related(m.get("relation").getAsString(), m.getAsJsonObject("match"), r) != null;
            copy.add(e.getKey(), has ? (m.has("yes") ? m.get("yes") : new JsonPrimitive(1))
                    : (m.has("no") ? m.get("no") : new JsonPrimitive(0)));
        }
        return copy;
    }

    private JsonObject related(String relation, JsonObject match, JsonObject context) {
        for (JsonObject x : store.table(relation)) {
            if (matches(x, match, context)) return x;
        }
        return null;
    }

    /** Whether each column of row x equals its value in match (placeholders read context, e.g. "$row:id"); no match = true. */
    private boolean matches(JsonObject x, JsonObject match, JsonObject context) {
        if (match == null) return true;
        for (Map.Entry<String, JsonElement> e : match.entrySet()) {
            if (!text(value(e.getValue(), context)).equals(text(x.get(e.getKey())))) return false;
        }
        return true;
    }

    /** toggle / relate / unrelate a row of "relation" given by "match"; "counter" follows on another table. */
    private void relation(String action) {
        String relation = route.get("relation").getAsString();
        JsonObject match = route.getAsJsonObject("match");
        JsonObject existing = related(relation, match, null);
        int delta = 0;
        if (existing != null && !action.equals("relate")) {
            store.table(relation).remove(existing);
            delta = -1;
        } else if (existing == null && !action.equals("unrelate")) {
            JsonObject x = new JsonObject();
            for (Map.Entry<String, JsonElement> e : match.entrySet()) x.add(e.getKey(), value(e.getValue(), null));
            x.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
            store.table(relation).add(x);
            delta = 1;
        }
        state = related(relation, match, null) != null ? 1 : 0;
        JsonObject counted = bump(delta);
        if (counted != null) row = counted;
    }

    /** "counter": {"table", "key": "param->column", "column"}: that row's column goes up/down by delta; $count. */
    private JsonObject bump(int delta) {
        JsonObject counter = route.getAsJsonObject("counter");
        if (counter == null) return null;
        String table = counter.get("table").getAsString();
        String key = counter.has("key") ? counter.get("key").getAsString() : "id";
        String p = key.contains("->") ? key.substring(0, key.indexOf("->")) : key;
        String column = key.contains("->") ? key.substring(key.indexOf("->") + 2) : key;
        JsonObject found = null;
        for (JsonObject r : store.table(table)) {
            if (param(p).equals(text(r.get(column)))) {
                String c = counter.get("column").getAsString();
                int n = Math.max(0, number(text(r.get(c)), 0) + delta);
                r.addProperty(c, n);
                count = new JsonPrimitive(n);
                found = r;
            }
        }
        return found;
    }

    // ---- writing rows ----

    /** "fields": the params copied into the row (a list, or {param: column}); default all params. */
    private void copyParams(String table, JsonObject target) {
        JsonElement fields = route.get("fields");
        if (fields == null) {
            for (Map.Entry<String, String> e : params.entrySet()) put(table, target, e.getKey(), e.getValue());
        } else if (fields.isJsonArray()) {
            for (JsonElement f : fields.getAsJsonArray()) {
                if (params.containsKey(f.getAsString())) put(table, target, f.getAsString(), params.get(f.getAsString()));
            }
        } else {
            for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
                if (params.containsKey(e.getKey())) put(table, target, e.getValue().getAsString(), params.get(e.getKey()));
            }
        }
    }

    /** A number where the table keeps that column as a number, else text. */
    private void put(String table, JsonObject target, String column, String v) {
        boolean numeric = false;
        for (JsonObject r : store.table(table)) {
            JsonElement x = r.get(column);
            if (x != null && x.isJsonPrimitive()) {
                numeric = x.getAsJsonPrimitive().isNumber();
                break;
            }
        }
        if (numeric && v.matches("-?\\d+(\\.\\d+)?")) target.add(column, new JsonPrimitive(new java.math.BigDecimal(v)));
        else target.addProperty(column, v);
    }

    /**
     * "others": {"match": {"column": value}, "set": {...}}: after add/update/set, every OTHER row of the table whose
     * columns equal the values (placeholders read the written row, e.g. "$row:user_id") gets "set" (one default address).
     */
    private void others(String table) {
        JsonObject o = route.getAsJsonObject("others");
        if (o == null) return;
        for (JsonObject r : store.table(table)) {
            if (r != row && matches(r, o.getAsJsonObject("match"), row)) apply(r, o.getAsJsonObject("set"));
        }
    }

    /**
     * "each": {"param", "table", "key", "fields": {"itemField": "column"}} (update/set): the param is a JSON list; each
     * item's fields go to the table's row whose key column equals the item's (a seller's spec list to the buyers' specs).
     */
    private void each() {
        JsonObject e = route.getAsJsonObject("each");
        if (e == null || param(e.get("param").getAsString()).isEmpty()) return;
        String key = e.get("key").getAsString();
        for (JsonElement item : JsonParser.parseString(param(e.get("param").getAsString())).getAsJsonArray()) {
            for (JsonObject r : store.table(e.get("table").getAsString())) {
                if (!text(item.getAsJsonObject().get(key)).equals(text(r.get(key)))) continue;
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject("fields").entrySet()) {
                    if (item.getAsJsonObject().has(f.getKey())) r.add(f.getValue().getAsString(), item.getAsJsonObject().get(f.getKey()));
                }
            }
        }
    }

    private void apply(JsonObject target, JsonObject set) {
        if (set == null) return;
        for (Map.Entry<String, JsonElement> e : set.entrySet()) {
            // "list.field": that field of each item of the row's list column (a refunded order's tickets, pz_list)
            String[] k = e.getKey().split("\\.", 2);
            if (k.length == 2 && target.get(k[0]) instanceof JsonArray) {
                for (JsonElement item : target.getAsJsonArray(k[0])) item.getAsJsonObject().add(k[1], value(e.getValue(), target));
            } else target.add(e.getKey(), value(e.getValue(), target));
        }
    }

    // ---- the response ----

    /** Copies a template, putting values in for the "$..." placeholders (README.md lists them). */
    private JsonElement fill(JsonElement t) {
        if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
        if (t.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) o.add(e.getKey(), fill(e.getValue()));
            return o;
        }
        if (t.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) a.add(fill(e));
            return a;
        }
        return value(t, row);
    }

    private JsonElement value(JsonElement t, JsonObject context) {
        if (!t.isJsonPrimitive() || !t.getAsJsonPrimitive().isString()) return t.deepCopy();
        String s = t.getAsString();
        if (!s.startsWith("$")) return t;
        String name = s.contains(":") ? s.substring(0, s.indexOf(':')) : s;
        String arg = s.contains(":") ? s.substring(s.indexOf(':') + 1) : "";
        switch (name) {
            case "$rows": {
                JsonArray a = new JsonArray();
                // "$rows:col": that column of each row (a list of texts)
                for (JsonObject r : rows) a.add(pick(r, arg.isEmpty() ? null : arg));
                return a;
            }
            case "$row":
                if (context == null) return JsonNull.INSTANCE;
                if (arg.isEmpty()) return context.deepCopy();
                return context.has(arg) ? context.get(arg).deepCopy() : JsonNull.INSTANCE;
            case "$param":
                return new JsonPrimitive(param(arg));
            case "$table": {
                // "$table:name.col?...": that column of each such row (a list of names from a table)
                String column = columnOf(arg);
                JsonArray a = new JsonArray();
                for (JsonObject r : where(withoutColumn(arg), context)) a.add(pick(r, column));
                return a;
            }
            case "$size":
                return new JsonPrimitive(where(arg, context).size());
            case "$first": {
                // "$first:name", "$first:name?col=VALUE" (first such row), "$first:name.col?..." (that row's column)
                List<JsonObject> found = where(withoutColumn(arg), context);
                return found.isEmpty() ? JsonNull.INSTANCE : pick(found.get(0), columnOf(arg));
            }
            case "$total":
                return new JsonPrimitive(total);
            case "$id":
                return id.deepCopy();
            case "$state":
                return new JsonPrimitive(state);
            case "$count":
                return count.deepCopy();
            case "$code":
                return new JsonPrimitive(code);
            case "$token":
                return new JsonPrimitive(token);
            case "$calc": {
                // "$calc:A*B+C": a sum of products; each operand a number or a placeholder (prices times people)
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (String term : arg.split("\\+")) {
                    java.math.BigDecimal product = java.math.BigDecimal.ONE;
                    for (String factor : term.split("\\*")) {
                        String v = text(value(new JsonPrimitive(factor.trim()), context));
                        try {
                            product = product.multiply(new java.math.BigDecimal(v.trim()));
                        } catch (NumberFormatException e) {
                            product = java.math.BigDecimal.ZERO;
                        }
                    }
                    sum = sum.add(product);
                }
                return new JsonPrimitive(sum.stripTrailingZeros().toPlainString());
            }
            case "$sum": {
                // "$sum:param.field": that field added up over the items of a param holding a JSON list (a goods' stock: its specs' kucun)
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                String p = arg.substring(0, arg.indexOf('.'));
                for (JsonElement item : JsonParser.parseString(param(p)).getAsJsonArray()) {
                    sum = sum.add(new java.math.BigDecimal(text(item.getAsJsonObject().get(arg.substring(p.length() + 1)))));
                }
                return new JsonPrimitive(sum.stripTrailingZeros().toPlainString());
            }
            case "$join": {
                // "$join:A+B": the texts of the placeholders (or literals) one after another (an address from its parts)
                StringBuilder sb = new StringBuilder();
                for (String part : arg.split("\\+")) sb.append(text(value(new JsonPrimitive(part), context)));
                return new JsonPrimitive(sb.toString());
            }
            case "$sign":
                // "$sign:A+-1*B": -1, 0 or 1 as the $calc sum is below, at or above zero (a balance against a price)
                return new JsonPrimitive(new java.math.BigDecimal(text(value(new JsonPrimitive("$calc:" + arg), context))).signum());
            case "$min":
            case "$max": {
                // "$min:A,B" / "$max:A,B": the smaller / larger of the $calc sums (the balance used: at most what is left to pay)
                java.math.BigDecimal pick = null;
                for (String sum : arg.split(",")) {
                    java.math.BigDecimal v = new java.math.BigDecimal(text(value(new JsonPrimitive("$calc:" + sum), context)));
                    if (pick == null || (name.equals("$min") ? v.compareTo(pick) < 0 : v.compareTo(pick) > 0)) pick = v;
                }
                return new JsonPrimitive(pick.stripTrailingZeros().toPlainString());
            }
            case "$days": {
                // "$days:A,B": the days from time A to time B (yyyy-MM-dd HH:mm) as the rental counts them
                // (ChooseCarListActivity.jisuanDays): whole 24 hours, a shorter span 1; 0 when a time is missing or B is before A
                java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
                String[] ab = arg.split(",", 2);
                try {
                    long d = java.time.Duration.between(java.time.LocalDateTime.parse(text(value(new JsonPrimitive(ab[0]), context)), f),
                            java.time.LocalDateTime.parse(text(value(new JsonPrimitive(ab[1]), context)), f)).toMinutes();
                    return new JsonPrimitive(String.valueOf(d < 0 ? 0 : Math.max(1, d / (24 * 60))));
                } catch (RuntimeException e) {
                    return new JsonPrimitive("0");
                }
            }
            case "$money":
                // "$money:A+B": the $calc sum with two decimals, as the seed writes money (a balance after a payment)
                return new JsonPrimitive(new java.math.BigDecimal(text(value(new JsonPrimitive("$calc:" + arg), context))).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            case "$number":
                // "$number:YY": an order number as the seeded ones: the prefix, today (yyyyMMdd), the new id in 4 digits
                return new JsonPrimitive(arg + now("yyyyMMdd") + String.format("%04d", number(text(id), 0)));
            case "$next":
                // "$next:table": the id that table's next new row gets (a row names another that "also" adds after it)
                return store.nextId(arg, "id");
            case "$now":
                return new JsonPrimitive(now("yyyy-MM-dd HH:mm:ss"));
            case "$today":
                return new JsonPrimitive(now("yyyy-MM-dd"));
            case "$millis":
                return new JsonPrimitive(System.currentTimeMillis());
            default:
                return t;
        }
    }

    /** "name" or "name?col=value&col2=value" (values may be placeholders, e.g. $row:id): the rows of a table. */
    private List<JsonObject> where(String arg, JsonObject context) {
        String name = arg.contains("?") ? arg.substring(0, arg.indexOf('?')) : arg;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table(name)) {
            boolean all = true;
            if (arg.contains("?")) {
                for (String cond : arg.substring(arg.indexOf('?') + 1).split("&")) {
                    String[] kv = cond.split("=", 2);
                    String want = text(value(new JsonPrimitive(kv.length > 1 ? kv[1] : ""), context));
                    if (kv[0].endsWith("@")) {
                        // "col@=VALUE": VALUE is a comma list that holds the column's value
                        all &= listed(want, r.get(kv[0].substring(0, kv[0].length() - 1)));
                    } else {
                        all &= want.equals(text(r.get(kv[0])));
                    }
                }
            }
            if (all) out.add(r);
        }
        return out;
    }

    // ---- helpers ----

    private String str(String field, String dflt) {
        JsonElement e = route.get(field);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    private String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** "name.col?...": the column named after the table (null for "name?..."). */
    private static String columnOf(String arg) {
        String spec = arg.contains("?") ? arg.substring(0, arg.indexOf('?')) : arg;
        return spec.contains(".") ? spec.substring(spec.indexOf('.') + 1) : null;
    }

    /** "name.col?..." less ".col". */
    private static String withoutColumn(String arg) {
        String column = columnOf(arg);
        return column == null ? arg : arg.replaceFirst(java.util.regex.Pattern.quote("." + column), "");
    }

    /** The row's column (null when it has none), or the whole row when no column is named. */
    private static JsonElement pick(JsonObject r, String column) {
        return column == null ? r.deepCopy() : r.has(column) ? r.get(column).deepCopy() : JsonNull.INSTANCE;
    }

    /** Whether a comma list ("col@=VALUE", a filter's "list") holds the value. */
    private static boolean listed(String list, JsonElement value) {
        return java.util.Arrays.asList(list.split(",")).contains(text(value));
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    private static int number(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
