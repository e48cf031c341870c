/*
 * Progress dialog that runs a follow (action "0") or a cancel-follow (action "1") for its item
 * once its view exists. onViewCreated sets the item's subscription status to 1 and posts the
 * request. The matching callback then calls a static handler, which rewrites the status and, on
 * success, adds or removes the local journal record. The handler also updates the text, flips the
 * animator and closes the dialog. item and action must be set before show.
 */
package follow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;

import app.database.JournalDao;
import app.session.UserPrefs;
import app.util.AppUtils;
import check.Checks;
import journal.JournalSubscriptionReceiver;
import timer.DialogTimerTask;

import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FollowProgressDialog extends BaseBeanDialog<FollowProgressDialog, PressBean> {

    /**
     * Both views are bound in onViewCreated and read by the static handlers; switcher is
     * null-checked there, but noticeView is not.
     */
    public TextView noticeView;
    public ViewAnimator switcher;

    public String action;

    @Override
    public int getLayoutId() {
        return R.layout.layout_process_box;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        switcher = view.findViewById(R.id.process_box_switch);
        noticeView = view.findViewById(R.id.process_box_notice);
        noticeView.setText(AppUtils.isBlank(this.message) ? "" : this.message);

        // Unless both item and action are set, no request is sent and no handler runs.
        if (this.item != null && this.action != null) {
            switch (this.action) {
                case "0":
                    // Status 1 is set before the request and is later overwritten by the result
                    // handler for this action.
                    JournalSubscriptionReceiver.setStatus(1, this.item.getCode());
                    attentionFollow(this.item.getCode(), this.item.getPublicationType());
                    break;

                case "1":
                    JournalSubscriptionReceiver.setStatus(1, this.item.getCode());
                    // Unlike the follow request, cancel sends the publication type mapped through
                    // pressTypeName as a type field.
                    cancelFollow(this.item.getCode(), AppUtils.pressTypeName(this.item.getPublicationType()));
                    break;
            }
        }
    }

    private void attentionFollow(String code, String publicationType) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("code", code);
        params.put("openid", UserPrefs.getOpenid());

        String url;

        // The follow endpoint depends on the publication type
        Checks.checkNotNull(publicationType, "tag");
        if (Checks.areEqual(publicationType, "p")) {
            url = "https://service.example/m026/api/follow/followedcjfdinfo";
        } else if (Checks.areEqual(publicationType, "n")) {
            url = "https://service.example/m026/api/follow/followccndinfo";
        } else {
            url = "";
        }

        // The reply goes to FollowInfoCallback, which reads the followed journal from its rows.
        AppUtils.postJsonSimple(url, JSON.toJSONString(params), new FollowInfoCallback(this));
    }

    private void cancelFollow(String code, String type) {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("code", code);
        params.put("openid", UserPrefs.getOpenid());
        params.put("type", type);

        String url = "https://service.example/m026/api/follow/cancelfollow";

        AppUtils.postJsonSimple(url, JSON.toJSONString(params), new FollowActionCallback(this));
    }

    /**
     * A successful follow stores the bean (the server row from FollowInfoCallback) and sets status
     * 2; a successful cancel deletes it and sets 0. Either way animator child 1 is shown and the
     * dialog closes 800 ms later.
     */
    public static void onFollowSucceeded(FollowProgressDialog dialog, PressBean item) {
        switch (dialog.action) {
            case "0": {
                JournalSubscriptionReceiver.setStatus(2, item.getCode());
                JournalDao.getInstance().insertJournal(item);
                dialog.noticeView.setText("关注成功");
                break;
            }

            case "1": {
                JournalSubscriptionReceiver.setStatus(0, item.getCode());
                JournalDao.getInstance().deleteJournal(item);
                dialog.noticeView.setText("取消关注成功");
                break;
            }
        }

        if (dialog.switcher != null) dialog.switcher.setDisplayedChild(1);
        scheduleDismiss(dialog);
    }

    /**
     * Failure sets the status that the opposite outcome would: a failed follow gets 0 and a failed
     * cancel gets 2. Animator child 2 is shown and the dialog closes after the same delay.
     */
    public static void onFollowFailed(FollowProgressDialog dialog, PressBean item) {
        switch (dialog.action) {
            case "0": {
                JournalSubscriptionReceiver.setStatus(0, item.getCode());
                dialog.noticeView.setText("关注失败");
                break;
            }

            case "1": {
                JournalSubscriptionReceiver.setStatus(2, item.getCode());
                dialog.noticeView.setText("取消关注失败");
                break;
            }
        }

        if (dialog.switcher != null) dialog.switcher.setDisplayedChild(2);
        scheduleDismiss(dialog);
    }

    /**
     * Each call creates its own Timer, whose thread runs DialogTimerTask once after 800 ms.
     * Cancelling the timer in finally ends that thread even if the task throws.
     */
    private static void scheduleDismiss(FollowProgressDialog dialog) {
        final Timer timer = new Timer();
        final DialogTimerTask task = new DialogTimerTask(dialog);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 800);
    }

    /**
     * Applies the same status reset as onFollowFailed, but closes at once with no text or animator
     * change. The callbacks use it for code 400 before showing a notice.
     */
    public static void reportAndDismiss(FollowProgressDialog dialog, PressBean item) {
        switch (dialog.action) {
            case "0": {
                JournalSubscriptionReceiver.setStatus(0, item.getCode());
                break;
            }

            case "1": {
                JournalSubscriptionReceiver.setStatus(2, item.getCode());
                break;
            }
        }

        dialog.dismiss();
    }
}
