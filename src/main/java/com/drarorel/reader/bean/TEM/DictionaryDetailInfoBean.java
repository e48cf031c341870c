/*
 * Holds the basic detail record of a reference book as a Lombok bean in which every field is a
 * String. Lombok generates getters, setters, equals, hashCode, toString and a no-argument
 * constructor. It also generates an all-fields constructor whose parameters follow the field
 * declaration order, so adding or moving a field changes every call to it. Two methods copy
 * selected fields into smaller objects, a DDB0001 and an HB0Data.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.union.pay.library.subs.HB0Data;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import app.util.AppUtils;

/**
 * 工具书详情基本信息
 */

@Data @NoArgsConstructor @AllArgsConstructor
public class DictionaryDetailInfoBean {

    // 图书ID
    private String BOOK_ID;
    // 书名(正书名)
    private String TITLE_PROPER;
    // 并列书名
    private String TITLE_PARALLEL;
    // 卷
    private String TITLE_VOL;
    // 图书封面图
    private String COVER;
    // 作者
    private String AUTHOR;
    private String RESP;
    // 出版社
    private String PUBLISHER;
    // 出版日期
    private String PUB_DATE;
    // 关键词
    private String K_WORD;
    // 页数
    private String PAGE;
    // 原价
    private String PRICE;
    // 优惠价
    private String PRICE_D;
    // ISBN
    private String ISBN;
    // UBN
    private String UBN;
    // 图书简介
    private String INTRO;
    // 词条名称
    private String HOT_ENTRY;
    // 词条ID
    private String HOT_ENTRY_ID;
    // 图书类型
    private String R_LX;
    // 图书类型代码
    private String R_LXDM;
    // 图书索引类别
    private String IDX_TYPE;
    private String LXDM;

    // 词条数
    private String NUM_ENTRY;

    // 精选词条数
    private String NUM_ENTRY_S;
    // 分类代码
    private String CLSCODE;
    // 分类名称
    private String CLSNAME;
    private String DISPRICE;
    private String ONPRICE;
    // 活动类型
    private String ActivityType;

    public DDB0001 toDDB0001() {
        // Only the ID and the proper title are copied from the bean, and the third argument is
        // always the literal "Cover", not the COVER field.
        return new DDB0001(BOOK_ID, TITLE_PROPER, "Cover");
    }

    public HB0Data toHB0Data() {
        // The second value is built by AppUtils.joinWithBullet from the proper title and the
        // volume, so the volume is carried into the joined title.
        return new HB0Data(BOOK_ID, AppUtils.joinWithBullet(TITLE_PROPER, TITLE_VOL));
    }
}
