package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A "more" row under a section of the home list: its sort picks the label and the screen it opens.
 */
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_1200)
public class HMI1200 extends HMI0000 {
    @Getter
    @Setter
    private int sort;
}
