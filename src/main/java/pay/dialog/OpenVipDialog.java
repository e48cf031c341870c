/*
 * Shown when the balance cannot pay for an article. It gives the price in a top-up prompt, with
 * buttons to pay, open VIP or verify student status, and a WebView that loads a membership notice.
 * An author-free link swaps the main panel for a second panel inside the same dialog, and two back
 * buttons swap it back. Cancelling, or any action that leaves, also dismisses the owning dialog
 * reached by casting the listener to PayArticleFragmentHost.
 */
package pay.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.lanvarix.cube.library.CubeDialog;

import app.launcher.ActivityLauncher;
import pay.fragments.PayArticleFragmentHost;
import app.session.UserPrefs;
import app.util.AppUtils;

public class OpenVipDialog extends CubeDialog<OpenVipDialog> implements View.OnClickListener {

    public OrderResult order;
    public OpenVipListener listener;

    /**
     * Held as a field so onDestroy can release it.
     */
    public WebView noticeView;
    public ConstraintLayout mainRoot;
    public LinearLayoutCompat freeRoot;

    @Override
    public int initContentView() {
        return R.layout.cube_open_vip;
    }

    @Override
    public void onViewCreated(View inflate, Bundle save) {
        super.onViewCreated(inflate, save);
        findViewById(R.id.open_vip_pay).setOnClickListener(this);
        findViewById(R.id.open_vip_open).setOnClickListener(this);
        findViewById(R.id.open_vip_identify).setOnClickListener(this);
        findViewById(R.id.free_notice_back).setOnClickListener(this);
        findViewById(R.id.free_notice_back_01).setOnClickListener(this);
        findViewById(R.id.open_vip_author_free).setOnClickListener(this);

        mainRoot = (ConstraintLayout) findViewById(R.id.open_vip_root_01);
        freeRoot = (LinearLayoutCompat) findViewById(R.id.open_vip_root_02);
        noticeView = (WebView) findViewById(R.id.open_vip_notice_content);

        AppCompatTextView pay = (AppCompatTextView) findViewById(R.id.open_vip_pay);
        AppCompatTextView identify = (AppCompatTextView) findViewById(R.id.open_vip_identify);

        // Students do not see the identify button, since they have no status left to verify.
        identify.setVisibility(UserPrefs.isStudent() ? View.GONE : View.VISIBLE);

        // With no order, the template is filled with 0.0; a non-null order with a null price would
        // throw in doubleValue().
        pay.setText(AppUtils.formatLocale(PRICE, order == null ? 0.0d : order.getPrice().doubleValue()));

        // Long clicks are made clickable and then consumed, which stops text selection and context
        // menus in the notice page.
        noticeView.setLongClickable(true);
        noticeView.setOnLongClickListener(ConsumeLongClick.defaultLongClick);
        noticeView.getSettings().setLoadWithOverviewMode(true);
        // No cache, so the notice is fetched fresh on each load.
        noticeView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        noticeView.loadUrl("https://wap.example/touch/resource/sm/member/buy-layer-new.html?source=app");
    }

    /**
     * Cancel by back key or outside touch also closes the owner, so the user does not land back on
     * a dialog whose payment cannot go ahead.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            ((PayArticleFragmentHost) listener).owner.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and the field cleared so it does not outlive the dialog.
        if (noticeView != null) {
            noticeView.destroy();
            noticeView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener, even the panel-switch buttons do nothing.
        if (listener != null) {
            // Only visibility changes here; both panels stay inflated, so switching back keeps
            // their state.
            if (id == R.id.open_vip_author_free) {
                mainRoot.setVisibility(View.GONE);
                freeRoot.setVisibility(View.VISIBLE);
            } else if (id == R.id.open_vip_pay) {
                dismissAllowingStateLoss();
                ((PayArticleFragmentHost) listener).owner.submit();
                ((PayArticleFragmentHost) listener).owner.dismissAllowingStateLoss();
            } else if (id == R.id.open_vip_open) {
                dismissAllowingStateLoss();
                ((PayArticleFragmentHost) listener).owner.dismissAllowingStateLoss();
                ActivityLauncher.launchOpenVipDefault(getContext());
            } else if (id == R.id.open_vip_identify) {
                dismissAllowingStateLoss();
                ((PayArticleFragmentHost) listener).owner.dismissAllowingStateLoss();
                ActivityLauncher.launchStudentIdentify(getContext());
            } else if (id == R.id.free_notice_back || id == R.id.free_notice_back_01) {
                freeRoot.setVisibility(View.GONE);
                mainRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    public static final int defaultFlag = 0;

    /**
     * The single %s receives the price value passed to formatLocale in onViewCreated.
     */
    private static final String PRICE = "本篇%s元，余额不足请充值";

    public interface OpenVipListener {}
}
