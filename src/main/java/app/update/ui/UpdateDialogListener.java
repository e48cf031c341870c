package app.update.ui;

/**
 * What the update dialog acts for: it carries the download that "update" starts (see
 * UpdateActionListener).
 */
public interface UpdateDialogListener {
}
