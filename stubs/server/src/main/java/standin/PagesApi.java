// The shop-server stand-in's endpoints for the app's pages (a stand-in for the shop's server, which can't be
// had here): plate binding, tray codes, member and scan payments, recharge, bill lists, comments, store and
// machine details, face photos. Every answer is computed from the store and the request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.ShopServer.Reply;
import standin.ShopServer.Request;

import static standin.ShopServer.BAD_REQUEST;
import static standin.ShopServer.NOTHING;
import static standin.ShopServer.REQUEST_DATA;
import static standin.ShopServer.SUCCESS;
import static standin.Store.str;

class PagesApi {

    static void register(ShopServer shop) {
        Store store = shop.store;
        Map<String, byte[]> photos = new ConcurrentHashMap<>();
        shop.on("/k-occ/weigh/bindTray", request -> bindTray(store, request));
        shop.on("/k-occ/weight/tray/upload", request -> trayUpload(store, request));
        shop.on("/k-occ/consume/online", request -> consumeOnline(store, request));
        shop.on("/k-occ/device/reverse/scan", request -> reverseScan(store, request));
        shop.on("/k-occ/recharge/table", request -> rechargeTable(store, request));
        shop.on("/k-occ/recharge/method/pay", request -> rechargePay(store, request));
        shop.on("/k-occ/cdyd/consume/list", request -> consumeList(store, request));
        shop.on("/k-occ/cdyd/recharge/list", request -> rechargeList(store, request));
        shop.on("/k-occ/canteen/person/list", request -> personList(store, request));
        shop.on("/k-occ/evaluate/person/list", request -> evaluations(store, request, "evaluate_person", "evaluatePersonSeqno"));
        shop.on("/k-occ/evaluate/store/list", request -> evaluations(store, request, "evaluate_store", null));
        shop.on("/k-occ/evaluate/order/list", request -> evaluations(store, request, "evaluate_order", "orderId"));
        shop.on("/k-occ/evaluate/commodity/list", request -> evaluations(store, request, "evaluate_commodity", "ciId"));
        shop.on("/k-crm/machine/evaluate/list", request -> evaluations(store, request, "machine_evaluate", "machineNo"));
        shop.on("/k-occ/evaluate/person/add", request -> evaluate(store, request, "evaluate_person", "evaluatePersonSeqno", "personScore"));
        shop.on("/k-occ/evaluate/store/add", request -> evaluate(store, request, "evaluate_store", null, "storeScore"));
        shop.on("/k-occ/evaluate/order/add", request -> evaluate(store, request, "evaluate_order", "orderId", "orderScore"));
        shop.on("/k-occ/evaluate/commodity/add", request -> evaluate(store, request, "evaluate_commodity", "ciId", "commodityScore", "orderId"));
        shop.on("/k-crm/machine/evaluate/add", request -> evaluate(store, request, "machine_evaluate", "machineNo", "machineScore", "personName", "personPhone"));
        shop.on("/k-occ/store/details", request -> storeDetails(store, request));
        shop.on("/k-crm/machine/modify/select", request -> machineDetails(store, request));
        shop.on("/k-occ/face/machine/upload/photo", request -> uploadPhoto(store, photos, request));
        shop.on("/k-occ/device/face/quality/record", request -> faceQuality(store, request));
        shop.onPrefix("/photos/", request -> photo(photos, request));
    }

    /** The RequestData field as any JSON (the tray and face quality uploads send arrays), or null. */
    static JsonElement requestJson(Request request) {
        String json = request.form.get(REQUEST_DATA);
        return json == null || json.isEmpty() ? null : JsonParser.parseString(json);
    }

