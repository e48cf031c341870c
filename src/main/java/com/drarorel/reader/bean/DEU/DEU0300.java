/*
 * Item for the item_deu_0300 layout carrying a list of DEU0301 word entries; Lombok generates only
 * accessors and both constructors.
 */
package com.drarorel.reader.bean.DEU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * DEU0300: list of DEU0301 entries
 **/
@ItemLayout(R.layout.item_deu_0300)
@Getter @Setter @NoArgsConstructor @AllArgsConstructor
public class DEU0300 extends DEU0000 {
    private List<DEU0301> words;
}
