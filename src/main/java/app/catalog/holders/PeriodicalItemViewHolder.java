/*
 * Binds one COU0101 row whose icon depends on a numeric sub type. The constructor attaches tagged
 * click and long-click listeners. bind shows the title and the add time, then loads one of four
 * bundled icons chosen by sub type.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0101;

import common.ImageUtils;
import app.audio.callbacks.ClickDispatcher;
import app.bookshelf2.ItemLongClickListener;
import app.collection2.CouAdapter;
import app.util2.DensityUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class PeriodicalItemViewHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;
    /**
     * There is one placeholder option per sub type, each using the same drawable that bind loads
     * for that type, so the placeholder and the final image match.
     */
    public final ImageOptions journalIcon = ImageUtils.placeholderOptions(R.drawable.journal_common_icon);
    public final ImageOptions newspaperIcon = ImageUtils.placeholderOptions(R.drawable.newspaper_collect_icon);
    public final ImageOptions conferenceIcon = ImageUtils.placeholderOptions(R.drawable.conference_common_icon);
    public final ImageOptions academicIcon = ImageUtils.placeholderOptions(R.drawable.academic_collect_icon);

    public PeriodicalItemViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 10));
        itemView.setOnLongClickListener(new ItemLongClickListener(this, adapter, 1));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // The item must be a COU0101; any other type throws ClassCastException.
        final COU0001 model = (COU0101) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final ImageView icon = (ImageView) findView(R.id.cou_0101_icon);
        final TextView title = (TextView) findView(R.id.cou_0101_name);
        final TextView time = (TextView) findView(R.id.cou_0101_time);

        title.setText(model.getTitle());
        try {
            // When addTime is not a whole-number string, the raw value is shown instead of a
            // formatted date.
            time.setText(DensityUtils.formatTime(Long.parseLong(model.getAddTime()), "yyyy-MM-dd"));
        } catch (Exception e) {
            time.setText(model.getAddTime());
        }

        // Sub types 1 to 4 pick the journal, newspaper, conference and academic icons. Any other
        // value loads nothing, leaving the icon as the view last had it.
        switch (model.getSubType()) {
            case 1:
                Glide.with(icon).load(R.drawable.journal_common_icon).apply(journalIcon).into(icon);
                break;
            case 2:
                Glide.with(icon).load(R.drawable.newspaper_collect_icon).apply(newspaperIcon).into(icon);
                break;
            case 3:
                Glide.with(icon).load(R.drawable.conference_common_icon).apply(conferenceIcon).into(icon);
                break;
            case 4:
                Glide.with(icon).load(R.drawable.academic_collect_icon).apply(academicIcon).into(icon);
                break;
        }
    }
}
