/*
 * Holds one record of 31 String fields as a Lombok data bean whose equality also compares the
 * inherited CAD0000 part; ItemLayout links it to item_cad_0100, and it is serializable.
 */
package com.drarorel.reader.bean.CAD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cad_0100)
public class CAD0100 extends CAD0000 implements java.io.Serializable {

    private String AddTime;
    private String Avatar;// 头像
    private String ConcernCount;
    private String Content;
    private String CorpusCount;
    private String CorpusDownloadCount;
    private String CorpusReadCount;
    private String Email;
    private String EmpiricalValue;
    private String FansCount;
    private String LastLoginTime;
    private String LegalizeStatus;
    private String NickName;
    private String Profession;
    private String RealName;
    private String SimpleContent;
    private String Tag;
    private String UpdateTime;
    private String UserId;
    private String UserLevel;
    private String UserName;
    private String UserPoints;
    private String UserType;
    private String ViewsCount;
    private String WealthValue;
    private String WorkUnit;
    private String ZoneBackground;
    private String ZoneTitle;
    private String StudyField;
    private String JobTitle;
    private String Speciality;

    /**
     * Lombok keeps this method instead of generating one, and the generated equals calls it on the
     * other object, so a CAD0100 can only equal CAD0100 instances or subclasses.
     */
    public boolean canEqual(Object o) {
        return o instanceof CAD0100;
    }
}
