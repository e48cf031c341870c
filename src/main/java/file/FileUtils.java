package file;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * File helpers: writing texts, copying streams, listing folders and checking names.
 */
public class FileUtils {

    /**
     * Writes the text in the given charset, making the parent folders first.
     */
    public static void writeString(File file, String text, String charset) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (Writer writer = new OutputStreamWriter(new java.io.FileOutputStream(file), charset)) {
            writer.write(text);
        }
    }

    /**
     * Copies the input to the end; the input is closed, the output only when asked.
     */
    public static void copy(InputStream in, OutputStream out, boolean closeOut) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            in.close();
            if (closeOut) {
                out.close();
            }
        }
    }

    /**
     * Walks the folder and every sub-folder that the filter accepts, adding the files it accepts;
     * the accepted folders themselves are added only with includeFolders.
     */
    public static void collectFiles(List<File> result, File folder, FileFilter filter, boolean includeFolders) {
        File[] files = folder == null ? null : folder.listFiles(filter);
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                if (includeFolders) {
                    result.add(file);
                }
                collectFiles(result, file, filter, includeFolders);
            } else {
                result.add(file);
            }
        }
    }

    /**
     * A name usable for a file: not blank, no path separators or reserved characters.
     */
    public static boolean isFilenameValid(String name) {
        return name != null && !name.trim().isEmpty() && !name.matches(".*[\\\\/:*?\"<>|].*")
                && !".".equals(name.trim()) && !"..".equals(name.trim());
    }
}
