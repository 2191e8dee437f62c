package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * In-memory records of the back-end stand-in: named tables of JSON objects, seeded from a JSON file
 * whose top-level keys are the table names. Each record is keyed by its "id" field.
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /**
     * Reads the seed file and the parts' files "seed-*.json" beside it: objects whose members are
     * arrays of records.
     */
    public static Store load(String path) throws IOException {
        Store store = new Store();
        File main = new File(path).getAbsoluteFile();
        File[] parts = main.getParentFile().listFiles((dir, name) -> name.startsWith("seed-") && name.endsWith(".json"));
        List<File> files = new ArrayList<>(Collections.singletonList(main));
        if (parts != null) {
            Arrays.sort(parts);
            files.addAll(Arrays.asList(parts));
        }
        for (File file : files) {
            store.read(file);
        }
        return store;
    }

    private void read(File file) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Records of a table that pass the test, in stored order. */
    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Records whose fields equal every given value (a null or empty value filters nothing). */
    public List<JsonObject> where(String table, Map<String, String> filter) {
        return find(table, row -> matches(row, filter));
    }

    /** The first record whose field has the value, or null. */
    public JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = find(table, row -> value != null && value.equals(text(row, field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject get(String table, String id) {
        return first(table, "id", id);
    }

    /** Page 1 is the first; a page past the end is empty. */
    public static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Copies of the rows, as a JSON array to send. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(row -> out.add(row.deepCopy()));
        return out;
    }

    /** One page of the rows under data, with the page, its size and the total count. */
    public static JsonObject pageOf(List<JsonObject> rows, int page, int size) {
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", size);
        result.addProperty("total", rows.size());
        result.add("data", array(page(rows, page, size)));
        return result;
    }

    /** Adds a record, giving it the next numeric id when it has none; returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : table(table)) {
                try {
                    max = Math.max(max, Long.parseLong(text(r, "id")));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers take no part in numbering
                }
            }
            row.addProperty("id", String.valueOf(max + 1));
        }
        table(table).add(row);
        return row;
    }

    /** Copies the given fields onto the record with this id; returns it, or null when absent. */
    public synchronized JsonObject update(String table, String id, JsonObject changes) {
        JsonObject row = get(table, id);
        if (row != null) {
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return row;
    }

    public synchronized boolean remove(String table, String id) {
        return table(table).remove(get(table, id));
    }

    /** A field as text ("" when missing or null); numbers and booleans give their JSON text. */
    public static String text(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean matches(JsonObject row, Map<String, String> filter) {
        for (Map.Entry<String, String> f : filter.entrySet()) {
            if (f.getValue() != null && !f.getValue().isEmpty() && !f.getValue().equals(text(row, f.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /** True when the array field holds an object whose field has the value. */
    public static boolean listHas(JsonObject row, String arrayField, String field, String value) {
        JsonElement list = row.get(arrayField);
        if (list instanceof JsonArray) {
            for (JsonElement e : (JsonArray) list) {
                if (e.isJsonObject() && value.equals(text(e.getAsJsonObject(), field))) {
                    return true;
                }
            }
        }
        return false;
    }
}
