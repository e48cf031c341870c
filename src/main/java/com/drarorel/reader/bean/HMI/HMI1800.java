/*
 * List item for layout item_hmi_1800 holding a book id, a title and a volume title, all strings,
 * with Lombok accessors and both constructors.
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
@ItemLayout(R.layout.item_hmi_1800)
public class HMI1800 extends HMI0000 {
    private String BookID;
    private String Title;
    private String TitleVol;
}
