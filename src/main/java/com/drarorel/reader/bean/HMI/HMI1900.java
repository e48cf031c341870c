/*
 * List item for layout item_hmi_1900 holding an integer sort, a title, an image string and a
 * target URL.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_1900)
public class HMI1900 extends HMI0000 {
    private int Sort;
    private String Title;
    /**
     * A single string here, not a list as in HMI1100 and HMI1500.
     */
    private String Images;
    private String TargetUrl;

}
