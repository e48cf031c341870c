/*
 * Builds and drives the reading-screen toolbar overlay as four popup windows: a top bar, a bottom
 * bar, and two optional panels that open just above the bottom bar. show_ creates the views once
 * through createControlPanel, positions the windows and registers the overlay with Epub3Entity,
 * and hide_ reverses each of those steps. The progress and display-setting buttons on the bottom
 * bar toggle the two panels, and only one panel is open at a time. Controls write their changes
 * into the shared ViewerSettings of the WebViewActivity singleton and then call
 * updateSettings(null). update refreshes badges, theme buttons and the page range while the
 * overlay is showing.
 */
package com.drarorel.android.epub3;

import com.drarorel.reader.R;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarorel.android.component.GeneralUtil;
import com.drarorel.android.component.ImageTextButton;
import com.drarorel.android.component.PopupPanel;
import com.drarorel.android.component.SeekBarEx;
import com.drarorel.android.component.TTSBase;
import com.drarorel.android.component.ThemeButton;
import com.drarorel.android.component.ThemeManager;
import com.drarorel.android.component.ThemePopupWindow;
import com.drarorel.android.component.listener.PublicNoteListener;

import org.readium.sdk.android.launcher.WebViewActivity;
import org.readium.sdk.android.launcher.model.ViewerSettings;

public class ToolbarPopup extends Epub3Entity.MyPopupPanel {

    /**
     * Identifier returned by getId.
     */
    public static final String ID = "ToolbarPopup"; //$NON-NLS-1$
    public String TAG = ToolbarPopup.class.getSimpleName();

    /**
     * Top bar with back, text-to-speech, more and forum buttons. It is null until
     * createControlPanel first runs, and a null value is how the class tells that nothing has been
     * built yet.
     */
    public PopupWindow mTop;
    /**
     * Main bottom bar holding catalog, comment, display-setting and progress buttons. The two
     * panels below are placed relative to its height.
     */
    public PopupWindow mBottom;
    /**
     * Panel holding the page seek bar and the previous/next page buttons. The progress button
     * opens it above mBottom.
     */
    public PopupWindow mBottom_g;
    /**
     * Panel holding the theme buttons, font-size and margin bars, page-mode selector and note
     * toggle. The display-setting button opens it above mBottom.
     */
    public PopupWindow mBottom_s;
    /**
     * Parent passed to the last show_ call. The two-panel updatePopupWindow uses it as the anchor
     * and reads its height, so show_ must run before either panel is opened.
     */
    public View mParent;

    public ToolbarPopup() {
    }

    /**
     * Sets the label to the string for the current page mode. If the mode matches no case, strid1
     * stays 0 and the existing label is left unchanged.
     */
    private void changePageMode(TextView page_mode_text) {
        ViewerSettings settings = WebViewActivity.getInstance().getViewerSettings();
        int strid1 = 0;
        switch (settings.getPageMode()) {
            case TRANSLATE:
                strid1 = R.string.text_read_mode2;
                break;
            case CONTINUOUS:
                strid1 = R.string.text_read_mode1;
                break;
            case MIX:
                strid1 = R.string.text_read_mode3;
                break;
            case FLIP:
                strid1 = R.string.text_read_mode4;
                break;
        }

        if (strid1 != 0) {
            page_mode_text.setText(strid1);
        }
    }

    /**
     * Re-measures the bars and resizes them in place to the current window width, for example
     * after rotation. Open panels are then moved so they stay above the bottom bar.
     */
    private void updatePopopLocation() {
        if (mTop == null || mBottom == null) {
            return;
        }
        if (WebViewActivity.getInstance() == null) {
            return;
        }

        View p = mTop.getContentView();
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's natural
        // height.
        p.measure(0, 0);
        // Without a notch the top bar is made taller by the status-bar height. This matches show_,
        // which clears FLAG_FULLSCREEN on those devices.
        mTop.update(0, 0, windowSize.x, WebViewActivity.getInstance().isNotch() ? p.getMeasuredHeight() : p.getMeasuredHeight() + GeneralUtil.getStatusBarHeight(myActivity), true);

        p = mBottom.getContentView();
        p.measure(0, 0);
        mBottom.update(0, 0, windowSize.x, p.getMeasuredHeight() + getVirtualBarHeight(), true);

        // Passes the bottom bar's content height without the virtual-bar term. That term is 0
        // here, so it equals the window height set on the line above.
        updatePopupWindow(mBottom_g, p.getMeasuredHeight());
        updatePopupWindow(mBottom_s, p.getMeasuredHeight());
    }

