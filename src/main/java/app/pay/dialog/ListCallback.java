package app.pay.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.lanvarix.cube.library.CubeDialog;

import reader.ui.dialog.NoticeDialog;

/**
 * The gateway's warning for an order it would not take (the sign-in has lapsed): its message,
 * and a button that closes this and lets the callback act (sign in again).
 */
public class ListCallback extends CubeDialog<ListCallback> implements View.OnClickListener {

    public ApiError error;
    public NoticeDialog.ConfirmCallback callback;

    @Override
    public int initContentView() {
        return R.layout.cube_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (error != null) {
            ((TextView) findViewById(R.id.cube_result_text)).setText(error.errorText);
            ((TextView) findViewById(R.id.cube_result_code)).setText(error.errorCode);
        }
        findViewById(R.id.cube_result_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
        if (callback != null) callback.onConfirm();
    }
}
