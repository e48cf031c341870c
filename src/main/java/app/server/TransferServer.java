/*
 * Holds the server's shared tables and does its setup. The constructor stores the application
 * context in AppContext once, using a double-checked lock on AppContext.class. It then registers
 * each declared method of the given classes that carries MethodAnnotation under that annotation's
 * value.
 */
package app.server;

import android.content.Context;

import app.annotation.MethodAnnotation;
import app.transfer.TransferListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TransferServer {

    public TransferListener listener;

    public TransferRouter router;

    public Map<String, String> assetMap = new HashMap<>();

    public Map<String, Method> routes = new HashMap<>();

    public int port = 8080;

    public static TransferServer instance;

    public TransferServer(Context context, Class<?>... classes) {
        Context ctx = context.getApplicationContext();
        if (AppContext.instance == null) {
            synchronized (AppContext.class) {
                if (AppContext.instance == null) {
                    AppContext.instance = new AppContext(ctx);
                }
            }
        }
        for (Class clz : classes) {
            for (Method m : clz.getDeclaredMethods()) {
                if (m.isAnnotationPresent(MethodAnnotation.class)) {
                    MethodAnnotation annotation = m.getAnnotation(MethodAnnotation.class);
                    // A later method with the same value replaces an earlier one.
                    routes.put(annotation.value(), m);
                }
            }
        }
    }

}
