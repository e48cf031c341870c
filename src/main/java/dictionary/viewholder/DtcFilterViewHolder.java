/*
 * Builds the sort-and-filter header row of the DTC list. The constructor fills the category chip
 * strip from the adapter's first item and attaches the two sort listeners. bind only recolours the
 * two sort labels to match the item's current sort. The listeners share this holder's context and
 * its adapter position.
 */
package dictionary.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0001;
import com.drarorel.reader.bean.DTC.DTC0102;
import com.yc.library.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import adapter.FooterAdapter;
import adapter2.CategoryChipAdapter;
import adapter2.DtcListAdapter;
import app.callback2.MultiCallback;
import holder.BaseViewHolder;
import model.ListItem;
import app.util2.HtmlHighlighter;

public class DtcFilterViewHolder extends BaseViewHolder {
  public static final int DEFAULT_VIEW_TYPE = 0;

  /**
   * Kept so both sort click listeners can resolve colours without their own reference to a view.
   */
  public Context context;

  public DtcFilterViewHolder(View v, final DtcListAdapter adapter) {
    super(v);
    context = v.getContext();
    final TextView newestView = (TextView) findView(R.id.dtc_0102_newest);
    final TextView relevantView = (TextView) findView(R.id.dtc_0102_relevant);
    final TagFlowLayout classifyView = (TagFlowLayout) findView(R.id.dtc_0102_classify);
    // The chips are built only when the holder is created, from the adapter's first item, so later
    // data changes do not rebuild them; an empty adapter leaves the strip without an adapter.
    if (adapter.items != null && adapter.items.size() > 0) {
      DTC0102 child = (DTC0102) adapter.items.get(0);
      List<DTC0001> sublist = child.getDatas();
      List<Object> selected = new ArrayList<>();
      // With nothing selected, the first category is preselected, so an empty category list with
      // no selection would fail at this get.
      selected.add(child.getSelected() != null ? child.getSelected() : sublist.get(0));
      CategoryChipAdapter chip = new CategoryChipAdapter(context, sublist, selected, 0);
      // Chip selections go back to the list adapter under code 14.
      chip.listener = new MultiCallback(adapter, 14);
      classifyView.setAdapter(chip);
    }
    // Each listener receives both labels, so a tap recolours its own label and the opposite one
    // together.
    relevantView.setOnClickListener(new RelevantClickListener(this, newestView, relevantView, adapter));
    newestView.setOnClickListener(new NewestClickListener(this, newestView, relevantView, adapter));
  }

  @Override
  public void bind(ListItem item, int position, FooterAdapter adapter) {
    final DTC0102 dtc = (DTC0102) item;
    final DtcListAdapter dtcAdapter = (DtcListAdapter) adapter;
    final TextView newestView = (TextView) findView(R.id.dtc_0102_newest);
    final TextView relevantView = (TextView) findView(R.id.dtc_0102_relevant);
    // A sort of "最新" highlights the newest label and "相关" highlights the relevant label; any other
    // value, including null, leaves both black.
    newestView.setTextColor(HtmlHighlighter.getColor(context, "最新".equals(dtc.getSort()) ? com.drarorel.base.R.color.C00B51D : R.color.c000000));
    relevantView.setTextColor(HtmlHighlighter.getColor(context, !"相关".equals(dtc.getSort()) ? R.color.c000000 : com.drarorel.base.R.color.C00B51D));
  }
}
