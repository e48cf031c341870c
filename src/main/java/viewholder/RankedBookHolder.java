/*
 * Binds an HRU0100 item into a ranked row: a rank badge or anchor chosen by position, then title,
 * a name line and icon that depend on the book type, category, a description cleaned of markup,
 * and a cover loaded from the item's own cover URL. Click handling goes through a ClickDispatcher
 * created once in the constructor.
 */
package viewholder;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.click.ClickDispatcher;
import app.util.AppUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import hru.list.HruAdapter;
import common.ImageUtils;
import util.StringUtil;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0100;

import image.ImageOptions;

public class RankedBookHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public ImageOptions defaultCover;
    /**
     * Every occurrence of each string is removed before the memo is parsed as HTML, including
     * full-width and plain spaces.
     */
    public String[] htmlReplacements = {"<br/>", "<p>", "</p>", "&nbsp;", "　", " "};

    public RankedBookHolder(View itemView, HruAdapter adapter) {
        super(itemView);
        defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
        // Unlike the other row holders, this listener is not given the item view, only the holder,
        // the adapter and the number.
        itemView.setOnClickListener(new ClickDispatcher(this, adapter,
                26));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        final HRU0100 hru = (HRU0100) item;
        final HruAdapter hruAdapter = (HruAdapter) adapter;

        final TextView rank = (TextView) findView(R.id.hru_0100_rank);
        final View anchor = findView(R.id.hru_0100_anchor);
        final ImageView cover = (ImageView) findView(R.id.hru_0100_cover);
        final AppCompatImageView earpiece = (AppCompatImageView) findView(R.id.hru_0100_earpiece);

        final AppCompatTextView course = (AppCompatTextView) findView(R.id.hru_0100_course);
        final TextView name = (TextView) findView(R.id.hru_0100_name);
        final TextView author = (TextView) findView(R.id.hru_0100_author);
        final TextView sort = (TextView) findView(R.id.hru_0100_sort);
        final TextView desc = (TextView) findView(R.id.hru_0100_desc);

        // The first three positions show a rank badge, the rest show the anchor view.
        switch (position) {
            // Each branch sets both badge and anchor visibility, so a recycled holder shows the
            // right one for its new position.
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

        name.setText(hru.getTitle());
        // With book type 1 the author line shows the anchor field and the course icon appears.
        // With type 0 it shows the author and the earpiece icon. With any other value, such as 2,
        // it shows the author and hides both icons.
        author.setText(1 == hru.getBookType() ? hru.getAnchor() : hru.getAuthor());
        course.setVisibility(1 == hru.getBookType() ? View.VISIBLE : View.GONE);
        earpiece.setVisibility(0 == hru.getBookType() ? View.VISIBLE : View.GONE);
        sort.setText(hru.getCateName());
        // An empty category is hidden with INVISIBLE, which keeps its space so row heights stay
        // the same.
        sort.setVisibility(AppUtils.isEmpty(hru.getCateName()) ? View.INVISIBLE : View.VISIBLE);
        // An empty memo clears the text. Otherwise the markup is stripped and trimmed before
        // parsing.
        desc.setText(AppUtils.isEmpty(hru.getMemo()) ? "" :
                Html.fromHtml(StringUtil.replaceAny(hru.getMemo(), htmlReplacements, "").trim()));

        // The cover URL is used as given. into() replaces any earlier load on this recycled view,
        // and defaultCover supplies the placeholder.
        Glide.with(cover).
                load(hru.getBookCover()).apply(defaultCover).into(cover);
    }
}
