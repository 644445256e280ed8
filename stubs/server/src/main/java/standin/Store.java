// The data store of the shop-server stand-in (a stand-in for the shop's server, which can't be had here):
// tables of JSON rows, loaded from the seed file the user gives and merged again whenever that file changes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Store {
    /** The app's tables and their key columns (the keys of the app's remote-maintenance table list). */
    static final Map<String, String> APP_KEYS = Map.ofEntries(
            Map.entry("tf_memberinfo", "MI_ID"),
            Map.entry("tf_cardinfo", "IC_ID"),
            Map.entry("member_type_record", "SEQNO"),
            Map.entry("commodity_type_record", "SEQNO"),
            Map.entry("commodity_record", "CI_ID"),
            Map.entry("tf_member_account_record", "ACCOUNT_ID"),
            Map.entry("tf_mealtimes", "MT_ID"),
            Map.entry("tf_face_database", "SEQNO"),
            Map.entry("tf_face_token", "MI_ID"),
            Map.entry("store_config", "SEQNO"),
            Map.entry("tf_store_record", "STORE_ID"),
            Map.entry("tf_userinfo", "U_ID"),
            Map.entry("commodity_edition", "SEQNO"),
            Map.entry("commodity_edition_type", "SEQNO"),
            Map.entry("tf_discount_record", "SEQNO"));
    /** The server's own keyed tables; any other table is a plain list (queues, reports). */
    static final Map<String, String> SERVER_KEYS = Map.of(
            "machines", "machineNo",
            "machine_tables", "machineNo",
            "log_file_lists", "machineNo",
            "plate_bindings", "CHIP_ID",
            "trays", "chipId");

    private final File seedFile;
    private long seedModified;
    private JsonObject lastSeed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    Store(File seedFile) throws IOException {
        this.seedFile = seedFile;
        seedModified = seedFile.lastModified();
        lastSeed = readSeed();
        for (String table : lastSeed.keySet()) {
            if (lastSeed.get(table).isJsonArray()) {
                for (JsonElement row : lastSeed.getAsJsonArray(table)) {
                    put(table, row.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    static String keyOf(String table) {
        return APP_KEYS.containsKey(table) ? APP_KEYS.get(table) : SERVER_KEYS.get(table);
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static long num(JsonObject row, String field, long otherwise) {
        try {
            return row.get(field).getAsLong();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private JsonObject readSeed() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Merges the seed file again after it changed: new or changed rows replace the stored ones, rows
     * gone from the seed are dropped. A new or changed row of an app table gets UPDATETIME = now (unless
     * its UPDATETIME itself was changed), so the next sync round brings it to the device.
     */
    synchronized void reloadIfChanged() {
        long modified = seedFile.lastModified();
        if (modified == seedModified) {
            return;
        }
        seedModified = modified;
        JsonObject seed;
        try {
            seed = readSeed();
        } catch (Exception e) {
            System.err.println("seed not reloaded: " + e);
            return;
        }
        Set<String> names = new HashSet<>(lastSeed.keySet());
        names.addAll(seed.keySet());
        long now = System.currentTimeMillis();
        for (String table : names) {
            JsonArray oldRows = array(lastSeed, table);
            JsonArray newRows = array(seed, table);
            String key = keyOf(table);
            if (key == null) {
                if (!oldRows.equals(newRows)) {
                    tables.remove(table);
                    for (JsonElement row : newRows) {
                        put(table, row.getAsJsonObject().deepCopy());
                    }
                }
                continue;
            }
            Map<String, JsonObject> oldByKey = new LinkedHashMap<>();
            for (JsonElement row : oldRows) {
                oldByKey.put(str(row.getAsJsonObject(), key), row.getAsJsonObject());
            }
            for (JsonElement element : newRows) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                JsonObject old = oldByKey.remove(str(row, key));
                if (row.equals(old)) {
                    continue;
                }
                boolean stampChanged = old != null && row.has("UPDATETIME") && !row.get("UPDATETIME").equals(old.get("UPDATETIME"));
                if (APP_KEYS.containsKey(table) && !stampChanged) {
                    row.addProperty("UPDATETIME", now);
                }
                put(table, row);
            }
            for (String gone : oldByKey.keySet()) {
                take(table, row -> gone != null && gone.equals(str(row, key)));
            }
        }
        lastSeed = seed;
        System.out.println("seed reloaded from " + seedFile);
    }

    private static JsonArray array(JsonObject seed, String table) {
        JsonElement value = seed.get(table);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** Copies of the rows of a table, in stored order. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            copy.add(row.deepCopy());
        }
        return copy;
    }

    /** A copy of the first row that matches, or null. */
    public synchronized JsonObject first(String table, Predicate<JsonObject> match) {
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            if (match.test(row)) {
                return row.deepCopy();
            }
        }
        return null;
    }

    /** Adds a row; in a keyed table it replaces the row with the same key. */
    public synchronized void put(String table, JsonObject row) {
        List<JsonObject> rows = tables.computeIfAbsent(table, t -> new ArrayList<>());
        String key = keyOf(table);
        if (key != null) {
            String value = str(row, key);
            for (int i = 0; i < rows.size(); i++) {
                if (value != null && value.equals(str(rows.get(i), key))) {
                    rows.set(i, row);
                    return;
                }
            }
        }
        rows.add(row);
    }

    /** Merges fields into the keyed row they name (or adds them as a new row) and returns a copy. */
    public synchronized JsonObject merge(String table, JsonObject fields) {
        String key = keyOf(table);
        String value = key == null ? null : str(fields, key);
        JsonObject row = value == null ? null : first(table, r -> value.equals(str(r, key)));
        if (row == null) {
            row = new JsonObject();
        }
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            row.add(entry.getKey(), entry.getValue());
        }
        put(table, row);
        return row.deepCopy();
    }

    /** Removes the first row that matches and returns it, or null: a queue's delivery. */
    synchronized JsonObject take(String table, Predicate<JsonObject> match) {
        Iterator<JsonObject> it = tables.getOrDefault(table, new ArrayList<>()).iterator();
        while (it.hasNext()) {
            JsonObject row = it.next();
            if (match.test(row)) {
                it.remove();
                return row;
            }
        }
        return null;
    }

    /** Every table, for the admin path. */
    public synchronized JsonObject snapshot() {
        JsonObject all = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> entry : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            entry.getValue().forEach(row -> rows.add(row.deepCopy()));
            all.add(entry.getKey(), rows);
        }
        return all;
    }
}
