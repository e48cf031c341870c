/*
 * Holder for an OSV0400 entry row in the OpenSciVipAdapter list. The constructor attaches shared
 * static click listeners to the four entry views once. Each bind then only decides whether the
 * student entry is shown, based on UserPrefs.isStudent.
 */
package app.vip3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OSV.OSV0400;

import app.audio.callbacks.ClickActionListener;
import app.cardpurchase.CardClickListener;
import holder.BaseViewHolder;
import app.session.UserPrefs;
import app.ui.MenuClickListener;
import app.vip.OpenSciVipAdapter;
import adapter.FooterAdapter;
import model.ListItem;

public class ProductEntryHolder extends BaseViewHolder {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ProductEntryHolder(View view, OpenSciVipAdapter openSciVipAdapter) {
        super(view);
        // Listeners are attached here rather than in bind because they are shared instances that
        // do not depend on the bound item, so they survive recycling without being set again.
        view.findViewById(R.id.osv_0400_student).setOnClickListener(MenuClickListener.DEFAULT);
        view.findViewById(R.id.osv_0400_common_problem).setOnClickListener(ClickActionListener.fallbackAction);
        view.findViewById(R.id.osv_0400_entity).setOnClickListener(CardClickListener.ECARD_MOBILE);
        view.findViewById(R.id.osv_0400_active).setOnClickListener(VipActionClickListener.ACTION_MALL);
    }

    /**
     * Hides the student entry with View.GONE (8) when UserPrefs.isStudent returns true, and shows
     * it (0, VISIBLE) otherwise. The check runs on every bind, so a recycled row picks up the
     * current preference.
     */
    @Override // app.holder.BaseViewHolder
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        OSV0400 osv0400 = (OSV0400) listItem;
        OpenSciVipAdapter openSciVipAdapter = (OpenSciVipAdapter) footerAdapter;
        ((ConstraintLayout) findView(R.id.osv_0400_student)).setVisibility(UserPrefs.isStudent() ? 8 : 0);
    }
}
