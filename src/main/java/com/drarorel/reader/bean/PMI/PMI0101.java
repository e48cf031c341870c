/*
 * Plain data entry, kept in PMI0100's list, that converts itself into an HMI0101 with the same
 * four values.
 */
package com.drarorel.reader.bean.PMI;

import com.drarorel.reader.bean.HMI.HMI0101;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PMI0101 {
    private int ID;
    private int Type;
    private String Title;
    private String TargetUrl;

    /**
     * Arguments go by position, so this order must match HMI0101's four-argument constructor.
     */
    public HMI0101 toHMI0101() {
        return new HMI0101(ID, Type, Title, TargetUrl);
    }
}
