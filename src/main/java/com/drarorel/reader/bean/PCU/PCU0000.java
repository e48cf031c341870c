/*
 * Empty class; instances compare by identity, inheriting Object's equals and hashCode.
 */
package com.drarorel.reader.bean.PCU;

public class PCU0000 {
}
