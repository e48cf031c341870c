/*
 * List item wrapping NOD0301 rows (sku, title, author, publisher, source), tied to layout
 * item_nod_0300 through @ItemLayout.
 */
package com.drarorel.reader.bean.NOD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_nod_0300)
public class NOD0300 extends NOD0000 {
    // 列表单元数据
    private List<NOD0301> data;
}
