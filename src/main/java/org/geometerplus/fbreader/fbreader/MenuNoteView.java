/*
 * Shows a bottom panel that lists the book's notes, lets the user pick notes to export and
 * searches them. show() puts a new NoteFragment into menu_note_hold, passing this view as its
 * action listener, then slides the main layout up; hide() slides it down, and the slide-out end
 * handler resets search and hides the view. The chosen notes live in selectedBookmarks, which the
 * fragment changes through onBookmarkClick and onBookmarksFiltered and reads through
 * isBookmarkActive; each change relabels the select-all button and the export summary. setReader
 * must be called before show, search or export, since these use the reader's fragment manager.
 */
package org.geometerplus.fbreader.fbreader;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvarix.reader.store.FaceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import extensions.EditTextExt;
import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.bookmarks.BookmarkFragment;
import org.geometerplus.android.fbreader.bookmarks.NoteFragment;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.android.fbreader.util.KeyboardUtils;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * Handles clicks for its own child views and takes the NoteFragment callbacks, so the fragment and
 * the panel report to each other directly.
 */
public class MenuNoteView extends FrameLayout implements View.OnClickListener, NoteFragment.NoteActionListener {

    /**
     * Supplies the fragment manager for the note and search fragments and receives exported notes
     * through pourNote; it stays null until setReader is called.
     */
    private FBReader reader;
    private FBReaderApp app;

    private ConstraintLayout root;
    private LinearLayoutCompat mainLayout;
    private AppCompatTextView name;
    /**
     * Child 0 is the normal header and child 1 is selection mode; executeNotes and cancelSelection
     * switch between them.
     */
    private ViewAnimator anim;
    /**
     * Child 0 is the search button row and child 1 is the search input; the whole animator is
     * hidden while selection mode is on.
     */
    private ViewAnimator noteAnim;
    private AppCompatTextView sums;
    private AppCompatTextView exec;
    private AppCompatTextView full;
    private AppCompatTextView undo;

    private AppCompatTextView export;
    private AppCompatTextView exportInfo;

    /**
     * Child 0 is the default list, 1 holds search results after performSearch, and 2 is shown
     * while a query is being typed.
     */
    private ViewAnimator pager;
    private AppCompatTextView search;
    private AppCompatEditText searchText;
    private AppCompatTextView searchToggle;
    private AppCompatImageView clearIcon;

    // ✅ 滑动动画
    private TranslateAnimation slideIn;
    private TranslateAnimation slideOut;

    /**
     * Given in milliseconds and applied to both slide animations just before each one starts.
     */
    private final int animDuration = 400;

    /**
     * May be replaced by the list object the fragment passes to onBookmarksFiltered; membership
     * checks use Bookmark.equals.
     */
    private List<Bookmark> selectedBookmarks = new ArrayList<>();
    /**
     * Null until onAttach runs, so executeNotes, toggleSelectAll and cancelSelection depend on the
     * fragment having attached first.
     */
    private NoteFragment listener;

    public MenuNoteView(Context context) {
        this(context, null);
    }

