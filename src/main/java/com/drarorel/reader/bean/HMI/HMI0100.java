/*
 * List item for layout item_hmi_0100 that carries a bind flag and a list of HMI0101 entries.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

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
@ItemLayout(R.layout.item_hmi_0100)
public class HMI0100 extends HMI0000 {
    /**
     * Lombok drops the is prefix for a boolean field, so the accessors are isBind() and
     * setBind(boolean).
     */
    @Getter
    @Setter
    private boolean isBind;
    @Getter
    @Setter
    private List<HMI0101> Data;
}
