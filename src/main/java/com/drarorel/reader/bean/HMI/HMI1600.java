/*
 * List item for layout item_hmi_1600 holding a title and a collection id as strings, with Lombok
 * accessors and both constructors.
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
@ItemLayout(R.layout.item_hmi_1600)
public class HMI1600 extends HMI0000 {
    private String Title;
    private String CollectionID;
}