    /**
     * Moves an already open panel so its lower edge meets the top of the bottom bar, plus the
     * toolbar_gap overlap. Example: window height 1920, bottom bar 200, panel 300 and gap 10 give
     * y = 1920 - 200 - 300 + 10 = 1430. A closed panel is left alone.
     */
    private void updatePopupWindow(PopupWindow popupWindow, int bottomHeight) {
        if (popupWindow.isShowing()) {
            View p = popupWindow.getContentView();
            p.measure(0, 0);

            int y = windowSize.y - bottomHeight - p.getMeasuredHeight();
            y = y + myActivity.getResources().getDimensionPixelSize(R.dimen.toolbar_gap);
            if (WebViewActivity.getInstance().isNotch()) {
                y += GeneralUtil.getStatusBarHeight(myActivity);
            }
            popupWindow.update(0, y, windowSize.x, p.getMeasuredHeight());
        }
    }

    /**
     * Height added below each bottom window. It is always 0, so every bottom window is exactly as
     * tall as its measured content.
     */
    private int getVirtualBarHeight() {
        return 0;
    }

    @Override
    public void show_(ViewGroup parent, int x, int y, Object... tags) {
        if (WebViewActivity.getInstance() == null) {
            return;
        }

        if (myActivity != null) {
            createControlPanel(myActivity, myRoot);
        }

        if (mTop == null || mBottom == null) {
            return;
        }

        this.mParent = parent;
        // Sizes the bars before showing them, so they appear at the current width and height.
        updatePopopLocation();
        mTop.showAtLocation(parent, Gravity.TOP, 0, 0);
        mBottom.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        Epub3Entity.Instance().addToolbarPopup(this);

        // On non-notch devices the status bar is revealed while the toolbar is visible, and hide_
        // sets FLAG_FULLSCREEN again.
        if (!WebViewActivity.getInstance().isNotch()) {
            WebViewActivity.getInstance().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void show_(ViewGroup parent, Rect r, Object... tags) {
        if (myActivity != null) {
            createControlPanel(myActivity, myRoot);
        }
    }

    @Override
    public synchronized void createControlPanel(final Activity a, final ViewGroup root) {
        super.createControlPanel(a, root);
        // Already created: only reset the bottom toolbar's toggle buttons
        if (mTop != null) {
            // On reuse, the two toggle buttons are cleared so neither appears pressed while the
            // panels are closed.
            View bb = mBottom.getContentView();
            bb.findViewById(R.id.btn_display_setting).setSelected(false);
            bb.findViewById(R.id.btn_progress).setSelected(false);
            return;
        }

        mTop = ThemePopupWindow.create(a, R.attr.epubToolbarTheme, R.layout.epub3_top_toolbar);
        View p = mTop.getContentView();
        p.measure(0, 0);
        mTop.setWidth(windowSize.x);
        mTop.setHeight(WebViewActivity.getInstance().isNotch() ? p.getMeasuredHeight() : p.getMeasuredHeight() + GeneralUtil.getStatusBarHeight(myActivity));
        mTop.setAnimationStyle(R.style.ComponentAnimations_PushFromTop);
        // An empty BitmapDrawable background is set on each window. On older PopupWindow versions
        // this is what lets a touch outside the window or the back key dismiss it.
        mTop.setBackgroundDrawable(new BitmapDrawable());

        setupButton(p, R.id.btn_back, "back");
        setupButton(p, R.id.btn_read_listening, "texttospeech");
        setupButton(p, R.id.btn_more, "showmorepanel");

        p.findViewById(R.id.btn_forum).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The toolbar is hidden before the public-note view opens for the current file id.
                hide_();
                PublicNoteListener.getInstance().show(myActivity, root,
                        WebViewActivity.getInstance().getFileId(), null);
            }
        });

