/*
 * Builds a slide-up panel of reading settings that changes font size, line spacing, page
 * background, page-turn mode and screen brightness by writing straight into the options of the
 * FBReaderApp given to setApp. Inflation registers click listeners on three rows of views
 * (line-spacing styles, backgrounds, page-turn modes). selectItem keeps each row's highlight in
 * step with the options, both on a click and in syncSelections when show runs. show and hide only
 * start translate animations, and the animation listeners switch visibility, reload the brightness
 * bar and refresh the font labels. setApp and setReader must be called before show or before any
 * control is used, because nearly every handler dereferences app or reader.
 */
package org.geometerplus.fbreader.fbreader;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvarix.reader.store.FontStore;

import java.util.ArrayList;

import display.PageTurnMode;
import display.Wallpaper;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.ZLibraryHolder;
import org.geometerplus.android.fbreader.theme.Theme;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.zlibrary.core.options.IntOption;
import org.geometerplus.zlibrary.core.util.RgbColor;
import org.geometerplus.zlibrary.ui.android.R;

public class MenuMoreView extends BaseMenuView implements View.OnClickListener {

    /**
     * The label shown for a font size is 14 + (stored - 40) * 2 / 5. Each step of 5 in the stored
     * value moves the label by 2.
     */
    private final int fontSizeOffset = 14;
    private final int fontSizeBase = 40;
    /**
     * The seek bar holds the level minus brightnessMin and tops out at brightnessMax, so
     * brightness levels run from 25 to 100.
     */
    private final int brightnessMin = 25;
    private final int brightnessMax = 75;
    private final int animDuration = 250;

    /**
     * Each list keeps its row's views in the order of the addItem calls in bindViews. A view's
     * position in its list is the index that selectItem and syncSelections use, so that order must
     * match the indexes hard-coded in the listeners.
     */
    private final ArrayList<View> cssViews = new ArrayList<>();
    private final ArrayList<View> colorViews = new ArrayList<>();
    private final ArrayList<View> actionViews = new ArrayList<>();
    /**
     * Both brightness buttons share this Handler. It is created without a looper, so it binds to
     * the looper of the thread that constructs the view, and the repeaters run on that thread.
     */
    private final Handler handler = new Handler();

    private AppCompatTextView fontSizeText;
    private AppCompatTextView fontNameText;

    private FontSizeListener fontSizeListener;
    private CssListener cssListener;
    private ContextListener contextListener;
    private ActionListener actionListener;

    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    private ConstraintLayout menuLayout;

    private FBReaderApp app;
    private FBReader reader;

    public MenuMoreView(Context context) {
        this(context, null);
    }

