package box;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.drarorel.reader.R;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import app.callback.ActionCallback;
import app.util.AppUtils;

/**
 * The small box shown while a collection change (the model's action, "add" or "remove") is sent:
 * it tells what is going on, then the outcome for a moment, and passes the outcome to the
 * listener.
 */
public class ProcessBox extends Dialog {

    /**
     * How long the outcome stays on the box.
     */
    public static final long RESULT_DELAY = 800L;

    public final int layoutId;
    /**
     * What is collected, as the box names it ("收藏" unless set, e.g. "书签").
     */
    public String title = "收藏";
    public CollectionModel model;
    public ActionCallback listener;

    public TextView noticeView;
    public ViewAnimator switcher;

    public ProcessBox(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public ProcessBox build() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCancelable(false);
        noticeView = findViewById(R.id.process_box_notice);
        switcher = findViewById(R.id.process_box_switch);
        return this;
    }

    /**
     * Shows the box and sends the change; without a model the box only reports failure.
     */
    @Override
    public void show() {
        super.show();
        final boolean removing = model != null && "remove".equals(model.getAction());
        setNotice(removing ? "正在取消" + title + "…" : "正在添加" + title + "…");
        if (model == null) {
            finish(false, removing);
            return;
        }
        AppUtils.sendCollection(model, new ActionCallback() {
            @Override
            public void onSuccess() {
                finish(true, removing);
            }

            @Override
            public void onFailure() {
                finish(false, removing);
            }
        });
    }

    private void finish(boolean success, boolean removing) {
        if (success) {
            setNotice(removing ? "已取消" + title : title + "成功");
        } else {
            setNotice(removing ? "取消" + title + "失败" : title + "失败");
        }
        if (switcher != null) switcher.setDisplayedChild(success ? 1 : 2);
        if (listener != null) {
            if (success) listener.onSuccess();
            else listener.onFailure();
        }
        if (noticeView != null) {
            noticeView.postDelayed(this::dismissQuietly, RESULT_DELAY);
        } else {
            dismissQuietly();
        }
    }

    private void setNotice(String text) {
        if (noticeView != null) noticeView.setText(text);
    }

    private void dismissQuietly() {
        try {
            if (isShowing()) dismiss();
        } catch (IllegalArgumentException ignored) {
            // the window's activity is gone already
        }
    }
}
