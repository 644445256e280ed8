// The shop-server stand-in's endpoints for the app's background jobs (a stand-in for the shop's server,
// which can't be had here): table sync, heartbeat, config/licence poll, settings push, version check and
// download, remote maintenance and logs. Every answer is computed from the store and the request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import standin.ShopServer.Reply;
import standin.ShopServer.Request;

import static standin.ShopServer.BAD_REQUEST;
import static standin.ShopServer.NOTHING;
import static standin.ShopServer.SUCCESS;
import static standin.Store.str;

class JobsApi {
    /** The sync form fields: the values of the app's string resources of the same names. */
    static final String F_CLIENT_CODE = "客户代码";
    static final String F_STORE_CODE = "店铺代码";
    static final String F_TABLE_NAME = "同步表表名";
    static final String F_UPDATE_TIME = "表更新时间";
    static final String F_PAGE_NO = "数据分页页码";
    static final int PAGE_SIZE = 1000;
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(ShopServer shop) {
        Store store = shop.store;
        shop.on("/k-occ/sync/table", request -> syncTable(store, request));
        shop.on("/k-occ/sync/heart", request -> Reply.answer(SUCCESS, "ok", null));
        shop.on("/k-occ/sync/heart/data", request -> heartData(store, request));
        shop.on("/k-crm/machine/bind/config/mac", request -> configByMac(store, request));
        shop.on("/k-crm/machine/config/mobile/edit", request -> editConfig(store, request));
        shop.onPrefix("/k-occ/version/select/by/productId/", request -> versions(store, request));
        shop.onPrefix("/files/", request -> file(shop.filesDir, request));
        shop.on("/k-crm/database/operation", request -> operationDb(store, request));
        shop.on("/k-crm/log/list/upload", request -> logInstruction(store, request));
        shop.on("/k-crm/log/upload", request -> logUpload(store, request));
        shop.on("/k-crm/log/add", request -> logAdd(store, request));
    }

    static String now() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    /** True when a row belongs to the client and store asked for (a code missing on either side matches). */
    static boolean sameShop(JsonObject row, String clientCode, String storeCode) {
        String rowClient = str(row, "CLIENT_CODE");
        String rowStore = str(row, "STORE_CODE");
        return (clientCode == null || rowClient == null || clientCode.equals(rowClient))
                && (storeCode == null || rowStore == null || storeCode.equals(rowStore));
    }

