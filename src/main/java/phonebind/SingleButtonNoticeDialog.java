/*
 * Builds a centred, unanimated, non-cancellable notice whose message, button label and callback
 * are put on its fields before it is shown, and read when its view is created.
 */
package phonebind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

/**
 * A message with one button (the organisation library's answers): the button closes it and tells
 * the callback.
 */
public class SingleButtonNoticeDialog extends com.lanvarix.cube.library.CubeDialog<SingleButtonNoticeDialog> implements View.OnClickListener {

    public interface CloseCallback {
        void onClosed();
    }

    public String message;
    public String button;
    public CloseCallback callback;

    public static void show(FragmentManager manager, String message, String button, CloseCallback callback) {
        SingleButtonNoticeDialog dialog = new SingleButtonNoticeDialog().setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);
        dialog.message = message;
        dialog.button = button;
        dialog.callback = callback;
        dialog.show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_notice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The casts need these ids to be AppCompatTextView in the layout, else they throw
        // ClassCastException.
        AppCompatTextView contentView = (AppCompatTextView) findViewById(R.id.cube_notice_content);
        AppCompatTextView confirmView = (AppCompatTextView) findViewById(R.id.cube_notice_confirm);
        contentView.setText(message);
        // A null or empty label falls back to the default; for example, show(manager, msg, null,
        // cb) shows 确定.
        confirmView.setText(TextUtils.isEmpty(button) ? "确定" : button);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the callback, so the callback runs while the dialog is already closing;
        // with a null callback the click only closes it.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onClosed();
        }
    }
}
