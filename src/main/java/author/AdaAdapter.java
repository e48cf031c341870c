/*
 * Adapter for a list of ADA0001 items whose item rows are built by createItemViewHolder, which
 * picks one of three holder classes by view type and hands each holder this adapter. The name and
 * code fields are public and are not set here.
 */
package author;

import android.view.View;

import app.holder3.ArticleHolder;
import app.holder3.NoticeHolder;
import app.holder3.ScholarHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0001;

import java.util.List;

public class AdaAdapter extends FooterAdapter<ADA0001> {
    public String name;
    public String code;

    public AdaAdapter(List<ADA0001> items) {
        super(items);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int type, View itemView) {
        // Each view type is a layout resource ID, so each case maps one row layout to its holder;
        // any other type returns null.
        switch (type) {
            case R.layout.item_ada_0101:
                return new ArticleHolder(itemView, this);
            case R.layout.item_ada_0201:
                return new ScholarHolder(itemView, this);
            case R.layout.item_ada_0301:
                return new NoticeHolder(itemView, this);
            default:
                return null;
        }
    }
}
