/*
 * Shows one folder's books in a bottom sheet and handles both browsing and multi-select editing of
 * them. On view creation it reads the folder's rows from the store table into the list behind the
 * grid adapter, and indexes the same items by link in selected. Selection lives in two maps that
 * are updated together: the shared BooksContentFragment.selectedBooks and this dialog's
 * currentSelected, which holds only this folder's picks. The static HomeActivity.displayMode
 * decides what taps do, and most actions reach the book list through the listener cast to
 * SelectionCountUpdater. Renaming rewrites the folder column of the folder's books and the name of
 * the folder's own row.
 */
package app.folder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.STO.STO0000;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.monitor.library.view.MonitorView;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;
import java.util.Timer;

import app.bookshelf.BooksContentFragment;
import app.bookshelf.SelectionCountUpdater;
import app.callback2.DispatchCallback;
import app.database.StoreDb;
import app.util2.DensityUtils;
import app.util2.ShowKeyboardTask;
import pay.loader.LoadCallback;
import app.ui.grid.ChannelGridAdapter;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.util.AppUtils;

/**
 * Bottom sheet listing the books of one folder in a three-column grid. HomeActivity.displayMode 0 is
 * normal browsing and 1 is edit mode. In edit mode, picks are written to the shared
 * BooksContentFragment.selectedBooks, keyed by each book's link.
 */
public class FolderContentDialog extends CubeDialog<FolderContentDialog> implements View.OnClickListener, ChannelGridAdapter.ItemListener {
    /**
     * Value of HomeActivity.displayMode for normal browsing; edit mode appears as the literal 1 in
     * the switches below.
     */
    public static final int MODE_NORMAL = 0;

    public Context context;
    public View renameShadow;
    public LinearLayoutCompat renameLayout;
    public LinearLayoutCompat bottomLayout;
    public AppCompatTextView selectAllView;
    public AppCompatTextView nameView;
    public AppCompatTextView finishView;
    public AppCompatEditText nameInput;
    public MonitorView contentView;
    public ChannelGridAdapter adapter;
    /**
     * Spacing in pixels, computed from 10 dp and 19 dp in onViewCreated; both stay 0 if the dialog
     * has no context at that point.
     */
    public int largeMargin, smallMargin;
    public int maxNameLength = 10;
    /**
     * Must be set before the view is created, since onViewCreated reads its name for the title and
     * the query; renameFolder later overwrites that name.
     */
    public STO0000 folder;
    /**
     * Every use casts this to SelectionCountUpdater, so it must be of that type or null; when it
     * is null, share, delete and count updates do nothing.
     */
    public OnFolderChangeListener listener;
    /**
     * All BCA0100 books of this folder keyed by link, filled once in onViewCreated and used as the
     * full set for select-all.
     */
    public ArrayMap<Long, STO0000> selected;
    /**
     * This folder's books that are also in BooksContentFragment.selectedBooks; comparing its size
     * with the size of selected decides the select-all label.
     */
    public ArrayMap<Long, STO0000> currentSelected;

