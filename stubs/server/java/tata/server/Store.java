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
                if (row.isJsonObject()) t.add(days(row.getAsJsonObject().deepCopy()).getAsJsonObject());
            }
        }
    }

    private static final java.util.regex.Pattern DAY = java.util.regex.Pattern.compile("\\{today([+-]\\d+)?(?::([^}]+))?}");

    /** "{today}", "{today+5}", "{today-3}" in any string of a seeded row become that day (yyyy-MM-dd) of the run;
     *  "{today+5:M月d日}" writes it in that pattern (java.time, Chinese: "E" = 周五). */
    private static JsonElement days(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(days(f.getValue()));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, days(e.getAsJsonArray().get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("{today")) {
            java.util.regex.Matcher m = DAY.matcher(e.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                java.time.LocalDate day = java.time.LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                m.appendReplacement(out, m.group(2) == null ? day.toString()
                        : day.format(java.time.format.DateTimeFormatter.ofPattern(m.group(2), java.util.Locale.CHINA)));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return e;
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
