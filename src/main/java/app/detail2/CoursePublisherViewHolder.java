/*
 * Binds a course-detail row showing a publisher's name and memo. Clicking the row goes through
 * ItemClickHandler kind 0, which opens that publisher's page by its id.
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
import com.drarorel.reader.bean.CDI.CDI0200;

public class CoursePublisherViewHolder extends BaseViewHolder {
    public CoursePublisherViewHolder(View view, CourseDetailIntroAdapter cdAdapter) {
        super(view);
        // Kind 0 makes the handler read the CDI0200 at this holder's adapter position when the row
        // is clicked.
        view.setOnClickListener(new ItemClickHandler(this, cdAdapter, view, 0));
    }

    @Override
    public void bind(ListItem entity, int position, FooterAdapter adapter) {
        CDI0200 item = (CDI0200) entity;
        CourseDetailIntroAdapter introAdapter=(CourseDetailIntroAdapter)adapter;
        TextView tvTitle = (TextView) findView(R.id.cdi_0200_publisher);
        TextView tvInfo = (TextView) findView(R.id.cdi_0200_info);
        tvTitle.setText(item.getPublisherName());
        tvInfo.setText(item.getPublisherMemo());
        // A blank memo hides the memo line so only the name remains.
        tvInfo.setVisibility(AppUtils.isBlank(item.getPublisherMemo()) ? View.GONE : View.VISIBLE);

    }
}
