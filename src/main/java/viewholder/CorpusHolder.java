/*
 * Binds an HRU0300 item into a ranked list row: a rank badge or anchor chosen by position, then
 * title, author, category, a description cleaned of markup, and a cover image. The click listener
 * and placeholder options are set up once in the constructor. Each bind only updates views,
 * because holders are recycled across positions. The cover is loaded with Glide from a URL built
 * from the item's collection ID, with a fixed width and height.
 */
package viewholder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.detail2.ItemClickListener3;
import app.util.AppUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import hru.list.HruAdapter;
import common.ImageUtils;
import util.StringUtil;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0300;

import image.ImageOptions;

public class CorpusHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Every occurrence of each string is removed before HTML parsing, including full-width and
     * plain spaces, so the memo loses all of its spaces.
     */
    public String[] htmlReplacements = {"<br/>", "<p>", "</p>", "&nbsp;", "　", " "};
    /**
     * Built once per holder and reused as the placeholder on every bind.
     */
    public ImageOptions defaultCover;

    public CorpusHolder(View itemView, HruAdapter adapter) {
        super(itemView);
        defaultCover = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
        // Attached once at creation rather than in bind, so a recycled row keeps the same listener
        // object.
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView,
                23));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        final HRU0300 corpus = (HRU0300) item;
        final HruAdapter hruAdapter = (HruAdapter) adapter;

        final TextView rank = (TextView) findView(R.id.hru_0300_rank);
        final View anchor = findView(R.id.hru_0300_anchor);
        final ImageView cover = (ImageView) findView(R.id.hru_0300_cover);
        final TextView name = (TextView) findView(R.id.hru_0300_name);
        final TextView author = (TextView) findView(R.id.hru_0300_author);
        final TextView sort = (TextView) findView(R.id.hru_0300_sort);
        final TextView desc = (TextView) findView(R.id.hru_0300_desc);

        // Positions 0, 1 and 2 show No.1 to No.3 with their own backgrounds, and any other
        // position hides the badge and shows the anchor. Both views are set in every branch
        // because a holder first bound at position 1 can later be rebound at position 7 and must
        // not keep the badge.
        switch (position) {
            case DEFAULT_INDEX:
                rank.setText("No.1");
                anchor.setVisibility(View.GONE);
                rank.setVisibility(View.VISIBLE);
                rank.setBackgroundResource(R.drawable.journal_rank_001_bg);
                break;
            case DEFAULT_INDEX + 1:
                rank.setText("No.2");
                anchor.setVisibility(View.GONE);
                rank.setVisibility(View.VISIBLE);
                rank.setBackgroundResource(R.drawable.journal_rank_002_bg);
                break;
            case DEFAULT_INDEX + 2:
                rank.setText("No.3");
                anchor.setVisibility(View.GONE);
                rank.setVisibility(View.VISIBLE);
                rank.setBackgroundResource(R.drawable.journal_rank_003_bg);
                break;
            default:
                rank.setVisibility(View.GONE);
                anchor.setVisibility(View.VISIBLE);
                break;
        }

        name.setText(corpus.getTitle());
        author.setText(corpus.getAuthor());
        sort.setText(corpus.getCateName());
        // An empty memo clears the text. Otherwise the memo is stripped, trimmed and then parsed,
        // so a memo such as "<p>a</p>" is shown as "a".
        desc.setText(AppUtils.isEmpty(corpus.getMemo()) ? "" :
                Html.fromHtml(StringUtil.replaceAny(corpus.getMemo(), htmlReplacements, "").trim()));

        // Glide.with(cover) ties the request to the view, and into() replaces any earlier request
        // on this recycled ImageView, so a stale cover does not land on the new row.
        Glide.with(cover).
                load("https://corpus.example/m013/e/home/corpuspic?id=" + corpus.getCollectionID()
                        + "&width=500&height=300").apply(defaultCover).into(cover);
    }
}
