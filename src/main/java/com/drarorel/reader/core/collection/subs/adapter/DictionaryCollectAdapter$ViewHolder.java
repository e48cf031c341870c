/*
 * Declares an empty package-private holder type for the dictionary collection adapter.
 */
package com.drarorel.reader.core.collection.subs.adapter;

class DictionaryCollectAdapter$ViewHolder {
}
