/*
 * Renders a DSH0200 item as a wrapping row of tag chips. bind clears the FlexboxLayout and then
 * adds one styled TextView for each DSH0600 in getDatas(), labelled with that entry's target name.
 * Each chip gets its own click dispatcher bound to its DSH0600. The context is captured once in
 * the constructor and drives every dp-to-pixel conversion, so chip spacing scales with screen
 * density.
 */
package app.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0200;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import adapter.FooterAdapter;
import app.adapter.DshAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.util2.DensityUtils;
import dictionary.callback.DetailDataCallback;
import holder.BaseViewHolder;
import model.ListItem;

public class DshDatasHolder extends BaseViewHolder {
    /**
     * The DshAdapter's presenter, captured once when the holder is built.
     */
    public DetailDataCallback tagStyle;
    /**
     * The row view's context, needed to create each chip and to convert dp values to pixels.
     */
    public Context context;

    public DshDatasHolder(View itemView, DshAdapter adapter) {
        super(itemView);
        context = itemView.getContext();
        tagStyle = adapter.presenter;
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSH0200 entry = (DSH0200) item;
        DshAdapter adapter = (DshAdapter) wrapper;
        FlexboxLayout flexboxLayout = (FlexboxLayout) findView(R.id.dsh_0200_flex);
        List<DSH0600> datas = entry.getDatas();

        // Tags from an earlier bind are removed first, and a null or empty list adds nothing.
        flexboxLayout.removeAllViews();
        // The context is checked as well, because every chip and every dp conversion needs it;
        // when it is null, the layout stays empty.
        if (datas != null && datas.size() > 0 && context != null && datas.size() > 0) {
            for (DSH0600 dsh0100 : datas) {
                // Each chip gets its own LayoutParams instance, so changing one chip's margins
                // cannot affect another chip.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Margins are given as left, top, right, bottom: 0dp, 5dp, 5dp, 5dp. Neighbouring
                // chips are therefore 5dp apart across, and rows of chips are 10dp apart.
                params.setMargins(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 5));

                TextView textView = new TextView(context);
                // The chip width is capped at 15 ems, and END ellipsizing is requested for names
                // that run past it.
                textView.setMaxEms(15);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 15), DensityUtils.dp2px(context, 5));
                // The dispatcher captures this holder and this particular DSH0600 with the
                // constant 19, so a tap is tied to that tag rather than to the row.
                textView.setOnClickListener(new ClickDispatcher(this, dsh0100, 19));
                textView.setBackgroundResource(R.drawable.publisher_sort_tag_unselect_bg);
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(params);

                textView.setText(dsh0100.getTargetName());
                flexboxLayout.addView(textView);
            }
        }
    }
}
