/*
 * Declares an empty package-private holder type, used only as the target type of the corpus search
 * row binding.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

class PurchaseCorpusSearchAdapter$ViewHolder
{
}
