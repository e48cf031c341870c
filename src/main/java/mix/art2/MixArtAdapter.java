/*
 * Footer adapter for the combined-search paper list. Its one known view type, the
 * item_mix_art_0100 layout id, is bound by MixSearchSummaryHolder, and any other type yields no
 * holder.
 */
package mix.art2;

import android.view.View;

import adapter.FooterAdapter;
import app.search.MixSearchSummaryHolder;
import com.drarorel.reader.R;
import holder.BaseViewHolder;
import mix.art.MixArtBaseViewHolder;

//综合检索论文列表适配器
public class MixArtAdapter extends FooterAdapter<MixArtBaseViewHolder> {
    public int viewType;

    public MixArtAdapter() {
        super();
        viewType = 1;
    }

    @Override
    public BaseViewHolder createItemViewHolder(final int type, final View view) {
        switch (type) {
            case R.layout.item_mix_art_0100:
                return new MixSearchSummaryHolder(view, this);
        }
        return null;
    }
}
