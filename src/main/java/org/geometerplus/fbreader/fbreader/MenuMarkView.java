/*
 * A sliding panel over the reader shows the current book's title and reading progress, a two-tab
 * pager of contents and bookmark fragments, and a text search box. After inflation it builds the
 * fragments, looks up its child views and prepares slide animations. Callers must supply the
 * activity and app through setReader and setBookApp before show or hideMenu, because those methods
 * read both. show fills the book info, rebuilds the pager and tabs, picks a page and slides the
 * panel up. Clicks, the keyboard search action and a search fragment's selection callback switch
 * pages or call hideMenu, which slides it down and clears search results.
 */
package org.geometerplus.fbreader.fbreader;

import androidx.fragment.app.FragmentTransaction;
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

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import org.geometerplus.fbreader.book.Book;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanvarix.reader.fonts.ReaderFontHelper;
import com.lanvarix.reader.store.FaceStore;

import app.ui.list.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.bookmark.BookmarkFragment;
import org.geometerplus.android.fbreader.search.TextSearchFragment;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.android.fbreader.toc.TocFragment;
import org.geometerplus.android.fbreader.util.KeyboardUtils;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * Listens to its own child views' clicks and to selection events from the search fragment it
 * creates, so both routes can close the panel.
 */
public class MenuMarkView extends FrameLayout implements View.OnClickListener, TextSearchFragment.SearchSelectionListener {

    /**
     * Child index for the menu state, used for both view animators when search is left.
     */
    @Keep
    public static final int MENU = 0;

    /**
     * Child index that puts the content animator into search-input mode.
     */
    @Keep
    public static final int HUNT = 1;

    private FBReader fbReader;

    private FBReaderApp fbReaderApp;

    private TranslateAnimation showAnimation;

    private TranslateAnimation hideAnimation;

    private ConstraintLayout rootLayout;

    private LinearLayoutCompat mainLayout;

    private ArrayList<Fragment> fragments;

    private TabLayout tabLayout;

    private ViewPager2 pager;

    private TabLayoutMediator tabMediator;

    private ViewAnimator contentAnimator;

    private AppCompatTextView nameView;

    private AppCompatTextView sumsView;

    private AppCompatTextView execView;

    private AppCompatTextView undoView;

    private AppCompatImageView clearView;

    private AppCompatEditText textInput;

    private ViewAnimator pageAnimator;

    private View lineView;

    /**
     * Length in milliseconds applied to both slide animations before each start.
     */
    private final int duration = 400;

    public MenuMarkView(Context context) {
        this(context, null);
    }

