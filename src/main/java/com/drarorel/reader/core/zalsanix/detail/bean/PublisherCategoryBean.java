/*
 * Holds a publisher category's id, title, book count and parent id, with Lombok-generated
 * accessors and constructors.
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
public class PublisherCategoryBean {
    private int categoryid;
    private String title;
    private int bookcount;
    private int parentid;

    /**
     * Sets only id and title, so bookcount and parentid stay 0.
     */
    public PublisherCategoryBean(int categoryid, String title) {
        this.categoryid = categoryid;
        this.title = title;
    }
}
