/*
 * Creates holders for a footer-capable list of DSR0000 rows, choosing each holder by the row's
 * layout resource id. The keyword passed to the constructor is kept in a public field. Every
 * holder is given the adapter itself.
 */
package app.adapter;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.viewholder.DsrBookHolder;
import app.viewholder.DsrEmptyHolder;
import app.viewholder.DsrImageHolder;
import app.viewholder.DsrImagesHolder;
import app.viewholder.DsrNameHolder;
import dictionary.viewholder.MultiTypeViewHolder;

public class DsrAdapter extends FooterAdapter<DSR0000> {
    /**
     * Set only by the constructor here, though it is public and can be replaced later.
     */
    public String keyword;

    public DsrAdapter(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_dsr_0100:
                return new DsrNameHolder(view, this);
            case R.layout.item_dsr_0200:
                return new DsrImagesHolder(view, this);
            case R.layout.item_dsr_1100:
                return new DsrImageHolder(view, this);
            case R.layout.item_dsr_2100:
                return new DsrBookHolder(view, this);
            case R.layout.item_dsr_8888:
                return new DsrEmptyHolder(view, this);
            case R.layout.item_dsr_9999:
                // The 9999 layout reuses the generic MultiTypeViewHolder with type argument 1
                // instead of a DSR-specific holder.
                return new MultiTypeViewHolder(view, this, 1);

        }
        // Layouts not listed above get null.
        return null;
    }
}
