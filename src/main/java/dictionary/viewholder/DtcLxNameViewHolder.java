/*
 * Binds a grid header cell that shows the category name of a DTC0100 item. No click listener is
 * attached, so the cell does not respond to taps.
 */
package dictionary.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0100;

import adapter2.DtcGridAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class DtcLxNameViewHolder extends BaseViewHolder {
  public DtcLxNameViewHolder(View v, final DtcGridAdapter adapter) {
    super(v);
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DTC0100 dtc = (DTC0100) item;
    final DtcGridAdapter dtcAdapter = (DtcGridAdapter) adapter;
    TextView textView = (TextView) findView(R.id.dtc_0100_name);
    textView.setText(dtc.getLxname());
  }
}
