/*
 * Fills one RHA1000 journal detail row. The row shows today's date from the device calendar, the
 * journal name, labelled period and organizer text, and a cover loaded through Glide with the
 * RhaAdapter's defaultCover options. The row's click goes to ClickDispatcher with kind 12 and that
 * adapter, attached once in the constructor.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.RHA1000;

import java.util.Calendar;

import zalsanix.detail.ClickDispatcher;
import ui.adapter.RhaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import app.util.AppUtils;

public class PeriodIssueHolder extends BaseViewHolder {

    public PeriodIssueHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 12));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RHA1000 journalDetail = (RHA1000) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        TextView day = (TextView) findView(R.id.day);
        TextView month = (TextView) findView(R.id.month);
        TextView year = (TextView) findView(R.id.year);
        ImageView cover = (ImageView) findView(R.id.cover);
        TextView title = (TextView) findView(butterknife.R.id.title);
        TextView period = (TextView) findView(R.id.period);
        TextView publish = (TextView) findView(R.id.publish);

        // The date comes from the current time on each bind, not from the item, so a row rebound
        // after midnight shows the new day.
        Calendar calendar = Calendar.getInstance();
        year.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so 1 is added: January (0) is shown as "1月".
        month.setText(AppUtils.formatLocale("%d月", calendar.get(Calendar.MONTH) + 1));
        day.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        title.setText(journalDetail.getName());
        // The period name and organizers are placed after fixed labels through %s, so a null value
        // is shown as "null".
        period.setText(AppUtils.formatLocale("出版周期：%s", journalDetail.getPeriodName()));
        publish.setText(AppUtils.formatLocale("主办：%s", journalDetail.getOrganizers()));
        Glide.with(cover)
                .load(journalDetail.getCover())
                .apply(rhaAdapter.defaultCover)
                .into(cover);
    }
}