    @Override
    public int initContentView() {
        return R.layout.cube_folder_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onDestroy() {
        // Only the dialog's own maps are cleared; entries already copied into
        // BooksContentFragment.selectedBooks stay there.
        if (selected != null) selected.clear();
        if (currentSelected != null) currentSelected.clear();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The anchor is stretched to the full display height and has a click handler, so a tap on
        // it either closes the dialog or commits a pending rename.
        View anchorView = view.findViewById(R.id.folder_content_anchor);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) anchorView.getLayoutParams();
        if (getActivity() != null) {
            layoutParams.height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        }

        selectAllView = view.findViewById(R.id.folder_content_all_select);
        nameView = view.findViewById(R.id.folder_content_name);
        nameInput = view.findViewById(R.id.folder_name_input);
        finishView = view.findViewById(R.id.folder_content_finish);
        contentView = view.findViewById(R.id.folder_content_view);
        renameShadow = view.findViewById(R.id.folder_rename_shadow);
        renameLayout = view.findViewById(R.id.folder_rename_layout);
        bottomLayout = view.findViewById(R.id.folder_bottom_layout);

        anchorView.setOnClickListener(this);
        renameShadow.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        finishView.setOnClickListener(this);
        view.findViewById(R.id.folder_share).setOnClickListener(this);
        view.findViewById(R.id.folder_move).setOnClickListener(this);
        view.findViewById(R.id.folder_delete).setOnClickListener(this);
        view.findViewById(R.id.folder_name_delete).setOnClickListener(this);

        // The margins are computed only when a context exists; otherwise they keep their default
        // of 0.
        if (getContext() != null) {
            smallMargin = DensityUtils.dp2px(getContext(), 10.0F);
            largeMargin = DensityUtils.dp2px(getContext(), 19.0F);
        }

        // Both maps are created fresh each time the view is built, before any click can reach
        // onClick or the item callbacks.
        selected = new ArrayMap<>();
        currentSelected = new ArrayMap<>();

        adapter = new ChannelGridAdapter();
        // The adapter reports taps back to onItemClick and onItemLongClick through this listener.
        adapter.listener = this;

        // Sets the title buttons for the current mode before loading; the select-all label set
        // further down also depends on displayMode.
        updateModeUi();

        nameView.setText(folder.getName());
        nameInput.addTextChangedListener(new LengthLimitWatcher(this));
        nameInput.setOnEditorActionListener(new EditorActionListener(this, 0));

        contentView.setLayoutManager(new GridLayoutManager(context, 3));
        contentView.addItemDecoration(new SpacingItemDecoration(this));

        // load the books stored in this folder for the current user
        String name = folder.getName();
        ArrayList list = new ArrayList<>();
        // The query excludes rows with nature 0, the kind whose name renameFolder treats as the
        // folder's own row, and puts the newest action_time first.
        SQLiteDatabase readableDatabase = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (readableDatabase.isOpen()) {
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM store WHERE username=? AND folder=? AND nature!=0 ORDER BY action_time DESC",
                    new String[]{UserPrefs.getLoginName(), name});
            try {
                while (cursor.moveToNext()) {
                    // Every row becomes a BCA0100 created by reflection; a failure here or a
                    // missing column is caught below, and the list keeps the rows read before it.
                    STO0000 item = BCA0100.class.newInstance();
                    item.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    item.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                    item.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                    item.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
                    item.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                    item.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    item.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
                    item.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    item.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
                    item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                    item.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
                    item.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
                    item.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
                    item.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                    item.setSubCategory(cursor.getInt(cursor.getColumnIndexOrThrow("sub_category")));
                    list.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cursor and database are closed even when reading fails.
                cursor.close();
                readableDatabase.close();
            }
        }

        // Items are keyed by link, so two rows with the same link leave only the later one in
        // selected, while the grid still shows both.
        for (STO0000 item : (ArrayList<STO0000>) list) {
            if (item instanceof BCA0100) {
                BCA0100 bca0100 = (BCA0100) item;
                selected.put(bca0100.getLink(), item);
            }
        }

        if (HomeActivity.displayMode == 1) {
            // currentSelected is pre-filled with the books of this folder that are already
            // selected. With an empty folder the key set is empty, so the label check below passes.
            for (int i = 0; i < selected.size(); i++) {
                if (BooksContentFragment.selectedBooks.containsKey(selected.keyAt(i))) {
                    currentSelected.put(selected.keyAt(i), selected.valueAt(i));
                }
            }
            // Example: folder links {5, 7} with selectedBooks holding 5 and 7 gives the first
            // label; with only 5 held, it gives the second.
            selectAllView.setText(BooksContentFragment.selectedBooks.containsAll(selected.keySet()) ? "取消全选" : "全选");
        }

        // The adapter gets the full loaded list in query order, including any row that was not
        // indexed in selected.
        adapter.items = list;
        contentView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.folder_content_all_select:
                // With an empty folder a select-all tap does nothing.
                if (selected.size() != 0) {
                    // Equal sizes mean the whole folder is picked, so the tap drops this folder's
                    // picks from the shared map; otherwise the old picks are removed and the whole
                    // folder is added to both maps. Example: 3 books with 1 picked ends with all 3
                    // in both maps.
                    if (selected.size() == currentSelected.size()) {
                        BooksContentFragment.selectedBooks.removeAll(currentSelected.keySet());
                        currentSelected.clear();
                    } else {
                        BooksContentFragment.selectedBooks.removeAll(currentSelected.keySet());
                        currentSelected.clear();
                        currentSelected.putAll(selected);
                        BooksContentFragment.selectedBooks.putAll(currentSelected);
                    }

                    // Lets the book list refresh its selection count after the bulk change.
                    if (listener != null) {
                        ((SelectionCountUpdater) listener).onFolderChanged();
                    }

                    updateSelectAllText();
                    adapter.notifyDataSetChanged();
                }
                break;
            // A tap on the shade behind the rename panel commits the typed name.
            case R.id.folder_rename_shadow:
                renameFolder();
                break;
            case R.id.folder_content_anchor:
                // while the rename panel is open, commit the new name; otherwise close
                if (renameShadow.getVisibility() == View.VISIBLE) {
                    renameFolder();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.folder_content_name:
                // Swaps the title for the rename panel and switches the finish text to a lighter
                // grey, which renameFolder sets back.
                renameShadow.setVisibility(View.VISIBLE);
                renameLayout.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.INVISIBLE);

                // auto-focus & pre-fill current folder name for editing
                nameInput.requestFocus();
                nameInput.setText(folder.getName());
                // The caret goes to the end only for a non-blank name of at most 10 characters;
                // otherwise it stays where setText leaves it.
                if (!AppUtils.isBlank(folder.getName()) && folder.getName().length() <= 10) {
                    nameInput.setSelection(folder.getName().length());
                }

                finishView.setTextColor(Color.parseColor("#bfbfbf"));

                if (nameInput != null) {
                    // The keyboard task runs on a Timer 100 ms later, after requestFocus above,
                    // rather than at once.
                    new Timer().schedule(new ShowKeyboardTask(nameInput), 100L);
                }

                break;
            case R.id.folder_content_finish:
                // Toggles between the modes. Edit mode is entered or left through the fragment
                // first, and updateModeUi then reads the updated HomeActivity.displayMode.
                switch (HomeActivity.displayMode) {
                    case MODE_NORMAL:
                        if (listener != null) {
                            // If the fragment has no action callback, nothing switches the mode,
                            // and this branch only redraws the current mode.
                            BooksContentFragment fragment = ((SelectionCountUpdater) listener).fragment;
                            LoadCallback editHost = fragment.action;
                            if (editHost != null) {
                                editHost.onLoadSuccess(fragment);
                                fragment.detachAndRefresh();
                            }
                        }

                        updateModeUi();
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        if (listener != null) {
                            ((SelectionCountUpdater) listener).fragment.performAction();
                        }

                        updateModeUi();
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
            case R.id.folder_share:
                // Sharing is left entirely to the fragment; nothing happens without a listener.
                if (listener != null) {
                    ((SelectionCountUpdater) listener).fragment.shareSelected();
                }
                break;
            case R.id.folder_move:
                // The check counts the shared selection from the whole shelf, not just this
                // folder; the picker receives a DispatchCallback bound to this dialog with code 9.
                if (BooksContentFragment.selectedBooks.size() > 0) {
                    BooksFolderDialog dialog = new BooksFolderDialog();
                    dialog.changeListener = new DispatchCallback(this, 9);
                    dialog.show(getParentFragmentManager());
                } else {
                    ToastUtils.showShortToast(context, "未选中任何文件");
                }
                break;
            case R.id.folder_delete:
                // Delete also checks the shared selection, hands confirmation to the fragment and
                // closes this dialog at once, without waiting for the answer.
                if (BooksContentFragment.selectedBooks.size() > 0) {
                    if (listener != null) {
                        ((SelectionCountUpdater) listener).fragment.confirmDelete();
                    }
                    dismissAllowingStateLoss();
                } else {
                    ToastUtils.showShortToast(context, "未选中任何文件");
                }
                break;
            case R.id.folder_name_delete:
                nameInput.setText("");
                break;
        }
    }

