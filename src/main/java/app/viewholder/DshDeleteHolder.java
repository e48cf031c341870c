/*
 * Holds a DSH0500 row whose only interactive part is the dsh_0500_delete view. The constructor
 * puts a click listener on it, and bind sets no views.
 */
package app.viewholder;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0500;

import adapter.FooterAdapter;
import app.adapter.DshAdapter;
import audio.dialog.ItemClickListener;
import holder.BaseViewHolder;
import model.ListItem;

public class DshDeleteHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DshDeleteHolder(View itemView, DshAdapter adapter) {
        super(itemView);
        // The view is looked up once at construction. Its listener keeps the holder and the
        // adapter together with the constant 11.
        itemView.findViewById(R.id.dsh_0500_delete).setOnClickListener(new ItemClickListener(this, adapter, 11));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSH0500 entry = (DSH0500) item;
        DshAdapter adapter = (DshAdapter) wrapper;
    }
}
