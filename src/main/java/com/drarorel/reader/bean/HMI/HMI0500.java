/*
 * List item for layout item_hmi_0500 holding a title and a file name, from which toNDI0100 builds
 * an NDI0100.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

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
@ItemLayout(R.layout.item_hmi_0500)
public class HMI0500 extends HMI0000 {
    private String Title;
    private String FileName;


    public NDI0100 toNDI0100() {
        // The constructor gets the file name first and the title second, the reverse of the field
        // order above.
        return new NDI0100(FileName, Title);
    }
}
