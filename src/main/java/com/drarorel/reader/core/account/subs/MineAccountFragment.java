/*
 * Shows the saved login accounts and the current user's avatar, and handles avatar change, account
 * switching and logout. onViewCreated reads every row of the local account table into ACT0100
 * items, newest action first, and decrypts passwords that are flagged as encrypted. It then hands
 * the items to an AccountMessageAdapter that shares this fragment's bitmap cache, and loads the
 * avatar. A camera photo returns with code 0 and a picked image with code 1. Both go to a crop
 * activity with code 2 that writes to the user's avatar path, after which the avatar is reloaded
 * and the change is announced.
 */
package com.drarorel.reader.core.account.subs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;

import de.hdodenhof.circleimageview.CircleImageView;

import app.fragment.ButterKnifeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import app.ui.AccountMessageAdapter;

import account2.ImagePickerFragmentHolder;

import android.util.LruCache;

import app.session.UserPrefs;
import app.database.AccountDao;
import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.ui.list.CommonUtils;
import app.callback2.AppSettingsClickListener;

import account.AccountApi;
import account.SwitchAccountDialog;

import avatar.AvatarCache;
import avatar.BitmapUtils;
import crypto.RsaCipher;

import photo.AvatarSourceDialog;
import photo.ImageIntentHelper;

public class MineAccountFragment extends ButterKnifeFragment implements AdapterView.OnItemClickListener, AccountMessageAdapter.AccountDeleteListener, SwitchAccountDialog.SwitchAccountHost {

    /**
     * Request code for the camera capture started in onPermissionSuccess. onActivityResult treats
     * a result with this code as a photo written to the temp file.
     */
    public static final int defaultCode = 0;

    /**
     * The same list the adapter shows, so a position from onItemClick indexes it directly.
     */
    public List<ACT0100> accounts;

    @BindView(R.id.account_manage_mode)
    public TextView mManageText;

    @BindView(R.id.nslv_accountment)
    public MuxListView mListView;

    @BindView(R.id.civ_user_icon_account)
    public CircleImageView mUserView;

    @BindView(R.id.ll_container_account_manage)
    public View mContainerView;

    public AccountMessageAdapter adapter;

