package tata.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's tables: name -> rows (JSON objects), seeded from stubs/server/data/*.json, changed by the routes. */
final class Store {

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** A data file is {"table": [row, ...], ...}; rows of several files for one table are appended. */
    void seed(JsonObject file) {
        for (Map.Entry<String, JsonElement> e : file.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> t = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                if (row.isJsonObject()) t.add(row.getAsJsonObject().deepCopy());
            }
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Next id for a table: max numeric id + 1 (a number if the ids are numbers, else its text). */
    JsonElement nextId(String name, String column) {
        long max = 0;
        boolean numbers = true;
        for (JsonObject r : table(name)) {
            JsonElement v = r.get(column);
            if (v == null || !v.isJsonPrimitive()) continue;
            if (!v.getAsJsonPrimitive().isNumber()) numbers = false;
            try {
                max = Math.max(max, Long.parseLong(v.getAsString()));
            } catch (NumberFormatException ignored) {
            }
        }
        return numbers ? new JsonPrimitive(max + 1) : new JsonPrimitive(String.valueOf(max + 1));
    }

    String lastCode(String phone) {
        String code = null;
        for (JsonObject r : table("verify_codes")) {
            if (phone.equals(Action.text(r.get("phone")))) code = Action.text(r.get("code"));
        }
        return code;
    }
}