        // Both panels are created here, but they are shown only through the two-argument
        // updatePopupWindow. Their windows get no animation style, unlike the bars.
        mBottom = ThemePopupWindow.create(a, R.attr.epubToolbarTheme, R.layout.epub3_bottom_toolbar);
        mBottom_g = ThemePopupWindow.create(a, R.attr.epubToolbarTheme, R.layout.epub3_bottom_toolbar_g);
        mBottom_s = ThemePopupWindow.create(a, R.attr.epubToolbarTheme, R.layout.epub3_bottom_toolbar_s);
        View v = mBottom.getContentView();
        View vb = mBottom_g.getContentView();
        View vc = mBottom_s.getContentView();
        v.measure(0, 0);
        mBottom.setWidth(windowSize.x);
        mBottom.setHeight(v.getMeasuredHeight() + getVirtualBarHeight());
        mBottom.setAnimationStyle(R.style.ComponentAnimations_PushFromBottom);
        mBottom.setBackgroundDrawable(new BitmapDrawable());

        vb.measure(0, 0);
        mBottom_g.setWidth(windowSize.x);
        mBottom_g.setHeight(vb.getMeasuredHeight() + getVirtualBarHeight());
        mBottom_g.setBackgroundDrawable(new BitmapDrawable());

        vc.measure(0, 0);
        mBottom_s.setWidth(windowSize.x);
        mBottom_s.setHeight(vc.getMeasuredHeight() + getVirtualBarHeight());
        mBottom_s.setBackgroundDrawable(new BitmapDrawable());

        setupButton(v, R.id.btn_catalog, "showcatalog");
        final ImageTextButton btn_setting = (ImageTextButton) v.findViewById(R.id.btn_display_setting);
        final ImageTextButton btn_progress = (ImageTextButton) v.findViewById(R.id.btn_progress);