    @Override
    public void onItemLongClick(STO0000 item) {
        // In normal mode a long press enters edit mode and selects the clicked book. In edit mode the
        // click is ignored.
        if (HomeActivity.displayMode != 1) {
            if (listener != null) {
                BooksContentFragment fragment = ((SelectionCountUpdater) listener).fragment;
                LoadCallback editHost = fragment.action;
                if (editHost != null) {
                    editHost.onLoadSuccess(fragment);
                    fragment.detachAndRefresh();
                }
            }

            // Items that are not BCA0100 still switch the mode but are not selected.
            if (item instanceof BCA0100) {
                BCA0100 bca0100 = (BCA0100) item;
                // The book goes into both maps so that the shelf count and this folder's label
                // agree.
                BooksContentFragment.selectedBooks.put(bca0100.getLink(), item);
                currentSelected.put(bca0100.getLink(), item);
                updateSelectAllText();
                if (listener != null) {
                    ((SelectionCountUpdater) listener).onFolderChanged();
                }
            }

            updateModeUi();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(STO0000 item) {
        // Items that are not BCA0100 are ignored in both modes.
        if (item instanceof BCA0100) {
            BCA0100 bca0100 = (BCA0100) item;
            switch (HomeActivity.displayMode) {
                case 1:
                    // Toggles the book: if it is in the shared map, it is removed from both maps;
                    // otherwise it is added to both.
                    if (BooksContentFragment.selectedBooks.containsKey(bca0100.getLink())) {
                        BooksContentFragment.selectedBooks.remove(bca0100.getLink());
                        currentSelected.remove(bca0100.getLink());
                    } else {
                        BooksContentFragment.selectedBooks.put(bca0100.getLink(), bca0100);
                        currentSelected.put(bca0100.getLink(), bca0100);
                    }

                    updateSelectAllText();

                    if (listener != null) {
                        ((SelectionCountUpdater) listener).onFolderChanged();
                    }

                    adapter.notifyDataSetChanged();

                    break;
                // In normal mode the fragment handles the opened book and this dialog closes.
                case MODE_NORMAL:
                    if (listener != null) {
                        ((SelectionCountUpdater) listener).fragment.onItemClick(bca0100);
                    }

                    dismissAllowingStateLoss();

                    break;
            }
        }
    }

    /**
     * Closes the rename panel and hides the keyboard first, so every return below leaves the title
     * showing. A blank or unchanged name stops there, and a name rejected by AppUtils.isSafeName
     * or already reported by StoreDb.hasFolder shows a toast and keeps the old name.
     */
    public final void renameFolder() {
        renameShadow.setVisibility(View.GONE);
        renameLayout.setVisibility(View.GONE);
        nameView.setVisibility(View.VISIBLE);

        DensityUtils.hideKeyboard(getActivity(), nameInput);
        finishView.setTextColor(Color.parseColor("#8f8f8f"));

        if (nameInput.getText() != null) {
            if (!AppUtils.isBlank(nameInput.getText().toString().trim())) {
                String title = nameInput.getText().toString().trim();
                if (folder.getName().equals(title)) return;

                if (AppUtils.isSafeName(title)) {
                    if (!StoreDb.hasFolder(title)) {
                        // move the folder's books and rename the folder entry itself
                        String name = folder.getName();
                        SQLiteDatabase writableDatabase = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
                        if (writableDatabase.isOpen()) {
                            // Both statements share these args. The first moves books with nature
                            // 1 or 2 from the old folder to the new one, and the second renames
                            // the nature 0 row itself; renaming A to B sets folder=B on A's books
                            // and name=B on the row named A.
                            Object[] args = {title, name, UserPrefs.getLoginName()};
                            writableDatabase.execSQL("UPDATE store SET folder=? WHERE folder=? AND username=? AND nature IN(1,2)",
                                    args);
                            writableDatabase.execSQL("UPDATE store SET name=? WHERE name=? AND username=? AND nature=0",
                                    args);
                            writableDatabase.close();
                        }
                        // The name in memory is updated even when the database was not open, and
                        // the fragment reloads so the book list sees the new folder.
                        folder.setName(title);
                        if (listener != null)
                            ((SelectionCountUpdater) listener).fragment.reloadBooks();
                        nameView.setText(title);
                    } else {
                        ToastUtils.showShortToast(getContext(), "文件夹名称已存在");
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "输入名称包含非法字符");
                }
            }
        }
    }

    public final void updateModeUi() {
        // A displayMode other than 0 or 1 leaves the views unchanged.
        switch (HomeActivity.displayMode) {
            case MODE_NORMAL:
                finishView.setText("整理");
                bottomLayout.setVisibility(View.GONE);
                selectAllView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                finishView.setText("完成");
                bottomLayout.setVisibility(View.VISIBLE);
                selectAllView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void updateSelectAllText() {
        // Compares counts only, so it relies on currentSelected being a subset of selected; with
        // an empty folder the label is left untouched.
        if (selected.size() != 0) {
            selectAllView.setText(selected.size() == currentSelected.size() ? "取消全选" : "全选");
        }
    }

    /**
     * Declares no methods. Every call site casts to SelectionCountUpdater.
     */
    public interface OnFolderChangeListener {
    }
}
