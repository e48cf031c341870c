package com.drarorel.android.component.alertcontroller;

/**
 * One button of a BGAAlertController: its title, its style and what a tap on it does.
 */
public class BGAAlertAction {
    public enum AlertActionStyle {
        Default, Cancel, Destructive
    }

    /** Told when the action's button is tapped; the alert is closed first. */
    public interface Delegate {
        void onClick();
    }

    private final int titleRes;
    private final AlertActionStyle style;
    private final Delegate delegate;

    public BGAAlertAction(int titleRes, AlertActionStyle style, Delegate delegate) {
        this.titleRes = titleRes;
        this.style = style;
        this.delegate = delegate;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public AlertActionStyle getStyle() {
        return style;
    }

    public Delegate getDelegate() {
        return delegate;
    }
}
