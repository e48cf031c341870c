/*
 * List-item bean under CDI0000 holding three publisher strings, shown with layout item_cdi_0200;
 * Lombok generates accessors, constructors and equals/hashCode including superclass state.
 */
package com.drarorel.reader.bean.CDI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cdi_0200)
@EqualsAndHashCode(callSuper = true)
public class CDI0200 extends CDI0000 {
    private String publisherId;
    private String publisherName;
    private String publisherMemo;
}
