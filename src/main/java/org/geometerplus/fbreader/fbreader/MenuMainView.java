/*
 * Shows an overlay reading menu with a top bar and a bottom bar that slide in from and out to the
 * screen edges. Each button tap is passed to the FBReader activity or to FBReaderApp actions. The
 * bottom seek bar moves between pages, and the chapter buttons move between table-of-contents
 * entries. A day/night button switches the app's color profile. setApp and setReader must be
 * called before showMenu, hideMenu or any tap, because all of these use both fields.
 */
package org.geometerplus.fbreader.fbreader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvarix.reader.ReaderPrinter;

import org.geometerplus.fbreader.book.Bookmark;


import app.util.AppUtils;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.theme.Theme;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.fbreader.bookmodel.TocNode;
import org.geometerplus.zlibrary.core.util.RgbColor;
import org.geometerplus.zlibrary.ui.android.R;

public class MenuMainView extends BaseMenuView implements View.OnClickListener {

    /**
     * Activity that hosts the menu; it is set through setReader and used for the status bar,
     * finishing, marks and menu colors.
     */
    private FBReader reader;
    private ConstraintLayout topMenu;
    private ConstraintLayout bottomMenu;
    private final int animDuration = 250;
    private TranslateAnimation topEnterAnim;
    private TranslateAnimation topExitAnim;
    private TranslateAnimation bottomEnterAnim;
    private TranslateAnimation bottomExitAnim;
    /**
     * Set to true while the user drags the page seek bar and back to false when the drag ends.
     */
    private volatile boolean animating;
    /**
     * Application model that supplies the text view, the TOC, options and named actions; it is set
     * through setApp.
     */
    private FBReaderApp app;
    /**
     * Day/night toggle, kept as a field so its icon and label can be rewritten after inflation.
     */
    private AppCompatTextView nightButton;
    /**
     * One shared listener for every menu button; bindViews reads this field, so it must be created
     * first.
     */
    private MenuClickListener clickListener;

    public MenuMainView(Context context) {
        this(context, null);
    }

