/*
 * Binds a JMI0401 journal row: the name plus a cover loaded with Glide from the item's code, year
 * and month, with no issue label. Whole-row clicks go to an ItemClickListener with this holder,
 * the adapter and the row view.
 */
package app.home2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0401;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.jmi.JmiListAdapter;
import app.ui.list.CommonUtils;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;

public class JournalViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public JournalViewHolder(View view,
                             JmiListAdapter adapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener(this,
                adapter, view, 13));
    }

    /**
     * Per-holder Glide options, with default_cover as the placeholder while the cover loads.
     */
    public final ImageOptions options = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JMI0401 dataItem = (JMI0401) item;
        JmiListAdapter proxy = (JmiListAdapter) adapter;

        TextView one = (TextView) findView(R.id.jmi_0401_text);
        ImageView two = (ImageView) findView(R.id.jmi_0401_icon);

        one.setText(dataItem.getName());
        // A null code loads an empty string rather than a built path. With year and month both
        // present, the path joins, in order, the base, the code, '/', the code again, the year,
        // the month and ".jpg".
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
