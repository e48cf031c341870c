/*
 * A confirmation dialog for a dictionary item with the same layout roles as the pay dialog: title,
 * price, usable amount and balance, filled from payItem and order. Its confirm path differs. It
 * calls the owner's submit(), then dismisses the owner, then dismisses itself. Cancel closes both
 * dialogs and declare shows the owner's tips. Every button needs a listener that is a
 * DicFragmentHost.
 */
package pay.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.cube.library.CubeDialog;

import pay.fragments.DicFragmentHost;

public class DicRecDialog extends CubeDialog<DicRecDialog> implements View.OnClickListener {

    public PayParams payItem;
    public OrderResult order;
    /**
     * A null listener turns every button into a no-op.
     */
    public DicRecListener listener;

    @Override
    public int initContentView() {
        return R.layout.cube_rec_dic;
    }

    @Override
    public void onViewCreated(View inflate, Bundle save) {
        super.onViewCreated(inflate, save);
        findViewById(R.id.cube_rec_dic_cancle).setOnClickListener(this);
        findViewById(R.id.cube_rec_dic_confirm).setOnClickListener(this);
        findViewById(R.id.cube_rec_dic_declare).setOnClickListener(this);

        AppCompatTextView title = (AppCompatTextView) findViewById(R.id.cube_rec_dic_title);
        AppCompatTextView price = (AppCompatTextView) findViewById(R.id.cube_rec_dic_price);
        AppCompatTextView usable = (AppCompatTextView) findViewById(R.id.cube_rec_dic_usable);
        AppCompatTextView total = (AppCompatTextView) findViewById(R.id.cube_rec_dic_total);

        // Both payItem and order are read without null checks, so they must be assigned before
        // showing.
        title.setText(payItem.title);
        price.setText(String.format("", order.getPrice()));
        usable.setText(String.format("", order.getConformMoney()));
        total.setText(String.format("", order.getBalance()));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();
            // The order submit, then owner dismiss, then self dismiss keeps the owner attached
            // while it submits.
            if (id == R.id.cube_rec_dic_confirm) {
                ((DicFragmentHost) listener).owner.submit();
                ((DicFragmentHost) listener).owner.dismissAllowingStateLoss();
                dismissAllowingStateLoss();
            } else if (id == R.id.cube_rec_dic_cancle) {
                ((DicFragmentHost) listener).owner.dismissAllowingStateLoss();
                dismissAllowingStateLoss();
            } else if (id == R.id.cube_rec_dic_declare) {
                ((DicFragmentHost) listener).owner.showTips();
            }
        }
    }

    /**
     * A marker with no methods; onClick depends on the cast to DicFragmentHost.
     */
    public interface DicRecListener {
    }
}