    /**
     * One page (PAGE_SIZE rows, pages from 0) of the rows of a table whose UPDATETIME is at or after the
     * given time. The app sends its newest UPDATETIME cut to whole seconds, so rows of that second come
     * again; the app replaces them by key.
     */
    static Reply syncTable(Store store, Request request) {
        String table = request.form.get(F_TABLE_NAME);
        if (table == null || !Store.APP_KEYS.containsKey(table)) {
            return Reply.answer(BAD_REQUEST, "unknown table: " + table, null);
        }
        long since;
        int page;
        try {
            since = new SimpleDateFormat(DATE_TIME).parse(request.form.get(F_UPDATE_TIME)).getTime();
            page = Integer.parseInt(request.form.get(F_PAGE_NO));
        } catch (ParseException | RuntimeException e) {
            return Reply.answer(BAD_REQUEST, "bad " + F_UPDATE_TIME + " or " + F_PAGE_NO + ": " + e.getMessage(), null);
        }
        String clientCode = request.form.get(F_CLIENT_CODE);
        String storeCode = request.form.get(F_STORE_CODE);
        String key = Store.keyOf(table);
        List<JsonObject> rows = store.rows(table).stream()
                .filter(row -> sameShop(row, clientCode, storeCode))
                .filter(row -> Store.num(row, "UPDATETIME", 0) >= since)
                .sorted(Comparator.<JsonObject>comparingLong(row -> Store.num(row, "UPDATETIME", 0))
                        .thenComparing(row -> String.valueOf(str(row, key))))
                .collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < rows.size() && i < (page + 1) * PAGE_SIZE; i++) {
            data.add(rows.get(i));
        }
        return Reply.answer(SUCCESS, "ok", data);
    }

    /**
     * The licence rule: this server refuses every machine, so a machine's validity is its stored
     * machineValidData when that has passed, and otherwise the end of yesterday.
     */
    static String validity(JsonObject machine) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 23);
        yesterday.set(Calendar.MINUTE, 59);
        yesterday.set(Calendar.SECOND, 59);
        String passed = new SimpleDateFormat(DATE_TIME).format(yesterday.getTime());
        String stored = str(machine, "machineValidData");
        try {
            if (stored != null && new SimpleDateFormat(DATE_TIME).parse(stored).getTime() < System.currentTimeMillis()) {
                return stored;
            }
        } catch (ParseException e) {
            return passed;
        }
        return passed;
    }

    static JsonObject machineByNo(Store store, String machineNo) {
        return machineNo == null ? null : store.first("machines", row -> machineNo.equals(str(row, "machineNo")));
    }

    /** heart/data: the machine's expiry date (shown on the shell) and its recharge QR image. */
    static Reply heartData(Store store, Request request) {
        JsonObject asked = request.requestData();
        JsonObject machine = machineByNo(store, str(asked, "machineNo"));
        if (machine == null) {
            return Reply.answer(NOTHING, "machine not found: " + str(asked, "machineNo"), null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("expirationDate", validity(machine));
        data.addProperty("rechargeQR", str(machine, "rechargeQR"));
        return Reply.answer(SUCCESS, "ok", data);
    }

    /**
     * The config poll by MAC: the machine's config, with its validity date, which has always passed, so
     * the app speaks its expiry notice and keeps its stored config. An unknown MAC gets only the date.
     */
    static Reply configByMac(Store store, Request request) {
        String mac = str(request.requestData(), "mac");
        JsonObject machine = mac == null ? null : store.first("machines", row -> mac.equalsIgnoreCase(str(row, "mac")));
        JsonObject data = machine == null ? new JsonObject() : machine.deepCopy();
        data.remove("mac");
        data.remove("rechargeQR");
        data.addProperty("machineValidData", validity(machine));
        return Reply.answer(SUCCESS, machine == null ? "machine not bound: " + mac : "ok", data);
    }

    /** Settings push: each {englishValue, parameterValue} is stored into that machine's config. */
    static Reply editConfig(Store store, Request request) {
        JsonObject asked = request.requestData();
        String machineNo = str(asked, "machineNo");
        JsonArray content = asked.has("content") && asked.get("content").isJsonArray() ? asked.getAsJsonArray("content") : new JsonArray();
        if (machineNo == null || content.size() == 0) {
            return Reply.answer(BAD_REQUEST, "machineNo and content are needed", null);
        }
        JsonObject machine = machineByNo(store, machineNo);
        JsonObject fields = new JsonObject();
        fields.addProperty("machineNo", machineNo);
        for (JsonElement element : content) {
            String name = str(element.getAsJsonObject(), "englishValue");
            String value = str(element.getAsJsonObject(), "parameterValue");
            if (name != null) {
                fields.add(name, typedLike(machine == null ? null : machine.get(name), value));
            }
        }
        store.merge("machines", fields);
        return Reply.answer(SUCCESS, "saved " + (content.size()) + " setting(s) for " + machineNo, null);
    }

    /** The value as a boolean or number when the stored one is one, else as text. */
    static JsonElement typedLike(JsonElement stored, String value) {
        if (value != null && stored != null && stored.isJsonPrimitive()) {
            JsonPrimitive primitive = stored.getAsJsonPrimitive();
            if (primitive.isBoolean() && ("true".equals(value) || "false".equals(value))) {
                return new JsonPrimitive(Boolean.parseBoolean(value));
            }
            if (primitive.isNumber()) {
                try {
                    return new JsonPrimitive(new java.math.BigDecimal(value));
                } catch (NumberFormatException e) {
                    return new JsonPrimitive(value);
                }
            }
        }
        return value == null ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    /** Versions of a product, newest first, each with the URL of its file on this server. */
    static Reply versions(Store store, Request request) {
        String productId = request.path.substring("/k-occ/version/select/by/productId/".length());
        List<JsonObject> rows = store.rows("versions").stream()
                .filter(row -> productId.equals(str(row, "PRODUCT_ID")))
                .sorted((a, b) -> compareVersions(str(b, "VERSION_NO"), str(a, "VERSION_NO")))
                .collect(Collectors.toList());
        if (rows.isEmpty()) {
            return Reply.answer(NOTHING, "no version for product " + productId, null);
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject version = new JsonObject();
            version.addProperty("VERSION_NO", str(row, "VERSION_NO"));
            version.addProperty("DOWNLOAD_URL", "http://" + request.host + "/files/" + str(row, "FILE"));
            data.add(version);
        }
        return Reply.answer(SUCCESS, "ok", data);
    }

    /** Compares "587" with "588" or "1.2.8" with "1.10.0" part by part, numbers as numbers. */
    static int compareVersions(String a, String b) {
        String[] pa = String.valueOf(a).split("\\.");
        String[] pb = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** A file from the files folder beside the seed. */
    static Reply file(File filesDir, Request request) throws Exception {
        String name = request.path.substring("/files/".length());
        File file = new File(filesDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !file.isFile()) {
            return Reply.status(404, "no such file: " + name);
        }
        return Reply.bytes("application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }

    /**
     * Remote maintenance poll: stores the machine's table counts and the results of its last query,
     * then hands out the machine's oldest queued instruction once. An update ("4") queued without
     * tableData carries the store's rows of that table for the machine's shop.
     */
    static Reply operationDb(Store store, Request request) {
        JsonObject asked = request.requestData();
        String machineNo = str(asked, "machineNo");
        if (machineNo == null) {
            return Reply.answer(BAD_REQUEST, "machineNo is needed", null);
        }
        JsonObject tables = new JsonObject();
        tables.addProperty("machineNo", machineNo);
        tables.add("table", asked.get("table"));
        tables.addProperty("time", now());
        store.put("machine_tables", tables);
        if (asked.has("tableDatas") && !asked.get("tableDatas").isJsonNull()) {
            JsonObject result = new JsonObject();
            result.addProperty("machineNo", machineNo);
            result.addProperty("tableName", str(asked, "tableDatasName"));
            result.addProperty("count", str(asked, "tableDatasCount"));
            result.add("rows", asked.get("tableDatas"));
            result.addProperty("time", now());
            store.put("query_results", result);
        }
        JsonObject instruction = store.take("pending_db_instructions", row -> machineNo.equals(str(row, "machineNo")));
        if (instruction == null) {
            return Reply.answer(NOTHING, "no instruction", null);
        }
        instruction.remove("machineNo");
        String table = str(instruction, "table");
        if ("4".equals(str(instruction, "operationType")) && !instruction.has("tableData") && table != null) {
            String clientCode = str(asked, "clientCode");
            String storeCode = str(asked, "storeCode");
            JsonArray rows = new JsonArray();
            store.rows(table).stream().filter(row -> sameShop(row, clientCode, storeCode)).forEach(rows::add);
            instruction.add("tableData", rows);
        }
        return Reply.answer(SUCCESS, "ok", instruction);
    }

    /** Log poll: stores the machine's log file names, then hands out its oldest queued log instruction once. */
    static Reply logInstruction(Store store, Request request) {
        JsonObject asked = request.requestData();
        String machineNo = str(asked, "machineNo");
        if (machineNo == null) {
            return Reply.answer(BAD_REQUEST, "machineNo is needed", null);
        }
        JsonObject files = new JsonObject();
        files.addProperty("machineNo", machineNo);
        files.add("fileName", asked.get("fileName"));
        files.addProperty("time", now());
        store.put("log_file_lists", files);
        JsonObject instruction = store.take("pending_log_instructions", row -> machineNo.equals(str(row, "machineNo")));
        if (instruction == null) {
            return Reply.answer(NOTHING, "no instruction", null);
        }
        instruction.remove("machineNo");
        return Reply.answer(SUCCESS, "ok", instruction);
    }

    /** A log file uploaded as multipart (fileContent, clientCode, storeCode, machineNo, fileContentName). */
    static Reply logUpload(Store store, Request request) {
        ShopServer.Part file = request.parts.get("fileContent");
        if (file == null) {
            return Reply.answer(BAD_REQUEST, "fileContent is needed", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("machineNo", request.form.get("machineNo"));
        row.addProperty("clientCode", request.form.get("clientCode"));
        row.addProperty("storeCode", request.form.get("storeCode"));
        row.addProperty("fileName", request.form.getOrDefault("fileContentName", file.fileName));
        row.addProperty("size", file.content.length);
        row.addProperty("content", new String(file.content, StandardCharsets.UTF_8));
        row.addProperty("time", now());
        store.put("log_files", row);
        return Reply.answer(SUCCESS, "ok", null);
    }

    /** A crash report {machineNo, clientCode, storeCode, time, logContent}. */
    static Reply logAdd(Store store, Request request) {
        JsonObject report = request.requestData();
        if (!report.has("logContent")) {
            return Reply.answer(BAD_REQUEST, "logContent is needed", null);
        }
        report.addProperty("receivedAt", now());
        store.put("crash_logs", report);
        return Reply.answer(SUCCESS, "report stored", null);
    }
}
