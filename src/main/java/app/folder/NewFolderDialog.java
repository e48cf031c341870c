/*
 * Dialog that asks for a new folder name, with cancel, confirm and clear buttons, and a hint that
 * the caller sets before showing it. Confirm runs from the button or from the keyboard's Done key
 * through EditorActionHandler. It sends defaultName when the input is blank, or the typed name
 * when AppUtils.isSafeName accepts it, to the listener, then hides the keyboard and dismisses. A
 * rejected name shows a toast and leaves the dialog open, and MaxLengthWatcher caps the length at
 * maxLength.
 */
package app.folder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

import app.callback2.MultiCallback;
import app.util2.DensityUtils;
import app.util.AppUtils;

public class NewFolderDialog extends CubeDialog<NewFolderDialog> implements View.OnClickListener {

    public AppCompatEditText inputView;
    public NameCallback listener;
    public String hint;
    public String defaultName;
    /**
     * Read by MaxLengthWatcher on every text change.
     */
    public int maxLength = 10;

    @Override
    public int initContentView() {
        return R.layout.cube_new_folder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        {
            inputView = (AppCompatEditText) findViewById(R.id.new_folder_input);
            findViewById(R.id.new_folder_cancle).setOnClickListener(this);
            findViewById(R.id.new_folder_confirm).setOnClickListener(this);
            findViewById(R.id.folder_input_delete).setOnClickListener(this);
        }

        {
            // hint must be assigned before the view is created, since it is only read here.
            inputView.setHint(hint);
            inputView.setOnEditorActionListener(new EditorActionHandler(this, 0));
            inputView.addTextChangedListener(new MaxLengthWatcher(this));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.new_folder_cancle) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.new_folder_confirm) {
            confirm();
        } else if (view.getId() == R.id.folder_input_delete) {
            inputView.setText("");
        }
    }

    public final void confirm() {
        // When getText returns null, nothing happens and the dialog stays open.
        if (inputView.getText() != null) {
            String name = inputView.getText().toString();
            if (AppUtils.isBlank(name)) {
                if (listener != null) {
                    ((MultiCallback) listener).createFolder(defaultName);
                }
            } else {
                if (!AppUtils.isSafeName(name)) {
                    com.lanvarix.utils.library.ToastUtils.showShortToast(getContext(), "输入名称包含非法字符");
                    return;
                }
                if (listener != null) {
                    ((MultiCallback) listener).createFolder(name);
                }
            }
            DensityUtils.hideKeyboard(getActivity(), inputView);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown on every resume, not only on first display.
        DensityUtils.showKeyboard(inputView);
    }

    public static final int NO_VALUE = 0;

    /**
     * Declares no methods. confirm casts the listener to MultiCallback, so only a MultiCallback
     * may be assigned.
     */
    public interface NameCallback {
    }

}
