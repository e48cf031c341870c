/*
 * Handles the confirm button of a create-folder dialog: it validates the typed name, builds a path
 * under the FileEntry returned by the activity's k(), creates the directory and reports the
 * outcome in a toast.
 */
package filechooser;

import android.content.DialogInterface;
import android.widget.EditText;

import group.pals.android.lib.ui.filechooser.FileChooserActivity;
import group.pals.android.lib.ui.filechooser.services.b_2;

import app.ui.list.CommonUtils;

import files.FileEntry;
import file.FileUtils;
import local.LocalFile;
import com.lanvarix.utils.library.ToastUtils;

import org.geometerplus.zlibrary.ui.android.R;

public class CreateFolderListener implements DialogInterface.OnClickListener {

    public final FileChooserActivity activity;
    public final EditText nameField;

    public CreateFolderListener(FileChooserActivity activity, EditText nameField) {
        this.activity = activity;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The name is trimmed before validation, so leading and trailing spaces never reach the
        // folder name.
        String name = CommonUtils.getTrimmedText(nameField);
        if (!FileUtils.isFilenameValid(name)) {
            ToastUtils.showShortToast(this.activity, this.activity.getString(R.string.afc_pmsg_filename_is_invalid, name));
            return;
        }
        FileChooserActivity theActivity = this.activity;
        b_2 fs = theActivity.b_4;
        FileEntry parent = theActivity.k();
        // Without b_4 or a parent entry the click does nothing and shows no message.
        if ((fs == null) || (parent == null)) {
            return;
        }
        // Example: a parent at /sdcard/books and the name "new" give /sdcard/books/new.
        String path = String.format("%s/%s", parent.getAbsolutePath(), name);
        LocalFile newFolder = new LocalFile(path);
        if (newFolder.mkdir()) {
            ToastUtils.showShortToast(this.activity, this.activity.getString(R.string.afc_msg_done));
            // On success the activity's c method is called with a fresh k() result and two nulls.
            theActivity.c(theActivity.k(), null, null);
        } else {
            ToastUtils.showShortToast(this.activity, this.activity.getString(R.string.afc_pmsg_cannot_create_folder, name));
        }
    }


}
