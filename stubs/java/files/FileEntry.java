// Stand-in for android-filechooser's file entry (IFile): a file or folder the chooser lists.
package files;

public interface FileEntry {

    boolean isDirectory();

    String getAbsolutePath();
}
