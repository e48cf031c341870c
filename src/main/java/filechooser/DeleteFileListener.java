/*
 * Confirms a delete in the file chooser by running a FileDeleter thread for the item's file behind
 * a ProgressTask. The task starts the worker before its background step, waits for it there, and
 * afterwards judges success only by whether the file still exists, so a cancel that arrives after
 * the file is gone still counts as a deletion. Success removes the item from the activity's k.f
 * list and refreshes the adapter; failure or cancel passes the item to FileChooserActivity.d and
 * shows a toast.
 */
package filechooser;

import android.content.DialogInterface;

import group.pals.android.lib.ui.filechooser.FileChooserActivity;

import app.reader.util.ReaderHelper;

import fileutil.FileDeleter;
import uiutil.ProgressTask;
import com.lanvarix.utils.library.ToastUtils;

import java.util.List;

import org.geometerplus.zlibrary.ui.android.R;

public class DeleteFileListener implements DialogInterface.OnClickListener {

    public final FileChooserActivity activity;
    public final CardConstants item;

    public DeleteFileListener(FileChooserActivity activity, CardConstants item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The progress message names the entry as file or folder from its isFile state at the
        // moment of the click.
        String deleting = this.activity.getString(R.string.afc_pmsg_deleting_file, this.activity
                .getString(this.item.file.isFile() ? R.string.afc_file : R.string.afc_folder), this.item.file.getName());

        new ProgressTask(this.activity, deleting, true) {
            /**
             * The file-deleting worker.
             */
            public Thread deleteWorker = new FileDeleter(DeleteFileListener.this.item.file, true, DeleteFileListener.this.activity.b_4);

            // Captured when the task is built, before the worker runs, so the success message
            // still says file or folder after the entry is gone.
            public final boolean wasFile = DeleteFileListener.this.item.file.isFile();

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // Started before doInBackground, which only waits for it to end.
                this.deleteWorker.start();
            }

            @Override
            public Object doInBackground(Void... params) {
                // Polls with 10 ms joins; an interrupt while waiting is passed on to the worker
                // and the loop keeps waiting until the worker actually ends.
                while (this.deleteWorker.isAlive()) {
                    try {
                        this.deleteWorker.join(10);
                    } catch (InterruptedException e) {
                        this.deleteWorker.interrupt();
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                // hide the progress dialog
                dismissProgress();

                // Existence after the worker ends is the only success test; the worker reports no
                // result that is read here.
                if (DeleteFileListener.this.item.file.exists()) {
                    // still exists -> deletion failed
                    FileChooserActivity.d(DeleteFileListener.this.activity, DeleteFileListener.this.item);
                    ToastUtils.showShortToast(DeleteFileListener.this.activity, DeleteFileListener.this.activity
                            .getString(R.string.afc_pmsg_cannot_delete_file, DeleteFileListener.this.activity
                                    .getString(DeleteFileListener.this.item.file.isFile() ? R.string.afc_file
                                            : R.string.afc_folder), DeleteFileListener.this.item.file.getName()));
                } else {
                    // delete successfully
                    removeItemAndNotify();
                }
            }

            @Override
            public void onCancelled() {
                // Interrupting asks the worker to stop, but it may already have removed the file,
                // which the check below handles.
                this.deleteWorker.interrupt();

                if (DeleteFileListener.this.item.file.exists()) {
                    // still exists -> deletion cancelled
                    FileChooserActivity.d(DeleteFileListener.this.activity, DeleteFileListener.this.item);
                    ToastUtils
                            .showRes(DeleteFileListener.this.activity, R.string.afc_msg_cancelled, 0);
                } else {
                    // The file vanished before the cancel took effect, so it is handled as a
                    // successful delete.
                    removeItemAndNotify();
                }

                super.onCancelled();
            }

            /**
             * Removes the item from the list and updates the UI.
             */
            public final void removeItemAndNotify() {
                // The item is removed before notifyDataSetChanged so the adapter stops showing the
                // deleted entry; a null list skips the removal but still notifies.
                List<CardConstants> items = DeleteFileListener.this.activity.k.f;
                if (items != null) {
                    items.remove(DeleteFileListener.this.item);
                }
                DeleteFileListener.this.activity.k.notifyDataSetChanged();

                FileChooserActivity chooserActivity = DeleteFileListener.this.activity;
                ReaderHelper readerActivity = new ReaderHelper(chooserActivity);
                // One new ReaderHelper wrapping the activity is passed to the i method of both i
                // and j.
                chooserActivity.i.i(readerActivity);
                chooserActivity.j.i(readerActivity);

                ToastUtils.showShortToast(
                        DeleteFileListener.this.activity,
                        DeleteFileListener.this.activity
                                .getString(
                                        R.string.afc_pmsg_file_has_been_deleted,
                                        DeleteFileListener.this.activity
                                                .getString(this.wasFile ? R.string.afc_file
                                                        : R.string.afc_folder),
                                        DeleteFileListener.this.item.file.getName()));
            }
        }.execute();
    }

}
