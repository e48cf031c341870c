package com.lanvarix.action.library;

/**
 * An action dialog whose subclasses name themselves as T; it shows the layout of getLayoutId()
 * and is opened with show(FragmentManager) like any ActionDialog.
 */
public abstract class ActionBox<T extends ActionBox> extends ActionDialog {
}
