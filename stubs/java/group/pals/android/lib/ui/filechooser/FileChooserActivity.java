// Stand-in for android-filechooser's FileChooserActivity: the app only names the type (no screen of
// the app opens it), so the stand-in is an empty activity that finishes with no file chosen.
package group.pals.android.lib.ui.filechooser;

import android.app.Activity;
import android.os.Bundle;

public class FileChooserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
