/*
 * Shows the bookshelf screen: a top bar with the current category title and count, a slide-down
 * left menu over a shadow view, the user's avatar, and a child BooksContentFragment that lists the
 * books. loadCategoryCounts reads per-category counts from the store table and turns the saved
 * load record into loadCategory. showBookListFragment then builds a fresh list fragment from
 * loadCategory and viewMode, so callers run the first before the second. Folder choices, login,
 * and record or folder changes rerun that pair, while the avatar is reloaded on login, on avatar
 * change and on the quit broadcast. The left menu's open state lives in isMenuOpen, and most
 * clicks only close the menu while it is open.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import androidx.fragment.app.FragmentTransaction;
import app.fragment.ActionFragment;
import receiver.UserEventsFragment;
import app.bookshelf.BooksContentFragment;
import avatar.AvatarCache;
import pay.loader.LoadCallback;
import app.reader.util.ReaderHelper;
import app.storage.DatabaseHelper;
import task.DelayedReloadTask;
import task.DelayedRunnable;
import reader.ui.dialog.PermissionDialog;
import app.folder.FolderDialogFragment;
import image.ImageLoader;
import app.launcher.ActivityLauncher;
import navigator.listener.BooksBackKeyListener;
import navigator.listener.BooksStartActivityTask;
import engine.ScaleType;
import image.ImageOptions;
import app.util.AppUtils;
import app.database.StoreDb;
import app.session.UserPrefs;
import app.callback2.ActionCallback;
import app.callback2.ViewUpdateRunnable;
import app.ui.list.CommonUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.FLD.FLD0100;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * As a LoadCallback it swaps the top bar between its first child and a second child filled by a
 * loaded ActionFragment.
 */
public class BooksFragment extends UserEventsFragment implements ShadowView.OnShadowTouchListener, LoadCallback {
    @BindView(R.id.bookshelf_top_container)
    public ViewAnimator mTopBarSwitcher;
    @BindView(R.id.bookshelf_top_operaview)
    public RelativeLayout mTopOperaView;
    @BindView(R.id.bookshelf_load_sort)
    public TextView mShowLoadTitleView;
    @BindView(R.id.bookshelf_mode_icon)
    public ImageView mLoadModeView;
    @BindView(R.id.bookshelf_left_menu)
    public View mBookShelfLeftMenuView;
    @BindView(R.id.bookshelf_shader)
    public ShadowView mBookShelfShaderView;
    @BindView(R.id.bookshelf_account_icon)
    public CircleImageView mIconView;
    @BindView(R.id.bookshelf_left_menu_import)
    public TextView mImportView;
    @BindView(R.id.bookshelf_left_menu_import_divider)
    public View mImportDividerView;

    /**
     * Captured in onCreate from getActivity(); loadCategoryCounts, loadAvatar and the folder
     * listener use it as their context.
     */
    public Context activity;

    /**
     * Loaded in onViewCreated; slideDownAnim plays when the menu opens and slideUpAnim when
     * closeLeftMenu hides it.
     */
    public Animation slideDownAnim;
    public Animation slideUpAnim;
    /**
     * True from the moment the menu view is shown until closeLeftMenu runs; every menu item and
     * most top bar clicks check it first.
     */
    public boolean isMenuOpen = false;
    /**
     * Either "GRID" or "LIST"; toggled by the mode button and passed to each new list fragment as
     * its MODE argument.
     */
    public String viewMode = "GRID";

    /**
     * Holds a category code from 1000 to 1007 after loadCategoryCounts, unlike the stored load
     * record, which keeps negative values from -1 to -8.
     */
    public int loadCategory;
    /**
     * Eight entries in the fixed order built in loadCategoryCounts, with index 0 holding the
     * all-documents total; handed to the folder dialog and read by getCountByCategory.
     */
    public List<FLD0100> categoryCounts;
    /**
     * The list fragment most recently created by showBookListFragment; onFileRecordChanged
     * refreshes it in place instead of replacing it.
     */
    public BooksContentFragment bookListFragment;

