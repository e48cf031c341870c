package log;

import android.util.Log;

/**
 * Settings of one logger: its tag, whether it writes at all, and the lowest priority it writes.
 */
public class LogConfig {

    public String tag;
    public boolean enabled = true;
    public int level = Log.VERBOSE;

    public LogConfig(String tag) {
        this.tag = tag;
    }
}
