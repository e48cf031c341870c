/*
 * Binds a JMI0402 journal issue row: the name, a year-and-issue label, and a cover image loaded
 * with Glide from a path built out of the item's code, year and month. Whole-row clicks go to an
 * ItemClickListener2 holding this holder, the adapter and the row view.
 */
package app.home2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0402;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import app.jmi.JmiListAdapter;
import app.ui.list.CommonUtils;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;

public class JournalTermViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public JournalTermViewHolder(View view,
                                 JmiListAdapter adapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener2(this,
                adapter, view, 15));
    }

    /**
     * Each holder makes its own options, with default_cover as the placeholder shown while the
     * cover loads.
     */
    public final ImageOptions options = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JMI0402 dataItem = (JMI0402) item;
        JmiListAdapter proxy = (JmiListAdapter) adapter;

        TextView one = (TextView) findView(R.id.jmi_0402_text);
        ImageView two = (ImageView) findView(R.id.jmi_0402_icon);
        TextView tri = (TextView) findView(R.id.jmi_0402_term);

        one.setText(dataItem.getName());
        // String.format turns a null year or month into the text "null".
        tri.setText(String.format("%s年%s期", dataItem.getYear(), dataItem.getMonth()));

        // A null code loads an empty string. With all three values present, the path joins, in
        // order, the base path, the code, '/', the code again, the year, the month and ".jpg".
        String code = dataItem.getCode();
        String year = dataItem.getYear();
        String month = dataItem.getMonth();
        // 封面地址：缺少年份或期号时只按刊物代码拼接
        Glide.with(two).load(code == null ? ""
                : year == null ? ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg")
                : month == null ? ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg")
                : StringUtil.concat(CommonUtils.buildCharString("http://covers.example/CJFD/big/", code, '/', code, year), month, ".jpg"))
                .apply(options).into(two);
    }

}
