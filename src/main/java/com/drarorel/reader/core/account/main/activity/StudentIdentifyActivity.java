/*
 * Shows the student-verification page. A logged-out user is sent to login; otherwise the page
 * fills in the user's name and avatar, loads promotional images, and posts a status request whose
 * response goes to StudentIdentifyResponseHandler. The verified flag and the verify button, label
 * and action image are switched together by updateVerifyState, which the local success broadcast
 * receiver calls with true. The click handlers read verified, so a buy tap opens either a VIP
 * purchase screen or the verification dialog. The receiver registered in init is unregistered in
 * onDestroy.
 */
package com.drarorel.reader.core.account.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import avatar.AvatarCache;
import avatar.BitmapUtils;

import app.ui.base2.StatusBarActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback2.IdentifyBackgroundTarget;
import app.callback2.StudentIdentifyResponseHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.reader.R;
import com.lanvarix.utils.library.ToastUtils;

import app.ui.list.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dialog2.StudentIdentifyFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util2.HtmlHighlighter;

import inject.ActivityInjector;

import java.util.LinkedHashMap;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.session.UserPrefs;

import app.share.ShareBox;

import util.StringUtil;

import app.util.AppUtils;

public class StudentIdentifyActivity extends StatusBarActivity {

    @BindView(R.id.student_identify_0403) public AppCompatTextView mIdentifyView;
    @BindView(R.id.student_identify_0404) public AppCompatImageView mIdentifyBtn;

    @BindView(R.id.student_identify_0401) public CircleImageView mUserIcon;
    @BindView(R.id.student_identify_0402) public AppCompatTextView mUserName;

    @BindView(R.id.student_identify_08_root) public ConstraintLayout mIdentify08Root;
    @BindView(R.id.student_identify_10) public AppCompatImageView mIdentify10;
    @BindView(R.id.student_identify_11) public AppCompatImageView mIdentify11;
    @BindView(R.id.student_identify_12) public AppCompatImageView mIdentify12;
    @BindView(R.id.student_identify_13) public AppCompatImageView mIdentify13;
    @BindView(R.id.student_identify_19) public AppCompatImageView mIdentify19;
    @BindView(R.id.student_identify_20) public AppCompatImageView mActionView;
    @BindView(R.id.student_identify_22) public AppCompatImageView mIntroduceBg;

