/*
 * Item type annotated with layout item_mix_art_0100; it adds no fields or behavior to its base.
 */
package mix.art;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_mix_art_0100)
public class MixArtViewHolder0100 extends MixArtBaseViewHolder {

}
