// A stand-in for the app's servers: the journal part (subscriptions, RSS centre lists, reading rooms;
// data in data/journal/).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
    }

    /** Journals and newspapers without the stand-in's own fields (Subject, Years). */
    static JSONObject press(JSONObject journal) {
        JSONObject press = new JSONObject(true);
        press.putAll(journal);
        press.remove("Subject");
        press.remove("Years");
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

    /** The journals of subject "subject" (all when blank), page/rows: {"errorcode":1,"total","rows":[PressBean]}. */
    static Answer subjectJournals(Req req) {
        String subject = req.param("subject");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : Data.list("journal/journals.json")) {
            JSONObject journal = (JSONObject) o;
            if ("p".equals(journal.getString("PublicationType"))
                    && (subject.isEmpty() || subject.equalsIgnoreCase(journal.getString("Subject")))) {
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
        JSONObject room = Data.find(Data.list("journal/room.json"), req.param("orgid"), "orgid");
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
}
