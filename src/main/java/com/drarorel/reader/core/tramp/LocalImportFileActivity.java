/*
 * Lets the user import documents from device storage in two ways: a background scan of external
 * storage that lists every non-empty file with a supported extension for multi-select fast import,
 * and a folder browser where tapping a file imports it straight away. Both lists share
 * importedFiles, which is rebuilt from the download manager's records for the logged-in account,
 * so files already imported are marked and skipped. Selections collect in selectedFiles and are
 * copied into pendingImportFiles when import is requested. startImport then passes them to a
 * loading dialog and a worker thread, and ImportHandler reloads importedFiles and refreshes both
 * adapters when the import ends.
 */
package com.drarorel.reader.core.tramp;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.adapter.FastImportFileAdapter;

import app.ui.base2.ConditionalStatusBarActivity;
import app.ui.list.FileComparator;
import app.ui.list.FileImportAdapter;
import app.dialog3.LoadingDialog2;
import app.dialog3.LoadingDialogConfig;
import app.callback2.MultiCallback;
import app.corpus.ui.TaskRunnable;
import app.databinding.SearchResultBindingBase;
import app.session.UserPrefs;
import app.download.DownloadUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.utils.library.ToastUtils;
import filter.FilterStateHelper;
import file.FileUtils;

import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;