    public MenuNoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuNoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so findViewById in bindViews finds them.
        LayoutInflater.from(context).inflate(R.layout.sun_reader_menu_note, this, true);
    }

    /**
     * Android calls this only when the view is inflated from XML; a view built with the
     * constructor alone never binds its views or builds its animations.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        initState();
        initAnimations();
    }

    public void setApp(FBReaderApp app) {
        this.app = app;
    }

    public void setReader(FBReader reader) {
        this.reader = reader;
    }

    /**
     * Both animations move only on Y, measured in the layout's own height: slideIn runs from 1.0
     * to 0, so a 600px-tall layout starts 600px down, and slideOut runs from 0 to 1.0.
     */
    private void initAnimations() {
        // Slide in from bottom
        slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f);

        // Slide out to bottom
        slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The theme is applied again at the start of every slide-in, so a theme change
                // made while the panel was hidden shows on the next open.
                refreshTheme(MenuNoteView.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
                getMainLayout(MenuNoteView.this).setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Search is reset and the keyboard hidden before the view goes GONE, so reopening
                // starts on the default list.
                hideSearch(MenuNoteView.this);
                setVisibility(GONE);
                getMainLayout(MenuNoteView.this).setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private void bindViews() {
        mainLayout = findViewById(R.id.menu_note_main);
        root = findViewById(R.id.menu_note_root);
        name = findViewById(R.id.menu_note_name);
        anim = findViewById(R.id.menu_note_anim);
        noteAnim = findViewById(R.id.menu_anim_note);
        sums = findViewById(R.id.menu_note_sums);
        exec = findViewById(R.id.menu_note_exec);
        full = findViewById(R.id.menu_note_full);
        undo = findViewById(R.id.menu_note_undo);
        exportInfo = findViewById(R.id.menu_note_port);
        export = findViewById(R.id.menu_note_pour);

        // search
        pager = findViewById(R.id.menu_note_page);
        search = findViewById(R.id.menu_note_hunt);
        searchText = findViewById(R.id.menu_note_text);
        searchToggle = findViewById(R.id.menu_note_turn);
        clearIcon = findViewById(R.id.menu_note_clear);

        // A tap on the root that no child consumes closes the panel, as handled in onClick.
        root.setOnClickListener(this);
        exec.setOnClickListener(this);
        full.setOnClickListener(this);
        undo.setOnClickListener(this);
        export.setOnClickListener(this);

        // search
        search.setOnClickListener(this);
        searchToggle.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        // Editor actions from the search field go through handleSearchAction, which decides
        // whether to search or warn.
        searchText.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
    }

    private void initState() {
    }

    public static void refreshTheme(MenuNoteView menu) {
        menu.applyTheme();
    }

    public static LinearLayoutCompat getMainLayout(MenuNoteView menu) {
        return menu.mainLayout;
    }

    public static void hideSearch(MenuNoteView menu) {
        menu.resetSearch();
    }

    /**
     * The current mode is read back from the button label that updateSelectionState writes: the
     * select-all label means the next tap should show all notes.
     */
    private boolean isSelectAllShown() {
        String text = full.getText().toString();
        return "全选".equals(text);
    }

    private void clearSearchText() {
        searchText.setText("");
    }

    /**
     * Enters selection mode: the header switches to child 1, the search row is hidden, any old
     * selection is dropped, and the fragment is asked to show its marks.
     */
    private void executeNotes() {
        anim.setDisplayedChild(1);
        noteAnim.setVisibility(GONE);
        selectedBookmarks.clear();
        listener.showMarks();
    }

    /**
     * Both branches empty the selection first; the label alone decides whether the fragment shows
     * all marks or empty marks.
     */
    private void toggleSelectAll() {
        if (isSelectAllShown()) {
            selectedBookmarks.clear();
            listener.showMarks();
        } else {
            selectedBookmarks.clear();
            listener.showEmptyMarks();
        }
    }

    /**
     * The field is cleared and focused before the keyboard opens, and exec is hidden so selection
     * mode cannot start during a search.
     */
    private void startSearch() {
        searchText.requestFocus();
        searchText.setText("");
        noteAnim.setDisplayedChild(1);
        pager.setDisplayedChild(2);
        KeyboardUtils.showKeyboard(searchText);
        exec.setVisibility(INVISIBLE);
    }

    /**
     * Reverses startSearch by returning both animators to child 0 and showing exec again.
     */
    private void resetSearch() {
        searchText.clearFocus();
        KeyboardUtils.hideKeyboard(searchText);
        noteAnim.setDisplayedChild(0);
        pager.setDisplayedChild(0);
        exec.setVisibility(VISIBLE);
    }

    private void cancelSelection() {
        anim.setDisplayedChild(0);
        noteAnim.setVisibility(VISIBLE);
        selectedBookmarks.clear();
        listener.showIdeas();
    }

    /**
     * A non-empty query replaces whatever is in menu_note_data with a new BookmarkFragment for
     * that query and flips the pager to results; an empty query only shows a toast.
     */
    private void performSearch() {
        EditText text = findViewById(R.id.menu_note_text);
        final String str = text.getText() == null ? "" : EditTextExt.textOf(text);
        if (!TextUtils.isEmpty(str)) {
            KeyboardUtils.hideKeyboard(text);

            FragmentManager support = reader.getSupportFragmentManager();
            Fragment fragment = BookmarkFragment.newInstance(str);
            FragmentTransaction transaction = support.beginTransaction();
            int id = R.id.menu_note_data;
            transaction.replace(id, fragment);
            transaction.commit();
            pager.setDisplayedChild(1);
        }
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(getContext(), "搜索词不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean dispatchSearchAction(MenuNoteView view, TextView textView, int id, KeyEvent event) {
        return view.handleSearchAction(textView, id, event);
    }

    /**
     * Empty or whitespace-only text consumes any editor action after a toast, so a query of "  "
     * never reaches performSearch. With text present, only IME_ACTION_SEARCH searches; other
     * actions return false and fall through to default handling.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        boolean datEmpty = TextUtils.isEmpty(v.getText().toString().trim());
        if (datEmpty) {
            Toast.makeText(getContext(), "搜索词不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void applyTheme() {
        // The stored theme equal to ThemeManager.T00 selects the *_mon drawables and colors; every
        // other value gets the *_sun set.
        if (ThemeManager.T00 == FaceStore.getTheme(getContext())) {
            mainLayout.setBackgroundResource(R.drawable.sun_reader_context_note_mon);
            search.setBackgroundResource(R.drawable.sun_reader_context_search_mon);
            searchText.setBackgroundResource(R.drawable.sun_reader_context_search_mon);
            name.setTextColor(getContext().getColor(R.color.C878787));
            sums.setTextColor(getContext().getColor(R.color.C858C96));
            full.setTextColor(getContext().getColor(R.color.C878787));
            undo.setTextColor(getContext().getColor(R.color.C878787));
        } else {
            mainLayout.setBackgroundResource(R.drawable.sun_reader_context_note_sun);
            search.setBackgroundResource(R.drawable.sun_reader_context_search_sun);
            searchText.setBackgroundResource(R.drawable.sun_reader_context_search_sun);
            name.setTextColor(getContext().getColor(R.color.C121212));
            sums.setTextColor(getContext().getColor(R.color.C737373));
            full.setTextColor(getContext().getColor(R.color.C212832));
            undo.setTextColor(getContext().getColor(R.color.C212832));
        }
    }

    /**
     * The label reads "取消全选" only when the selection size equals totalCount, otherwise the
     * select-all label; export is marked selected whenever the selection is non-empty. For
     * example, 3 of 5 chosen gives the select-all label, export selected and a count of 3. The
     * count comes from the field, which every shown caller passes as the list.
     */
    private void updateSelectionState(List<Bookmark> bookmarks, int totalCount) {
        if (bookmarks != null && bookmarks.size() != 0) {
            if (bookmarks.size() == totalCount) {
                full.setText("取消全选");
            } else {
                full.setText("全选");
            }
            export.setSelected(true);
            exportInfo.setText(String.format(Locale.getDefault(), "已选择导出%d条笔记", selectedBookmarks.size()));
        } else {
            full.setText("全选");
            export.setSelected(false);
            exportInfo.setText(String.format(Locale.getDefault(), "已选择导出%d条笔记", selectedBookmarks.size()));
        }
    }

    /**
     * A fresh NoteFragment replaces the previous one on each open, and the header returns to child
     * 0. Visibility is set before the slide starts so the animation is drawn.
     */
    public void show() {
        FragmentManager support = reader.getSupportFragmentManager();
        Fragment fragment = NoteFragment.createInstance(this);

        FragmentTransaction transaction = support.beginTransaction();
        int id = R.id.menu_note_hold;
        transaction.replace(id, fragment);
        transaction.commit();

        setVisibility(VISIBLE);
        anim.setDisplayedChild(0);

        slideIn.setDuration(animDuration);
        mainLayout.startAnimation(slideIn);
    }

    /**
     * Only starts the slide; visibility and search state change in the slideOut end handler.
     */
    public void hide() {
        slideOut.setDuration(animDuration);
        mainLayout.startAnimation(slideOut);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menu_note_root) {
            searchText.clearFocus();
            KeyboardUtils.hideKeyboard(searchText);
            hide();
        } else if (id == R.id.menu_note_exec) {
            executeNotes();
        } else if (id == R.id.menu_note_undo) {
            cancelSelection();
        } else if (id == R.id.menu_note_full) {
            toggleSelectAll();
        } else if (id == R.id.menu_note_pour) {
            // Export needs at least one chosen note; the panel starts hiding before the selected
            // list itself is handed to the reader.
            if (selectedBookmarks.size() > 0) {
                hide();
                reader.pourNote(selectedBookmarks);
            } else {
                Toast.makeText(view.getContext(), "您还未选择笔记", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.menu_note_hunt) {
            startSearch();
        } else if (id == R.id.menu_note_turn) {
            resetSearch();
        } else if (id == R.id.menu_note_clear) {
            clearSearchText();
        }
    }

    @Override
    public void onAttach(NoteFragment fragment) {
        listener = fragment;
    }

    @Override
    public void onBookmarksLoaded(List<Bookmark> bookmarks) {
        if (bookmarks != null && !bookmarks.isEmpty()) {
            // A null or empty list shows a total of 0.
            sums.setText(String.format(Locale.getDefault(),"共%d条",bookmarks.size()));
        }else {
            sums.setText(String.format(Locale.getDefault(),"共%d条",0));
        }
    }

    /**
     * Tapping toggles membership, so a second tap on the same note removes it. With 4 notes in
     * total, choosing all 4 makes the sizes match and switches the label to cancel-select-all.
     */
    @Override
    public void onBookmarkClick(Bookmark bookmark, int totalBookmarksCount) {
        if (selectedBookmarks.contains(bookmark)) {
            selectedBookmarks.remove(bookmark);
        } else {
            selectedBookmarks.add(bookmark);
        }
        updateSelectionState(selectedBookmarks, totalBookmarksCount);
    }

    /**
     * The passed list object itself becomes the selection, so later taps in onBookmarkClick add to
     * or remove from that same list.
     */
    @Override
    public void onBookmarksFiltered(List<Bookmark> filteredBookmarks, int totalCount) {
        selectedBookmarks = filteredBookmarks;
        updateSelectionState(selectedBookmarks, totalCount);
    }

    /**
     * The fragment asks this to draw each note's checked state from the current selection.
     */
    @Override
    public boolean isBookmarkActive(Bookmark bookmark) {
        return selectedBookmarks.contains(bookmark);
    }

}
