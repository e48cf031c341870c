/*
 * Holds a named list of NDS0101 entries, with Lombok generating accessors, equality, toString and
 * both constructors.
 */
package com.drarorel.reader.bean.NDS;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data @ToString
@NoArgsConstructor
@AllArgsConstructor
public class NDS0100 {
    private String name;
    private ArrayList<NDS0101> list;
}
