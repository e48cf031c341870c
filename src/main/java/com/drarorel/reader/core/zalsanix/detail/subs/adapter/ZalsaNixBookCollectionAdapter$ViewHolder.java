/*
 * Declares an empty package-private holder class with no members.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.adapter;

class ZalsaNixBookCollectionAdapter$ViewHolder {}
