package result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.lanvarix.cube.library.CubeDialog;

/**
 * Tells the user that a payment step failed: the error's text, and its code in small type. Its
 * one button closes it and then tells the callback, which decides what happens next.
 */
public class ResultDialog extends CubeDialog<ResultDialog> implements View.OnClickListener {

    public ApiError error;
    public ResultCallback callback;

    public static ResultDialog newInstance(ApiError error, ResultCallback callback) {
        ResultDialog dialog = new ResultDialog();
        dialog.error = error;
        dialog.callback = callback;
        return dialog;
    }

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
        if (callback != null) callback.onDismiss();
    }

    public interface ResultCallback {
        void onDismiss();
    }
}
