/*
 * Binds an RJD1000 row with a name and a cover that Glide loads using options built from
 * default_cover. The options are made once in the constructor and reused on every bind.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD1000;

import adapter.FooterAdapter;
import app.journal.adapter.RjdAdapter;
import app.reader.holder.ItemClickListener;
import common.ImageUtils;
import holder.BaseViewHolder;
import model.ListItem;
import image.ImageOptions;

public class NameCoverHolder extends BaseViewHolder {

    public final ImageOptions coverOptions;

    public NameCoverHolder(View view, final RjdAdapter adapter) {
        super(view);
        this.coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // This kind 1 belongs to app.reader.holder.ItemClickListener; kind numbers mean something only within
        // their own listener class.
        view.setOnClickListener(new ItemClickListener(this, adapter, 1));
    }

    @Override public void bind(ListItem data, int index, FooterAdapter adapter) {
        final RJD1000 item = (RJD1000) data;
        final RjdAdapter rja = (RjdAdapter) adapter;
        final AppCompatTextView name = (AppCompatTextView) findView(R.id.rjd_1000_name);
        final AppCompatImageView cover = (AppCompatImageView) findView(R.id.rjd_1000_cover);

        name.setText(item.getName());

        // into() replaces any load still pending on this view from an earlier bind, so a recycled
        // row shows this item's cover.
        Glide.with(cover).load(item.getCover())
                .apply(coverOptions).into(cover);
    }
}
