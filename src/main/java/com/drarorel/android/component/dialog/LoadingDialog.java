/*
 * A dialog fragment that shows a loading layout with an optional message, taking its options
 * through a constructor that stores them in fields. Its theme comes from the activity's
 * loadingDialogTheme attribute. onCreateDialog applies the cancel options, and onCreateView places
 * the message in one of two text views. When dark is set, show fades the activity background from
 * 1 to 0.6 through PopupPanel.bgAlpha, and onDismiss fades it back.
 */
package com.drarorel.android.component.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.drarorel.android.component.PopupPanel;
import com.drarorel.android.component.R;

public class LoadingDialog extends DialogFragment {
    private static final String TAG = "LoadingDialog";
    private Activity mActivity;
    private String mMessage;
    private TEXT_ALIGNMENT mAlignment = TEXT_ALIGNMENT.BOTTOM;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = false;
    private boolean mDark = false;

    /**
     * Keeps the field defaults: no message, BOTTOM alignment, cancelable, no outside-touch cancel
     * and no dimming.
     */
    public LoadingDialog() {
    }

    @Override
    public int getTheme() {
        TypedValue typedValue = new TypedValue();
        // Resolves the attribute through the hosting activity's theme and returns the style
        // resource it points to, so the fragment must be attached when this runs.
        getActivity().getTheme().resolveAttribute(R.attr.loadingDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @SuppressLint("ValidFragment")
    public LoadingDialog(Activity activity, String message, TEXT_ALIGNMENT alignment, boolean cancelable, boolean canceledOnTouchOutside, boolean dark) {
        this.mActivity = activity;
        this.mMessage = message;
        this.mAlignment = alignment;
        this.mCancelable = cancelable;
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
        this.mDark = dark;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 设置dialog特性
        setCancelable(mCancelable);
        // Outside-touch cancelling is set on the Dialog itself, while setCancelable above goes
        // through the fragment.
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.component_loading_dialog, container);
        // A null or empty message leaves both message views as the layout declares them.
        if (!TextUtils.isEmpty(mMessage)) {
            // Only RIGHT selects message_right; BOTTOM, and also a null alignment, fall to
            // message_bottom.
            TextView text = mAlignment == TEXT_ALIGNMENT.RIGHT ? (TextView) view.findViewById(R.id.message_right) : (TextView) view.findViewById(R.id.message_bottom);
            text.setVisibility(View.VISIBLE);
            text.setText(mMessage);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d(TAG, "dialog dismiss," + mDark);
        // Reverses the dimming from show, fading alpha from 0.6 back to 1.
        if (mDark) PopupPanel.bgAlpha(mActivity, 0.6f, 1f);
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
        // Dims only after super.show has queued the fragment transaction.
        if (mDark) PopupPanel.bgAlpha(mActivity, 1f, 0.6f);
    }

    public enum TEXT_ALIGNMENT {
        RIGHT, BOTTOM
    }
}
