package switcher;

import androidx.fragment.app.FragmentManager;

/**
 * Which of the tab fragments of a container shows. The owner switches by adding the chosen tab's
 * fragment under its tag, or showing it, and hiding the others.
 */
public class FragmentSwitcher {

    public final FragmentManager fragmentManager;
    public final int containerId;
    public FragmentTabAdapter tabAdapter;
    public int defaultPosition;
    // -1 until a tab is chosen
    public int currentPosition = -1;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }
}
