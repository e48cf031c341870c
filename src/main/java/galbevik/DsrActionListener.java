/*
 * Holds the dictionary search activity as a CubeMatchPopup match listener; this class overrides no
 * callbacks.
 */
package galbevik;

import com.drarorel.reader.core.dictionary.turn.search.base.DsrBaseActivity;

import popup.CubeMatchPopup;

public class DsrActionListener implements CubeMatchPopup.MatchListener {

    public final DsrBaseActivity activity;

    public DsrActionListener(DsrBaseActivity activity) {
        this.activity = activity;
    }

}
