/*
 * Binds a VOR0100 membership-purchase record into a list row. It picks a cover icon from markers
 * inside the pack name, shows the name, and writes labeled start and end lines. Each time is
 * formatted by DensityUtils.formatTime with the pattern yyyy-MM-dd HH:mm:ss and dropped into its
 * label's %s through AppUtils.formatLocale.
 */
package app.vip3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.VOR.VOR0100;

import holder.BaseViewHolder;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.vip.VoucherAdapter;
import adapter.FooterAdapter;
import model.ListItem;

public class VipRecordHolder extends BaseViewHolder {
    public VipRecordHolder(View view, VoucherAdapter voucherAdapter) {
        super(view);
    }

    @Override // app.holder.BaseViewHolder
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        // Expects a VOR0100 whose pack name is non-null, since each marker check calls contains on
        // it directly.
        VOR0100 vor0100 = (VOR0100) listItem;
        VoucherAdapter voucherAdapter = (VoucherAdapter) footerAdapter;
        ImageView coverView = (ImageView) findView(R.id.item_cover);
        TextView nameView = (TextView) findView(R.id.item_name);
        TextView startTimeView = (TextView) findView(R.id.item_start_time);
        TextView endTimeView = (TextView) findView(R.id.item_end_time);
        // Checks run in this order, so a name containing more than one marker gets the first
        // matching icon. If no marker matches, the image is cleared.
        if (vor0100.getPackName().contains("知+")) {
            coverView.setImageResource(R.drawable.icon_vip_open_record_member1);
        } else if (vor0100.getPackName().contains("智+")) {
            coverView.setImageResource(R.drawable.icon_vip_open_record_member2);
        } else if (vor0100.getPackName().contains("慧+")) {
            coverView.setImageResource(R.drawable.icon_vip_open_record_member3);
        } else {
            // Clearing the drawable matters because holders are recycled. Without it, a record
            // with no marker would keep the icon of whatever record this row showed before.
            coverView.setImageDrawable(null);
        }
        nameView.setText(vor0100.getPackName());
        // Both time lines use the same pattern, so start and end are laid out alike, each after
        // its own fixed label prefix.
        startTimeView.setText(AppUtils.formatLocale("开通时间：%s", DensityUtils.formatTime(vor0100.getStartTime(), "yyyy-MM-dd HH:mm:ss")));
        endTimeView.setText(AppUtils.formatLocale("有效期至：%s", DensityUtils.formatTime(vor0100.getEndTime(), "yyyy-MM-dd HH:mm:ss")));
    }
}
