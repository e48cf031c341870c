// A stand-in for the app's servers: the plain placeholder picture and page it serves.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A 90x120 light grey PNG, made once; and a one-line HTML page for web pages.
 */
public final class Placeholder {

    private static byte[] png;

    private Placeholder() {
    }

    /** Whether an unrouted request asks for a picture, judged by its path or host. */
    static boolean isImage(Req req) {
        String path = req.path().toLowerCase(Locale.ROOT);
        String host = req.host().toLowerCase(Locale.ROOT);
        if (path.matches(".*\\.(png|jpe?g|gif|bmp|webp)$")
                || host.contains("img") || host.contains("image") || host.contains("cover")) {
            return true;
        }
        for (String segment : path.split("/")) {
            if (segment.matches(".*(image|pic|face|avatar|cover).*") && !segment.contains("topic")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every picture request gets this same 90x120 light grey PNG, whatever path or host it names,
     * whereas the app's real image servers return the picture the URL points to.
     */
    public static Answer picture() {
        return Answer.bytes(png(), "image/png");
    }

    public static Answer page(String title) {
        return Answer.text("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><p>" + title + "</p></body></html>", "text/html; charset=utf-8");
    }

    static synchronized byte[] png() {
        if (png == null) {
            int width = 90;
            int height = 120;
            byte[] raw = new byte[height * (1 + width * 3)];
            for (int y = 0, i = 0; y < height; y++) {
                raw[i++] = 0;
                for (int x = 0; x < width * 3; x++) {
                    raw[i++] = (byte) 0xDD;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                zipped.write(buffer, 0, deflater.deflate(buffer));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
            byte[] header = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            png = out.toByteArray();
        }
        return png;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
