package v0;

import android.app.Application;

/**
 * The application class that ReaderApplication builds on. It adds nothing to Application itself;
 * ReaderApplication does the set-up in attachBaseContext and onCreate.
 */
public class BaseApplication extends Application {
}
