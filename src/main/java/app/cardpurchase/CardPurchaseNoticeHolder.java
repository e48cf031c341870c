/*
 * Row that announces a user's card purchase. It shows the user's cached avatar, or a default icon,
 * and a line naming the cards that user opened, built from the username and the titles in the
 * item's open-card list.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCS.BCS0200;
import com.drarorel.reader.bean.BCS.BCS0300;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import adapter.FooterAdapter;
import avatar.AvatarCache;
import avatar.BitmapUtils;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import model.ListItem;
import app.lists.BcsAdapter;
import app.util.AppUtils;

public class CardPurchaseNoticeHolder extends BaseViewHolder {

    public CardPurchaseNoticeHolder(View itemView, BcsAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BCS0300 data = (BCS0300) item;

        BcsAdapter bcsAdapter = (BcsAdapter) adapter;

        TextView mNotice = (TextView) findView(R.id.bcs_0300_notice);
        CircleImageView mIcon = (CircleImageView) findView(R.id.bcs_0300_icon);

        String userName = data.getUsername();
        String avatarPath = AvatarCache.getAvatarPath(mIcon.getContext(), userName);
        // The cached bitmap is used only when AppUtils.getBoolean returns false for the path, the
        // file exists and the icon has a context. Otherwise the default icon is set, so a recycled
        // row never keeps the previous user's picture.
        if (!AppUtils.getBoolean(avatarPath) && CommonUtils.fileExists(avatarPath) && mIcon.getContext() != null)
            mIcon.setImageBitmap(BitmapUtils.loadBitmap(
                mIcon.getContext().getApplicationContext(),
                avatarPath));
        else mIcon.setImageResource(R.drawable.user_default_icon);

        // Starts as the bare username, so a null or empty card list shows just the name.
        String noticeStr = data.getUsername();
        List<BCS0200> info = data.getOpenCards();
        if (info != null && info.size() > 0) {
            // Exactly two cards name both titles. One card, or three or more, names only the
            // first; for example, cards A, B and C give name已成功开通A.
            if (info.size() == 2) {
                noticeStr = AppUtils.formatLocale("%s已成功开通%s、%s", noticeStr, info.get(0).getTitle(), info.get(1).getTitle());
            } else {
                noticeStr = AppUtils.formatLocale("%s已成功开通%s", noticeStr, info.get(0).getTitle());
            }
        }
        mNotice.setText(noticeStr);
    }
}
