/*
 * List item for layout item_hmi_1100 holding a code, a name and lists of image and summary
 * strings, from which toPCU0100 builds a PCU0100.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCU.PCU0100;

import annotation.ItemLayout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_1100)
public class HMI1100 extends HMI0000 {
    @Getter
    @Setter
    private String Code;
    @Getter
    @Setter
    private String Name;
    @Getter
    @Setter
    private List<String> Images;
    @Getter
    @Setter
    private List<String> Summary;

    public PCU0100 toPCU0100() {
        // Code goes first and name second; the image and summary lists are not passed on.
        return new PCU0100(Code, Name);
    }
}
