package com.drarorel.reader.bean.OPV;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The notice line above the plus VIP plans (the subTitle of the first plan group).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_opv_0100)
public class OPV0100 extends OPV0000 {
    private String notice;
}
