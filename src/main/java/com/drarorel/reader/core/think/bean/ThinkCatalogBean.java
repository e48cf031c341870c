/*
 * Data holder for a catalog entry's Code, Title and Grade strings, with Lombok-generated accessors
 * and constructors.
 */
package com.drarorel.reader.core.think.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ThinkCatalogBean {

    public String Code;

    public String Title;

    public String Grade;
}
