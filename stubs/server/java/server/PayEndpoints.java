// A stand-in for the app's servers: the paid-content part (VIP, cards, coupons, recharges, orders, purchase records, invoices).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Data in data/pay/. Payments stay unpaid: every order this stand-in makes (VIP, card, recharge,
 * content) is answered as not paid when the app checks it, and an order paid from the balance is
 * refused, so nothing paid opens. Only a test's own call to {@link #markPaid} makes one order
 * count as paid; the purchase records, the card bag and the recharge history list the paid
 * orders of the account that made them. The VIP state itself (/m014/api/user/vip.html) is
 * AccountEndpoints'.
 */
public final class PayEndpoints implements Endpoints {

    /** Orders a test has declared paid (its own call); empty otherwise. */
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger ORDERS = new AtomicInteger();

    /** Each order made, by transaction code: its "code", "type" (order type), "user", "time" (and a recharge's "amount", "way"; a card's "card"). */
    private static final Map<String, JSONObject> ORDERED = new ConcurrentHashMap<>();

    /** For a test only: the order with this transaction code counts as paid from now on. */
    public static void markPaid(String transactionCode) {
        PAID.add(transactionCode);
    }

    /** For a test only: forgets the orders made and the ones it declared paid. */
    public static void forgetOrders() {
        PAID.clear();
        ORDERED.clear();
    }

    /** Whether a paid order was made for this product code (only after a test's markPaid). */
    static boolean bought(String code) {
        for (Map.Entry<String, JSONObject> order : ORDERED.entrySet()) {
            if (covers(order.getValue().getString("code"), code) && PAID.contains(order.getKey())) return true;
        }
        return false;
    }

    /** Whether an order's code (codes joined by ";") takes this code: the same, or its journal's year. */
    static boolean covers(String ordered, String code) {
        for (String part : ordered.split(";")) {
            if (part.equalsIgnoreCase(code) || part.length() == 8 && code.length() > 8 && code.startsWith(part) && JournalEndpoints.journal(part.substring(0, 4)) != null) return true;
        }
        return false;
    }

    /** The paid orders of the account of these order types (none given: all), oldest first. */
    static List<JSONObject> paid(JSONObject account, String... types) {
        List<JSONObject> orders = new ArrayList<>();
        for (Map.Entry<String, JSONObject> order : new java.util.TreeMap<>(ORDERED).entrySet()) {
            JSONObject o = order.getValue();
            if (PAID.contains(order.getKey()) && account != null && account.getString("UserName").equals(o.getString("user"))
                    && (types.length == 0 || Arrays.asList(types).contains(o.getString("type")))) {
                o.put("transaction", order.getKey());
                orders.add(o);
            }
        }
        return orders;
    }

    /** Keeps an order made now for the signed-in account. */
    static JSONObject ordered(String transaction, String code, String type) {
        JSONObject account = account();
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("type", type);
        o.put("user", account == null ? "" : account.getString("UserName"));
        o.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        ORDERED.put(transaction, o);
        return o;
    }

    /** The account signed in here (the payment gateway's calls carry no user): the first of the data that is. */
    static JSONObject account() {
        for (Object o : Accounts.all()) {
            if (Accounts.isSignedIn((JSONObject) o)) return (JSONObject) o;
        }
        return null;
    }

