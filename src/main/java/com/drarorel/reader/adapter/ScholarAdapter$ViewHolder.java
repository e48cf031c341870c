/*
 * Declares an empty, package-private holder type with no fields or methods.
 */
package com.drarorel.reader.adapter;

class ScholarAdapter$ViewHolder {
}
