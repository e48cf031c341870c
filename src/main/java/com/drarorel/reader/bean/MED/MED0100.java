/*
 * Holds one audio playback entry together with the article it belongs to, and turns it into an
 * ADU0200 by copying each field across.
 */
package com.drarorel.reader.bean.MED;

import com.drarorel.reader.bean.ADU.ADU0200;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 音频播放Item
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@SuppressWarnings("unused")
public class MED0100 {

    /**
     * 所属文章
     */
    private String parentCode, parentName;
    /**
     * 音频相关
     */
    private String code, name;
    /**
     * 类型
     */
    private int category;
    /**
     * 播放进度
     */
    private int progress;

    /**
     * 转换成ADU0200
     */
    public ADU0200 toADU0200() {
        // Parent code and name become the book fields, code and name become the voice fields, and
        // progress and category carry over unchanged.
        ADU0200 item = new ADU0200();
        item.setBookCode(parentCode);
        item.setBookName(parentName);
        item.setVoiceCode(code);
        item.setVoiceName(name);
        item.setProgress(progress);
        item.setCategory(category);
        return item;
    }
}
