package com.drarorel.reader.bean.OSV;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The notice line above the super VIP plans (the subTitle of the first plan group).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_osv_0100)
public class OSV0100 extends OSV0000 {
    private String notice;
}
