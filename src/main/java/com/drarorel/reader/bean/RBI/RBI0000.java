/*
 * Holds one book-list record as a ListItem tied by @ItemLayout to a layout resource. It also keeps
 * two fields beside the record data: a local id and a selection flag. Instances are filled in one
 * of three ways: by setters, by the two-argument constructor that sets only localId and code, or
 * by the full constructor that sets every field.
 */
package com.drarorel.reader.bean.RBI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

@ItemLayout(R.layout.item_bks_0100)
public class RBI0000 extends ListItem {

    private String addtime;
    /**
     * author, period and year are typed Object, so any value shape can be stored, and readers must
     * check the runtime type before casting.
     */
    private Object author;
    private String code;
    private String coverpic;
    private String format;
    private long id;

    /**
     * isdel and isinrecycle are plain ints with no range check, and a record built without them
     * holds 0 in both.
     */
    private int isdel;
    private int isinrecycle;
    private String orgid;
    private Object period;
    private String title;
    private int typeid;
    private String updatetime;
    private String username;
    private Object year;

    /**
     * localId is kept apart from id: the two-argument constructor sets localId and code while id
     * stays 0.
     */
    private long localId;
    /**
     * Defaults to false and changes only through setSelect or the full constructor; its getter is
     * isSelect(), not getIsSelect().
     */
    private boolean isSelect;

    public String getAddtime() {
        return addtime;
    }

    public Object getAuthor() {
        return author;
    }

    public String getCode() {
        return code;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public String getFormat() {
        return format;
    }

    public long getId() {
        return id;
    }

    public int getIsdel() {
        return isdel;
    }

    public int getIsinrecycle() {
        return isinrecycle;
    }

    public long getLocalId() {
        return localId;
    }

    public String getOrgid() {
        return orgid;
    }

    public Object getPeriod() {
        return period;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUsername() {
        return username;
    }

    public Object getYear() {
        return year;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setIsinrecycle(int isinrecycle) {
        this.isinrecycle = isinrecycle;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setPeriod(Object period) {
        this.period = period;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public RBI0000() {
    }

    /**
     * Every other field keeps its default: null for references, 0 for numbers, false for isSelect.
     */
    public RBI0000(long localId, String code) {
        this.localId = localId;
        this.code = code;
    }

    /**
     * Parameters follow a different order from the field declarations, starting with isSelect, id,
     * typeid and ending with localId, format, code. Neighbouring parameters often share a type
     * (username and orgid, year and period, addtime and updatetime), so a swapped argument still
     * compiles and callers must match this order exactly.
     */
    public RBI0000(boolean isSelect, long id, int typeid, String username, String orgid, Object year, Object period, String title, int isinrecycle, String addtime, String updatetime, int isdel, Object author, String coverpic, long localId, String format, String code) {
        this.isSelect = isSelect;
        this.id = id;
        this.typeid = typeid;
        this.username = username;
        this.orgid = orgid;
        this.year = year;
        this.period = period;
        this.title = title;
        this.isinrecycle = isinrecycle;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.isdel = isdel;
        this.author = author;
        this.coverpic = coverpic;
        this.localId = localId;
        this.format = format;
        this.code = code;
    }
}
