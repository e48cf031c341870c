/*
 * Binds a NOD1000 item into a card with a marked title, a description with HTML stripped, a cover
 * image, an author and a category. Clicks on the whole card go through a ClickDispatcher built
 * with the factory passed to the constructor. The author and the category share one divider view,
 * emblemSign, which is shown only when both an author and a category are present.
 */
package reader.nod;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD1000;
import com.lanvarix.mark.library.MarkTextView;

import app.label.LabelUtils;
import app.nod.NodeViewHolderFactory;
import app.ui.click.ClickDispatcher;
import app.util.AppUtils;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;
import common.ImageUtils;
import image.ImageOptions;

@SuppressWarnings("all")
public class Nod1000Holder extends BaseViewHolder {
    public static final int TYPE_DEFAULT = 0;
    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public Nod1000Holder(View itemView, NodeViewHolderFactory factory) {
        super(itemView);
        // The click handler is attached once per holder, not on each bind.
        itemView.setOnClickListener(new ClickDispatcher(this, factory, 17));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter footerAdapter) {
        NOD1000 data = (NOD1000) item;
        NodeViewHolderFactory factory = (NodeViewHolderFactory) footerAdapter;
        AppCompatImageView iconView = (AppCompatImageView) findView(R.id.nod_0200_icon);
        AppCompatTextView memoView = (AppCompatTextView) findView(R.id.nod_0200_memo);
        AppCompatTextView emblemView = (AppCompatTextView) findView(R.id.nod_0200_author);
        View emblemSign = findView(R.id.nod_0200_line);
        AppCompatTextView categoryView = (AppCompatTextView) findView(R.id.nod_0200_sort);
        MarkTextView nameView = (MarkTextView) findView(R.id.nod_0200_name);
        // A blank title becomes an empty string; the marks come from toMark() and are drawn with
        // the item_node_book_mark layout.
        nameView.setMarkText(AppUtils.defaultIfBlank(data.getTitle(), ""), data.toMark(), R.layout.item_node_book_mark);
        memoView.setText(LabelUtils.stripHtml(data.getDescription()));
        Glide.with(iconView).load(data.getImage()).apply(coverOptions).into(iconView);
        if (!TextUtils.isEmpty(data.getAuthor())) {
            emblemView.setText(data.getAuthor());
            emblemSign.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared because holders are reused; without this, a row with no author
            // would show the previous item's author.
            emblemView.setText("");
            emblemSign.setVisibility(View.GONE);
        }
        // This check runs after the author check and can hide the divider that was just shown: an
        // author with an empty category ends with the divider hidden.
        if (!TextUtils.isEmpty(data.getClsname())) {
            categoryView.setVisibility(View.VISIBLE);
            categoryView.setText(data.getClsname());
        } else {
            categoryView.setVisibility(View.GONE);
            emblemSign.setVisibility(View.GONE);
        }
    }
}
