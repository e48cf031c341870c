/*
 * Renders a collapsible year row in the prepaid list with a two-column grid of that year's
 * periods. The first header tap fetches the periods through OpenPeriodsCallback, which fills and
 * opens the year item; later taps only flip its open flag. Each change calls notifyDataSetChanged
 * on the outer adapter, and bind then shows or hides the grid from that flag. Period selection
 * lives in the period option dialog, keyed by code, year and period.
 */
package app.pay.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PPB.PPB0000;
import com.drarorel.reader.bean.PPB.PPB0300;
import com.drarorel.reader.bean.PPB.PPB0301;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.util.List;

import adapter.FooterAdapter;
import app.ui.list.CommonUtils;
import pay.dialog.PeriodOptionDialog;
import model.ListItem;
import holder.BaseViewHolder;
import pay.adapter.PrepaidAdapter;
import app.session.UserPrefs;
import common.ImageUtils;
import util.StringUtil;
import app.util2.HtmlHighlighter;
import app.util.AppUtils;

public class YearHolder extends BaseViewHolder {

    /**
     * There is one grid adapter per holder, reused across binds; bind hands it the list of
     * whichever year the holder currently shows.
     */
    public final PeriodAdapter periodAdapter;

    public YearHolder(@NonNull View itemView, PrepaidAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.item_ppb_0300_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means the holder is not bound to any row, so the tap is
                // ignored.
                int index = getAdapterPosition();
                if (index < 0) return;
                PPB0000 item = adapter.getItem(index);
                if (item instanceof PPB0300) {
                    PPB0300 year = (PPB0300) item;
                    // No data means the periods were never loaded or the last load failed, so a
                    // request is sent instead of toggling.
                    if (year.getData() == null) openPeriods(adapter, year);
                    else {
                        year.setOpen(!year.isOpen());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        periodAdapter = new PeriodAdapter(itemView.getContext(), adapter);
        RecyclerView periodRecycler = findView(R.id.item_ppb_0300_hold);
        // Two columns, with nested scrolling off so the grid moves with the outer list instead of
        // scrolling on its own.
        periodRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
        periodRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        PPB0300 bean = (PPB0300) item;
        PayParams pay = ((PrepaidAdapter) adapter).pay;
        RecyclerView periodRecycler = findView(R.id.item_ppb_0300_hold);
        AppCompatTextView periodTitle = findView(R.id.item_ppb_0300_name);
        AppCompatImageView periodArrow = findView(R.id.item_ppb_0300_icon);

        if (bean.isOpen()) {
            // Reassigning periods before setAdapter makes a holder recycled for a different year
            // show that year's list.
            periodAdapter.periods = bean.getData();
            periodRecycler.setAdapter(periodAdapter);
            periodRecycler.setVisibility(View.VISIBLE);

            String format = "%s年其他期";
            // The other-periods wording is used only for the year being paid for, whose current
            // period was removed from the list. With pay year 2021, the 2021 row reads 2021年其他期
            // and the 2020 row reads plain 2020年.
            String title = String.format(pay == null || pay.year == null || !pay.year.equals(bean.getYear()) ? "%s年" : format, bean.getYear());
            periodTitle.setText(title);
            periodArrow.setImageResource(R.drawable.icon_cube_period_arr_top);
        } else {
            periodRecycler.setVisibility(View.GONE);

            String format = "%s年其他期";
            String title = String.format(pay == null || pay.year == null || !pay.year.equals(bean.getYear()) ? "%s年" : format, bean.getYear());
            periodTitle.setText(title);
            periodArrow.setImageResource(R.drawable.icon_cube_period_arr_btm);
        }
    }

    /**
     * Requests this year's periods for the logged-in user, identified by code plus year, and
     * leaves the reply to OpenPeriodsCallback.
     */
    private void openPeriods(PrepaidAdapter adapter, PPB0300 yearItem) {
        String code = yearItem.getCode();
        String year = yearItem.getYear();
        String thCode = code + year;
        String login = UserPrefs.getLoginName();
        String url = ImageUtils.buildUrl("https://bcd.example/", "m004/api/pay/magazine/periods.do?thname=", thCode, "&username=", login);
        AppUtils.get("", url, new OpenPeriodsCallback(this, adapter, yearItem));
    }

    /**
     * Grid adapter for one year's periods. It is the single click listener for all its item views
     * and finds the tapped period from the position stored in each view's tag. Selection state is
     * read from and written to the dialog behind the parent prepaid adapter.
     */
    public static class PeriodAdapter extends RecyclerView.Adapter<PeriodAdapter.PeriodHolder> implements View.OnClickListener {

        public final Context context;
        public final PrepaidAdapter parent;

        /**
         * Stays null until a year is opened; getItemCount reports that as an empty grid.
         */
        public List<PPB0301> periods;

        public PeriodAdapter(Context context, PrepaidAdapter adapter) {
            this.context = context;
            this.parent = adapter;
        }

        @NonNull
        @Override
        public PeriodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ppb_0301, parent, false);
            item.setOnClickListener(this);
            return new PeriodHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull PeriodHolder holder, int position) {
            PPB0301 bean = periods.get(position);
            // The tag is onClick's only link back to the period, so it is refreshed on every bind.
            holder.itemView.setTag(position);

            String price, title, cover;

            String code = bean.getCode();
            String year = bean.getYear();
            String term = bean.getPeriod();
            String search = code + year + term;

            // Owned periods get the not-available background and are never shown selected. Other
            // periods get back the layout's original background, which a recycled holder may have
            // lost.
            if (bean.isRight()) {
                holder.layout.setBackgroundResource(R.drawable.ctx_cube_item_period_not);
                holder.itemView.setSelected(false);
            } else {
                holder.layout.setBackground(holder.defaultBackground);
                // The key joins code, year and period, the same form OpenPeriodsCallback uses.
                holder.itemView.setSelected(((PeriodOptionDialog) parent.callback).isPeriodSelected(search));
            }

            title = String.format("%s年%s期", bean.getYear(), bean.getPeriod());
            holder.term.setText(title);

            price = String.format("%s元", bean.getPrice());
            holder.coin.setText(price);

            holder.term.setTextColor(HtmlHighlighter.getColor(holder.term.getContext(), ((PeriodOptionDialog) parent.callback).isPeriodSelected(search) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.C333333));
            holder.coin.setTextColor(HtmlHighlighter.getColor(holder.coin.getContext(), ((PeriodOptionDialog) parent.callback).isPeriodSelected(search) ? com.drarorel.base.R.color.C00B51D : com.drarorel.base.R.color.CFC2917));

            // Same cover rule as the year rows, here taken from the period's own code, year and
            // period.
            cover =
                    (code == null ? "" : (year == null ? ImageUtils.buildImageUrl("http://c61.example/CJFD/big/", code, ".jpg")
                            : (term == null ? ImageUtils.buildImageUrl("http://c61.example/CJFD/big/", code, ".jpg")
                            : StringUtil.concat(CommonUtils.buildCharString("http://c61.example/CJFD/big/", code, '/', code, year), term, ".jpg"))));
            Glide.with(holder.cover)
                    .load(cover)
                    .into(holder.cover);
        }

        @Override
        public int getItemCount() {
            return periods == null ? 0 : periods.size();
        }

        @Override
        public void onClick(View v) {
            // Reads the position set in onBindViewHolder.
            int index = (int) v.getTag();
            PPB0301 period = periods.get(index);
            // Tapping an owned period only shows a toast. Any other tap toggles its key in the
            // dialog and refreshes the outer adapter, whose rebind of this year row hands the list
            // back to the grid so colors and selection update.
            if (!period.isRight()) {
                String code = period.getCode();
                String year = period.getYear();
                String term = period.getPeriod();
                String search = code + year + term;
                ((PeriodOptionDialog) parent.callback).togglePeriod(search);
                parent.notifyDataSetChanged();
            } else com.lanvarix.utils.library.ToastUtils.showErrorToast(v.getContext(), "本期已有下载权限");
        }

        public static class PeriodHolder extends RecyclerView.ViewHolder {

            public final ConstraintLayout layout;
            public final AppCompatImageView cover;
            public final AppCompatTextView term;
            public final AppCompatTextView coin;
            /**
             * Captured once from the inflated layout so onBindViewHolder can restore it after the
             * owned-period background was applied.
             */
            private final Drawable defaultBackground;

            public PeriodHolder(@NonNull View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.item_ppb_0301_hold);
                defaultBackground = layout.getBackground();
                cover = itemView.findViewById(R.id.item_ppb_0301_cove);
                term = itemView.findViewById(R.id.item_ppb_0301_term);
                coin = itemView.findViewById(R.id.item_ppb_0301_coin);
            }
        }
    }
}
