// A stand-in for the app's servers: what a handler answers (status, type, body).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class Answer {

    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();
    /** When set, the body stops after heldAfter bytes until the gate opens. */
    int heldAfter;
    CountDownLatch gate;

    private Answer(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** Any object or list as JSON. */
    public static Answer json(Object value) {
        String text = value instanceof String ? (String) value
                : JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue);
        return text(text, "application/json; charset=utf-8");
    }

    public static Answer text(String text, String type) {
        return new Answer(200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static Answer bytes(byte[] body, String type) {
        return new Answer(200, type, body);
    }

    public static Answer status(int status, String text) {
        return new Answer(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The same answer with another HTTP status. */
    public Answer withStatus(int code) {
        Answer answer = new Answer(code, type, body);
        answer.headers.putAll(headers);
        return answer;
    }

    /** The same answer, sent up to its first bytes only until the gate opens (a slow download). */
    public Answer holdAfter(int bytes, CountDownLatch gate) {
        this.heldAfter = bytes;
        this.gate = gate;
        return this;
    }

    public Answer header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** {"errorcode":1,"errormessage":"成功"}, for handlers to add fields to. */
    public static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("errorcode", 1);
        o.put("errormessage", "成功");
        return o;
    }

    /** {"errorcode":1,"errormessage":"成功","total":N,"rows":[...]} */
    public static Answer rows(List<?> rows, int total) {
        JSONObject o = ok();
        o.put("total", total);
        o.put("rows", rows);
        return json(o);
    }

    /** {"errorcode":code,"errormessage":message} */
    public static Answer error(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("errorcode", code);
        o.put("errormessage", message);
        return json(o);
    }

    /** The answer of the lowercase family to a call that needs a signed-in user. */
    public static Answer notSignedIn() {
        return error(401, "请先登录");
    }
}
