/*
 * Describes one playable voice entry of a book, shown in a list through the item_play_item layout,
 * and converts into an ADU0200 download record.
 */
package com.drarorel.reader.bean.API;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0200;

import annotation.ItemLayout;

import model.ListItem;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@ToString
@ItemLayout(R.layout.item_play_item)
@Getter
@Setter
@NoArgsConstructor
public class API0100 extends ListItem {

    private int sid;

    private String bookcode;

    private String bookname;

    private String voicecode;

    private String voicesort;

    private String voicename;

    private String playurl;

    /**
     * This field and voicesize are primitive ints, so the no-argument constructor leaves them at
     * zero.
     */
    private int isfree;

    private int voicesize;

    /**
     * Each call builds a new ADU0200 from the book and voice fields, play URL and free flag; sid,
     * voicesort and voicesize are not copied.
     */
    public ADU0200 toADU0200() {
        ADU0200 download = new ADU0200();
        download.setBookCode(bookcode);
        download.setBookName(bookname);
        download.setVoiceCode(voicecode);
        download.setVoiceName(voicename);
        download.setPlayUrl(playurl);
        download.setIsFree(isfree);
        return download;
    }

}
