package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A special column of the home list: its sort (2 to 7) picks the pictures and the list it opens.
 */
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_0900)
public class HMI0900 extends HMI0000 {
    @Getter
    @Setter
    private int sort;
}
