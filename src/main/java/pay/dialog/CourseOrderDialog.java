/*
 * A confirmation dialog for buying a course that shows the item title, the price, the balance that
 * can be used and the account balance, all taken from the supplied order. When a VIP discount
 * changes the price, the dialog also shows a VIP badge and the original price struck through. Its
 * buttons act on the hosting dialog reached through the listener: confirm submits and closes both
 * dialogs, undo closes both, and tips shows the host's tips. The listener, payItem and order
 * fields must be set before the view is created.
 */
package pay.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.cube.library.CubeDialog;

import pay.fragments.CourseFragmentHost;
import app.util.AppUtils;

import java.util.Objects;

public class CourseOrderDialog extends CubeDialog<CourseOrderDialog> implements View.OnClickListener {

    /**
     * onClick casts this to CourseFragmentHost, so any other implementation of the interface would
     * throw ClassCastException on the first click.
     */
    public CourseOrderListener listener;
    public PayParams payItem;
    public OrderResult order;

    @Override
    public int initContentView() {
        return R.layout.cube_rec_course;
    }

    @Override
    public void onViewCreated(View inflate, Bundle save) {
        super.onViewCreated(inflate, save);
        findViewById(R.id.cube_rec_course_undo).setOnClickListener(this);
        findViewById(R.id.cube_rec_course_exec).setOnClickListener(this);
        findViewById(R.id.cube_rec_course_tips).setOnClickListener(this);

        AppCompatImageView vip = (AppCompatImageView) findViewById(R.id.cube_rec_course_vip);
        AppCompatTextView name = (AppCompatTextView) findViewById(R.id.cube_rec_course_name);
        AppCompatTextView price = (AppCompatTextView) findViewById(R.id.cube_rec_course_price);
        AppCompatTextView original = (AppCompatTextView) findViewById(R.id.cube_rec_course_original);
        AppCompatTextView usable = (AppCompatTextView) findViewById(R.id.cube_rec_course_usable);
        AppCompatTextView amount = (AppCompatTextView) findViewById(R.id.cube_rec_course_amount);

        // payItem and order are dereferenced without checks, so both must be assigned before the
        // dialog is shown.
        name.setText(payItem.title);

        // The discount marks appear only when the VIP discount flag is set and the two prices
        // differ; a VIP order whose price equals its original price keeps them hidden.
        boolean flag = order.isVipMemberDiscount() && !Objects.equals(order.getPrice(), order.getOriginaliPrice());
        price.setText(String.format("", order.getPrice()));
        // The strike-through bit is ORed into the paint's existing flags, so anti-alias and other
        // flags already set are kept.
        original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        vip.setVisibility(flag ? View.VISIBLE : View.GONE);
        original.setVisibility(flag ? View.VISIBLE : View.GONE);
        original.setText(AppUtils.formatLocale("", order.getOriginaliPrice()));

        usable.setText(String.format("适用余额：%s元", order.getConformMoney()));
        amount.setText(String.format("", order.getBalance()));
    }

    @Override
    public void onClick(View v) {
        // Without a listener, none of the buttons does anything, not even close the dialog.
        if (listener != null) {
            int id = v.getId();
            // Submit runs on the owner before either dialog is dismissed, so the owner is still
            // attached when it submits.
            if (id == R.id.cube_rec_course_exec) {
                ((CourseFragmentHost) listener).owner.submit();
                ((CourseFragmentHost) listener).owner.dismissAllowingStateLoss();
                dismissAllowingStateLoss();
            } else if (id == R.id.cube_rec_course_undo) {
                ((CourseFragmentHost) listener).owner.dismissAllowingStateLoss();
                dismissAllowingStateLoss();
            } else if (id == R.id.cube_rec_course_tips) {
                ((CourseFragmentHost) listener).owner.showTips();
            }
        }
    }

    /**
     * A marker with no methods; the casts in onClick are what connect the dialog to its host.
     */
    public interface CourseOrderListener {
    }
}
