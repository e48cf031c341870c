package app.bookshelf;

import app.folder.FolderContentDialog;

/**
 * Pushes the new selection size back to the books fragment.
 *
 * <p>Handed to the folder dialog opened by {@link BooksContentFragment} so
 * that changes reported by the dialog refresh the selected-count text.
 */
public class SelectionCountUpdater implements FolderContentDialog.OnFolderChangeListener
{
    public final BooksContentFragment fragment;

    public SelectionCountUpdater(BooksContentFragment fragment)
    {
        this.fragment = fragment;
    }

    // Called when the folder contents change; sync the selected count.
    public void onFolderChanged()
    {
        // The selection map is static and shared, so the size is read here rather than passed in
        // by the dialog.
        fragment.updateSelectedCount(BooksContentFragment.selectedBooks.size());
    }
}
