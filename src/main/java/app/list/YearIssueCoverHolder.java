/*
 * Row holder for JCD0700 items showing a year-and-issue title and a cover chosen from the item's
 * code, year and month. Glide loads the cover with a default_cover placeholder. Row clicks go to
 * an ItemClickListener built with this holder, the adapter and 13.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0700;

import common.ImageUtils;
import util.StringUtil;
import adapter.FooterAdapter;
import app.journal.JcdAdapter;
import app.ui.list.CommonUtils;
import audio.dialog.ItemClickListener;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;

public class YearIssueCoverHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public ImageOptions placeholder;

    public YearIssueCoverHolder(final View v, final JcdAdapter adapter) {
        super(v);
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        v.setOnClickListener(new ItemClickListener(this, adapter, 13));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD0700 bean = (JCD0700) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        ImageView cover = (ImageView) findView(R.id.jcd_0700_cover);
        TextView title = (TextView) findView(R.id.jcd_0700_title);
        // String.format writes a null year or month as the text "null" in the title.
        title.setText(String.format("%1$s年%2$s期", bean.getYear(), bean.getMonth()));

        String code = bean.getCode();
        String year = bean.getYear();
        String month = bean.getMonth();
        String url = "";
        // A null code gives the empty string. A code with a missing year or month falls back to
        // the code-only URL from buildImageUrl. Only when all three are present is the per-issue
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
        Glide.with(cover).load(url).apply(placeholder).into(cover);
    }

}
