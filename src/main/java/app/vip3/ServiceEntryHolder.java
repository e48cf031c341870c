/*
 * Shows the service-entrance row of the membership record list. It has four entries, each wired in
 * the constructor to a shared static click listener, and bind only toggles the student entry.
 */
package app.vip3;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0401;
import app.audio.callbacks.ClickActionListener;
import app.cardpurchase.CardClickListener;
import app.ui.MenuClickListener;
import app.session.UserPrefs;
import app.vip.NormVipRecordAdapter;
import holder.BaseViewHolder;
import model.ListItem;
import adapter.FooterAdapter;

public class ServiceEntryHolder extends BaseViewHolder {
    public static final int TYPE = 0;

    public ServiceEntryHolder(View itemView, NormVipRecordAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.onv_0401_student).setOnClickListener(ClickActionListener.shareAction);
        itemView.findViewById(R.id.onv_0401_common_problem).setOnClickListener(CardClickListener.HELP_CENTER_SECONDARY);
        itemView.findViewById(R.id.onv_0401_entity).setOnClickListener(VipActionClickListener.ACTION_CARD);
        itemView.findViewById(R.id.onv_0401_active).setOnClickListener(MenuClickListener.MALL_ECARD_ALT);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ONV0401 serviceEntrance = (ONV0401) item;
        NormVipRecordAdapter recordAdapter = (NormVipRecordAdapter) adapter;
        // The student entry is shown only when UserPrefs.isStudent() is false and is hidden for
        // students. The check runs on every bind, so a change in that flag shows on the next
        // rebind.
        findView(R.id.onv_0401_student).setVisibility(UserPrefs.isStudent() ? View.GONE : View.VISIBLE);
    }
}
