/*
 * Fills one list row from an ADI0102 record and loads its cover with Glide. The title is trimmed
 * and drawn with label marks. The summary has tags and spaces stripped before HTML parsing. The
 * author and anchor become one credit line, and the category tag is hidden when it is empty.
 * Clicks go through ItemClickListener type 0, which reads the holder's position at click time and
 * opens the audio book detail for that row.
 */
package app.detail2;

import adapter.FooterAdapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.book.AdiListAdapter;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0102;
import com.lanvarix.mark.library.MarkTextView;

import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import app.label.LabelUtils;
import app.util2.DensityUtils;

import static java.lang.String.format;
import static app.util.AppUtils.isEmpty;

public class BookItemHolder extends BaseViewHolder {
    public final ImageOptions coverOptions;
    /**
     * Each entry is replaced with an empty string before Html.fromHtml, so breaks, paragraph tags,
     * non-breaking spaces, ideographic spaces and plain spaces are all removed from the summary.
     */
    public static String[] htmlTags = new String[]{"<br/>", "<p>", "</p>", "&nbsp;", "\u3000", " "};

    public BookItemHolder(View itemView, AdiListAdapter adapter) {
        super(itemView);
        coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

        // The listener is created once per holder, not once per bind. It looks up the row's
        // position when clicked, so a recycled row opens the item it currently shows.
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 0));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ADI0102 itm = (ADI0102) item;
        AdiListAdapter adp = (AdiListAdapter) adapter;
        ImageView image = (ImageView) findView(R.id.item_adi_0102_icon);
        MarkTextView title = (MarkTextView) findView(R.id.item_adi_0102_title);
        TextView info = (TextView) findView(R.id.item_adi_0102_author);
        TextView abs = (TextView) findView(R.id.item_adi_0102_abs);
        TextView tag = (TextView) findView(R.id.item_adi_0102_tag);

        String text = isEmpty(itm.getBookTitle()) ? "" : itm.getBookTitle().trim();
        title.setMarkText(text, LabelUtils.getLabel(itm.toMarkBean()), R.layout.item_book_mark);
        // Example: the keyword "<p>Good read</p>" becomes "Goodread", because the plain space is
        // also in htmlTags. It is then parsed as HTML.
        CharSequence summary = isEmpty(itm.getKeyword()) ? "" : Html.fromHtml(DensityUtils.replacePatterns(itm.getKeyword(), htmlTags, "").trim());
        abs.setText(summary);
        // There are four outcomes: with both names the line is "author[著] anchor[播]", with one
        // name it carries just that name's marker, and with neither the credit line is empty.
        if (!isEmpty(itm.getAuthor()) && !isEmpty(itm.getAnchor())) {
            text = format("%s[著] %s[播]", itm.getAuthor(), itm.getAnchor());
        } else if (!isEmpty(itm.getAuthor()) && isEmpty(itm.getAnchor())) {
            text = format("%s[著]", itm.getAuthor());
        } else if (isEmpty(itm.getAuthor()) && !isEmpty(itm.getAnchor())) {
            text = format("%s[播]", itm.getAnchor());
        } else text = "";
        info.setText(text);

        tag.setText(itm.getClassifyName());
        // The category tag collapses with GONE, not INVISIBLE, so an empty category takes no space
        // in the row.
        tag.setVisibility(isEmpty(itm.getClassifyName()) ? View.GONE : View.VISIBLE);

        String listCover = itm.getListCover();
        // A null cover path loads an empty string instead of a prefixed address, leaving the
        // result to coverOptions. An empty but non-null path still gets the prefix.
        Glide.with(image).load(listCover != null ? StringUtil.concat("http://images.example/crfdimages", listCover) : "").apply(coverOptions).into(image);
    }
}
