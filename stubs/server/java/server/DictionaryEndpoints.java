// A stand-in for the app's servers: the dictionary part (classification, a theme's and a category's
// tool books, a dictionary's catalogue, entries and texts, entry search with its suggestions and
// recommendations, entry charts and reading history); data in data/dictionary/.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class DictionaryEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        // Classification: level 1 subjects, a subject's sub-subjects with their themes, a
        // sub-subject's themes.
        router.on("/m003/subject/index.action", DictionaryEndpoints::subjects);
        // Tool books of a category (sorted by "相关" or "最新") and of a theme.
        router.on("/m003/subject/books.action", DictionaryEndpoints::categoryBooks);
        router.on("api.reader.example", "/m003/subject/list.action", DictionaryEndpoints::themeBooks);
        // A dictionary's catalogue, a catalogue node's entries, its entries and texts.
        router.on("/m003/catalog/tree.action", req -> rows(Data.search(Data.list("dictionary/catalog.json"), req.param("bookId"), "BOOK_ID")));
        router.on("/m003/catalog/entries.action", DictionaryEndpoints::nodeEntries);
        router.on("/m003/book/entries.action", DictionaryEndpoints::bookEntries);
        router.on("/m003/book/texts.action", DictionaryEndpoints::bookTexts);
        // Entry search (names, texts, pictures, tool books), suggestions, recommendations.
        router.on("/m003/search/entry/search.action", DictionaryEndpoints::search);
        router.on("/m003/search/suggest.action", DictionaryEndpoints::suggest);
        router.on("/m003/search/recommend.action", DictionaryEndpoints::recommend);
        router.on("/m003/search/books.action", req -> rows(Data.page(books(), req.intParam(1, "page"), req.intParam(6, "rows")), books().size()));
        // Entry charts and the reading history.
        router.on("/m003/entry/toplist.action", DictionaryEndpoints::topList);
        router.on("/m003/entry/history.action", DictionaryEndpoints::history);
        // The dictionary home: its carousel and its modules (shared, "guess you like", editor's picks).
        router.on("dict.example", "/m009/api/manualpush/imagelist.html", req -> JournalEndpoints.banners(req, Data.object("dictionary/home.json").getJSONArray("banners")));
        router.on("/m003/refer/index.action", DictionaryEndpoints::modules);
        // A tool book's information, an entry's text, the entries related to an entry.
        router.on("/m003/refer/info.action", DictionaryEndpoints::bookInfo);
        router.on("/m003/refer/entryinfo.action", DictionaryEndpoints::entryInfo);
        router.on("/m003/search/entry/relevant.action", DictionaryEndpoints::relevant);
    }

    /** {"success":true,"rows":{"info":{...}}} for {bookid}; success false for an unknown book. */
    static Answer bookInfo(Req req) {
        JSONObject book = Data.find(books(), String.valueOf(req.json().getString("bookid")), "BOOK_ID");
        JSONObject o = new JSONObject(true);
        o.put("success", book != null);
        if (book != null) {
            JSONObject info = new JSONObject(true);
            info.putAll(book);
            List<JSONObject> own = Data.search(entries(), book.getString("BOOK_ID"), "BOOK_ID");
            info.put("NUM_ENTRY", String.valueOf(own.size()));
            info.put("NUM_ENTRY_S", String.valueOf(own.size()));
            String[] codes = book.getString("codes").split(";");
            List<String> names = new ArrayList<>();
            for (String code : codes) names.add(subjectName(code));
            info.put("CLSCODE", book.getString("codes"));
            info.put("CLSNAME", String.join(";", names));
            info.put("ActivityType", "0");
            JSONObject rows = new JSONObject(true);
            rows.put("info", info);
            o.put("rows", rows);
        }
        return Answer.json(o);
    }

    static String subjectName(String code) {
        for (Object t : Data.list("dictionary/subjects.json")) {
            JSONObject s = (JSONObject) t;
            if (code.equals(s.getString("code"))) return s.getString("name");
            for (Object c : s.getJSONArray("children")) {
                JSONObject child = (JSONObject) c;
                if (code.equals(child.getString("code"))) return child.getString("name");
                for (Object l : child.getJSONArray("list")) {
                    if (code.equals(((JSONObject) l).getString("code"))) return ((JSONObject) l).getString("name");
                }
            }
        }
        return code;
    }

    /**
     * {"code":0,"rows":{entry}} for {productcode}, with its neighbours in the tool book; code 2
     * for an unknown entry. The price is the tool book's: nobody has bought anything here.
     */
    static Answer entryInfo(Req req) {
        String id = String.valueOf(req.json().getString("productcode"));
        JSONObject e = Data.find(entries(), id, "ENTRY_ID");
        JSONObject o = new JSONObject(true);
        if (e == null) {
            o.put("code", 2);
            return Answer.json(o);
        }
        JSONObject reader = Accounts.of(req);
        if (reader != null) {
            List<JSONObject> reads = Accounts.memory(reader, "entryreads");
            reads.removeIf(r -> e.getString("ENTRY_ID").equals(r.getString("ENTRY_ID")));
            reads.add(0, e);
        }
        JSONObject book = Data.find(books(), e.getString("BOOK_ID"), "BOOK_ID");
        List<JSONObject> own = Data.search(entries(), e.getString("BOOK_ID"), "BOOK_ID");
        int at = own.indexOf(e);
        JSONObject r = new JSONObject(true);
        r.put("BOOK_ID", e.getString("BOOK_ID"));
        r.put("BOOK", book.getString("TITLE_PROPER"));
        r.put("REF", book.getString("AUTHOR"));
        r.put("PUBLISHER", book.getString("PUBLISHER"));
        r.put("TOTAL", String.valueOf(own.size()));
        r.put("ENTRY_ID", e.getString("ENTRY_ID"));
        r.put("ENTRY_11", e.getString("ENTRY_11"));
        r.put("PARENT_CODE", e.getString("CODE"));
        r.put("NUM_PIC", e.getString("NUM_PIC"));
        r.put("NUM_TAB", "0");
        r.put("NUM_CHAR", e.getString("NUM_CHAR"));
        r.put("NUM_ENTRY", String.valueOf(own.size()));
        r.put("SNAPSHOT", e.getString("SNAPSHOT"));
        r.put("ENTRY_2", "<p>" + e.getString("SNAPSHOT") + "</p>");
        r.put("BEFORE5_ENTRY_ID", at > 0 ? own.get(at - 1).getString("ENTRY_ID") : "");
        r.put("BEFORE5_ENTRY", at > 0 ? own.get(at - 1).getString("ENTRY_11") : "");
        r.put("AFTER5_ENTRY_ID", at + 1 < own.size() ? own.get(at + 1).getString("ENTRY_ID") : "");
        r.put("AFTER5_ENTRY", at + 1 < own.size() ? own.get(at + 1).getString("ENTRY_11") : "");
        r.put("PIC", e.getJSONArray("images"));
        r.put("ISBUY", false);
        r.put("ActivityType", 0);
        r.put("OnlinePrice", book.getString("ONPRICE"));
        o.put("code", 0);
        o.put("rows", r);
        return Answer.json(o);
    }

    /** Entries whose names share a character with the keyword, the entry itself excepted. */
    static Answer relevant(Req req) {
        JSONObject body = req.json();
        String keyword = String.valueOf(body.getString("keyword"));
        String self = String.valueOf(body.getString("entry_id"));
        String book = body.getString("book_id");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : entries()) {
            if (e.getString("ENTRY_ID").equals(self) || (book != null && !book.equals(e.getString("BOOK_ID")))) continue;
            for (char c : keyword.toCharArray()) {
                if (e.getString("ENTRY_11").indexOf(c) >= 0) {
                    found.add(entryRow(e));
                    break;
                }
            }
        }
        int page = body.getIntValue("page") < 1 ? 1 : body.getIntValue("page");
        return rows(Data.page(found, page, body.getIntValue("rows") < 1 ? 10 : body.getIntValue("rows")), found.size());
    }

    /**
     * Params {types, username}: no types gives the home's shared modules, ["CNXH"] the "guess you
     * like" tool books, ["BJTJ"] the editor's picks; "Content" is JSON text, as the app stores it.
     */
    static Answer modules(Req req) {
        JSONArray types = req.json().getJSONArray("types");
        String type = types == null || types.isEmpty() ? "" : types.getString(0);
        List<JSONObject> rows = new ArrayList<>();
        if ("CNXH".equals(type)) {
            rows.add(module("CNXH", "CNXH", "猜你喜欢", 0, "1", volumes(books())));
        } else if ("BJTJ".equals(type)) {
            JSONObject content = new JSONObject(true);
            content.put("slist", new JSONArray());
            content.put("list", volumes(books()));
            rows.add(module("BJTJ", "BJTJ", "编辑推荐", 0, "0", content));
        } else if (type.isEmpty()) {
            List<JSONObject> picks = new ArrayList<>();
            long time = 1700000000000L;
            for (JSONObject e : entries()) {
                JSONObject p = new JSONObject(true);
                p.put("entryid", e.getString("ENTRY_ID"));
                p.put("entryname", e.getString("ENTRY_11"));
                p.put("entrytheme", e.getString("SNAPSHOT"));
                p.put("imageurl", "");
                p.put("wapurl", "");
                p.put("publishtime", time -= 86400000L);
                picks.add(p);
            }
            rows.add(module("BJTJ", "BJTJ", "编辑推荐", 1, "0", picks));
            int order = 2;
            for (Object t : Data.list("dictionary/subjects.json")) {
                JSONObject subject = (JSONObject) t;
                String code = subject.getString("code");
                rows.add(module("ZT" + code, code, subject.getString("name"), order++, "2", volumes(booksOf(code))));
            }
        }
        return rows(rows);
    }

    static JSONObject module(String uid, String code, String name, int order, String sort, Object content) {
        JSONObject m = new JSONObject(true);
        m.put("ModuleCode", uid);
        m.put("ModuleCls", code);
        m.put("ModuleName", name);
        m.put("ModuleOrder", order);
        m.put("ModuleSer", sort);
        m.put("Content", com.alibaba.fastjson.JSON.toJSONString(content));
        return m;
    }

    /** Tool books as the home's volumes read them. */
    static List<JSONObject> volumes(List<JSONObject> books) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : books) {
            JSONObject v = new JSONObject(true);
            for (String key : new String[]{"BOOK_ID", "TITLE_PROPER", "TITLE_VOL", "AUTHOR"}) v.put(key, b.getString(key));
            v.put("SUMMARY", b.getString("INTRO"));
            out.add(v);
        }
        return out;
    }

    static List<JSONObject> books() {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : Data.list("dictionary/books.json")) all.add((JSONObject) o);
        return all;
    }

    static List<JSONObject> entries() {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : Data.list("dictionary/entries.json")) all.add((JSONObject) o);
        return all;
    }

    /** {"success":true,"rows":[...],"total":N}, the shape the dictionary screens read. */
    static Answer rows(List<?> rows) {
        return rows(rows, rows.size());
    }

    static Answer rows(List<?> rows, int total) {
        return Answer.json(rowsObject(rows, total));
    }

    static JSONObject rowsObject(List<?> rows, int total) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("code", 200);
        o.put("total", total);
        o.put("rows", rows);
        return o;
    }

    static Answer subjects(Req req) {
        String code = req.param("code");
        int level = req.intParam(1, "level");
        JSONArray tree = Data.list("dictionary/subjects.json");
        List<JSONObject> rows = new ArrayList<>();
        for (Object t : tree) {
            JSONObject subject = (JSONObject) t;
            if (level == 1) {
                rows.add(entity(subject, null));
            } else if (level == 2 && code.equals(subject.getString("code"))) {
                for (Object c : subject.getJSONArray("children")) rows.add(entity((JSONObject) c, ((JSONObject) c).getJSONArray("list")));
            } else if (level == 3) {
                for (Object c : subject.getJSONArray("children")) {
                    if (code.equals(((JSONObject) c).getString("code"))) rows.add(entity((JSONObject) c, ((JSONObject) c).getJSONArray("list")));
                }
            }
        }
        return rows(rows);
    }

    static JSONObject entity(JSONObject subject, JSONArray list) {
        JSONObject entity = new JSONObject(true);
        for (String key : new String[]{"code", "name", "level", "parentcode"}) {
            if (subject.containsKey(key)) entity.put(key, subject.get(key));
        }
        JSONObject row = new JSONObject(true);
        row.put("entity", entity);
        if (list != null) row.put("list", list);
        return row;
    }

    static List<JSONObject> booksOf(String code) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject book : books()) {
            if (code.isEmpty() || (";" + book.getString("codes") + ";").contains(";" + code + ";")) result.add(book);
        }
        return result;
    }

    /** The tool books of a category or theme, each with its number of entries as INTRO. */
    static List<JSONObject> booksWithEntryCounts(String code) {
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject book : booksOf(code)) {
            JSONObject b = new JSONObject(true);
            b.putAll(book);
            b.put("INTRO", String.valueOf(Data.search(entries(), book.getString("BOOK_ID"), "BOOK_ID").size()));
            books.add(b);
        }
        return books;
    }

    static Answer categoryBooks(Req req) {
        // Here too INTRO carries the tool book's number of entries (the category's rows say so).
        List<JSONObject> books = booksWithEntryCounts(req.param("code"));
        if ("最新".equals(req.param("sort"))) books.sort((a, b) -> b.getString("PUB_DATE").compareTo(a.getString("PUB_DATE")));
        int page = req.intParam(1, "page");
        JSONObject o = rowsObject(Data.page(books, page, req.intParam(10, "rows")), books.size());
        if (page == 1) o.put("images", new JSONArray());
        return Answer.json(o);
    }

    static Answer themeBooks(Req req) {
        // In a theme's list INTRO carries the tool book's number of entries (the screen says so).
        List<JSONObject> books = booksWithEntryCounts(req.param("code"));
        JSONObject row = new JSONObject(true);
        row.put("list", Data.page(books, req.intParam(1, "page"), req.intParam(10, "rows")));
        List<JSONObject> rows = new ArrayList<>();
        rows.add(row);
        return rows(rows, books.size());
    }

    static Answer nodeEntries(Req req) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject e : entries()) {
            if (e.getString("BOOK_ID").equals(req.param("bookId")) && e.getString("CODE").equals(req.param("code"))) found.add(e);
        }
        return rows(Data.page(found, req.intParam(1, "page"), req.intParam(20, "rows")), found.size());
    }

    static Answer bookEntries(Req req) {
        List<JSONObject> found = Data.search(entries(), req.param("bookId"), "BOOK_ID");
        return rows(Data.page(found, req.intParam(1, "page"), req.intParam(10, "rows")), found.size());
    }

    static Answer bookTexts(Req req) {
        JSONObject book = Data.find(books(), req.param("bookId"), "BOOK_ID");
        List<JSONObject> texts = new ArrayList<>();
        for (JSONObject e : Data.search(entries(), req.param("bookId"), "BOOK_ID")) {
            JSONObject t = new JSONObject(true);
            t.put("ENTRY_ID", e.getString("ENTRY_ID"));
            t.put("BOOK_ID", e.getString("BOOK_ID"));
            t.put("BOOK_Title", book == null ? "" : book.getString("TITLE_PROPER"));
            t.put("SHOWTITLE", e.getString("ENTRY_11"));
            t.put("ENTRY_11", e.getString("ENTRY_11"));
            t.put("SNAPSHOT", e.getString("SNAPSHOT"));
            t.put("NUM_PIC", e.getIntValue("NUM_PIC"));
            JSONArray images = e.getJSONArray("images");
            t.put("FILE_PATH", images != null && !images.isEmpty() ? "/" + images.getJSONObject(0).getString("PATH") : "");
            texts.add(t);
        }
        JSONObject o = rowsObject(Data.page(texts, req.intParam(1, "page"), req.intParam(10, "rows")), texts.size());
        if (book != null) o.put("info", book);
        return Answer.json(o);
    }

    /**
     * Params {page, rows, columns, condition{keywords, order, type, database, category}}: keywords
     * with "%" match by containing, others by equality; the database picks entries (CRFD), pictures
     * (crfdpic) or tool books (CRFDBASEINFO). Rows carry the column aliases.
     */
    static Answer search(Req req) {
        JSONObject body = req.json();
        JSONObject condition = body.getJSONObject("condition");
        JSONArray keywords = condition == null ? null : condition.getJSONArray("keywords");
        String database = condition == null ? "" : String.valueOf(condition.getString("database"));
        List<JSONObject> found = new ArrayList<>();
        if ("CRFDBASEINFO".equals(database)) {
            for (JSONObject book : books()) {
                if (matches(book, keywords, "TITLE_PROPER")) found.add(bookRow(book));
            }
        } else {
            for (JSONObject e : entries()) {
                if (!matches(e, keywords, "ENTRY_11")) continue;
                if ("crfdpic".equals(database)) {
                    for (Object img : e.getJSONArray("images")) found.add(pictureRow(e, (JSONObject) img));
                } else {
                    found.add(entryRow(e));
                }
            }
        }
        int page = body.getIntValue("page") < 1 ? 1 : body.getIntValue("page");
        int size = body.getIntValue("rows") < 1 ? 20 : body.getIntValue("rows");
        return rows(Data.page(found, page, size), found.size());
    }

    static boolean matches(JSONObject item, JSONArray keywords, String nameField) {
        for (int i = 0; keywords != null && i < keywords.size(); i++) {
            JSONObject k = keywords.getJSONObject(i);
            String condition = String.valueOf(k.getString("condition"));
            String word = k.getString("keyword");
            if (word == null || word.isEmpty()) continue;
            String field = "ENTRY_11".equals(condition) ? nameField : condition;
            String value = item.getString(field);
            if (value == null) continue;
            boolean ok = "%".equals(k.getString("operator")) ? value.contains(word) : value.equals(word);
            if (!ok) return false;
        }
        return true;
    }

    static JSONObject entryRow(JSONObject e) {
        JSONObject book = Data.find(books(), e.getString("BOOK_ID"), "BOOK_ID");
        JSONObject r = new JSONObject(true);
        r.put("EntryID", e.getString("ENTRY_ID"));
        r.put("EntryName", e.getString("ENTRY_11"));
        r.put("Snapshot", e.getString("SNAPSHOT"));
        r.put("CharNum", e.getString("NUM_CHAR"));
        r.put("PicNum", e.getString("NUM_PIC"));
        r.put("TabNum", "0");
        r.put("BookID", e.getString("BOOK_ID"));
        r.put("BookName", book == null ? "" : book.getString("TITLE_PROPER"));
        if (!e.getJSONArray("images").isEmpty()) r.put("images", e.getJSONArray("images"));
        return r;
    }

    static JSONObject pictureRow(JSONObject e, JSONObject img) {
        JSONObject book = Data.find(books(), e.getString("BOOK_ID"), "BOOK_ID");
        JSONObject r = new JSONObject(true);
        r.put("Title", e.getString("ENTRY_11"));
        r.put("Image", img.getString("PATH"));
        r.put("BookName", book == null ? "" : book.getString("TITLE_PROPER"));
        r.put("EntryID", e.getString("ENTRY_ID"));
        r.put("EntryName", e.getString("ENTRY_11"));
        return r;
    }

    static JSONObject bookRow(JSONObject book) {
        JSONObject r = new JSONObject(true);
        r.put("BookID", book.getString("BOOK_ID"));
        r.put("BookName", book.getString("TITLE_PROPER"));
        r.put("BookVolName", book.getString("TITLE_VOL"));
        r.put("Author", book.getString("AUTHOR"));
        r.put("Publisher", book.getString("PUBLISHER"));
        r.put("Intro", book.getString("INTRO"));
        return r;
    }

    /** window.sug={"sug":"a;b"}: the known words that contain the typed text. */
    static Answer suggest(Req req) {
        String text = req.param("wd");
        List<String> words = new ArrayList<>();
        for (Object w : Data.object("dictionary/search.json").getJSONArray("words")) {
            if (!text.isEmpty() && w.toString().contains(text)) words.add(w.toString());
        }
        JSONObject o = new JSONObject();
        o.put("sug", String.join(";", words));
        return Answer.text("window.sug=" + o.toJSONString(), "text/plain; charset=utf-8");
    }

    static Answer topList(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        long time = 1700000000000L;
        for (JSONObject e : entries()) {
            JSONObject r = new JSONObject(true);
            r.put("entryid", e.getString("ENTRY_ID"));
            r.put("entryname", e.getString("ENTRY_11"));
            r.put("entrytitle", e.getString("ENTRY_11"));
            r.put("entrytheme", e.getString("SNAPSHOT"));
            r.put("imageurl", "");
            r.put("publishtime", time -= 86400000L);
            rows.add(r);
        }
        return rows(Data.page(rows, req.intParam(1, "page"), req.intParam(10, "rows")), rows.size());
    }

    /** The entries the user has read, newest first: those of the given entry's tool book (all without one). */
    static Answer history(Req req) {
        List<JSONObject> read = reads(req);
        JSONObject from = Data.find(entries(), req.param("code"), "ENTRY_ID");
        List<JSONObject> rows = from == null ? read : Data.search(read, from.getString("BOOK_ID"), "BOOK_ID");
        return rows(Data.page(rows, req.intParam(1, "page"), req.intParam(10, "rows")), rows.size());
    }

    /** The entries the user of the call (openid, or a signed-in "username") has opened, newest first; none for anyone else. */
    static List<JSONObject> reads(Req req) {
        JSONObject account = Accounts.of(req);
        return account == null ? new ArrayList<>() : new ArrayList<>(Accounts.memory(account, "entryreads"));
    }

    /** Suggested searches: the entries the user has read, newest first, then the suggested words of the data. */
    static Answer recommend(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JSONObject e : reads(req)) {
            JSONObject row = new JSONObject(true);
            row.put("TargetName", e.getString("ENTRY_11"));
            row.put("TargetUrl", "");
            rows.add(row);
            names.add(e.getString("ENTRY_11"));
        }
        for (Object o : Data.object("dictionary/search.json").getJSONArray("recommend")) {
            if (!names.contains(((JSONObject) o).getString("TargetName"))) rows.add((JSONObject) o);
        }
        return rows(rows);
    }
}
