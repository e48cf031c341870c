/*
 * Shows a producer's name and description in one intro-list row and hides the description when it
 * is blank. The constructor attaches the row's click handler, and bind copies the ADI0500 fields
 * into the two text views.
 */
package app.detail2;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0500;

import adapter.FooterAdapter;
import app.util.AppUtils;
import holder.BaseViewHolder;
import app.adapter3.AudioDetailIntroAdapter;
import model.ListItem;

public class Adi0500ViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;

    public Adi0500ViewHolder(View itemView, AudioDetailIntroAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter results$ItemAdapter) {
        ADI0500 data = (ADI0500) item;
        AudioDetailIntroAdapter adapter = (AudioDetailIntroAdapter) results$ItemAdapter;
        TextView adi0500Producer = (TextView) findView(R.id.adi_0500_producer);
        TextView adi0500Info = (TextView) findView(R.id.adi_0500_info);

        adi0500Producer.setText(data.getOrgName());
        adi0500Info.setText(data.getOrgContent());
        // The text is set first, then the view is collapsed with GONE when the content is blank,
        // so no empty gap stays in the row.
        if (AppUtils.isBlank(data.getOrgContent())) {
            adi0500Info.setVisibility(View.GONE);
        } else {
            adi0500Info.setVisibility(View.VISIBLE);
        }
    }
}
