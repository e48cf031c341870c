/*
 * Turns pushed JSON objects into message records and collects them in one shared, in-memory list.
 * Each parse method is tagged with a code through the Router annotation and takes a type string
 * and a JSONObject. It builds a router URI whose query always starts with token set to that type,
 * then adds fields copied from the object. It stamps the record with the parsed pushtime and
 * appends it to the list. Callers reach the single instance through getInstance, read or replace
 * the list with getData and setData, and empty it with clear between batches.
 */
package com.drarorel.reader.router;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.MSG.MSG0000;

import java.net.URLEncoder;
import java.util.ArrayList;

import routing.Router;

import app.util2.DensityUtils;

public class UriParserProxy {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * list.
     */
    private static UriParserProxy instance;

    /**
     * Grows by exactly one record per parse call, in call order, and keeps duplicates.
     */
    private ArrayList<MSG0000> data = new ArrayList<>();

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private UriParserProxy() {

    }

    /**
     * Only name, title and url pass through here. code, year and period are appended unchanged, so
     * they must not contain characters such as & or = that would split the query.
     */
    private static String encode(String e) {
        // UTF-8 form encoding replaces reserved characters with escapes and spaces with plus
        // signs. For example, "A&B C" becomes "A%26B+C", so a title with an ampersand cannot end
        // the title parameter early.
        try {
            return URLEncoder.encode(e, "UTF-8");
        } catch (Exception ignored) {
            // UTF-8 is a charset every Java platform must support, so this branch is reached only
            // when the call itself throws, and then the text goes into the query unescaped.
            return e;
        }
    }

    public static UriParserProxy getInstance() {
        if (instance == null)
            instance = new UriParserProxy();
        return instance;
    }

    /**
     * Reads pushtime values in the pattern yyyy-MM-dd HH:mm:ss, for example "2020-01-02 03:04:05",
     * and returns milliseconds.
     */
    private static long getTime(String time) {
        try {
            return DensityUtils.parseMillis(time, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            // A missing or malformed pushtime does not abort the parse; the record gets the time
            // of parsing instead.
            return System.currentTimeMillis();
        }
    }

    public void clear() {
        // Empties the same list object that getData handed out, so any holder of that reference
        // sees it emptied too.
        data.clear();
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect the shared
     * state.
     */
    public ArrayList<MSG0000> getData() {
        return data;
    }

    public String onGetToken(Object o) {
        // The cast makes the compiler pick the JSONObject overload, so this is not a recursive
        // call. An argument of any other type throws ClassCastException here.
        return onGetToken((JSONObject) o);
    }

    @Router(parser = "CD001")
    public void parseCD001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // CD001 is the only code that adds an encoded name, between code and title. For type
        // "CD001", code "7", name "A B" and title "X", the query is
        // ?token=CD001&code=7&name=A+B&title=X.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("name=")
                .append(encode(o.getString("name")))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        // Every parse method ends with the same two steps: set the timestamp from pushtime, then
        // append the record to the shared list.
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "CD002")
    public void parseCD002(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // CD002, CD003, KC001, TS001 and VB001 all build the same shape: token, then the raw code,
        // then the encoded title.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "CD003")
    public void parseCD003(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "KC001")
    public void parseKC001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "QK001")
    public void parseQK001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // QK001 adds year and period between code and title. These values are copied without
        // encoding, like code.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("year=")
                .append(o.getString("year"))
                .append("&")
                .append("period=")
                .append(o.getString("period"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "QK002")
    public void parseQK002(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // QK002 puts title before code. The order of query parameters differs from the other
        // codes, but the parameter names stay the same.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "TS001")
    public void parseTS001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "VB001")
    public void parseVB001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WJ001")
    public void parseWJ001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // WJ001 fills the code parameter from the collectionID field rather than from a code
        // field, so its query looks like the other codes.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("code=")
                .append(o.getString("collectionID"))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WX001")
    public void parseWX001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // WX001 through WX005 share the QK002 layout: token, encoded title, then raw code.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WX002")
    public void parseWX002(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WX003")
    public void parseWX003(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WX004")
    public void parseWX004(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WX005")
    public void parseWX005(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("code=")
                .append(o.getString("code"))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    @Router(parser = "WY001")
    public void parseWY001(String type, JSONObject o) {
        MSG0000 msg = new MSG0000();
        msg.setType(type);
        // WY001 carries no code. It encodes url, title and name, so slashes, question marks and
        // ampersands inside the url become escapes. Without that, they would be read as part of
        // the outer query.
        msg.setContent(new StringBuilder("vimeo://app.example/router")
                .append("?")
                .append("token=")
                .append(type)
                .append("&")
                .append("url=")
                .append(encode(o.getString("url")))
                .append("&")
                .append("title=")
                .append(encode(o.getString("title")))
                .append("&")
                .append("name=")
                .append(encode(o.getString("name")))
                .toString());
        msg.setModifyTime(getTime(o.getString("pushtime")));
        data.add(msg);
    }

    public void setData(ArrayList<MSG0000> data) {
        // Swaps in the caller's list. Later parse calls append to it, and getData returns that
        // same object.
        this.data = data;
    }

    public String onGetToken(JSONObject o) {
        // Reads the token field as a string; the JSON library returns null when the key is absent.
        return o.getString("token");
    }
}
