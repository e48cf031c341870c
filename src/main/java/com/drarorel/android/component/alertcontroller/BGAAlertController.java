/*
 * Collects actions and turns them into a platform AlertDialog when show is called. Actions keep
 * the order they were added in; show applies the title, the cancelable flag and the style, then
 * maps each action to a list row or a dialog button, and every row or button calls run, which
 * invokes the action's delegate when it has one.
 */
package com.drarorel.android.component.alertcontroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert with a title, a message and a list of actions. As an Alert, the Cancel action becomes
 * the negative button and the others positive and neutral buttons; as an ActionSheet every action
 * is a row of a list. A title or message of 0 is left out.
 */
public class BGAAlertController {
    public enum AlertControllerStyle {
        Alert, ActionSheet
    }

    private final Activity activity;
    private final int titleRes;
    private final int messageRes;
    private final AlertControllerStyle style;
    private final List<BGAAlertAction> actions = new ArrayList<>();
    /**
     * Passed to the builder: whether the dialog can be dismissed, e.g. by back, without choosing
     * any action.
     */
    private boolean cancelable = true;

    public BGAAlertController(Activity activity, int titleRes, int messageRes, AlertControllerStyle style) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.style = style;
    }

    public void addAction(BGAAlertAction action) {
        actions.add(action);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setCancelable(cancelable);
        // An action sheet sets no message; only the rows appear under the title.
        if (style == AlertControllerStyle.ActionSheet) {
            CharSequence[] titles = new CharSequence[actions.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = activity.getString(actions.get(i).getTitleRes());
            }
            // which is the tapped row's index, and it matches the action's index because the
            // titles were built in list order.
            builder.setItems(titles, (dialog, which) -> run(actions.get(which)));
        } else {
            if (messageRes != 0) {
                builder.setMessage(messageRes);
            }
            // The first non-Cancel action takes the positive slot and later ones the neutral slot;
            // each slot holds one button, so a later action for the same slot replaces the earlier
            // one.
            boolean positiveUsed = false;
            for (BGAAlertAction action : actions) {
                DialogInterface.OnClickListener listener = (dialog, which) -> run(action);
                if (action.getStyle() == BGAAlertAction.AlertActionStyle.Cancel) {
                    builder.setNegativeButton(action.getTitleRes(), listener);
                } else if (!positiveUsed) {
                    builder.setPositiveButton(action.getTitleRes(), listener);
                    positiveUsed = true;
                } else {
                    builder.setNeutralButton(action.getTitleRes(), listener);
                }
            }
        }
        builder.show();
    }

    private static void run(BGAAlertAction action) {
        if (action.getDelegate() != null) {
            action.getDelegate().onClick();
        }
    }
}
