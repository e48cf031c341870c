/*
 * Shows a dialog that lists the current user's folders in a three-column grid, so the books
 * selected in BooksContentFragment can be moved into one folder or a new folder can be created.
 * When the view is created it reads top-level rows of the store table. Each nature 0 row becomes a
 * BCA0200 folder previewing up to four of its newest entries, and up to four nature 1 or 2 rows
 * that are in no folder are collected as loose items. The adapter receives a BCA0300 tile first,
 * then an unnamed BCA0200 holding the loose items, then the folders. A click on a folder moves the
 * selection and dismisses the dialog, while a click on the BCA0300 tile opens NewFolderDialog,
 * whose result comes back through MultiCallback.
 */
package app.folder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.BCA.BCA0200;
import com.drarorel.reader.bean.BCA.BCA0300;
import com.drarorel.reader.bean.STO.STO0000;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import util.StringUtil;
import app.bookshelf.BooksContentFragment;
import app.callback2.MultiCallback;
import app.database.StoreDb;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.ui.grid.ChannelGridAdapter;
import app.util2.DensityUtils;

public class BooksFolderDialog extends CubeDialog<BooksFolderDialog> implements ChannelGridAdapter.ItemListener, View.OnClickListener {

    public Context context;
    public MonitorView folderView;
    /**
     * Set from 10dp and 19dp in onViewCreated; stays 0 when no context is attached.
     */
    public int marginSmall;
    public int marginLarge;
    /**
     * Optional; called after books are moved into an existing folder, and skipped when null.
     */
    public FolderChangeListener changeListener;
    public ChannelGridAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.cube_books_folder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            marginSmall = DensityUtils.dp2px(getContext(), 10f);
            marginLarge = DensityUtils.dp2px(getContext(), 19f);
        }

        {
            adapter = new ChannelGridAdapter();
            // The adapter reports taps back to onItemClick and onItemLongClick.
            adapter.listener = this;
        }

        {
            View anchor = findViewById(R.id.folder_anchor);
            anchor.setOnClickListener(this);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) anchor.getLayoutParams();
            if (getActivity() != null) {
                // Stretches the anchor to the full display height so taps outside the grid land on
                // it and close the dialog; without an activity the layout's own height is kept.
                layoutParams.height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            }
        }

        {
            folderView = (MonitorView) findViewById(R.id.folder_view);
            folderView.setLayoutManager(new GridLayoutManager(context, 3));
            folderView.addItemDecoration(new GridSpacingDecoration(this));
        }

        List<STO0000> bases = new ArrayList<>();
        // The BCA0300 tile is added before everything else, so the create-folder entry always
        // leads the grid.
        bases.add(new BCA0300());
        List<STO0000> folders = new ArrayList<>();
        List<STO0000> looseItems = new ArrayList<>();
        SQLiteDatabase database = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (database.isOpen()) {
            database.beginTransaction();
            // Both placeholders take the login name. The query keeps this user's rows with an
            // empty folder column, drops nature 1 rows of category 1006 or 1007, and returns the
            // newest action_time first.
            Cursor cursor = database.rawQuery("SELECT * FROM store WHERE username=? AND id NOT IN(SELECT id FROM store WHERE username=? AND nature=1 AND category IN(1006,1007)) AND LENGTH(folder)=0 ORDER BY action_time DESC",
                    new String[]{UserPrefs.getLoginName(), UserPrefs.getLoginName()});
            try {
                while (cursor.moveToNext()) {
                    int nature = cursor.getInt(cursor.getColumnIndexOrThrow("nature"));
                    if (nature == 0) {
                        // a folder, previewed with its four most recent entries
                        STO0000 folder = readStore(cursor, BCA0200.class);
                        // Matches the folder's name against the folder column of the entries;
                        // LIMIT 0 , 4 keeps the four newest.
                        Cursor itemCursor = database.rawQuery("SELECT * FROM store WHERE username=? AND folder=? ORDER BY action_time DESC LIMIT 0 , 4",
                                new String[]{UserPrefs.getLoginName(), folder.getName()});
                        List<STO0000> items = new ArrayList<>();
                        while (itemCursor.moveToNext()) {
                            items.add(readStore(itemCursor, BCA0100.class));
                        }
                        itemCursor.close();
                        folder.setData(items);
                        folders.add(folder);
                    } else if (nature == 1 || nature == 2) {
                        // at most four entries that are in no folder
                        if (looseItems.size() < 4) {
                            looseItems.add(readStore(cursor, BCA0100.class));
                        }
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop, but the rows already read stay in folders and
                // looseItems.
                e.printStackTrace();
            } finally {
                // Runs after a failure too, so the transaction is ended and the cursor and
                // database are closed in every case.
                database.setTransactionSuccessful();
                database.endTransaction();
                cursor.close();
                database.close();
            }
        }
        try {
            // The unnamed holder of loose items goes to index 0, ahead of the real folders. It is
            // added even when looseItems is empty or the query never ran.
            STO0000 unfiled = BCA0200.class.newInstance();
            unfiled.setName("");
            unfiled.setData(looseItems);
            folders.add(0, unfiled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bases.addAll(folders);
        // Resulting order, for example: [BCA0300, unnamed holder, newest folder, older folder].
        adapter.items = bases;
        folderView.setAdapter(adapter);

    }

    /**
     * Builds an instance of the given type through its no-arg constructor and copies each column
     * by name. getColumnIndexOrThrow throws on a missing column, and any exception goes to the
     * caller's catch.
     */
    private static STO0000 readStore(Cursor cursor, Class<? extends STO0000> type) throws Exception {
        STO0000 store = type.newInstance();
        store.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        store.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
        store.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
        store.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
        store.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
        store.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        store.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
        store.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
        store.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
        store.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
        store.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
        store.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
        store.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
        store.setFolder(cursor.getString(cursor.getColumnIndexOrThrow("folder")));
        return store;
    }

    @Override
    public void onItemClick(STO0000 base) {
        if (base instanceof BCA0200) {
            // Moves every key of the shared selectedBooks map into the folder with this name.
            StoreDb.moveToFolder(base.getName(), BooksContentFragment.selectedBooks.keySet());
            if (changeListener != null) {
                changeListener.onChanged();
            }
            dismissAllowingStateLoss();
        } else if (base instanceof BCA0300) {
            NewFolderDialog dialog = new NewFolderDialog();
            // The hint shows a free name, and defaultName is the value confirm uses when the input
            // is left blank.
            String name = generateFolderName();
            String defaultName = generateFolderName();
            dialog.hint = name;
            dialog.defaultName = defaultName;
            // NewFolderDialog.confirm casts this listener to MultiCallback and calls createFolder
            // on it.
            dialog.listener = new MultiCallback(this, 6);
            // Centered, not cancelable and without animation.
            dialog.setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0).show(getParentFragmentManager());
        }
    }

    @Override
    public void onItemLongClick(STO0000 base) {
    }

    @Override
    public void onClick(View view) {
        // Only the anchor registers this listener, so a tap anywhere on it closes the dialog.
        dismissAllowingStateLoss();
    }

    /**
     * Tries the base name, then the base name followed by 1, 2 and so on, and returns the first
     * that StoreDb.hasFolder rejects. If the base name and base name plus 1 already exist, it
     * returns base name plus 2. The base name is returned if the loop runs out.
     */
    public final String generateFolderName() {
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            String folder = "新建文件夹";
            if (i != 0) {
                folder = StringUtil.concat("新建文件夹", i);
            }
            if (!StoreDb.hasFolder(folder)) {
                return folder;
            }
        }
        return "新建文件夹";
    }

    public static final int NO_VALUE = 0;

    /**
     * Callback fired after the selected books have been moved into a folder.
     */
    public interface FolderChangeListener {
        void onChanged();
    }
}
