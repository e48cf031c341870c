/*
 * List item that pairs a subject with its list of NOD0201 book rows, tied to layout item_nod_0200
 * through @ItemLayout.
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
@ItemLayout(R.layout.item_nod_0200)
public class NOD0200 extends NOD0000 {
    // 学科
    private String subject;
    // 列表单元数据
    private List<NOD0201> data;
}
