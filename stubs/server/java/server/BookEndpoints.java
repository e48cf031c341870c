// A stand-in for the app's servers: the book part (book home, catalogues, new / must-read / ranking
// lists, producers and publishers, a book's detail with its similar books, book search); data in
// data/book/.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BookEndpoints implements Endpoints {

    static final String COVER = "https://covers.example/Mall/Images/Book/Cover/Big/";

    @Override
    public void register(Router router) {
        // Book home: carousel, the grade-1 classes, the sections the body names.
        router.on("service.example", "/m009/api/manualpush/imagelist.html", req -> JournalEndpoints.banners(req, Data.list("book/banners.json")));
        router.on("service.example", "/m013/api/xinke/book/classcode.php", BookEndpoints::classes);
        router.on("api.example", "/api/book/classcode.php", BookEndpoints::classes);
        router.on("service.example", "/m013/xinke/home", BookEndpoints::home);
        // Must-read (channel JRBD) and new books (XSSJ).
        router.on("reader-api.example", "/m026/api/shell/list.py", BookEndpoints::shellList);
        // Ranking lists by type, and the search page's hot books (no type).
        router.on("service.example", "/m013/api/xinke/book/recommended.php", BookEndpoints::recommended);
        router.on("bcd.reader.example", "/m013/api/xinke/book/recommended.php", BookEndpoints::recommended);
        // Book search, and a catalogue's books (classcode, sorted by hot count or time).
        router.on("service.example", "/m011/search/mix.do", BookEndpoints::search);
        // A book's detail, and the books of its class.
        router.on("api.example", "/m004/api/detail/book.do", BookEndpoints::detail);
        router.on("/m004/xinke/web/getsameclasslist.do", BookEndpoints::sameClass);
        // A producer's home (info, classes, count, books) and a publisher's books.
        router.on("bcd.reader.example", "/m004/resource/api/org/home.html", BookEndpoints::producer);
        router.on("bcd.reader.example", "/m004/resource/api/press/search.html", BookEndpoints::publisherBooks);
        router.on("bcd.reader.example", "/m004/resource/api/press/home.html", BookEndpoints::publisher);
    }

    static List<JSONObject> books() {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : Data.list("book/books.json")) {
            list.add((JSONObject) o);
        }
        return list;
    }

    static List<JSONObject> inList(String code) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject book : books()) {
            if (code == null || code.isEmpty() || book.getJSONArray("Lists").contains(code)) {
                list.add(book);
            }
        }
        return list;
    }

    /**
     * The capitalised book row of the lists (PDU0000 family, PMI0500, PDD0400, TXQ0001). The book
     * type code differs between the services: 3 is a book for the home, new-book and ranking
     * services, 0 for the must-read and search-page ones.
     */
    static JSONObject row(JSONObject book, int bookType) {
        JSONObject row = new JSONObject(true);
        row.put("ID", book.getString("Sku"));
        row.put("Sku", book.getString("Sku"));
        row.put("Title", book.getString("Title"));
        row.put("Author", book.getString("Author"));
        row.put("BookDes", book.getString("BookDes"));
        row.put("Img", COVER + book.getString("Sku") + ".jpg");
        row.put("BookCover", COVER + book.getString("Sku") + ".jpg");
        row.put("AppLabels", "");
        row.put("BookType", bookType);
        row.put("IsAPPSale", "0");
        row.put("IsFreeDownload", "0");
        return row;
    }

    static List<JSONObject> rows(List<JSONObject> books, int bookType) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject book : books) {
            rows.add(row(book, bookType));
        }
        return rows;
    }

    /** The lowercase row of the search service (TSR0000, PDU0001). */
    static JSONObject searchRow(JSONObject book) {
        JSONObject row = new JSONObject(true);
        row.put("sku", book.getString("Sku"));
        row.put("title", book.getString("Title"));
        row.put("cover", COVER + book.getString("Sku") + ".jpg");
        row.put("author", book.getString("Author"));
        row.put("publisher", book.getString("Publisher"));
        row.put("pubTime", book.getString("Pubtime"));
        row.put("classCode", book.getString("ClassCode"));
        row.put("des", book.getString("BookDes"));
        row.put("dataSource", 0);
        row.put("vbStatus", 0);
        return row;
    }

    /** Classes of a grade (default 1), or the grade-2 classes under "code". */
    static Answer classes(Req req) {
        List<JSONObject> rows = classList(req.param("code"), req.intParam(1, "grade"));
        return Answer.rows(rows, rows.size());
    }

    static List<JSONObject> classList(String code, int grade) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : Data.list("book/classes.json")) {
            JSONObject c = (JSONObject) o;
            boolean under = code == null || code.isEmpty() || code.equalsIgnoreCase(c.getString("ParentCode"));
            if (c.getIntValue("Grade") == grade && under) {
                c.put("Code", c.getString("CODE"));
                c.put("Name", c.getString("NAME"));
                rows.add(c);
            }
        }
        return rows;
    }

    /** Each section the body asks for (PDP0001 "action"), under its code. */
    static Answer home(Req req) {
        JSONObject answer = new JSONObject(true);
        JSONArray asked = JSONArray.parseArray(req.body());
        for (Object o : asked) {
            String code = ((JSONObject) o).getString("action");
            JSONObject section = new JSONObject(true);
            switch (code) {
                case "RMBD":
                    // The ranking lists as "code:image" pairs.
                    section.put("detail", "BYCXB:" + COVER + "BYCXB.jpg;RDB:" + COVER + "RDB.jpg;SCB:" + COVER + "SCB.jpg;MFB:" + COVER + "MFB.jpg");
                    break;
                case "RMFL":
                    section.put("rows", classList(null, 1));
                    break;
                case "VOICE_TJ":
                case "CURRICULUM_TJ":
                    // Audio books and courses belong to the audio part: none here.
                    section.put("detail", new JSONArray());
                    break;
                default:
                    section.put("rows", rows(inList(code), 3));
                    break;
            }
            answer.put(code, section);
        }
        return Answer.json(answer);
    }

    /** {"errorcode":1,"rows":[...]} of the channel (JRBD must-read, XSSJ new), paged. */
    static Answer shellList(Req req) {
        List<JSONObject> books = inList(req.param("channel"));
        if (books.isEmpty()) {
            return Answer.error(0, "没有数据");
        }
        int bookType = "JRBD".equalsIgnoreCase(req.param("channel")) ? 0 : 3;
        return Answer.rows(Data.page(rows(books, bookType), req.intParam(1, "page"), req.intParam(30, "rows")), books.size());
    }

    static Answer recommended(Req req) {
        List<JSONObject> books = inList(req.param("type"));
        int bookType = "bcd.reader.example".equalsIgnoreCase(req.host()) ? 0 : 3;
        return Answer.rows(Data.page(rows(books, bookType), req.intParam(1, "page"), req.intParam(30, "rows")), books.size());
    }

    /** {"code":1,"success":true,"total":N,"rows":[...]}: keyword in title or author, class prefix, sort. */
    static Answer search(Req req) {
        List<JSONObject> found = Data.search(books(), req.param("keyword"), "Title", "Author");
        String cls = req.param("classcode");
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject book : found) {
            if (cls == null || cls.isEmpty() || book.getString("ClassCode").startsWith(cls)) {
                books.add(book);
            }
        }
        String sort = req.param("sort");
        if ("hotcount".equals(sort)) {
            books.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("HotCount")).reversed());
        } else if ("pubtime".equals(sort)) {
            books.sort(Comparator.comparing((JSONObject b) -> b.getString("Pubtime")).reversed());
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject book : Data.page(books, req.intParam(1, "page"), req.intParam(10, "rows"))) {
            rows.add(searchRow(book));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("code", 1);
        answer.put("success", true);
        answer.put("total", books.size());
        answer.put("rows", rows);
        return Answer.json(answer);
    }

    static JSONObject classOf(String code) {
        return Data.find(Data.list("book/classes.json"), code, "CODE");
    }

    static JSONObject cls(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("NAME", c.getString("NAME"));
        o.put("CODE", c.getString("CODE"));
        return o;
    }

    /** The book (ZalsaNixBookInfoBean) by sku; nothing is bought (Right false). */
    static Answer detail(Req req) {
        JSONObject book = Data.find(books(), req.param("sku"), "Sku");
        if (book == null) {
            return Answer.status(404, "no such book");
        }
        book.remove("Lists");
        book.remove("HotCount");
        book.put("title", book.remove("Title"));
        book.put("sku", book.remove("Sku"));
        book.put("Right", false);
        book.put("IsAPPSale", "0");
        book.put("IsFreeDownload", "0");
        JSONObject level2 = classOf(book.getString("ClassCode"));
        JSONObject map = new JSONObject(true);
        map.put("level1Cls", cls(classOf(level2.getString("ParentCode"))));
        map.put("level2Cls", cls(level2));
        book.put("clsMap", map);
        return Answer.json(book);
    }

    /**
     * A bare array of the other books, nearest first (same class, then the same grade-1 class,
     * then the rest), paged.
     */
    static Answer sameClass(Req req) {
        String sku = req.param("sku");
        String cls = req.param("classCode") == null ? "" : req.param("classCode");
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject book : books()) {
            if (!book.getString("Sku").equalsIgnoreCase(sku)) {
                books.add(book);
            }
        }
        books.sort(Comparator.comparingInt((JSONObject b) -> distance(b.getString("ClassCode"), cls)));
        return Answer.json(Data.page(rows(books, 3), req.intParam(1, "pageIndex"), req.intParam(6, "pageSize")));
    }

    static int distance(String a, String b) {
        if (a.equalsIgnoreCase(b)) {
            return 0;
        }
        return !b.isEmpty() && a.substring(0, 1).equalsIgnoreCase(b.substring(0, 1)) ? 1 : 2;
    }

    /** Each action asked for: "base" the producer, "count" its books, "book" a page of them. */
    static Answer producer(Req req) {
        JSONObject body = req.json();
        String org = body.getString("org");
        JSONObject info = Data.find(Data.object("book/orgs.json").getJSONArray("producers"), org, "orgId");
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject book : books()) {
            if (book.getString("OrgId").equalsIgnoreCase(org)) {
                books.add(book);
            }
        }
        JSONObject answer = new JSONObject(true);
        for (Object action : body.getJSONArray("action")) {
            if ("base".equals(action)) {
                answer.put("org", info);
            } else if ("count".equals(action)) {
                answer.put("count", books.size());
            } else if ("book".equals(action)) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject book : Data.page(books, body.getIntValue("page"), body.getIntValue("size"))) {
                    rows.add(coverRow(book));
                }
                answer.put("book", rows);
            }
        }
        return Answer.json(answer);
    }

    /** The row of the producer's and publisher's book grids (PDP0000, PUB0100). */
    static JSONObject coverRow(JSONObject book) {
        JSONObject row = new JSONObject(true);
        row.put("bookId", book.getString("Sku"));
        row.put("bookName", book.getString("Title"));
        row.put("bookPic", COVER + book.getString("Sku") + ".jpg");
        row.put("bookType", 0);
        return row;
    }

    /** {"baseinfo":{...},"category":[...]}: the publisher ("id") and the classes of its books. */
    static Answer publisher(Req req) {
        JSONObject info = Data.find(Data.object("book/orgs.json").getJSONArray("publishers"), req.param("id"), "publishingid");
        if (info == null) {
            return Answer.status(404, "no such publisher");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("baseinfo", info);
        answer.put("category", new JSONArray());
        return Answer.json(answer);
    }

    /** {"data":[...]}: a page of the publisher's ("pid") books. */
    static Answer publisherBooks(Req req) {
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject book : books()) {
            if (book.getString("PublishingId").equals(req.param("pid"))) {
                books.add(coverRow(book));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("data", Data.page(books, req.intParam(1, "page"), req.intParam(9, "size")));
        return Answer.json(answer);
    }
}
