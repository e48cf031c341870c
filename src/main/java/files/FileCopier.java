package files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies streams into files.
 */
public class FileCopier {

    /**
     * Writes everything the stream gives into target, creating its directory and replacing the
     * file. The stream is read to its end but not closed. A partly written file is deleted when
     * the copy fails.
     */
    public static void copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        }
    }
}
