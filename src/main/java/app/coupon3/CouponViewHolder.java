/*
 * Binds an SVC0100 coupon row with a name, amount, expiry time and check mark, all read from the
 * item. Usability comes from AppUtils.isAllowedAction on the ServiceAdapter's categoryId and the
 * coupon's usable-member info, and it picks the text colors. The check mark needs both usability
 * and a coupon name equal to the adapter's categoryName. Clicks on the whole row go to a
 * ClickDispatcher.
 */
package app.coupon3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.SVC.SVC0100;

import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.coupon2.ServiceAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import common.ImageUtils;
import holder.BaseViewHolder;
import model.ListItem;

public class CouponViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public CouponViewHolder(View view, ServiceAdapter adapter) {
        super(view);
        view.setOnClickListener(new ClickDispatcher(this, adapter, 17));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        SVC0100 svc0100 = (SVC0100) item;
        ServiceAdapter proxy = (ServiceAdapter) adapter;

        AppCompatTextView one = (AppCompatTextView) findView(R.id.coupon_notice_name);
        AppCompatTextView two = (AppCompatTextView) findView(R.id.coupon_notice_num);
        TextView tri = (AppCompatTextView) findView(R.id.coupon_notice_unit);
        AppCompatTextView four = (AppCompatTextView) findView(R.id.coupon_notice_desc);
        TextView fiv = (AppCompatTextView) findView(R.id.coupon_notice_time);
        AppCompatImageView six = (AppCompatImageView) findView(R.id.coupon_notice_check);

        one.setText(svc0100.getCouponShowName());
        two.setText(AppUtils.formatLocale("%s", svc0100.getCouponMoney()));
        // Starts empty so that a parse failure still yields a string. The time is rewritten from a
        // year-month-day 'T' time-with-milliseconds pattern to a month-day time pattern.
        String endTime = "";
        try {
            endTime = DensityUtils.convertDate(svc0100.getEndTime(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "MM月dd日 HH:mm:ss");
        } catch (Exception e) {
            // 时间解析失败时显示空字符串
        }
        fiv.setText(AppUtils.formatLocale("有效期：%s", endTime));

        boolean able = AppUtils.isAllowedAction(proxy.categoryId,
                svc0100.getUsableMemInfo());

        one.setTextColor(DensityUtils.getColor(one.getContext(),
                able ? com.drarorel.base.R.color.C333333 : R.color.C999999));
        tri.setTextColor(DensityUtils.getColor(ImageUtils.applyTextColor(one.getContext(),
                able ? R.color.cf0413b : R.color.C999999, two, one),
                able ? R.color.cf0413b : R.color.C999999));

        // equals is called on the coupon name, so a null name throws. A coupon whose name matches
        // but is not usable still gets the unchecked icon.
        boolean name = svc0100.getCouponName().equals(proxy.categoryName);
        six.setImageResource(name && able ?
                R.mipmap.icon_guider_sub_checked :
                R.mipmap.icon_guider_sub_nocheck);
    }

}
