/*
 * Shows an RSR0200 search result's name and cover, with the RsrAdapter's title highlighted in the
 * name. It fills the row the same way ResultBookHolder does, but uses its own view ids and sends
 * row taps to app.reader.holder's ItemClickListener with the code 3.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0200;

import common.ImageUtils;
import app.journal.adapter.RsrAdapter;
import app.reader.holder.ItemClickListener;
import app.util2.HtmlHighlighter;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;
import image.ImageOptions;

/**
 * 搜索结果类型
 */
public class ResultCoverHolder extends BaseViewHolder {

    /**
     * Created once per holder and applied to every cover load, so the default_cover placeholder is
     * configured in one place for this row type.
     */
    public final ImageOptions placeholderCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public ResultCoverHolder(View itemView, RsrAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 3));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RSR0200 rsr0200 = (RSR0200) item;
        RsrAdapter rsrAdapter = (RsrAdapter) adapter;

        AppCompatTextView name = findView(R.id.rsr_0200_name);
        AppCompatImageView cover = findView(R.id.rsr_0200_cover);
        name.setText(HtmlHighlighter.highlightText(rsr0200.getName(), rsrAdapter.title, "#FF4625"));
        Glide.with(cover)
                .load(rsr0200.getCover())
                .apply(placeholderCover)
                .into(cover);
    }
}
