/*
 * List item on the DTC0002 base, tied to layout item_dtc_0102; it carries a list of DTC0001
 * options, one selected DTC0001 and a sort string, with Lombok accessors.
 */
package com.drarorel.reader.bean.DTC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

//筛选条目
@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dtc_0102)
public class DTC0102 extends DTC0002 {
    private List<DTC0001> datas;
    private DTC0001 selected;
    private String sort;
}
