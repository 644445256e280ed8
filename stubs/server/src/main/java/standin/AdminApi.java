// The admin path of the shop-server stand-in (a stand-in for the shop's server, which can't be had here):
// look into the store and put rows into it, e.g. queue a remote-maintenance instruction.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import standin.ShopServer.Reply;

class AdminApi {

    /**
     * GET  /admin/store          every table
     * GET  /admin/store/{table}  the rows of one table
     * POST /admin/store/{table}  a JSON row or array of rows: merged by key into an app or keyed table
     *                            (an app-table row given without UPDATETIME gets now), appended to any
     *                            other table, e.g. pending_db_instructions or pending_log_instructions
     */
    static void register(ShopServer shop) {
        Store store = shop.store;
        shop.onPrefix("/admin/store", request -> {
            String table = request.path.replaceFirst("^/admin/store/?", "");
            if ("GET".equals(request.method)) {
                if (table.isEmpty()) {
                    return Reply.json(store.snapshot());
                }
                JsonArray rows = new JsonArray();
                store.rows(table).forEach(rows::add);
                return Reply.json(rows);
            }
            if (!"POST".equals(request.method) || table.isEmpty()) {
                return Reply.status(405, "GET /admin/store[/table] or POST /admin/store/{table}");
            }
            JsonElement body = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
            JsonArray rows = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            if (body.isJsonObject()) {
                rows.add(body);
            }
            JsonArray stored = new JsonArray();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                if (Store.APP_KEYS.containsKey(table) && !row.has("UPDATETIME")) {
                    row.addProperty("UPDATETIME", System.currentTimeMillis());
                }
                if (Store.keyOf(table) != null) {
                    stored.add(store.merge(table, row));
                } else {
                    store.put(table, row);
                    stored.add(row);
                }
            }
            return Reply.json(stored);
        });
    }
}
