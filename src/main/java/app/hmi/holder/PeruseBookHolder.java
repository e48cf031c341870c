/*
 * Binds a book card: casts the item to HMI2300 and fills a label badge, title, author line, cover
 * and two type markers. Every view is set on every bind, in both branches, so a recycled holder
 * never keeps the badge, author text or markers of the item it showed before.
 */
package app.hmi.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI2300;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import app.hmi.HmiAdapter;
import app.label.LabelUtils;
import app.util.AppUtils;
import holder.BaseViewHolder;
import common.ImageUtils;
import model.ListItem;
import image.ImageOptions;

public class PeruseBookHolder extends BaseViewHolder {
    public static final int defaultType = 0;
    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public PeruseBookHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(PeruseBookHolder.this, adapter, itemView, 16));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter lister) {
        HMI2300 bean = (HMI2300) item;
        HmiAdapter adapter = ((HmiAdapter) lister);

        TextView markView = (TextView) findView(R.id.him_0610_mark);
        // A blank label hides the badge with GONE, so it also gives up its space.
        String mark = LabelUtils.getLabel(bean.toMarkBean());
        if (!AppUtils.isBlank(mark)) {
            markView.setText(mark);
            markView.setVisibility(View.VISIBLE);
        } else {
            markView.setVisibility(View.GONE);
        }

        AppCompatTextView name = (AppCompatTextView) findView(R.id.him_2300_name);
        name.setText(bean.getTitle());

        AppCompatTextView author = (AppCompatTextView) findView(R.id.him_2300_author);
        // A null or empty author clears the text; otherwise the author is followed by a space and
        // a fixed suffix character.
        author.setText(!TextUtils.isEmpty(bean.getAuthor()) ? String.format("%s 著", bean.getAuthor()) : "");

        AppCompatImageView coverView = (AppCompatImageView) findView(R.id.him_2300_cover);
        // The image address from getAppImage is used as is, with no host prefix added.
        Glide.with(coverView).load(bean.getAppImage()).apply(coverOptions).into(coverView);

        AppCompatImageView earpieceView = (AppCompatImageView) findView(R.id.him_2300_earpiece);
        // Book type 0 shows the earpiece marker and type 1 the course marker; any other type hides
        // both.
        earpieceView.setVisibility(bean.getBookType() == 0 ? View.VISIBLE : View.GONE);

        AppCompatTextView courseView = (AppCompatTextView) findView(R.id.him_2300_course);
        courseView.setVisibility(bean.getBookType() == 1 ? View.VISIBLE : View.GONE);
    }
}
