// A stand-in for the app's servers: the visual analysis (charts) part.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The analysis service of the chart screens, counted over data/chart/papers.json, and the
 * suggestions of the visual search box. An organisation's subject (the unit charts of the
 * organisation pages) is answered from the organisation pages' figures.
 */
final class ChartEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        for (String host : new String[]{"analysis.example", "visual.example", "bcd.publisher.example"}) {
            router.on(host, "/m002/api/search/analyze", ChartEndpoints::analyze);
        }
        router.on("analytics.example", "/m002/api/search/analyze", ChartEndpoints::orgSubject);
        router.on("suggest.example", "/sug/su.ashx", ChartEndpoints::suggest);
    }

    /**
     * The analysis the body (a VisualParam: ActionNames, KeyWords, Years) asks for: one row per
     * term, keyed by the upper-case MD5 of the term's first keyword, holding {"Name": that keyword,
     * "FWL": {...}} with a result for each action name (yearresult, keyword, unit, author,
     * cjfdfund, cjfdsubject) over the papers the term's words, databases and the years select.
     */
    static Answer analyze(Req req) {
        JSONObject body = req.json();
        JSONArray terms = array(body, "KeyWords");
        if (terms == null || terms.isEmpty()) {
            return Answer.error(0, "参数错误");
        }
        JSONArray actions = array(body, "ActionNames");
        JSONArray yearList = array(body, "Years");
        Set<String> years = new TreeSet<>();
        for (int i = 0; yearList != null && i < yearList.size(); i++) {
            years.add(yearList.getString(i));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            JSONObject term = terms.getJSONObject(i);
            JSONArray words = array(term, "KeyWords");
            if (words == null || words.isEmpty()) {
                return Answer.error(0, "参数错误");
            }
            List<JSONObject> papers = select(words, string(term, "DataBase"), years);
            JSONObject fwl = new JSONObject(true);
            for (int a = 0; actions != null && a < actions.size(); a++) {
                put(fwl, actions.getString(a).toLowerCase(Locale.ROOT), papers, years, string(words.getJSONObject(0), "KeyWord"));
            }
            String name = string(words.getJSONObject(0), "KeyWord");
            JSONObject result = new JSONObject(true);
            result.put("Name", name);
            result.put("FWL", fwl);
            JSONObject row = new JSONObject(true);
            row.put(md5Upper(name), result);
            rows.add(row);
        }
        return Answer.rows(rows, rows.size());
    }

    /**
     * An organisation's papers in one subject by year, as the organisation pages answer it, with
     * each result's "Total" (the sum of its years) that the subject charts read.
     */
    static Answer orgSubject(Req req) throws Exception {
        JSONObject answer = com.alibaba.fastjson.JSON.parseObject(new String(StartEndpoints.orgAnalysis(req).body, StandardCharsets.UTF_8),
                com.alibaba.fastjson.parser.Feature.OrderedField);
        JSONArray rows = answer.getJSONArray("rows");
        for (int i = 0; rows != null && i < rows.size(); i++) {
            for (Object value : rows.getJSONObject(i).values()) {
                JSONObject fwl = ((JSONObject) value).getJSONObject("FWL");
                int total = 0;
                for (Object year : fwl.getJSONArray("YearResult")) {
                    total += Integer.parseInt(((JSONArray) year).getString(1));
                }
                fwl.put("Total", total);
            }
        }
        return Answer.json(answer);
    }

    /** The papers that every word matches, of the term's databases (if any) and years (if any). */
    static List<JSONObject> select(JSONArray words, String databases, Set<String> years) {
        List<String> dbs = new ArrayList<>();
        for (String db : databases.split(",")) {
            if (!db.trim().isEmpty()) {
                dbs.add(db.trim().toUpperCase(Locale.ROOT));
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("chart/papers.json")) {
            JSONObject paper = (JSONObject) o;
            boolean all = (dbs.isEmpty() || dbs.contains(paper.getString("DataBase")))
                    && (years.isEmpty() || years.contains(paper.getString("Year")));
            for (int i = 0; all && i < words.size(); i++) {
                JSONObject word = words.getJSONObject(i);
                all = matches(paper, string(word, "KeyWord"), string(word, "Condition"));
            }
            if (all) {
                found.add(paper);
            }
        }
        return found;
    }

    /** Codes match a field exactly; a topic or any other condition, the title or a keyword. */
    static boolean matches(JSONObject paper, String keyword, String condition) {
        switch (condition) {
            case "期刊代码":
                return keyword.equalsIgnoreCase(paper.getString("JournalCode"));
            case "机构代码":
                return keyword.equalsIgnoreCase(paper.getString("UnitCode"));
            case "专题代码":
                return keyword.equalsIgnoreCase(paper.getString("SubjectCode"));
            case "作者代码":
            case "作者":
                for (Object a : paper.getJSONArray("Authors")) {
                    JSONArray author = (JSONArray) a;
                    if (keyword.equalsIgnoreCase(author.getString(0)) || keyword.equals(author.getString(1))) {
                        return true;
                    }
                }
                return false;
            default:
                String word = keyword.trim().toLowerCase(Locale.ROOT);
                return !word.isEmpty() && (paper.getString("Title").toLowerCase(Locale.ROOT).contains(word)
                        || Arrays.asList(paper.getString("Keywords").toLowerCase(Locale.ROOT).split(";")).contains(word));
        }
    }

    /** Adds the result of one action, counted over the selected papers. */
    static void put(JSONObject fwl, String action, List<JSONObject> papers, Set<String> years, String keyword) {
        switch (action) {
            case "yearresult": {
                // Every asked year, oldest first, also those without papers.
                Set<String> all = new TreeSet<>(years);
                for (JSONObject paper : papers) {
                    all.add(paper.getString("Year"));
                }
                JSONArray result = new JSONArray();
                for (String year : all) {
                    result.add(Arrays.asList(year, String.valueOf(count(papers, "Year", year))));
                }
                fwl.put("Total", papers.size());
                fwl.put("YearResult", result);
                break;
            }
            case "keyword": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JSONObject paper : papers) {
                    for (String word : paper.getString("Keywords").split(";")) {
                        if (!word.equalsIgnoreCase(keyword)) {
                            counts.merge(word, 1, Integer::sum);
                        }
                    }
                }
                fwl.put("Keyword", ranked(counts, null));
                break;
            }
            case "unit": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                Map<String, String> names = new LinkedHashMap<>();
                for (JSONObject paper : papers) {
                    counts.merge(paper.getString("UnitCode"), 1, Integer::sum);
                    names.put(paper.getString("UnitCode"), paper.getString("UnitName"));
                }
                fwl.put("Unit", ranked(counts, names));
                break;
            }
            case "author": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                Map<String, String> names = new LinkedHashMap<>();
                for (JSONObject paper : papers) {
                    for (Object a : paper.getJSONArray("Authors")) {
                        JSONArray author = (JSONArray) a;
                        counts.merge(author.getString(0), 1, Integer::sum);
                        names.put(author.getString(0), author.getString(1));
                    }
                }
                fwl.put("Author", ranked(counts, names));
                break;
            }
            case "cjfdfund": {
                // [year, papers, funded papers], newest year first.
                Set<String> all = new TreeSet<>(years);
                for (JSONObject paper : papers) {
                    all.add(paper.getString("Year"));
                }
                List<String> ordered = new ArrayList<>(all);
                JSONArray result = new JSONArray();
                for (int i = ordered.size() - 1; i >= 0; i--) {
                    String year = ordered.get(i);
                    int funded = 0;
                    for (JSONObject paper : papers) {
                        if (year.equals(paper.getString("Year")) && paper.getBooleanValue("Fund")) {
                            funded++;
                        }
                    }
                    result.add(Arrays.asList(year, String.valueOf(count(papers, "Year", year)), String.valueOf(funded)));
                }
                fwl.put("CJFDFund", result);
                break;
            }
            case "cjfdsubject": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JSONObject paper : papers) {
                    counts.merge(paper.getString("SubjectName"), 1, Integer::sum);
                }
                fwl.put("CJFDSubject", ranked(counts, null));
                break;
            }
            default:
                break;
        }
    }

    /**
     * The counts, most first (ties in the order first seen), at most ten: [name, count] with the
     * count as text or, with names, [code, name, count] with the count a number.
     */
    static JSONArray ranked(Map<String, Integer> counts, Map<String, String> names) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((x, y) -> y.getValue() - x.getValue());
        JSONArray result = new JSONArray();
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(10, entries.size()))) {
            result.add(names == null ? Arrays.asList(e.getKey(), String.valueOf(e.getValue()))
                    : Arrays.<Object>asList(e.getKey(), names.get(e.getKey()), e.getValue()));
        }
        return result;
    }

    static int count(List<JSONObject> papers, String field, String value) {
        int n = 0;
        for (JSONObject paper : papers) {
            if (value.equals(paper.getString(field))) {
                n++;
            }
        }
        return n;
    }

    /**
     * The visual search box's tips: the keywords and titles of the papers that hold kw, at most
     * ten, as "window.sug={"sug":"a;b"}".
     */
    static Answer suggest(Req req) {
        String kw = req.param("kw").trim().toLowerCase(Locale.ROOT);
        Set<String> tips = new LinkedHashSet<>();
        if (!kw.isEmpty()) {
            for (Object o : Data.list("chart/papers.json")) {
                JSONObject paper = (JSONObject) o;
                List<String> candidates = new ArrayList<>(Arrays.asList(paper.getString("Keywords").split(";")));
                candidates.add(paper.getString("Title"));
                for (String candidate : candidates) {
                    if (candidate.toLowerCase(Locale.ROOT).contains(kw) && tips.size() < 10) {
                        tips.add(candidate);
                    }
                }
            }
        }
        JSONObject sug = new JSONObject(true);
        sug.put("sug", String.join(";", tips));
        return Answer.text("window.sug=" + sug.toJSONString(), "text/javascript; charset=utf-8");
    }

    /** A field whose name's case differs with the client's JSON names (KeyWords / keyWords). */
    static Object any(JSONObject object, String key) {
        for (String name : object.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return object.get(name);
            }
        }
        return null;
    }

    static JSONArray array(JSONObject object, String key) {
        Object value = any(object, key);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    static String string(JSONObject object, String key) {
        Object value = any(object, key);
        return value == null ? "" : String.valueOf(value);
    }

    static String md5Upper(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
