/*
 * Binds an RNC0000 row with a title, note count, update date and a remote cover loaded through the
 * adapter's shared cover options. When the row is type 3 and its file name lacks an issue, the
 * title gets a year and issue suffix derived from the code. A row click goes to a ClickDispatcher
 * with type 4.
 */
package app.reader.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNC.RNC0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import util.StringUtil;
import zalsanix.detail.ClickDispatcher;
import model.ListItem;
import app.adapter2.RncResultAdapter;
import app.util2.DateUtils;
import app.util.AppUtils;

public class Rnc0000TitleHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public Rnc0000TitleHolder(View holder, RncResultAdapter adapter) {
        super(holder);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 4));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter rawAdapter) {
        RNC0000 data = (RNC0000) item;
        RncResultAdapter adapter = (RncResultAdapter) rawAdapter;

        ImageView cover = (ImageView) findView(R.id.cover);
        TextView date = (TextView) findView(R.id.date);
        TextView title = (TextView) findView(butterknife.R.id.title);
        TextView num = (TextView) findView(R.id.num);

        // 由于backtype为3的时候filename没有期刊号，需要在此特殊处理
        if (data.getType() == 3 && data.getCode() != null && data.getCode().length() >= 10
                && data.getFilename() != null) {
            // Handling is skipped only when the file name already contains both 年 and 期; if either
            // is missing, the suffix is added.
            boolean needHandle = !(data.getFilename().contains("年") && data.getFilename().contains("期"));
            if (needHandle) {
                // Characters 4 to 7 of the code are read as the year and 8 to 9 as the issue, and
                // the length >= 10 check keeps these in range. For example, code "ABCD123456" with
                // file name "Name" gives "Name 1234年56期".
                String year = data.getCode().substring(4, 8);
                String month = data.getCode().substring(8, 10);
                title.setText(StringUtil.concat(new StringBuilder().append(data.getFilename()).append(" ")
                        .append(year).append("年"), month, "期"));
            } else {
                title.setText(data.getFilename());
            }
        } else {
            title.setText(data.getFilename());
        }
        num.setText(AppUtils.formatLocale("共%d条笔记", data.getAndroidcount()));

        // Cover options come from the adapter, so all rows share one configuration.
        Glide.with(cover).load(data.getCoverpic())
                .apply(adapter.coverOptions).into(cover);
        if (null != data.getUpdatetime())
            date.setText(DateUtils.format(data.getUpdatetime().getTime(), "yyyy-MM-dd"));
        else date.setText("");
    }
}
