/*
 * Binds a list entry for a PDU0001 item, which the data source number marks as a book, an audio
 * item or a course. It sets a marked title, an author line, a plain-text abstract taken from HTML,
 * a type icon and a cover loaded with Glide. The data source decides the author format, which
 * small icon shows and how the cover address is formed.
 */
package app.pdd;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0001;
import com.lanvarix.mark.library.MarkTextView;

import adapter.FooterAdapter;

import app.book.CourseListAdapter;
import app.util2.DensityUtils;
import app.detail2.ItemClickListener2;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import model.ListItem;
import app.label.LabelUtils;
import image.ImageOptions;
import app.util.AppUtils;

public class PduBookHolder extends BaseViewHolder {

    /**
     * These fragments are removed from the description before HTML parsing; every occurrence is
     * replaced with nothing, ordinary and full-width spaces included.
     */
    public static String[] htmlTokens = new String[]{"<br/>", "<p>", "</p>", "&nbsp;", "\u3000", " "};
    public final ImageOptions placeholder;

    public PduBookHolder(View itemView, final CourseListAdapter adapter) {
        super(itemView);
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 0x15));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PDU0001 entity = (PDU0001) item;
        CourseListAdapter mAdapter = (CourseListAdapter) adapter;
        ImageView icon = (ImageView) findView(R.id.item_pdu_0001_icon);
        ImageView iconEarpiece = (ImageView) findView(R.id.item_pdu_0001_earpiece);
        ImageView iconCourse = (ImageView) findView(R.id.item_pdu_0001_course);
        MarkTextView title = (MarkTextView) findView(R.id.item_pdu_0001_title);
        TextView author = (TextView) findView(R.id.item_pdu_0001_author);
        TextView abs = (TextView) findView(R.id.item_pdu_0001_abs);
        // A blank title becomes empty text; otherwise the trimmed title is shown with a label
        // taken from the item's mark data and drawn with the mark layout.
        title.setMarkText(AppUtils.isBlank(entity.getTitle()) ? "" : entity.getTitle().trim(), LabelUtils.getLabel(entity.toMarkBean()), R.layout.item_book_mark);
        // Only data source 1 gets role tags after the names, and the second name is added only
        // when the anchor field has text.
        if (1 != entity.getDataSource()) {
            author.setText(entity.getAuthor());
        } else {
            if (AppUtils.isBlank(entity.getAnchor())) {
                author.setText(AppUtils.formatLocale("%s[著]", entity.getAuthor()));
            } else {
                author.setText(AppUtils.formatLocale("%s[著] %s[播]", entity.getAuthor(), entity.getAnchor()));
            }
        }
        // Tags and spaces are stripped first and the remainder is then parsed as HTML, so entities
        // left after stripping are still decoded.
        abs.setText(AppUtils.isBlank(entity.getDes()) ? "" : Html.fromHtml(DensityUtils.replacePatterns(entity.getDes(), htmlTokens, "").trim()));
        switch (entity.getDataSource()) {
            case 0:
                iconCourse.setVisibility(View.GONE);
                iconEarpiece.setVisibility(View.GONE);
                break;
            case 1:
                iconCourse.setVisibility(View.GONE);
                iconEarpiece.setVisibility(View.VISIBLE);
                break;
            case 2:
                iconEarpiece.setVisibility(View.GONE);
                iconCourse.setVisibility(View.VISIBLE);
                break;
        }
        String coverUrl;
        int type = entity.getDataSource();
        String cover = entity.getCover();
        // A source-0 cover is used as given; every other source stores a path that is joined to
        // the media base address, and a null path becomes an empty string.
        switch (type) {
            case 0:
                coverUrl = cover;
                break;
            default:
                coverUrl = cover != null ? StringUtil.concat("http://media.example/images", cover) : "";
                break;
        }
        // Glide is tied to the view's context here, and the placeholder options built in the
        // constructor apply to each load.
        Glide.with(icon.getContext()).load(coverUrl).apply(placeholder).into(icon);
    }
}
