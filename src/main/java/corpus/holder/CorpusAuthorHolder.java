/*
 * Binds an editor row with a name, an optional work unit, a detail text with a fallback, and a
 * circle-cropped avatar loaded from the face endpoint using the item's icon value. Row clicks go
 * to the adapter through ClickDispatcher with code 15. The item view's Context is kept so colors
 * can be resolved during bind.
 */
package corpus.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0512;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.corpus.CorAdapter;
import app.util.AppUtils;
import app.util2.HtmlHighlighter;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class CorpusAuthorHolder extends BaseViewHolder {
    public static final int viewType = 0;
    public Context context;
    public ImageOptions avatarOptions;

    public CorpusAuthorHolder(View itemView, CorAdapter dispatcher) {
        super(itemView);
        context = itemView.getContext();
        avatarOptions = new ImageOptions().circleCrop().placeholder(R.drawable.corpus_author_icon);

        itemView.setOnClickListener(new ClickDispatcher(this, dispatcher, 15));
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        COR0512 item = (COR0512) entity;
        CorAdapter dispatcher = (CorAdapter) adapter;
        TextView name = (TextView) findView(R.id.cor_0512_name);
        TextView count = (TextView) findView(R.id.cor_0512_info);
        CircleImageView icon = (CircleImageView) findView(R.id.cor_0512_icon);
        TextView org = (TextView) findView(R.id.cor_0512_workunit);

        name.setText(item.getAuthor());
        // The work unit view collapses when empty. Its text is still set on the next line, so a
        // recycled row never keeps an old value.
        org.setVisibility(AppUtils.isEmpty(item.getWorkunit()) ? View.GONE : View.VISIBLE);
        org.setText(item.getWorkunit());
        // The detail counts as missing when it is empty or equals the literal string "null". In
        // that case the fixed placeholder text is shown and the next line picks R.color.cbcbcbc
        // instead of R.color.c4d4d4d. Both lines test the same condition, so change them together.
        count.setText((AppUtils.isEmpty(item.getAuthorDetail()) || "null".equals(item.getAuthorDetail())) ? "暂无主编简介信息" : item.getAuthorDetail());
        count.setTextColor(HtmlHighlighter.getColor(context, (AppUtils.isEmpty(item.getAuthorDetail()) || "null".equals(item.getAuthorDetail())) ? R.color.cbcbcbc : R.color.c4d4d4d));
        Glide.with(icon)
                .load("https://api.reader.example/m013/p/api/face?img=" + item.getAuthorIcon()
                        + "&source=bianke&width=300&height=300")
                .apply(avatarOptions)
                .into(icon);
    }
}
