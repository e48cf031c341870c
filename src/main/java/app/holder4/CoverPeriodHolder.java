/*
 * Shows an RJD0700 issue as a label built from the item's year and period, with a cover that Glide
 * loads. The image options are built once per holder and reused on every bind, so recycled rows
 * don't rebuild them.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD0700;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import audio.dialog.ItemClickListener;
import common.ImageUtils;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageOptions;
import app.util.AppUtils;

/**
 * Issue row with a cover and a "年/期" label; clicks go to ItemClickListener with kind 24.
 */
public class CoverPeriodHolder extends BaseViewHolder {

    /**
     * Built once from default_cover in the constructor, and applied to every cover load this
     * holder makes.
     */
    public final ImageOptions coverOptions;

    public CoverPeriodHolder(final View view, final RjdAdapter adapter) {
        super(view);
        this.coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        view.setOnClickListener(new ItemClickListener(this, adapter, 24));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD0700 item = (RJD0700) data;
        final RjdAdapter rja = (RjdAdapter) adapter;
        final AppCompatImageView cover = (AppCompatImageView) findView(R.id.rjd_0700_cover);
        final AppCompatTextView period = (AppCompatTextView) findView(R.id.rjd_0700_period);

        // The year fills the first %s and the period the second, so the label reads year, then 年,
        // then period, then 期.
        period.setText(AppUtils.formatLocale("%s年%s期", item.getYear(), item.getPeriod()));

        // into() replaces any load still pending on this view from an earlier bind, so a recycled
        // row gets the new cover rather than the old one.
        Glide.with(cover).load(item.getCover())
                .apply(coverOptions).into(cover);
    }
}
