/*
 * Lombok data bean extending DTC0002 with two string fields, tagged with the item_dtc_0202 layout
 * resource.
 */
package com.drarorel.reader.bean.DTC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dtc_0202)
public class DTC0202 extends DTC0002 {

    /**
     * The capitalised name stays as written in Lombok accessors, giving getImageID and setImageID.
     */
    private String ImageID;
    private String TargetUrl;
}
