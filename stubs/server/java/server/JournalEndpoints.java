// A stand-in for the app's servers: the journal part (journal home and channels, journal and issue
// details, catalogues, the pay sheet's choices, newspapers, subscriptions, RSS centre lists, reading
// rooms; data in data/journal/).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class JournalEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        // Subscribing: follow a journal ("p") or a newspaper ("n"), and cancel either.
        router.on("/m026/api/follow/followedcjfdinfo", req -> follow(req, "p"));
        router.on("/m026/api/follow/followccndinfo", req -> follow(req, "n"));
        router.on("/m026/api/follow/cancelfollow", JournalEndpoints::cancelFollow);
        // RSS centre: the journals of a subject, the scholars of a subject.
        router.on("/m002/api/subject/journallist", JournalEndpoints::subjectJournals);
        router.on("/m002/api/author/authorlist", JournalEndpoints::subjectScholars);
        // Reading rooms: the room, its journal categories and its book categories.
        router.on("/orglibapi/magazine/getorginfo", req -> roomAnswer(req, "orgInfo", "orgInfo"));
        router.on("/orglibapi/magazine/getmagacate", req -> roomAnswer(req, "magaCate", "magaCateList"));
        router.on("/orglibapi/book/getbookcatelist", req -> roomAnswer(req, "bookCate", "list"));
        router.on("/orglibapi/magazine/getmagalist", JournalEndpoints::roomMagazines);
        router.on("/orglibapi/book/getbooklist", JournalEndpoints::roomBooks);
        router.on("/orglibapi/book/getbookdetail", JournalEndpoints::roomBookDetail);
        // A reading room's search over its journals and books.
        router.on("/orglibapi/search/index", JournalEndpoints::roomSearch);
        router.on("/orglibapi/magazine/getmagainfo", JournalEndpoints::roomMagazineInfo);
        router.on("/orglibapi/kbase/catelog", JournalEndpoints::roomCatalog);
        router.on("/orglibapi/magazine/getmagayearlistbycode", JournalEndpoints::roomYears);
        router.on("/orglibapi/magazine/getmagayearperiodlist", JournalEndpoints::roomIssues);
        router.on("/orglibapi/kbase/article", JournalEndpoints::roomArticle);
        // Journal home: banners, channels (the subject menu) and the recommended blocks.
        router.on(HOME_HOST, "/m009/api/manualpush/imagelist.html", req -> banners(req, Data.object("journal/home.json").getJSONArray("banners")));
        router.on(HOME_HOST, "/m013/menu/client", req -> Answer.json(Data.object("journal/home.json").getJSONArray("channels")));
        router.on("/m002/api/cjfd/cjfdindex", JournalEndpoints::recommended);
        // A journal: its detail, latest articles, same journals, years and issues, an issue's catalogue.
        router.on("/m004/api/detail/magazine.do", JournalEndpoints::detail);
        router.on("/m004/api/detail/checkmagazine", JournalEndpoints::check);
        router.on("/m002/api/cjfd/latestarticles", JournalEndpoints::latestArticles);
        for (String host : MAGAZINE_HOSTS) {
            router.on(host, "/m004/api/search/magaizne", JournalEndpoints::sameJournals);
        }
        router.on("/m002/api/cjfd/journalperiodlist", JournalEndpoints::periods);
        router.on("/m002/api/content/catalog/cjfd", JournalEndpoints::catalog);
        // The pay sheet's choices of a sold journal: its years, a year's issues.
        router.on("/m004/api/pay/magazine/periods.do", JournalEndpoints::sold);
        // Newspapers: the paper, its years and months, its days, a day's articles.
        router.prefix("/m005/service/newspaper/info/", JournalEndpoints::newspaperInfo);
        router.prefix("/m005/service/newspaper/year/month/", JournalEndpoints::newspaperMonths);
        router.prefix("/m005/service/newspaper/period/old/", JournalEndpoints::newspaperDays);
        router.on("/m002/api/Content/Catalog/ccnd", JournalEndpoints::newspaperArticles);
        // Journal lists: week rank, hot recommend and editor's choice (with its corpora) from the shell
        // list service, a signed-in user's guess-you-like journals, editor's choice books.
        router.on("/m015/api/shell/list.py", JournalEndpoints::shellList);
        router.on("api.journal.example", "/m002/api/cjfd/indexmaga", JournalEndpoints::guessedJournals);
        router.on("api.reader.example", "/m013/api/xinke/book/recommended.php", BookEndpoints::recommended);
    }

    /** The host of the journal home's calls (others answer their own banners and menus on these paths). */
    static final String HOME_HOST = "reader-api.example";
    /** The hosts the journal screens ask for journals like one (the search part answers its own host). */
    static final String[] MAGAZINE_HOSTS = {"api.journals.example", "api.example", "api.service.example"};

    static List<JSONObject> journals() {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : Data.list("journal/journals.json")) {
            all.add((JSONObject) o);
        }
        return all;
    }

    static JSONObject journal(String code) {
        return Data.find(Data.list("journal/journals.json"), code, "Code");
    }

    /** The issues of a year ("01"...), newest last as the data has them; none for an unknown year. */
    static List<String> issues(JSONObject journal, String year) {
        JSONArray issues = journal.getJSONObject("Years").getJSONArray(year);
        List<String> list = new ArrayList<>();
        if (issues != null) {
            for (Object issue : issues) {
                list.add((String) issue);
            }
        }
        return list;
    }

    /** The years, newest first. */
    static List<String> years(JSONObject journal) {
        List<String> years = new ArrayList<>(journal.getJSONObject("Years").keySet());
        years.sort(Collections.reverseOrder());
        return years;
    }

    /** Issue numbers match however many leading zeros they carry ("2" = "02" = "0002"). */
    static boolean sameIssue(String a, String b) {
        try {
            return Integer.parseInt(a.trim()) == Integer.parseInt(b.trim());
        } catch (RuntimeException e) {
            return a.equalsIgnoreCase(b);
        }
    }

    /** The articles of an issue: {Title, Author, FileName, PublishDate, Status, Level, Page, ArticleStatus}. */
    static List<JSONObject> articles(JSONObject journal, String year, String issue) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray titles = Data.object("journal/articles.json").getJSONArray(journal.getString("Code"));
        for (int i = 0; titles != null && i < titles.size(); i++) {
            JSONArray title = titles.getJSONArray(i);
            JSONObject article = new JSONObject(true);
            article.put("Title", title.getString(0));
            article.put("Author", title.getString(1));
            article.put("FileName", journal.getString("Code") + year + issue + String.format(Locale.ROOT, "%03d", i + 1));
            article.put("PublishDate", year + "-" + (issue.length() > 2 ? issue.substring(0, 2) : issue) + "-01");
            // Status/ArticleStatus "0": an ordinary article (1 would mark it corrected, 2 withdrawn...);
            // Level: the column of the issue's catalogue the article is listed under.
            article.put("Status", "0");
            article.put("Level", "研究论文");
            article.put("Page", String.valueOf(i * 8 + 1));
            article.put("ArticleStatus", "0");
            rows.add(article);
        }
        return rows;
    }

    /**
     * The journal home's blocks (type "0;1;2": 0 重磅推荐, 1 新刊速递, 2 免费体验), or one block for the
     * channel more page, page/rows: {"errorcode":1,"total","rows":[{RecommendType, Code, Name, Year,
     * Period, ...}]}, each journal at its latest issue.
     */
    static Answer recommended(Req req) {
        List<String> types = new ArrayList<>();
        for (String t : req.param("type").split(";")) {
            if (!t.trim().isEmpty()) {
                types.add(t.trim());
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (String type : types) {
            for (JSONObject journal : journals()) {
                JSONArray recommend = journal.getJSONArray("Recommend");
                if (recommend != null && recommend.contains(type)) {
                    JSONObject row = press(journal);
                    String latest = journal.getString("LatestPeriod");
                    row.put("RecommendType", type);
                    row.put("Year", latest.substring(0, 4));
                    row.put("Period", latest.substring(4));
                    row.put("NetFirst", "1".equals(journal.getString("NetFirst")));
                    found.add(row);
                }
            }
        }
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(12, "rows")), found.size());
    }

    /**
     * A journal's detail by "code" (JBS0100 in "rows", with its years and every issue in Periods as
     * year + 4-digit issue + 2 characters of back information, newest first, and PeriodCount the
     * issues of its latest year; a journal whose issues are sold is Online, with the Price of an
     * issue), and whether the user may read the issue ("Right": never; the pay sheet finds a paid
     * issue from its order) or has its EPUB.
     */
    static Answer detail(Req req) {
        JSONObject journal = journal(req.param("code"));
        if (journal == null) {
            return Answer.error(0, "没有找到该刊");
        }
        JSONObject bean = new JSONObject(true);
        bean.put("code", journal.getString("Code"));
        bean.put("name", journal.getString("Name"));
        bean.put("unit", journal.getString("Publisher"));
        bean.put("cbd", journal.getString("Place"));
        bean.put("zt", journal.getString("Subject"));
        bean.put("ztmc", journal.getString("Subject"));
        bean.put("periodtype", journal.getString("Period"));
        bean.put("latestperiod", journal.getString("LatestPeriod"));
        bean.put("year", journal.getString("Year"));
        List<String> years = years(journal);
        bean.put("PubTime", years.get(years.size() - 1));
        JSONObject yearExt = new JSONObject(true);
        yearExt.put("MaxYear", years.get(0));
        yearExt.put("MinYear", years.get(years.size() - 1));
        bean.put("YearExt", yearExt);
        List<String> periods = new ArrayList<>();
        for (String year : years) {
            List<String> issues = issues(journal, year);
            for (int i = issues.size() - 1; i >= 0; i--) {
                periods.add(year + String.format(Locale.ROOT, "%04d", Integer.parseInt(issues.get(i))) + "00");
            }
        }
        bean.put("Periods", periods);
        bean.put("PeriodCount", issues(journal, years.get(0)).size());
        bean.put("CSCore", journal.getString("Core"));
        bean.put("SCI", journal.getString("Sci"));
        bean.put("CSSCI", journal.getString("CSSci"));
        bean.put("CSEI", journal.getString("Ei"));
        bean.put("Awards", journal.getString("Awards"));
        bean.put("awardsname", journal.getString("AwardsName"));
        bean.put("Exclusive", journal.getString("Exclusive"));
        bean.put("Priority", journal.getString("Priority"));
        bean.put("NetFirst", "1".equals(journal.getString("NetFirst")));
        bean.put("CJFQ", "p".equals(journal.getString("PublicationType")));
        bean.put("Online", journal.containsKey("Price") ? 1 : 0);
        bean.put("Price", journal.getJSONObject("Price"));
        JSONObject answer = Answer.ok();
        answer.put("rows", bean);
        answer.put("IsHaveEpub", false);
        answer.put("Right", false);
        return Answer.json(answer);
    }

    /** Whether an issue may be opened: {"errorcode":1,"rows":0}; an unknown journal is taken down (rows 1). */
    static Answer check(Req req) {
        JSONObject answer = Answer.ok();
        answer.put("rows", journal(req.param("code")) == null ? 1 : 0);
        return Answer.json(answer);
    }

    /**
     * The latest issue of "code" and its articles: {"errorcode":1,"LatestPeriod","NetFirst","Rows"}; a
     * net-first journal answers its net-first articles with no LatestPeriod.
     */
    static Answer latestArticles(Req req) {
        JSONObject journal = journal(req.param("code", "Code"));
        if (journal == null) {
            return Answer.error(0, "没有找到该刊");
        }
        String latest = journal.getString("LatestPeriod");
        boolean netFirst = "1".equals(journal.getString("NetFirst"));
        JSONObject answer = Answer.ok();
        answer.put("LatestPeriod", netFirst ? "" : latest);
        answer.put("NetFirst", netFirst);
        answer.put("Rows", articles(journal, latest.substring(0, 4), latest.substring(4)));
        answer.put("total", ((List<?>) answer.get("Rows")).size());
        return Answer.json(answer);
    }

    /** Journals like "ecode" (same subject, itself left out), page/rows: rows of JCD0800/JDH0700. */
    static Answer sameJournals(Req req) {
        JSONObject self = journal(req.param("ecode"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject journal : journals()) {
            if (self != null && !journal.getString("Code").equals(self.getString("Code")) && "p".equals(journal.getString("PublicationType"))
                    && journal.getString("Subject").equalsIgnoreCase(self.getString("Subject"))) {
                found.add(magazine(journal));
            }
        }
        if (self == null) {
            for (JSONObject journal : Data.search(journals(), req.param("keyword"), "Name")) {
                found.add(magazine(journal));
            }
        }
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(6, "rows")), found.size());
    }

    /**
     * A journal's years ({"code"}: rows of years, newest first, and its net-first years) or the issues
     * of one year ({"code","year"}: rows of issues).
     */
    static Answer periods(Req req) {
        JSONObject journal = journal(req.param("code"));
        if (journal == null) {
            return Answer.error(0, "没有找到该刊");
        }
        String year = req.param("year");
        if (!year.isEmpty()) {
            return Answer.rows(issues(journal, year), issues(journal, year).size());
        }
        boolean netFirst = "1".equals(journal.getString("NetFirst"));
        JSONObject answer = Answer.ok();
        answer.put("NetFirst", netFirst);
        answer.put("NetFirstYears", netFirst ? Collections.singletonList(years(journal).get(0)) : Collections.emptyList());
        answer.put("rows", years(journal));
        return Answer.json(answer);
    }

    /** An issue's catalogue (?code&year&period): {"errorcode":1,"Present":false,"rows":[JournalHowNetBean]}. */
    static Answer catalog(Req req) {
        JSONObject journal = journal(req.param("code"));
        String year = req.param("year");
        String period = req.param("period");
        String issue = journal == null ? null
                : issues(journal, year).stream().filter(i -> sameIssue(i, period)).findFirst().orElse(null);
        if (issue == null) {
            return Answer.error(0, "没有找到该期");
        }
        JSONObject answer = Answer.ok();
        answer.put("Present", false);
        answer.put("rows", articles(journal, year, issue));
        return Answer.json(answer);
    }

    /**
     * What the pay sheet offers of a sold journal ("thname" its code: its years, newest first; its
     * code + a year: that year's issues), {"errorcode":1,"total","rows","record"}: rows of code, year
     * (an issue's period), the year's issue count, the price of an issue and of the year (from its
     * Price); record maps each row's code + year (+ period) to whether the signed-in user's paid
     * orders bought it. A journal that is not sold has no rows.
     */
    static Answer sold(Req req) {
        String name = req.param("thname");
        JSONObject journal = name.length() < 4 ? null : journal(name.substring(0, 4));
        if (journal == null || !journal.containsKey("Price")) {
            return Answer.rows(Collections.emptyList(), 0);
        }
        JSONObject price = journal.getJSONObject("Price");
        List<JSONObject> paid = PayEndpoints.paid(Accounts.of(req));
        List<JSONObject> rows = new ArrayList<>();
        JSONObject record = new JSONObject(true);
        // A year row stands for its whole year (no period).
        for (String year : name.length() == 4 ? years(journal) : Collections.singletonList(name.substring(4))) {
            for (String issue : name.length() == 4 ? Collections.singletonList("") : issues(journal, year)) {
                int count = issues(journal, year).size();
                JSONObject row = new JSONObject(true);
                row.put("code", journal.getString("Code"));
                row.put("year", year);
                row.put("period", issue);
                row.put("periodCount", count);
                row.put("realCount", count);
                row.put("price", price.getFloatValue("MagazinePeriodExtPrice"));
                row.put("yearPrice", price.getFloatValue("MagazineYearExtPrice"));
                rows.add(row);
                String code = journal.getString("Code") + year + issue;
                record.put(code, paid.stream().anyMatch(o -> PayEndpoints.covers(o.getString("code"), code)));
            }
        }
        JSONObject answer = Answer.ok();
        answer.put("total", rows.size());
        answer.put("rows", rows);
        answer.put("record", record);
        return Answer.json(answer);
    }

    static JSONObject newspaper(String code) {
        JSONObject paper = journal(code);
        return paper != null && "n".equals(paper.getString("PublicationType")) ? paper : null;
    }

    /** The newspaper family's answer: {"errorCode":"E0001","content":...}, or E0002 for an unknown paper. */
    static Answer paperAnswer(Object content) {
        JSONObject answer = new JSONObject(true);
        answer.put("errorCode", content == null ? "E0002" : "E0001");
        answer.put("content", content);
        return Answer.json(answer);
    }

    /** A newspaper by code (the path's end): {code, name, type, unit, province}. */
    static Answer newspaperInfo(Req req) {
        JSONObject paper = newspaper(req.rest());
        if (paper == null) {
            return paperAnswer(null);
        }
        JSONObject info = new JSONObject(true);
        info.put("code", paper.getString("Code"));
        info.put("name", paper.getString("Name"));
        info.put("type", paper.getString("Period"));
        info.put("unit", paper.getString("Publisher"));
        info.put("province", paper.getString("Place"));
        return paperAnswer(info);
    }

    /** A newspaper's years, newest first, each with its months: [{year, months:[{month}]}]. */
    static Answer newspaperMonths(Req req) {
        JSONObject paper = newspaper(req.rest());
        if (paper == null) {
            return paperAnswer(null);
        }
        List<JSONObject> years = new ArrayList<>();
        for (String year : years(paper)) {
            List<JSONObject> months = new ArrayList<>();
            for (String day : issues(paper, year)) {
                String month = day.substring(0, 2);
                if (months.stream().noneMatch(m -> month.equals(m.getString("month")))) {
                    JSONObject m = new JSONObject(true);
                    m.put("month", month);
                    months.add(m);
                }
            }
            JSONObject y = new JSONObject(true);
            y.put("year", year);
            y.put("months", months);
            years.add(y);
        }
        return paperAnswer(years);
    }

    /** A newspaper's days of a month (code/year/month): [NewsPaperDays {code, year, month, period}]. */
    static Answer newspaperDays(Req req) {
        String[] parts = req.rest().split("/");
        JSONObject paper = parts.length < 3 ? null : newspaper(parts[0]);
        if (paper == null) {
            return paperAnswer(null);
        }
        List<JSONObject> days = new ArrayList<>();
        for (String day : issues(paper, parts[1])) {
            if (day.startsWith(parts[2])) {
                JSONObject d = new JSONObject(true);
                d.put("code", paper.getString("Code"));
                d.put("year", parts[1]);
                d.put("month", parts[2]);
                d.put("period", day.substring(2));
                days.add(d);
            }
        }
        return paperAnswer(days);
    }

    /** A newspaper day's articles (?code&date=yyyyMMdd): {"errorcode":1,"rows":[{FileName, Title}]}. */
    static Answer newspaperArticles(Req req) {
        JSONObject paper = newspaper(req.param("code"));
        String date = req.param("date");
        if (paper == null || date.length() != 8 || !issues(paper, date.substring(0, 4)).contains(date.substring(4))) {
            return Answer.error(0, "没有找到该期");
        }
        List<JSONObject> rows = articles(paper, date.substring(0, 4), date.substring(4));
        return Answer.rows(rows, rows.size());
    }

    /** The banners of the place the body's "position" names (Position in the data): {"errorcode":1,"total","rows":[...]}. */
    static Answer banners(Req req, List<Object> all) {
        int position = req.intParam(0, "position");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : all) {
            JSONObject banner = (JSONObject) o;
            if (banner.getIntValue("Position") == position) {
                banner.remove("Position");
                rows.add(banner);
            }
        }
        return Answer.rows(rows, rows.size());
    }

    /** A journal as a row of the journal search ("m004/api/search/magaizne"): PressBean fields under the names its readers take. */
    static JSONObject magazine(JSONObject journal) {
        JSONObject row = press(journal);
        row.put("MagazineCode", journal.getString("Code"));
        row.put("MagazineName", journal.getString("Name"));
        row.put("MagazinePublisher", journal.getString("Publisher"));
        row.put("CSCORE", row.getString("Core"));
        row.put("SCI", row.getString("Sci"));
        row.put("CSSCI", row.getString("CSSci"));
        row.put("CSEI", row.getString("Ei"));
        return row;
    }

    /** The marks a journal carries: "1"/"0" in the data and in a journal's detail, "TRUE"/"FALSE" in PressBean rows. */
    static final String[] MARKS = {"Core", "Sci", "CSSci", "Ei", "Awards", "Exclusive", "Priority", "NetFirst"};

    /** Journals and newspapers as PressBean rows, without the stand-in's own fields (Subject, Years). */
    static JSONObject press(JSONObject journal) {
        JSONObject press = new JSONObject(true);
        press.putAll(journal);
        press.remove("Subject");
        press.remove("Years");
        press.remove("Recommend");
        for (String mark : MARKS) {
            if (press.containsKey(mark)) {
                press.put(mark, "1".equals(press.getString(mark)) ? "TRUE" : "FALSE");
            }
        }
        return press;
    }

    /**
     * Follows the journal or newspaper of "code" for the signed-in user: {"errorcode":1,"rows":[PressBean]},
     * kept in the user's follow list (GET /m026/api/follow/journallist). An unknown code, or one of the
     * other kind, answers errorcode 0 and no rows.
     */
    static Answer follow(Req req, String type) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        JSONObject journal = Data.find(Data.list("journal/journals.json"), req.param("code"), "Code");
        if (journal == null || !type.equals(journal.getString("PublicationType"))) {
            return Answer.error(0, "没有找到该出版物");
        }
        JSONObject press = press(journal);
        List<JSONObject> follows = Accounts.memory(account, "follow");
        synchronized (follows) {
            follows.removeIf(f -> press.getString("Code").equalsIgnoreCase(f.getString("Code")));
            follows.add(press);
        }
        List<JSONObject> rows = new ArrayList<>();
        rows.add(press);
        return Answer.rows(rows, 1);
    }

    /** Removes "code" from the signed-in user's follow list: {"errorcode":1}, or 0 if it was not followed. */
    static Answer cancelFollow(Req req) {
        JSONObject account = Accounts.of(req);
        if (account == null) {
            return Answer.notSignedIn();
        }
        String code = req.param("code");
        List<JSONObject> follows = Accounts.memory(account, "follow");
        boolean removed;
        synchronized (follows) {
            removed = follows.removeIf(f -> code.equalsIgnoreCase(f.getString("Code")));
        }
        return removed ? Answer.json(Answer.ok()) : Answer.error(0, "未关注该出版物");
    }

    /** The journals of subject "subject" and its sub-subjects (all when blank), of kind "type" (both when blank), page/rows: {"errorcode":1,"total","rows":[PressBean]}. */
    static Answer subjectJournals(Req req) {
        String subject = req.param("subject", "sysfldclass").toUpperCase(Locale.ROOT);
        String type = req.param("type");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("journal/journals.json")) {
            JSONObject journal = (JSONObject) o;
            // A subject lists the journals of its sub-subjects too ("I" holds "I138").
            if ((type.isEmpty() || type.equals(journal.getString("PublicationType")))
                    && journal.getString("Subject").toUpperCase(Locale.ROOT).startsWith(subject)) {
                found.add(press(journal));
            }
        }
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(20, "rows")), found.size());
    }

    /** The scholars of subject "subject", page/rows: {"errorcode":1,"total","rows":[ScholarBean]}. */
    static Answer subjectScholars(Req req) {
        String subject = req.param("subject");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("journal/scholars.json")) {
            JSONObject scholar = (JSONObject) o;
            if (subject.isEmpty() || subject.equalsIgnoreCase(scholar.getString("subject"))) {
                found.add(scholar);
            }
        }
        return Answer.rows(Data.page(found, req.intParam(1, "page"), req.intParam(10, "rows")), found.size());
    }

    /**
     * A reading room's data in the library family's shape: {"code":0,"data":{KEY:...}} for the room of
     * "orgid"; {"code":1,"msg":...} for an unknown room.
     */
    static Answer roomAnswer(Req req, String field, String key) {
        JSONObject room = room(req);
        JSONObject answer = new JSONObject(true);
        if (room == null) {
            answer.put("code", 1);
            answer.put("msg", "机构不存在");
            return Answer.json(answer);
        }
        JSONObject data = new JSONObject(true);
        data.put(key, room.get(field));
        answer.put("code", 0);
        answer.put("data", data);
        return Answer.json(answer);
    }

    /**
     * A reading room's journals of category "cateid" (all when blank), paged by pageindex/pagesize:
     * {"code":0,"data":{"magaCount","magaList":[RLA0100]}}.
     */
    static Answer roomMagazines(Req req) {
        JSONObject room = room(req);
        if (room == null) {
            return roomAnswer(req, "magazines", "magaList");
        }
        String cate = req.param("cateid");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : room.getJSONArray("magazines")) {
            JSONObject magazine = (JSONObject) o;
            if (cate.isEmpty() || cate.equals(magazine.getString("cateID"))) {
                found.add(magazine);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("magaCount", found.size());
        data.put("magaList", Data.page(found, req.intParam(1, "pageindex"), req.intParam(12, "pagesize")));
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        answer.put("data", data);
        return Answer.json(answer);
    }

    /**
     * A reading room's books of category "cateid" (all when blank), newest first (sorttype 1) or
     * most borrowed first (2), paged by bookpage/booksize: {"code":0,"data":{"count","list":[RLA0200]}}.
     */
    static Answer roomBooks(Req req) {
        JSONObject room = room(req);
        if (room == null) {
            return roomAnswer(req, "books", "list");
        }
        String cate = req.param("cateid");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : room.getJSONArray("books")) {
            JSONObject book = (JSONObject) o;
            if (cate.isEmpty() || cate.equals(book.getString("cateid"))) {
                found.add(book);
            }
        }
        if ("2".equals(req.param("sorttype"))) {
            found.sort((a, b) -> b.getIntValue("borrowcount") - a.getIntValue("borrowcount"));
        } else {
            found.sort((a, b) -> b.getString("addtime").compareTo(a.getString("addtime")));
        }
        JSONObject data = new JSONObject(true);
        data.put("count", found.size());
        data.put("list", Data.page(found, req.intParam(1, "bookpage"), req.intParam(12, "booksize")));
        return roomData(data, null);
    }

    /**
     * A reading-room book by "bookcode", looked up in every room's books, with the other books of its
     * category as recommendations: {"code":0,"data":{"bookInfo":BKI0000,"recommendList":{"list":[RPD0700]}}}.
     */
    static Answer roomBookDetail(Req req) {
        String code = req.param("bookcode");
        JSONObject book = null;
        JSONArray books = null;
        for (Object r : Data.list("journal/room.json")) {
            JSONArray list = ((JSONObject) r).getJSONArray("books");
            JSONObject found = Data.find(list, code, "magacode");
            if (found != null) {
                book = found;
                books = list;
                break;
            }
        }
        if (book == null) {
            return roomData(null, "图书不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("bookcode", code);
        info.put("bookname", book.getString("maganame"));
        info.put("author", book.getString("author"));
        info.put("publisher", book.getString("publisher"));
        info.put("pubtime", book.getString("addtime"));
        info.put("coverpic", book.getString("coverpic"));
        info.put("cateid", book.getString("cateid"));
        info.put("borrowcount", book.getIntValue("borrowcount"));
        info.put("viewcount", book.getIntValue("viewcount"));
        info.put("onusershelf", false);
        JSONArray recommended = new JSONArray();
        for (Object o : books) {
            JSONObject other = (JSONObject) o;
            if (other != book && other.getString("cateid").equals(book.getString("cateid"))) {
                JSONObject row = new JSONObject(true);
                row.put("code", other.getString("magacode"));
                row.put("name", other.getString("maganame"));
                row.put("cover", other.getString("coverpic"));
                recommended.add(row);
            }
        }
        JSONObject list = new JSONObject(true);
        list.put("list", recommended);
        JSONObject data = new JSONObject(true);
        data.put("bookInfo", info);
        data.put("recommendList", list);
        return roomData(data, null);
    }

    /**
     * A search of the reading room "orgid" for "keyword" in journal and book names (and book
     * authors): searchtype 0 journals only, 1 books only, blank both; each list paged by
     * pageindex/pagesize: {"code":0,"data":{"magaList":{"total","rows"},"bookList":{"total","rows"}}}.
     */
    static Answer roomSearch(Req req) {
        JSONObject room = room(req);
        if (room == null) {
            return roomAnswer(req, "books", "list");
        }
        String keyword = req.param("keyword").toLowerCase(Locale.ROOT);
        String type = req.param("searchtype");
        List<JSONObject> magazines = new ArrayList<>();
        if (!"1".equals(type)) {
            for (Object o : room.getJSONArray("magazines")) {
                JSONObject magazine = (JSONObject) o;
                if (magazine.getString("name").toLowerCase(Locale.ROOT).contains(keyword)) {
                    JSONObject row = new JSONObject(true);
                    row.put("name", magazine.getString("name"));
                    row.put("code", magazine.getString("code"));
                    row.put("cover", magazine.getString("cover"));
                    row.put("latestYear", magazine.getString("year"));
                    row.put("latestPeriod", magazine.getString("period"));
                    magazines.add(row);
                }
            }
        }
        List<JSONObject> books = new ArrayList<>();
        if (!"0".equals(type)) {
            for (Object o : room.getJSONArray("books")) {
                JSONObject book = (JSONObject) o;
                if ((book.getString("maganame") + " " + book.getString("author")).toLowerCase(Locale.ROOT).contains(keyword)) {
                    JSONObject row = new JSONObject(true);
                    row.put("name", book.getString("maganame"));
                    row.put("code", book.getString("magacode"));
                    row.put("cover", book.getString("coverpic"));
                    books.add(row);
                }
            }
        }
        int page = req.intParam(1, "pageindex");
        int size = req.intParam(10, "pagesize");
        JSONObject data = new JSONObject(true);
        data.put("magaList", totalAndRows(magazines, page, size));
        data.put("bookList", totalAndRows(books, page, size));
        return roomData(data, null);
    }

    static JSONObject totalAndRows(List<JSONObject> rows, int page, int size) {
        JSONObject part = new JSONObject(true);
        part.put("total", rows.size());
        part.put("rows", Data.page(rows, page, size));
        return part;
    }

    /** The reading room of "orgid" in journal/room.json, or null. */
    static JSONObject room(Req req) {
        return Data.find(Data.list("journal/room.json"), req.param("orgid"), "orgid");
    }

    /** The library family's answer: {"code":0,"data":DATA}, or {"code":1,"msg":MESSAGE} when data is null. */
    static Answer roomData(JSONObject data, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", data == null ? 1 : 0);
        if (data == null) {
            answer.put("msg", message);
        } else {
            answer.put("data", data);
        }
        return Answer.json(answer);
    }

    /** The journal "code" of the reading room "orgid" (its entry in journals.json), or null. */
    static JSONObject roomJournal(Req req, String code) {
        JSONObject room = room(req);
        if (room == null || Data.find(room.getJSONArray("magazines"), code, "code") == null) {
            return null;
        }
        return journal(code);
    }

    /** An issue of a room's journal: {name, code, year, period, thName, cover} (RJD0700, JPC0001). */
    static JSONObject roomIssue(JSONObject journal, String year, String period) {
        String code = journal.getString("Code");
        JSONObject issue = new JSONObject(true);
        issue.put("name", journal.getString("Name"));
        issue.put("code", code);
        issue.put("year", year);
        issue.put("period", period);
        issue.put("thName", code + year + period);
        issue.put("cover", "http://covers.example/CJFD/big/" + code + "/" + code + year + period + ".jpg");
        return issue;
    }

    /** The issues of a room's journal in one year (every year when null), newest first. */
    static List<JSONObject> issueRows(JSONObject journal, String year) {
        List<JSONObject> found = new ArrayList<>();
        for (String y : years(journal)) {
            List<String> issues = issues(journal, y);
            for (int i = issues.size() - 1; i >= 0 && (year == null || year.equals(y)); i--) {
                found.add(roomIssue(journal, y, issues.get(i)));
            }
        }
        return found;
    }

    /**
     * A room journal's issue "thname" (code + year + 2-digit issue) for the room "orgid": {"code":0,
     * "data":{"isOnShelf","isOnlyRead","isHavaEpub","magaInfo":RJD0100,"magaYearPeriodList":[RJD0700]
     * (every issue, newest first),"recommendMagaList":[RJD1000] (the room's other journals)}}.
     */
    static Answer roomMagazineInfo(Req req) {
        String thName = req.param("thname");
        int at = Math.max(thName.length() - 6, 0);
        JSONObject journal = roomJournal(req, thName.substring(0, at));
        String year = thName.substring(at, Math.min(at + 4, thName.length()));
        String period = thName.substring(Math.min(at + 4, thName.length()));
        if (journal == null || !issues(journal, year).contains(period)) {
            return roomData(null, "期刊不存在");
        }
        JSONObject info = roomIssue(journal, year, period);
        JSONObject room = room(req);
        info.put("cateID", Data.find(room.getJSONArray("magazines"), journal.getString("Code"), "code").getString("cateID"));
        info.put("organizers", journal.getString("Publisher"));
        List<JSONObject> others = new ArrayList<>();
        for (Object o : room.getJSONArray("magazines")) {
            JSONObject magazine = (JSONObject) o;
            if (!magazine.getString("code").equals(journal.getString("Code"))) {
                others.add(roomIssue(journal(magazine.getString("code")), magazine.getString("year"), magazine.getString("period")));
            }
        }
        JSONObject data = new JSONObject(true);
        // Nothing is on the reader's shelf or bought here: read-only is off, no EPUB.
        data.put("isOnShelf", 0);
        data.put("isOnlyRead", 0);
        data.put("isHavaEpub", "0");
        data.put("magaInfo", info);
        data.put("magaYearPeriodList", issueRows(journal, null));
        data.put("recommendMagaList", others);
        return roomData(data, null);
    }

    /** The articles of a room journal's issue "thname": {"code":0,"data":{"list":[{Title, Author, FileName, ...}]}}. */
    static Answer roomCatalog(Req req) {
        String thName = req.param("thname");
        int at = Math.max(thName.length() - 6, 0);
        JSONObject journal = roomJournal(req, thName.substring(0, at));
        if (journal == null) {
            return roomData(null, "期刊不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("list", articles(journal, thName.substring(at, Math.min(at + 4, thName.length())), thName.substring(Math.min(at + 4, thName.length()))));
        return roomData(data, null);
    }

    /** The years of a room journal "magacode", newest first: {"code":0,"data":{"list":[{"year"}]}}. */
    static Answer roomYears(Req req) {
        JSONObject journal = roomJournal(req, req.param("magacode"));
        if (journal == null) {
            return roomData(null, "期刊不存在");
        }
        List<JSONObject> years = new ArrayList<>();
        for (String year : years(journal)) {
            JSONObject row = new JSONObject(true);
            row.put("year", year);
            years.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", years);
        return roomData(data, null);
    }

    /** The issues of a room journal "magacode" in "year", newest first: {"code":0,"data":{"list":[JPC0001]}}. */
    static Answer roomIssues(Req req) {
        JSONObject journal = roomJournal(req, req.param("magacode"));
        if (journal == null) {
            return roomData(null, "期刊不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("list", issueRows(journal, req.param("year")));
        return roomData(data, null);
    }

    /**
     * A room journal's article "filename" (code + year + 2-digit issue + 3-digit number) for the room
     * "orgid": {"code":0,"data":{"artilce":RAN0001,"journal":RAN0100}} ("artilce" is the answer's own
     * spelling). The stand-in holds no files of room articles, so none allows downloading.
     */
    static Answer roomArticle(Req req) {
        String file = req.param("filename");
        int at = Math.max(file.length() - 9, 0);
        JSONObject journal = roomJournal(req, file.substring(0, at));
        String year = file.substring(at, Math.min(at + 4, file.length()));
        String period = file.substring(Math.min(at + 4, file.length()), Math.min(at + 6, file.length()));
        JSONObject article = journal == null ? null : Data.find(articles(journal, year, period), file, "FileName");
        if (article == null) {
            return roomData(null, "文献不存在");
        }
        JSONObject row = new JSONObject(true);
        row.putAll(article);
        row.put("Year", year);
        row.put("Period", period);
        row.put("PeriodName", year + "年" + period + "期");
        row.put("PublishName", journal.getString("Name"));
        row.put("Organizers", journal.getString("Publisher"));
        row.put("FileType", "PDF");
        row.put("AllowDownload", false);
        JSONObject issue = roomIssue(journal, year, period);
        JSONObject magazine = new JSONObject(true);
        magazine.put("thname", issue.getString("thName"));
        magazine.put("code", issue.getString("code"));
        // The journal row shows "title" over "name": the journal, then the issue.
        magazine.put("title", issue.getString("name"));
        magazine.put("name", row.getString("PeriodName"));
        magazine.put("periodname", row.getString("PeriodName"));
        magazine.put("organizers", journal.getString("Publisher"));
        magazine.put("coverpic", issue.getString("cover"));
        JSONObject data = new JSONObject(true);
        data.put("artilce", row);
        data.put("journal", magazine);
        return roomData(data, null);
    }

    /**
     * The shell list service (Type, Channel, Page, Rows): Type ZHIK the corpus part's list, Type CJFD
     * the journals of the channel's list (data/journal/lists.json) in its order, paged; other types
     * nothing.
     */
    static Answer shellList(Req req) {
        String type = req.param("Type");
        if ("ZHIK".equalsIgnoreCase(type)) {
            return CorpusEndpoints.shellList(req);
        }
        if (!"CJFD".equalsIgnoreCase(type)) {
            return Answer.error(0, "没有数据");
        }
        return journalList(req, Data.object("journal/lists.json").getJSONArray(req.param("Channel").toUpperCase(Locale.ROOT)));
    }

    /** Guess-you-like: for a signed-in user, the journals of the CNXH list, paged. */
    static Answer guessedJournals(Req req) {
        if (Accounts.of(req) == null) {
            return Answer.notSignedIn();
        }
        return journalList(req, Data.object("journal/lists.json").getJSONArray("CNXH"));
    }

    /** {"errorcode":1,"total","rows":[magazine rows]} of these journal codes (none for no list), page/rows. */
    static Answer journalList(Req req, JSONArray codes) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; codes != null && i < codes.size(); i++) {
            rows.add(magazineRow(journal(codes.getString(i))));
        }
        return Answer.rows(Data.page(rows, req.intParam(1, "page"), req.intParam(30, "rows")), rows.size());
    }

    /**
     * A journal as the lists give it (HRU0200, JOU0001): its marks as booleans, and Subject as
     * {"code":"name"} with the name of its channel (or of the channel it is under).
     */
    static JSONObject magazineRow(JSONObject journal) {
        JSONObject row = new JSONObject(true);
        row.put("MagazineCode", journal.getString("Code"));
        row.put("MagazineName", journal.getString("Name"));
        row.put("LatestPeriod", journal.getString("LatestPeriod"));
        row.put("Period", journal.getString("Period"));
        row.put("PublicationType", journal.getString("PublicationType"));
        row.put("MagazinePublisher", journal.getString("Publisher"));
        String code = journal.getString("Subject");
        JSONArray channels = Data.object("journal/home.json").getJSONArray("channels");
        JSONObject channel = Data.find(channels, code, "Code");
        channel = channel != null ? channel : Data.find(channels, code.substring(0, 1), "Code");
        JSONObject subject = new JSONObject(true);
        subject.put(code, channel == null ? "" : channel.getString("Name"));
        row.put("Subject", subject.toJSONString());
        String[][] marks = {{"NetFirst", "NetFirst"}, {"Exclusive", "Exclusive"}, {"Priority", "Priority"},
                {"Awards", "Awards"}, {"CSCORE", "Core"}, {"CSSCI", "CSSci"}, {"CSEI", "Ei"}};
        for (String[] mark : marks) {
            row.put(mark[0], "1".equals(journal.getString(mark[1])));
        }
        return row;
    }
}
