/*
 * Serves the Wi-Fi transfer web page as an embedded HTTP server. POST requests are read as
 * multipart uploads, and each file part is handed to the WifiFileImporter before the client is
 * redirected to "/". Other requests are looked up first as a registered asset by file name, then
 * as a reflective route whose arguments come from the session, the query parameters or a JSON
 * body, and whose return value becomes the response. Both lookups read their tables from
 * TransferServer.instance, and AppContext must be set before any request arrives because both
 * branches call AppContext.getContext.
 */
package app.server;

import android.os.Environment;
import android.text.TextUtils;

import app.annotation.DefaultParamAnnotation;
import app.annotation.ParamAnnotation;
import app.annotation.TypeOrMethodAnnotation;
import fi.iki.elonen.NanoFileUpload;
import fi.iki.elonen.NanoHTTPD;
import app.reader.util.ReaderHelper;
import app.transfer.TransferListener;
import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import com.drarorel.reader.core.tramp.WifiTransferActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.logging.Level;

public class TransferRouter extends NanoHTTPD {

    /**
     * Created once per router, so every upload goes to the same directory and the same listener.
     */
    public WifiFileImporter importer;

    public TransferRouter(int port, String directory, TransferListener listener) {
        super(port);
        importer = new WifiFileImporter(directory, listener);
    }

    // handles each request
    @Override
    public Response serve(IHTTPSession rquest) {
        // The cast relies on NanoHTTPD passing its own HTTPSession; getBodySize, used below,
        // exists only on that class.
        HTTPSession session = (HTTPSession) rquest;
        if (NanoHTTPD.Method.POST.equals(session.getMethod())) {
            boolean ready = true;
            // If storage is unavailable or the directory cannot be made, the error goes to the
            // listener and no part is read, but the client still gets the redirect below.
            if (!"mounted".equals(Environment.getExternalStorageState())) {
                TransferListener listener = importer.listener;
                if (listener != null) {
                    ((WifiTransferActivity) listener).reportError(new Exception("External storage is not mounted"));
                }
                ready = false;
            } else {
                File dir = AppContext.getContext().getExternalFilesDir(importer.directory);
                if (!dir.exists() && !dir.mkdirs()) {
                    TransferListener listener = importer.listener;
                    if (listener != null) {
                        ((WifiTransferActivity) listener).reportError(new Exception("Failed to create directory"));
                    }
                    ready = false;
                }
            }
            if (ready) {
                NanoFileUpload decoder = new NanoFileUpload(new DiskFileItemFactory());
                try {
                    FileItemIterator iterator = decoder.getItemIterator(rquest);
                    // saves every uploaded file part, plain form fields are skipped
                    while (iterator.hasNext()) {
                        FileItemStream file = iterator.next();
                        if (!file.isFormField()) {
                            String name = file.getName();
                            // saveAndImport reads the part's stream to its end before the loop
                            // asks for the next item, as the streaming iterator requires.
                            importer.saveAndImport(file.openStream(), name);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TransferListener listener = importer.listener;
                    if (listener != null) {
                        ((WifiTransferActivity) listener).reportError(e);
                    }
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.getMessage());
                }
            }
            // Sends the browser back to "/", which the GET branch maps to index.html.
            Response response = newFixedLengthResponse(Response.Status.REDIRECT, "text/html", "");
            response.addHeader("Location", "/");
            return response;
        } else {
            // Drops the leading slash, so "/api/list" becomes "api/list"; a bare "/" becomes empty
            // and is replaced by index.html.
            String uri = session.getUri().substring(1);
            if (TextUtils.isEmpty(uri)) {
                uri = "index.html";
            }
            Response response = serveAsset(uri); // 先到服务器查找资源，再到annotation里查找方法
            if (response == null) {
                try {
                    // Routes are keyed by the whole path without its slash, while serveAsset
                    // matches only the last segment.
                    java.lang.reflect.Method method = TransferServer.instance.routes.get(uri);
                    if (method != null) {
                        method.setAccessible(true);
                        Class<?> type = method.getDeclaringClass();
                        // A fresh instance of the declaring class is made on each call, so it
                        // needs a reachable no-argument constructor; any failure here ends in the
                        // 500 response below.
                        Object delegate = type.newInstance();
                        Object result;
                        Class<?>[] argTypes = method.getParameterTypes();
                        if (argTypes.length > 0) {
                            Object[] args = new Object[argTypes.length];
                            Map<String, String> params = session.getParms();
                            Annotation[][] annotations = method.getParameterAnnotations();
                            // Arguments are filled by type first: IHTTPSession gets the raw
                            // session and Map gets the query parameters. Every other parameter
                            // needs at least one annotation, only the first is checked, and a
                            // parameter with neither known annotation is left null.
                            for (int i = 0; i < annotations.length; i++) {
                                if (argTypes[i] == IHTTPSession.class) {
                                    args[i] = rquest;
                                } else if (argTypes[i] == Map.class) {
                                    args[i] = params;
                                } else {
                                    Annotation annotation = annotations[i][0];
                                    if (annotation.annotationType() == ParamAnnotation.class) { // 反序列化json
                                        // Reads exactly the declared body size in 8192-byte
                                        // chunks, so 20000 bytes arrive as 8192, 8192 and 3616; an
                                        // early end of stream stops with what was read.
                                        long remaining = session.getBodySize();
                                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                                        byte[] chunk = new byte[8192];
                                        while (remaining > 0) {
                                            int n = session.getInputStream().read(chunk, 0, (int) Math.min(chunk.length, remaining));
                                            if (n < 0) {
                                                break;
                                            }
                                            out.write(chunk, 0, n);
                                            remaining -= n;
                                        }
                                        // Decodes with the platform default charset, then Gson
                                        // builds an object of the parameter's declared type.
                                        String body = new String(out.toByteArray());
                                        Gson parser = new Gson();
                                        Object o = parser.fromJson(body, argTypes[i]);
                                        args[i] = o;
                                    } else if (annotation.annotationType() == DefaultParamAnnotation.class) { // 普通类型
                                        args[i] = convertParam(argTypes[i], params, (DefaultParamAnnotation) annotation);
                                    }
                                }
                            }
                            result = method.invoke(delegate, args);
                        } else {
                            result = method.invoke(delegate);
                        }
                        // The result becomes a response by return type. A Response passes through
                        // unchanged. Without TypeOrMethodAnnotation, the value is stringified
                        // (null becomes "null"), and a string ending in .html is served as an
                        // asset while anything else is sent as the body. With the annotation, the
                        // value is written as JSON for the declared return type.
                        Class<?> returnType = method.getReturnType();
                        boolean gson = method.isAnnotationPresent(TypeOrMethodAnnotation.class);
                        if (returnType == Response.class) {
                            response = (Response) result;
                        } else if (!gson) {
                            String str = String.valueOf(result);
                            if (!str.endsWith(".html"))
                                response = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", str);
                            else
                                response = serveAsset(str);
                        } else {
                            Gson gs = new Gson();
                            String json = gs.toJson(result, returnType);
                            response = newFixedLengthResponse(Response.Status.OK, "application/octet-stream", json);
                        }
                    } else {
                        response = newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", uri + " Not Found");
                    }
                } catch (Exception e) {
                    // Catches reflection errors, parse errors from convertParam and exceptions
                    // thrown by the route itself, answering 500 with the message.
                    response = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.getMessage());
                }
            }
            return response;
        }
    }

