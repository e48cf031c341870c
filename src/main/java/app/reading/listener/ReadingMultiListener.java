/*
 * Implements many small callback interfaces in one class. Each method casts the stored target to
 * the type that callback expects and acts on it. The interface a caller registers this object as
 * therefore fixes what target it must pass, or the cast throws ClassCastException. Only onShow
 * also reads kind, to pick between two target types. The actions cover closing a category popup,
 * triggering the open-VIP button, opening login, rerunning a journal search, hiding search or
 * filter panels, and filling login form parameters.
 */
package app.reading.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.drarorel.reader.bean.ACT.ACT0100;
import com.drarorel.reader.bean.RLA.RLA0001;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.vip.main.OpenVipActivity;
import com.drarorel.reader.core.vip.main.VipFootprintActivity;
import com.drarorel.reader.widget.shadow.ShadowLayer;
import com.drarorel.reader.widget.touchtextview.TouchTextView;

import account.UnbindCallback;
import app.dialog2.NoticeDialog;
import app.filter.SubCategoryPopup;
import app.journal.adapter.RpdAdapter;
import app.journal.adapter.RsrAdapter;
import app.journal.search.JournalSearchResultFragment;
import app.launcher.ActivityLauncher;
import app.listener.StateCallback;
import app.reader.util.ReaderHelper;
import crypto.RsaCipher;
import params.FormParamsBuilder;
import params.FormParamsProvider;

/**
 * 适用于不复杂的多处 listener
 */
public final class ReadingMultiListener implements
        RpdAdapter.OnRpdActionListener, RsrAdapter.OnRsrActionListener,
        StateCallback,
        SubCategoryPopup.SelectListener,
        TouchTextView.OnTextTouchListener,
        NoticeDialog.ConfirmListener,
        Observer,
        ShadowLayer.ShadowListener,
        FormParamsProvider {
    /**
     * The object the callbacks act on. Its real type must match the callback method that will run.
     */
    public final Object target;
    /**
     * Read only by onShow: 3 selects the search holder fragment, and any other value selects the
     * VIP footprint activity.
     */
    public final int kind;

    public ReadingMultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSelect(int pos, RLA0001 item) {
        SubCategoryPopup popup = (SubCategoryPopup) target;
        // The popup is dismissed before the selection is forwarded, so with a null listener the
        // selection only closes it.
        popup.popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onSelect(pos, item);
        }
    }

    @Override
    public void onChanged(Object info) {
        OpenVipActivity activity = (OpenVipActivity) target;
        // Any observed change, whatever its value, runs the open-VIP button's click handler
        // through callOnClick.
        activity.mOpenVipNow.callOnClick();
    }

    @Override
    public void onConfirm() {
        UnbindCallback callback = (UnbindCallback) target;
        // Confirming opens login with the activity held by the unbind callback.
        ActivityLauncher.launchLogin(callback.activity);
    }

    @Override
    public void onComplete() {
        JournalSearchResultFragment fragment = (JournalSearchResultFragment) target;
        // The monitor view is reset before the search is requested again.
        fragment.binding.mMonitorView.reset();
        fragment.requestSearch();
    }

    @Override
    public void onShow() {
        // Both branches hide a panel. The search branch also swaps which of its two box views is
        // visible, and the filter branch first records the event through ReaderHelper.
        switch (kind) {
            case 3: {
                // 检索
                GeneralSearchHolderFragment fragment = (GeneralSearchHolderFragment) target;
                fragment.mTexBoxView.setVisibility(View.VISIBLE);
                fragment.mTchBoxView.setVisibility(View.GONE);
                fragment.hideScreen();
                break;
            }
            default: {
                // 筛选
                VipFootprintActivity activity = (VipFootprintActivity) target;
                ReaderHelper.record(activity, "");
                activity.hideFilter();
                break;
            }
        }
    }

    @Override
    public void provide(FormParamsBuilder builder) {
        ACT0100 act0100 = (ACT0100) target;
        String password = act0100.getPassWord();
        // The password is sent only when present: it is trimmed, passed through RsaCipher.encrypt,
        // and marked with is_encrypt set to 1. A null password writes neither key.
        if (password != null) {
            password = RsaCipher.encrypt(password.trim(), "");
            builder.putInt("is_encrypt", 1);
            builder.putString("password", password);
        }
        // The remaining identity fields are copied straight from the ACT0100 bean. login.time is
        // stamped with the current epoch milliseconds on each call, so two calls give different
        // values.
        builder.putString("username", act0100.getUserName());
        builder.putString("login.name", act0100.getRealName());
        builder.putString("nickname", act0100.getNickName());
        builder.putString("uid", act0100.getLoginUID());
        builder.putInt("userid", act0100.getUserID());
        builder.putString("openid", act0100.getOpenId());
        builder.putString("login.mode", act0100.getLoginMode());
        builder.putString("third.openid", act0100.getThirdOpenID());
        builder.putString("third.unionId", act0100.getThirdUnionID());
        builder.putLong("login.time", System.currentTimeMillis());
        // The organization fields are always written with fixed values: not bound, empty name and
        // account, and the switch on.
        builder.putBoolean("isbindorg", false);
        builder.putString("orgname", "");
        builder.putString("orgaccount", "");
        builder.putBoolean("orgswitch", true);
    }
}
