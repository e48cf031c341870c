/*
 * Implements StateWebView.Listener for DictionaryEntryReadActivity and keeps a reference to the
 * activity; it overrides none of the listener's methods.
 */
package dictionary.web;

import com.drarorel.base.views.StateWebView;
import com.drarorel.reader.core.dictionary.main.DictionaryEntryReadActivity;

public class EntryReadBridge implements StateWebView.Listener {

    public final DictionaryEntryReadActivity activity;

    public EntryReadBridge(DictionaryEntryReadActivity activity) {
        this.activity = activity;
    }

}