    @Override
    public void register(Router router) {
        // VIP page
        router.on("/m017/pro/icon", req -> Answer.json(one("text", "stu".equals(req.param("a"))
                ? "学生认证用户开通会员享专属价格" : "开通会员，海量文献随心读")));
        router.on("/m017/vip/list.action", req -> Answer.json(Data.object("pay/vip.json")));
        router.on("/m014/api/user/get_user_useable_coupon", PayEndpoints::vipCoupons);
        router.on("/vip/app/advert/list.html", req -> Answer.json(one("data", new JSONArray())));
        router.on("/m017/vip/right/url/config", req -> Answer.json(Data.object("pay/interests.json")));
        router.on("/m014/api/user/get_user_detail_vip", PayEndpoints::vipRecords);
        router.on("/pay/check/orderpayed.do", req -> Answer.json(one("SuccessResult", PAID.contains(req.param("orderId")))));
        // content and card orders
        router.on("/gateway/m001/app/pay/commit.do", PayEndpoints::order);
        router.on("/m016/reader/recharge/pay/verify.action", req -> Answer.json(verify(req.param("id"))));
        router.on("/m016/shop/recharge/pay/verify.action", req -> Answer.json(verify(req.param("id"))));
        router.on("/m010/api/download/file.html", PayEndpoints::fileLink);
        // cards
        router.on("/m017/card/list.action", req -> Answer.json(Data.object("pay/cards.json").getJSONObject("shop")));
        router.on("/m017/card/history.action", PayEndpoints::cardBag);
        router.on("/m017/card/article.action", PayEndpoints::cardLogs);
        router.on("/m017/card/buy/result.action", PayEndpoints::cardResult);
        // coupons and recharging
        router.on("/m014/api/account/GetUserCoupon", PayEndpoints::rechargeCoupons);
        router.on("/m007/recharge/commit", PayEndpoints::recharge);
        router.on("/m007/recharge/verify.action", req -> Answer.json(verify(req.param("id"))));
        router.on("/m007/recharge/history", PayEndpoints::recharges);
        // purchase records
        router.on("/m014/api/account/log", PayEndpoints::downloadLog);
        router.on("/m013/api/zhik/corpus/list.py", PayEndpoints::corpora);
        ShellCommands.install(router);
        ShellCommands.command("Search", PayEndpoints::orders);
        // invoices
        router.on("/invoiceApplyClient.action", PayEndpoints::invoice);
    }

    // ------------------------------------------------------------------ VIP

    /** The account's VIP coupons, read both as {"Code":1,"Data"} and {"Success":true,"Data"}. */
    static Answer vipCoupons(Req req) {
        JSONObject account = byUid(req.param("Uid"));
        JSONObject o = new JSONObject(true);
        if (account == null) {
            o.put("Code", -1);
            o.put("Success", false);
            o.put("Message", "请先登录");
            return Answer.json(o);
        }
        List<JSONObject> coupons = owned(Data.object("pay/coupons.json").getJSONArray("vip"), account);
        o.put("Code", coupons.isEmpty() ? 0 : 1);
        o.put("Success", true);
        o.put("Data", coupons);
        return Answer.json(o);
    }

