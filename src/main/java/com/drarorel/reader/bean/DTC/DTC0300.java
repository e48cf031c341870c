package com.drarorel.reader.bean.DTC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Separator row closing one top-level type and its sub-types in the type grid. It carries no data.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ItemLayout(R.layout.item_dtc_0300)
@NoArgsConstructor
public class DTC0300 extends DTC0000 {
}