        // A progress click first un-highlights the settings button if that panel is open. The
        // progress button is then selected only when its panel is about to open, and the call
        // closes the settings panel and toggles the progress panel.
        btn_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottom_s.isShowing()) {
                    btn_setting.setSelected(false);
                }
                if (!mBottom_g.isShowing()) {
                    btn_progress.setSelected(true);
                } else {
                    btn_progress.setSelected(false);
                }
                updatePopupWindow(mBottom_s, mBottom_g);

            }
        });

        // The reverse of the progress handler. It closes the progress panel, toggles the settings
        // panel and sets its own selected state to match.
        btn_setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBottom_g.isShowing()) {
                    btn_progress.setSelected(false);
                }
                if (!mBottom_s.isShowing()) {
                    btn_setting.setSelected(true);
                } else {
                    btn_setting.setSelected(false);
                }
                updatePopupWindow(mBottom_g, mBottom_s);
            }
        });

        final ViewerSettings viewerSettings = WebViewActivity.getInstance().getViewerSettings();
        final ThemeManager themeManager = ThemeManager.getInstance();
        // Without a ThemeManager the selection defaults to theme 0. The buttons then keep their
        // layout colors and text, but their selected state and tags are still set.
        int selected = 0;
        if (themeManager != null) {
            selected = themeManager.getSelected();
        }

        final ThemeButton theme1 = (ThemeButton) vc.findViewById(R.id.btn_theme1);
        final ThemeButton theme2 = (ThemeButton) vc.findViewById(R.id.btn_theme2);
        final ThemeButton theme3 = (ThemeButton) vc.findViewById(R.id.btn_theme3);
        final ThemeButton theme4 = (ThemeButton) vc.findViewById(R.id.btn_theme4);
        final ThemeButton theme5 = (ThemeButton) vc.findViewById(R.id.btn_theme5);

        theme1.setSelected(selected == 0);
        // Each tag holds the theme index that the shared click listener below reads back.
        theme1.setTag(0);
        theme2.setSelected(selected == 1);
        theme2.setTag(1);
        theme3.setSelected(selected == 2);
        theme3.setTag(2);
        theme4.setSelected(selected == 3);
        theme4.setTag(3);
        theme5.setSelected(selected == 4);
        theme5.setTag(4);

        if (themeManager != null) {
            theme1.setBackgroundColor(themeManager.getBackgroundColor(0));
            theme1.setTextColor(themeManager.getTextColor(0));
            theme1.setText(themeManager.getThemeName(0));

            theme2.setBackgroundColor(themeManager.getBackgroundColor(1));
            theme2.setTextColor(themeManager.getTextColor(1));
            theme2.setText(themeManager.getThemeName(1));

            theme3.setBackgroundColor(themeManager.getBackgroundColor(2));
            theme3.setTextColor(themeManager.getTextColor(2));
            theme3.setText(themeManager.getThemeName(2));

            theme4.setBackgroundColor(themeManager.getBackgroundColor(3));
            theme4.setTextColor(themeManager.getTextColor(3));
            theme4.setText(themeManager.getThemeName(3));

            // The fifth button appears only when more than four themes exist. The first four are
            // always filled from indexes 0 to 3.
            if (themeManager.getThemeCount() > 4) {
                theme5.setBackgroundColor(themeManager.getBackgroundColor(4));
                theme5.setTextColor(themeManager.getTextColor(4));
                theme5.setText(themeManager.getThemeName(4));
                theme5.setVisibility(View.VISIBLE);
            } else {
                theme5.setVisibility(View.GONE);
            }
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // Ignores views without an Integer tag. Clicking the theme that is already
                // selected, or having no ThemeManager, also does nothing, so the page is not
                // re-rendered for no reason.
                if (tag == null || !(tag instanceof Integer)) {
                    return;
                }

                Integer themeid = (Integer) tag;
                if (themeManager == null || themeid == themeManager.getSelected()) {
                    return;
                }

                // Only the clicked theme stays selected among all five buttons.
                theme1.setSelected(themeid == 0);
                theme2.setSelected(themeid == 1);
                theme3.setSelected(themeid == 2);
                theme4.setSelected(themeid == 3);
                theme5.setSelected(themeid == 4);

                // The colors are copied into ViewerSettings before the selection is stored.
                // updateSettings(null) then applies the change to the open book.
                WebViewActivity.getInstance().getViewerSettings().setThemeColor(themeManager.getBackgroundColor(themeid),
                        themeManager.getTextColor(themeid));

                themeManager.setSelected(themeid);
                WebViewActivity.getInstance().updateSettings(null);
            }
        };

        theme1.setOnClickListener(listener);
        theme2.setOnClickListener(listener);
        theme3.setOnClickListener(listener);
        theme4.setOnClickListener(listener);
        theme5.setOnClickListener(listener);

        vc.findViewById(R.id.btn_theme_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (themeManager != null) {
                    // The listener is installed before the settings screen opens, so the fifth
                    // button, the selection and the page colors refresh after the user edits
                    // themes. The new selection and the themes after the edit are read from the
                    // ThemeManager at that time.
                    themeManager.setListener(new ThemeManager.SettingsChangedListener() {
                        @Override
                        public void settingsChanged() {
                            if (themeManager.getThemeCount() > 4) {
                                theme5.setBackgroundColor(themeManager.getBackgroundColor(4));
                                theme5.setTextColor(themeManager.getTextColor(4));
                                theme5.setText(themeManager.getThemeName(4));
                                theme5.setVisibility(View.VISIBLE);
                            } else {
                                theme5.setVisibility(View.GONE);
                            }
                            Integer themeid = themeManager.getSelected();

                            theme1.setSelected(themeid == 0);
                            theme2.setSelected(themeid == 1);
                            theme3.setSelected(themeid == 2);
                            theme4.setSelected(themeid == 3);
                            theme5.setSelected(themeid == 4);

                            WebViewActivity.getInstance().getViewerSettings().setThemeColor(themeManager.getBackgroundColor(themeid),
                                    themeManager.getTextColor(themeid));
                            WebViewActivity.getInstance().updateSettings(null);
                        }
                    });
                    themeManager.showSettings(myActivity);
                }
            }
        });


        SeekBar sb = (SeekBarEx) vc.findViewById(R.id.fontSize);
        // Nine steps (0 to 8) map to font sizes 40 to 160 in steps of 15, with step 4 equal to
        // 100.
        sb.setMax(8);
        // Inverse of the mapping in onProgressChanged. A font size of 130 gives (130 - 100) / 15 +
        // 4 = 6. Integer division rounds sizes that fall off the grid toward step 4.
        sb.setProgress((viewerSettings.getFontSize() - 100) / 15 + 4);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are applied. The setProgress call above therefore never rewrites
                // the stored font size.
                if (fromUser) {
                    // Example: progress 6 gives (6 - 4) * 15 + 100 = 130, and progress 0 gives 40.
                    WebViewActivity.getInstance().getViewerSettings().setFontSize((progress - 4) * 15 + 100);
                    WebViewActivity.getInstance().updateSettings(null);
                }
            }
        });


        sb = (SeekBarEx) vc.findViewById(R.id.margin);
        // Eleven steps (0 to 10) map to margins 0 to 50 in steps of 5. A margin of 25 gives
        // progress 5.
        sb.setMax(10);
        sb.setProgress(viewerSettings.getMargin() / 5);
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This listener does not check fromUser. It is attached only after setProgress
                // runs, so the initial position does not trigger it.
                WebViewActivity.getInstance().getViewerSettings().setMargin(progress * 5);
                WebViewActivity.getInstance().updateSettings(null);
            }
        });

        final TextView page_mode_text = (TextView) vc.findViewById(R.id.page_mode_text);
        // The label and its button share this handler. It runs the showpagemodepanel action, and
        // both dismiss callbacks refresh the label once a mode may have been chosen. If no such
        // action is registered, nothing happens.
        View.OnClickListener page_mode = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BAction action = Epub3Entity.Instance().getAction("showpagemodepanel");
                if (action != null) {
                    action.setOnDismissListener(new PopupPanel.OnDismissListener() {
                        @Override
                        public void onDismiss(int x, int y) {
                            changePageMode(page_mode_text);
                        }

                        @Override
                        public void onDismiss() {
                            changePageMode(page_mode_text);
                        }
                    });
                    action.checkAndRun(WebViewActivity.getInstance(), myRoot);
                }
            }
        };
        page_mode_text.setOnClickListener(page_mode);
        vc.findViewById(R.id.btn_page_mode_setting).setOnClickListener(page_mode);

        // Sets the label once at build time to the current page mode.
        changePageMode(page_mode_text);

        final ImageTextButton btn_show_note = (ImageTextButton) vc.findViewById(R.id.btn_show_note);

        btn_show_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewerSettings viewerSettings = WebViewActivity.getInstance().getViewerSettings();
                // Flips the note flag in the shared settings and mirrors it on the button before
                // re-rendering.
                viewerSettings.setShowNote(!viewerSettings.isShowNote());
                btn_show_note.setSelected(viewerSettings.isShowNote());
                WebViewActivity.getInstance().updateSettings(null);
            }
        });

        btn_show_note.setSelected(viewerSettings.isShowNote());

        setupButton(v, R.id.btn_comment, "comment");

        // The comment button and its spacer are shown only when Epub3Entity allows comments on the
        // current file. Otherwise both are removed from the layout.
        if (Epub3Entity.Instance().canComment(WebViewActivity.getInstance().getFileId())) {
            v.findViewById(R.id.btn_comment).setVisibility(View.VISIBLE);
            v.findViewById(R.id.btn_comment).setEnabled(true);
            v.findViewById(R.id.btn_comment_space).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.btn_comment).setVisibility(View.GONE);
            v.findViewById(R.id.btn_comment_space).setVisibility(View.GONE);
        }

        setupButton(vb, R.id.btn_prev_page, "previousPageBottom");
        setupButton(vb, R.id.btn_next_page, "nextPageBottom");

        SeekBar pg_sb = (SeekBar) vb.findViewById(R.id.page_progress);
        // Pages are zero-based, so a book of 10 pages gives a bar range of 0 to 9, and the current
        // index is used directly as the position.
        pg_sb.setMax(WebViewActivity.getInstance().getPageCount() - 1);
        pg_sb.setProgress(WebViewActivity.getInstance().getCurPageIndex());
        pg_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags turn the page. This keeps the setProgress call in update from
                // causing a jump.
                if (fromUser) {
                    WebViewActivity.getInstance().turnTo(progress);
                }
            }

        });

    }

    @Override
    public synchronized void update(Object... tags) {

        if (!isShowing()) {
            return;
        }

        if (tags.length > 1 && tags[0] instanceof ViewerSettings
                && tags[1] instanceof Activity) {
            ViewerSettings viewerSettings = (ViewerSettings) tags[0];
            WebViewActivity a = (WebViewActivity) tags[1];

            View p = mTop.getContentView();
            // The listen button is shown only while text-to-speech is available.
            p.findViewById(R.id.btn_read_listening).setVisibility(
                    TTSBase.isAvaliable() ? View.VISIBLE : View.GONE);

            ImageTextButton btn_forum = (ImageTextButton) p.findViewById(R.id.btn_forum);
            String fileId = a.getFileId();
            if (!PublicNoteListener.isEnable()) {
                btn_forum.setVisibility(View.GONE);
            } else {
                btn_forum.setVisibility(View.VISIBLE);

                // A badge shows the public-note count for this file, and a count of 0 or less
                // hides it.
                int count = PublicNoteListener.getInstance().count(fileId);
                if (count > 0) {
                    btn_forum.setBadgeText(count);
                    btn_forum.setBadgeVisible(true);
                } else {
                    btn_forum.setBadgeVisible(false);
                }

            }

            View vc = mBottom_s.getContentView();
            ThemeManager themeManager = ThemeManager.getInstance();
            // Rebuilds the theme buttons from the ThemeManager's current state, the same way
            // createControlPanel does. Their click listeners were set at build time and are kept.
            int selected = 0;
            if (themeManager != null) {
                selected = themeManager.getSelected();
            }


            final Button theme1 = (ThemeButton) vc.findViewById(R.id.btn_theme1);
            final Button theme2 = (ThemeButton) vc.findViewById(R.id.btn_theme2);
            final Button theme3 = (ThemeButton) vc.findViewById(R.id.btn_theme3);
            final Button theme4 = (ThemeButton) vc.findViewById(R.id.btn_theme4);
            final Button theme5 = (ThemeButton) vc.findViewById(R.id.btn_theme5);

            theme1.setSelected(selected == 0);
            theme1.setTag(0);
            theme2.setSelected(selected == 1);
            theme2.setTag(1);
            theme3.setSelected(selected == 2);
            theme3.setTag(2);
            theme4.setSelected(selected == 3);
            theme4.setTag(3);
            theme5.setSelected(selected == 4);
            theme5.setTag(4);

            if (themeManager != null) {
                theme1.setBackgroundColor(themeManager.getBackgroundColor(0));
                theme1.setTextColor(themeManager.getTextColor(0));
                theme1.setText(themeManager.getThemeName(0));

                theme2.setBackgroundColor(themeManager.getBackgroundColor(1));
                theme2.setTextColor(themeManager.getTextColor(1));
                theme2.setText(themeManager.getThemeName(1));

                theme3.setBackgroundColor(themeManager.getBackgroundColor(2));
                theme3.setTextColor(themeManager.getTextColor(2));
                theme3.setText(themeManager.getThemeName(2));

                theme4.setBackgroundColor(themeManager.getBackgroundColor(3));
                theme4.setTextColor(themeManager.getTextColor(3));
                theme4.setText(themeManager.getThemeName(3));

                if (themeManager.getThemeCount() > 4) {
                    theme5.setBackgroundColor(themeManager.getBackgroundColor(4));
                    theme5.setTextColor(themeManager.getTextColor(4));
                    theme5.setText(themeManager.getThemeName(4));
                    theme5.setVisibility(View.VISIBLE);
                } else {
                    theme5.setVisibility(View.GONE);
                }
            }

            a.isFirstSpine();
            a.isLastSpine();

            // The page count or position can change, for example after a relayout, so the progress
            // bar's range and position are set again.
            SeekBar pg_sb = (SeekBar) mBottom_g.getContentView().findViewById(R.id.page_progress);
            pg_sb.setMax(a.getPageCount() - 1);
            pg_sb.setProgress(a.getCurPageIndex());
        }

    }

    @Override
    public boolean isShowing() {
        if (mTop != null && mTop.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean hitTest(int x, int y) {
        if (!isShowing()) {

        }
        return false;
    }

    @Override
    public void updateLocation(Configuration c) {
        super.updateLocation(c);
        updatePopopLocation();
    }

    @Override
    public void hide_() {
        if (mTop != null && mBottom != null) {
            mTop.dismiss();
            mBottom.dismiss();
            if (mBottom_g.isShowing()) {
                mBottom_g.dismiss();
            }
            if (mBottom_s.isShowing()) {
                mBottom_s.dismiss();
            }

            View p = mBottom.getContentView();
            p.findViewById(R.id.btn_display_setting).setSelected(false);
            p.findViewById(R.id.btn_progress).setSelected(false);

            Epub3Entity.Instance().removeToolbarPopup(this);
            if (!WebViewActivity.getInstance().isNotch()) {
                WebViewActivity.getInstance().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public void onClick(View v) {
        Object p = v.getTag();
        int id = v.getId();
        if (p != null && p instanceof String) {
            Object param = v.getTag(id);
            BAction b = Epub3Entity.Instance().getAction((String) p);
            if (b != null) {
                if (param != null) {
                    b.checkAndRun(WebViewActivity.getInstance(), param);
                } else {
                    b.checkAndRun(WebViewActivity.getInstance(), myRoot);
                }
            }
        }

        // These buttons lead to other screens or panels, so the toolbar closes after their action
        // runs. Page buttons and the rest leave it open.
        if (id == R.id.btn_more || id == R.id.btn_read_listening
                || id == R.id.btn_back || id == R.id.btn_comment
                || id == R.id.btn_catalog || id == R.id.btn_forum) {
            hide_();
        }
    }

    /**
     * Opens or closes panel g above the bottom bar and closes panel s first, so the two panels
     * never overlap. When g is opened, y is counted from the parent's current height rather than
     * from windowSize.
     */
    private void updatePopupWindow(final PopupWindow s, final PopupWindow g) {
        if (s.isShowing()) {
            s.dismiss();
        }
        if (g.isShowing()) {
            g.dismiss();
        } else {
            View p = g.getContentView();
            p.measure(0, 0);

            int y = mParent.getHeight() - mBottom.getHeight() - p.getMeasuredHeight();
            y = y + myActivity.getResources().getDimensionPixelSize(R.dimen.toolbar_gap);
            if (WebViewActivity.getInstance().isNotch()) {
                y += GeneralUtil.getStatusBarHeight(myActivity);
            }
            // Gravity 0 makes the coordinates absolute within the anchor's window. The update call
            // then sets the width to the window width and the height to the measured content.
            g.showAtLocation(mParent, 0, 0, y);
            g.update(windowSize.x, p.getMeasuredHeight());
        }
    }
}
