/*
 * RecyclerView adapter for recharge records held in the public items list. Each bind maps the
 * record type to a label and an icon, formats the amount, order number and time, and hides the
 * divider on the last row. A null list counts as empty.
 */
package voucher.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.voucher.main.model.VoucherHistoryBean;

import java.util.ArrayList;

import app.util.AppUtils;

public class VoucherHistoryAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Assigned by the caller; after replacing it, the RecyclerView must be notified before it
     * shows the new rows.
     */
    public ArrayList<VoucherHistoryBean> items;

    public VoucherHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder.
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        VoucherHistoryBean bean = items.get(position);
        // A String switch throws NullPointerException on a null type; types with no case set
        // neither the label nor the icon.
        switch (bean.getType()) {
            case "szx":
            case "szx_wap":
                historyHolder.mode.setText("充值卡充值");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_voucher);
                break;
            case "cnkicard":
                historyHolder.mode.setText("流量充值卡充值");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_card);
                break;
            case "wechat":
                historyHolder.mode.setText("微信充值");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_wxpay);
                break;
            case "alipay":
                historyHolder.mode.setText("支付宝充值");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_ali);
                break;
            case "chinapnr":
                historyHolder.mode.setText("汇付天下");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_chinapnr);
                break;
            case "umpay":
                historyHolder.mode.setText("移动短信充值");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_mobile);
                break;
            case "iospay":
                historyHolder.mode.setText("IOS内购");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_iospay);
                break;
            case "unicom":
                historyHolder.mode.setText("电信短信充值");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_telecom);
                break;
            case "unionpay":
                historyHolder.mode.setText("银联支付");
                historyHolder.icon.setBackgroundResource(R.drawable.voucher_history_icon_unionpay);
                break;
            default:
                break;
        }
        // formatLocale fills %s, so an amount of 50 shows as "50 元".
        historyHolder.amount.setText(AppUtils.formatLocale("%s 元", bean.getAmount()));
        historyHolder.order.setText(AppUtils.formatLocale("订  单  号：%s", bean.getOrder()));
        String date = bean.getDate();
        // Drop the 'T' separator and the fractional seconds; on failure keep the raw value
        try {
            // A value shaped like yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss; without a
            // '.', indexOf returns -1 and substring throws, so the raw value, still containing
            // 'T', is shown.
            String text = date.replace("T", " ");
            date = text.substring(0, text.indexOf("."));
        } catch (Exception ignored) {
        }
        historyHolder.time.setText(AppUtils.formatLocale("充值时间：%s", date));
        // Visibility is set in both branches because recycled holders keep whatever the previous
        // bind left.
        if (position == items.size() - 1) {
            historyHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            historyHolder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.item_voucher_history, parent, false);
        return new HistoryViewHolder(view);
    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView mode;
        public TextView amount;
        public TextView order;
        public TextView time;
        public View bottomLine;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.voucher_icon);
            mode = itemView.findViewById(R.id.voucher_mode);
            amount = itemView.findViewById(R.id.voucher_amount);
            order = itemView.findViewById(R.id.voucher_order);
            time = itemView.findViewById(R.id.voucher_time);
            bottomLine = itemView.findViewById(R.id.voucher_bottom_line);
        }
    }
}