    /**
     * Converts a query value by the parameter's type name, which matches only primitive types;
     * boxed and all other types receive the raw string. A missing key makes the numeric parsers
     * throw, while Boolean.parseBoolean returns false.
     */
    public final Object convertParam(Class<?> type, Map<String, String> params, DefaultParamAnnotation annotation) {
        switch (type.getName()) {
            case "int":
                return Integer.parseInt(params.get(annotation.value()));
            case "long":
                return Long.parseLong(params.get(annotation.value()));
            case "float":
                return Float.parseFloat(params.get(annotation.value()));
            case "double":
                return Double.parseDouble(params.get(annotation.value()));
            case "boolean":
                return Boolean.parseBoolean(params.get(annotation.value()));
            default:
                return params.get(annotation.value());
        }
    }

    /**
     * Looks up only the last path segment in assetMap, so "css/app.css" is found as "app.css", and
     * returns null for an unregistered name so that serve can try the routes. The MIME type comes
     * from the lower-cased extension through NanoHTTPD's table, falling back to
     * application/octet-stream.
     */
    public final Response serveAsset(String uri) {
        int lastSep = uri.lastIndexOf('/');
        if (lastSep >= 0) {
            uri = uri.substring(lastSep + 1);
        }
        String type = TransferServer.instance.assetMap.get(uri);
        // Stays null when the file is missing or opening fails, and that null is still handed to
        // newChunkedResponse.
        InputStream io = null;
        if (type != null) {
            Response.Status status = Response.Status.OK;
            String mime = null;
            int dot = uri.lastIndexOf('.');
            if (dot >= 0) {
                mime = mimeTypes().get(uri.substring(dot + 1).toLowerCase());
            }
            if (mime == null) {
                mime = "application/octet-stream";
            }
            // absolute paths are read from storage, anything else from the app's assets
            if (type.startsWith("/")) {
                File file = new File(type);
                if (file.exists())
                    try {
                        io = new BufferedInputStream(new FileInputStream(file));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
            } else {
                try {
                    io = AppContext.getContext().getAssets().open(type);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return newChunkedResponse(status, mime, io);
        }
        return null;
    }

}
