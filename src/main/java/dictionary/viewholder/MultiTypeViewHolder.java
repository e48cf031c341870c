/*
 * One holder class serves four view types, chosen by the type given at construction. bind only
 * casts the item and adapter to the types matching that view type and writes nothing to the view.
 */
package dictionary.viewholder;

import android.view.View;

import com.drarorel.reader.bean.DSR.DSR9999;
import com.drarorel.reader.bean.DTC.DTC0300;
import com.drarorel.reader.bean.HMI.HMI9900;
import com.drarorel.reader.bean.RSR.RSR0400;

import adapter2.DtcGridAdapter;
import adapter.FooterAdapter;
import app.adapter.DsrAdapter;
import app.hmi.HmiAdapter;
import app.journal.adapter.RsrAdapter;
import model.ListItem;
import holder.BaseViewHolder;

public class MultiTypeViewHolder extends BaseViewHolder {
  /**
   * Fixed at construction; it decides which item and adapter types bind expects.
   */
  public final int viewType;

  public MultiTypeViewHolder(View v, final FooterAdapter adapter, int type) {
    super(v);
    viewType = type;
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    // Type 0 expects a DTC0300 item in a DtcGridAdapter, 1 a DSR9999 with DsrAdapter, 2 an HMI9900
    // with HmiAdapter, and any other value an RSR0400 with RsrAdapter; a mismatched item throws
    // ClassCastException.
    switch (viewType) {
      case 0:
        final DTC0300 dtc = (DTC0300) item;
        final DtcGridAdapter dtcAdapter = (DtcGridAdapter) adapter;
        break;
      case 1:
        final DSR9999 dsr = (DSR9999) item;
        final DsrAdapter dsrAdapter = (DsrAdapter) adapter;
        break;
      case 2:
        final HMI9900 hmi = (HMI9900) item;
        final HmiAdapter hmiAdapter = (HmiAdapter) adapter;
        break;
      default:
        final RSR0400 rsr = (RSR0400) item;
        final RsrAdapter rsrAdapter = (RsrAdapter) adapter;
        break;
    }
  }
}
