/*
 * Shared base for the item classes of this package; it adds nothing to ListItem.
 */
package mix.art;

import model.ListItem;

public class MixArtBaseViewHolder extends ListItem {

}
