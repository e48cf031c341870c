/*
 * Holds a publisher's profile, contact, location, images, engagement counts and cooperation flag;
 * Lombok generates accessors, equality and constructors.
 */
package com.drarorel.reader.core.zalsanix.detail.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PublisherInfoBean {
    /**
     * The all-args constructor takes all 24 fields in declaration order, so reordering fields
     * changes its signature.
     */
    private String publishingid;
    private String name;
    private String publishingname;
    private String tel;
    private String email;
    private String province;
    private String city;
    private String address;
    private String content;
    private String memotitle;
    private String memo;
    private String backgroundpic;
    private String avatar;
    private String professionid;
    private String professionname;
    private String website;
    /**
     * These three counts are Strings defaulting to null, unlike the int counts below, which
     * default to 0.
     */
    private String agreecount;
    private String sharecount;
    private String collectcount;
    private int viewcount;
    private int bookcount;
    private int visitcount;
    private int salebookcount;
    private String iscooperation;
}
