/*
 * Binds one BCC0100 item by showing its username and an avatar. The avatar path comes from the
 * current login name, not from the item. The cached file is shown only when the path is set and
 * the file exists; otherwise the default icon is used.
 */
package app.cardpurchase;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0100;

import adapter.FooterAdapter;
import avatar.AvatarCache;
import avatar.BitmapUtils;
import app.lists.BccAdapter;
import app.ui.list.CommonUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import holder.BaseViewHolder;
import model.ListItem;
import app.session.UserPrefs;
import app.util.AppUtils;

public class UserInfoHolder extends BaseViewHolder {

    public UserInfoHolder(View itemView, BccAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        BCC0100 bcc0100 = (BCC0100) data;
        BccAdapter adapter1 = (BccAdapter) adapter;
        CircleImageView image = findView(R.id.bcc_0100_icon);
        TextView username = findView(R.id.bcc_0100_username);
        username.setText(bcc0100.getUsername());
        // The path is keyed by UserPrefs.getLoginName, so every bound row shows the logged-in
        // user's avatar whatever the item holds.
        String avatarPath = AvatarCache.getAvatarPath(image.getContext(), UserPrefs.getLoginName());
        // The default icon is set when the path is blank, the file is missing or the context is
        // null. The blank check runs first, so a blank path never reaches fileExists.
        if (!AppUtils.isBlank(avatarPath) && CommonUtils.fileExists(avatarPath)&&image.getContext()!=null) {
            // The bitmap is loaded with the application context rather than the view's context.
            image.setImageBitmap(BitmapUtils.loadBitmap(image.getContext().getApplicationContext(), avatarPath));
        } else image.setImageResource(R.drawable.user_default_icon);
    }
}