    /** An amount as a number, or null when it is missing or no number. */
    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The app's "yyyy-MM-dd HH:mm:ss" as epoch ms, or now. */
    static long epoch(String dateTime) {
        try {
            return new SimpleDateFormat(JobsApi.DATE_TIME).parse(dateTime).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static JsonObject member(Store store, String miId) {
        return miId == null ? null : store.first("tf_memberinfo", row -> miId.equals(str(row, "MI_ID")));
    }

    static boolean active(JsonObject member) {
        return member != null && "0".equals(str(member, "MI_STATUS"));
    }

    static List<JsonObject> accounts(Store store, String miId) {
        return store.rows("tf_member_account_record").stream()
                .filter(row -> miId.equals(str(row, "MI_ID")))
                .collect(Collectors.toList());
    }

    static BigDecimal balance(List<JsonObject> accounts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject account : accounts) {
            BigDecimal value = money(str(account, "BALANCE"));
            sum = sum.add(value == null ? BigDecimal.ZERO : value);
        }
        return sum;
    }

    /** The app's rule for payment codes: "13…" WeChat, "28…" Alipay; anything else is no payment code. */
    static String payType(String authCode) {
        if (authCode != null && authCode.startsWith("13")) {
            return "微信";
        }
        if (authCode != null && authCode.startsWith("28")) {
            return "支付宝";
        }
        return null;
    }

    static boolean usedAuthCode(Store store, String authCode) {
        Predicate<JsonObject> same = row -> authCode.equals(str(row, "AUTH_CODE"));
        return store.first("scan_payments", same) != null || store.first("recharges", same) != null;
    }

    static JsonArray page(List<JsonObject> rows, int from, int size) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < (long) from + size; i++) {
            data.add(rows.get(i));
        }
        return data;
    }

    static JsonObject answer(String code, String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("msg", msg);
        return object;
    }

    static String commodityName(Store store, String ciId) {
        JsonObject goods = ciId == null ? null : store.first("commodity_record", row -> ciId.equals(str(row, "CI_ID")));
        return str(goods, "CI_NAME");
    }

    /** A bill detail line {ciId, ciName, ciNumber, ciUnitPrice, ciPrice}. */
    static JsonObject detail(Store store, String ciId, String number, String unitPrice, String price) {
        JsonObject line = new JsonObject();
        line.addProperty("ciId", ciId);
        line.addProperty("ciName", commodityName(store, ciId));
        line.addProperty("ciNumber", number);
        line.addProperty("ciUnitPrice", unitPrice);
        line.addProperty("ciPrice", price);
        return line;
    }

    /**
     * Binds a plate's chip to the member of a card (IC_ID is a card id; a work QR's text is matched with the
     * member's OPEN_ID). A new binding of the chip replaces the old one.
     */
    static Reply bindTray(Store store, Request request) {
        JsonObject asked = request.requestData();
        String icId = str(asked, "IC_ID");
        String chipId = str(asked, "CHIP_ID");
        if (empty(icId) || empty(chipId)) {
            return Reply.answer(BAD_REQUEST, "缺少卡号或托盘编号", null);
        }
        JsonObject card = store.first("tf_cardinfo", row -> icId.equals(str(row, "IC_ID")));
        JsonObject member = card != null ? member(store, str(card, "MI_ID"))
                : store.first("tf_memberinfo", row -> icId.equals(str(row, "OPEN_ID")));
        if (member == null) {
            return Reply.answer(NOTHING, "无该卡的会员信息，无法绑盘", null);
        }
        if (!active(member)) {
            return Reply.answer(BAD_REQUEST, "该会员已停用，无法绑盘", null);
        }
        String miId = str(member, "MI_ID");
        JsonObject binding = new JsonObject();
        binding.addProperty("CHIP_ID", chipId);
        binding.addProperty("IC_ID", icId);
        binding.addProperty("MI_ID", miId);
        binding.addProperty("IS_MEMBER", str(asked, "IS_MEMBER"));
        binding.addProperty("MACHINE_NO", str(asked, "MACHINE_NO"));
        binding.addProperty("CLIENT_CODE", str(asked, "CLIENT_CODE"));
        binding.addProperty("STORE_CODE", str(asked, "STORE_CODE"));
        binding.addProperty("BINDTIME", System.currentTimeMillis());
        store.put("plate_bindings", binding);
        JsonObject data = new JsonObject();
        data.addProperty("MI_NAME", str(member, "MI_NAME"));
        data.addProperty("MI_PHONE", str(member, "MI_PHONE"));
        data.addProperty("TOTAL_BALANCE", text(balance(accounts(store, miId))));
        return Reply.answer(SUCCESS, "托盘绑定成功", data);
    }

    /** Stores each {chipId, trayUrl}; the reply lists the tray codes stored and those refused. */
    static Reply trayUpload(Store store, Request request) {
        JsonElement asked = requestJson(request);
        if (asked == null || !asked.isJsonArray()) {
            return Reply.answer(BAD_REQUEST, "RequestData must be a list of {chipId, trayUrl}", null);
        }
        JsonArray success = new JsonArray();
        JsonArray error = new JsonArray();
        for (JsonElement element : asked.getAsJsonArray()) {
            JsonObject tray = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String chipId = str(tray, "chipId");
            String trayUrl = str(tray, "trayUrl");
            if (empty(chipId) || empty(trayUrl)) {
                error.add(String.valueOf(trayUrl == null ? chipId : trayUrl));
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("chipId", chipId);
            row.addProperty("trayUrl", trayUrl);
            row.addProperty("time", JobsApi.now());
            store.put("trays", row);
            success.add(trayUrl);
        }
        JsonObject reply = answer(SUCCESS, "上传成功" + success.size() + "个，失败" + error.size() + "个");
        reply.add("success", success);
        reply.add("error", error);
        return Reply.json(reply);
    }

    /**
     * A member account payment: the payer must be an active member with enough balance (the sum of the
     * member's accounts); the amount is taken from the accounts in stored order and the order is kept.
     */
    static Reply consumeOnline(Store store, Request request) {
        JsonObject asked = request.requestData();
        JsonObject card = asked.has("tf_consume_card_record") && asked.get("tf_consume_card_record").isJsonObject()
                ? asked.getAsJsonObject("tf_consume_card_record") : new JsonObject();
        JsonObject order = asked.has("tf_consume_order_record") && asked.get("tf_consume_order_record").isJsonObject()
                ? asked.getAsJsonObject("tf_consume_order_record") : new JsonObject();
        JsonArray details = asked.has("tf_consume_details_record") && asked.get("tf_consume_details_record").isJsonArray()
                ? asked.getAsJsonArray("tf_consume_details_record") : new JsonArray();
        String corId = str(order, "COR_ID") != null ? str(order, "COR_ID") : str(card, "COR_ID");
        BigDecimal amount = money(str(card, "CCR_MONEY") != null ? str(card, "CCR_MONEY") : str(order, "COR_MONERY"));
        if (corId == null || amount == null || amount.signum() < 0) {
            return Reply.answer(BAD_REQUEST, "订单号或金额无效", null);
        }
        String miId = str(card, "MI_ID");
        JsonObject member = member(store, miId);
        if (!active(member)) {
            return Reply.answer(NOTHING, "无该会员信息或会员已停用", null);
        }
        List<JsonObject> accounts = accounts(store, miId);
        if (balance(accounts).compareTo(amount) < 0) {
            return Reply.answer(BAD_REQUEST, "余额不足", null);
        }
        long now = System.currentTimeMillis();
        BigDecimal left = amount;
        JsonArray account = new JsonArray();
        for (JsonObject row : accounts) {
            BigDecimal have = money(str(row, "BALANCE"));
            BigDecimal take = have == null || have.signum() <= 0 ? BigDecimal.ZERO : have.min(left);
            if (take.signum() > 0) {
                row.addProperty("BALANCE", text(have.subtract(take)));
                row.addProperty("UPDATETIME", now);
                store.put("tf_member_account_record", row);
                left = left.subtract(take);
            }
            account.add(row.deepCopy());
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : details) {
            JsonObject line = element.getAsJsonObject();
            lines.add(detail(store, str(line, "CDR_NO"), str(line, "CDR_NUMBER"), str(line, "CDR_UNIT_PRICE"), str(line, "CDR_MONEY")));
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("COR_ID", corId);
        bill.addProperty("CREATETIME", epoch(str(order, "CREATETIME")));
        bill.addProperty("CCR_MONEY", text(amount));
        bill.add("commodityDetials", lines);
        bill.addProperty("MI_ID", miId);
        bill.addProperty("PAY_TYPE", "会员支付");
        bill.addProperty("MACHINE_NO", str(card, "MACHINE_NO"));
        bill.addProperty("CLIENT_CODE", str(card, "CLIENT_CODE"));
        bill.addProperty("STORE_CODE", str(card, "STORE_CODE"));
        bill.add("received", asked);
        store.put("consume_orders", bill);

        JsonObject data = new JsonObject();
        data.add("account", account);
        JsonObject reply = answer(SUCCESS, "支付成功");
        reply.add("data", data);
        reply.add("orderJson", order);
        return Reply.json(reply);
    }

    /** A WeChat/Alipay payment-code payment for an order: each code is taken once. */
    static Reply reverseScan(Store store, Request request) {
        JsonObject asked = request.requestData();
        String authCode = str(asked, "authCode");
        String corId = str(asked, "corId");
        BigDecimal amount = money(str(asked, "money"));
        String type = payType(authCode);
        if (type == null) {
            return Reply.answer(BAD_REQUEST, "付款码无效", null);
        }
        if (usedAuthCode(store, authCode)) {
            return Reply.answer(BAD_REQUEST, "付款码已使用，请刷新付款码", null);
        }
        if (corId == null || amount == null || amount.signum() <= 0) {
            return Reply.answer(BAD_REQUEST, "订单号或金额无效", null);
        }
        long now = System.currentTimeMillis();
        JsonObject payment = new JsonObject();
        payment.addProperty("AUTH_CODE", authCode);
        payment.addProperty("PAY_TYPE", type);
        payment.addProperty("MONEY", text(amount));
        payment.addProperty("COR_ID", corId);
        payment.addProperty("MACHINE_NO", str(asked, "machineNo"));
        payment.addProperty("CLIENT_CODE", str(asked, "clientCode"));
        payment.addProperty("STORE_CODE", str(asked, "storeCode"));
        payment.addProperty("CREATETIME", now);
        store.put("scan_payments", payment);

        JsonArray lines = new JsonArray();
        JsonArray details = asked.has("commodityDetils") && asked.get("commodityDetils").isJsonArray()
                ? asked.getAsJsonArray("commodityDetils") : new JsonArray();
        for (JsonElement element : details) {
            JsonObject line = element.getAsJsonObject();
            lines.add(detail(store, str(line, "ciId"), str(line, "ciNumber"), str(line, "ciUnitPrice"), str(line, "ciTotalMoney")));
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("COR_ID", corId);
        bill.addProperty("CREATETIME", now);
        bill.addProperty("CCR_MONEY", text(amount));
        bill.add("commodityDetials", lines);
        bill.add("MI_ID", null);
        bill.addProperty("PAY_TYPE", type);
        bill.addProperty("MACHINE_NO", str(asked, "machineNo"));
        bill.addProperty("CLIENT_CODE", str(asked, "clientCode"));
        bill.addProperty("STORE_CODE", str(asked, "storeCode"));
        bill.add("received", asked);
        store.put("consume_orders", bill);
        return Reply.answer(SUCCESS, type + "支付成功", null);
    }

    /** The shop's recharge presets (recharge amount and bonus). */
    static Reply rechargeTable(Store store, Request request) {
        JsonObject asked = request.requestData();
        String clientCode = str(asked, "CLIENT_CODE");
        String storeCode = str(asked, "STORE_CODE");
        JsonArray data = new JsonArray();
        store.rows("recharge_table").stream()
                .filter(row -> JobsApi.sameShop(row, clientCode, storeCode))
                .forEach(data::add);
        return Reply.answer(SUCCESS, "ok", data);
    }

    /**
     * A recharge paid with a payment code: rechargeMoney + subsidyMoney go to the member's main account
     * (ACCOUNT_TYPE "0", made when missing) with UPDATETIME now, so the next sync brings the balance.
     */
    static Reply rechargePay(Store store, Request request) {
        JsonObject asked = request.requestData();
        String authCode = str(asked, "authCode");
        String miId = str(asked, "miId");
        BigDecimal amount = money(str(asked, "rechargeMoney"));
        BigDecimal bonus = empty(str(asked, "subsidyMoney")) ? BigDecimal.ZERO : money(str(asked, "subsidyMoney"));
        String type = payType(authCode);
        if (amount == null || amount.signum() <= 0 || bonus == null || bonus.signum() < 0) {
            return Reply.answer(BAD_REQUEST, "充值金额无效", null);
        }
        if (type == null) {
            return Reply.answer(BAD_REQUEST, "付款码无效", null);
        }
        if (usedAuthCode(store, authCode)) {
            return Reply.answer(BAD_REQUEST, "付款码已使用", null);
        }
        JsonObject member = member(store, miId);
        if (!active(member)) {
            return Reply.answer(NOTHING, "无该会员信息或会员已停用", null);
        }
        long now = System.currentTimeMillis();
        JsonObject account = store.first("tf_member_account_record",
                row -> miId.equals(str(row, "MI_ID")) && "0".equals(str(row, "ACCOUNT_TYPE")));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("ACCOUNT_ID", "AC" + miId);
            account.addProperty("BALANCE", "0.00");
            account.addProperty("TOTAL_RECHARGE_MONEY", "0.00");
            account.addProperty("ACCOUNT_STATUS", "0");
            account.addProperty("REFUND_STATUS", "0");
            account.addProperty("CREATETIME", now);
            account.addProperty("MI_ID", miId);
            account.addProperty("ACCOUNT_TYPE", "0");
            account.addProperty("STORE_CODE", str(member, "STORE_CODE"));
            account.addProperty("CLIENT_CODE", str(member, "CLIENT_CODE"));
            account.addProperty("ISM_STATUS", "0");
            account.addProperty("U_ID", "");
        }
        BigDecimal balance = money(str(account, "BALANCE"));
        BigDecimal total = money(str(account, "TOTAL_RECHARGE_MONEY"));
        account.addProperty("BALANCE", text((balance == null ? BigDecimal.ZERO : balance).add(amount).add(bonus)));
        account.addProperty("TOTAL_RECHARGE_MONEY", text((total == null ? BigDecimal.ZERO : total).add(amount)));
        account.addProperty("UPDATETIME", now);
        store.put("tf_member_account_record", account);

        JsonObject recharge = new JsonObject();
        recharge.addProperty("RECHARGE_ID", "RC" + now + store.rows("recharges").size());
        recharge.addProperty("CREATETIME", now);
        recharge.addProperty("RECHARGE_MONEY", text(amount));
        recharge.addProperty("RECHARGE_TYPE", type);
        recharge.addProperty("SUBSIDY_MONEY", text(bonus));
        recharge.addProperty("MI_ID", miId);
        recharge.addProperty("ACCOUNT_ID", str(account, "ACCOUNT_ID"));
        recharge.addProperty("AUTH_CODE", authCode);
        recharge.addProperty("RECHARGE_FLAG", str(asked, "rechargeFlag"));
        recharge.addProperty("MACHINE_NO", str(asked, "machineNo"));
        recharge.addProperty("CLIENT_CODE", str(asked, "clientCode"));
        recharge.addProperty("STORE_CODE", str(asked, "storeCode"));
        store.put("recharges", recharge);
        return Reply.answer(SUCCESS, "充值成功", null);
    }

    /** Rows of a bill table for the machine or the member asked for, newest first. */
    static List<JsonObject> bills(Store store, String table, JsonObject asked) {
        String machineNo = str(asked, "machineNo");
        String miId = str(asked, "miId");
        return store.rows(table).stream()
                .filter(row -> machineNo == null || machineNo.equals(str(row, "MACHINE_NO")))
                .filter(row -> miId == null || miId.equals(str(row, "MI_ID")))
                .sorted(Comparator.comparingLong((JsonObject row) -> Store.num(row, "CREATETIME", 0)).reversed())
                .collect(Collectors.toList());
    }

    /** One page of bills (pages from 0) in the reply form {code, msg, totalMoney, data}; totalMoney covers every page. */
    static Reply billPage(List<JsonObject> rows, JsonObject asked, String moneyField, String... fields) {
        int size = number(str(asked, "pageSize"), 10000);
        int page = number(str(asked, "pageNo"), 0);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            BigDecimal value = money(str(row, moneyField));
            total = total.add(value == null ? BigDecimal.ZERO : value);
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : page(rows, page * size, size)) {
            JsonObject row = new JsonObject();
            for (String field : fields) {
                row.add(field, element.getAsJsonObject().get(field));
            }
            data.add(row);
        }
        JsonObject reply = answer(SUCCESS, "ok");
        reply.addProperty("totalMoney", text(total));
        reply.add("data", data);
        return Reply.json(reply);
    }

    static Reply consumeList(Store store, Request request) {
        JsonObject asked = request.requestData();
        return billPage(bills(store, "consume_orders", asked), asked, "CCR_MONEY", "COR_ID", "CREATETIME", "CCR_MONEY", "commodityDetials");
    }

    static Reply rechargeList(Store store, Request request) {
        JsonObject asked = request.requestData();
        return billPage(bills(store, "recharges", asked), asked, "RECHARGE_MONEY", "RECHARGE_ID", "CREATETIME", "RECHARGE_MONEY", "RECHARGE_TYPE");
    }

    /** The mean score ("0.0" text) of the comments, or the stored score when there are none. */
    static String score(List<JsonObject> comments, String stored) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject comment : comments) {
            BigDecimal value = money(str(comment, "SCORE"));
            if (value != null) {
                sum = sum.add(value);
                count++;
            }
        }
        return count == 0 ? stored : sum.divide(BigDecimal.valueOf(count), 1, RoundingMode.HALF_UP).toPlainString();
    }

    static List<JsonObject> comments(Store store, String table, String clientCode, String storeCode, String target, String targetId) {
        return store.rows(table).stream()
                .filter(row -> JobsApi.sameShop(row, clientCode, storeCode))
                .filter(row -> target == null || (targetId != null && targetId.equals(str(row, target))))
                .collect(Collectors.toList());
    }

    /** The shop's service people with status personStatus, each with the mean of its comments' scores. */
    static Reply personList(Store store, Request request) {
        JsonObject asked = request.requestData();
        String clientCode = str(asked, "clientCode");
        String storeCode = str(asked, "storeCode");
        String status = str(asked, "personStatus");
        List<JsonObject> rows = store.rows("canteen_persons").stream()
                .filter(row -> JobsApi.sameShop(row, clientCode, storeCode))
                .filter(row -> status == null || status.equals(str(row, "PERSON_STATUS")))
                .collect(Collectors.toList());
        for (JsonObject row : rows) {
            List<JsonObject> comments = comments(store, "evaluate_person", clientCode, storeCode, "evaluatePersonSeqno", str(row, "SEQNO"));
            row.addProperty("PERSON_SCORE", score(comments, str(row, "PERSON_SCORE")));
        }
        JsonObject reply = answer(SUCCESS, "ok");
        reply.add("data", page(rows, number(request.form.get("iDisplayStart"), 0), number(request.form.get("iDisplayLength"), 10000)));
        reply.addProperty("iTotalRecords", rows.size());
        return Reply.json(reply);
    }

    /**
     * A comment list of the shop, newest first: of one target (person seqno, order, commodity, machine) or,
     * with target null, of the store. A target not given has no comments.
     */
    static Reply evaluations(Store store, Request request, String table, String target) {
        JsonObject asked = request.requestData();
        List<JsonObject> rows = comments(store, table, str(asked, "clientCode"), str(asked, "storeCode"), target, target == null ? null : str(asked, target));
        rows.sort(Comparator.comparingLong((JsonObject row) -> Store.num(row, "UPDATETIME", 0)).reversed());
        JsonArray data = new JsonArray();
        for (JsonElement element : page(rows, number(request.form.get("iDisplayStart"), 0), number(request.form.get("iDisplayLength"), 10000))) {
            JsonObject row = element.getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.add("MI_NAME", row.get("MI_NAME"));
            comment.add("CONTENT", row.get("CONTENT"));
            comment.add("UPDATETIME", row.get("UPDATETIME"));
            comment.add("SCORE", row.get("SCORE"));
            data.add(comment);
        }
        JsonObject reply = answer(SUCCESS, "ok");
        reply.add("data", data);
        reply.addProperty("iTotalRecords", rows.size());
        return Reply.json(reply);
    }

    /**
     * Stores a comment: the target field (none for the store), the score field (0 to 10) and the extra
     * fields of this kind; by name ("0") it carries the member's name, anonymous ("1") none.
     */
    static Reply evaluate(Store store, Request request, String table, String target, String scoreField, String... extras) {
        JsonObject asked = request.requestData();
        BigDecimal score = money(str(asked, scoreField));
        if ((target != null && empty(str(asked, target))) || score == null || score.signum() < 0 || score.compareTo(BigDecimal.TEN) > 0) {
            return Reply.answer(BAD_REQUEST, "评价对象或评分无效", null);
        }
        String personId = str(asked, "personId");
        JsonObject member = member(store, personId);
        String flag = str(asked, "evaluateFlag");
        JsonObject row = new JsonObject();
        if (target != null) {
            row.addProperty(target, str(asked, target));
        }
        for (String extra : extras) {
            row.addProperty(extra, str(asked, extra));
        }
        row.addProperty("EVALUATE_FLAG", flag);
        row.addProperty("MI_ID", personId);
        row.addProperty("MI_NAME", "0".equals(flag) ? str(member, "MI_NAME") : null);
        row.addProperty("CONTENT", str(asked, "evaluateContent"));
        row.addProperty("SCORE", str(asked, scoreField));
        row.addProperty("CLIENT_CODE", str(asked, "clientCode"));
        row.addProperty("STORE_CODE", str(asked, "storeCode"));
        row.addProperty("UPDATETIME", System.currentTimeMillis());
        store.put(table, row);
        return Reply.answer(SUCCESS, "评价成功，感谢您的反馈", null);
    }

    /** The store's name, picture and introduction, with the mean score of its comments. */
    static Reply storeDetails(Store store, Request request) {
        JsonObject asked = request.requestData();
        String clientCode = str(asked, "clientCode");
        String storeCode = str(asked, "storeCode");
        JsonObject details = store.first("store_details", row -> JobsApi.sameShop(row, clientCode, storeCode));
        if (details == null) {
            return Reply.answer(NOTHING, "无该店铺信息", null);
        }
        details.addProperty("EVALUATE_SCORE", score(comments(store, "evaluate_store", clientCode, storeCode, null, null), str(details, "EVALUATE_SCORE")));
        return Reply.answer(SUCCESS, "ok", details);
    }

    /** The machine's name, picture and introduction, with the mean score of its comments, as a one-row list. */
    static Reply machineDetails(Store store, Request request) {
        String machineNo = str(request.requestData(), "machineNo");
        JsonObject details = machineNo == null ? null : store.first("machine_details", row -> machineNo.equals(str(row, "machineNo")));
        JsonArray data = new JsonArray();
        if (details == null) {
            return Reply.answer(NOTHING, "无该设备信息: " + machineNo, data);
        }
        details.addProperty("MACHINE_SCORE", score(comments(store, "machine_evaluate", null, null, "machineNo", machineNo), str(details, "MACHINE_SCORE")));
        data.add(details);
        return Reply.answer(SUCCESS, "ok", data);
    }

    /**
     * A member's face photo (multipart: file, miId, url, uploadWay, clientCode, storeCode, asynchronous): kept
     * and served under /photos/, and the member's tf_face_database row is added or replaced with that URL,
     * UPDATETIME now and no FaceToken, so the next sync brings it for registration.
     */
    static Reply uploadPhoto(Store store, Map<String, byte[]> photos, Request request) {
        ShopServer.Part file = request.parts.get("file");
        String miId = request.form.get("miId");
        if (file == null || file.content.length == 0) {
            return Reply.answer(BAD_REQUEST, "缺少照片文件", null);
        }
        if (member(store, miId) == null) {
            return Reply.answer(NOTHING, "无该会员信息", null);
        }
        long now = System.currentTimeMillis();
        String fileName = file.fileName == null ? "" : file.fileName;
        String ext = fileName.toLowerCase(Locale.ROOT).endsWith(".png") ? ".png" : ".jpg";
        String name = "face_" + miId.replaceAll("[^A-Za-z0-9_-]", "_") + "_" + now + ext;
        photos.put(name, file.content);

        JsonObject old = store.first("tf_face_database", row -> miId.equals(str(row, "MI_ID")));
        JsonObject face = new JsonObject();
        face.addProperty("SEQNO", old != null ? str(old, "SEQNO") : "FD" + now);
        face.addProperty("MI_ID", miId);
        face.addProperty("CREATETIME", old != null ? Store.num(old, "CREATETIME", now) : now);
        face.addProperty("UPDATETIME", now);
        face.addProperty("CLIENT_CODE", request.form.get("clientCode"));
        face.addProperty("STORE_CODE", request.form.get("storeCode"));
        face.addProperty("MI_PHOTO_URL", "http://" + request.host + "/photos/" + name);
        face.addProperty("MI_PHOTO_STATUS", "0");
        face.addProperty("MI_PHOTO_UPLOAD_TYPE", request.form.get("uploadWay"));
        face.add("FaceToken", null);
        store.put("tf_face_database", face);

        JsonObject photo = new JsonObject();
        photo.addProperty("name", name);
        photo.addProperty("MI_ID", miId);
        photo.addProperty("fileName", file.fileName);
        photo.addProperty("size", file.content.length);
        photo.addProperty("url", request.form.get("url"));
        photo.addProperty("asynchronous", request.form.get("asynchronous"));
        photo.addProperty("time", JobsApi.now());
        store.put("face_photos", photo);
        return Reply.answer(SUCCESS, "照片上传成功", null);
    }

    /** The device's face registration results [{userNo, syncStatus}], each stored. */
    static Reply faceQuality(Store store, Request request) {
        JsonElement asked = requestJson(request);
        if (asked == null || !asked.isJsonArray()) {
            return Reply.answer(BAD_REQUEST, "RequestData must be a list of {userNo, syncStatus}", null);
        }
        for (JsonElement element : asked.getAsJsonArray()) {
            if (element.isJsonObject()) {
                JsonObject record = element.getAsJsonObject();
                record.addProperty("receivedAt", JobsApi.now());
                store.put("face_quality_records", record);
            }
        }
        return Reply.answer(SUCCESS, "ok", null);
    }

    /** A face photo uploaded here. */
    static Reply photo(Map<String, byte[]> photos, Request request) {
        String name = request.path.substring("/photos/".length());
        byte[] content = photos.get(name);
        if (content == null) {
            return Reply.status(404, "no such photo: " + name);
        }
        return Reply.bytes(name.endsWith(".png") ? "image/png" : "image/jpeg", content);
    }
}