import java.io.File;
import java.io.FileFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LocalImportFileActivity extends ConditionalStatusBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Each extension is stored in both lower and upper case because the set and the suffix filter
     * built from it compare case-sensitively, so a mixed-case name such as .Pdf matches neither.
     */
    public static final HashSet<String> SUPPORTED_EXTENSIONS = new HashSet<>();
    static {
        SUPPORTED_EXTENSIONS.add("caj");
        SUPPORTED_EXTENSIONS.add("pdf");
        SUPPORTED_EXTENSIONS.add("epub");
        SUPPORTED_EXTENSIONS.add("CAJ");
        SUPPORTED_EXTENSIONS.add("PDF");
        SUPPORTED_EXTENSIONS.add("EPUB");
        SUPPORTED_EXTENSIONS.add("nh");
        SUPPORTED_EXTENSIONS.add("NH");
        SUPPORTED_EXTENSIONS.add("kdh");
        SUPPORTED_EXTENSIONS.add("KDH");
    }

    /**
     * Only 1 and 2 are ever assigned; the value is read through FilterStateHelper.ordinal.
     */
    public int pageMode = 1;
    public SearchResultBindingBase binding;
    public FastImportFileAdapter fastImportAdapter;
    public FileImportAdapter fileListAdapter;
    /**
     * Accepts every entry; it is handed to FileImportAdapter in init.
     */
    public FileFilter fileFilter = TrueFileFilter.TRUE;
    /**
     * Files ticked in the fast-import list; init gives this same list object to fastImportAdapter,
     * so clearing or filling it changes what that adapter shows after a refresh.
     */
    public ArrayList<File> selectedFiles;
    /**
     * Shared by reference with both adapters, which is why loadImportedPaths clears and refills it
     * in place instead of assigning a new list.
     */
    public ArrayList<File> importedFiles;
    /**
     * Holds the files for the next import and is given to the loading dialog config.
     */
    public ArrayList<File> pendingImportFiles;
    /**
     * Stays null until ImportScanTask finishes, and is set to null when the scan finds nothing.
     */
    public ArrayList<File> fastImportFiles;
    public int localPathColumn;
    /**
     * onBackPressed reads this flag to choose between going up a folder and closing the screen;
     * browseFolder clears it on the listener's target.
     */
    public boolean browsingFolder;

    @Override
    public void beforeSetContent() {
        // The layout's data binding wires its views to onClick and onItemClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_local_import_file);
        binding.setClickHandler(this);
        binding.setItemClickHandler(this);
    }

    /**
     * Shows the number of ticked files in the subtitle, so three ticked files show a count of 3;
     * an empty selection shows 0.
     */
    public final void updateImportCount() {
        if (selectedFiles.size() > 0) {
            binding.mSubtitle.setText(String.format(Locale.getDefault(), "导入(%s)", selectedFiles.size()));
        } else {
            binding.mSubtitle.setText("导入(0)");
        }
    }

    /**
     * After select-all, mHeaderText hides and mActionText shows; after deselect-all the reverse
     * happens. Any other id changes nothing.
     */
    public final void updateSelectAllButtons(int isAll) {
        if (isAll == R.id.import_file_all) {
            binding.mHeaderText.setVisibility(View.GONE);
            binding.mActionText.setVisibility(View.VISIBLE);
        } else if (isAll == R.id.import_file_not_all) {
            binding.mActionText.setVisibility(View.GONE);
            binding.mHeaderText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds importedFiles from the enabled download-manager records of the logged-in account,
     * ordered by last_modified_timestamp, and skips rows whose local_path is null. If the query
     * returns no cursor the list stays empty, so every file then appears unimported.
     */
    public final void loadImportedPaths() {
        importedFiles.clear();
        String owner = UserPrefs.getLoginName();
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = owner;
        query.orderBy("last_modified_timestamp", 2);
        Cursor cursor = DownloadUtils.downloadManager.query(query);
        if (cursor == null) return;
        try {
            localPathColumn = cursor.getColumnIndexOrThrow("local_path");
            while (cursor.moveToNext()) {
                if (cursor.getString(localPathColumn) != null) {
                    importedFiles.add(new File(cursor.getString(localPathColumn)));
                }
            }
        } finally {
            // Closing in finally also covers a missing column, which makes getColumnIndexOrThrow
            // throw.
            cursor.close();
        }
    }

    /**
     * Does nothing when pendingImportFiles is empty. The dialog cannot be cancelled by back or an
     * outside touch, so the user waits until the worker reports back. The thread starts only when
     * the dialog object exists.
     */
    public final void startImport() {
        if (pendingImportFiles.size() > 0) {
            ImportHandler handler = new ImportHandler(this);
            LoadingDialogConfig config = new LoadingDialogConfig(this);
            config.message = "正在导入文件...";
            config.files = pendingImportFiles;
            config.handler = handler;
            config.cancelable = false;
            config.canceledOnTouchOutside = false;
            LoadingDialog2 loadingDialog = new LoadingDialog2(config, (Activity) config.context);
            Dialog dialog = loadingDialog.dialog;
            if (dialog != null) {
                dialog.show();
                ArrayList<File> dialogFiles = loadingDialog.files;
                // Import runs off the main thread; the handler is notified when it ends
                new Thread(new TaskRunnable(loadingDialog, dialogFiles, 2)).start();
            }
        }
    }

    /**
     * Created with no looper argument, so it runs messages on the thread that built it: the main
     * thread, since startImport is called from click handlers. The activity is held weakly, and a
     * message that arrives after the activity is gone is dropped.
     */
    public static class ImportHandler extends Handler {
        public WeakReference<LocalImportFileActivity> activityRef;

        public ImportHandler(LocalImportFileActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                activityRef.get().loadImportedPaths();
                activityRef.get().refreshAdapters();
                ToastUtils.showSuccessToast(activityRef.get(), "导入成功");
            }
        }
    }

    /**
     * Walks all of external storage off the main thread and delivers non-empty files with a
     * supported extension to the fast-import list.
     */
    public static class ImportScanTask extends AsyncTask<Void, Void, ArrayList<File>> {

        public final WeakReference<LocalImportFileActivity> activityRef;

        public ImportScanTask(LocalImportFileActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public ArrayList<File> doInBackground(Void... voids) {
            File directory = Environment.getExternalStorageDirectory();
            String[] exts = SUPPORTED_EXTENSIONS.toArray(new String[SUPPORTED_EXTENSIONS.size()]);
            IOFileFilter fileFilter;
            if (exts == null) {
                fileFilter = TrueFileFilter.INSTANCE;
            } else {
                // Each extension gets a leading dot, so pdf becomes .pdf and a name such as
                // notpdf, which only ends in those letters, is not matched.
                String[] suffixes = new String[exts.length];
                for (int i = 0; i < exts.length; i++) {
                    suffixes[i] = "." + exts[i];
                }
                fileFilter = new SuffixFileFilter(suffixes);
            }
            IOFileFilter dirFilter = TrueFileFilter.INSTANCE;
            if (!directory.isDirectory()) {
                throw new IllegalArgumentException("Parameter 'directory' is not a directory: " + directory);
            }
            // The combined or-filter accepts non-directory files that match a suffix, and every
            // directory.
            IOFileFilter effectiveFileFilter = FileFilterUtils.and(fileFilter, new NotFileFilter(DirectoryFileFilter.INSTANCE));
            IOFileFilter effectiveDirFilter = FileFilterUtils.and(dirFilter, DirectoryFileFilter.INSTANCE);
            List<File> files = new LinkedList<>();
            FileUtils.collectFiles(files, directory, FileFilterUtils.or(effectiveFileFilter, effectiveDirFilter), false);
            ArrayList<File> temp = new ArrayList<>();
            for (File file : files) {
                // Zero-length files are dropped. An empty result becomes null instead of an empty
                // list, and onPostExecute treats null as the nothing-found case.
                if (file.length() > 0) temp.add(file);
            }
            return temp.size() <= 0 ? null : temp;
        }

        @Override
        public void onPostExecute(ArrayList<File> result) {
            super.onPostExecute(result);
            // The UI is updated only if the activity still exists and is not finishing.
            // fastImportFiles is assigned even when the result is null, so select-all and item
            // clicks see the latest scan.
            if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().fastImportFiles = result;
                if (result != null && result.size() > 0) {
                    activityRef.get().fastImportAdapter.files = result;
                    activityRef.get().binding.mHeaderText.setVisibility(View.VISIBLE);
                    activityRef.get().binding.mSubtitle.setVisibility(View.VISIBLE);
                    activityRef.get().binding.mFooterText.setText(String.format(Locale.getDefault(), "快速导入(%s)", result.size()));
                    // The found branch shows child 1 of mAnimatorList; the empty branch shows
                    // child 2 and sets the header, action and subtitle views to INVISIBLE, so they
                    // keep their space.
                    activityRef.get().binding.mAnimatorList.setDisplayedChild(1);
                    activityRef.get().refreshAdapters();
                } else {
                    activityRef.get().binding.mFooterText.setText("快速导入(0)");
                    activityRef.get().binding.mHeaderText.setVisibility(View.INVISIBLE);
                    activityRef.get().binding.mActionText.setVisibility(View.INVISIBLE);
                    activityRef.get().binding.mSubtitle.setVisibility(View.INVISIBLE);
                    activityRef.get().binding.mAnimatorList.setDisplayedChild(2);
                }
            }
        }
    }

    /**
     * Does nothing unless both adapters exist, which init ensures.
     */
    public final void refreshAdapters() {
        if (fastImportAdapter != null && fileListAdapter != null) {
            fastImportAdapter.notifyDataSetChanged();
            fileListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists the folder through the adapter's filter, sorts it with FileComparator, puts the parent
     * folder first as an up entry, and then removes names that start with a dot.
     */
    public final void browseFolder(File file) {
        if (fileListAdapter.listener != null)
            ((LocalImportFileActivity) ((MultiCallback) fileListAdapter.listener).target).browsingFolder = false;
        File[] files = file.listFiles(fileListAdapter.filter);
        // listFiles returns null for an unreadable folder, which leaves only the parent entry.
        List<File> tmpFiles = new ArrayList<>(files != null ? Arrays.asList(files) : Collections.<File>emptyList());
        // onSaveInstanceState saves this folder.
        fileListAdapter.currentDir = file;
        Collections.sort(tmpFiles, FileComparator.instance);
        if (file.getParentFile() != null) {
            // The parent is inserted after sorting so it stays at index 0, where onBackPressed
            // looks for it; the root folder has no parent and gets no up entry.
            tmpFiles.add(0, file.getParentFile());
        }

        for (Iterator<File> iterator = tmpFiles.iterator(); iterator.hasNext(); ) {
            File f = iterator.next();
            if (f != null && f.getName().startsWith(".")) {
                iterator.remove();
            }
        }

        fileListAdapter.files = tmpFiles;
        // Invalidated instead of only changed, because the whole list is replaced.
        fileListAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void init() {
        selectedFiles = new ArrayList<>();
        importedFiles = new ArrayList<>();
        pendingImportFiles = new ArrayList<File>();
        loadImportedPaths();
        new ImportScanTask(this).execute();
        fileListAdapter = new FileImportAdapter(this, fileFilter);
        fileListAdapter.listener = new MultiCallback(this, 26);
        fileListAdapter.importedFiles = importedFiles;
        binding.mListRight.setAdapter(fileListAdapter);
        fastImportAdapter = new FastImportFileAdapter(this);
        fastImportAdapter.selectedFiles = selectedFiles;
        fastImportAdapter.importedFiles = importedFiles;
        binding.mListLeft.setAdapter(fastImportAdapter);
    }

    @Override
    public void onBackPressed() {
        // When ordinal gives 0, back goes up one folder while browsing and closes the screen
        // otherwise. When it gives 1, pageMode returns to 1 and the matching content child is
        // shown.
        switch (FilterStateHelper.ordinal(pageMode)) {
            case 0:
                if (browsingFolder) {
                    File parentDirectory = fileListAdapter.files.get(0);
                    // If index 0 is not a directory, back does nothing.
                    if (parentDirectory.isDirectory()) {
                        browseFolder(parentDirectory);
                    }
                } else {
                    ActivityFinisher.finishWithSlideOut(this);
                }
                break;
            case 1:
                pageMode = 1;
                binding.mContentSwitcher.setDisplayedChild(FilterStateHelper.ordinal(1));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.import_file_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.fast_import) {
            // At ordinal 0 this switches pageMode to 2 and shows content child 1; at ordinal 1 it
            // only redisplays the child for the current mode.
            switch (FilterStateHelper.ordinal(pageMode)) {
                case 0:
                    pageMode = 2;
                    binding.mContentSwitcher.setDisplayedChild(1);
                    break;

                case 1:
                    binding.mContentSwitcher.setDisplayedChild(FilterStateHelper.ordinal(pageMode));
                    break;
            }
        } else if (id == R.id.import_file_fast_back) {
            // At ordinal 1 this returns pageMode to 1 and shows child 0; at ordinal 0 it
            // redisplays the current child.
            switch (FilterStateHelper.ordinal(pageMode)) {
                case 0:
                    binding.mContentSwitcher.setDisplayedChild(FilterStateHelper.ordinal(pageMode));
                    break;

                case 1:
                    pageMode = 1;
                    binding.mContentSwitcher.setDisplayedChild(0);
                    break;
            }
        } else if (id == R.id.import_file_all) {
            // Ignored until the scan has delivered a result. Every scanned file is selected and
            // those already imported are removed, so 5 found with 2 imported leaves 3 selected.
            if (fastImportFiles != null) {
                selectedFiles.clear();
                selectedFiles.addAll(fastImportFiles);
                for (Iterator<File> iterator = selectedFiles.iterator(); iterator.hasNext(); ) {
                    File file = iterator.next();
                    if (importedFiles.contains(file)) {
                        iterator.remove();
                    }
                }
                refreshAdapters();
                updateImportCount();
                updateSelectAllButtons(R.id.import_file_all);
            }
        } else if (id == R.id.import_file_not_all) {
            selectedFiles.clear();
            refreshAdapters();
            updateImportCount();
            updateSelectAllButtons(R.id.import_file_not_all);
        } else if (id == R.id.fast_import_btn) {
            // The selection is checked before login. On import, the selection is copied into
            // pendingImportFiles and then cleared, so the count and ticks reset before the import
            // starts.
            if (selectedFiles == null || selectedFiles.size() == 0) {
                ToastUtils.showInfoToast(this, "请选择您要导入的文献");
            } else if (!UserPrefs.isLoggedIn()) {
                ActivityLauncher.launchLogin(this);
            } else {
                pendingImportFiles.clear();
                pendingImportFiles.addAll(selectedFiles);
                selectedFiles.clear();
                updateImportCount();
                refreshAdapters();
                startImport();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int viewId = parent.getId();
        if (viewId == R.id.folder_listView) {
            // A directory opens in the browser. A file is imported alone, after login, unless it
            // is already imported; in that case pendingImportFiles is emptied and nothing starts.
            File pendingFile = (File) parent.getAdapter().getItem(position);
            if (pendingFile.isDirectory()) {
                browseFolder(pendingFile);
            } else {
                if (!UserPrefs.isLoggedIn()) {
                    ActivityLauncher.launchLogin(this);
                } else {
                    pendingImportFiles.clear();
                    if (!importedFiles.contains(pendingFile)) {
                        pendingImportFiles.add(pendingFile);
                        startImport();
                    }
                }
            }
        } else if (viewId == R.id.file_listView) {
            // position indexes fastImportFiles directly, which is the same list object given to
            // fastImportAdapter in onPostExecute. Imported files cannot be toggled; any other file
            // is added to or removed from selectedFiles.
            File pendingFile = fastImportFiles.get(position);
            if (importedFiles.contains(pendingFile)) {
                return;
            }

            if (selectedFiles.contains(pendingFile)) {
                selectedFiles.remove(pendingFile);
            } else {
                selectedFiles.add(pendingFile);
            }
            updateImportCount();
            refreshAdapters();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Opens the external storage root, or / if that does not exist. On restore, the saved
        // folder is opened afterwards, so it replaces the default listing.
        super.onPostCreate(savedInstanceState);
        File root = Environment.getExternalStorageDirectory();
        if (root.exists()) {
            browseFolder(root);
        } else {
            browseFolder(new File("/"));
        }
        if (savedInstanceState != null) {
            String currentDirPath = savedInstanceState.getString("currentDirectory");
            if (currentDirPath != null) {
                browseFolder(new File(currentDirPath));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onPostCreate reads this folder back under the same key; it is set there by browseFolder
        // before any save can happen.
        outState.putString("currentDirectory", fileListAdapter.currentDir.getAbsolutePath());
    }
}
