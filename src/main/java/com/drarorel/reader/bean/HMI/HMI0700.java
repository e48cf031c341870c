/*
 * List item for layout item_hmi_0700 carrying only an integer sort value, with Lombok accessors on
 * that field.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_0700)
public class HMI0700 extends HMI0000 {
    @Getter
    @Setter
    private int sort;
}
