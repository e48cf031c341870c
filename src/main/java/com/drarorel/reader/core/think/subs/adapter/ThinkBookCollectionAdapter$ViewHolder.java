/*
 * Declares an empty class with no fields, constructor body or methods.
 */
package com.drarorel.reader.core.think.subs.adapter;

public class ThinkBookCollectionAdapter$ViewHolder {
}
