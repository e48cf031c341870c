/*
 * ListView adapter for saved accounts. Each row shows the user name, marks the account whose real
 * name matches the current login, and shows a delete button while deleteMode is on. Avatars are
 * read from files and kept in a caller-supplied LruCache keyed by file path. Tapping delete
 * removes the account from the database and from the owning fragment's list. When the deleted
 * account is the one logged in, the app also logs out and returns to the login screen.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.core.account.subs.MineAccountFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import account.AccountApi;
import avatar.AvatarCache;
import avatar.BitmapUtils;
import android.util.LruCache;
import app.database.AccountDao;
import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import app.ui.list.CommonUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountMessageAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Has no methods. onClick casts whatever is set as listener to the account fragment, so only
     * that fragment may be assigned.
     */
    public interface AccountDeleteListener {
    }

    public List<ACT0100> accounts;
    public Context context;
    /**
     * Shared with the caller and used from getView, so the same avatar bitmap is reused across
     * rows and rebinds.
     */
    public LruCache<String, Bitmap> bitmapCache;

    public AccountMessageAdapter(Context context, List<ACT0100> accounts, LruCache<String, Bitmap> mThumbnailCache) {
        this.context = context;
        this.accounts = accounts;
        this.bitmapCache = mThumbnailCache;
    }

    /**
     * While this is null, delete taps do nothing.
     */
    public AccountDeleteListener listener = null;

    /**
     * getView reads this for each row, so a change only shows after the adapter is notified.
     */
    public boolean deleteMode = false;

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given. The click listener is
        // attached once here, and each click finds its row through the tag set on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_account_messge, parent, false);
            holder = new ViewHolder();
            holder.deleteTag = convertView.findViewById(R.id.account_username_delete_tag);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.manage_account_user_circle_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.manage_account_username);
            holder.selectedTag = convertView.findViewById(R.id.account_username_selected_tag);
            holder.deleteTag.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Compared case-insensitively against the real name, while the row displays the user name.
        boolean isLogin = UserPrefs.getLoginName().equalsIgnoreCase(accounts.get(position).getRealName());
        String location = AvatarCache.getAvatarPath(context, accounts.get(position).getRealName());
        // 管理删除按钮是否显示
        holder.deleteTag.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        // 当前正在使用的账号
        holder.selectedTag.setVisibility(isLogin ?  View.VISIBLE :View.GONE);
        // 显示账号名称
        holder.nameView.setText(accounts.get(position).getUserName());
        // Rewritten on every bind because a recycled delete button may belong to a different
        // position now.
        holder.deleteTag.setTag(position);
        // The default icon is set explicitly so a recycled row does not keep the previous
        // account's avatar.
        if (!TextUtils.isEmpty(location) && CommonUtils.fileExists(location)) {
            CircleImageView avatar = holder.avatar;
            // 在缓存锁内复制一份快照, 再判断头像是否已缓存
            Map<String, Bitmap> snapshot;
            // Checking a copy does not count as an access, so it leaves the cache's
            // least-recently-used order untouched; only the later get counts as one.
            synchronized (bitmapCache) {
                snapshot = bitmapCache.snapshot();
            }
            if (!snapshot.containsKey(location)) {
                // Uses the application context so the cached bitmap does not hold on to the
                // activity context.
                bitmapCache.put(location, BitmapUtils.loadBitmap(context.getApplicationContext(), location));
            }
            avatar.setImageBitmap(bitmapCache.get(location));
        } else {
            holder.avatar.setImageResource(R.drawable.icon_action_bar_user);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();
        if (listener != null) {
            // Computed before the removal, because after remove(position) the index would refer to
            // a different account.
            boolean isLogin = UserPrefs.getLoginName().equalsIgnoreCase(accounts.get(position).getRealName());
            MineAccountFragment mineFragment = (MineAccountFragment) listener;
            // The database row, the fragment's list and the fragment's adapter are all updated
            // here, not this adapter's own list or views directly.
            AccountDao.getInstance().deleteByRealName(mineFragment.accounts.get(position).getRealName());
            mineFragment.accounts.remove(position);
            mineFragment.adapter.notifyDataSetChanged();
            // Logout order: end the session, reset local user data, broadcast the quit, open
            // login, then close the current activity with a slide-out.
            if (isLogin) {
                AccountApi.logout(null);
                UserPrefs.initUser();
                AppUtils.notifyQuitSuccess();
                ActivityLauncher.launchLogin(mineFragment.getContext());
                ActivityFinisher.finishWithSlideOut(mineFragment.getActivity());
            }
        }
    }

    /**
     * Holds row views looked up once per inflation, so rebinding does not repeat findViewById.
     */
    public static class ViewHolder {
        public CircleImageView avatar;
        public TextView nameView;

        // 删除账号的按钮
        public View deleteTag;
        public View selectedTag;
    }

}
