/*
 * Entry search hit that adds a JSON image list to the text fields. getImageLinks turns that list
 * into at most three image URLs for the item_dsr_0200 row, and toDDB0001 passes on the entry ID
 * and name.
 */
package com.drarorel.reader.bean.DSR;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

import java.util.ArrayList;
import java.util.List;

import app.reader.util.ReaderHelper;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@ToString
@NoArgsConstructor
@ItemLayout(R.layout.item_dsr_0200)
public class DSR0200 extends DSR0000 {
    /**
     * 条目ID
     */
    private String entryID;
    /**
     * 条目名称
     */
    private String entryName;
    /**
     * 简介/快照/内容摘要
     */
    private String snapshot;
    /**
     * 条目内字数
     */
    private String charNum;
    /**
     * 条目内图片数量
     */
    private String picNum;
    /**
     * 条目内表格数
     */
    private String tabNum;
    /**
     * 图书ID
     */
    private String bookID;
    /**
     * 图书名称
     */
    private String bookName;
    /**
     * 图片链接组文字结构体
     */
    private String images;


    /**
     * Builds a new list on each call from the images field; if parsing gives null or an empty
     * array, the list comes back empty.
     */
    public List<String> getImageLinks() {
        List<String> list = new ArrayList();
        try {
            JSONArray array = JSON.parseArray(this.images);
            if (array != null && array.size() > 0) {
                // Caps the links at three: five images give three links, two images give two.
                int min = Math.min(3, array.size());
                for (int i = 0; i < min; i++) {
                    String string = array.getJSONObject(i).getString("PATH");
                    ReaderHelper.checkParameterNotNull(string, "path");
                    // Each element's PATH value is appended to a fixed image base address to form
                    // the link.
                    list.add("https://refbook-images.example/" + string);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public DDB0001 toDDB0001() {
        return new DDB0001(entryID, entryName, "Entry");
    }
}
