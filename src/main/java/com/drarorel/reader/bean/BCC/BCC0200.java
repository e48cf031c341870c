/*
 * Item bound to the item_bcc_0200 layout holding two strings, type and notice.
 */
package com.drarorel.reader.bean.BCC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_bcc_0200)
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class BCC0200 extends BCC0000 {
    // 通知
    private String type;
    /**
     * The all-arguments constructor takes type first, then notice, following declaration order.
     */
    private String notice;
}
