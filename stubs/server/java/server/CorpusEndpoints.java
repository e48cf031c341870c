// A stand-in for the app's servers: the corpus part (corpus home, latest and hot corpora, corpus detail,
// hot authors, an author's page and follow list, corpus search) and scholar pages; data in data/corpus/.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class CorpusEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        // Corpus home: banners, the category drawer, the newest / hottest lists of a category.
        router.on("bcd.example", "/m009/api/manualpush/imagelist.html", CorpusEndpoints::banners);
        router.on("/m013/menu/client", req -> Answer.json(Data.list("corpus/categories.json")));
        router.on("/m013/m/collection/newlistforclient", CorpusEndpoints::categoryList);
        // Latest corpora, and the recommended ones of the search page (Channel "RMTJ").
        router.on("service.example", "/m026/api/shell/list.py", CorpusEndpoints::shellList);
        // A corpus: detail with catalogue and media (also the media list).
        router.on("/m013/api/zhik/corpus/info", CorpusEndpoints::detail);
        // Hot authors and their tags.
        router.on("/m013/m/api/collectionapi/gettagslist", req -> Answer.json(Data.list("corpus/tags.json")));
        router.on("/m013/m/api/homeapi/getuserlist", CorpusEndpoints::hotAuthors);
        // An author's page, collections, followed authors and liked corpora; the visit log.
        router.prefix("/m013/z/usercenter/index/", CorpusEndpoints::author);
        router.prefix("/m013/z/usercenter/getcollectioninfopage/", CorpusEndpoints::authorCollections);
        router.prefix("/m013/z/api/userprofile/follow/", CorpusEndpoints::follows);
        router.prefix("/m013/z/home/getrightagreeinfopage/", CorpusEndpoints::favors);
        router.on("/m013/z/api/values/addvisitlog", req -> Answer.json(ok("error")));
        // Corpus search and its hot words.
        router.on("/m013/api/search/corpus", CorpusEndpoints::search);
        router.on("/m013/api/search/recommended", CorpusEndpoints::hotWords);
        // Scholar page: the scholar, the yearly chart, co-authors (its papers ask with the scholar
        // code under a hidden key, so nothing here answers them).
        router.on("api.scholar.example", "/m002/api/author/info", CorpusEndpoints::scholar);
        router.on("api.scholar.example", "/m002/api/search/analyze", req -> analyze(req, "YearResult"));
        router.on("service.example", "/m002/api/search/analyze", req -> analyze(req, "Cooperator"));
    }

    /** {"errorcode":1} or, for the author centre's family, {"error":1}. */
    static JSONObject ok(String key) {
        JSONObject answer = new JSONObject(true);
        answer.put(key, 1);
        return answer;
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : array) {
            list.add((JSONObject) o);
        }
        return list;
    }

    static List<JSONObject> corpora() {
        return objects(Data.list("corpus/corpora.json"));
    }

    static List<JSONObject> authors() {
        return objects(Data.list("corpus/authors.json"));
    }

    static JSONObject authorOf(JSONObject corpus) {
        return Data.find(authors(), corpus.getString("UserId"), "UserId");
    }

    static JSONObject category(String code) {
        return Data.find(Data.list("corpus/categories.json"), code, "Code");
    }

    static int views(JSONObject corpus) {
        return Integer.parseInt(corpus.getString("ViewCount"));
    }

    /** The banners pushed to the place in "position": {"errorcode":1,"rows":[BannerBean]}. */
    static Answer banners(Req req) {
        int position = req.intParam(0, "position");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject banner : objects(Data.list("corpus/banners.json"))) {
            if (banner.getIntValue("Position") == position) {
                banner.remove("Position");
                rows.add(banner);
            }
        }
        return Answer.rows(rows, rows.size());
    }

    /**
     * The corpora of category "cateId" (all without it), hot=1 most read first, otherwise newest
     * first, paged by page/rows: a bare array of COU0100.
     */
    static Answer categoryList(Req req) {
        String cateId = req.param("cateId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject corpus : corpora()) {
            if (cateId == null || cateId.isEmpty() || cateId.equalsIgnoreCase(corpus.getString("CateCode"))) {
                found.add(corpus);
            }
        }
        sort(found, "1".equals(req.param("hot")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject corpus : Data.page(found, req.intParam(1, "page"), req.intParam(10, "rows"))) {
            JSONObject author = authorOf(corpus);
            JSONObject row = new JSONObject(true);
            row.put("CollectionId", corpus.getString("CollectionId"));
            row.put("Code", corpus.getString("Code"));
            row.put("Title", corpus.getString("Title"));
            row.put("SubTitle", corpus.getString("SubTitle"));
            row.put("Memo", corpus.getString("Memo"));
            row.put("UserId", corpus.getString("UserId"));
            row.put("UserName", author.getString("UserName"));
            row.put("RealName", author.getString("RealName"));
            row.put("NickName", author.getString("NickName"));
            row.put("ViewCount", corpus.getString("ViewCount"));
            rows.add(row);
        }
        return Answer.json(rows);
    }

    static void sort(List<JSONObject> corpora, boolean byViews) {
        if (byViews) {
            corpora.sort(Comparator.comparingInt(CorpusEndpoints::views).reversed());
        } else {
            corpora.sort(Comparator.comparing((JSONObject c) -> c.getString("AddTime")).reversed());
        }
    }

    /**
     * Corpora as COR00010/COR00011 rows, Page/Rows: Channel "RMTJ" (recommended) most read first,
     * any other list newest first. {"errorcode":1,"total","rows"}.
     */
    static Answer shellList(Req req) {
        List<JSONObject> all = corpora();
        sort(all, "RMTJ".equalsIgnoreCase(req.param("Channel")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject corpus : Data.page(all, req.intParam(1, "Page"), req.intParam(10, "Rows"))) {
            JSONObject category = category(corpus.getString("CateCode"));
            JSONObject row = new JSONObject(true);
            row.put("CollectionID", corpus.getString("CollectionId"));
            row.put("Code", corpus.getString("Code"));
            row.put("Title", corpus.getString("Title"));
            row.put("Memo", corpus.getString("Memo"));
            row.put("Author", authorOf(corpus).getString("NickName"));
            row.put("CateId", category.getString("CateId"));
            row.put("CateName", category.getString("Name"));
            rows.add(row);
        }
        return Answer.rows(rows, all.size());
    }

    /**
     * The corpus of "id": its model, its author, its categories, its price, its media, its catalogue
     * and two related corpora of the same category; IsBuy once a paid order bought it; an
     * unknown id answers errorcode 0 without a CorpusModel.
     */
    static Answer detail(Req req) {
        JSONObject corpus = Data.find(corpora(), req.param("id"), "CollectionId");
        if (corpus == null) {
            return Answer.error(0, "文集不存在");
        }
        JSONObject author = authorOf(corpus);
        JSONObject answer = new JSONObject(true);
        JSONObject model = new JSONObject(true);
        for (String key : new String[]{"CollectionId", "Code", "Title", "SubTitle", "Memo", "ViewCount", "StarCount",
                "AddTime", "CType", "IsFreeDownload", "UserId"}) {
            model.put(key, corpus.get(key));
        }
        model.put("Pic", corpus.getString("CollectionId") + ".png");
        model.put("Author", author.getString("NickName"));
        answer.put("CorpusModel", model);
        JSONObject user = new JSONObject(true);
        for (String key : new String[]{"UserId", "UserName", "NickName", "WorkUnit", "Content", "Avatar", "UserType"}) {
            user.put(key, author.get(key));
        }
        answer.put("UserModel", user);
        JSONArray categories = new JSONArray();
        JSONObject category = category(corpus.getString("CateCode"));
        if (category != null) {
            categories.add(category);
        }
        answer.put("CategoryList", categories);
        JSONObject price = new JSONObject(true);
        price.put("Price", corpus.getDoubleValue("Price"));
        price.put("PromotionPrice", corpus.getDoubleValue("PromotionPrice"));
        answer.put("PriceModel", price);
        JSONArray media = new JSONArray();
        int order = 1;
        for (Object o : corpus.getJSONArray("Media")) {
            JSONObject item = (JSONObject) o;
            item.put("CollectionId", corpus.getString("CollectionId"));
            item.put("NickName", author.getString("NickName"));
            item.put("OrderNum", order++);
            media.add(item);
        }
        answer.put("MediaExtendList", media);
        answer.put("IsBuy", PayEndpoints.bought(corpus.getString("CollectionId")));
        answer.put("IsHaveEpub", corpus.getBooleanValue("IsHaveEpub"));
        answer.put("1".equals(corpus.getString("CType")) ? "OriginalSectionList" : "SectionList", corpus.getJSONArray("Sections"));
        JSONArray related = new JSONArray();
        for (JSONObject other : corpora()) {
            if (related.size() < 2 && !other.getString("CollectionId").equals(corpus.getString("CollectionId"))
                    && other.getString("CateCode").equals(corpus.getString("CateCode"))) {
                JSONObject row = new JSONObject(true);
                row.put("Title", other.getString("Title"));
                row.put("CollectionId", other.getString("CollectionId"));
                related.add(row);
            }
        }
        answer.put("CorrelationCollection", related);
        answer.put("errorcode", 1);
        return Answer.json(answer);
    }

    /** Authors with tag "tag" (all for 0), PageIndex/PageSize: a bare array of COR0009. */
    static Answer hotAuthors(Req req) {
        int tag = req.intParam(0, "tag");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject author : authors()) {
            if (tag == 0 || author.getJSONArray("TagIds").contains(tag)) {
                found.add(author);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject author : Data.page(found, req.intParam(1, "PageIndex"), req.intParam(10, "PageSize"))) {
            JSONObject row = new JSONObject(true);
            row.put("UserID", author.getString("UserId"));
            for (String key : new String[]{"UserName", "RealName", "NickName", "Content", "Tag", "Avatar", "WorkUnit", "Profession", "JobTitle"}) {
                row.put(key, author.get(key));
            }
            row.put("Avatar", "https://api.reader.example/m013/p/api/face?img=" + author.getString("Avatar"));
            row.put("CorpusCount", String.valueOf(corpusCount(author)));
            rows.add(row);
        }
        return Answer.json(rows);
    }

    static int corpusCount(JSONObject author) {
        int count = 0;
        for (JSONObject corpus : corpora()) {
            if (corpus.getString("UserId").equals(author.getString("UserId"))) {
                count++;
            }
        }
        return count;
    }

    /** The author page's family answers {"error":1,"content":...}; an unknown author error 0. */
    static Answer content(Object content) {
        JSONObject answer = ok("error");
        answer.put("content", content);
        return Answer.json(answer);
    }

    static JSONObject authorOf(Req req) {
        return Data.find(authors(), req.rest(), "UserId");
    }

    /** The author in the path: CAD0100. */
    static Answer author(Req req) {
        JSONObject author = authorOf(req);
        if (author == null) {
            JSONObject answer = new JSONObject(true);
            answer.put("error", 0);
            return Answer.json(answer);
        }
        JSONObject card = new JSONObject(true);
        card.putAll(author);
        card.remove("TagIds");
        card.remove("Follows");
        card.remove("Favors");
        card.put("CorpusCount", String.valueOf(corpusCount(author)));
        return content(card);
    }

    /** The corpora of the author in the path, page/size: {"CollectionList":[CAD0200]}. */
    static Answer authorCollections(Req req) {
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject corpus : corpora()) {
            if (corpus.getString("UserId").equalsIgnoreCase(req.rest())) {
                own.add(corpus);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject corpus : Data.page(own, req.intParam(1, "page"), req.intParam(10, "size"))) {
            JSONObject row = new JSONObject(true);
            row.put("CollectionId", corpus.getString("CollectionId"));
            row.put("Code", corpus.getString("Code"));
            row.put("Title", corpus.getString("Title"));
            row.put("Pic", corpus.getString("CollectionId") + ".png");
            row.put("ViewCount", corpus.getString("ViewCount"));
            row.put("CollectCount", "0");
            list.add(row);
        }
        JSONObject content = new JSONObject(true);
        content.put("CollectionList", list);
        return content(content);
    }

    /** The authors followed by the author in the path, page/PageSize: {"UserFansEntity":[COR0002]}. */
    static Answer follows(Req req) {
        JSONObject author = authorOf(req);
        List<JSONObject> followed = new ArrayList<>();
        if (author != null) {
            for (Object id : author.getJSONArray("Follows")) {
                JSONObject other = Data.find(authors(), (String) id, "UserId");
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"UserId", "Avatar", "NickName", "Profession", "UserType", "FansCount", "ConcernCount"}) {
                    row.put(key, other.get(key));
                }
                row.put("CorpusCount", String.valueOf(corpusCount(other)));
                followed.add(row);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("UserFansEntity", Data.page(followed, req.intParam(1, "page"), req.intParam(20, "PageSize")));
        return Answer.json(answer);
    }

    /** The corpora the author in the path likes, page/size: {"error":1,"total","data":[FavorArticleBean]}. */
    static Answer favors(Req req) {
        JSONObject author = authorOf(req);
        List<JSONObject> liked = new ArrayList<>();
        if (author != null) {
            for (Object id : author.getJSONArray("Favors")) {
                JSONObject corpus = Data.find(corpora(), (String) id, "CollectionId");
                JSONObject row = new JSONObject(true);
                row.put("Title", corpus.getString("Title"));
                row.put("ViewCount", views(corpus));
                row.put("CollectionId", corpus.getString("CollectionId"));
                liked.add(row);
            }
        }
        JSONObject answer = ok("error");
        answer.put("total", liked.size());
        answer.put("data", Data.page(liked, req.intParam(1, "page"), req.intParam(10, "size")));
        return Answer.json(answer);
    }

    /** Corpora whose title, memo or author name has every word of "keyword", page/rows. */
    static Answer search(Req req) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject corpus : corpora()) {
            JSONObject author = authorOf(corpus);
            JSONObject row = new JSONObject(true);
            row.put("CollectionId", corpus.getString("CollectionId"));
            row.put("Title", corpus.getString("Title"));
            row.put("Memo", corpus.getString("Memo"));
            row.put("Pic", corpus.getString("CollectionId") + ".png");
            row.put("ViewCount", corpus.getString("ViewCount"));
            row.put("RealName", author.getString("RealName"));
            row.put("NickName", author.getString("NickName"));
            all.add(row);
        }
        List<JSONObject> found = Data.search(all, req.param("keyword"), "Title", "Memo", "NickName", "RealName");
        List<JSONObject> rows = Data.page(found, req.intParam(1, "page"), req.intParam(20, "rows"));
        for (JSONObject row : rows) {
            row.remove("Memo");
        }
        return Answer.rows(rows, found.size());
    }

    /** The most read corpora as "title|collectionId", page/rows. */
    static Answer hotWords(Req req) {
        List<JSONObject> all = corpora();
        sort(all, true);
        List<String> rows = new ArrayList<>();
        for (JSONObject corpus : Data.page(all, req.intParam(1, "page"), req.intParam(10, "rows"))) {
            rows.add(corpus.getString("Title") + "|" + corpus.getString("CollectionId"));
        }
        return Answer.rows(rows, all.size());
    }

    static List<JSONObject> scholars() {
        return objects(Data.list("corpus/scholars.json"));
    }

    /** The scholar of "code": {"errorcode":1,"rows":AuthorBean}; unknown: errorcode 0 without rows. */
    static Answer scholar(Req req) {
        JSONObject scholar = Data.find(scholars(), req.param("code"), "Code");
        if (scholar == null) {
            return Answer.error(0, "没有找到该学者");
        }
        scholar.remove("YearResult");
        scholar.remove("Cooperator");
        scholar.remove("Literatures");
        JSONObject answer = Answer.ok();
        answer.put("rows", scholar);
        return Answer.json(answer);
    }

    /**
     * The analysis of the first keyword (a scholar code) for the one result asked: rows[0] holds,
     * under the keyword's upper-case MD5, {"FWL":{what:[...]}}. An unknown scholar gives no rows.
     */
    static Answer analyze(Req req, String what) {
        String code = "";
        try {
            JSONObject term = (JSONObject) ((JSONArray) anyCase(req.json(), "KeyWords")).get(0);
            JSONObject word = (JSONObject) ((JSONArray) anyCase(term, "KeyWords")).get(0);
            code = (String) anyCase(word, "KeyWord");
        } catch (RuntimeException e) {
            // no keyword: no rows
        }
        JSONObject scholar = Data.find(scholars(), code, "Code");
        List<JSONObject> rows = new ArrayList<>();
        if (scholar != null) {
            JSONObject fwl = new JSONObject(true);
            fwl.put(what, scholar.getJSONArray(what));
            JSONObject result = new JSONObject(true);
            result.put("FWL", fwl);
            JSONObject row = new JSONObject(true);
            row.put(md5Upper(code), result);
            rows.add(row);
        }
        return Answer.rows(rows, rows.size());
    }

    /** The value of a key whose case differs with the client's JSON names. */
    static Object anyCase(JSONObject object, String key) {
        for (String name : object.keySet()) {
            if (name.equalsIgnoreCase(key)) {
                return object.get(name);
            }
        }
        return null;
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
