// A stand-in for the app's servers: the article search, its result filters, the search box's smart
// tips and the journal-name search of the contrast words (data in data/search/).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchEndpoints implements Endpoints {

    /** Article fields a search condition looks in; an unknown condition looks in all of them. */
    static final Map<String, String[]> FIELDS = new LinkedHashMap<>();

    static {
        FIELDS.put("主题", new String[]{"Name", "Keywords", "Abstracts"});
        FIELDS.put("篇名", new String[]{"Name"});
        FIELDS.put("题名", new String[]{"Name"});
        FIELDS.put("全文", new String[]{"Name", "Abstracts", "FullText"});
        FIELDS.put("作者", new String[]{"Author"});
        FIELDS.put("单位", new String[]{"Institutions"});
        FIELDS.put("关键词", new String[]{"Keywords"});
        FIELDS.put("摘要", new String[]{"Abstracts"});
        FIELDS.put("文献来源", new String[]{"Periodical", "Newspaper", "Conference", "Institutions"});
        FIELDS.put("来源", new String[]{"Periodical", "Newspaper", "Conference", "Institutions"});
        FIELDS.put("刊名", new String[]{"Periodical"});
        FIELDS.put("拼音刊名", new String[]{"PeriodicalCode"});
        FIELDS.put("目录", new String[]{"Name", "Abstracts"});
        FIELDS.put("学位授予单位", new String[]{"Institutions"});
        FIELDS.put("会议名称", new String[]{"Conference"});
        FIELDS.put("会议录名称", new String[]{"Conference"});
        // What the result filters add.
        FIELDS.put("来源学科", new String[]{"SubjectCode"});
        FIELDS.put("文献标识码", new String[]{"LevelCode"});
        FIELDS.put("机构代码", new String[]{"UnitCode"});
        FIELDS.put("主办单位", new String[]{"Organizer"});
        FIELDS.put("导师", new String[]{"Mentor"});
    }

    @Override
    public void register(Router router) {
        router.on("/m002/api/search/article", SearchEndpoints::articles);
        router.on("/m002/api/search/filter", SearchEndpoints::filter);
        router.on("acad3.reader.example", "/sug/su.ashx", SearchEndpoints::smartTips);
        router.on("bcd.reader.example", "/m004/api/search/magaizne", SearchEndpoints::journals);
    }

    /** A page (rows, page in the query) of the articles the Condition of the body finds. */
    static Answer articles(Req req) {
        JSONObject condition = req.json().getJSONObject("Condition");
        if (condition == null) {
            return Answer.error(0, "参数错误");
        }
        List<JSONObject> found = find(condition);
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(10, "rows")), found.size());
    }

    /**
     * The values one filter (id: subject, level, unit, organizers, author, mentor) takes among the
     * articles that SearchInfo finds, each with its count.
     */
    static Answer filter(Req req) {
        String info = req.param("SearchInfo");
        if (info.isEmpty()) {
            return Answer.error(0, "参数错误");
        }
        String[] field;
        switch (req.param("id")) {
            case "subject": field = new String[]{"SubjectCode", "SubjectName"}; break;
            case "level": field = new String[]{"LevelCode", "LevelName"}; break;
            case "unit": field = new String[]{"UnitCode", "Institutions"}; break;
            case "organizers": field = new String[]{"Organizer", "Organizer"}; break;
            case "author": field = new String[]{"Author", "Author"}; break;
            case "mentor": field = new String[]{"Mentor", "Mentor"}; break;
            default: return Answer.error(0, "未知的筛选项");
        }
        Map<String, JSONObject> counts = new LinkedHashMap<>();
        for (JSONObject article : find(JSON.parseObject(info))) {
            String[] codes = split(article.getString(field[0]));
            String[] names = split(article.getString(field[1]));
            for (int i = 0; i < codes.length && i < names.length; i++) {
                JSONObject row = counts.computeIfAbsent(codes[i], code -> {
                    JSONObject o = new JSONObject(true);
                    o.put("Code", code);
                    o.put("Count", 0);
                    return o;
                });
                row.put("Name", names[i]);
                row.put("Count", row.getIntValue("Count") + 1);
            }
        }
        return Answer.rows(new ArrayList<>(counts.values()), counts.size());
    }

    /**
     * Terms (article titles and keywords) that hold the word "kw", in the reply form
     * "name={"sug":"a;b"}".
     */
    static Answer smartTips(Req req) {
        Set<String> terms = new LinkedHashSet<>();
        String value = req.param("kw").trim().toLowerCase(Locale.ROOT);
        if (!value.isEmpty()) {
            for (Object o : Data.list("search/articles.json")) {
                JSONObject article = (JSONObject) o;
                List<String> candidates = new ArrayList<>();
                candidates.add(article.getString("Name"));
                for (String keyword : split(article.getString("Keywords"))) {
                    candidates.add(keyword);
                }
                for (String term : candidates) {
                    if (term.toLowerCase(Locale.ROOT).contains(value) && terms.size() < 10) {
                        terms.add(term);
                    }
                }
            }
        }
        JSONObject tips = new JSONObject(true);
        tips.put("sug", String.join(";", terms));
        return Answer.text("window.sug=" + tips.toJSONString(), "text/javascript; charset=utf-8");
    }

    /** Journals whose name holds the keyword: {"errorcode":1,"rows":[{MagazineCode,MagazineName}]}. */
    static Answer journals(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject journal : Data.search(Data.list("journal/journals.json"), req.param("keyword"), "Name")) {
            JSONObject row = new JSONObject(true);
            row.put("MagazineCode", journal.getString("Code"));
            row.put("MagazineName", journal.getString("Name"));
            rows.add(row);
        }
        return Answer.rows(Data.page(rows, req.intParam(1, "page"), req.intParam(10, "rows")), rows.size());
    }

    /**
     * The articles a search condition finds, in its order. Both shapes of the condition are read:
     * the result lists' Condition (KeyWords, DataBase, Order, Core, SCI, ...) and the filters'
     * SearchInfo (keyWords, database, order, core, sci, ...).
     */
    static List<JSONObject> find(JSONObject condition) {
        JSONArray keyWords = any(condition, JSONArray.class, "KeyWords");
        String database = any(condition, String.class, "DataBase");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("search/articles.json")) {
            JSONObject article = (JSONObject) o;
            boolean keep = database == null || database.isEmpty()
                    || contains(split(database), article.getString("DataBase"));
            keep &= flag(condition, article, "Core", "Core") && flag(condition, article, "SCI", "Sci")
                    && flag(condition, article, "EI", "Ei") && flag(condition, article, "CSSCI", "Cssci");
            for (int i = 0; keep && keyWords != null && i < keyWords.size(); i++) {
                keep = matches(article, keyWords.getJSONObject(i));
            }
            if (keep) {
                found.add(article);
            }
        }
        String order = any(condition, String.class, "Order");
        if ("下载频次".equals(order)) {
            found.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("DownloadCount")).reversed());
        } else if ("被引频次".equals(order)) {
            found.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("RefCount")).reversed());
        } else if ("最新文献".equals(order)) {
            found.sort(Comparator.comparing((JSONObject a) -> a.getString("PublishDate")).reversed());
        } else if ("历年文献".equals(order)) {
            found.sort(Comparator.comparing((JSONObject a) -> a.getString("PublishDate")));
        }
        return found;
    }

    /** One search word: a year range for 发表时间, an exact code with "=", else every word contained. */
    static boolean matches(JSONObject article, JSONObject keyWord) {
        String word = any(keyWord, String.class, "KeyWord");
        String condition = any(keyWord, String.class, "Condition");
        String operator = any(keyWord, String.class, "Operator");
        word = word == null ? "" : word.trim();
        condition = condition == null ? "" : condition.trim();
        if (word.isEmpty()) {
            return true;
        }
        if ("发表时间".equals(condition)) {
            String[] range = word.split("-");
            int year = article.getIntValue("Year");
            try {
                return range.length == 2 && year >= Integer.parseInt(range[0].trim()) && year <= Integer.parseInt(range[1].trim());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        String[] fields = FIELDS.containsKey(condition) ? FIELDS.get(condition) : FIELDS.get("全文");
        if ("=".equals(operator) || condition.endsWith("代码") || condition.endsWith("码")) {
            for (String field : fields) {
                if (contains(split(article.getString(field)), word)) {
                    return true;
                }
            }
            return false;
        }
        return !Data.search(java.util.Collections.singletonList(article), word, fields).isEmpty();
    }

    private static boolean flag(JSONObject condition, JSONObject article, String name, String field) {
        Boolean wanted = any(condition, Boolean.class, name);
        return wanted == null || !wanted || "Y".equals(article.getString(field));
    }

    /** A field of the object under the name in any case (fastjson writes bean fields in camel case). */
    private static <T> T any(JSONObject object, Class<T> type, String name) {
        for (String key : object.keySet()) {
            if (key.equalsIgnoreCase(name)) {
                return object.getObject(key, type);
            }
        }
        return null;
    }

    private static String[] split(String value) {
        return value == null || value.trim().isEmpty() ? new String[0] : value.trim().split("\\s*[;,；，]\\s*");
    }

    private static boolean contains(String[] values, String value) {
        for (String v : values) {
            if (v.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}
