/*
 * Standalone holder for a single PATH string, with Lombok accessors, toString and both
 * constructors.
 */
package com.drarorel.reader.bean.DEU;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
public class DEU0601 {
    private String PATH;
}