    public MenuMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true makes the layout's children children of this view, so
        // findViewById in onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(R.layout.sun_reader_menu_more, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The listeners must exist before bindViews attaches them. addItem silently skips a null
        // listener, so the reverse order would leave the style, background and mode rows
        // unregistered.
        createListeners();
        bindViews();
        setupBrightnessSeekBar();
        setupClickListener();
        createAnimations();
    }

    public void setApp(FBReaderApp app) {
        this.app = app;
    }

    public void setReader(FBReader reader) {
        this.reader = reader;
    }

    /**
     * 隐藏菜单
     */
    @Override
    public void onClick(View v) {
        // A tap that no child consumes reaches this listener and closes the panel.
        hide();
    }

    private void decreaseFontSize() {
        IntOption fontSizeOption = app.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption;
        // Each tap lowers the stored size by 5, with no bound applied here. For example, 50
        // becomes 45 and the label becomes 14 + 5 * 2 / 5 = 16.
        fontSizeOption.setValue(fontSizeOption.getValue() - 5);
        int size = fontSizeOffset + (fontSizeOption.getValue() - fontSizeBase) * 2 / 5;
        fontSizeText.setText(String.valueOf(size));
        // The text caches are cleared before the repaint, so the page is redrawn with the new size
        // rather than from cached results.
        app.clearTextCaches();
        app.getViewWidget().repaint();
    }

    private void increaseFontSize() {
        IntOption fontSizeOption = app.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption;
        // For example, a stored 50 becomes 55 and the label becomes 14 + 15 * 2 / 5 = 20.
        fontSizeOption.setValue(fontSizeOption.getValue() + 5);
        int size = fontSizeOffset + (fontSizeOption.getValue() - fontSizeBase) * 2 / 5;
        fontSizeText.setText(String.valueOf(size));
        app.clearTextCaches();
        app.getViewWidget().repaint();
    }

    private void adjustLineSpacing(int delta) {
        IntOption lineSpaceOption = app.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption;
        // The new spacing is built from the option's raw value field plus delta, not from
        // getValue(). syncSelections later compares the two readings to find the active style.
        int newValue = lineSpaceOption.value + delta;
        lineSpaceOption.setValue(newValue);
        app.clearTextCaches();
        app.getViewWidget().repaint();
    }

    private void runFontAction() {
        // The font action closes the panel afterwards. This path is shared by the font-name label
        // and by the fourth and fifth style items.
        app.runAction("menuFont");
        hide();
    }

    public void show() {
        // Highlights are synced before the panel becomes visible, so they already match the
        // options when the slide starts.
        syncSelections();
        setVisibility(View.VISIBLE);
        // The panel colour comes from the theme for getThemeId on each show. This overrides the
        // T01 theme that ContextListener applies.
        applyTheme(ThemeManager.getTheme(getThemeId()));
        showAnimation.setDuration(animDuration);
        // menuLayout is made visible and the labels are refreshed by the animation's end callback,
        // not here.
        menuLayout.startAnimation(showAnimation);
    }

    public void hide() {
        // The view stays VISIBLE until the hide animation ends, so it keeps receiving touches
        // while it slides out.
        hideAnimation.setDuration(animDuration);
        menuLayout.startAnimation(hideAnimation);
    }

    private <T extends View> void addItem(ArrayList<T> itemList, T view, OnClickListener listener) {
        // If the list, view or listener is null, the item is left out entirely, and every later
        // item in that list moves up one position.
        if (itemList != null && view != null && listener != null) {
            itemList.add(view);
            view.setOnClickListener(listener);
        }
    }

    private <T extends View> void selectItem(ArrayList<T> itemList, int selectedIndex) {
        // An index equal to or beyond the size leaves all items untouched. A negative index clears
        // every item, because no position equals it.
        if (itemList != null && selectedIndex < itemList.size()) {
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).setSelected(i == selectedIndex);
            }
        }
    }

    private void syncSelections() {
        // 同步 CSS 选择
        IntOption lineSpaceOption = app.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption;
        // The difference is matched against 8, 11 and 14, the same numbers CssListener passes for
        // the first three styles. Any other difference leaves the row's highlight as it was.
        int lineSpace = lineSpaceOption.getValue() - lineSpaceOption.value;
        switch (lineSpace) {
            case 8:
                selectItem(cssViews, 0);
                break;
            case 11:
                selectItem(cssViews, 1);
                break;
            case 14:
                selectItem(cssViews, 2);
                break;
        }

        // 同步上下文选择
        RgbColor color = app.ViewOptions.getColorProfile().backgroundColorOption.getValue();
        // A highlight is set only when the background exactly equals one of the colours
        // ContextListener writes. Any other colour leaves the previous highlight in place, so
        // these values must change together with that listener.
        if (color != null) {
            if (color.equals(new RgbColor(245, 244, 240))) {
                selectItem(colorViews, 0);
            }
            if (color.equals(new RgbColor(100, 100, 100))) {
                selectItem(colorViews, 1);
            }
            if (color.equals(new RgbColor(57, 51, 53))) {
                selectItem(colorViews, 2);
            }
            if (color.equals(new RgbColor(204, 232, 207))) {
                selectItem(colorViews, 3);
            }
            if (color.equals(new RgbColor(6, 29, 45))) {
                selectItem(colorViews, 4);
            }
        }

        // 同步操作选择
        PageTurnMode mode = app.PageTurningOptions.turnModeOption.getValue();
        // Each mode maps to the actionViews position that ActionListener selects for it: curl 0,
        // slide 1, shift 2, none 3.
        switch (mode) {
            case curl:
                selectItem(actionViews, 0);
                break;
            case slide:
                selectItem(actionViews, 1);
                break;
            case shift:
                selectItem(actionViews, 2);
                break;
            case none:
                selectItem(actionViews, 3);
                break;
        }
    }

    private void setupClickListener() {
        setOnClickListener(this);
    }

    /**
     * Both animations move only on the Y axis, measured in multiples of the animated view's own
     * height. Show starts one full height below and ends in place; hide does the reverse.
     */
    private void createAnimations() {
        // 从Y轴的100%移动到0% - 显示
        showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
        );

        // 从Y轴的0%移动到100% - 隐藏
        hideAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
        );

        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar is reloaded from the stored brightness level at the start of every show,
                // so changes made elsewhere appear when the panel opens.
                syncBrightnessProgress();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.VISIBLE);
                // The font labels are filled only once the slide-in finishes, and the font name is
                // looked up with the reader given to setReader.
                refreshFontLabels();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both the outer view and the inner layout become GONE, so neither takes space or
                // touches until show runs again.
                setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void createListeners() {
        fontSizeListener = new FontSizeListener();
        cssListener = new CssListener();
        contextListener = new ContextListener();
        actionListener = new ActionListener();
    }

    /**
     * 刷新字号和字体名称显示
     */
    private void refreshFontLabels() {
        // This uses the same mapping as the font-size buttons, with integer division truncating
        // toward zero. A stored 40 shows 14, 42 also shows 14, and 60 shows 22.
        int size = fontSizeOffset + (app.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption.getValue() - fontSizeBase) * 2 / 5;
        fontSizeText.setText(String.valueOf(size));
        fontNameText.setText(FontStore.getName(reader));
    }

    private void setupBrightnessSeekBar() {
        // This bar holds the brightness level minus 25, despite its id.
        AppCompatSeekBar progressSeekBar = findViewById(R.id.reader_btm_menu_chapter_rate);

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags apply a level, including the lowest at progress 0. The literal
                // 25 matches brightnessMin.
                if (fromUser) {
                    app.getViewWidget().setScreenBrightness(progress + 25);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 绑定视图和监听器
     */
    private void bindViews() {
        // 主布局
        menuLayout = findViewById(R.id.read_btm_more);

        // 字号字体相关
        fontSizeText = findViewById(R.id.reader_btm_more_font_size);
        fontNameText = findViewById(R.id.reader_btm_more_font_sort_mix);
        findViewById(R.id.reader_btm_more_font_size_min).setOnClickListener(fontSizeListener);
        findViewById(R.id.reader_btm_more_font_size_max).setOnClickListener(fontSizeListener);
        findViewById(R.id.reader_btm_more_font_sort_mix).setOnClickListener(fontSizeListener);

        // 亮度控制
        findViewById(R.id.reader_btm_more_brightness_min)
                .setOnTouchListener(new BrightnessTouchListener(new BrightnessRepeater(false)));
        findViewById(R.id.reader_btm_more_brightness_max)
                .setOnTouchListener(new BrightnessTouchListener(new BrightnessRepeater(true)));

        // CSS 样式
        View cssOne = findViewById(R.id.read_btm_more_read_css_one);
        View cssTwo = findViewById(R.id.read_btm_more_read_css_two);
        View cssThr = findViewById(R.id.read_btm_more_read_css_thr);
        View cssFou = findViewById(R.id.read_btm_more_read_css_fou);
        View cssFiv = findViewById(R.id.read_btm_more_read_css_fiv);
        addItem(cssViews, cssOne, cssListener);
        addItem(cssViews, cssTwo, cssListener);
        addItem(cssViews, cssThr, cssListener);
        addItem(cssViews, cssFou, cssListener);
        addItem(cssViews, cssFiv, cssListener);


        // 背景颜色
        View containFst = findViewById(R.id.read_btm_more_context_fst);
        View containSec = findViewById(R.id.read_btm_more_context_sec);
        View containThi = findViewById(R.id.read_btm_more_context_thi);
        View containFou = findViewById(R.id.read_btm_more_context_fou);
        View containFif = findViewById(R.id.read_btm_more_context_fif);
        addItem(colorViews, containFst, contextListener);
        addItem(colorViews, containSec, contextListener);
        addItem(colorViews, containThi, contextListener);
        addItem(colorViews, containFou, contextListener);
        addItem(colorViews, containFif, contextListener);

        // 翻页方式
        View actionOne = findViewById(R.id.read_btm_more_action_one);
        View actionTwo = findViewById(R.id.read_btm_more_action_two);
        View actionThr = findViewById(R.id.read_btm_more_action_thr);
        View actionFou = findViewById(R.id.read_btm_more_action_fou);
        addItem(actionViews, actionOne, actionListener);
        addItem(actionViews, actionTwo, actionListener);
        addItem(actionViews, actionThr, actionListener);
        addItem(actionViews, actionFou, actionListener);

    }

    private void syncBrightnessProgress() {
        AppCompatSeekBar progressSeekBar = findViewById(R.id.reader_btm_menu_chapter_rate);
        // The bar position is the stored level minus 25, so level 60 puts it at 35. A maximum of
        // 75 lets the bar reach level 100.
        progressSeekBar.setProgress(ZLibraryHolder.getZLibrary().brightnessLevelOption.getValue() - brightnessMin);
        progressSeekBar.setMax(brightnessMax);
    }

    private void brightnessUp() {
        AppCompatSeekBar seekBar = findViewById(R.id.reader_btm_menu_chapter_rate);
        int progress = seekBar.getProgress();
        // Progress is capped at 75. For example, 74 becomes 75 and applies level 100; at 75, each
        // further step keeps re-applying level 100.
        seekBar.setProgress(Math.min(progress + 1, brightnessMax));
        // 进度条的值比亮度等级小 brightnessMin
        app.getViewWidget().setScreenBrightness(seekBar.getProgress() + brightnessMin);
    }

    private void brightnessDown() {
        AppCompatSeekBar seekBar = findViewById(R.id.reader_btm_menu_chapter_rate);
        int progress = seekBar.getProgress();
        // Progress stops at 0, so holding the down button bottoms out at level 25.
        seekBar.setProgress(Math.max(progress - 1, 0));
        app.getViewWidget().setScreenBrightness(seekBar.getProgress() + brightnessMin);
    }

    @Override
    public void applyTheme(Theme theme) {
        // Only menuLayout's background takes the theme colour; the outer view is left unchanged.
        menuLayout.setBackgroundColor(theme.getColor());
    }

    /**
     * 字号监听器
     */
    public class FontSizeListener implements View.OnClickListener {

        private FontSizeListener() {
        }

        @Override
        public void onClick(View view) {
            // Views are dispatched by id. The smaller and larger size buttons step the size, and
            // the font-name label opens the font action.
            final int id = view.getId();
            if (id == R.id.reader_btm_more_font_size_min) {
                decreaseFontSize();
            } else if (id == R.id.reader_btm_more_font_size_max) {
                increaseFontSize();
            } else if (id == R.id.reader_btm_more_font_sort_mix) {
                runFontAction();
            }
        }
    }

    /**
     * CSS 样式监听器
     */
    public class CssListener implements View.OnClickListener {

        private CssListener() {
        }

        @Override
        public void onClick(View view) {
            // The first three styles shift line spacing by fixed deltas and stay open. The fourth
            // and fifth run the font action, which hides the panel, and are still highlighted.
            final int id = view.getId();
            if (id == R.id.read_btm_more_read_css_one) {
                adjustLineSpacing(8);
                selectItem(cssViews, 0);
            } else if (id == R.id.read_btm_more_read_css_two) {
                adjustLineSpacing(11);
                selectItem(cssViews, 1);
            } else if (id == R.id.read_btm_more_read_css_thr) {
                adjustLineSpacing(14);
                selectItem(cssViews, 2);
            } else if (id == R.id.read_btm_more_read_css_fou) {
                runFontAction();
                selectItem(cssViews, 3);
            } else if (id == R.id.read_btm_more_read_css_fiv) {
                runFontAction();
                selectItem(cssViews, 4);
            }
        }
    }

    /**
     * 操作监听器
     */
    public class ActionListener implements View.OnClickListener {

        private ActionListener() {
        }

        @Override
        public void onClick(View view) {
            // Only the option is written here; no repaint happens. The position passed to
            // selectItem must match the mapping in syncSelections.
            final int id = view.getId();
            if (id == R.id.read_btm_more_action_one) {
                app.PageTurningOptions.turnModeOption.setValue(PageTurnMode.curl);
                selectItem(actionViews, 0);
            } else if (id == R.id.read_btm_more_action_two) {
                app.PageTurningOptions.turnModeOption.setValue(PageTurnMode.slide);
                selectItem(actionViews, 1);
            } else if (id == R.id.read_btm_more_action_thr) {
                app.PageTurningOptions.turnModeOption.setValue(PageTurnMode.shift);
                selectItem(actionViews, 2);
            } else if (id == R.id.read_btm_more_action_fou) {
                app.PageTurningOptions.turnModeOption.setValue(PageTurnMode.none);
                selectItem(actionViews, 3);
            }
        }
    }

    /**
     * 背景颜色监听器
     */
    public class ContextListener implements View.OnClickListener {

        private ContextListener() {
        }

        @Override
        public void onClick(View view) {
            final int id = view.getId();
            // Each swatch writes the same profile name, then a text colour, a background and a
            // wallpaper, and then resets and repaints the view so the new profile is drawn.
            if (id == R.id.read_btm_more_context_fst) {
                app.ViewOptions.colorProfileName.setValue("defaultLight");
                app.ViewOptions.getColorProfile().textColorOption.setValue(new RgbColor(0, 0, 0));
                app.ViewOptions.getColorProfile().backgroundColorOption.setValue(new RgbColor(245, 244, 240));
                app.ViewOptions.getColorProfile().wallpaperOption.setValue("");
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                selectItem(colorViews, 0);
                // The panel switches to theme T01 whichever swatch is chosen, and the chosen
                // background is passed on through reader.changeMenuContext.
                applyTheme(ThemeManager.getTheme(ThemeManager.T01));
                reader.changeMenuContext(new RgbColor(245, 244, 240));
            } else if (id == R.id.read_btm_more_context_sec) {
                app.ViewOptions.colorProfileName.setValue("defaultLight");
                app.ViewOptions.getColorProfile().textColorOption.setValue(new RgbColor(58, 52, 43));
                app.ViewOptions.getColorProfile().backgroundColorOption.setValue(new RgbColor(100, 100, 100));
                // Only this swatch sets a fill mode (fullscreen) and an image path for the
                // wallpaper.
                app.ViewOptions.getColorProfile().fillModeOption.setValue(Wallpaper.FillMode.fullscreen);
                app.ViewOptions.getColorProfile().wallpaperOption.setValue("wallpapers/paper.jpg");
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                selectItem(colorViews, 1);
                applyTheme(ThemeManager.getTheme(ThemeManager.T01));
                reader.changeMenuContext(new RgbColor(100, 100, 100));
            } else if (id == R.id.read_btm_more_context_thi) {
                app.ViewOptions.colorProfileName.setValue("defaultLight");
                app.ViewOptions.getColorProfile().textColorOption.setValue(new RgbColor(149, 147, 143));
                app.ViewOptions.getColorProfile().backgroundColorOption.setValue(new RgbColor(57, 51, 53));
                app.ViewOptions.getColorProfile().wallpaperOption.setValue("");
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                selectItem(colorViews, 2);
                applyTheme(ThemeManager.getTheme(ThemeManager.T01));
                reader.changeMenuContext(new RgbColor(57, 51, 53));
            } else if (id == R.id.read_btm_more_context_fou) {
                app.ViewOptions.colorProfileName.setValue("defaultLight");
                app.ViewOptions.getColorProfile().textColorOption.setValue(new RgbColor(51, 51, 51));
                app.ViewOptions.getColorProfile().backgroundColorOption.setValue(new RgbColor(204, 232, 207));
                app.ViewOptions.getColorProfile().wallpaperOption.setValue("");
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                selectItem(colorViews, 3);
                applyTheme(ThemeManager.getTheme(ThemeManager.T01));
                reader.changeMenuContext(new RgbColor(204, 232, 207));
            } else if (id == R.id.read_btm_more_context_fif) {
                app.ViewOptions.colorProfileName.setValue("defaultLight");
                app.ViewOptions.getColorProfile().textColorOption.setValue(new RgbColor(99, 112, 121));
                app.ViewOptions.getColorProfile().backgroundColorOption.setValue(new RgbColor(6, 29, 45));
                app.ViewOptions.getColorProfile().wallpaperOption.setValue("");
                app.getViewWidget().reset();
                app.getViewWidget().repaint();
                selectItem(colorViews, 4);
                applyTheme(ThemeManager.getTheme(ThemeManager.T01));
                reader.changeMenuContext(new RgbColor(6, 29, 45));
            }
        }

    }

    /**
     * 亮度触摸监听器
     */
    public class BrightnessTouchListener implements OnTouchListener {

        /**
         * Each button gets its own repeater, built in bindViews with its direction, so
         * removeCallbacks stops only that button's stepping.
         */
        private final BrightnessRepeater repeater;

        public BrightnessTouchListener(BrightnessRepeater repeater) {
            this.repeater = repeater;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true consumes every event, so the view's own touch handling never runs.
            // That is why ACTION_UP calls performClick itself.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The repeater is posted with no delay, so the first brightness step happens
                    // right after the press.
                    handler.post(repeater);
                    break;
                case MotionEvent.ACTION_UP:
                    handler.removeCallbacks(repeater);
                    view.performClick();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(repeater);
                    break;
            }
            return true;
        }
    }

    /**
     * 亮度重复执行器，用于长按连续调整亮度
     */
    public class BrightnessRepeater implements Runnable {

        /**
         * true steps the brightness up and false steps it down, one level per run.
         */
        private final boolean increase;

        public BrightnessRepeater(boolean increase) {
            this.increase = increase;
        }

        @Override
        public void run() {
            // Each run moves brightness by one level, then schedules itself again 100 ms later. A
            // one-second hold therefore changes the level by about 10 steps, until ACTION_UP or
            // ACTION_CANCEL removes the callback.
            if (increase) {
                brightnessUp();
            } else {
                brightnessDown();
            }
            // The same instance is reposted each time, which lets removeCallbacks(repeater) in
            // BrightnessTouchListener find and drop the pending run.
            handler.postDelayed(this, 100);
        }

    }
}
