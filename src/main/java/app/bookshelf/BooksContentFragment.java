package app.bookshelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.BCA.BCA0200;
import com.drarorel.reader.bean.BCA.BCA0400;
import com.drarorel.reader.bean.BCA.BCA0500;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.MED.MED0100;
import com.drarorel.reader.bean.STO.STO0000;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.book.subs.view.LastReadBookView;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.reader.bean.Book;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopDelegateLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.lanvarix.utils.library.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.dialog2.ActionClickListener;
import app.ui.grid.ChannelGridAdapter;
import app.callback2.UiCallback;
import app.database.MediaDao;
import app.database.StoreDb;
import app.util2.DensityUtils;
import app.util2.ViewUtils;
import app.dialog3.ReaderManager;
import reader.ui.ReaderVisitorDialog;
import app.folder.DeleteBookBoxDialog;
import app.folder.FolderContentDialog;
import app.fragment.ActionFragment;
import app.launcher.ActivityLauncher;
import pay.loader.LoadCallback;
import app.session.UserPrefs;
import app.share.ShareUtils;
import app.util.AppUtils;

/**
 * Bookshelf content host, configured by the {@code MODE} and {@code CATEGORY} arguments.
 *
 * <p>Modes:
 * <ul>
 *   <li>{@code "GRID"} — books and folders (BCA0100/BCA0200)</li>
 *   <li>any other mode — files and folders (BCA0400/BCA0500)</li>
 * </ul>
 */
// Main bookshelf fragment, hosting the grid of books/folders for a category.
public class BooksContentFragment extends ActionFragment implements ChannelGridAdapter.ItemListener
{
    // Host activity, used as context.
    public Context context;
    // Callback for entering and leaving selection mode.
    public static LoadCallback bookshelfManager;
    // Currently selected items, keyed by link.
    public static ArrayMap<Long, STO0000> selectedBooks;

    // Display mode: GRID or another mode.
    public String mode;
    // Book category currently shown.
    public int category;
    // Grid spacing in pixels.
    public int verticalGap, horizontalGap;
    // Adapter for the book grid/list.
    public ChannelGridAdapter adapter;
    // Header showing the most recently read books.
    public LastReadBookView lastReadView;
    // Switcher between the list and the empty-state view.
    public ViewAnimator contentSwitcher;
    // Load record read from preferences; -1 when there is none.
    public int recordedCount;
    // List of books displayed in this fragment.
    public QMUIContinuousNestedBottomRecyclerView booksList;
    // TextView in the action bar displaying the number of selected books.
    public TextView selectedCountText;
    // Click listener for action-bar buttons.
    public View.OnClickListener actionClickListener;

    public BooksContentFragment()
    {
        // All action-bar buttons in both bars share this one listener.
        actionClickListener = new ActionClickListener(this, 3);
    }

    @Override
    public void onActionPerformed()
    {
        // This needs the static bookshelfManager to be assigned first. Clearing and repainting
        // removes the selection marks after the action finishes.
        bookshelfManager.onLoadFailure(this);
        selectedBooks.clear();
        refreshViews();
    }

    // Fill the bottom action bar (book move/share/delete buttons).
    @Override
    public void setupHeader(ViewGroup container)
    {
        if (container != null) {
            container.removeAllViews();
            // Inflating with a null parent drops the root's XML layout params. The -1, -1 passed
            // to addView supplies MATCH_PARENT in both directions.
            View actionBar = LayoutInflater.from(getActivity()).inflate(R.layout.action_bar_btm_book_shelf, null);
            actionBar.findViewById(R.id.book_shelf_move).setOnClickListener(actionClickListener);
            actionBar.findViewById(R.id.book_shelf_share).setOnClickListener(actionClickListener);
            actionBar.findViewById(R.id.book_shelf_delete).setOnClickListener(actionClickListener);
            container.addView(actionBar, -1, -1);
        }
    }

