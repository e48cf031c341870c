/*
 * Carries only a month, season and year code for layout item_osv_0300. Lombok generates its
 * constructors, getters, setters and toString.
 */
package com.drarorel.reader.bean.OSV;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the fields in declaration order, so reordering them changes its
 * parameter list.
 */
@ItemLayout(R.layout.item_osv_0300)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class OSV0300 extends OSV0000 {

    @Getter
    @Setter
    private String monthCode;
    @Getter
    @Setter
    private String seasonCode;
    @Getter
    @Setter
    private String yearCode;
}
