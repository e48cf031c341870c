package pay.fragments;

import pay.dialog.CourseDialog;
import pay.dialog.CourseOrderDialog;

/**
 * The course pay fragment behind its confirmation and recharge dialogs.
 */
public class CourseFragmentHost implements CourseDialog.CourseHost, CourseOrderDialog.CourseOrderListener {

    public final PayFragment15 owner;

    public CourseFragmentHost(PayFragment15 owner) {
        this.owner = owner;
    }
}
