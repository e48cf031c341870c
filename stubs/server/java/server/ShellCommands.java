// A stand-in for the app's servers: the command endpoint /m026/shell/command that several parts share.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app posts {"Command": NAME, "Parameter": ...} (JSON or form) to /m026/shell/command on
 * several hosts. Each part adds its commands here from its own Endpoints: call
 * {@code ShellCommands.install(router)} (only the first call registers the path) and
 * {@code ShellCommands.command("NAME", handler)}. An unknown command answers {"error":0} and is
 * logged like an unknown path.
 */
public final class ShellCommands {

    private static final Map<String, Router.Handler> COMMANDS = new ConcurrentHashMap<>();
    private static Router installed;

    private ShellCommands() {
    }

    /** Registers the shared path on this router once. */
    public static synchronized void install(Router router) {
        if (installed == router) {
            return;
        }
        installed = router;
        router.on("/m026/shell/command", ShellCommands::dispatch);
    }

    public static void command(String name, Router.Handler handler) {
        COMMANDS.put(name.toLowerCase(), handler);
    }

    /** The command's "Parameter" as an object ({} when it is a plain value or absent). */
    public static JSONObject parameter(Req req) {
        String text = req.param("Parameter");
        try {
            Object value = JSON.parse(text);
            return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** {"error":1,"content":{"Success":success,"Message":message}} */
    public static Answer content(boolean success, String message) {
        JSONObject content = new JSONObject(true);
        content.put("Success", success);
        content.put("Message", message);
        JSONObject o = new JSONObject(true);
        o.put("error", 1);
        o.put("message", "");
        o.put("content", content);
        return Answer.json(o);
    }

    static Answer dispatch(Req req) throws Exception {
        String name = req.param("Command");
        Router.Handler handler = COMMANDS.get(name.toLowerCase());
        if (handler == null) {
            System.err.println("stand-in: unknown shell command " + name + " in " + req);
            JSONObject o = new JSONObject(true);
            o.put("error", 0);
            o.put("message", "unknown command " + name);
            return Answer.json(o);
        }
        return handler.handle(req);
    }
}
