/*
 * Shows one DSH0600 as its own row: bind writes the target name into dsh_0600_name. The
 * constructor attaches a ClickDispatcher for the whole row that holds the DshAdapter.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0600;

import adapter.FooterAdapter;
import app.adapter.DshAdapter;
import app.audio.callbacks.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;

public class DshTargetHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public DshTargetHolder(View itemView, DshAdapter adapter) {
        super(itemView);
        // The dispatcher gets the holder and the adapter with the constant 20. No DSH0600 is
        // captured here, unlike the chip listeners in DshDatasHolder and DshTagsHolder, which each
        // take one.
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 20));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSH0600 entry = (DSH0600) item;
        DshAdapter adapter = (DshAdapter) wrapper;

        TextView target = (TextView) findView(R.id.dsh_0600_name);
        target.setText(entry.getTargetName());
    }
}