    public MenuMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.sun_reader_menu_main, this, true);
    }

    public void setApp(FBReaderApp app) {
        this.app = app;
    }

    public void setReader(FBReader reader) {
        this.reader = reader;
    }

    /**
     * setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to the
     * drawable's minimum size first. Without them the icon would have empty bounds and would not
     * be drawn.
     */
    private void setIconWithLabel(AppCompatTextView textView, int iconRes, String label) {
        Drawable iconDrawable = textView.getContext().getDrawable(iconRes);
        iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        textView.setCompoundDrawables(null, iconDrawable, null, null);  // 顶部图标
        textView.setText(label);  // 文字标签
    }

    @Override
    public void applyTheme(Theme theme) {
        // Both bars get the same theme color; applyItemTheme then handles the items inside them.
        topMenu.setBackgroundColor(theme.getColor());
        bottomMenu.setBackgroundColor(theme.getColor());
        applyItemTheme(theme);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Order matters here: the listener must exist before bindViews attaches it to the buttons.
        // initAnimations runs last, and its callbacks use the bars that bindViews found.
        createClickListener();
        bindViews();
        setupSeekBar();
        setupClickListeners();
        initAnimations();
    }

    public void showMenu() {
        // The theme is applied and the overlay made visible before the animations start, so the
        // bars slide in with the current colors. The enter listener refreshes the seek bar at the
        // start and the night icon at the end.
        applyTheme(ThemeManager.getTheme(getThemeId()));
        reader.setStatusBarVisibility(true);
        setVisibility(VISIBLE);
        topEnterAnim.setDuration(250);
        topMenu.startAnimation(topEnterAnim);
        bottomEnterAnim.setDuration(250);
        bottomMenu.startAnimation(bottomEnterAnim);
    }

    private void setupClickListeners() {
        // Handles taps on the overlay itself, outside the buttons, which have their own listener;
        // such a tap closes the menu.
        setOnClickListener(this);
    }

    /**
     * RELATIVE_TO_SELF values are multiples of each bar's own size. A Y value of -1 places the top
     * bar one full height above its resting place, and 1 places the bottom bar one full height
     * below it, so 0 is the resting position.
     */
    private void initAnimations() {
        // 顶部动画
        topEnterAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0
        );
        topExitAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1
        );

        // 底部动画
        bottomEnterAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        bottomExitAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );

        // Only the top animations have listeners. Both bars animate for the same 250 ms, so the
        // top bar's callbacks set the visibility of the overlay and both bars together.
        topEnterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                updateSeekBar();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.VISIBLE);
                topMenu.setVisibility(VISIBLE);
                bottomMenu.setVisibility(VISIBLE);
                updateNightIcon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the exit slide the whole overlay is set to GONE, so it stops taking
                // touches until showMenu runs again.
                setVisibility(View.GONE);
                topMenu.setVisibility(GONE);
                bottomMenu.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void createClickListener() {
        clickListener = new MenuClickListener();
    }

    public class MenuClickListener implements View.OnClickListener {

        private MenuClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Sends each tap to a handler by view id. The more, bottom-menu and setting buttons
            // close this menu as part of their handling; the back, buy, rack and chapter buttons
            // leave it open.
            int id = v.getId();
            if (id == R.id.reader_top_menu_action_back) {
                reader.finish();
            } else if (id == R.id.reader_top_menu_action_buy) {
                // Only logs whether the current view has a bookmark; no other work is done.
                Bookmark bookmark = app.getCurrentView().getCurrentBookmark();
                if (bookmark != null) {
                    ReaderPrinter.e("有书签 ： " + bookmark.toString());
                } else {
                    ReaderPrinter.e("无书签 ");
                }
            } else if (id == R.id.reader_top_menu_action_more) {
                hideMenu();
                showMoreMenu();
            } else if (id == R.id.reader_top_menu_action_rack) {
                // Asks the activity to make a mark, passing the value 80.
                reader.makeMark(80);
            } else if (id == R.id.reader_btm_menu_prev_chapter) {
                gotoPrevChapter();
            } else if (id == R.id.reader_btm_menu_next_chapter) {
                gotoNextChapter();
            } else if (id == R.id.reader_btm_menu_action_menu) {
                showMark();
            } else if (id == R.id.reader_btm_menu_action_bright) {
                showNote();
            } else if (id == R.id.reader_btm_menu_action_night) {
                toggleNightMode();
            } else if (id == R.id.reader_btm_menu_action_setting) {
                more();
            }
        }
    }

    private void updateNightIcon() {
        // The button shows the opposite mode: under "defaultDark" it offers day, under
        // "defaultLight" it offers night. Any other profile name leaves the icon as it is.
        String value = app.ViewOptions.colorProfileName.getValue();
        switch (value) {
            case "defaultDark":
                setIconWithLabel(nightButton, R.drawable.sun_reader_icon_item_day, "日间");
                break;
            case "defaultLight":
                setIconWithLabel(nightButton, R.drawable.sun_reader_icon_item_night, "夜间");
                break;
        }
    }

    private void setupSeekBar() {
        AppCompatSeekBar reader_btm_menu_chapter_rate = (AppCompatSeekBar) findViewById(R.id.reader_btm_menu_chapter_rate);
        reader_btm_menu_chapter_rate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user move the page. Changes made by setProgress in
                // updateSeekBar report fromUser as false, so they do not cause a page jump.
                if (fromUser) {
                    seekBar.getMax();
                    // Progress is zero-based and pages are one-based. For example, progress 0
                    // gives page 1, and progress 4 gives page 5.
                    seekToPage(progress + 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                animating = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                animating = false;
            }

            private void seekToPage(int page) {
                final BookTextView view = app.getTextView();
                // Page 1 goes through gotoHome rather than gotoPage. The widget is then reset and
                // repainted so the new page is drawn.
                if (page == 1) {
                    view.gotoHome();
                } else {
                    view.gotoPage(page);
                }
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
            }
        });
    }

    private void bindViews() {
        topMenu = (ConstraintLayout) findViewById(R.id.read_top_menu);
        bottomMenu = (ConstraintLayout) findViewById(R.id.read_btm_menu);

        View reader_top_menu_action_back = findViewById(R.id.reader_top_menu_action_back);
        View reader_top_menu_action_buy = findViewById(R.id.reader_top_menu_action_buy);
        View reader_top_menu_action_more = findViewById(R.id.reader_top_menu_action_more);
        View reader_top_menu_action_rack = findViewById(R.id.reader_top_menu_action_rack);
        reader_top_menu_action_back.setOnClickListener(clickListener);
        reader_top_menu_action_buy.setOnClickListener(clickListener);
        reader_top_menu_action_more.setOnClickListener(clickListener);
        reader_top_menu_action_rack.setOnClickListener(clickListener);

        View reader_btm_menu_prev_chapter = findViewById(R.id.reader_btm_menu_prev_chapter);
        View reader_btm_menu_next_chapter = findViewById(R.id.reader_btm_menu_next_chapter);
        reader_btm_menu_prev_chapter.setOnClickListener(clickListener);
        reader_btm_menu_next_chapter.setOnClickListener(clickListener);

        View reader_btm_menu_action_menu = findViewById(R.id.reader_btm_menu_action_menu);
        View reader_btm_menu_action_bright = findViewById(R.id.reader_btm_menu_action_bright);
        nightButton = (AppCompatTextView) findViewById(R.id.reader_btm_menu_action_night);
        View reader_btm_menu_action_setting = findViewById(R.id.reader_btm_menu_action_setting);
        reader_btm_menu_action_menu.setOnClickListener(clickListener);
        reader_btm_menu_action_bright.setOnClickListener(clickListener);
        nightButton.setOnClickListener(clickListener);
        reader_btm_menu_action_setting.setOnClickListener(clickListener);
    }

    private void more() {
        // Runs the "more" action first and then slides this menu out.
        app.runAction("more");
        hideMenu();
    }

    @Override
    public void onClick(View v) {
        hideMenu();
    }

    private void updateSeekBar() {
        AppCompatSeekBar reader_btm_menu_chapter_rate = (AppCompatSeekBar) findViewById(R.id.reader_btm_menu_chapter_rate);
        BookTextView.TextPageInfo textPageInfo = app.getTextView().getPageInfo();
        // Maps pages to zero-based seek bar values. With 10 pages and page 3 showing, max becomes
        // 9 and progress becomes 2. Max is set before progress, because setProgress clamps to the
        // current max. If both values already match, the bar is left alone.
        if (reader_btm_menu_chapter_rate.getMax() == textPageInfo.total - 1 &&
                reader_btm_menu_chapter_rate.getProgress() == textPageInfo.current - 1) {

        } else {
            reader_btm_menu_chapter_rate.setMax(textPageInfo.total - 1);
            reader_btm_menu_chapter_rate.setProgress(textPageInfo.current - 1);
        }
    }


    private void showMark() {
        hideMenu();
        // Closes this menu, then runs "showMenuMark" with argument 0.
        app.runAction("showMenuMark", 0);
    }

    private void showNote() {
        hideMenu();
        app.runAction("menuNote");
    }

    /**
     * Switches between the two built-in profiles and updates the button to offer the mode just
     * left. The view widget is reset and repainted so the page is redrawn in the new colors. Each
     * direction calls a different AppUtils status-bar method. Any other profile name does nothing.
     */
    private void toggleNightMode() {
        switch (app.ViewOptions.colorProfileName.getValue()) {
            case "defaultDark":
                setIconWithLabel(nightButton, R.drawable.sun_reader_icon_item_night, "夜间");  // 添加标签
                app.ViewOptions.colorProfileName.setValue("defaultLight");
                reader.changeMenuContext(new RgbColor(1, 1, 1));
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                AppUtils.applyStatusBarColor(reader);
                break;
            case "defaultLight":
                setIconWithLabel(nightButton, R.drawable.sun_reader_icon_item_day, "日间");  // 添加标签
                app.ViewOptions.colorProfileName.setValue("defaultDark");
                reader.changeMenuContext(new RgbColor(0, 0, 0));
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                AppUtils.applyStatusBarStyle(reader);
                break;

        }

    }

    private void showMoreMenu() {
        // Passes the current bookmark, which may be null, as the action's argument.
        app.runAction("showMenuMore", app.getCurrentView().getCurrentBookmark());
    }

    private void gotoPrevChapter() {
        final TocNode model = app.Model.TOCTree;
        TocNode currNode = app.getCurrentTOCElement();
        // Finds the current TOC entry by identity in a linear scan. If it sits at index i > 0, the
        // reader jumps to the start of entry i-1's paragraph. For example, current index 3 jumps
        // to entry 2. The loop stops after the match even when that entry has no reference. When
        // the current entry is first, nothing happens.
        for (int i = 0; i < model.getSize(); i++) {
            TocNode node = model.getNode(i);
            if (node == currNode && i > 0) {
                node = model.getNode(i - 1);
                if (node != null) {
                    TocNode.Reference reference = node.getReference();
                    if (reference != null) {
                        app.BookTextView.gotoPosition(reference.paragraphIndex, 0, 0);
                        app.showBookTextView();
                        // The new position is stored and the seek bar refreshed here, because the
                        // menu stays open after a chapter jump.
                        app.storePosition();
                        updateSeekBar();
                    }
                }
                break;
            }
        }
    }

    private void gotoNextChapter() {
        final TocNode model = app.Model.TOCTree;
        TocNode currNode = app.getCurrentTOCElement();
        for (int i = 0; i < model.getSize(); ++i) {
            TocNode node = model.getNode(i);
            // Mirrors gotoPrevChapter: a match at index i moves to entry i+1, as long as i is not
            // the last index. On the last entry nothing happens.
            if (node == currNode && i < model.getSize() - 1) {
                node = model.getNode(i + 1);
                if (node != null) {
                    TocNode.Reference reference = node.getReference();
                    if (reference != null) {
                        app.BookTextView.gotoPosition(reference.paragraphIndex, 0, 0);
                        app.showBookTextView();
                        app.storePosition();
                        updateSeekBar();
                    }
                }
                break;
            }
        }
    }


    public void hideMenu() {
        // Hides the status bar at once. The overlay itself becomes GONE only when topExitAnim
        // ends, and both bars slide out over 250 ms.
        reader.setStatusBarVisibility(false);
        topExitAnim.setDuration(250);
        topMenu.startAnimation(topExitAnim);
        bottomExitAnim.setDuration(250);
        bottomMenu.startAnimation(bottomExitAnim);
    }

}
