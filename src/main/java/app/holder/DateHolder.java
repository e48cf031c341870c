/*
 * Binds the dated book card from an RHA0100 item. The day, month and year come from the device
 * clock at bind time, not from the item, while title, description and cover come from the book.
 * Row clicks go to ClickDispatcher with this holder, the adapter and action code 10.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA0100;

import java.util.Calendar;

import app.reader.util.ReaderHelper;
import util.StringUtil;
import app.util.AppUtils;
import zalsanix.detail.ClickDispatcher;
import ui.adapter.RhaAdapter;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import model.ListItem;

public class DateHolder extends BaseViewHolder {

    public DateHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 10));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RHA0100 book = (RHA0100) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        TextView dayView = (TextView) findView(R.id.day);
        TextView monthView = (TextView) findView(R.id.month);
        TextView yearView = (TextView) findView(R.id.year);
        ImageView coverView = (ImageView) findView(R.id.cover);
        TextView titleView = (TextView) findView(butterknife.R.id.title);
        TextView descView = (TextView) findView(R.id.desc);

        // 获取当前年月日
        Calendar cal = Calendar.getInstance();
        String year = String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March is 2 + 1 = 3 and shows as "3月".
        int month = cal.get(Calendar.MONTH) + 1;
        String day = String.valueOf(cal.get(Calendar.DATE));

        yearView.setText(year);
        monthView.setText(AppUtils.formatLocale("%d月", month));
        dayView.setText(day);
        titleView.setText(book.getTitle());
        String desc = book.getBookDes();
        // Tags listed in ReaderHelper.htmlBreakTags are removed from the description; a blank
        // description becomes "".
        if (!AppUtils.isBlank(desc)) desc = StringUtil.replaceAny(desc, ReaderHelper.htmlBreakTags, "");
        else desc = "";
        descView.setText(desc);
        // The adapter's shared defaultCover request options apply to every cover.
        Glide.with(coverView).load(book.getBookCover()).apply(rhaAdapter.defaultCover).into(coverView);
    }
}
