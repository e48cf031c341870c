/*
 * Item bound to the item_bcc_0100 layout holding a username; Lombok generates accessors and
 * constructors, and its equality also consults ListItem's equals and hashCode.
 */
package com.drarorel.reader.bean.BCC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_bcc_0100)
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class BCC0100 extends BCC0000 {
    // 个人信息
    private String username;
}
