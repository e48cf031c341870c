package homedata;

import android.util.SparseBooleanArray;

import pay.loader.ListRefreshTarget;

/**
 * The book home's three requests (0 image list, 1 book classes, 2 home sections): which have
 * answered, and whether each succeeded. The target is told after each answer and shows the page
 * once all three are in.
 */
public class HomeDataRegistry {
    public static ListRefreshTarget target;
    public static SparseBooleanArray items = new SparseBooleanArray();

    /**
     * Records one answer (a failure counts too) and tells the target.
     */
    public static void setLoaded(int request, boolean success) {
        items.put(request, success);
        if (target != null) {
            target.refresh();
        }
    }
}
