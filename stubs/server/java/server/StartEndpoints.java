// A stand-in for the app's servers: what the splash and home screens load (data in data/start/).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class StartEndpoints implements Endpoints {

    @Override
    public void register(Router router) {
        router.on("/m009/api/manualpush/slidslist.html", StartEndpoints::slides);
        router.on("/bcd/index.htm", req -> Answer.json(Data.text("start/home.json")));
        router.on("/m012/cpm/ad.html", StartEndpoints::adverts);
        router.on("/m002/api/ccnd/moreccndnews", req -> signedInPage(req, Data.list("start/news.json")));
        router.on("/m002/api/cjfd/indexmaga", req -> signedInPage(req, Data.list("start/maga.json")));
        router.on("/m026/api/follow/journallist", StartEndpoints::follows);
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