    /**
     * Starts false, so buy taps open the verification dialog until updateVerifyState sets it, and
     * it is only set while mIdentifyView is still bound.
     */
    public boolean verified;
    /**
     * Created in init only after the login check passes; the same instance is handed to
     * unregisterLocalReceiver in onDestroy.
     */
    public StudentSuccessReceiver successReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_student_identify;
    }

    @Override
    public void init() {
        // A logged-out user is sent to the login screen with a toast asking them to log in before
        // verifying. Returning right after finish skips injection, receiver registration, image
        // loading and the status request.
        if (!UserPrefs.isLoggedIn()) {
            ActivityLauncher.launchLogin(this);
            ToastUtils.showShortToast(this, "请先登录个人账号再进行学生认证");
            finish();
            return;
        }

        ActivityInjector.inject(this);
        successReceiver = new StudentSuccessReceiver();
        // This action string must match the one checked in StudentSuccessReceiver.onReceive; a
        // broadcast with any other action is ignored there.
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.student.success");
        AppUtils.registerLocalReceiver(this, successReceiver, filter);
        mUserName.setText(UserPrefs.getLoginName());
        String imagePath = AvatarCache.getAvatarPath(this, UserPrefs.getLoginName());
        // Falls back to the bundled default icon when the cached avatar path is blank or its file
        // no longer exists, so a decode is only attempted on a file that exists.
        if (AppUtils.isBlank(imagePath) || !CommonUtils.fileExists(imagePath)) {
            mUserIcon.setImageResource(R.drawable.user_default_icon);
        } else {
            Bitmap bitmap = BitmapUtils.loadBitmap(this, imagePath);
            mUserIcon.setImageBitmap(bitmap);
        }

        // The background drawable is delivered to IdentifyBackgroundTarget, which is given this
        // activity, instead of going straight into a view. Like every request below, it skips
        // Glide's memory cache and uses no disk cache, so each visit downloads the image again.
        Glide.with(mIdentify08Root).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/b1.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(new IdentifyBackgroundTarget(this));

        Glide.with(mIdentify10).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/qk.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mIdentify10);
        Glide.with(mIdentify11).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/bs.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mIdentify11);
        Glide.with(mIdentify12).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/zp.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mIdentify12);
        Glide.with(mIdentify13).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/hp.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mIdentify13);
        Glide.with(mIdentify19).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/b2.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mIdentify19);

        // Unlike the other image requests, this one is tied to the activity's lifecycle through
        // Glide.with(this) rather than to its target view.
        Glide.with(this).asDrawable().load("https://wap.library.example/touch/resource/sm/ad/i.png").skipMemoryCache(true).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(mIntroduceBg);

        // LinkedHashMap keeps the body fields in insertion order; the only field is the login
        // name. The reply is handled asynchronously by StudentIdentifyResponseHandler, so verified
        // keeps its current value until updateVerifyState runs.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("username", UserPrefs.getLoginName());
        String url = "https://bcd.library.example/m022/api/user/authentication/status.html";
        AppUtils.postJsonWithBody(url, params, new StudentIdentifyResponseHandler(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with registerLocalReceiver in init; the receiver is an inner class and holds a
        // reference to this activity.
        AppUtils.unregisterLocalReceiver(this, successReceiver);
    }

    /**
     * Takes the activity explicitly, so any caller holding a reference can apply a result. It does
     * nothing when mIdentifyView is null, which is the state after the view binding is unbound.
     * For true, the button is hidden, the label says verified student, and the page shows
     * icon_student_07 and color CE52B1F. For false, the button shows, the label invites
     * verification for student discounts, and the page shows icon_student_06 and C2E2799.
     */
    public static void updateVerifyState(StudentIdentifyActivity activity, boolean success) {
        if (activity.mIdentifyView != null) {
            activity.verified = success;
            activity.mIdentifyBtn.setVisibility(success ? View.GONE : View.VISIBLE);
            activity.mIdentifyView.setText(success ? "已认证学生" : "认证在校学生身份，立享专属优惠");
            activity.mActionView.setImageResource(success ? R.drawable.icon_student_07 : R.drawable.icon_student_06);
            activity.mIdentifyView.setTextColor(HtmlHighlighter.getColor(activity, success ? R.color.CE52B1F : R.color.C2E2799));
        }
    }

    @OnClick({
            R.id.student_identity_back,
            R.id.student_identity_more,
            R.id.student_identify_0404
    })
    public void OnClick(View view) {
        // Dispatches by view id across the three ids in the @OnClick list. Back finishes with a
        // slide-out transition, more opens a share sheet for the student welfare page, and the
        // identify button opens the verification dialog.
        int id = view.getId();
        if (id == R.id.student_identity_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.student_identity_more) {
            String shareTitle = "认证学生，福利专享——书香文库";
            String shareText = "分享学生福利，限国内大陆地区在读大学生认证后使用。";
            String shareUrl = "https://read.library.example/web/studentwelfare.html";
            String shareImgUrl = "https://wap.library.example/touch/resource/image/app/xs.jpg";
            // The ShareBox is filled in field by field, then prepare() is called, and show() runs
            // last.
            ShareBox shareBox = ShareBox.create(this);
            shareBox.title = shareTitle;
            shareBox.text = shareText;
            shareBox.url = shareUrl;
            shareBox.imageUrl = shareImgUrl;
            shareBox.prepare();
            shareBox.show();
        } else if (id == R.id.student_identify_0404) {
            FragmentManager manager = getSupportFragmentManager();
            new StudentIdentifyFragment().show(manager);
        }
    }

    @OnClick({
            R.id.student_identify_15,
            R.id.student_identify_16,
            R.id.student_identify_17,
            R.id.student_identify_18,
            R.id.student_identify_20
    })
    public void OnBuyAction(View view) {
        // Buy ids 15 to 18 map in order to VIP types 0 to 3. For example, a verified tap on
        // student_identify_17 calls launchOpenVipType(this, 2), while the action image
        // student_identify_20 opens the default VIP screen.
        if (verified) {
            int id = view.getId();
            if (id == R.id.student_identify_15) {
                ActivityLauncher.launchOpenVipType(this, 0);
            } else if (id == R.id.student_identify_16) {
                ActivityLauncher.launchOpenVipType(this, 1);
            } else if (id == R.id.student_identify_17) {
                ActivityLauncher.launchOpenVipType(this, 2);
            } else if (id  == R.id.student_identify_18) {
                ActivityLauncher.launchOpenVipType(this, 3);
            } else if (id == R.id.student_identify_20) {
                ActivityLauncher.launchOpenVipDefault(this);
            }
        } else {
            // Unverified users are asked to verify first.
            FragmentManager manager = getSupportFragmentManager();
            new StudentIdentifyFragment().show(manager);
        }
    }

    // Switches the page to the verified state once verification succeeds.
    public class StudentSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the success action switches the page; a null or different action leaves it
            // unchanged. StudentIdentifyActivity.this is the enclosing activity, so the update
            // lands on the page that registered this receiver.
            String action = intent.getAction();
            if (action != null && "com.drarorel.reader.student.success".equals(action)) {
                StudentIdentifyActivity.updateVerifyState(StudentIdentifyActivity.this, true);
            }
        }
    }
}