    public MenuMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with this view as its parent, so the child views exist once
     * onFinishInflate runs.
     */
    public MenuMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sun_reader_menu_mark, this, true);
    }

    /**
     * Fragments are created before the views are looked up, and animations last; the animation
     * listeners only touch views when they fire.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initFragments();
        initViews();
        initAnimations();
    }

    private void initAnimations() {
        // Type 1 is relative-to-self, so show moves the panel from one full own height below its
        // place up to its place, and hide does the reverse.
        showAnimation = new TranslateAnimation(1, 0f, 1, 0f, 1, 1.0f, 1, 0.0f);
        hideAnimation = new TranslateAnimation(1, 0f, 1, 0f, 1, 0.0f, 1, 1.0f);

        // The theme is reapplied at the start of each show, so a theme changed while the panel was
        // hidden takes effect before the slide.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
                refreshTheme(MenuMarkView.this);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
                getMainLayout(MenuMarkView.this).setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }

        });

        // Visibility becomes GONE only when the slide ends, so the panel stays visible while it
        // moves down.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                setVisibility(GONE);
                getMainLayout(MenuMarkView.this).setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }

        });
    }

    /**
     * Static bridges give the anonymous listeners and other code access to private members.
     */
    public static void refreshTheme(MenuMarkView view) {
        view.applyTheme();
    }

    public static LinearLayoutCompat getMainLayout(MenuMarkView view) {
        return view.mainLayout;
    }

    public static ArrayList getFragments(MenuMarkView view) {
        return view.fragments;
    }

    /**
     * Reads the book and page info from fbReaderApp, so it fails if setBookApp has not been
     * called.
     */
    private void updateBookInfo() {
        Book book = fbReaderApp.getCurrentBook();
        nameView.setText(book.getTitle());
        BookTextView.TextPageInfo pageInfo = fbReaderApp.getTextView().getPageInfo();
        // One is taken off the contents tree size, so a tree of size 21 is shown as 20 chapters.
        int chapters = fbReaderApp.Model.TOCTree.getSize() - 1;
        // Float multiply runs first, so page 45 of 300 gives 15.0 with one decimal and a percent
        // sign.
        String progress = String.format(Locale.getDefault(), "%.1f", 100.0f * pageInfo.current / pageInfo.total) + "%";
        sumsView.setText(String.format(Locale.getDefault(), "共%d章 %s已读", chapters, progress));
    }

    /**
     * The same two fragment instances are kept for the view's life and returned by every adapter
     * that show creates.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(TocFragment.newInstance());
        fragments.add(BookmarkFragment.newInstance());
    }

    private void initViews() {
        mainLayout = (LinearLayoutCompat) findViewById(R.id.menu_mark_main);
        rootLayout = (ConstraintLayout) findViewById(R.id.menu_mark_root);
        rootLayout.setOnClickListener(this);
        lineView = findViewById(R.id.menu_mark_line);
        nameView = (AppCompatTextView) findViewById(R.id.menu_mark_name);
        sumsView = (AppCompatTextView) findViewById(R.id.menu_mark_sums);
        contentAnimator = (ViewAnimator) findViewById(R.id.menu_mark_anim);
        textInput = (AppCompatEditText) findViewById(R.id.menu_mark_text);
        execView = (AppCompatTextView) findViewById(R.id.menu_mark_exec);
        undoView = (AppCompatTextView) findViewById(R.id.menu_mark_undo);
        clearView = (AppCompatImageView) findViewById(R.id.menu_mark_clear);
        nameView.setOnClickListener(this);
        execView.setOnClickListener(this);
        undoView.setOnClickListener(this);
        clearView.setOnClickListener(this);

        // Keyboard editor actions go through the static dispatcher to onSearchAction.
        textInput.setOnEditorActionListener((v, actionId, event) -> dispatchSearchAction(this, v, actionId, event));

        pageAnimator = (ViewAnimator) findViewById(R.id.menu_mark_page);
        tabLayout = (TabLayout) findViewById(R.id.menu_mark_taber);
        pager = (ViewPager2) findViewById(R.id.menu_mark_pager);
    }

    /**
     * index selects the same child in both animators, so MENU opens the tabs and other values open
     * other pages.
     */
    public void show(int index) {
        updateBookInfo();
        pager.setOffscreenPageLimit(2);
        // A new adapter bound to the activity is set each time; position 0 is the contents
        // fragment and 1 the bookmark fragment.
        pager.setAdapter(new FragmentStateAdapter(fbReader) {

            @NonNull

            @Override

            public Fragment createFragment(int position) {

                return fragments.get(position);

            }

            @Override

            public int getItemCount() {

                return fragments.size();

            }

        });
        pager.setCurrentItem(0);

        // The earlier mediator is detached first so that only one mediator drives the tab layout.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(tabLayout, pager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText("目录");
                        break;
                    case 1:
                        tab.setText("书签");
                        break;
                }
            }

        });
        tabMediator.attach();
        // The view and main layout are made visible before the slide starts so the animation can
        // be seen.
        setVisibility(VISIBLE);
        contentAnimator.setDisplayedChild(index);
        pageAnimator.setDisplayedChild(index);
        mainLayout.setVisibility(VISIBLE);
        showAnimation.setDuration(duration);
        mainLayout.startAnimation(showAnimation);
    }

    /**
     * Search results are cleared right away, while the panel stays visible until the slide ends.
     */
    public void hideMenu() {
        hideAnimation.setDuration(duration);
        mainLayout.startAnimation(hideAnimation);
        fbReaderApp.runAction("clearFindResults");
    }

    public void setReader(FBReader fbReader) {
        this.fbReader = fbReader;
    }

    public void setBookApp(FBReaderApp fbReaderApp) {
        this.fbReaderApp = fbReaderApp;
    }

    /**
     * Returns true when the action was handled, which stops default editor handling.
     */
    public static boolean dispatchSearchAction(MenuMarkView view, TextView textView, int id, KeyEvent event) {
        return view.onSearchAction(textView, id, event);
    }

    /**
     * Blank or all-space text always shows a toast and consumes the action; non-blank text is
     * searched only on the IME search action, and other actions return false.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        String key = v.getText().toString();
        if (!TextUtils.isEmpty(key.trim())) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch();
                return true;
            }
        } else {
            Toast.makeText(getContext(), "搜索词不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Title and backdrop clicks drop focus, hide the keyboard and close the panel; the title also
     * calls the reader's router first.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menu_mark_name) {
            fbReader.router();
            textInput.clearFocus();
            KeyboardUtils.hideKeyboard(textInput);
            hideMenu();
        } else if (id == R.id.menu_mark_root) {
            textInput.clearFocus();
            KeyboardUtils.hideKeyboard(textInput);
            hideMenu();
        } else if (id == R.id.menu_mark_exec) {
            // Entering search empties the box, shows the input row and page 2, and opens the
            // keyboard.
            textInput.requestFocus();
            textInput.setText("");
            contentAnimator.setDisplayedChild(HUNT);
            pageAnimator.setDisplayedChild(2);
            KeyboardUtils.showKeyboard(textInput);
        } else if (id == R.id.menu_mark_undo) {
            textInput.clearFocus();
            KeyboardUtils.hideKeyboard(textInput);
            // Leaving search puts both animators back on the menu child.
            contentAnimator.setDisplayedChild(MENU);
            pageAnimator.setDisplayedChild(MENU);
        } else if (id == R.id.menu_mark_clear) {
            textInput.setText("");
        }
    }

    /**
     * Trims the box text again, so text the editor action passed can still be rejected here.
     */
    private void performSearch() {
        final EditText editText = (EditText) findViewById(R.id.menu_mark_text);
        final String text = (editText.getText() == null) ? "" : CommonUtils.getTrimmedText(editText);
        if (!TextUtils.isEmpty(text)) {
            KeyboardUtils.hideKeyboard(editText);
            TextSearchFragment searchFragment = TextSearchFragment.newInstance(text, fbReader, fbReaderApp);
            FragmentManager fragmentManager = fbReader.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            searchFragment.setSelectionListener(this);
            // Replacing into the holder container drops any earlier search fragment, so only the
            // latest query's results stay.
            transaction.replace(R.id.menu_mark_hold, searchFragment);
            transaction.commit();
            // Page 1 holds the search results container.
            pageAnimator.setDisplayedChild(1);
        }
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), "搜索词不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A selected search result closes the panel, which also clears find results.
     */
    @Override
    public void onSelected() {
        hideMenu();
    }

    /**
     * Both branches set the same typeface and differ only in drawables and colors, chosen by
     * whether the stored theme equals ThemeManager.T00.
     */
    private void applyTheme() {
        if (ThemeManager.T00 == FaceStore.getTheme(getContext())) {
            nameView.setTypeface(ReaderFontHelper.init());
            mainLayout.setBackgroundResource(R.drawable.sun_reader_context_mon);
            execView.setBackgroundResource(R.drawable.sun_reader_context_search_mon);
            textInput.setBackgroundResource(R.drawable.sun_reader_context_search_mon);
            nameView.setTextColor(getContext().getColor(R.color.C878787));
            lineView.setBackgroundColor(getContext().getColor(R.color.C3C3C3E));
            tabLayout.setBackgroundColor(getContext().getColor(R.color.C1B1C1C));
        } else {
            nameView.setTypeface(ReaderFontHelper.init());
            mainLayout.setBackgroundResource(R.drawable.sun_reader_context_sun);
            execView.setBackgroundResource(R.drawable.sun_reader_context_search_sun);
            textInput.setBackgroundResource(R.drawable.sun_reader_context_search_sun);
            nameView.setTextColor(getContext().getColor(R.color.C121212));
            lineView.setBackgroundColor(getContext().getColor(R.color.CDFE1E3));
            tabLayout.setBackgroundColor(getContext().getColor(R.color.CFAFAFA));
        }
    }

}
