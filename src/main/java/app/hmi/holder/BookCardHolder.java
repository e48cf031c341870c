/*
 * Binds a home-list book card: a label badge, title, short introduction, author line and cover,
 * plus icons that mark audio books and courses. The click handler is attached once per holder in
 * the constructor, while bind refills the views for every recycled item.
 */
package app.hmi.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0600;

import adapter.FooterAdapter;
import app.detail2.ItemClickHandler;
import app.hmi.HmiAdapter;
import app.label.LabelUtils;
import app.util.AppUtils;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class BookCardHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;

    public BookCardHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Built once per holder and reused by every cover load in bind.
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 11));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI0600 hmi = (HMI0600) data;
        AppCompatTextView tv_mark = (AppCompatTextView) findView(R.id.him_0600_mark);

        String sign = LabelUtils.getLabel(hmi.toMarkBean());
        // The badge is hidden when the label is blank, so a recycled view never shows the previous
        // item's label.
        if (!AppUtils.isBlank(sign)) {
            tv_mark.setText(sign);
            tv_mark.setVisibility(View.VISIBLE);
        } else {
            tv_mark.setVisibility(View.GONE);
        }
        ((AppCompatTextView) findView(R.id.him_0600_name)).setText(hmi.getTitle());
        String introduce = null;
        switch (hmi.getBookType()) {
            case 0://有声书
            case 1://课程，用广告介绍
                introduce = hmi.getAdInfo();
                break;
            case 2://图书
                String desc = hmi.getBookDes();
                if (desc == null) desc = "";
                // trim drops only characters up to U+0020, so full-width U+3000 spaces are removed
                // separately, including any inside the text; e.g. a space, two U+3000 characters,
                // "Story" and a space become "Story".
                introduce = desc.trim().replace("\u3000", "");
                break;
        }
        ((AppCompatTextView) findView(R.id.him_0600_desc)).setText(introduce == null ? "" : introduce);
        ((AppCompatTextView) findView(R.id.him_0600_author)).setText(TextUtils.isEmpty(hmi.getAuthor()) ? "" : String.format("%s 著", hmi.getAuthor()));
        AppCompatImageView cover = (AppCompatImageView) findView(R.id.him_0600_cover);
        Glide.with(cover).load(hmi.getAppImage()).apply(placeholder).into(cover);
        // Type 0 shows only the earpiece icon, type 1 only the course icon, and any other type
        // neither.
        findView(R.id.him_0600_earpiece).setVisibility(hmi.getBookType() == 0 ? View.VISIBLE : View.GONE);
        findView(R.id.him_0600_course).setVisibility(hmi.getBookType() == 1 ? View.VISIBLE : View.GONE);
    }
}
