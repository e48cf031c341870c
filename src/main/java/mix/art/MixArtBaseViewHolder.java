package mix.art;

import app.adapter.item.ListItem;

public class MixArtBaseViewHolder extends ListItem {

}
