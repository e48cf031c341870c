/*
 * Binds a course-detail row showing an organisation's name and description. The row's click
 * listener is set once when the holder is created.
 */
package app.detail2;

import android.view.View;
import android.widget.TextView;

import app.adapter3.CourseDetailIntroAdapter;
import app.util.AppUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDI.CDI0500;

public class OrgViewHolder extends BaseViewHolder {
    public OrgViewHolder(View view, CourseDetailIntroAdapter cdAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener3(this,cdAdapter , view, 2));
    }

    @Override
    public void bind(ListItem entity, int position, FooterAdapter adapter) {
        // The entity must be a CDI0500 and the adapter a CourseDetailIntroAdapter, or these casts
        // throw ClassCastException.
        CDI0500 item = (CDI0500) entity;
        CourseDetailIntroAdapter introAdapter=(CourseDetailIntroAdapter)adapter;
        TextView tvTitle = (TextView) findView(R.id.cdi_0500_producer);
        TextView tvInfo = (TextView) findView(R.id.cdi_0500_info);
        tvTitle.setText(item.getOrgName());
        tvInfo.setText(item.getOrgContent());
        // A blank description hides the info view so only the name is shown.
        tvInfo.setVisibility(AppUtils.isBlank(item.getOrgContent()) ? View.GONE : View.VISIBLE);
    }
}