    /**
     * Holds at most 20 decoded bitmaps keyed by file path, because each entry counts as one. The
     * adapter receives this same cache in onViewCreated.
     */
    public LruCache<String, Bitmap> bitmapCache = new LruCache<>(20);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_account;
    }

    @OnClick()
    public void clickAction(View view) {
        switch (view.getId()) {
            case R.id.view_icon_account:
                // The dialog reports the chosen image source to an ImagePickerFragmentHolder that
                // wraps this fragment.
                AvatarSourceDialog dialog = new AvatarSourceDialog(getContext());
                dialog.listener = new ImagePickerFragmentHolder(this);
                dialog.show();
                break;
            case R.id.exit_account_container:
                // Logs out without a callback, resets the stored user and broadcasts the quit,
                // then replaces this screen with the login screen.
                AccountApi.logout(null);
                UserPrefs.initUser();
                AppUtils.notifyQuitSuccess();
                ActivityLauncher.launchLogin(getContext());
                ActivityFinisher.finishWithSlideOut(getActivity());
                break;
            case R.id.account_manage_returnback:
                ActivityFinisher.finishWithSlideOut(getActivity());
                break;
            case R.id.account_manage_mode:
                // Both branches set the same empty label, so only the container's visibility
                // actually changes.
                if (mContainerView.getVisibility() == View.VISIBLE) {
                    mManageText.setText("");
                    mContainerView.setVisibility(View.GONE);
                } else {
                    mManageText.setText("");
                    mContainerView.setVisibility(View.VISIBLE);
                }
                // Delete mode is on exactly when the container is hidden. For example, a tap while
                // the container is visible hides it, sets deleteMode to true and redraws the rows.
                adapter.deleteMode = mContainerView.getVisibility() != View.VISIBLE;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Keep
    @PermissionSuccess(requestCode = 200)
    public void onPermissionSuccess() {
        // Called through PermissionGen once the camera permission is granted for code 200. The
        // capture result then arrives with defaultCode.
        Intent intent = ImageIntentHelper.captureIntent(this.getContext());
        startActivityForResult(intent, defaultCode);
    }

    @Keep
    @PermissionFail(requestCode = 200)
    private void onPermissionFail() {
        // Without camera access, a dialog that cannot be cancelled points the user to the app's
        // permission settings. Its positive button hands off to AppSettingsClickListener with code
        // 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage("在设置-应用-示例应用-权限中开启相机，以正常使用示例应用功能");
        builder.setNegativeButton("", null);
        builder.setPositiveButton("", new AppSettingsClickListener(this, 1));
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == defaultCode && resultCode == Activity.RESULT_OK) {
            // The crop output is the avatar file for the current login name; an empty path ends
            // the flow before any crop starts.
            String path = AvatarCache.getAvatarPath(getContext(), UserPrefs.getLoginName());
            // 起动裁剪程序
            if (TextUtils.isEmpty(path)) return;
            Intent intent = ImageIntentHelper.cropIntent(getContext(), Uri.fromFile(ImageIntentHelper.tempFile), new File(path));
            // 由剪裁程序保存图片
            startActivityForResult(intent, 2);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 裁剪从相册选取的图片
            String path = AvatarCache.getAvatarPath(getContext(), UserPrefs.getLoginName());
            // A picked image also needs mounted external storage. Its Uri is taken from the result
            // data rather than from the temp file.
            if (!AppUtils.isExternalStorageMounted() || TextUtils.isEmpty(path))
                return;
            Intent intent = ImageIntentHelper.cropIntent(getContext(), data.getData(), new File(path));
            startActivityForResult(intent, 2);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Cropping is done: the header image is reloaded, the list rows are redrawn and other
            // screens are notified.
            loadAvatar();
            adapter.notifyDataSetChanged();
            AppUtils.notifyAvatarChange();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Switching accounts works only while the manage container is visible; otherwise taps do
        // nothing.
        if (mContainerView.getVisibility() == View.VISIBLE) {
            String realName = accounts.get(position).getRealName();
            if (AppUtils.isNetworkConnected(getContext())) {
                // A tap on the account that is already logged in is ignored, using a
                // case-insensitive compare of the login name with the real name. Without a network
                // connection, a warning toast is shown instead.
                if (!UserPrefs.getLoginName().equalsIgnoreCase(realName)) {
                    FragmentManager manager = getChildFragmentManager();
                    ACT0100 account = accounts.get(position);
                    if (manager != null) {
                        // The dialog keeps the chosen account and this fragment as its host, and
                        // it cannot be dismissed by back or by touching outside.
                        SwitchAccountDialog dialog = new SwitchAccountDialog();
                        dialog.account = account;
                        dialog.fragment = this;
                        dialog.setCancelable(false);
                        dialog.cancelOnTouchOutside = false;
                        dialog.show(manager);
                    }
                }
            } else com.lanvarix.utils.library.ToastUtils.showWarningToast(getContext(), "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionGen can call the annotated success or fail method for
        // code 200.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads straight from the DAO's helper; if the database is not open, the list stays empty.
        SQLiteDatabase db = AccountDao.getInstance().dbHelper.getReadableDatabase();
        ArrayList<ACT0100> accountList = new ArrayList<>();
        if (db.isOpen()) {
            // Sorted newest first by action_time, so the most recently used account is at position
            // 0.
            Cursor cursor = db.rawQuery("SELECT * FROM account ORDER BY action_time DESC", null);
            while (cursor.moveToNext()) {
                ACT0100 item = new ACT0100();
                // An is_encrypt value of 1 marks a password stored in RSA-encrypted form.
                int encrypted = cursor.getInt(cursor.getColumnIndex("is_encrypt"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                // 加密保存的密码需先解密，失败时置空
                if (encrypted == 1) {
                    try {
                        password = RsaCipher.decrypt(password, "");
                    } catch (Exception ex) {
                        password = "";
                    }
                }
                item.setPassWord(password);
                item.setRealName(cursor.getString(cursor.getColumnIndex("real_name")));
                item.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                item.setLoginMode(cursor.getString(cursor.getColumnIndex("login_mode")));
                item.setThirdOpenID(cursor.getString(cursor.getColumnIndex("third_openid")));
                item.setThirdUnionID(cursor.getString(cursor.getColumnIndex("third_openid")));
                accountList.add(item);
            }
            cursor.close();
            db.close();
        }
        // The adapter gets the list and the shared cache. This fragment receives both the item
        // clicks and the adapter's delete callbacks.
        accounts = accountList;
        adapter = new AccountMessageAdapter(getContext(), accounts, bitmapCache);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        adapter.listener = this;
        loadAvatar();
    }

    /**
     * 加载头像
     */
    public final void loadAvatar() {
        // Each call decodes the file again and replaces any cached bitmap under the same path, so
        // a newly cropped avatar is shown. With no path or no file, the default icon is shown.
        String path = AvatarCache.getAvatarPath(getContext(), UserPrefs.getLoginName());
        if (!TextUtils.isEmpty(path) && CommonUtils.fileExists(path)) {
            bitmapCache.put(path, BitmapUtils.loadBitmap(getContext().getApplicationContext(), path));
            mUserView.setImageBitmap(bitmapCache.get(path));
        } else mUserView.setImageResource(R.drawable.icon_user_default_black);
    }

}