    // Fill the top action bar (cancel button and selected-count text).
    @Override
    public void setupFooter(ViewGroup container)
    {
        if (container != null) {
            container.removeAllViews();
            ConstraintLayout actionBar = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.action_top_bar_of_bookshelf, null);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionBar.findViewById(R.id.cancel_operation).setOnClickListener(actionClickListener);
            // updateSelectedCount does nothing until this text view is assigned. This call needs
            // selectedBooks to exist, and it is created in onViewCreated.
            selectedCountText = actionBar.findViewById(R.id.show_have_select_files);
            updateSelectedCount(selectedBooks.size());
            actionBar.setLayoutParams(lp);
            container.addView(actionBar);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance)
    {
        return inflater.inflate(R.layout.fragment_books_content,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance)
    {
        super.onViewCreated(view, savedInstance);

        if (getArguments()!= null){
            Bundle b = this.getArguments();
            // The "GRID" and 1000 defaults apply only when arguments exist. Without arguments,
            // mode stays null and category stays 0, so loadBooks takes the non-grid branch for
            // category 0.
            mode = b.getString("MODE", "GRID");
            category = b.getInt("CATEGORY", 1000);
        }

        // The map is static and is recreated on every view creation. Every instance shares it, and
        // any earlier selection is dropped.
        selectedBooks = new ArrayMap<>();

        // These are density-independent sizes converted to pixels, e.g. 10 dp becomes 30 px at
        // density 3.
        verticalGap = DensityUtils.dp2px(context, 10);
        horizontalGap = DensityUtils.dp2px(context, 15);
        adapter = new ChannelGridAdapter();
        adapter.listener = this;
        // The record is keyed by login name in the "BookLoadRecord" preferences. It is -1 when
        // there is no entry for that name.
        recordedCount = getContext().getSharedPreferences("BookLoadRecord", Context.MODE_PRIVATE).getInt(UserPrefs.getLoginName(), -1);
        contentSwitcher = (ViewAnimator) findViewById(R.id.new_books_content_switcher);
        TextView emptyNotice = (TextView) findViewById(R.id.books_content_empty_notice);
        if(null != emptyNotice) {
            // The notice text and the icon both switch on whether recordedCount is -1.
            emptyNotice.setText(recordedCount ==-1 ? "空空如也\n快去转转~~~开启您的成长之旅吧！":"文件夹里面为空");
            // Pick the empty-state icon by whether a load record exists.
            Drawable up = context.getDrawable(R.drawable.bookshelf_all_no_content_icon);
            Drawable down = context.getDrawable(R.drawable.bookshelf_no_content_notice_icon);
            emptyNotice.setCompoundDrawablesWithIntrinsicBounds(null, recordedCount != -1 ? down : up, null, null);
        }

        // The last-read header goes in the top area and the book list in the bottom area, so the
        // two scroll as one nested unit.
        QMUIContinuousNestedScrollLayout collapsing = (QMUIContinuousNestedScrollLayout) findViewById(R.id.books_content_coordinator);
        if (collapsing != null) {
            lastReadView = new LastReadBookView(getContext());
            lastReadView.setListener(new UiCallback(this, 7));
            QMUIContinuousNestedTopDelegateLayout topArea = new QMUIContinuousNestedTopDelegateLayout(context);
            topArea.setHeaderView(lastReadView);
            CoordinatorLayout.LayoutParams topLocate = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            topLocate.setBehavior(new QMUIContinuousNestedTopAreaBehavior(context, null));
            collapsing.setTopAreaView(topArea, topLocate);

            booksList = new QMUIContinuousNestedBottomRecyclerView(context);
            booksList.setPadding(0, 0, 0, 0);
            if(getContext() != null) {
                booksList.setBackground(ViewUtils.getDrawable(getContext(), R.drawable.icon_book_shelf_arrow));
            }
            CoordinatorLayout.LayoutParams bottomLocate = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bottomLocate.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
            collapsing.setBottomAreaView(booksList, bottomLocate);
        }
        // Three columns; GridSpacingDecoration computes columns with position % 3, so both must
        // change together.
        booksList.setLayoutManager(new GridLayoutManager(context, 3));
        booksList.addItemDecoration(new GridSpacingDecoration(this));

        adapter.items = loadBooks();
        booksList.setAdapter(adapter);
        // Child 0 shows the list and child 1 the empty notice.
        contentSwitcher.setDisplayedChild(loadBooks().size() > 0 ? 0 : 1);
    }

    /**
     * Loads the items for the current mode and category.
     *
     * @return the loaded data list of {@link STO0000} objects.
     */
    public final List<STO0000> loadBooks()
    {
        // Category 1000 loads items together with their folders. Any other category lists only the
        // items of that category, with no folders. The result is a fresh list and never null.
        boolean isGrid = "GRID".equals(mode);
        ArrayList<STO0000> content = new ArrayList<>();
        if (isGrid) {
            if (category == 1000) {
                content.addAll(StoreDb.loadStoreTree(BCA0100.class, BCA0200.class));
            } else {
                content.addAll(StoreDb.listByCategory(BCA0100.class, category));
            }
        } else {
            if (category == 1000) {
                content.addAll(StoreDb.loadStoreTree(BCA0400.class, BCA0500.class));
            } else {
                content.addAll(StoreDb.listByCategory(BCA0400.class, category));
            }
        }

        return content;
    }

    /**
     * Refreshes the adapter list and keeps the last-read info in sync.
     */
    public final void refreshViews()
    {
        // Redraws every item so selection marks follow the map, then updates the header's delete
        // buttons; lastReadView must be set.
        adapter.notifyDataSetChanged();
        lastReadView.updateDeleteButtons();
    }

    /**
     * Enters selection mode through the shared callback, then refreshes the views.
     */
    public void detachAndRefresh()
    {
        // This reaches the static bookshelfManager, which is separate from the fragment's own
        // actionCallback.
        bookshelfManager.onLoadSuccess(this);
        refreshViews();
    }

    /**
     * Opens {@code book}, or toggles its selection while in selection mode.
     */
    public void openBook(BCA0100 book)
    {
        // The link becomes the selection key, while the id is used for the view-time record.
        dispatchOpen(book, book.getId(), book.getCategory(), book.getCode(), book.getPath(), book.getMime(), book.getLink());
    }

    /**
     * Opens an item according to its category: dictionary entries, audio books,
     * courses, or local files (epub in the built-in reader, others externally).
     */
    public final void openFile(STO0000 book, long id, int category, String code, String path, String mime)
    {
        // Update the last-read record shortly after opening.
        lastReadView.postDelayed(new ReadRecordRefresher(this, id), 400);

        // The view-time update has already been posted at this point, so it runs even when the
        // path is blank or the file is missing below.
        if (1005 == category) {
            ActivityLauncher.launchDictionaryEntry(context, new DDB0001(code, book.getName(), "Cover"));
            return;
        }

        if (1007 == category) {
            // If the service is already playing this code, the player resumes its current voice
            // instead of the latest stored media.
            if (IJKAudioPlayerService.getCurrentBookCode().equals(code)) {
                ActivityLauncher.launchAudioPlayer(context, IJKAudioPlayerService.currentVoice);
            } else {
                MED0100 voice = MediaDao.getLatestMedia(code);
                // With no stored media the detail page opens; otherwise playback resumes from the
                // latest stored media.
                if (voice == null) {
                    ActivityLauncher.launchAudioBookDetail(context, code);
                } else {
                    ActivityLauncher.launchAudioPlayer(context, voice.toADU0200());
                }
            }
            return;
        }

        // This branch matches the 1007 branch, except that the fallback opens course details.
        if (1006 == category) {
            if (IJKAudioPlayerService.getCurrentBookCode().equals(code)) {
                ActivityLauncher.launchAudioPlayer(context, IJKAudioPlayerService.currentVoice);
            } else {
                MED0100 voice = MediaDao.getLatestMedia(code);
                if (voice == null) {
                    ActivityLauncher.launchCourseDetails(context, code);
                } else {
                    ActivityLauncher.launchAudioPlayer(context, voice.toADU0200());
                }
            }
            return;
        }

        // From here on, only items backed by a local file are handled.
        if (AppUtils.isBlank(path)) {
            ToastUtils.showShortToast(context, "文件路径获取失败");
            return;
        }

        File file = new File(path);
        if (!file.isFile() || !file.exists()) {
            ToastUtils.showWarningToast(context, "文件不存在");
            return;
        }

        // Only the "epub" mime type opens in the built-in reader. Every other type goes to
        // ReaderManager together with its category.
        if ("epub".equals(mime)) {
            Book hypeBook = new Book();
            hypeBook.setCode(code);
            hypeBook.setPath(path);
            hypeBook.setName(book.getName());
            hypeBook.setAuthor(book.getAuthor());
            // Categories other than 1001–1004 leave the sort empty.
            String sort = "";
            switch (category)
            {
                case 1001:
                    sort = "ART";
                    break;
                case 1002:
                    sort = "JOU";
                    break;
                case 1003:
                    sort = "BOK";
                    break;
                case 1004:
                    sort = "COR";
                    break;
            }
            hypeBook.setSort(sort);
            hypeBook.setCate(String.valueOf(book.getSubCategory()));
            ReaderVisitorDialog.showForBook(getParentFragmentManager(), hypeBook);
        } else {
            ReaderManager.openFile(getActivity(), category, path);
        }
    }

    /**
     * Handle clicking on an item within the shelf: either open it or
     * toggle its membership in the live selection mode.
     */
    public final void dispatchOpen(STO0000 book, long id, int category, String code, String path, String mime, long link)
    {
        // actionMode 0 opens the item and 1 toggles its selection; any other value does nothing.
        switch (HomeActivity.displayMode)
        {
            case 0:
                openFile(book, id, category, code, path, mime);
                break;
            case 1:
                toggleSelection(book, link);
                break;
        }
    }

    /**
     * Adds or removes a storage item from the current selection.
     *
     * @param book {@code STO0000} the item to toggle.
     * @param id   {@code long} key of the item in the selection.
     */
    public final void toggleSelection(STO0000 book, long id)
    {
        // The selection is keyed by link, so two items with the same link occupy one slot and
        // toggle together.
        if (selectedBooks.containsKey(id)) {
            selectedBooks.remove(id);
        } else {
            selectedBooks.put(id, book);
        }

        // Repainting after every toggle keeps the item marks and the count text in step with the
        // map.
        refreshViews();
        updateSelectedCount(selectedBooks.size());
    }

    /**
     * Shows the number of selected files in the top action bar.
     *
     * <p>Does nothing if the action-bar view is not ready.</p>
     *
     * @param itemCount the number of currently selected items.
     */
    public final void updateSelectedCount(int itemCount)
    {
        if (selectedCountText != null) {
            selectedCountText.setText(String.format(Locale.getDefault(), "已选择%s个文件", itemCount));
        }
    }

    /**
     * Shares the selected file; only a single selection is supported.
     */
    public final void shareSelected()
    {
        // A null or empty selection only shows a toast.
        if (BooksContentFragment.selectedBooks == null || BooksContentFragment.selectedBooks.size() <= 0) {
            ToastUtils.showShortToast(context, "未选中任何文件");
            return;
        }

        // With more than one item rejected here, the loop below runs at most once.
        if (BooksContentFragment.selectedBooks.size() > 1) {
            ToastUtils.showShortToast(context, "不支持多文件转发");
            return;
        }

        // Folder types match neither branch and are skipped without a message.
        for (STO0000 book : BooksContentFragment.selectedBooks.values()) {
            if (book instanceof BCA0100) {
                BCA0100 b0100 = (BCA0100) book;
                shareFile(b0100.getCategory(), b0100.getPath());
            } else if (book instanceof BCA0400) {
                BCA0400 b0400 = (BCA0400) book;
                shareFile(b0400.getCategory(), b0400.getPath());
            }
        }
    }

    public final void shareFile(int category, String path)
    {
        // Categories 1002–1007 are refused. 1001 and any other value fall through to share the
        // path.
        switch (category) {
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
            case 1007:
                ToastUtils.showShortToast(context, "此文件不支持转发");
                return;
        }

        if (!AppUtils.isBlank(path)) {
            ShareUtils.shareFile(context, new File(path));
            return;
        }

        ToastUtils.showShortToast(context, "文件路径获取失败");
    }

    /**
     * Prompt for confirmation of a delete action on the selected items.
     */
    public final void confirmDelete()
    {
        if (BooksContentFragment.selectedBooks == null || BooksContentFragment.selectedBooks.size() <= 0) {
            ToastUtils.showShortToast(context, "未选中任何文件");
            return;
        }

        // The prompt includes the number of selected items.
        String msg = AppUtils.formatLocale("从书架删除已选的 %s份文件？", BooksContentFragment.selectedBooks.size());
        DeleteBookBoxDialog dialog = new DeleteBookBoxDialog(getActivity(), R.layout.layout_deletebook_box);
        dialog.title = msg;
        dialog.listener = new DeleteCallback(this)
        {
            @Override
            public void onCancel()
            {
                // Do nothing.
            }

            @Override
            public void onConfirm()
            {

            }
        };
        dialog.prepare();
        dialog.show();
    }

    /**
     * Reads the books again and shows the list, or the empty notice when none are left.
     */
    public final void reloadBooks()
    {
        adapter.items = loadBooks();
        contentSwitcher.setDisplayedChild(adapter.items.size() > 0 ? 0 : 1);
        refreshViews();
    }

    /**
     * After a delete: the list is read again and selection mode ends.
     */
    public final void refreshList()
    {
        reloadBooks();
        performAction();
    }

    /**
     * The delete box's listener: the box reaches this fragment through outer.
     */
    public static class DeleteCallback implements DeleteBookBoxDialog.DeleteListener
    {
        public final BooksContentFragment outer;

        public DeleteCallback(BooksContentFragment outer)
        {
            this.outer = outer;
        }

        public void onCancel()
        {
        }

        public void onConfirm()
        {
        }
    }

    @Override
    public void onItemClick(STO0000 book)
    {
        // Both folder types open FolderContentDialog with a SelectionCountUpdater, so changes in
        // the dialog refresh the count text. BCA0400 goes through dispatchOpen, the same as a
        // book.
        if (book instanceof BCA0100) {
            openBook((BCA0100) book);
        } else if (book instanceof BCA0200) {
            BCA0200 folder = (BCA0200) book;
            FolderContentDialog dlg = new FolderContentDialog();
            dlg.folder = folder;
            dlg.listener = new SelectionCountUpdater(this);
            dlg.show(getChildFragmentManager());
        } else if (book instanceof BCA0400) {
            BCA0400 b0400 = (BCA0400) book;
            dispatchOpen(b0400, b0400.getId(), b0400.getCategory(), b0400.getCode(), b0400.getPath(), b0400.getMime(), b0400.getLink());
        } else if (book instanceof BCA0500) {
            BCA0500 folder = (BCA0500) book;
            FolderContentDialog dlg = new FolderContentDialog();
            dlg.folder = folder;
            dlg.listener = new SelectionCountUpdater(this);
            dlg.show(getChildFragmentManager());
        }
    }

    @Override
    public void onItemLongClick(STO0000 bookdata)
    {
        // A long press acts only outside selection mode. enterAction runs on actionCallback and,
        // through detachAndRefresh, on bookshelfManager as well.
        if (HomeActivity.displayMode != 1) {
            LoadCallback callback = this.action;
            if (callback != null) {
                callback.onLoadSuccess(this);
                detachAndRefresh();
            }

            // The item is toggled even when actionCallback is null and selection mode was not
            // entered.
            if (bookdata instanceof BCA0100) {
                BCA0100 b0100 = (BCA0100) bookdata;
                toggleSelection(b0100, b0100.getLink());
            } else if (bookdata instanceof BCA0400) {
                BCA0400 b0400 = (BCA0400) bookdata;
                toggleSelection(b0400, b0400.getLink());
            }
        }
    }
}
