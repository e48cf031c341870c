/*
 * Shows an RSR0300 search result with its name and cover, highlighting the adapter's title inside
 * the name. Taps on the whole row go to an audio.dialog ItemClickListener built with this holder,
 * the RsrAdapter and the code 27.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0300;

import common.ImageUtils;
import app.journal.adapter.RsrAdapter;
import audio.dialog.ItemClickListener;
import app.util2.HtmlHighlighter;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;
import image.ImageOptions;

/**
 * 搜索结果类型
 */
public class ResultBookHolder extends BaseViewHolder {

    public final ImageOptions placeholderCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public ResultBookHolder(View itemView, RsrAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 27));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RSR0300 rsr0300 = (RSR0300) item;
        RsrAdapter rsrAdapter = (RsrAdapter) adapter;

        AppCompatTextView name = findView(R.id.rsr_0300_name);
        AppCompatImageView cover = findView(R.id.rsr_0300_cover);
        // highlightText receives the name, the adapter's title field and the colour #FF4625. The
        // title is read at bind time, so rows bound after it changes use the new value.
        name.setText(HtmlHighlighter.highlightText(rsr0300.getName(), rsrAdapter.title, "#FF4625"));
        Glide.with(cover)
                .load(rsr0300.getCover())
                .apply(placeholderCover)
                .into(cover);
    }
}
