/*
 * Empty class with no fields or methods of its own.
 */
package com.drarorel.reader.bean.NDI;

@SuppressWarnings("unused")
public class NDI0000 {
}
