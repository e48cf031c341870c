// A stand-in for the app's servers: the article part (an article's node page with its recommended
// books, related articles, books and dictionary entries, the VIP tips, the download check, a dissertation's contents; the
// reader's notes; the organisation bookshelf and its recycle bin); data in data/article/.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ArticleEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.on("/m002/api/article/get", ArticleEndpoints::article);
        router.on("/m002/api/node/recommend", ArticleEndpoints::recommend);
        router.on("/m002/api/node/references", ArticleEndpoints::references);
        router.on("/m002/api/node/books", ArticleEndpoints::books);
        router.on("/m002/api/node/crfd", ArticleEndpoints::crfd);
        router.on("/m002/api/node/viptips", ArticleEndpoints::vipTips);
        router.on("/m004/api/article/prohibit", ArticleEndpoints::prohibit);
        router.on("/m002/api/content/catalog/cdmd", ArticleEndpoints::thesisCatalog);
        // an article's file, once bought (the link comes from PayEndpoints.fileLink)
        router.prefix("/article/file/", req -> held(file(req)));
        // notes (two hosts, same paths)
        router.on("/note/save", ArticleEndpoints::saveNote);
        router.on("/note/delete", ArticleEndpoints::deleteNote);
        router.on("/note/list", ArticleEndpoints::noteBooks);
        router.on("/note/notelist", ArticleEndpoints::bookNotes);
        router.on("/note/search/list", ArticleEndpoints::searchNotes);
        router.on("/note/getNoteByUUID", ArticleEndpoints::noteByUuid);
        // the organisation bookshelf and its recycle bin
        router.on("/orglibapi/shelf/getshelf", req -> shelfRows(req, false));
        router.on("/orglibapi/shelf/getrecycle", req -> shelfRows(req, true));
        router.on("/orglibapi/shelf/manageshelf", ArticleEndpoints::manageShelf);
    }

    /** While a test holds the files: the gate the files asked for wait at after half their bytes. */
    private static volatile CountDownLatch held;

    /**
     * For a test only: the article files asked for from now on stop after half their bytes (a
     * download that is running) until {@link #releaseFiles}.
     */
    public static void holdFiles() {
        held = new CountDownLatch(1);
    }

    /** For a test only: the held files go on, and the later ones are sent at once again. */
    public static void releaseFiles() {
        CountDownLatch gate = held;
        held = null;
        if (gate != null) {
            gate.countDown();
        }
    }

    static Answer held(Answer answer) {
        CountDownLatch gate = held;
        return gate == null || answer.status != 200 ? answer : answer.holdAfter(answer.body.length / 2, gate);
    }

    static List<JSONObject> articles() {
        return CorpusEndpoints.objects(Data.list("article/articles.json"));
    }

    static List<JSONObject> bookList() {
        return CorpusEndpoints.objects(Data.list("article/books.json"));
    }

    static String[] words(String text) {
        return text == null || text.trim().isEmpty() ? new String[0] : text.trim().split("[;；,，\\s]+");
    }

    /** Whether any of the words appears in the text. */
    static boolean anyIn(String[] words, String text) {
        if (text == null) {
            return false;
        }
        for (String word : words) {
            if (!word.isEmpty() && text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The article by file name, when it belongs to one of the databases asked for ("cjfdtotal",
     * "cmfdtotal,cdfdtotal"; none asked for means any).
     */
    static Answer article(Req req) {
        JSONObject body = req.json();
        String code = body != null && body.containsKey("filename") ? body.getString("filename") : req.param("filename", "code");
        String database = body != null && body.containsKey("database") ? body.getString("database") : req.param("database");
        JSONObject article = Data.find(articles(), code, "FileName");
        if (article == null || !inDatabases(article, database)) {
            return Answer.error(0, "未找到该文献");
        }
        JSONObject answer = Answer.ok();
        answer.put("rows", article);
        return Answer.json(answer);
    }

    static boolean inDatabases(JSONObject article, String database) {
        if (database == null || database.trim().isEmpty()) {
            return true;
        }
        String db = article.getString("DbCode").toLowerCase(Locale.ROOT);
        for (String asked : database.toLowerCase(Locale.ROOT).split(",")) {
            if (asked.trim().startsWith(db)) {
                return true;
            }
        }
        return false;
    }

    /** Books whose labels meet the article's keywords. */
    static Answer recommend(Req req) {
        JSONObject article = Data.find(articles(), req.param("code", "filename"), "FileName");
        if (article == null) {
            return Answer.error(0, "未找到该文献");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject book : bookList()) {
            if (anyIn(words(book.getString("Labels")), article.getString("KeyWord"))) {
                rows.add(book);
            }
        }
        return Answer.rows(rows, rows.size());
    }

    /** The other articles that share a keyword with this one. */
    static Answer references(Req req) {
        JSONObject article = Data.find(articles(), req.param("code", "filename"), "FileName");
        if (article == null) {
            return Answer.error(0, "未找到该文献");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject other : articles()) {
            if (!other.getString("FileName").equals(article.getString("FileName")) && anyIn(words(other.getString("KeyWord")), article.getString("KeyWord"))) {
                JSONObject row = new JSONObject(true);
                row.put("type", other.getString("Source"));
                row.put("code", other.getString("FileName"));
                row.put("title", other.getString("Title"));
                String name = other.getString("JournalName");
                for (String field : new String[]{"NewspaperName", "ConferenceName", "DegreeUnit"}) {
                    if (name == null) {
                        name = other.getString(field);
                    }
                }
                row.put("name", name);
                row.put("period", other.getString("Period") != null ? other.getString("Period") : other.getString("Year"));
                row.put("subject", other.getString("Category"));
                row.put("pubTime", other.getString("PubTime"));
                rows.add(row);
            }
        }
        return Answer.rows(rows, rows.size());
    }

    /** Books that have a label in the title asked for. */
    static Answer books(Req req) {
        String title = req.param("title");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject book : bookList()) {
            for (String label : words(book.getString("Labels"))) {
                if (title != null && title.contains(label)) {
                    rows.add(book);
                    break;
                }
            }
        }
        return Answer.rows(rows, rows.size());
    }

    /** Dictionary entries of the category; those named in the title come first. */
    static Answer crfd(Req req) {
        String category = req.param("category");
        String title = req.param("title");
        List<JSONObject> named = new ArrayList<>();
        List<JSONObject> rest = new ArrayList<>();
        for (JSONObject entry : CorpusEndpoints.objects(Data.list("article/crfd.json"))) {
            if (category != null && category.equalsIgnoreCase(entry.getString("Category"))) {
                (title != null && title.contains(entry.getString("title")) ? named : rest).add(entry);
            }
        }
        named.addAll(rest);
        return Answer.rows(named, named.size());
    }

    static Answer vipTips(Req req) {
        JSONObject tips = Data.find(Data.list("article/viptips.json"), req.param("type"), "type");
        if (tips == null) {
            return Answer.error(0, "无提示");
        }
        JSONObject answer = Answer.ok();
        answer.put("rows", tips);
        return Answer.json(answer);
    }

    /** A dissertation's contents (its chapters with their levels and pages), by its file name. */
    static Answer thesisCatalog(Req req) {
        String code = req.param("code");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject entry : CorpusEndpoints.objects(Data.list("article/catalogs.json"))) {
            if (entry.getString("FileName").equals(code)) {
                rows.add(entry);
            }
        }
        return Answer.rows(rows, rows.size());
    }

    /** Whether the article may be downloaded: only those marked ProhibitDownload FALSE may. */
    static Answer prohibit(Req req) {
        JSONObject article = Data.find(articles(), req.param("filename", "code"), "FileName");
        if (article == null) {
            return Answer.error(0, "未找到该文献");
        }
        JSONObject rows = new JSONObject(true);
        rows.put("prohibit", !"FALSE".equals(article.getString("ProhibitDownload")));
        JSONObject answer = Answer.ok();
        answer.put("rows", rows);
        return Answer.json(answer);
    }

    // ------------------------------------------------------------------ files

    private static final String[] CHAPTERS = {"第一章 引言", "第二章 方法", "第三章 结论"};

    /** Whether the data marks the article with this code free ("Free"). */
    static boolean free(String code) {
        JSONObject article = Data.find(articles(), code, "FileName");
        return article != null && article.getBooleanValue("Free");
    }

    /** The pages of the PDF file of an article or a corpus (0 for other codes). */
    static int pages(String code) {
        String[][] pages = pdfPages(code);
        return pages == null ? 0 : pages[0].length;
    }

    /**
     * The headings and texts of the pages of the PDF of an article (three chapters: its summary,
     * keywords and title, as in its ePub), of a corpus (one a section: its articles' titles) or of
     * a journal's issue (one an article: its title and authors); null for other codes.
     */
    static String[][] pdfPages(String code) {
        JSONObject article = Data.find(articles(), code, "FileName");
        if (article != null) {
            return new String[][]{CHAPTERS, {article.getString("Summary"), "关键词：" + article.getString("KeyWord"), article.getString("Title") + "。"}};
        }
        JSONObject corpus = Data.find(CorpusEndpoints.corpora(), code, "CollectionId");
        if (corpus == null) {
            return issuePages(code);
        }
        JSONArray sections = corpus.getJSONArray("Sections");
        String[][] pages = new String[2][sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            pages[0][i] = sections.getJSONObject(i).getString("Title");
            List<String> titles = new ArrayList<>();
            for (Object o : sections.getJSONObject(i).getJSONArray("Articles")) {
                titles.add(((JSONObject) o).getString("Title"));
            }
            pages[1][i] = corpus.getString("Title") + "：" + String.join("、", titles);
        }
        return pages;
    }

    /** The pages of the PDF of a journal's issue (CODE + year + issue, as its order has it), or null. */
    static String[][] issuePages(String code) {
        JSONObject journal = code.length() > 8 ? JournalEndpoints.journal(code.substring(0, 4)) : null;
        if (journal == null || !JournalEndpoints.issues(journal, code.substring(4, 8)).contains(code.substring(8))) {
            return null;
        }
        List<JSONObject> articles = JournalEndpoints.articles(journal, code.substring(4, 8), code.substring(8));
        String[][] pages = new String[2][articles.size()];
        for (int i = 0; i < articles.size(); i++) {
            pages[0][i] = articles.get(i).getString("Title");
            pages[1][i] = articles.get(i).getString("Author");
        }
        return pages;
    }

    /**
     * The file of an article, a corpus or a journal's issue, CODE.pdf, CODE.caj or CODE.epub (an
     * article's only): a PDF of a page a section, each with its heading, its text and an outline
     * entry (a CAJ file carries the same PDF body: the stand-in cannot write the real CAJ format),
     * or an ePub of three chapters with their headings, made from its title, summary and keywords.
     */
    static Answer file(Req req) throws IOException {
        String name = req.rest();
        int dot = name.lastIndexOf('.');
        String[][] pages = dot < 0 ? null : pdfPages(name.substring(0, dot));
        if (pages == null) {
            return Answer.status(404, "no such file");
        }
        String format = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        JSONObject article = Data.find(articles(), name.substring(0, dot), "FileName");
        if ("epub".equals(format) && article != null) {
            return Answer.bytes(epub(article, CHAPTERS), "application/epub+zip");
        }
        if ("pdf".equals(format) || "caj".equals(format)) {
            return Answer.bytes(pdf(pages[0], pages[1]), "pdf".equals(format) ? "application/pdf" : "application/octet-stream");
        }
        return Answer.status(404, "no such format");
    }

    /**
     * A PDF of one page a heading: the heading and its text in a Chinese font that PDF readers
     * hold (STSong-Light, not embedded), and an outline entry a page that points at its top.
     */
    static byte[] pdf(String[] headings, String[] texts) {
        int pages = headings.length;
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R /Outlines 3 0 R /PageMode /UseOutlines >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(6 + i * 3).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " /Resources << /Font << /F1 4 0 R >> >> >>");
        objects.add("<< /Type /Outlines /First 8 0 R /Last " + (5 + pages * 3) + " 0 R /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>");
        objects.add("<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> "
                + "/FontDescriptor << /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >> /DW 1000 >>");
        for (int i = 0; i < pages; i++) {
            String content = "BT /F1 20 Tf 72 700 Td <" + hex(headings[i]) + "> Tj /F1 12 Tf 0 -36 Td <" + hex(texts[i]) + "> Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (7 + i * 3) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
            objects.add("<< /Title <FEFF" + hex(headings[i]) + "> /Parent 3 0 R /Dest [" + (6 + i * 3) + " 0 R /XYZ 0 792 0]"
                    + (i > 0 ? " /Prev " + (5 + i * 3) + " 0 R" : "") + (i < pages - 1 ? " /Next " + (11 + i * 3) + " 0 R" : "") + " >>");
        }
        return pdfFile(objects);
    }

    /** The UTF-16 units of the text in hex (the codes of UniGB-UCS2-H, and of a PDF text string after its mark). */
    static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format(Locale.ROOT, "%04X", (int) c));
        }
        return hex.toString();
    }

    /** A PDF of pages titled "Section N", each with its "Page N of M". */
    static byte[] pdf(int pages) {
        String[] sections = new String[pages];
        String[] texts = new String[pages];
        for (int i = 0; i < pages; i++) {
            sections[i] = "Section " + (i + 1);
            texts[i] = "Page " + (i + 1) + " of " + pages;
        }
        return pdf(sections, texts);
    }

    /** A PDF file of these objects (numbered from 1, the first the catalogue). */
    static byte[] pdfFile(List<String> objects) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] epub(JSONObject article, String[] chapters) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mimetype);
            entry(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder manifest = new StringBuilder();
            StringBuilder spine = new StringBuilder();
            String[] texts = {article.getString("Summary"), "关键词：" + article.getString("KeyWord"), article.getString("Title") + "。"};
            for (int i = 0; i < chapters.length; i++) {
                manifest.append("<item id=\"c").append(i + 1).append("\" href=\"c").append(i + 1).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i + 1).append("\"/>");
                entry(zip, "OEBPS/c" + (i + 1) + ".xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                        + chapters[i] + "</title></head><body><h1>" + chapters[i] + "</h1><p>" + texts[i] + "</p></body></html>");
            }
            entry(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + article.getString("Title") + "</dc:title>"
                    + "<dc:creator>" + article.getString("AuthorName") + "</dc:creator></metadata>"
                    + "<manifest>" + manifest + "</manifest><spine>" + spine + "</spine></package>");
        }
        return bytes.toByteArray();
    }

    static void entry(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    // ------------------------------------------------------------------ notes

    private static final Set<String> SEEDED = ConcurrentHashMap.newKeySet();

    /** The account's notes: those of data/article/notes.json at first, then as saved and deleted. */
    static List<JSONObject> notes(JSONObject account) {
        List<JSONObject> notes = Accounts.memory(account, "article-notes");
        if (SEEDED.add(account.getString("UserName"))) {
            for (JSONObject note : CorpusEndpoints.objects(Data.list("article/notes.json"))) {
                if (account.getString("UserName").equals(note.getString("username"))) {
                    notes.add(note);
                }
            }
        }
        return notes;
    }

    static JSONObject noteAnswer(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Saves a note (a highlight with or without an idea): a new uuid adds it, a known one edits it. */
    static Answer saveNote(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(noteAnswer(401, "请先登录"));
        }
        String uuid = req.param("uuid");
        if (uuid.isEmpty()) {
            return Answer.json(noteAnswer(1, "缺少笔记标识"));
        }
        List<JSONObject> notes = notes(account);
        synchronized (notes) {
            JSONObject note = Data.find(notes, uuid, "uuid");
            if (note == null) {
                note = new JSONObject(true);
                note.put("uuid", uuid);
                note.put("username", account.getString("UserName"));
                note.put("createtime", now());
                notes.add(note);
            }
            for (String field : new String[]{"appid", "code", "type", "cate", "filename", "author", "chapter", "source", "comment", "mark", "os", "other"}) {
                String value = req.param(field);
                if (!value.isEmpty() || !note.containsKey(field)) {
                    note.put(field, "type".equals(field) ? (Object) (value.isEmpty() ? 0 : Integer.parseInt(value)) : value);
                }
            }
            note.put("updatetime", now());
        }
        return Answer.json(noteAnswer(0, "保存成功"));
    }

    static Answer deleteNote(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(noteAnswer(401, "请先登录"));
        }
        List<JSONObject> notes = notes(account);
        synchronized (notes) {
            JSONObject note = Data.find(notes, req.param("uuid"), "uuid");
            if (note == null) {
                return Answer.json(noteAnswer(1, "笔记不存在"));
            }
            notes.remove(note);
        }
        return Answer.json(noteAnswer(0, "删除成功"));
    }

    /** {code:0, total, list}: a page (offset, limit) of the rows. */
    static Answer noteList(Req req, List<JSONObject> rows) {
        int offset = parse(req.param("offset"), 0);
        int limit = parse(req.param("limit"), 10);
        JSONObject o = noteAnswer(0, "成功");
        o.put("total", rows.size());
        o.put("list", rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + Math.max(limit, 1))));
        return Answer.json(o);
    }

    static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    /** The books that have notes (of the type asked for, if any), the latest edited first. */
    static Answer noteBooks(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(noteAnswer(401, "请先登录"));
        }
        String type = req.param("type");
        Map<String, JSONObject> books = new LinkedHashMap<>();
        List<JSONObject> notes = new ArrayList<>(notes(account));
        notes.sort((a, b) -> String.valueOf(b.getString("updatetime")).compareTo(String.valueOf(a.getString("updatetime"))));
        for (JSONObject note : notes) {
            if (!type.isEmpty() && !type.equals(note.getString("type"))) {
                continue;
            }
            JSONObject book = books.get(note.getString("code"));
            if (book == null) {
                book = new JSONObject(true);
                for (String field : new String[]{"appid", "username", "code", "type", "cate", "filename", "os", "other", "updatetime"}) {
                    book.put(field, note.get(field));
                }
                book.put("androidcount", 0);
                book.put("ioscount", 0);
                books.put(note.getString("code"), book);
            }
            book.put("androidcount", book.getIntValue("androidcount") + 1);
        }
        return noteList(req, new ArrayList<>(books.values()));
    }

    /** The notes of one book (code), those holding the keyword if one is given. */
    static Answer bookNotes(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(noteAnswer(401, "请先登录"));
        }
        String code = req.param("code");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject note : Data.search(new ArrayList<>(notes(account)), req.param("keyword"), "source", "comment", "chapter", "filename")) {
            if (code.isEmpty() || code.equalsIgnoreCase(note.getString("code"))) {
                rows.add(note);
            }
        }
        return noteList(req, rows);
    }

    /** The books whose notes hold the keyword, each with its matching notes. */
    static Answer searchNotes(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(noteAnswer(401, "请先登录"));
        }
        List<JSONObject> all = new ArrayList<>(notes(account));
        Map<String, JSONObject> books = new LinkedHashMap<>();
        Map<String, List<JSONObject>> found = new LinkedHashMap<>();
        for (JSONObject note : Data.search(all, req.param("keyword"), "source", "comment", "chapter", "filename")) {
            found.computeIfAbsent(note.getString("code"), k -> new ArrayList<>()).add(note);
        }
        for (Map.Entry<String, List<JSONObject>> entry : found.entrySet()) {
            JSONObject book = new JSONObject(true);
            book.putAll(entry.getValue().get(0));
            int count = 0;
            for (JSONObject note : all) {
                if (entry.getKey().equals(note.getString("code"))) {
                    count++;
                }
            }
            book.put("count", count);
            book.put("sumCount", count);
            book.put("searchCount", entry.getValue().size());
            book.put("noteList", com.alibaba.fastjson.JSON.toJSONString(entry.getValue()));
            books.put(entry.getKey(), book);
        }
        return noteList(req, new ArrayList<>(books.values()));
    }

    static Answer noteByUuid(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(noteAnswer(401, "请先登录"));
        }
        JSONObject note = Data.find(new ArrayList<>(notes(account)), req.param("uuid"), "uuid");
        if (note == null) {
            return Answer.json(noteAnswer(1, "笔记不存在"));
        }
        JSONObject o = noteAnswer(0, "成功");
        o.put("data", note);
        return Answer.json(o);
    }

    // ------------------------------------------------------------------ organisation bookshelf

    private static final Set<String> SHELF_SEEDED = ConcurrentHashMap.newKeySet();

    /** The shelves are seeded again after a reset, which forgets them with the rest of the memory. */
    static void reset() {
        SHELF_SEEDED.clear();
    }

    /** The account's shelf items (typeid 1 books, 2 journals, 3 literature; isinrecycle 0 or 1). */
    static List<JSONObject> shelf(JSONObject account) {
        List<JSONObject> items = Accounts.memory(account, "article-shelf");
        if (SHELF_SEEDED.add(account.getString("UserName"))) {
            for (JSONObject item : CorpusEndpoints.objects(Data.list("article/shelf.json"))) {
                if (account.getString("UserName").equals(item.getString("username"))) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    static JSONObject shelfAnswer(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", message);
        return o;
    }

    /** {code:0, data:{rows}}: the shelf's (or the recycle bin's) items of the typeid asked for. */
    static Answer shelfRows(Req req, boolean recycled) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(shelfAnswer(401, "请先登录"));
        }
        String typeId = req.param("typeid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : new ArrayList<>(shelf(account))) {
            if (item.getIntValue("isinrecycle") == (recycled ? 1 : 0) && (typeId.isEmpty() || typeId.equals(item.getString("typeid")))) {
                rows.add(item);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("rows", rows);
        JSONObject o = shelfAnswer(0, "成功");
        o.put("data", data);
        return Answer.json(o);
    }

    /**
     * Moves the items with the ids given (comma separated): off the shelf into the recycle bin, or
     * back from the recycle bin onto the shelf. Unknown ids are refused.
     */
    /**
     * Adds a reading room's journal issue (typeid 0, its thName) or book (typeid 1, its code) to the
     * shelf, where journals are listed under typeid 2 and books under 1; one already there answers 2,
     * a seventh journal 1 (the shelf holds six).
     */
    static JSONObject addToShelf(Req req, List<JSONObject> items) {
        String code = req.param("code");
        boolean journal = "0".equals(req.param("typeid"));
        JSONObject room = JournalEndpoints.room(req);
        JSONObject found = room == null ? null
                : journal ? Data.find(room.getJSONArray("magazines"), code.substring(0, Math.max(code.length() - 6, 0)), "code")
                : Data.find(room.getJSONArray("books"), code, "magacode");
        if (found == null) {
            return shelfAnswer(4, "阅览室中没有该文献");
        }
        int id = 5000;
        int journals = 0;
        for (JSONObject item : items) {
            if (code.equals(item.getString("code")) && item.getIntValue("isinrecycle") == 0) {
                return shelfAnswer(2, "该书已在书架");
            }
            journals += item.getIntValue("typeid") == 2 && item.getIntValue("isinrecycle") == 0 ? 1 : 0;
            id = Math.max(id, item.getIntValue("id"));
        }
        if (journal && journals >= 6) {
            return shelfAnswer(1, "书架已满");
        }
        JSONObject item = new JSONObject(true);
        item.put("id", id + 1);
        item.put("username", req.param("username"));
        item.put("orgid", req.param("orgid"));
        item.put("typeid", journal ? 2 : 1);
        item.put("code", code);
        item.put("title", journal ? found.getString("name") + " " + code.substring(code.length() - 6, code.length() - 2) + "年"
                + code.substring(code.length() - 2) + "期" : found.getString("maganame"));
        item.put("coverpic", journal ? found.getString("cover").replace(found.getString("thName"), code) : found.getString("coverpic"));
        item.put("isdel", 0);
        item.put("isinrecycle", 0);
        item.put("addtime", now());
        item.put("updatetime", now());
        items.add(item);
        return shelfAnswer(0, "成功");
    }

    static Answer manageShelf(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.json(shelfAnswer(401, "请先登录"));
        }
        List<JSONObject> items = shelf(account);
        if ("add".equals(req.param("optype"))) {
            return Answer.json(addToShelf(req, items));
        }
        List<JSONObject> moved = new ArrayList<>();
        for (String id : req.param("ids").split(",")) {
            JSONObject item = Data.find(new ArrayList<>(items), id.trim(), "id");
            if (item == null) {
                return Answer.json(shelfAnswer(2, "书架中没有该文献"));
            }
            moved.add(item);
        }
        if (moved.isEmpty()) {
            return Answer.json(shelfAnswer(2, "未选中任何文件"));
        }
        for (JSONObject item : moved) {
            item.put("isinrecycle", item.getIntValue("isinrecycle") == 1 ? 0 : 1);
            item.put("updatetime", now());
        }
        return Answer.json(shelfAnswer(0, "成功"));
    }
}
