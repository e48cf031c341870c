/*
 * Binds a row of four menu entries on the paper VIP screen. Each entry gets a shared static click
 * listener, attached once in the constructor. bind only decides whether the student entry is
 * visible.
 */
package app.vip3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.OPV.OPV0500;

import app.audio.callbacks.ClickActionListener;
import app.cardpurchase.CardClickListener;
import app.session.UserPrefs;
import app.ui.MenuClickListener;
import app.vip.OpenPaperVipAdapter;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class VipMenuHolder extends BaseViewHolder {

    public static final int DEFAULT_VALUE = 0;

    public VipMenuHolder(View itemView, OpenPaperVipAdapter adapter) {
        super(itemView);
        // These listeners are shared singletons, so the same instances serve every bound row.
        itemView.findViewById(R.id.opv_0500_student).setOnClickListener(VipActionClickListener.ACTION_SERVICE);
        itemView.findViewById(R.id.opv_0500_common_problem).setOnClickListener(MenuClickListener.ORDER);
        itemView.findViewById(R.id.opv_0500_entity).setOnClickListener(ClickActionListener.cardAction);
        itemView.findViewById(R.id.opv_0500_active).setOnClickListener(CardClickListener.ECARD_MALL);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        OPV0500 menu = (OPV0500) item;
        OpenPaperVipAdapter vipAdapter = (OpenPaperVipAdapter) adapter;
        ConstraintLayout studentView = findView(R.id.opv_0500_student);
        // The student entry is hidden for users already marked as students and shown for everyone
        // else; visibility is recomputed on each bind.
        studentView.setVisibility(UserPrefs.isStudent() ? View.GONE : View.VISIBLE);
    }
}
