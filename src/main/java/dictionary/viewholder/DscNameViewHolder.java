/*
 * Binds a text-only grid cell that shows the name of a DSC0100 item. Clicks are wired once in the
 * constructor with code 8, and bind only rewrites the label.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0100;

import adapter2.DscGridAdapter;
import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import model.ListItem;
import holder.BaseViewHolder;

public class DscNameViewHolder extends BaseViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;

  public DscNameViewHolder(View v, final DscGridAdapter adapter) {
    super(v);
    // Uses ItemClickListener, not the ItemClickListener2 used by the cover holder, though both
    // pass code 8.
    v.setOnClickListener(new ItemClickListener(this, adapter, v, 8));
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DSC0100 dsc = (DSC0100) item;
    final DscGridAdapter dscAdapter = (DscGridAdapter) adapter;
    TextView nameText = (TextView) findView(R.id.dsc_0100_name);
    nameText.setText(dsc.getName());
  }
}
