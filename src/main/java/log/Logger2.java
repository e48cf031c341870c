package log;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * The app's log calls. They go to the LoggerImpl that ReaderApplication installs; before that
 * nothing is written.
 */
public class Logger2 {

    public static LoggerImpl instance;

    public static void log(String message) {
        write(Log.DEBUG, message);
    }

    public static void debug(String message) {
        write(Log.DEBUG, message);
    }

    public static void info(String message) {
        write(Log.INFO, message);
    }

    public static void warn(String message) {
        write(Log.WARN, message);
    }

    public static void error(String message) {
        write(Log.ERROR, message);
    }

    /**
     * Logs a JSON text indented; text that does not parse is logged as it is.
     */
    public static void printJson(String json) {
        String text = json;
        try {
            text = JSON.toJSONString(JSON.parse(json), true);
        } catch (Exception ignored) {
        }
        write(Log.DEBUG, text);
    }

    private static void write(int priority, String message) {
        LoggerImpl logger = instance;
        if (logger != null) {
            logger.log(priority, message);
        }
    }
}
