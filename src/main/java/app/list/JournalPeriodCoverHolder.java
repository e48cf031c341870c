/*
 * Row holder for JDH0500 items showing a year-and-issue label and a cover image. The cover URL is
 * chosen from the item's code, year and month, and Glide loads it into the cover view with a
 * default_cover placeholder. Row clicks go to an ItemClickDispatcher built with this holder, the
 * adapter and 17.
 */
package app.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JDH.JDH0500;

import common.ImageUtils;
import util.StringUtil;
import adapter.FooterAdapter;
import app.journal.JdhAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.ui.list.CommonUtils;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class JournalPeriodCoverHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ImageOptions placeholder;

    public JournalPeriodCoverHolder(final View v, final JdhAdapter adapter) {
        super(v);
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        v.setOnClickListener(new ItemClickDispatcher(this, adapter, 17));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0500 bean = (JDH0500) item;
        JdhAdapter rule = (JdhAdapter) adapter;
        AppCompatImageView cover = (AppCompatImageView) findView(R.id.jdh_0500_cover);
        AppCompatTextView period = (AppCompatTextView) findView(R.id.jdh_0500_period);
        // String.format writes a null year or month as the text "null" in the label.
        period.setText(String.format("%1$s年%2$s期", bean.getYear(), bean.getMonth()));

        String url;
        String code = bean.getCode();
        String year = bean.getYear();
        String month = bean.getMonth();
        // Without a code the URL is the empty string. With a code but no year or no month,
        // buildImageUrl gives the code-only cover. Only when all three are set is the per-issue
        // path built from the base, code, '/', code, year, month and ".jpg".
        if (code == null) {
            url = "";
        } else {
            if (year == null) {
                url = ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg");
            } else {
                if (month == null) {
                    url = ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg");
                } else {
                    url = StringUtil.concat(CommonUtils.buildCharString("http://covers.example/CJFD/big/", code, '/', code, year), month, ".jpg");
                }
            }
        }
        Glide.with(period).load(url).apply(placeholder).into(cover);
    }
}
