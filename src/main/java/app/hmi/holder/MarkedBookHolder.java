/*
 * Binds a book entry with a label badge, title, author line and cover, plus icons that mark audio
 * books and courses. It fills the same fields as the book card except the description, and its
 * taps go to ItemClickListener2 with the fixed value 17.
 */
package app.hmi.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0800;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import app.hmi.HmiAdapter;
import app.label.LabelUtils;
import app.util.AppUtils;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class MarkedBookHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;

    public MarkedBookHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Created once per holder and applied to each cover load.
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 17));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI0800 hmi = (HMI0800) data;
        AppCompatTextView tv_mark = (AppCompatTextView) findView(R.id.him_0800_mark);

        String sign = LabelUtils.getLabel(hmi.toMarkBean());
        // Hiding the badge on a blank label keeps a recycled row from showing the badge of its
        // previous item.
        if (!AppUtils.isBlank(sign)) {
            tv_mark.setText(sign);
            tv_mark.setVisibility(View.VISIBLE);
        } else {
            tv_mark.setVisibility(View.GONE);
        }

        ((AppCompatTextView) findView(R.id.him_0800_name)).setText(hmi.getTitle());
        ((AppCompatTextView) findView(R.id.him_0800_author)).setText(TextUtils.isEmpty(hmi.getAuthor()) ? "" : String.format("%s 著", hmi.getAuthor()));
        AppCompatImageView cover = (AppCompatImageView) findView(R.id.him_0800_cover);
        Glide.with(cover).load(hmi.getAppImage()).apply(placeholder).into(cover);
        // Book type 0 shows the earpiece icon and type 1 the course icon; other types hide both.
        findView(R.id.him_0800_earpiece).setVisibility(hmi.getBookType() == 0 ? View.VISIBLE : View.GONE);
        findView(R.id.him_0800_course).setVisibility(hmi.getBookType() == 1 ? View.VISIBLE : View.GONE);
    }
}
