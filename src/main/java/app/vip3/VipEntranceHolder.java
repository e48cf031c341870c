/*
 * Binds a row of membership entry shortcuts, each handled by a shared static listener, and hides
 * the student entry for users already marked as students.
 */
package app.vip3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0400;

import adapter.FooterAdapter;
import app.cardpurchase.CardClickListener;
import holder.BaseViewHolder;
import app.ui.MenuClickListener;
import model.ListItem;
import app.session.UserPrefs;
import app.audio.callbacks.ClickActionListener;
import app.vip.NormVipFirstAdapter;

public class VipEntranceHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public VipEntranceHolder(View itemView, NormVipFirstAdapter adapter) {
        super(itemView);
        // These listener instances are shared statics, so none of them holds a reference to this
        // holder or its adapter.
        itemView.findViewById(R.id.onv_0400_student).setOnClickListener(ClickActionListener.exportAction);
        itemView.findViewById(R.id.onv_0400_common_problem).setOnClickListener(CardClickListener.HELP_CENTER);
        itemView.findViewById(R.id.onv_0400_entity).setOnClickListener(VipActionClickListener.ACTION_ENTITY);
        itemView.findViewById(R.id.onv_0400_active).setOnClickListener(MenuClickListener.MALL_ECARD);
    }

    @Override
    public void bind(ListItem itemData, int position, FooterAdapter footerAdapter) {
        ONV0400 vipBean = (ONV0400) itemData;
        NormVipFirstAdapter normVipFirstAdapter = (NormVipFirstAdapter) footerAdapter;
        ConstraintLayout student = findView(R.id.onv_0400_student);
        // Student status is read from UserPrefs on every bind, not from the item, so the row
        // follows the current user each time it is shown.
        student.setVisibility(UserPrefs.isStudent() ? View.GONE : View.VISIBLE);
    }

}