    public FolderDialogFragment.FolderSelectListener folderListener = new FolderCallback() {
        @Override
        public void onFolderSelected(FLD0100 category, int type) {
            // Picking the category already shown does nothing. Otherwise the record is saved
            // before loadCategoryCounts because that method reads the record back to set
            // loadCategory, and showBookListFragment comes last so the new fragment receives the
            // updated category.
            if (category.getCategory() != loadCategory) {
                AppUtils.saveBookLoadRecord(activity, UserPrefs.getLoginName(), type);
                // 重新加载列表
                loadCategoryCounts();
                showBookListFragment();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_books;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBookShelfShaderView.setOnTouchListener(this);
        // On API level Q and later, when external storage is not in legacy mode, the import item
        // and its divider are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Environment.isExternalStorageLegacy()) {
                mImportView.setVisibility(View.GONE);
                mImportDividerView.setVisibility(View.GONE);
            }
        }
        slideDownAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_down);
        slideUpAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_uper);
        loadAvatar();
        loadCategoryCounts();
        // A receiver left from an earlier view of this same fragment instance is unregistered
        // first, so recreating the view never leaves two receivers that both reload the avatar.
        if (quitReceiver != null) {
            AppUtils.unregisterLocalReceiver(getContext(), quitReceiver);
        }
        quitReceiver = new QuitReceiver();
        // The action string in this filter must stay equal to the one QuitReceiver compares in
        // onReceive.
        AppUtils.registerLocalReceiver(getContext(), quitReceiver, new IntentFilter("com.drarorel.reader.user.quit.success"));
        // Counts were loaded just above, so the first list fragment already carries the saved
        // category.
        showBookListFragment();
    }

    @Override
    public void onDestroy() {
        // closeLeftMenu null-checks its views, so this call still works when the bindings have
        // already been cleared.
        closeLeftMenu();
        AppUtils.unregisterLocalReceiver(getContext(), quitReceiver);
        super.onDestroy();
    }

    @OnClick({
            R.id.bookshelf_left_menu_import,
            R.id.bookshelf_left_menu_search,
            R.id.bookshelf_left_menu_purcha,
            R.id.bookshelf_left_menu_wifi,
            R.id.bookshelf_left_menu_progress})
    public void onMenuItemClick(View v) {
        // Except for import, each item acts only while the menu is open: it closes the menu and
        // posts its task on the menu view to run 250 ms later, and with the menu closed the click
        // does nothing. Import asks for permission at once, whether or not the menu is open.
        switch (v.getId()) {
            case R.id.bookshelf_left_menu_wifi:
                if (isMenuOpen) {
                    closeLeftMenu();
                    mBookShelfLeftMenuView.postDelayed(new BooksStartActivityTask(this, 1), 250);
                }
                break;
            case R.id.bookshelf_left_menu_import:
                // ActionCallback receives this fragment and 22; what happens after the permission
                // result is handled there.
                PermissionDialog.requestPermission(getContext(), getChildFragmentManager(), new ActionCallback(this, 22));
                break;
            case R.id.bookshelf_left_menu_search:
                if (isMenuOpen) {
                    closeLeftMenu();
                    mBookShelfLeftMenuView.postDelayed(new ViewUpdateRunnable(this, 6), 250);
                }
                break;
            case R.id.bookshelf_left_menu_purcha:
                if (isMenuOpen) {
                    closeLeftMenu();
                    mBookShelfLeftMenuView.postDelayed(new DelayedReloadTask(this, 5), 250);
                }
                break;
            case R.id.bookshelf_left_menu_progress:
                if (isMenuOpen) {
                    closeLeftMenu();
                    mBookShelfLeftMenuView.postDelayed(new DelayedRunnable(this, 5), 250);
                }
                break;
        }
    }

    @OnClick({
            R.id.bookshelf_shader,
            R.id.bookshelf_account,
            R.id.bookshelf_load_sort,
            R.id.bookshelf_menu_mode,
            R.id.bookshelf_menu_view})
    public void onClick(View v) {
        // With the menu open, the mode, account and folder buttons only close it and skip their
        // own action; a click on the shadow always closes it.
        switch (v.getId()) {
            case R.id.bookshelf_shader:
                closeLeftMenu();
                break;
            case R.id.bookshelf_menu_mode:
                if (isMenuOpen) {
                    closeLeftMenu();
                    break;
                }
                // Each press flips the mode, and the icon then shows the other mode's drawable;
                // for example switching to "GRID" sets icon_bookshelf_list_mode. A new list
                // fragment is then built with the new mode.
                viewMode = "GRID".equals(viewMode) ? "LIST" : "GRID";
                mLoadModeView.setImageResource(
                        "GRID".equals(viewMode) ? R.drawable.icon_bookshelf_list_mode : R.drawable.icon_bookshelf_grid_mode);
                showBookListFragment();
                break;
            case R.id.bookshelf_menu_view:
                // Opening shows the shadow and the menu and then plays slideDownAnim; pressing
                // again while open closes the menu.
                if (!isMenuOpen) {
                    if (mBookShelfShaderView != null) {
                        mBookShelfShaderView.setVisibility(View.VISIBLE);
                    }
                    if (mBookShelfLeftMenuView != null) {
                        mBookShelfLeftMenuView.setVisibility(View.VISIBLE);
                    }
                    if (mBookShelfLeftMenuView != null) {
                        mBookShelfLeftMenuView.startAnimation(slideDownAnim);
                    }
                    isMenuOpen = true;
                } else {
                    closeLeftMenu();
                }
                break;
            case R.id.bookshelf_account:
                if (isMenuOpen) {
                    closeLeftMenu();
                    break;
                }
                ActivityLauncher.launchAccount(getContext());
                break;
            case R.id.bookshelf_load_sort:
                if (isMenuOpen) {
                    closeLeftMenu();
                    break;
                }
                // The dialog gets the current counts list and reports the user's choice through
                // folderListener.
                FolderDialogFragment dialogFragment = new FolderDialogFragment(categoryCounts);
                dialogFragment.listener = folderListener;
                dialogFragment.show(getChildFragmentManager(), "BookShelfFolderBox");
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view takes focus in touch mode so BooksBackKeyListener receives its key events.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BooksBackKeyListener(this));
        }
    }

    /**
     * Rebuilds categoryCounts from the database, then sets loadCategory and the title text from
     * the saved load record; callers that show the list run it first.
     */
    public final void loadCategoryCounts() {
        String userName = UserPrefs.getLoginName();
        // The user name is bound as a query argument; String.valueOf keeps a missing name as "null"
        String userArg = String.valueOf(userName);

        // 获取分类信息
        StringBuilder sql = new StringBuilder("SELECT (1000)category,COUNT(category) AS count FROM store WHERE username=?")
                .append(" AND ").append("category").append("!=").append(1000)
                .append(" AND ").append("id").append(" NOT IN(")
                .append("SELECT ").append("id").append(" FROM ").append("store")
                .append(" WHERE ").append("username").append("=?")
                .append(" AND ").append("nature").append("=").append(1)
                .append(" AND ").append("category").append(" IN(").append(1006).append(",").append(1007).append("))")
                .append(" UNION ")
                .append("SELECT ").append("category").append(",COUNT(").append("category").append(") AS count FROM ").append("store")
                .append(" WHERE ").append("username").append("=?")
                .append(" AND ").append("category").append("!=").append(1000)
                .append(" AND ").append("id").append(" NOT IN(")
                .append("SELECT ").append("id").append(" FROM ").append("store")
                .append(" WHERE ").append("username").append("=?")
                .append(" AND ").append("nature").append("=").append(1)
                .append(" AND ").append("category").append(" IN(").append(1006).append(",").append(1007).append("))")
                .append("  GROUP BY ").append("category");

        // The query's first SELECT returns the literal category 1000 with the count of every
        // matching row, which is the total, and the UNION adds one row per real category. Both
        // halves leave out rows whose category is 1000 and any id whose nature is 1 while its
        // category is 1006 or 1007. All four ? are bound to the same user argument, and categories
        // with no rows keep the count 0 set here.
        FLD0100[] categories = new FLD0100[]{
                new FLD0100(1000, 0), // All documents
                new FLD0100(1001, 0), // Literature
                new FLD0100(1002, 0), // Journal
                new FLD0100(1005, 0), // Dictionary
                new FLD0100(1003, 0), // Book
                new FLD0100(1007, 0),  // Audiobook
                new FLD0100(1006, 0),  // Course
                new FLD0100(1004, 0),  // Anthology
        };

        // If the database is not open, the query is skipped and every count stays 0.
        SQLiteDatabase database = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (database.isOpen()) {
            Cursor cursor = database.rawQuery(sql.toString(), new String[]{userArg, userArg, userArg, userArg});
            while (cursor.moveToNext()) {
                FLD0100 fld0100 = new FLD0100();
                fld0100.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                fld0100.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));

                // Maps a category code to its slot in categories, matching the array order: 1001
                // to 1, 1002 to 2, 1005 to 3, 1003 to 4, 1007 to 5, 1006 to 6, 1004 to 7, while
                // the total row with 1000 keeps type 0. For example the row (1002, 4) replaces the
                // entry at index 2.
                int type = 0;
                switch (cursor.getInt(cursor.getColumnIndexOrThrow("category"))) {
                    case 1002:
                        type = 2;
                        break;
                    case 1001:
                        type = 1;
                        break;
                    case 1005:
                        type = 3;
                        break;
                    case 1003:
                        type = 4;
                        break;
                    case 1007:
                        type = 5;
                        break;
                    case 1006:
                        type = 6;
                        break;
                    case 1004:
                        type = 7;
                        break;
                }
                categories[type] = fld0100;
            }
            cursor.close();
            database.close();
        }
        categoryCounts = Arrays.asList(categories);

        // The stored record (-1 .. -8) selects the category shown on the shelf
        userName = UserPrefs.getLoginName();
        loadCategory = activity.getSharedPreferences("BookLoadRecord", Context.MODE_PRIVATE).getInt(userName, -1);

        // The record maps -1 to 1000, -2 to 1002, -3 to 1001, -5 to 1003, -4 to 1004, -6 to 1005,
        // -7 to 1007 and -8 to 1006; a missing record reads as -1. For example a saved -3 gives
        // loadCategory 1001 and a title ending in the count for 1001, such as "(12)". Any value
        // outside -1 to -8 falls back to 1000 and the record is rewritten to -1.
        if (loadCategory == -1) {
            loadCategory = 1000;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "全部文档(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -2) {
            loadCategory = 1002;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "期刊(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -3) {
            loadCategory = 1001;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "文献(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -5) {
            loadCategory = 1003;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "图书(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -4) {
            loadCategory = 1004;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "文集(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -6) {
            loadCategory = 1005;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "辞典(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -7) {
            loadCategory = 1007;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "有声书(%s)", getCountByCategory(loadCategory)));
        } else if (loadCategory == -8) {
            loadCategory = 1006;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "课程(%s)", getCountByCategory(loadCategory)));
        } else {
            loadCategory = 1000;
            mShowLoadTitleView.setText(String.format(Locale.getDefault(), "全部文档(%s)", getCountByCategory(loadCategory)));
            AppUtils.saveBookLoadRecord(activity, userName, -1);
        }
    }

    @Override
    public void onFileRecordChanged() {
        loadCategoryCounts();
        // The list is refreshed only when the list fragment, its adapter and its last-read view
        // all exist; otherwise only the counts and title change.
        if (bookListFragment != null && bookListFragment.adapter != null && bookListFragment.lastReadView != null) {
            bookListFragment.adapter.items = bookListFragment.loadBooks();
            bookListFragment.adapter.notifyDataSetChanged();
            // Child 0 is shown when loadBooks returns any book, child 1 when it returns none.
            bookListFragment.contentSwitcher.setDisplayedChild(bookListFragment.loadBooks().size() > 0 ? 0 : 1);
            // The cast throws ClassCastException unless listRecentlyViewed returns an ArrayList.
            bookListFragment.lastReadView.lastReadBooks = (ArrayList<BCA0100>) StoreDb.listRecentlyViewed(BCA0100.class);
            bookListFragment.lastReadView.refreshView();
        }
    }

    @Override
    public void onBookFolderChanged() {
        loadCategoryCounts();
        showBookListFragment();
    }

    @Override
    public void onAvatarChanged() {
        loadAvatar();
    }

    @Override
    public void onShadowTouch() {
        closeLeftMenu();
    }

    @Override
    public void onLoginSuccess() {
        loadAvatar();
        loadCategoryCounts();
        showBookListFragment();
    }

    /**
     * Returns the count of the first entry with that code, or 0 when none matches; categoryCounts
     * must already be set, as loadCategoryCounts does before calling it.
     */
    public final int getCountByCategory(int category) {
        for (FLD0100 fld : categoryCounts) {
            if (fld.getCategory() == category)
                return fld.getCount();
        }
        return 0;
    }

    public final void closeLeftMenu() {
        // Does nothing when the menu is already closed. The view fields are null after the
        // binding's unbind, which is why each one is checked.
        if (isMenuOpen) {
            if (mBookShelfShaderView != null) {
                mBookShelfShaderView.setVisibility(View.GONE);
            }
            if (mBookShelfLeftMenuView != null) {
                mBookShelfLeftMenuView.setVisibility(View.GONE);
            }
            if (mBookShelfLeftMenuView != null) {
                mBookShelfLeftMenuView.startAnimation(slideUpAnim);
            }
            isMenuOpen = false;
        }
    }

    /**
     * Picks the avatar source in order: a cached local file for the logged-in user, then the
     * remote avatar name in UserPrefs, then the default drawable; a logged-out user always gets
     * the default.
     */
    public final void loadAvatar() {
        if (UserPrefs.isLoggedIn()) {
            String path = AvatarCache.getAvatarPath(activity, UserPrefs.getLoginName());
            // The local file is used only if its path is non-blank, the file exists and the
            // fragment still has a context for Glide.
            if (!ReaderHelper.isBlank(path) && CommonUtils.fileExists(path)
                    && getContext() != null) {
                RequestManager requestManager = Glide.with(this);
                File file = new File(path);
                RequestBuilder builder = requestManager.asDrawable();
                // The memory cache is skipped so a new file written to the same path is not shown
                // from a cached copy of the old image.
                builder = builder.load(file);
                ((RequestBuilder) builder.skipMemoryCache(true))
                        .apply(new ImageOptions()
                                .scaleType(ScaleType.CENTER_CROP))
                        .into(mIconView);
            } else {
                // With no remote avatar name the default drawable is shown; otherwise the avatar
                // name is loaded through ImageLoader into the icon.
                if (TextUtils.isEmpty(UserPrefs.getUserAvatar())) {
                    mIconView.setImageResource(R.drawable.icon_default_06);
                } else {
                    RequestManager requestManager = Glide.with(this);
                    String avatar = UserPrefs.getUserAvatar();
                    ((RequestBuilder) CommonUtils.loadResourceRequest(R.drawable.icon_default_06,
                            ImageLoader.load(
                                    avatar,
                                    "avatar",
                                    "https://files.example/",
                                    "m014/file/images/",
                                    avatar,
                                    requestManager
                            ))
                            .downsample(ScaleType.CENTER_CROP))
                            .into(mIconView);
                }
            }
        } else {
            mIconView.setImageResource(R.drawable.icon_default_06);
        }
    }

    /**
     * Every call builds a new list fragment and replaces the old one in the container, so mode and
     * category changes reach the list only through this method. The static bookshelfManager is set
     * before the fragment is created so the new fragment can reach this bookshelf.
     */
    public final void showBookListFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BooksContentFragment.bookshelfManager = this;
        BooksContentFragment fragment = new BooksContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MODE", viewMode);
        bundle.putInt("CATEGORY", loadCategory);
        fragment.setArguments(bundle);
        bookListFragment = fragment;
        transaction.replace(R.id.books_content_fragment, fragment);
        // commitAllowingStateLoss lets the replace go through even after the fragment state has
        // been saved, where commit would throw; such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onLoadSuccess(ActionFragment fragment) {
        // The loaded fragment fills mTopOperaView, then the switcher slides from child 0 to child
        // 1.
        fragment.setupFooter(mTopOperaView);
        mTopBarSwitcher.setInAnimation(getContext(), R.anim.action_bar_top_slide_in);
        mTopBarSwitcher.setOutAnimation(getContext(), R.anim.action_bar_top_slide_on);
        mTopBarSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onLoadFailure(ActionFragment fragment) {
        // Returns to child 0 with only an out animation, since the in animation is cleared.
        mTopBarSwitcher.setOutAnimation(getContext(), R.anim.action_bar_top_slide_out);
        mTopBarSwitcher.setInAnimation(null);
        mTopBarSwitcher.setDisplayedChild(0);
    }

    /**
     * The folder dialog's listener: the dialog reaches this fragment through outer.
     */
    public abstract class FolderCallback implements FolderDialogFragment.FolderSelectListener {
        public final BooksFragment outer = BooksFragment.this;
    }

    public class QuitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the quit action triggers a reload; loadAvatar then picks its image from the
            // current login state.
            if (intent.getAction() != null && Objects.equals(intent.getAction(), "com.drarorel.reader.user.quit.success"))
                loadAvatar();
        }
    }

    /**
     * Created and registered in onViewCreated and unregistered in onDestroy.
     */
    public QuitReceiver quitReceiver;
}
