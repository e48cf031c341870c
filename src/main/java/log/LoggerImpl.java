package log;

import android.util.Log;

/**
 * Writes the app's log lines to logcat under the tag and limits of its LogConfig.
 */
public class LoggerImpl {

    public LogConfig config = new LogConfig("Logger");

    public LogConfig create(String tag) {
        config = new LogConfig(tag);
        return config;
    }

    public void log(int priority, String message) {
        if (config.enabled && priority >= config.level) {
            Log.println(priority, config.tag, message == null ? "null" : message);
        }
    }
}
