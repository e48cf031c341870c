/*
 * List item for layout item_hmi_1000 holding a code, a name and a latest-period string, from which
 * toJCU0100 builds a JCU0100 using the code alone.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_1000)
public class HMI1000 extends HMI0000 {
    @Getter
    @Setter
    private String MagaCode;
    @Getter
    @Setter
    private String MagaName;
    @Getter
    @Setter
    private String LatestPeriod;

    public JCU0100 toJCU0100(){
        // Only MagaCode is passed on; MagaName and LatestPeriod are not.
        return new JCU0100(MagaCode);
    }
}
