// A stand-in for the app's servers: what the splash and home screens and the small screens around them
// load (data in data/start/).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StartEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.on("/m009/api/manualpush/slidslist.html", StartEndpoints::slides);
        router.on("/bcd/index.htm", req -> Answer.json(Data.text("start/home.json")));
        router.on("/m012/cpm/ad.html", StartEndpoints::adverts);
        router.on("/m002/api/ccnd/moreccndnews", req -> signedInPage(req, Data.list("start/news.json")));
        router.on("/m002/api/cjfd/indexmaga", req -> signedInPage(req, Data.list("start/maga.json")));
        router.on("/m026/api/follow/journallist", StartEndpoints::follows);
        // The guide's subjects, the update check, the personal information download, the messages.
        router.on("/m026/api/follow/subjects", StartEndpoints::subjects);
        router.on("/api/version/validation.html", StartEndpoints::version);
        router.on("/m014/user_private/download", StartEndpoints::personalInfo);
        router.on("/m026/push/bcd/message.html", StartEndpoints::messages);
        router.on("/m026/push/token/submit", req -> Answer.json(Answer.ok()));
        router.on("read.portal.example", "/client-app.html", req -> Answer.text(Data.text("start/help.html"), "text/html; charset=utf-8"));
        router.on("help.service.example", "/Live800_2_mobilechat.aspx", req -> Answer.text(Data.text("start/service.html"), "text/html; charset=utf-8"));
        // The use agreement and the privacy policy (settings, about, the first-run agreement).
        router.on("wap.example", "/touch/web/appagreement.html", req -> Answer.text(Data.text("start/agreement.html"), "text/html; charset=utf-8"));
        router.on("read.example", "/web/appPrivacy.html", req -> Answer.text(Data.text("start/privacy.html"), "text/html; charset=utf-8"));
        // The package of the newest version (start/version.json names it), as the update download fetches it.
        router.on("files.example", "/app/reader-5.2.0.apk", StartEndpoints::updatePackage);
        // Organisations: the subjects of one, its page, its yearly count and authors, its literature.
        router.on("/m002/api/dept/subjectlist", StartEndpoints::orgSubjects);
        router.on("/m002/api/dept/info", StartEndpoints::orgInfo);
        // The same address analyses topic words too (the two words compared): terms without an
        // organisation code are counted as the chart part counts them.
        router.on("api.example", "/m002/api/search/analyze", req -> req.body().contains("机构代码") ? orgAnalysis(req) : ChartEndpoints.analyze(req));
        router.on("/m002/api/Literature/LiteratureList", StartEndpoints::orgLiterature);
        // Collections: the list of a type, and adding or removing.
        ShellCommands.install(router);
        ShellCommands.command("SearchCollection", StartEndpoints::searchCollection);
        ShellCommands.command("UC_Submit", StartEndpoints::submitCollection);
        // The statement of a journal article with a status (its page's label opens it), and the
        // joint papers of a scholar and a co-author.
        router.prefix("/cjfd/", StartEndpoints::statement);
        router.on("bcd.portal.example", "/m002/api/search/article", StartEndpoints::cooperation);
    }

    /** The status names of the statement files' folders, by article status ("1" to "8"). */
    static final String[] STATUS_FOLDERS = {"Erratum", "Withdraw", "Erratum", "Retraction", "Replacement", "Concern", "Concel", "Retractionb"};

    /**
     * /cjfd/STATUS/ABCD/CODE.pdf: a one-page PDF, when the article CODE (data/article/articles.json)
     * has a status whose folder is STATUS.
     */
    static Answer statement(Req req) {
        String[] parts = req.rest().split("/");
        String name = parts[parts.length - 1];
        JSONObject article = name.toLowerCase(Locale.ROOT).endsWith(".pdf")
                ? Data.find(ArticleEndpoints.articles(), name.substring(0, name.length() - 4), "FileName") : null;
        int status = article == null ? 0 : article.getIntValue("Status");
        if (parts.length != 3 || status < 1 || status > STATUS_FOLDERS.length || !STATUS_FOLDERS[status - 1].equals(parts[0])
                || !name.startsWith(parts[1])) {
            return Answer.status(404, "no such file");
        }
        return Answer.bytes(ArticleEndpoints.pdf(1), "application/pdf");
    }

    /**
     * The papers (ArticleBean fields) written by all the scholars whose codes the Condition's
     * KeyWords carry as 作者代码, from their lists in data/corpus/scholars.json; a page of rows.
     */
    static Answer cooperation(Req req) {
        JSONObject condition = req.json() == null ? null : req.json().getJSONObject("Condition");
        JSONArray words = condition == null ? null : condition.getJSONArray("KeyWords");
        List<JSONObject> scholars = new ArrayList<>();
        for (int i = 0; words != null && i < words.size(); i++) {
            JSONObject word = words.getJSONObject(i);
            Object code = CorpusEndpoints.anyCase(word, "KeyWord");
            JSONObject scholar = code == null ? null : Data.find(CorpusEndpoints.scholars(), code.toString(), "Code");
            if ("作者代码".equals(CorpusEndpoints.anyCase(word, "Condition")) && scholar != null) {
                scholars.add(scholar);
            }
        }
        List<JSONObject> found = new ArrayList<>();
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (JSONObject scholar : scholars) {
            for (Object o : scholar.getJSONArray("Literatures")) {
                JSONObject paper = (JSONObject) o;
                List<String> authors = java.util.Arrays.asList(paper.getString("Author").split(";"));
                boolean joint = true;
                for (JSONObject other : scholars) {
                    joint &= authors.contains(other.getString("Name"));
                }
                if (joint && codes.add(paper.getString("Code"))) {
                    found.add(paper);
                }
            }
        }
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(10, "rows")), found.size());
    }

    private static final java.util.Set<String> SEEDED = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The collections are seeded again after a reset, which forgets them with the rest of the memory. */
    static void reset() {
        SEEDED.clear();
    }

    /** The account's collection, seeded once from data/start/collections.json. */
    static List<JSONObject> collection(JSONObject account) {
        List<JSONObject> kept = Accounts.memory(account, "collection");
        if (SEEDED.add(account.getString("UserName"))) {
            synchronized (kept) {
                for (Object o : Data.list("start/collections.json")) {
                    JSONObject item = (JSONObject) o;
                    if (account.getString("UserName").equals(item.getString("UserName"))) {
                        kept.add(item);
                    }
                }
            }
        }
        return kept;
    }

    /** {"content":{"errorCode":"1"|"0","rows":[...]}} as the collection screens read it. */
    static Answer collectionAnswer(boolean success, List<JSONObject> rows, String message) {
        JSONObject content = new JSONObject(true);
        content.put("errorCode", success ? "1" : "0");
        content.put("message", message);
        if (rows != null) {
            content.put("rows", rows);
        }
        JSONObject o = new JSONObject(true);
        o.put("error", 1);
        o.put("content", content);
        return Answer.json(o);
    }

    /** The user's collected items of Type, newest first, filtered by KeyWord in the title, paged by Page/Rows. */
    static Answer searchCollection(Req req) {
        JSONObject parameter = ShellCommands.parameter(req);
        JSONObject account = Accounts.byName(parameter.getString("UserName"));
        if (account == null) {
            return collectionAnswer(false, null, "请先登录");
        }
        int type = parameter.getIntValue("Type");
        String keyword = parameter.getString("KeyWord") == null ? "" : parameter.getString("KeyWord");
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> kept = collection(account);
        synchronized (kept) {
            for (int i = kept.size() - 1; i >= 0; i--) {
                JSONObject item = kept.get(i);
                if (item.getIntValue("Type") == type && item.getString("Title").contains(keyword)) {
                    found.add(item);
                }
            }
        }
        int page = parameter.getIntValue("Page") < 1 ? 1 : parameter.getIntValue("Page");
        int rows = parameter.getIntValue("Rows") < 1 ? 10 : parameter.getIntValue("Rows");
        return collectionAnswer(true, Data.page(found, page, rows), "");
    }

    /** Adds ("add") or removes ("remove") each item of CollectionList for its user (by Code and Type). */
    static Answer submitCollection(Req req) {
        JSONArray list = ShellCommands.parameter(req).getJSONArray("CollectionList");
        if (list == null || list.isEmpty()) {
            return collectionAnswer(false, null, "没有要提交的收藏");
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject model = list.getJSONObject(i);
            JSONObject account = Accounts.byName(model.getString("UserName"));
            if (account == null) {
                return collectionAnswer(false, null, "请先登录");
            }
            List<JSONObject> kept = collection(account);
            synchronized (kept) {
                kept.removeIf(item -> item.getString("Code").equalsIgnoreCase(model.getString("Code"))
                        && item.getIntValue("Type") == model.getIntValue("Type"));
                if ("add".equalsIgnoreCase(model.getString("Action"))) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(model);
                    item.remove("Action");
                    if (item.getString("Key") != null) {
                        item.put("Id", item.remove("Key"));
                    }
                    kept.add(item);
                }
            }
        }
        return collectionAnswer(true, null, "");
    }

    /** The subjects chosen in the guide ("code", comma-separated), kept for the signed-in user. */
    static Answer subjects(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        String codes = req.param("code").trim();
        if (codes.isEmpty()) {
            return Answer.error(0, "至少选择一个学科");
        }
        List<JSONObject> kept = Accounts.memory(account, "subjects");
        synchronized (kept) {
            kept.clear();
            for (String code : codes.split(",")) {
                JSONObject subject = new JSONObject(true);
                subject.put("code", code.trim());
                kept.add(subject);
            }
        }
        return Answer.json(Answer.ok());
    }

    /** The newest version (VersionUrl, VersionSummary, VersionCode) when "version" is below it; else errorcode 0. */
    static Answer version(Req req) {
        JSONObject latest = Data.object("start/version.json");
        if (req.intParam(0, "version") >= latest.getIntValue("Number")) {
            return Answer.error(0, "当前已是最新版本");
        }
        JSONObject o = Answer.ok();
        latest.remove("Number");
        o.put("rows", latest);
        return Answer.json(o);
    }

    /** A small stand-in for the app package: a zip with the version's name in it. */
    static Answer updatePackage(Req req) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(Data.object("start/version.json").getString("VersionCode").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return Answer.bytes(bytes.toByteArray(), "application/vnd.android.package-archive");
    }

    /** The personal information of the account signed in on the device (the request names none). */
    static Answer personalInfo(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            for (Object o : Accounts.all()) {
                if (Accounts.isSignedIn((JSONObject) o)) {
                    account = (JSONObject) o;
                }
            }
        }
        if (account == null) {
            return Answer.notSignedIn();
        }
        JSONObject o = Answer.ok();
        for (String field : new String[]{"UserName", "RealName", "NickName", "Mobile", "Email", "UserID"}) {
            o.put(field, account.get(field));
        }
        o.put("follow", Accounts.memory(account, "follow"));
        o.put("subjects", Accounts.memory(account, "subjects"));
        return Answer.json(o);
    }

    /** The push messages as a bare array, paged by page/rows. */
    static Answer messages(Req req) {
        JSONArray all = Data.list("start/messages.json");
        return Answer.json(Data.page(all, req.intParam(1, "page"), req.intParam(30, "rows")));
    }

    static JSONObject org(String code) {
        String dept = code == null ? "" : code.split(";")[0].trim();
        return Data.find(Data.list("start/orgs.json"), dept, "DeptCode");
    }

    static JSONObject orgSubject(JSONObject org, String subject) {
        return org == null ? null : Data.find(org.getJSONArray("Subjects"), subject, "SubjectCode");
    }

    /** An organisation's subjects (OrgSubjectBean), paged by page/rows; an unknown one has none. */
    static Answer orgSubjects(Req req) {
        JSONObject org = org(req.param("code"));
        List<JSONObject> subjects = new ArrayList<>();
        if (org != null) {
            for (Object o : org.getJSONArray("Subjects")) {
                JSONObject s = (JSONObject) o;
                JSONObject subject = new JSONObject(true);
                subject.put("DeptCode", org.getString("DeptCode"));
                subject.put("DeptName", org.getString("DeptName"));
                for (String field : new String[]{"Subject", "SubjectCode", "ArticleCount", "AuthorCount"}) {
                    subject.put(field, s.getString(field));
                }
                subjects.add(subject);
            }
        }
        return Answer.rows(Data.page(subjects, req.intParam(1, "page"), req.intParam(10, "rows")), subjects.size());
    }

    /** The page of an organisation in a subject: {"obj":0,"rows":OrgBean}, or obj 1 with a message. */
    static Answer orgInfo(Req req) {
        JSONObject subject = orgSubject(org(req.param("code")), req.param("subject"));
        JSONObject o = new JSONObject(true);
        if (subject == null) {
            o.put("obj", 1);
            o.put("errormessage", "未找到该机构");
            return Answer.json(o);
        }
        JSONObject info = new JSONObject(true);
        for (String field : new String[]{"jgmc", "jgdm", "ztdm", "kyryzl", "wxzl", "sshy", "bycs", "xzcs"}) {
            info.put(field, subject.get(field));
        }
        o.put("obj", 0);
        o.put("errormessage", "");
        o.put("rows", info);
        return Answer.json(o);
    }

    /**
     * The analysis of an organisation in a subject, both named among the keywords (KeyWords[].KeyWords[].KeyWord):
     * one row {KEY: {"Name", "FWL": {"YearResult", "Author"}}}; none when either is unknown.
     */
    static Answer orgAnalysis(Req req) {
        List<String> words = new ArrayList<>();
        JSONArray terms = req.json().getJSONArray("KeyWords");
        for (int i = 0; terms != null && i < terms.size(); i++) {
            JSONObject term = terms.getJSONObject(i);
            JSONArray inner = term.getJSONArray("keyWords") != null ? term.getJSONArray("keyWords") : term.getJSONArray("KeyWords");
            for (int j = 0; inner != null && j < inner.size(); j++) {
                JSONObject word = inner.getJSONObject(j);
                words.add(word.getString("KeyWord") != null ? word.getString("KeyWord") : word.getString("keyWord"));
            }
        }
        JSONObject org = null;
        JSONObject subject = null;
        for (String word : words) {
            if (org == null) {
                org = org(word);
            }
        }
        for (String word : words) {
            if (subject == null) {
                subject = orgSubject(org, word);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        if (subject != null) {
            JSONObject fwl = new JSONObject(true);
            fwl.put("YearResult", subject.getJSONArray("YearResult"));
            fwl.put("Author", subject.getJSONArray("Author"));
            JSONObject result = new JSONObject(true);
            result.put("Name", org.getString("DeptName"));
            result.put("FWL", fwl);
            JSONObject row = new JSONObject(true);
            row.put((org.getString("DeptCode") + subject.getString("SubjectCode")).toUpperCase(Locale.ROOT), result);
            rows.add(row);
        }
        return Answer.rows(rows, rows.size());
    }

    /** The literature of an organisation's subject: the search part's articles of that subject, paged. */
    static Answer orgLiterature(Req req) {
        if (orgSubject(org(req.param("code")), req.param("subject")) == null) {
            return Answer.rows(new ArrayList<>(), 0);
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("search/articles.json")) {
            JSONObject article = (JSONObject) o;
            if (req.param("subject").equalsIgnoreCase(article.getString("SubjectCode"))) {
                found.add(article);
            }
        }
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(10, "rows")), found.size());
    }

    /** Splash slides: {"errorcode":1,"rows":[BannerBean]}, paged when the payload names a page. */
    static Answer slides(Req req) {
        JSONArray all = Data.list("start/slides.json");
        return Answer.rows(Data.page(all, req.intParam(1, "page"), req.intParam(all.size(), "rows", "pagesize")), all.size());
    }

    /** Adverts of the position p, as a bare array of ADV0200. */
    static Answer adverts(Req req) {
        String position = req.param("p");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("start/ads.json")) {
            JSONObject ad = (JSONObject) o;
            if (ad.getIntValue("status") == 1 && ad.getString("postion").equalsIgnoreCase(position)) {
                found.add(ad);
            }
        }
        return Answer.json(found);
    }

    /** A page of a list for a signed-in user: openid with page/rows (any case). */
    static Answer signedInPage(Req req, JSONArray all) {
        if (Accounts.of(req) == null) {
            return Answer.notSignedIn();
        }
        return Answer.rows(Data.page(all, req.intParam(1, "page"), req.intParam(10, "rows")), all.size());
    }

    /** The journals and newspapers the signed-in user follows (PressBean rows). */
    static Answer follows(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        List<JSONObject> follows = Accounts.memory(account, "follow");
        synchronized (follows) {
            return Answer.rows(new ArrayList<>(follows), follows.size());
        }
    }
}
