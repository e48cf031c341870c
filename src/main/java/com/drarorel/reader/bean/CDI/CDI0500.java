/*
 * List-item bean under CDI0000 with org code, name and content strings, bound to layout
 * item_cdi_0500, using Lombok accessors, constructors and superclass-aware equals/hashCode.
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
@ItemLayout(R.layout.item_cdi_0500)
@EqualsAndHashCode(callSuper = true)
public class CDI0500 extends CDI0000 {

    private String orgCode;
    private String orgName;
    private String orgContent;
}
