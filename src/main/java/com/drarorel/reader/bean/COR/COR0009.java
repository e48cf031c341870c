/*
 * Holds one list entry for the item_corpus_hot_author layout, with every value kept as a String.
 * Lombok generates the getters, setters, toString and both constructors, but not equals or
 * hashCode, so equality comes from ListItem.
 */
package com.drarorel.reader.bean.COR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@ToString
@Getter
@Setter
@ItemLayout(R.layout.item_corpus_hot_author)
public class COR0009 extends ListItem {

    /**
     * Lombok's all-args constructor takes these fourteen Strings in declaration order, so
     * reordering the fields reorders its parameters.
     */
    private String UserID;

    private String UserName;

    private String RealName;

    private String NickName;

    private String CorpusCount;

    private String Content;

    private String Tag;

    private String Avatar;

    private String WorkUnit;

    private String Profession;

    private String JobTitle;

    private String Key;

    private String ErrorCode;

    private String ErrorMessage;

}
