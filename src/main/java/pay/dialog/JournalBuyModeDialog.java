/*
 * Lets the user choose between buying one journal issue and a full-year subscription. The dialog
 * shows both prices from the press bean's price data and, for the year, a saving figure worked out
 * from the year's original and discounted prices. Either choice dismisses the dialog and starts a
 * payment through PayLauncher via the PressPayClickListener held by the PressOrderCallback
 * listener. The year path builds its params with PayParams.fromPress and a UiCallback. The issue
 * path copies fields by hand, sets orderType "1" and uses an ActionCallback.
 */
package pay.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.model.PressBaseBean;
import com.drarorel.reader.core.pay.model.PressPriceBean;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.cube.library.CubeDialog;

import app.callback2.ActionCallback;
import app.callback2.UiCallback;
import util.StringUtil;
import app.pay.PayLauncher;
import app.pay.action.PressOrderCallback;
import app.pay.action.PressPayClickListener;
import app.util.AppUtils;

public class JournalBuyModeDialog extends CubeDialog<JournalBuyModeDialog> implements View.OnClickListener {

    /**
     * When null, the labels keep whatever the layout defines.
     */
    public PressBaseBean pressBean;
    public JournalBuyModeListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_journal_buy_mode;
    }

    @Override
    public void onViewCreated(View inflate, Bundle save) {
        super.onViewCreated(inflate, save);
        findViewById(R.id.cube_mode_month).setOnClickListener(this);
        findViewById(R.id.cube_mode_years).setOnClickListener(this);

        AppCompatTextView month_name = (AppCompatTextView) findViewById(R.id.cube_month_name);
        AppCompatTextView month_price = (AppCompatTextView) findViewById(R.id.cube_month_price);
        AppCompatTextView years_name = (AppCompatTextView) findViewById(R.id.cube_years_name);
        AppCompatTextView years_price = (AppCompatTextView) findViewById(R.id.cube_years_price);
        AppCompatTextView years_cheap = (AppCompatTextView) findViewById(R.id.cube_years_cheap);

        if (pressBean != null) {
            PressPriceBean bean = pressBean.getPriceBean();
            month_name.setText(String.format("", pressBean.getYear(), pressBean.getPeriod()));
            years_name.setText(String.format("", pressBean.getYear()));

            String price = "";
            // With no price bean, both price labels are cleared and the saving text stays at its
            // initial value.
            month_price.setText(bean == null ? "" : bean.getPressPeriodDiscountPrice() + "");
            years_price.setText(bean == null ? "" : bean.getPressYearDiscountPrice() + "");

            if (bean != null) {
                // Both price strings must parse as floats; a null or non-numeric value throws here
                // and the saving label is not set. For example, "120" and "99.5" give a saving of
                // 20.5 before formatTwoDecimals formats it.
                float original = Float.parseFloat(bean.getPressYearOriginalPrice());
                float discount = Float.parseFloat(bean.getPressYearDiscountPrice());
                String saving = AppUtils.formatTwoDecimals(original - discount);
                // The saving text combines the issue count of the year with the formatted saving.
                price = StringUtil.newBuilder("").append(pressBean.getPeriodCount()).append("").append(saving).append("").toString();
            }
            years_cheap.setText(price);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed before the purchase is launched, whether or not a listener is
        // set.
        if (id == R.id.cube_mode_years) {
            dismissAllowingStateLoss();
            if (listener != null) {
                // The listener must be a PressOrderCallback; its listener field supplies the
                // fragment manager and the press bean.
                PressOrderCallback orderCallback = (PressOrderCallback) listener;
                PressPayClickListener owner = orderCallback.listener;
                PayLauncher.launchByType(owner.fragmentManager, PayParams.fromPress(owner.bean), new UiCallback(orderCallback, 24));
            }
        } else if (id == R.id.cube_mode_month) {
            dismissAllowingStateLoss();
            if (listener != null) {
                PressOrderCallback orderCallback = (PressOrderCallback) listener;
                PressPayClickListener owner = orderCallback.listener;
                PressBaseBean bean = owner.bean;
                // Only mark, code, year, period and title are copied, and orderType "1" marks a
                // single-issue order.
                PayParams params = new PayParams();
                params.mark = bean.getMark();
                params.code = bean.getCode();
                params.year = bean.getYear();
                params.period = bean.getPeriod();
                params.title = bean.getTitle();
                params.orderType = "1";
                PayLauncher.launchByType(owner.fragmentManager, params, new ActionCallback(orderCallback, 20));
            }
        }
    }

    /**
     * A marker with no methods; onClick casts it to PressOrderCallback.
     */
    public interface JournalBuyModeListener {
    }
}