    /**
     * The account's VIP cards (opening records, and the footprint's card filter): none, since no
     * VIP order is ever paid here. An unknown Uid answers Code 5033 (not signed in).
     */
    static Answer vipRecords(Req req) {
        boolean known = byUid(req.param("Uid")) != null;
        JSONObject o = new JSONObject(true);
        o.put("Code", known ? 1 : 5033);
        o.put("Success", known);
        o.put("Data", new JSONArray());
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ orders

    /**
     * An order of the payment gateway ({"orderType","channel","action","code","card"}) for the
     * signed-in account. "check" makes it: 105 with the item's price and pages and the account's
     * balance, or 104 when the balance is short of the price. A free article, or an item bought,
     * answers 101 with the right (a free one's check marked free), its "pay" 102. "pay" from the
     * balance (channel "1") is refused as failed (108); "pay" by Alipay ("4") or WeChat ("11")
     * answers 106 with an order for that way, which stays unpaid.
     */
    static Answer order(Req req) {
        String code = req.param("code");
        String action = req.param("action");
        String channel = req.param("channel");
        if (code.isEmpty() || action.isEmpty()) {
            return Answer.json(orderError(201, "缺少商品代码"));
        }
        double price = Arrays.stream(code.split(";")).mapToDouble(PayEndpoints::priceOf).sum();
        JSONObject account = account();
        double balance = account == null ? 0 : account.getDoubleValue("Balance");
        boolean free = ArticleEndpoints.free(code);
        JSONObject o = orderError(105, "");
        o.put("TransactionCode", transaction("P"));
        ordered(o.getString("TransactionCode"), code, req.param("orderType")).put("card", req.param("card"));
        o.put("Price", price);
        o.put("OriginaliPrice", price);
        o.put("PagePrice", price);
        o.put("PageCount", ArticleEndpoints.pages(code));
        o.put("Balance", balance);
        o.put("Ticket", 0.0);
        o.put("ZhuanYe", 0.0);
        o.put("ConformMoney", balance);
        o.put("HasRight", false);
        if (free || bought(code)) {
            // Free or bought already: "check" answers owned (101 with the right), "pay" bought (102).
            o.put("ErrorCode", "pay".equals(action) ? 102 : 101);
            o.put("ErrorMessage", free ? "免费文献" : "已购买");
            o.put("HasRight", true);
            o.put("Free", free && !"pay".equals(action));
        } else if ("pay".equals(action)) {
            if ("4".equals(channel)) {
                o.put("ErrorCode", 106);
                o.put("AlipayString", "app_id=stand-in&biz_content=" + code + "&total_amount=" + price);
            } else if ("11".equals(channel)) {
                o.put("ErrorCode", 106);
                wechatOrder(o);
            } else {
                o.put("ErrorCode", 108);
                o.put("ErrorMessage", "支付失败，订单未支付");
            }
        } else if (balance < price) {
            o.put("ErrorCode", 104);
            o.put("ErrorMessage", "账户余额不足，请先充值");
        }
        return Answer.json(o);
    }

    /** {"ErrorCode","ErrorMessage"} of an order check: E0056 paid, E0058 not paid. */
    static JSONObject verify(String id) {
        JSONObject o = new JSONObject(true);
        boolean paid = !id.isEmpty() && PAID.contains(id);
        o.put("ErrorCode", paid ? "E0056" : "E0058");
        o.put("ErrorMessage", paid ? "订单已支付" : "订单未支付");
        return o;
    }

    /**
     * A file link is given only for a free article or a paid order (nothing is paid here but by a
     * test's markPaid): the file at the article part's file host (ArticleEndpoints serves it).
     */
    static Answer fileLink(Req req) {
        JSONObject o = new JSONObject(true);
        String file = req.param("FileName");
        if (!file.isEmpty() && (ArticleEndpoints.free(file) || bought(file))) {
            o.put("code", 200);
            o.put("url", "https://download.example/article/file/" + file + "." + req.param("Format").toLowerCase());
            o.put("secret", "");
            return Answer.json(o);
        }
        o.put("code", 403);
        o.put("message", "未购买该文献");
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ cards

    /** The cards in the bag of the account with this uid (its paid card orders), as a plain array. */
    static Answer cardBag(Req req) {
        JSONObject account = byUid(req.param("uid"));
        JSONArray cards = new JSONArray();
        JSONObject shop = Data.object("pay/cards.json").getJSONObject("shop");
        for (JSONObject order : paid(account)) {
            for (String kind : new String[]{"er", "qu", "bs"}) {
                JSONObject kept = Data.find(shop.getJSONArray(kind), order.getString("code"), "code");
                if (kept == null) continue;
                String id = order.getString("transaction").substring(1);
                int used = paid(account, "0").stream().filter(o -> id.equals(o.getString("card"))).mapToInt(o -> 1).sum();
                JSONObject card = new JSONObject(true);
                card.put("id", id);
                card.put("count", kept.getIntValue("totQty") - used);
                card.put("total", kept.getIntValue("totQty"));
                card.put("name", kept.getString("title"));
                card.put("expire", yearLater(order) + order.getString("time").substring(10));
                card.put("valid", true);
                card.put("businesscard", kept.getString("code"));
                card.put("ordersn", order.getString("transaction"));
                card.put("orderdate", order.getString("time"));
                cards.add(card);
            }
        }
        return Answer.text(cards.toJSONString(), "application/json; charset=utf-8");
    }

    /** One page ("page", "size") of the articles this user's paid orders took from a card (with "q": those whose title or author holds it). */
    static Answer cardLogs(Req req) {
        List<JSONObject> logs = new ArrayList<>();
        String q = req.param("q").trim();
        for (JSONObject order : paid(Accounts.byName(req.param("username")), "0")) {
            JSONObject article = Data.find(ArticleEndpoints.articles(), order.getString("code"), "FileName");
            if (article == null || !order.getString("card").equals(req.param("card"))) continue;
            JSONObject log = new JSONObject(true);
            log.put("code", article.getString("FileName"));
            log.put("title", article.getString("Title"));
            log.put("author", article.getString("AuthorName"));
            log.put("grantd", order.getString("time"));
            log.put("expired", yearLater(order));
            log.put("dbsource", article.getString("Source"));
            if (q.isEmpty() || log.getString("title").contains(q) || log.getString("author").contains(q)) {
                logs.add(log);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put("data", Data.page(logs, req.intParam(1, "page"), req.intParam(20, "size")));
        return Answer.json(o);
    }

    /** The outcome of a card order: bought only once paid, and nothing is paid here. */
    static Answer cardResult(Req req) {
        JSONObject o = new JSONObject(true);
        o.put("code", PAID.contains(req.param("order", "ordersn", "id")) ? 1 : 0);
        o.put("message", "订单未支付");
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ coupons and recharging

    /** The account's recharge coupons, as {"errorcode":1,"rows":"{Success, SuccessResult}"}. */
    static Answer rechargeCoupons(Req req) {
        JSONObject account = Accounts.byOpenId(req.param("openid"));
        if (account == null) {
            return Answer.error(0, "请先登录");
        }
        JSONArray result = new JSONArray();
        for (JSONObject coupon : owned(Data.object("pay/coupons.json").getJSONArray("recharge"), account)) {
            result.add(coupon);
        }
        JSONObject rows = new JSONObject(true);
        rows.put("Success", true);
        rows.put("SuccessResult", result);
        JSONObject o = Answer.ok();
        o.put("rows", rows.toJSONString());
        return Answer.json(o);
    }

    /**
     * A recharge order (RechargeType 0 Alipay, 11 WeChat, 6 recharge card). Alipay and WeChat get
     * an order to pay (E0051), which stays unpaid; a recharge card is refused (no card is valid
     * here). It needs the user, a positive amount and the signature.
     */
    static Answer recharge(Req req) {
        JSONObject account = Accounts.byName(req.param("UserName"));
        String type = req.param("RechargeType");
        JSONObject o = new JSONObject(true);
        if (account == null) {
            return Answer.json(rechargeError(o, "E0060", "用户不存在"));
        }
        if (req.param("SignatureInfo").isEmpty()) {
            return Answer.json(rechargeError(o, "E0061", "签名无效"));
        }
        if ("6".equals(type)) {
            return Answer.json(rechargeError(o, "E0052", "充值卡卡号或密码错误"));
        }
        double amount;
        try {
            amount = Double.parseDouble(req.param("Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Answer.json(rechargeError(o, "E0053", "充值金额无效"));
        }
        o.put("ErrorCode", "E0051");
        o.put("ErrorMessage", "订单生成成功");
        o.put("TransactionCode", transaction("R"));
        ordered(o.getString("TransactionCode"), "", "recharge").fluentPut("amount", req.param("Amount")).put("way", "0".equals(type) ? "alipay" : "wechat");
        o.put("Amount", amount);
        if ("0".equals(type)) {
            o.put("AlipayString", "app_id=stand-in&biz_content=recharge&total_amount=" + req.param("ActuFee", "Amount"));
        } else if ("11".equals(type)) {
            wechatOrder(o);
        } else {
            return Answer.json(rechargeError(o, "E0054", "不支持的充值方式"));
        }
        return Answer.json(o);
    }

    /** The recharge history of the signed-in user ("UserName"): its paid recharges, newest first, a page ("page", "rows") at a time. */
    static Answer recharges(Req req) {
        JSONObject account = Accounts.byName(req.param("UserName"));
        if (account == null) {
            return Answer.error(0, "请先登录");
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject order : paid(account, "recharge")) {
            JSONObject row = new JSONObject(true);
            row.put("amount", order.getString("amount"));
            row.put("date", order.getString("time").replace(' ', 'T'));
            row.put("order", order.getString("transaction"));
            row.put("type", order.getString("way"));
            all.add(0, row);
        }
        return Answer.rows(Data.page(all, req.intParam(1, "page"), req.intParam(all.size(), "rows")), all.size());
    }

    // ------------------------------------------------------------------ purchase records

    /**
     * The download log (command get_log_detail, its "parameters" a query string with userName,
     * pageIndex, pageSize): {"Error":"","Log":[...]} with RecordCount on each row.
     */
    static Answer downloadLog(Req req) {
        Map<String, String> p = query(req.param("parameters"));
        JSONObject account = Accounts.byName(p.getOrDefault("userName", ""));
        JSONObject o = new JSONObject(true);
        if (account == null) {
            o.put("Error", "用户不存在");
            return Answer.json(o);
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject order : paid(account, "0")) {
            JSONObject article = Data.find(ArticleEndpoints.articles(), order.getString("code"), "FileName");
            if (article == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("文件名", article.getString("FileName"));
            row.put("题名", article.getString("Title"));
            row.put("下载时间", order.getString("time"));
            row.put("来源数据库", article.getString("Source"));
            row.put("ProductID", article.getString("DbCode"));
            all.add(0, row);
        }
        for (JSONObject row : all) {
            row.put("RecordCount", all.size());
        }
        int size = parse(p.get("pageSize"), 10);
        o.put("Error", "");
        o.put("Log", Data.page(all, parse(p.get("pageIndex"), 1), size));
        return Answer.json(o);
    }

    /** The "Search" command: one page of the user's bought products of a type. */
    static Answer orders(Req req) {
        JSONObject parameter = ShellCommands.parameter(req);
        JSONObject account = Accounts.byName(value(parameter, "username", "Username", "UserName"));
        JSONObject o = new JSONObject(true);
        if (account == null) {
            o.put("error", 0);
            o.put("message", "用户不存在");
            return Answer.json(o);
        }
        String type = value(parameter, "type", "Type");
        List<JSONObject> all = new ArrayList<>();
        String[] orderTypes = "1,2".equals(type) ? new String[]{"1", "2", "1012"} : "5".equals(type) ? new String[]{"7"} : "20".equals(type) ? new String[]{"14", "15"} : new String[]{"none"};
        for (JSONObject order : paid(account, orderTypes)) {
            // An order of several issues or years (1012) lists each of them: an issue as 1, a year as 2.
            for (String code : order.getString("code").split(";")) {
                String title = productTitle(code);
                if (title == null) continue;
                JSONObject row = new JSONObject(true);
                row.put("ProductCode", code);
                row.put("ProductTitle", title);
                row.put("ProductImg", "");
                row.put("ProductType", "7".equals(order.getString("type")) ? "5" : "1012".equals(order.getString("type")) ? (code.length() > 8 ? "1" : "2") : order.getString("type"));
                row.put("AddTime", order.getString("time"));
                row.put("ExpirationTime", yearLater(order));
                all.add(0, row);
            }
        }
        int rows = parse(value(parameter, "rows", "Rows"), 10);
        o.put("error", 1);
        o.put("message", "");
        o.put("content", Data.page(all, parse(value(parameter, "page", "Page"), 1), rows));
        return Answer.json(o);
    }

    /** Bought corpora (paid orders) of the account with this openid: {"ContentList":[...]}. */
    static Answer corpora(Req req) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject order : paid(Accounts.byOpenId(req.param("openid")), "8")) {
            JSONObject corpus = Data.find(CorpusEndpoints.corpora(), order.getString("code"), "CollectionId");
            if (corpus == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("CorpusId", corpus.getString("CollectionId"));
            row.put("CorpusTitle", corpus.getString("Title"));
            row.put("AddTime", order.getString("time"));
            row.put("Collection", one("MediaCount", corpus.getJSONArray("Media").size()).fluentPut("Code", corpus.getString("Code")));
            all.add(0, row);
        }
        JSONObject o = new JSONObject(true);
        o.put("ContentList", Data.page(all, req.intParam(1, "page"), req.intParam(10, "rows")));
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ invoices

    /** An invoice request (form field "json"): it needs a title, a receiver and a mobile. */
    static Answer invoice(Req req) {
        JSONObject invoice;
        try {
            invoice = JSON.parseObject(req.param("json"));
        } catch (Exception e) {
            invoice = null;
        }
        JSONObject o = new JSONObject(true);
        boolean ok = invoice != null && Accounts.byName(invoice.getString("userName")) != null
                && !isBlank(invoice.getString("invoiceTitle")) && !isBlank(invoice.getString("realName"))
                && !isBlank(invoice.getString("mobile"));
        o.put("success", ok);
        o.put("message", ok ? "发票申请已提交" : "发票信息不完整");
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ helpers

    static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    static JSONObject byUid(String uid) {
        return uid.isEmpty() ? null : Data.find(Accounts.all(), uid, "LoginUID");
    }

    /** The items whose UserName is the account's, without that field. */
    static List<JSONObject> owned(JSONArray items, JSONObject account) {
        List<JSONObject> result = new ArrayList<>();
        for (Object item : items) {
            JSONObject o = (JSONObject) item;
            if (account.getString("UserName").equalsIgnoreCase(o.getString("UserName"))) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(o);
                copy.remove("UserName");
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * The title of a bought product: a journal's issue (CODE + year + issue) or year (CODE + year)
     * its journal's name (the list adds the year and issue), a book (Sku) or an audio book or
     * course; null for others.
     */
    static String productTitle(String code) {
        JSONObject journal = code.length() < 8 ? null : JournalEndpoints.journal(code.substring(0, 4));
        if (journal != null) return journal.getString("Name");
        JSONObject book = Data.find(BookEndpoints.books(), code, "Sku");
        if (book != null) return book.getString("Title");
        JSONObject audio = Data.find(AudioEndpoints.books(), code, "bookcode");
        return audio == null ? null : audio.getString("booktitle");
    }

    /** The day a year after the order was made: when what it bought lapses. */
    static String yearLater(JSONObject order) {
        String time = order.getString("time");
        return (Integer.parseInt(time.substring(0, 4)) + 1) + time.substring(4, 10);
    }

    /**
     * The price of a product code from its data: a VIP plan, a card of the shop, an article, an
     * audio book or course (its sale price), a corpus (its promotion price if it has one), a
     * book or a sold journal's year (CODE + year: its year price); other content (journal issues)
     * costs 5.
     */
    static double priceOf(String code) {
        JSONObject vip = Data.object("pay/vip.json");
        for (String tier : new String[]{"qk", "bs", "zp", "hp"}) {
            JSONObject plan = Data.find(vip.getJSONArray(tier), code, "packetId");
            if (plan != null) return plan.getDoubleValue("price");
        }
        JSONObject shop = Data.object("pay/cards.json").getJSONObject("shop");
        for (String kind : new String[]{"er", "qu", "bs"}) {
            JSONObject card = Data.find(shop.getJSONArray(kind), code, "code");
            if (card != null) return card.getDoubleValue("price");
        }
        JSONObject article = Data.find(ArticleEndpoints.articles(), code, "FileName");
        if (article != null) return article.getDoubleValue("Price");
        JSONObject audio = Data.find(AudioEndpoints.books(), code, "bookcode");
        if (audio != null) return audio.getDoubleValue("saleprice");
        JSONObject corpus = Data.find(CorpusEndpoints.corpora(), code, "CollectionId");
        if (corpus != null) return corpus.getDoubleValue("PromotionPrice") > 0 ? corpus.getDoubleValue("PromotionPrice") : corpus.getDoubleValue("Price");
        JSONObject book = Data.find(BookEndpoints.books(), code, "Sku");
        if (book != null) return book.getDoubleValue("RealPrice");
        JSONObject journal = code.length() == 8 ? JournalEndpoints.journal(code.substring(0, 4)) : null;
        if (journal != null && journal.containsKey("Price")) return journal.getJSONObject("Price").getDoubleValue("MagazineYearExtPrice");
        return 5.0;
    }

    static JSONObject orderError(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("ErrorCode", code);
        o.put("ErrorMessage", message);
        return o;
    }

    static JSONObject rechargeError(JSONObject o, String code, String message) {
        o.put("ErrorCode", code);
        o.put("ErrorMessage", message);
        return o;
    }

    /** The fields of a WeChat prepay order. */
    static void wechatOrder(JSONObject o) {
        o.put("Prepayid", "wx-prepay-" + o.getString("TransactionCode"));
        o.put("Noncestr", "n" + Long.toHexString(System.nanoTime()));
        o.put("Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("Sign", "stand-in-sign");
    }

    static String transaction(String prefix) {
        return prefix + String.format("%08d", ORDERS.incrementAndGet());
    }

    static Map<String, String> query(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), pair.substring(i + 1));
        }
        return map;
    }

    static String value(JSONObject o, String... names) {
        for (String name : names) {
            String v = o.getString(name);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    static int parse(String text, int defaultValue) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
