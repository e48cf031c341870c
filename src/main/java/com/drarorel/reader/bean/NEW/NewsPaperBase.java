/*
 * Holds a newspaper's code, name, type, unit and province, with Lombok-generated accessors and
 * constructors.
 */
package com.drarorel.reader.bean.NEW;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Newspaper Info Bean
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class NewsPaperBase {
    private String code;
    private String name;
    private String type;
    private String unit;
    private String province;

}
