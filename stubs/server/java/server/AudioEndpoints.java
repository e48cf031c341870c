// A stand-in for the app's servers: the audio part (audio book and course lists, details, tracks
// and lessons, a track to play, play counts, the audio files); data in data/audio/.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AudioEndpoints implements Endpoints {

    /** Play counts reported by the player, by track sid. */
    static final Map<String, Integer> PLAYS = new ConcurrentHashMap<>();

    @Override
    public void register(Router router) {
        // Lists of audio books (category 0) or courses (1); with clscode, the related ones.
        router.on("/m011/voice/getlist.action", AudioEndpoints::list);
        // An audio book's or a course's detail.
        router.on("/m011/voice/voicebookinfo.action", AudioEndpoints::detail);
        // A book's tracks (a course's lessons), a page at a time, with the book's free state.
        router.on("/m011/voice/voicelist.action", AudioEndpoints::tracks);
        // One track to play, with its neighbours.
        router.on("/m011/voice/voiceinfo.action", AudioEndpoints::track);
        // The player reports a track that started playing.
        router.on("/m011/voice/playnum.action", AudioEndpoints::played);
        // The audio files themselves (played and downloaded).
        router.prefix("/audio/", req -> Answer.bytes(new byte[2048], "audio/mpeg"));
    }

    static List<JSONObject> books() {
        return CorpusEndpoints.objects(Data.list("audio/books.json"));
    }

    static List<JSONObject> tracksOf(String bookCode) {
        List<JSONObject> tracks = new ArrayList<>();
        for (Object o : Data.list("audio/voices.json")) {
            JSONObject track = (JSONObject) o;
            if (track.getString("bookcode").equalsIgnoreCase(bookCode)) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    static boolean bookFree(JSONObject book) {
        return "1".equals(book.getString("isFree"));
    }

    /** Whether a paid order (a test's own markPaid) bought the book. */
    static boolean bought(JSONObject book) {
        return PayEndpoints.bought(book.getString("bookcode"));
    }

    /** A track's file address; a paid track of a book that is not free gets none. */
    static String playUrl(JSONObject book, JSONObject track) {
        boolean open = bookFree(book) || track.getIntValue("isFree") == 0 || bought(book);
        return open ? "https://media.example/audio/" + book.getString("bookcode") + "/" + track.getString("voiceCode") + ".mp3" : "";
    }

    static JSONObject answer(int code, boolean success) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("success", success);
        return o;
    }

    static Answer list(Req req) {
        int category = req.intParam(0, "category");
        String classify = req.param("clscode");
        String self = req.param("bookcode");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject book : books()) {
            if (book.getIntValue("category") != category) continue;
            if (!classify.isEmpty() && (!classify.equals(book.getString("classifyCode")) || book.getString("bookcode").equals(self))) continue;
            found.add(book);
        }
        Comparator<JSONObject> byTime = Comparator.comparing(b -> b.getString("publishtime"));
        found.sort("asc".equalsIgnoreCase(req.param("sort")) ? byTime : byTime.reversed());
        JSONObject o = answer(0, true);
        o.put("total", found.size());
        o.put("rows", Data.page(found, req.intParam(1, "page"), req.intParam(20, "rows")));
        return Answer.json(o);
    }

    static Answer detail(Req req) {
        JSONObject book = Data.find(books(), req.param("bookcode"), "bookcode");
        if (book == null) {
            JSONObject o = answer(1, false);
            o.put("message", "资源不存在");
            return Answer.json(o);
        }
        book.put("isbuy", bought(book));
        JSONObject o = answer(0, true);
        o.put("rows", book);
        return Answer.json(o);
    }

    static Answer tracks(Req req) {
        JSONObject book = Data.find(books(), req.param("bookcode"), "bookcode");
        if (book == null) {
            JSONObject o = answer(1, false);
            o.put("message", "资源不存在");
            return Answer.json(o);
        }
        List<JSONObject> tracks = tracksOf(book.getString("bookcode"));
        if ("desc".equalsIgnoreCase(req.param("sort"))) {
            java.util.Collections.reverse(tracks);
        }
        for (JSONObject track : tracks) {
            track.put("bookName", book.getString("booktitle"));
            track.put("playUrl", playUrl(book, track));
        }
        JSONObject o = answer(0, true);
        o.put("total", tracks.size());
        o.put("rows", Data.page(tracks, req.intParam(1, "page"), req.intParam(20, "rows")));
        o.put("isFree", bookFree(book) ? 1 : 0);
        o.put("freeStartTime", book.getString("freestarttime"));
        o.put("freeEndTime", book.getString("freeendtime"));
        o.put("isbuy", bought(book));
        return Answer.json(o);
    }

    static Answer track(Req req) {
        JSONObject book = Data.find(books(), req.param("bookcode"), "bookcode");
        List<JSONObject> tracks = book == null ? new ArrayList<>() : tracksOf(book.getString("bookcode"));
        String code = req.param("voicecode");
        for (int i = 0; i < tracks.size(); i++) {
            JSONObject track = tracks.get(i);
            if (!track.getString("voiceCode").equalsIgnoreCase(code)) continue;
            JSONObject voice = new JSONObject(true);
            voice.put("sid", track.getIntValue("sid"));
            voice.put("bookCode", book.getString("bookcode"));
            voice.put("bookName", book.getString("booktitle"));
            voice.put("voiceCode", track.getString("voiceCode"));
            voice.put("voiceName", track.getString("voiceName"));
            voice.put("listCover", book.getString("listcover"));
            voice.put("playUrl", playUrl(book, track));
            voice.put("prevCode", i > 0 ? tracks.get(i - 1).getString("voiceCode") : "");
            voice.put("nextCode", i + 1 < tracks.size() ? tracks.get(i + 1).getString("voiceCode") : "");
            voice.put("keyword", book.getString("keyword"));
            voice.put("isBuy", bought(book));
            voice.put("category", book.getIntValue("category"));
            voice.put("isFree", track.getIntValue("isFree"));
            voice.put("bookIsFree", bookFree(book) ? 1 : 0);
            voice.put("bookFreeStartTime", book.getString("freestarttime"));
            voice.put("bookFreeEndTime", book.getString("freeendtime"));
            JSONObject o = new JSONObject(true);
            o.put("code", 1);
            o.put("rows", voice);
            return Answer.json(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("message", "音频不存在");
        return Answer.json(o);
    }

    static Answer played(Req req) {
        JSONObject body = req.json();
        if (body != null) {
            for (String key : body.keySet()) {
                PLAYS.merge(body.getString(key), 1, Integer::sum);
            }
        }
        return Answer.json(answer(0, true));
    }
}
