/*
 * Binds one media entry of a collection with an order number, a type icon, a cover, a title, a
 * format label and a duration. An MType of 0 selects the video look and cover; any other value
 * selects the audio look. Row clicks go to the adapter through ItemClickListener with code 7.
 */
package corpus.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0412;

import java.util.Locale;

import adapter.FooterAdapter;
import app.corpus.CorAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import audio.dialog.ItemClickListener;
import image.ImageOptions;
import common.ImageUtils;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusMediaHolder extends BaseViewHolder {
    public Context context;
    public String corpusCode;
    public final ImageOptions placeholder;

    public static final int viewType = 0;

    public CorpusMediaHolder(View itemView, CorAdapter dispatcher) {
        super(itemView);
        context = itemView.getContext();
        // The collection code is read once from the adapter at construction. Audio covers use it,
        // so a holder reused under an adapter with another code would keep the old one.
        this.corpusCode = dispatcher.code;
        this.placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
        itemView.setOnClickListener(new ItemClickListener(this, dispatcher, 7));
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0412 item = (COR0412) entity;
        CorAdapter dispatcher = (CorAdapter) adapter;
        TextView order = (TextView) findView(R.id.cor_0212_oder);
        ImageView cover = (ImageView) findView(R.id.cor_0212_cover);
        ImageView type = (ImageView) findView(R.id.cor_0212_type);
        TextView title = (TextView) findView(R.id.cor_0212_name);
        TextView format = (TextView) findView(R.id.cor_0212_format);
        TextView duration = (TextView) findView(R.id.cor_0212_duration);

        // The checks of getMType() == 0 below all pick between two resources; for example, a value
        // of 2 is treated like 1.
        type.setImageResource(item.getMType() == 0 ?
                R.drawable.corpus_media_video :
                R.drawable.corpus_media_audio);
        cover.setBackgroundResource(item.getMType() == 0 ?
                R.drawable.corpus_media_video_bg :
                R.drawable.corpus_media_audio_bg);

        // Video rows load the item's own cover URL, while audio rows load the collection picture
        // for corpusCode at 500 by 300.
        Glide.with(cover)
                .load(item.getMType() == 0 ?
                        item.getCoverImageUrl() :
                        "https://api.reader.example/m013/e/home/corpuspic?id=" + this.corpusCode
                                + "&width=500&height=300")
                .apply(placeholder)
                .into(cover);

        title.setText(item.getMediaTitle());
        // The label text follows the same test: 0 shows "视频" and any other value shows "音频", with
        // matching color and background.
        format.setText(String.format(Locale.getDefault(), "%s", item.getMType() == 0 ? "视频" : "音频"));
        format.setTextColor(HtmlHighlighter.getColor(context, item.getMType() == 0 ? R.color.c0bba9f : R.color.cff8000));
        format.setBackgroundResource(item.getMType() == 0 ? R.drawable.background_corpus_media_video : R.drawable.background_corpus_media_audio);
        // The cloud duration is turned into text by DensityUtils.formatTime.
        duration.setText(DensityUtils.formatTime(item.getCloudDuration()));
        // The order passes through formatLocale and then a plain "%s" format, which leaves the
        // text unchanged.
        order.setText(String.format(Locale.getDefault(), "%s", AppUtils.formatLocale("%s", item.getOrder())));
    }
}
