/*
 * Shows one agreement text and an agree button in the shared notice layout; a tap dismisses the
 * dialog and then calls the callback if one was set.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;

/**
 * The user authorization agreement of the student identification: agreeing closes it and tells
 * the callback (which ticks the agreement box).
 */
public class StudentTipDialog extends com.lanvarix.cube.library.CubeDialog<StudentTipDialog> implements View.OnClickListener {

    public interface Callback {
        void onCheckChanged();
    }

    /**
     * Set by the caller before showing; left null, agreeing only closes the dialog.
     */
    public Callback callback;

    @Override
    public int initContentView() {
        return R.layout.cube_notice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView contentView = (AppCompatTextView) findViewById(R.id.cube_notice_content);
        AppCompatTextView confirmView = (AppCompatTextView) findViewById(R.id.cube_notice_confirm);
        contentView.setText("用户授权协议：认证时将截取学信网页面图片上传，仅用于核验在校学生身份。");
        confirmView.setText("同意");
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing with state loss allowed still works after the host has saved its state; the
        // callback runs only after the dismissal.
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onCheckChanged();
        }
    }
}
