// A stand-in for the app's servers: the article part (an article's node page with its recommended
// books, related articles, books and dictionary entries, the VIP tips, the download check); data in
// data/article/.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ArticleEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.on("/m002/api/article/get", ArticleEndpoints::article);
        router.on("/m002/api/node/recommend", ArticleEndpoints::recommend);
        router.on("/m002/api/node/references", ArticleEndpoints::references);
        router.on("/m002/api/node/books", ArticleEndpoints::books);
        router.on("/m002/api/node/crfd", ArticleEndpoints::crfd);
        router.on("/m002/api/node/viptips", ArticleEndpoints::vipTips);
        router.on("/m004/api/article/prohibit", ArticleEndpoints::prohibit);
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
                row.put("period", other.getString("Period"));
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
}
