package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A section heading of the home list: its sort (1 to 7) picks the icon and what "more" opens.
 */
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_0400)
public class HMI0400 extends HMI0000 {
    @Getter
    @Setter
    private int sort;
}
