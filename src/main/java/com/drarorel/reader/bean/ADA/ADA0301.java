/*
 * List item bean bound to the item_ada_0301 layout; it adds a type string to the fields inherited
 * from ADA0001.
 */
package com.drarorel.reader.bean.ADA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_ada_0301)
public class ADA0301 extends ADA0001 {
    private String type;
}
