/*
 * Describes a parent channel by code, name and an int icon, and holds two separate child
 * collections. One is the list given to the constructor, which getSubjectBeans returns unchanged.
 * The other is a map of added subs keyed by SubjectBean code, kept by addSub, delSub, getSubs and
 * isContain; it starts empty and is never filled from the list. A View can also be attached and
 * read back.
 */
package com.drarorel.reader.bean.TEM;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuiderBean {

    private String code; // 父类的编码
    private String name; // 父类的名字
    private int icon; // icon
    private ArrayList<SubjectBean> beans;; // 父类包含的子栏目数据

    /**
     * Keyed by code, so adding a second bean with the same code replaces the first; being a
     * HashMap, getSubs returns the beans in no fixed order.
     */
    private HashMap<String, SubjectBean> subsMap = new HashMap<>();

    private View view;

    public GuiderBean(String code, String name, int icon, ArrayList<SubjectBean> list) {
        this.code = code;
        this.name = name;
        this.icon = icon;
        beans = list;
    }

    public static ArrayList<GuiderBean> initData(){
        return new ArrayList<>();
    }

    public void addSub(SubjectBean bean){
        subsMap.put(bean.getCode() , bean);
    }

    public void delSub(SubjectBean bean){
        subsMap.remove(bean.getCode());
    }

    public String getCode() {
        return code;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SubjectBean> getSubjectBeans() {
        return beans;
    }


    public ArrayList<SubjectBean> getSubs(){
        ArrayList<SubjectBean> list = new ArrayList<>();
        for(Map.Entry<String, SubjectBean> entry : subsMap.entrySet()){
            list.add(entry.getValue());
        }
        return list;
    }

    public int getSubsCount(){
        return subsMap.size();
    }

    /**
     * Returns the live map, so any change made through it changes this bean's subs.
     */
    public HashMap<String, SubjectBean> getSubsMap(){
        return subsMap;
    }

    public View getView() {
        return view;
    }

    /**
     * Looks only at the added subs, not at the constructor's list; an empty map gives false at
     * once.
     */
    public boolean isContain(String code){
        if(subsMap.size() == 0){
            return false;
        }
        return subsMap.keySet().contains(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setView(View view) {
        this.view = view;
    }
}
