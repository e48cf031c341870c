/*
 * Shows a document already opened by CAJReaderManager: a swappable layout strategy, single page or
 * continuous, places pages inside nested vertical and horizontal scroll views that share one
 * content offset. The inner MyView gives each visible page a TiledView after every scroll or
 * remeasure, and feeds a bounded job queue that a worker thread drains to render page images.
 * Notes live both in a flat list and in a per-page sparse array, and each add and delete updates
 * both. A static instance and handler let other classes reach the live reader, and many static
 * accessors expose private state to listener classes.
 */
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drarorel.android.cajreader.note.Bookmark;
import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.cajreader.note.NotePageObjects;
import com.drarorel.android.cajreader.note.PageNote;
import com.drarorel.android.cajreader.pageview.CacheEntry;
import com.drarorel.android.cajreader.pageview.CacheQueue;
import com.drarorel.android.cajreader.pageview.CatalogItem;
import com.drarorel.android.cajreader.pageview.ContinuousLayout;
import com.drarorel.android.cajreader.pageview.MyLinearLayout;
import com.drarorel.android.cajreader.pageview.MyScrollView;
import com.drarorel.android.cajreader.pageview.PageInfo;
import com.drarorel.android.cajreader.pageview.PageRect;
import com.drarorel.android.cajreader.pageview.PageSize;
import com.drarorel.android.cajreader.pageview.SinglePageLayout;
import com.drarorel.android.cajreader.pageview.TiledView;
import com.drarorel.android.component.ActivityBase;

import app.ui.base.BaseActivity;
import com.drarorel.android.component.GeneralUtil;
import com.drarorel.android.component.ImageTextButton;
import com.drarorel.android.component.Manager;
import com.drarorel.android.component.MyTranslateAnimation;
import com.drarorel.android.component.SeekBarEx;
import androidx.appcompat.app.AlertDialog;
import com.drarorel.android.component.dialog.DialogFactory;
import com.drarorel.android.component.listener.CommentListener;
import com.drarorel.android.component.listener.DictionaryListener;
import com.drarorel.android.component.listener.PublicNoteListener;
import com.drarorel.android.component.listener.ShareListener;
import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.PopupMenuView;
import com.drarorel.android.component.screenshot.ScreenShot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Only one reader is reachable statically: onCreate stores itself in sInstance and its handler in
 * sReaderHandler, and onDestroy clears both. The static helpers below therefore do nothing before
 * creation or after destruction.
 */
public class PageRender extends BaseActivity {
    /**
     * The two values of layoutMode. The chosen one is saved as LastPageMode in the result intent
     * and read back in onCreate on the next open.
     */
    public final static int PLM_SINGLE = 0;
    public final static int PLM_CONTINUOUS = 1;

    /**
     * Message codes for sReaderHandler. READER_MESSAGE carries a reader code in arg1 and a page in
     * arg2, and UPDATE_PAGE carries a page in arg1. The other codes travel through SendMessage
     * with their own arguments.
     */
    public final static int READER_MESSAGE = 0;
    public final static int SHOW_TOOL_BAR = 8;
    public final static int OCR_VIEW_DIALOG = 9;
    public final static int OCR_RESULT_SHOW = 10;
    public final static int PICTURE_SEARCH = 13;
    public final static int PICTURE_SEARCH_RESULT = 14;
    public final static int UPDATE_PAGE = 15;
    public final static int BUILD_AUTO_XML_SUCCESS = 16;
    public final static int BUILD_AUTO_XML_FAILED = 17;

    /**
     * Picks the rendering path for the whole process, since it is static. When set, page images
     * are prepared synchronously through prepareImage and fetched with GetPageImage. When clear,
     * pages go through the job queue and are drawn with DrawPageSlice. It starts false.
     */
    public static boolean mUsePageCacheImage;

    /**
     * Posts rather than calls, so the handler deals with the message later on its own looper and
     * not inside the caller. With no live reader the message is dropped.
     */
    public static void ReaderMessage(int msg, int param) {
        if (sReaderHandler != null) {
            Message message = sReaderHandler.obtainMessage(READER_MESSAGE, msg, param);
            sReaderHandler.sendMessage(message);
        }
    }

    /**
     * Asks the live reader to redraw one page; the page goes in arg1 and arg2 is 0. The request is
     * dropped when no reader is live.
     */
    public static void UpdatePage(int page) {
        if (sReaderHandler != null) {
            Message message = sReaderHandler.obtainMessage(UPDATE_PAGE, page, 0);
            sReaderHandler.sendMessage(message);
        }
    }

    public static void SendMessage(int what, int iparam, int jparam, Object obj) {
        if (sReaderHandler != null) {
            Message message = sReaderHandler.obtainMessage(what, iparam, jparam, obj);
            sReaderHandler.sendMessage(message);
        }
    }

    /**
     * Sets only this window's brightness override, in eighths: step 4 gives 4 × 0.125 = 0.5, and
     * step 8 gives 1.0, full brightness. The system brightness setting is not touched.
     */
    public static void SetBrightness(Activity act, int value) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.screenBrightness = Float.valueOf(value) * (1f / 8f);
        act.getWindow().setAttributes(lp);
    }

    /**
     * Inverse of SetBrightness, truncating toward zero: an override of 0.55 gives 4.4, so step 4.
     * A window without an override reports the platform's negative value for no override, which
     * yields a negative step that the callers clamp.
     */
    public static int GetScreenBrightness(Activity act) {
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        float brightness = lp.screenBrightness;
        int step = (int) (brightness * 8.0f);
        return step;
    }

    /**
     * Null before the first onCreate and after onDestroy. removeNote, getCatalog and getNote check
     * for that.
     */
    public static PageRender Instance() {
        return sInstance;
    }

    /**
     * Set from readerHandler in onCreate and cleared in onDestroy. Every static sender checks it
     * for null first.
     */
    private static Handler sReaderHandler;

    /**
     * Upper zoom bound. setScale clamps any larger value down to it, and onScale keeps pinch zoom
     * between 0.2 and this value.
     */
    public static float maxScale = 1.0f;

    /**
     * Static entry for deleting a note from another class; it does nothing when no reader is live.
     */
    public static void removeNote(NoteObject noteObject) {
        if (Instance() != null)
            Instance().deleteNote(noteObject);
    }

    public String TAG = "PageRender";

    /**
     * Null until showToolbar builds the goto panel. showPageNum checks for null, so it can run
     * before any toolbar exists.
     */
    public SeekBar pageSeekBar = null;
    private MyView pageView;
    public HorizontalScrollView pageHorizontalScrollView;
    public MyScrollView pageScrollView;
    /**
     * Either SinglePageLayout or ContinuousLayout, matching layoutMode. toggleLayoutMode replaces
     * it, and its contentSize drives onMeasure and the scroll ratios.
     */
    private PageElement layoutStrategy;
    private PopupWindow topToolbar;
    private PopupWindow bottomToolbar;
    private PopupWindow readModeToolbar;
    private PopupWindow gotoToolbar;
    /**
     * True while the top and bottom toolbars are showing. showToolbar uses it to decide between
     * opening and closing, and closeToolbar does nothing while it is false.
     */
    private boolean toolbarShown;

    /**
     * Vertical scroll position in continuous layout as a fraction of content height, updated on
     * every scroll. After the content height changes, onMeasure uses it to put the reader back at
     * the same fraction.
     */
    private double scrollRatio = 0d;
    private CAJObject fileObject = null;

    /**
     * Milliseconds read so far, summed over each span from resume to pause. saveReadState reports
     * it in whole seconds.
     */
    private long readDuration = 0;
    private long lastResumeTime;
    /**
     * Rebuilt from the catalog XML by loadCatalog, flattened depth first, with a nesting level on
     * each item.
     */
    private List<CatalogItem> catalogList = new ArrayList<>();
    /**
     * Every note lives both here and in noteObjectsByPage under its page. Each add and delete in
     * this class updates both, and loadNoteFile fills both from the note file.
     */
    private List<NoteObject> noteList = new ArrayList<>();
    private SparseArray<NotePageObjects> noteObjectsByPage = new SparseArray<>();
    /**
     * Placeholder until readIntentExtras replaces it with the file's real page count. Page numbers
     * everywhere run from 1 to this value.
     */
    public int mPageCount = 5;
    /**
     * Largest page width and height, and below them the root mean squares, all in the units the
     * file reports for page sizes. computeMaxPageSize sets all four each time page sizes are
     * reread.
     */
    public int mMaxPageWidth = 0;
    public int mMaxPageHeight = 0;
    public int mRMSPageWidth;
    public int mRMSPageHeight;
    /**
     * Page numbers counted from 1. mCurPage is the page being read; mTopPage and mLastPage bound
     * the pages on screen and drive pageInView and pageAtPoint.
     */
    public int mCurPage = 1;
    public int mTopPage = 1;
    public int mLastPage = 1;
    /**
     * Target scroll positions that onMeasure works out after a size change, for continuous and
     * single layout respectively; onSizeChanged scrolls to them.
     */
    public int oldX = 0;
    public int oldY = 0;
    public int SingleOldX = 0;
    public int SingleOldY = 0;

    /**
     * One entry per page at index page minus 1, rebuilt by getPageSize. Each rect holds the page's
     * place in the content and its scale factors.
     */
    public List<PageRect> pageRects = new ArrayList<PageRect>();
    /**
     * Page sizes, parallel to pageRects, with the fallbacks from getPageSize for pages that are
     * not yet available.
     */
    public List<PageSize> pageSizes = new ArrayList<PageSize>();
    /**
     * Zoom factor, kept at or below maxScale by setScale; deviceScale is this value times
     * deviceDPI.
     */
    public float mScale = 1.0f;

    public float deviceScale = 1.0f;
    private float scrollRatioSingle = 0f;
    /**
     * Screen density from DisplayMetrics. Combined with the page scale, it turns page sizes into
     * pixel sizes.
     */
    public int deviceDPI;
    /**
     * Double tap switches between FITWIDTH and FITWIDTH2, pinch zoom sets NUMBER, and turning the
     * paragraph view on forces FITWIDTH.
     */
    public ScaleType ScaleMode = ScaleType.FITWIDTH;
    public int layoutMode = PLM_CONTINUOUS;

    public PageSize PageMarge = new PageSize(20, 20);
    /**
     * Page under the last ACTION_DOWN, or 0 when the touch missed every visible page. Later moves
     * and the lift use it.
     */
    private int currentPage;
    /**
     * Current text selection, written and read under syncLock through setSelectTetObject and
     * getSelectTextObject.
     */
    private HandleNoteObject selectedTextObject;
    private final Integer syncLock = 0;
    /**
     * True from showPencilView until the pencil panel closes. While set, touches add points to
     * curveObject and the back key cancels the drawing.
     */
    private boolean inCurveMode = false;
    /**
     * Note that a pending menu or editor acts on. tryShowNoteMenu sets it for an existing note,
     * and createTextNote for a new one.
     */
    public NoteObject pendingNote;
    /**
     * loadCatalog clears this once the file is local or fully downloaded. After that
     * showNavigationDialog stops parsing the catalog again, so only the first open parses it,
     * unless a network download is still running.
     */
    private boolean catalogEnabled = true;
    /**
     * Display size in pixels, read in onCreate and again on each configuration change. Toolbars,
     * popups and the tap edge zones are sized from it, and MyView is never measured smaller than
     * it.
     */
    private Point screenSize = new Point();
    /**
     * Set by any note change through setNoteModify and never reset here. saveNotes writes nothing
     * while it is false, and it goes back to the caller as NoteUpdate.
     */
    private boolean noteModified = false;
    /**
     * For a network file, each page must be prepared through PreparePage before its size or image
     * is read.
     */
    private boolean netFile;
    /**
     * Whether annotations are drawn and hit-tested. It is read from and written to the PageRender
     * preferences under CanShowNote.
     */
    private boolean canShowNote = true;
    /**
     * Starts from the file's own state and turns true when reader message 8 arrives. It decides
     * whether the catalog is parsed again and whether the paragraph-view button is offered.
     */
    private boolean isDownloadComplete = false;
    /**
     * True while a text selection is being dragged, from the ACTION_DOWN that starts it to the
     * ACTION_UP that ends it. Swipes are refused meanwhile.
     */
    private boolean inTextSelectProcess = false;
    /**
     * Page to restore on the first size change, taken from the LastReadPage extra. onSizeChanged
     * applies it once and then resets it to 0.
     */
    private int lastReadPage = 0;
    /**
     * Stroke being drawn in pencil mode. Its page stays 0 until the first touch lands on a page.
     */
    public PageNote curveObject;
    /**
     * Raw touch positions. lastTouch thins pencil points down to moves of more than 2 pixels; drag
     * holds the point where a note move was last applied.
     */
    public float lastTouchX, lastTouchY, dragX, dragY;
    public String fileId;
    public String notePath = null;
    /**
     * The selected note, which can be moved or resized. Only one note is active at a time, and
     * clearNoteSelection clears it.
     */
    public NoteObject activeNote;
    /**
     * Resize handle of activeNote hit by the last ACTION_DOWN, or -1 for none. Any value other
     * than -1 makes moves drag the note and blocks swipes.
     */
    private int selectedNoteHandle = -1;
    private PopupWindow pencilWindow;
    private PopupWindow moreMenuWindow;
    /**
     * Screenshot overlay that is showing, or null. The back key and closeScreenShot dismiss it.
     */
    private ScreenShot.ScreenShotWrap screenShotWrap;
    public int t_offset = 5;// 标注偏移量
    public boolean enableNote = true;
    public String fileTitle;
    /**
     * Text of the page last hit-tested by a long press. It is kept so repeated presses on the same
     * page do not ask the file again.
     */
    public PageTextObject currentPageText;
    /**
     * Path from the AutoXML extra. The paragraph view needs this file, and toggleShowNote offers
     * to build it when it does not exist.
     */
    public String autoXmlPath = null;
    public DialogFactory dialogFactory;
    private Context baseContext;
    /**
     * Popup held on behalf of other classes through getSelectionWindow and setTempWindow.
     */
    private PopupWindow tempWindow;
    /** The page-number popup (PageNumberClickListener). */
    private PopupWindow pageNumberWindow;

    /**
     * Set in onAttachedToWindow when the display has a notch. Then the fullscreen flag is never
     * changed, and toolbar heights leave out the status bar.
     */
    private boolean isNotchScreen = false;

    /**
     * Runs once the window exists, so the notch check can read the display. Without a notch the
     * window lays out over the whole screen and hides the status bar until a toolbar shows.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!GeneralUtil.isNotch(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            isNotchScreen = true;
        }
    }

    /**
     * Set on each configuration change, so layoutTiledView re-lays every page view once even when
     * its page and scale did not change. layoutTiledView clears it when done.
     */
    public Boolean isConfigurationChanged = Boolean.FALSE;

    /**
     * The activity handles the change itself, so nothing is recreated. The new display size is
     * read first, then the toolbars are rebuilt at the new width and MyView is asked to measure
     * again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");
        isConfigurationChanged = Boolean.TRUE;
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        if (pageView != null) {
            pageView.relayoutToolbar();
            pageView.recalcLayout();
        }
    }

    /**
     * Layout used when the caller gave no LastPageMode. Any value other than PLM_CONTINUOUS means
     * single page.
     */
    public int defaultLayoutMode = PageRender.PLM_CONTINUOUS;

    /**
     * The order matters. First the static instance and handler are published, then
     * readIntentExtras fetches the opened file, page count and notes, then the layout strategy is
     * chosen. Only after that is MyView built, because its constructor reads every page size from
     * the file and starts the render thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, which already installs the AppCompat window decor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Without the manager there is no opened file. Returning before any field is set means
        // onDestroy finds pageView null and skips the view cleanup.
        if (CAJReaderManager.Instance() == null) {
            finish();
            return;
        }
        dialogFactory = new DialogFactory(this);
        sInstance = this;
        sReaderHandler = this.readerHandler;
        GeneralUtil.setStatusBar(this, ActivityBase.isDarkTheme());
        setContentView(R.layout.cajreader_page_render);
        HandleNoteObject.loadHandles(this);
        readDuration = 0;
        readIntentExtras();

        // Note visibility defaults to true when nothing was stored yet.
        canShowNote = getSharedPreferences("PageRender", Context.MODE_PRIVATE).getBoolean("CanShowNote", true);

        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(mDisplayMetrics);
        deviceDPI = mDisplayMetrics.densityDpi;
        display.getSize(screenSize);

        // -1 means the caller stored no previous mode, so defaultLayoutMode decides. Any stored
        // value other than PLM_CONTINUOUS, including unexpected ones, opens in single page.
        int lastPageMode = getIntent().getIntExtra("LastPageMode", -1);
        if (lastPageMode == -1) {// 没有记录上次阅读模式
            if (defaultLayoutMode != PageRender.PLM_CONTINUOUS) {
                layoutStrategy = new SinglePageLayout();
                layoutMode = PLM_SINGLE;
            } else {
                layoutStrategy = new ContinuousLayout();
                layoutMode = PLM_CONTINUOUS;
            }
        } else if (lastPageMode != PLM_CONTINUOUS) {
            layoutStrategy = new SinglePageLayout();
            layoutMode = PLM_SINGLE;
        } else {
            layoutStrategy = new ContinuousLayout();
            layoutMode = PLM_CONTINUOUS;
        }

        ScaleMode = ScaleType.FITWIDTH;
        MyLinearLayout renderParent = (MyLinearLayout) findViewById(R.id.render_parent);
        LinearLayout render = (LinearLayout) findViewById(R.id.render);
        renderParent.mListener = new PageSwipeListener();
        pageView = new MyView(this);
        // The height here is only a request. MyView sets its real size in onMeasure from the
        // layout strategy's content size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        render.addView(pageView, params);

        pageScrollView = (MyScrollView) findViewById(R.id.render_scrollview);
        pageScrollView.setSmoothScrollingEnabled(true);
        // The scroll view and the swipe parent both keep the page view so they can pass events on
        // to it.
        pageScrollView.pageView = pageView;
        pageHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.render_horiscrollview);
        pageHorizontalScrollView.setSmoothScrollingEnabled(true);
        renderParent.pageView = pageView;

        // Saved page from the last session. It waits until onSizeChanged, when the page rects
        // exist, before it is applied.
        lastReadPage = getIntent().getIntExtra("LastReadPage", 0);
        CAJReaderManager.Instance().onReaderCreated();
    }

    /**
     * Teardown runs in this order. The manager stops reporting data changes, and the brightness
     * mode is restored if a volume key changed it. The page view then stops its render thread and
     * closes the file before its tiles go. Finally the static references are cleared so later
     * static calls do nothing, and the note visibility choice is saved.
     */
    @Override
    public void onDestroy() {
        if (CAJReaderManager.Instance() != null)
            CAJReaderManager.Instance().setDataSetListener(null);
        Log.d(TAG, "onDestory");
        if (savedBrightnessMode != -1) {
            startAutoBrightness(this);
        }
        if (pageView != null) {
            pageView.close();
            MyView.clearTiles(pageView);
        }

        sReaderHandler = null;
        sInstance = null;
        SharedPreferences setting = getSharedPreferences("PageRender", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putBoolean("CanShowNote", canShowNote);
        editor.apply();
        super.onDestroy();
    }

    /**
     * A first press of the menu key is swallowed. Back first cancels pencil mode, then a
     * screenshot overlay, and otherwise falls through to the default handling. Volume keys change
     * this window's brightness instead of the volume.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown" + keyCode);
        if ((keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0)) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCurveMode) {
                pencilWindow.dismiss();
                // Redraws the stroke's area. curveObject is then cleared, so getCurveObject stops
                // returning the unfinished stroke.
                refreshNoteView(curveObject);
                inCurveMode = false;
                curveObject = null;
                return true;
            } else if (screenShotWrap != null) {
                // Closing the overlay also closes any menu the page view has open.
                screenShotWrap.getScreenShotWindow().dismiss();
                screenShotWrap = null;
                MyView.dismissSelectionMenu(pageView);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // savedBrightnessMode is -1 until a mode has been saved, so the system mode is read
            // and replaced only on the first press, unless that read failed.
            if (savedBrightnessMode == -1) {
                stopAutoBrightness(this);
            }
            decBrightness();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (savedBrightnessMode == -1) {
                stopAutoBrightness(this);
            }
            incBrightness();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds this visible span to readDuration and saves state on every pause. The result intent and
     * the note file are therefore current even if the activity never resumes.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        long currentTime = System.currentTimeMillis();
        readDuration = readDuration + (currentTime - lastResumeTime);
        saveReadState();
        super.onPause();
    }

    /**
     * Start of the span that onPause adds to readDuration.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        lastResumeTime = System.currentTimeMillis();
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    /**
     * Kept because printDocument asks this base context, not the activity, for the print service.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        this.baseContext = newBase;
        super.attachBaseContext(newBase);
    }

    public Rect getBounds() {
        return new Rect(0, 0, screenSize.x, screenSize.y);
    }

    /**
     * Rendering scale of a page, read from its rect and counted from 1. Any page outside
     * 1..mPageCount gives 0.
     */
    public float getPageScale(int page) {
        if (page >= 1 && page <= mPageCount)
            return pageRects.get(page - 1).scale;
        return 0f;
    }

    /**
     * Per-page factor for converting between note units and view pixels; 0 outside the page range.
     */
    public float getScaleF(int page) {
        if (page >= 1 && page <= mPageCount)
            return pageRects.get(page - 1).scaleF;
        return 0f;
    }

    public float getScaleF() {
        return deviceScale;
    }

    /**
     * Clamps only from above. With maxScale 1.0, a request of 1.5 becomes 1.0, and at 320 dpi
     * deviceScale becomes 320. A caller that needs a lower bound applies it itself, as onScale
     * does with 0.2.
     */
    public void setScale(float scale) {
        if (scale > maxScale)
            scale = maxScale;
        mScale = scale;
        deviceScale = mScale * deviceDPI;
        Log.d(TAG, "setScale " + mScale);
    }

    public float getScale() {
        return mScale;
    }

    /**
     * Nothing happens on page 1. The arguments -1, -1 ask for the page with no position inside it.
     */
    public void turnToPrevPage() {
        if (mCurPage - 1 >= 1) {
            pageView.turnToPage(mCurPage - 1, -1, -1);
        }
    }

    /**
     * Nothing happens on the last page; otherwise this turns to the next page with no position
     * inside it.
     */
    public void turnToNextPage() {
        if (mCurPage + 1 <= mPageCount) {
            pageView.turnToPage(mCurPage + 1, -1, -1);
        }
    }

    /**
     * Largest vertical scroll. onMeasure never makes the view shorter than the screen, so this is
     * not negative once measured.
     */
    public int getMaxScrollY() {
        return pageView.getMeasuredHeight() - screenSize.y;
    }

    public boolean memAvailable(int page, float scale) {
        return pageView.memAvailable(page, scale);
    }

    /**
     * Marks the session as having note changes and lets the note update itself.
     */
    public void setNoteModify(NoteObject note) {
        noteModified = true;
        note.update();
    }

    /**
     * Inclusive test against the range of pages on screen.
     */
    public boolean pageInView(int pageNum) {
        return pageNum >= mTopPage && pageNum <= mLastPage;
    }

    /**
     * Handles reader codes from the file layer. Code 5 rereads one page's size and lays out again,
     * then redraws the page if it is on screen. Code 8 only records that the download finished.
     * Codes 11 and 12 redraw a page that is on screen. Any other code, and any page outside
     * 1..mPageCount, is ignored. For example, code 11 for page 3 while pages 2 to 4 show
     * invalidates page 3's view.
     */
    public void readerMessage(int msg, int page) {
        Log.d(TAG, "readerMessage, msg=" + msg);
        if (msg == 5) {
            if (page > mPageCount || page < 1) {
                return;
            }
            // The size slot is replaced even when the page is off screen, so later layouts use the
            // real size instead of the fallback.
            PageSize size = new PageSize();
            int[] dims = fileObject.GetPageSize(page);
            size.width = dims[0];
            size.height = dims[1];
            pageSizes.set(page - 1, size);
            pageView.recalcLayout();
            if (!pageInView(page)) {
                return;
            }
        } else {
            if (msg == 8) {
                isDownloadComplete = true;
                return;
            }
            // Reads as: the code is not 11 or 12, or the page is out of range, or the page is off
            // screen. Any one of these ends the call here.
            if (msg != 11 && msg != 12 || page > mPageCount || page < 1 || !pageInView(page)) {
                return;
            }
        }
        pageView.updateView(page);
    }

    /**
     * Notes keep their bounds in note units, so the bounds are scaled by the page's factor into
     * view pixels. They are then grown by the handle size on every side, so the resize handles
     * repaint too, and shifted by t_offset. Notes on pages not on screen are skipped.
     */
    private void refreshNoteView(NoteObject noteObject) {
        if (noteObject != null) {
            if (noteObject.getPage() < mTopPage || noteObject.getPage() > mLastPage) {
                return;
            }

            Rect rect = NoteObject.PointtoDP(noteObject.bounds(),
                    getScaleF(noteObject.getPage()));
            rect.inset(-ViewConstants.handleSize, -ViewConstants.handleSize);
            rect.offset(t_offset, t_offset);
            pageView.updateView(noteObject.getPage(), rect);
        }
    }

    /**
     * Redraws first, then marks the note as modified.
     */
    private void updateNote(NoteObject noteObject) {
        refreshNoteView(noteObject);
        setNoteModify(noteObject);
    }

    /**
     * Both nested scroll views take the same target. getScrollX reads the horizontal one and
     * getScrollY the vertical one, so together they give one content offset.
     */
    public void smoothScrollContentTo(int x, int y) {
        pageScrollView.smoothScrollTo(x, y);
        pageHorizontalScrollView.smoothScrollTo(x, y);
    }

    /**
     * Brings the rect's top-left corner to the viewport's top-left, with animation.
     */
    public void scrollRectToVisible(Rect rc) {
        smoothScrollContentTo(rc.left, rc.top);
    }

    public void setContentOffset(int x, int y) {
        smoothScrollContentTo(x, y);
    }

    /**
     * Jumps at once, unlike smoothScrollContentTo.
     */
    public void scrollToPosition(int x, int y) {
        pageScrollView.scrollTo(x, y);
        pageHorizontalScrollView.scrollTo(x, y);
    }

    public void scrollRectToVisibleQuick(Rect rc) {
        scrollToPosition(rc.left, rc.top);
    }

    /**
     * Only asks for a new layout. The size itself comes from the layout strategy in onMeasure, so
     * cx and cy are not read.
     */
    public void setContentSize(int cx, int cy) {
        pageView.recalcLayout();
    }

    public int getScrollX() {
        return pageHorizontalScrollView.getScrollX();
    }

    public int getScrollY() {
        return pageScrollView.getScrollY();
    }

    public Point contentOffset() {
        return new Point(getScrollX(), getScrollY());
    }

    public CAJObject getFileObject() {
        return fileObject;
    }

    /**
     * The Title extra wins. When it is missing or empty, the file's own name is used.
     */
    public String getFileTitle() {
        if (TextUtils.isEmpty(fileTitle))
            return fileObject.getName();
        else
            return fileTitle;
    }

    public List<CatalogItem> getCatalogList() {
        return catalogList;
    }

    public List<NoteObject> getNoteList() {
        return noteList;
    }

    public MyView getMyview() {
        return pageView;
    }

    public int getPageCount() {
        return mPageCount;
    }

    /**
     * Small synchronous render at scale 0.2 on the caller's thread, bypassing the queue and the
     * cache. Returns null when memory is short or rendering fails.
     */
    public Bitmap getPageImage(int page) {
        PixmapObject image = pageView.getPageCGImage2(page, 0.2F);
        if (image != null) {
            return image.getBitmap();
        }
        return null;
    }

    /**
     * Offset of the content area from the window top. Popup menus add it to page coordinates to
     * place themselves.
     */
    public int getWindowTop() {
        int top = getWindow().findViewById(android.R.id.content).getTop();
        Log.d(TAG, "Window top=" + top);
        return top;
    }

    /**
     * Sends message 1 to the view's handler, the same message that memAvailable and the
     * out-of-memory paths send.
     */
    public void clearCache() {
        pageView.viewHandler.sendEmptyMessage(1);
    }

    public void showPageNum(int page) {
    }

    /**
     * The bar's progress counts from 0. Page 3 of 10 sets progress 2 and, on a SeekBarEx, the text
     * 3/10.
     */
    public void showPageNum() {
        if (pageSeekBar != null) {
            pageSeekBar.setProgress(mCurPage - 1);
            if (pageSeekBar instanceof SeekBarEx) {
                SeekBarEx exSeekBar = (SeekBarEx) pageSeekBar;
                exSeekBar.setText(mCurPage + "/" + mPageCount);
            }
        }
    }

    /**
     * Written under syncLock, matching the locked read in getSelectTextObject.
     */
    public void setSelectTetObject(HandleNoteObject obj) {
        synchronized (syncLock) {
            selectedTextObject = obj;
        }
    }

    /**
     * Page -1 matches any page. Otherwise the selection is returned only when it lies on that
     * page.
     */
    public HandleNoteObject getSelectTextObject(int page) {
        synchronized (syncLock) {
            if (selectedTextObject != null && (page == -1 || selectedTextObject.getPage() == page))
                return selectedTextObject;
            else
                return null;
        }
    }

    public View.OnClickListener backClickListener = new BackClickListener(this);

    /**
     * Writing a system setting needs the user's write-settings grant. Without the grant, the grant
     * screen opens instead and the mode stays as it was. Any exception is only printed.
     */
    private static void setScreenBrightnessMode(Context activity, int brightnessMode) {
        try {
            //判断当前是否有系统设置权限
            if (Settings.System.canWrite(activity)) {
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                        brightnessMode);
            } else {
                //没有权限弹出开启权限设置界面
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While set, page sizes and images come from the second set of file calls: GetPageSize1,
     * PreparePageImage2 and DrawPageSlice2. Notes are neither drawn nor hit-tested, and long
     * press, double-tap zoom and pinch zoom do nothing.
     */
    public boolean autoXmlMode = false;
    public View.OnClickListener autoModeClickListener = new AutoModeClickListener(this);

    public View.OnClickListener toolbarClickListener = new ToolbarClickListener(this);

    /**
     * True when the AutoXML path was given and, if that file exists, it opened. toggleShowNote
     * does nothing while this is false.
     */
    public boolean autoXmlReady = false;

    public View.OnClickListener shareClickListener = new PageRenderViewClickListener(this);

    /**
     * Clicks in the "more" panel, which closes first: the share targets share the document through
     * the share listener when it allows this file; the others print, bookmark the page, search the
     * text or start a screenshot. Close only closes the panel.
     */
    private void handleViewClick(View v) {
        // The panel closes first, so a share sheet, dialog or screenshot never opens on top of it.
        closeMoreMenu();
        int id = v.getId();
        // Stays null for print, bookmark, search, screenshot and close, so the share block at the
        // end runs only for share buttons.
        ShareListener.SHARE_TO target = null;
        if (id == R.id.wechat) {
            target = ShareListener.SHARE_TO.WECHAT;
        } else if (id == R.id.moments) {
            target = ShareListener.SHARE_TO.MOMENTS;
        } else if (id == R.id.weibo) {
            target = ShareListener.SHARE_TO.WEIBO;
        } else if (id == R.id.qq) {
            target = ShareListener.SHARE_TO.QQ;
        } else if (id == R.id.qqspace) {
            target = ShareListener.SHARE_TO.QQSPACE;
        } else if (id == R.id.btn_print) {
            printDocument();
        } else if (id == R.id.btn_add_bookmark) {
            closeToolbar(false);
            onAddBookmark();
        } else if (id == R.id.btn_text_search) {
            startTextSearch();
        } else if (id == R.id.btn_screenshot) {
            closeToolbar(false);
            createScreenShot();
        }
        if (target != null) {
            ShareListener listener = ShareListener.getInstance();
            // Nothing happens when no share listener is registered or when it refuses this file
            // ID.
            if (listener != null && listener.canShare(fileId)) {
                listener.setShareTo(target);
                listener.share(this, v, getFileTitle(), fileId);
            }
        }
    }

    public static void handleViewClick(PageRender render, View v) {
        render.handleViewClick(v);
    }

    /**
     * Compares the current display metrics; a square screen counts as landscape.
     */
    private boolean isPortraitMode() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels < dm.heightPixels) {
            return true;
        } else {
            return false;
        }
    }

    private View getRenderParentView() {
        return findViewById(R.id.render_parent);
    }

    /**
     * Flips canShowNote, not autoXmlMode, and the button's selected state with it, then asks every
     * page to redraw. updateView ignores pages that are not on screen, so only visible pages
     * repaint.
     */
    private void toggleAutoXml(View v) {
        boolean selected = !v.isSelected();
        canShowNote = selected;
        v.setSelected(selected);
        for (int i = 1; i <= mPageCount; i++) {
            pageView.updateView(i);
        }
    }

    /**
     * Switches the paragraph view held in autoXmlMode. It does nothing unless the XML is ready and
     * the continuous layout is active. Turning the view on opens the XML file on first use. If the
     * file is missing, the build prompt appears; if it fails to open, autoXmlReady is turned off.
     * In both cases the mode stays off.
     */
    private void toggleShowNote(View v) {
        if (!autoXmlReady)
            return;// xml文件没有准备好
        if (layoutMode == PLM_SINGLE)
            return;// 单页模式不能显示段落
        if (autoXmlMode) {
            autoXmlMode = false;
        } else {
            if (!fileObject.isAutoXMLOpened()) {
                File f = new File(autoXmlPath);
                if (!f.exists()) {
                    showBuildAutoXmlDialog(this);
                    return;
                } else if (!fileObject.OpenXML(autoXmlPath)) {
                    autoXmlReady = false;
                    return;
                }
            }
            autoXmlMode = true;
            // The paragraph view is always shown fit to width.
            ScaleMode = ScaleType.FITWIDTH;
        }
        if (v != null)
            v.setSelected(autoXmlMode);
        // Everything drawn in the old mode is thrown away: tiles, queued jobs and cached images.
        // Page sizes are then reread, because each mode asks the file for them through a different
        // call.
        MyView.clearTiles(pageView);
        pageView.clearAllJob();
        MyView.clearImageCache(pageView);
        pageView.getPageSize();
        pageView.recalcLayout();
    }

    /**
     * The build starts through AutoXmlDialogListener; cancel only closes the dialog.
     */
    private void showBuildAutoXmlDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.text_info);
        builder.setMessage(R.string.text_build_autoxml_prompt);
        builder.setPositiveButton(R.string.text_build, new AutoXmlDialogListener(this));
        builder.setNegativeButton(R.string.text_cancel, new EmptyDialogClickListener(this));
        builder.show();
    }

    /**
     * Closes both forms of the more menu, the popup window and a PopupMenuView, and nulls their
     * fields so the next open builds the menu anew.
     */
    public void closeMoreMenu() {
        if (moreMenuWindow != null) {
            moreMenuWindow.dismiss();
            moreMenuWindow = null;
        }
        if (moreMenuView != null) {
            moreMenuView.dismiss();
            moreMenuView = null;
        }
    }

    private PopupMenuView moreMenuView;

    /**
     * The panel is measured without constraints to get its natural height and is as wide as the
     * screen. It is focusable and dismisses on outside touch. The empty BitmapDrawable background
     * matters because older platforms dismiss a popup on outside touch only when it has a
     * background. The panel is placed at the bottom of the reader area, not against the button.
     */
    private void showMoreMenu(View button) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.cajreader_more_panel, null);
        contentView.measure(0, 0);
        PopupWindow popupWindow = new PopupWindow(contentView, screenSize.x,
                contentView.getMeasuredHeight());
        popupWindow.setAnimationStyle(R.style.ComponentAnimations_PushFromBottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new MorePanelTouchListener(this));

        // The first two share buttons are hidden unless the package checked here is installed.
        boolean wechatInstalled = isAppInstalled(this, "com.tencent.mm");
        View wechat = contentView.findViewById(R.id.wechat);
        wechat.setOnClickListener(shareClickListener);
        wechat.setVisibility(wechatInstalled ? View.VISIBLE : View.GONE);

        View moments = contentView.findViewById(R.id.moments);
        moments.setOnClickListener(shareClickListener);
        moments.setVisibility(wechatInstalled ? View.VISIBLE : View.GONE);

        contentView.findViewById(R.id.weibo).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.qq).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.qqspace).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.close).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.btn_print).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.btn_add_bookmark).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.btn_text_search).setOnClickListener(shareClickListener);
        contentView.findViewById(R.id.btn_screenshot).setOnClickListener(shareClickListener);

        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        titleView.setText(this.getFileTitle());

        // Stored so closeMoreMenu and relayoutToolbar can find the panel.
        popupWindow.showAtLocation(this.getRenderParentView(), Gravity.BOTTOM, 0, 0);
        moreMenuWindow = popupWindow;
    }

    /**
     * Any failure to look up the package counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean packageInstalled = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            packageInstalled = true;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return packageInstalled;
    }

    /**
     * Turns the current text selection, on whatever page it lies, into a note of the given type.
     * The note copies the selection's page, rects, text and title. The selection is cleared before
     * the redraw, so the highlight gives way to the note. With no selection, nothing is created
     * and null is returned.
     */
    public NoteObject addNoteObject(int type) {
        NoteObject selectedObj = getSelectTextObject(-1);
        if (selectedObj != null) {
            NotePageObjects pageNote = getPageNotes(selectedObj
                    .getPage(), true);
            NoteObject noteObject = NoteObject.createNoteObject(type);
            pageNote.add(noteObject);
            noteList.add(noteObject);
            noteObject.setPage(selectedObj.getPage());
            noteObject.setRects(selectedObj.getRects());
            noteObject.setDesc(selectedObj.getDesc());
            noteObject.setTitle(selectedObj.getTitle());
            setSelectTetObject(null);
            refreshNoteView(noteObject);
            setNoteModify(noteObject);
            notifyNoteAction(noteObject.getId(), "add");
            return noteObject;
        } else {
            return null;
        }
    }

    /**
     * Used for a finished pencil stroke: the note is filed under its page, titled and described
     * with the curve text, added to the list, drawn and reported.
     */
    public void addNoteObject(NoteObject noteObject) {
        getPageNotes(noteObject.getPage(), true).add(noteObject);
        noteObject.setTitle(getResources().getString(R.string.text_curve));
        noteObject.setDesc(getResources().getString(R.string.text_curve));
        noteList.add(noteObject);
        refreshNoteView(noteObject);
        setNoteModify(noteObject);
        notifyNoteAction(noteObject.getId(), "add");
    }

    /**
     * Looks up a page's note container. With create false, a page that has no notes yet gives
     * null, so such callers must expect null. With create true, the container is made and stored.
     */
    private NotePageObjects getPageNotes(int pageNum, boolean create) {
        NotePageObjects pageNote = noteObjectsByPage.get(pageNum);
        if (pageNote == null && create) {
            pageNote = new NotePageObjects(pageNum);
            noteObjectsByPage.put(pageNum, pageNote);
        }
        return pageNote;
    }

    /**
     * Notes show only when the user allows them and the paragraph view is off.
     */
    public boolean canShowNote() {
        return canShowNote && !autoXmlMode;
    }

    /**
     * Scale modes. The code in this file switches only among FITWIDTH, FITWIDTH2 and NUMBER.
     */
    public enum ScaleType {
        NUMBER, REALSIZE, FITWIDTH, FITWIDTH2, FITPAGE, AUTOFITWIDTH, AUTOFITPAGE, AUTOFIT
    }

    private static PageRender sInstance;

    /**
     * Flattens the catalog tree depth first into catalogList. In each call, the first node is
     * added only when it has a page and a title, followed by its children at level plus one. Each
     * following sibling is added at the same level whatever its page or title, followed by its own
     * children. Example: A on page 1 with child B and sibling C gives A at level 0, B at 1 and C
     * at 0.
     */
    private void buildCatalog(CatalogNode node, int level) {
        CatalogItem item = new CatalogItem();
        item.level = level;
        item.page = node.page;
        item.x = node.x;
        item.y = node.y;
        if (node.title != null)
            item.title = new String(node.title);
        else
            item.title = "";
        if (item.page != 0 && item.title.length() > 0)
            catalogList.add(item);
        if (node.firstChild != null) {
            buildCatalog(node.firstChild, level + 1);
        }
        // Siblings are walked in a loop rather than by recursion, so only nesting depth adds stack
        // frames.
        while (node.nextSibling != null) {
            item = new CatalogItem();
            item.level = level;
            item.page = node.nextSibling.page;
            item.x = node.nextSibling.x;
            item.y = node.nextSibling.y;
            if (!TextUtils.isEmpty(node.nextSibling.title))
                item.title = new String(node.nextSibling.title);
            else
                item.title = "";

            catalogList.add(item);
            if (node.nextSibling.firstChild != null)
                buildCatalog(node.nextSibling.firstChild, level + 1);
            node = node.nextSibling;
        }
    }

    /**
     * Reverses every step of creation. The note leaves its page container and the flat list, its
     * area is redrawn without it, the session is marked modified and the removal is reported.
     */
    private void deleteNote(NoteObject noteObject) {
        NotePageObjects notePageObjects = getPageNotes(noteObject.getPage(), false);
        notePageObjects.remove(noteObject);
        noteList.remove(noteObject);
        refreshNoteView(noteObject);
        setNoteModify(noteObject);
        notifyNoteAction(noteObject.getId(), "delete");
    }

    /**
     * The manager receives each add and delete with the note's ID.
     */
    private void notifyNoteAction(String noteId, String action) {
        CAJReaderManager.Instance().onNoteChanged(noteId, action);
    }

    /**
     * Registers the image file in the media store under its path and puts the resulting content
     * URI on the clipboard. If the insert returns null, the clipboard is left alone and no toast
     * shows.
     */
    private void copyImage(String imagePath, boolean notify) {
        ClipboardManager clipboard = (ClipboardManager) this
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, imagePath);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null)
            return;
        clipboard.setPrimaryClip(ClipData.newUri(getContentResolver(), "Image", uri));
        if (notify)
            Toast.makeText(this, R.string.text_copytext_prompt, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built with the activity. onCreate publishes it as sReaderHandler, and getMessageHandler
     * hands it out.
     */
    private Handler readerHandler = new RenderMessageHandler(this);

    /**
     * Makes a note centered at a tap given in page view pixels, which are converted to note units
     * with the page's factor. The color argument goes straight to createNoteObject as its type
     * code. Any previous selection is cleared first, and the new note becomes the selected, active
     * note.
     */
    private NoteObject createNoteWithTitle(int pageNum, int x, int y, int color, String title) {
        clearNoteSelection();
        NotePageObjects pageNote = getPageNotes(pageNum, true);
        NoteObject noteObject = NoteObject.createNoteObject(color);
        noteObject.setDesc(title);
        noteObject.setTitle(title);
        pageNote.add(noteObject);
        noteList.add(noteObject);
        noteObject.setCenterPoint(NoteObject.DPtoPoint(x, getScaleF(pageNum)), NoteObject.DPtoPoint(y, getScaleF(pageNum)));
        noteObject.setPage(pageNum);
        noteObject.setSelected(true);
        activeNote = noteObject;
        refreshNoteView(noteObject);
        setNoteModify(noteObject);
        notifyNoteAction(noteObject.getId(), "add");
        return noteObject;
    }

    /**
     * Creates a type 5 note titled as an annotation at the tapped point. It is remembered as
     * pendingNote for the editor rather than selected.
     */
    private NoteObject createTextNote(int page, int x, int y) {
        clearNoteSelection();
        NotePageObjects pageNote = getPageNotes(page, true);
        NoteObject noteObject = NoteObject.createNoteObject(5);
        noteObject.setTitle(getResources().getString(R.string.text_annotation));
        noteObject.setDesc(getResources().getString(R.string.text_annotation));
        pageNote.add(noteObject);
        noteList.add(noteObject);
        noteObject.setCenterPoint(NoteObject.DPtoPoint(x, getScaleF(page)), NoteObject.DPtoPoint(y, getScaleF(page)));
        noteObject.setPage(page);
        pendingNote = noteObject;
        refreshNoteView(noteObject);
        setNoteModify(noteObject);

        notifyNoteAction(noteObject.getId(), "add");
        return noteObject;
    }

    /**
     * Unlike refreshNoteView, the rect is already in view pixels. It is copied so the caller's
     * rect is not grown, then padded by the handle size and shifted by t_offset, the same way note
     * redraws are.
     */
    private void updatePageView(int pageNum, Rect rect) {
        if (pageNum < mTopPage || pageNum > mLastPage) {
            return;
        }

        Rect dp = new Rect(rect);
        dp.inset(-ViewConstants.handleSize, -ViewConstants.handleSize);
        dp.offset(t_offset, t_offset);

        pageView.updateView(pageNum, dp);

    }

    /**
     * Copies plain text under the label text; the toast shows only when asked.
     */
    private void copyText(String text, boolean notify) {
        ClipboardManager clipboard = (ClipboardManager) this
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        if (notify)
            Toast.makeText(this, R.string.text_copytext_prompt, Toast.LENGTH_SHORT).show();
    }

    /**
     * A note is selected only if it can be selected and is not already active. It is marked before
     * clearNoteSelection runs, and that call unmarks only the previous active note, so the new one
     * stays marked and becomes active.
     */
    private void selectNote(NoteObject noteObject) {
        if (noteObject != null && noteObject.canSelect() && noteObject != activeNote) {
            noteObject.setSelected(true);
            clearNoteSelection();
            activeNote = noteObject;
            refreshNoteView(noteObject);
        }
    }

    /**
     * Captures the screen area between the rect's corners.
     */
    private Bitmap shootScreen(Rect rect) {
        return ScreenShot.shoot(this, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * 跳转到第一页
     */
    public void goToFirstPage() {
        // Nothing happens on page 1.
        if (mCurPage > 1) {
            pageView.turnToPage(1, -1, -1);
        }
    }

    private void openComment() {
        CommentListener.getInstance().comment(this, fileId);
    }

    /**
     * Also drops the resize handle, so later moves no longer drag anything.
     */
    private void clearNoteSelection() {
        if (activeNote != null) {
            activeNote.setSelected(false);
            refreshNoteView(activeNote);
            activeNote = null;
            selectedNoteHandle = -1;
        }
    }

    public void dismissWindow(PopupWindow popupWindow, boolean animation) {
        if (popupWindow == null)
            return;
        popupWindow.dismiss();
    }

    /**
     * The goto and read-mode panels close with the toolbars, and outside notch screens the window
     * goes back to fullscreen.
     */
    public void closeToolbar(boolean animation) {
        if (toolbarShown) {
            dismissWindow(topToolbar, animation);
            dismissWindow(bottomToolbar, animation);
            gotoToolbar.dismiss();
            readModeToolbar.dismiss();
            toolbarShown = false;
            if (!isNotchScreen)
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Toggles the toolbars. The four popups are built once, on the first call, together with their
     * listeners. Every show then resizes them to the current screen width and shows the status bar
     * only while they are open. It also refreshes state that may have changed: the page number,
     * the layout mode buttons, the note button and the forum badge.
     */
    public void showToolbar() {
        if (!toolbarShown) {
            if (topToolbar == null) {
                Manager.getInstance();
                getResources();
                View topView = LayoutInflater.from(this).inflate(R.layout.cajreader_top_toolbar, null);
                topView.measure(0, 0);
                int topViewHeight = topView.getMeasuredHeight();
                // Outside notch screens the status bar appears while the toolbar shows, so the top
                // bar grows by its height. A bar 120 pixels high with a 63 pixel status bar
                // becomes 183 high.
                int topHeight = !isNotchScreen ? topViewHeight + GeneralUtil.getStatusBarHeight(this) : topViewHeight;
                topToolbar = new PopupWindow(topView, screenSize.x, topHeight);
                topToolbar.setAnimationStyle(R.style.ComponentAnimations_PushFromTop);
                topToolbar.setBackgroundDrawable(new BitmapDrawable());
                topView.findViewById(R.id.btn_back).setOnClickListener(backClickListener);
                ImageButton autoModeButton = (ImageButton) topView.findViewById(R.id.btn_auto_mode);
                autoModeButton.setOnClickListener(autoModeClickListener);
                // Decided once, when the bar is built: the paragraph-view button appears only if
                // the XML was ready and the download was done at that moment.
                if (!autoXmlReady || !isDownloadComplete) {
                    autoModeButton.setVisibility(View.GONE);
                }
                ((ImageButton) topView.findViewById(R.id.btn_more)).setOnClickListener(new PageClickListener(this));
                topView.findViewById(R.id.btn_forum).setOnClickListener(new PublicNoteClickListener(this));

                View bottomView = LayoutInflater.from(this).inflate(R.layout.cajreader_bottom_toolbar, null);
                bottomView.measure(0, 0);
                bottomToolbar = new PopupWindow(bottomView, screenSize.x, bottomView.getMeasuredHeight());
                bottomToolbar.setAnimationStyle(R.style.ComponentAnimations_PushFromBottom);
                bottomToolbar.setBackgroundDrawable(new BitmapDrawable());
                ((ImageTextButton) bottomView.findViewById(R.id.btn_catalog)).setOnClickListener(new CatalogButtonListener(this));
                ImageTextButton commentButton = (ImageTextButton) bottomView.findViewById(R.id.btn_comment);
                // When comments are enabled but not allowed for this file, the button stays
                // visible but gets no listener. When comments are disabled, the button and its
                // spacer are removed.
                if (CommentListener.isEnable()) {
                    if (CommentListener.getInstance().canComment(fileId)) {
                        commentButton.setEnabled(true);
                        commentButton.setOnClickListener(new CommentButtonListener(this));
                    }
                } else {
                    commentButton.setVisibility(View.GONE);
                    bottomView.findViewById(R.id.btn_comment_space).setVisibility(View.GONE);
                }
                ImageTextButton displaySettingButton = (ImageTextButton) bottomView.findViewById(R.id.btn_display_setting);
                ImageTextButton progressButton = (ImageTextButton) bottomView.findViewById(R.id.btn_progress);
                progressButton.setOnClickListener(new ToggleButtonListener(this, displaySettingButton, progressButton));
                displaySettingButton.setOnClickListener(new OtherToggleButtonListener(this, progressButton, displaySettingButton));

                View gotoView = LayoutInflater.from(this).inflate(R.layout.cajreader_bottom_toolbar_g, null);
                gotoView.measure(0, 0);
                gotoToolbar = new PopupWindow(gotoView, screenSize.x, gotoView.getMeasuredHeight());
                gotoToolbar.setBackgroundDrawable(new BitmapDrawable());
                ((ImageButton) gotoView.findViewById(R.id.btn_first_page)).setOnClickListener(new FirstPageClickListener(this));
                ((ImageButton) gotoView.findViewById(R.id.btn_prev_page)).setOnClickListener(new PrevPageClickListener(this));
                ((ImageButton) gotoView.findViewById(R.id.btn_next_page)).setOnClickListener(new NextPageClickListener(this));
                ((ImageButton) gotoView.findViewById(R.id.btn_last_page)).setOnClickListener(new LastPageClickListener(this));
                SeekBar progressBar = (SeekBar) gotoView.findViewById(R.id.page_progress);
                // The range counts from 0, so a 10 page file gives max 9.
                progressBar.setMax(mPageCount - 1);
                progressBar.setProgress(mCurPage - 1);
                progressBar.setOnSeekBarChangeListener(new PageSeekBarListener(this));
                pageSeekBar = progressBar;

                View readModeView = LayoutInflater.from(this).inflate(R.layout.cajreader_bottom_toolbar_s, null);
                readModeView.measure(0, 0);
                readModeToolbar = new PopupWindow(readModeView, screenSize.x, readModeView.getMeasuredHeight());
                readModeToolbar.setBackgroundDrawable(new BitmapDrawable());
                ImageTextButton singleModeButton = (ImageTextButton) readModeView.findViewById(R.id.btn_read_mode1);
                ImageTextButton continuousModeButton = (ImageTextButton) readModeView.findViewById(R.id.btn_read_mode2);
                singleModeButton.setOnClickListener(new ButtonPairToggleListener(this, singleModeButton, continuousModeButton));
                continuousModeButton.setOnClickListener(new ButtonPairToggleListenerAlt(this, singleModeButton, continuousModeButton));
                readModeView.findViewById(R.id.btn_show_note).setOnClickListener(new ShowNoteListener(this));
            }
            // Showing throws BadTokenException when the window is gone. The toolbar then stays
            // closed and toolbarShown stays false.
            try {
                // Sizes are measured again on each show, because the screen width may have changed
                // since the popups were built.
                resizePopup(topToolbar, isNotchScreen ? 0 : GeneralUtil.getStatusBarHeight(this));
                topToolbar.showAtLocation(getRenderParentView(), Gravity.TOP, 0, 0);
                resizePopup(bottomToolbar, 0);
                bottomToolbar.showAtLocation(getRenderParentView(), Gravity.BOTTOM, 0, 0);
                if (!isNotchScreen) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                showPageNum();
                View contentView = readModeToolbar.getContentView();
                ImageTextButton singleModeButton = (ImageTextButton) contentView.findViewById(R.id.btn_read_mode1);
                ImageTextButton continuousModeButton = (ImageTextButton) contentView.findViewById(R.id.btn_read_mode2);
                singleModeButton.setSelected(layoutMode == PLM_SINGLE);
                continuousModeButton.setSelected(layoutMode != PLM_SINGLE);
                ((ImageTextButton) contentView.findViewById(R.id.btn_show_note)).setSelected(canShowNote);
                toolbarShown = true;
                ImageTextButton forumButton = (ImageTextButton) topToolbar.getContentView().findViewById(R.id.btn_forum);
                // The forum button shows only when the public note listener is enabled and reports
                // a nonzero count for this file; that count becomes its badge.
                if (PublicNoteListener.isEnable() && PublicNoteListener.getInstance().count(fileId) != 0) {
                    forumButton.setVisibility(View.VISIBLE);
                    forumButton.setBadgeText(PublicNoteListener.getInstance().count(fileId));
                } else {
                    forumButton.setVisibility(View.GONE);
                }
                // The panel buttons start unselected because their panels are closed.
                bottomToolbar.getContentView().findViewById(R.id.btn_display_setting).setSelected(false);
                bottomToolbar.getContentView().findViewById(R.id.btn_progress).setSelected(false);
            } catch (WindowManager.BadTokenException e) {
                // the window is no longer valid, the toolbar is not shown
            }
        } else {
            // Closes everything that the opening branch showed.
            dismissWindow(bottomToolbar, true);
            gotoToolbar.dismiss();
            readModeToolbar.dismiss();
            dismissWindow(topToolbar, true);
            toolbarShown = false;
            if (!isNotchScreen) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Height becomes the content's natural height plus offset; width becomes the current screen
     * width.
     */
    private void resizePopup(PopupWindow popupWindow, int offset) {
        View view = popupWindow.getContentView();
        view.measure(0, 0);
        popupWindow.setHeight(view.getMeasuredHeight() + offset);
        popupWindow.setWidth(screenSize.x);
    }

    public void closeScreenShot() {
        if (screenShotWrap != null) {
            screenShotWrap.getScreenShotWindow().dismiss();
            screenShotWrap = null;
        }
    }

    /**
     * The helper is given the static handler, which belongs to the current reader.
     */
    public void createScreenShot() {
        screenShotWrap = ScreenShot.createScreenShot(this, getRenderParentView(), sReaderHandler, screenSize);
    }

    public boolean isDoublePage() {
        return doublePage;
    }

    private boolean doublePage = false;

    /**
     * Shows the panel when it is hidden and hides it when it is shown, always hiding btnWindow
     * first. The panel sits above the bottom toolbar: with a parent 2000 high, a toolbar 150 high,
     * a panel 300 high and a gap of 10, its top is 2000 − 150 − 300 + 10 = 1560. Notch screens add
     * the status bar height.
     */
    private void toggleWindows(PopupWindow btnWindow, PopupWindow panelWindow) {
        if (btnWindow.isShowing()) {
            btnWindow.dismiss();
        }
        if (panelWindow.isShowing()) {
            panelWindow.dismiss();
        } else {
            View view = panelWindow.getContentView();
            view.measure(0, 0);
            int top = this.getRenderParentView().getHeight() - bottomToolbar.getHeight() - view.getMeasuredHeight();
            top += this.getResources().getDimensionPixelSize(R.dimen.toolbar_gap);
            if (isNotchScreen) {
                top += GeneralUtil.getStatusBarHeight(this);
            }
            panelWindow.showAtLocation(this.getRenderParentView(), Gravity.NO_GRAVITY, 0, top);
            // The size is set after showing, to the screen width and the panel's measured height.
            panelWindow.update(screenSize.x, view.getMeasuredHeight());
        }
    }

    /**
     * Looks for a note at the page origin, where createBookmark puts its rect. If one is there it
     * is edited; otherwise a bookmark is made first. Either way the editor opens with no callback.
     */
    public void onAddBookmark() {
        NotePageObjects bookmarkNote = getPageNotes(mCurPage, true);
        NoteObject aNoteObject = bookmarkNote.findAt(0, 0);
        if (aNoteObject == null) {
            aNoteObject = createBookmark();
        }
        pageView.editNote(aNoteObject, null);
    }

    /**
     * Nothing happens on the last page.
     */
    public void turnToLastPage() {
        if (mCurPage < mPageCount) {
            pageView.turnToPage(mPageCount, -1, -1);
        }
    }

    /**
     * Never goes below step 1, so the screen is not blacked out; at step 1 it stays 1.
     */
    public void decBrightness() {
        int step = GetScreenBrightness(this) - 1;
        if (step < 1)
            step = 1;
        Log.d(TAG, "decBrightness " + step);
        SetBrightness(this, step);
    }

    public void incBrightness() {
        int step = GetScreenBrightness(this) + 1;
        // Kept within 1..8, so from the -8 default this starts at step 1; 8 is full brightness.
        if (step < 1)
            step = 1;
        if (step > 8)
            step = 8;
        Log.d(TAG, "incBrightness " + step);
        SetBrightness(this, step);
    }

    /**
     * System brightness mode saved by stopAutoBrightness. -1 means nothing was changed, and
     * onDestroy restores the mode only when it is not -1.
     */
    private int savedBrightnessMode = -1;

    /**
     * Writes back the mode that stopAutoBrightness saved.
     */
    public void startAutoBrightness(Activity activity) {
        setScreenBrightnessMode(activity, savedBrightnessMode);
    }

    /**
     * Saves the current system mode, then switches the system to manual mode. If the mode cannot
     * be read, the saved value stays -1, and the next volume key press tries again.
     */
    public void stopAutoBrightness(Activity activity) {
        try {
            savedBrightnessMode = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        setScreenBrightnessMode(activity, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * From here on, static accessors and bridges give the listener and helper classes access to
     * private state and methods. The setters return the value they store.
     */
    public static boolean isToolbarShown(PageRender pageRender) {
        return pageRender.toolbarShown;
    }

    public static PopupWindow getMoreMenuWindow(PageRender pageRender) {
        return pageRender.moreMenuWindow;
    }

    public static CAJObject getFileObject(PageRender pageRender) {
        return pageRender.fileObject;
    }

    public static void toggleShowNote(PageRender pageRender, View v) {
        pageRender.toggleShowNote(v);
    }

    public static void toggleAutoXml(PageRender pageRender, View v) {
        pageRender.toggleAutoXml(v);
    }

    public static void refreshNoteView(PageRender viewer, NoteObject note) {
        viewer.refreshNoteView(note);
    }

    public static void updateNote(PageRender viewer, NoteObject note) {
        viewer.updateNote(note);
    }

    public static Handler getMessageHandler(PageRender viewer) {
        return viewer.readerHandler;
    }

    public static void selectNote(PageRender render, NoteObject object) {
        render.selectNote(object);
    }

    public static boolean isPortrait(PageRender render) {
        return render.isPortraitMode();
    }

    public static void removeNavigationDialog(PageRender render) {
        render.dismissNavigationDialog();
    }

    public static PopupWindow getSelectionWindow(PageRender pageRender) {
        return pageRender.tempWindow;
    }

    public static PopupWindow setTempWindow(PageRender pageRender, PopupWindow popupWindow) {
        return pageRender.tempWindow = popupWindow;
    }

    /**
     * Null when no reader is live.
     */
    public static List<CatalogItem> getCatalog() {
        if (Instance() != null)
            return Instance().getCatalogList();
        else
            return null;
    }

    public static List<NoteObject> getNote() {
        if (Instance() != null)
            return Instance().getNoteList();
        else
            return null;
    }

    public static View getRootView(PageRender render) {
        return render.getRenderParentView();
    }

    /**
     * Bookmarks are type 0 notes, cast to Bookmark. The rect, 3200 square at the origin, is what
     * onAddBookmark's findAt(0, 0) finds on later calls.
     */
    private NoteObject createBookmark() {
        NotePageObjects bookmarkNote = getPageNotes(mCurPage, true);
        Bookmark noteObject = (Bookmark) NoteObject.createNoteObject(0);
        noteObject.setTitle(getResources().getString(R.string.text_bookmark));
        noteObject.setDesc(getResources().getString(R.string.text_bookmark));
        bookmarkNote.add(noteObject);
        noteList.add(noteObject);
        noteObject.addRect(new Rect(0, 0, 3200, 3200));
        noteObject.setPage(mCurPage);
        refreshNoteView(noteObject);
        setNoteModify(noteObject);
        notifyNoteAction(noteObject.getId(), "add");
        return noteObject;
    }

    public static void showNavigationDialog(PageRender render) {
        render.showNavigationDialog();
    }

    public static void openComment(PageRender render) {
        render.openComment();
    }

    public static void printDocument(PageRender render) {
        render.printDocument();
    }

    public static void startTextSearch(PageRender render) {
        render.startTextSearch();
    }

    /**
     * Printing needs the whole file, so an incomplete download only shows a toast. The job is
     * named after the title, and a runtime exception from the print service also ends in a toast.
     */
    private void printDocument() {
        if (!fileObject.IsFileComplete()) {
            Toast.makeText(this, R.string.text_download_print, Toast.LENGTH_LONG).show();
            return;
        }
        PrintManager printManager = (PrintManager) baseContext.getSystemService(Context.PRINT_SERVICE);
        if (printManager != null) {
            String jobName = this.getFileTitle();

            try {
                printManager.print(jobName, new PdfPrintAdapter(this), null);
            } catch (RuntimeException e) {
                Toast.makeText(this, R.string.text_cannot_print, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static boolean isDrawingMode(PageRender pageRender) {
        return pageRender.inCurveMode;
    }

    public static boolean setInCurveMode(PageRender pageRender, boolean inCurveMode) {
        return pageRender.inCurveMode = inCurveMode;
    }

    /**
     * Passes swipes from the render parent to the page view, whose canSwipe decides whether a page
     * turns.
     */
    public class PageSwipeListener implements MyLinearLayout.SwipeListener {

        private PageSwipeListener() {
        }

        @Override
        public void swipeLeft() {
            Log.e(TAG, "swipeLeft");
            PageRender.getPageView(PageRender.this).swipeLeft();
        }

        @Override
        public void swipeRight() {
            Log.e(TAG, "swipeRight");
            PageRender.getPageView(PageRender.this).swipeRight();
        }
    }

    public static MyView getPageView(PageRender pageRender) {
        return pageRender.pageView;
    }

    public static PopupWindow getReadModeToolbar(PageRender pageRender) {
        return pageRender.readModeToolbar;
    }

    public static PopupWindow getTopToolbar(PageRender pageRender) {
        return pageRender.topToolbar;
    }

    public static PopupWindow getBottomToolbar(PageRender pageRender) {
        return pageRender.bottomToolbar;
    }

    public static PopupWindow getGotoToolbar(PageRender pageRender) {
        return pageRender.gotoToolbar;
    }

    public static PopupWindow setPencilWindow(PageRender pageRender, PopupWindow pencilWindow) {
        return pageRender.pencilWindow = pencilWindow;
    }

    public static int setResizeHandle(PageRender pageRender, int handle) {
        return pageRender.selectedNoteHandle = handle;
    }

    public static int getResizeHandle(PageRender pageRender) {
        return pageRender.selectedNoteHandle;
    }

    public static boolean setInTextSelect(PageRender pageRender, boolean inTextSelect) {
        return pageRender.inTextSelectProcess = inTextSelect;
    }

    public static boolean isInTextSelect(PageRender pageRender) {
        return pageRender.inTextSelectProcess;
    }

    public static void clearNoteSelection(PageRender pageRender) {
        pageRender.clearNoteSelection();
    }

    public static PopupWindow setMoreMenuWindow(PageRender pageRender, PopupWindow popupWindow) {
        return pageRender.moreMenuWindow = popupWindow;
    }

    public static PopupWindow getPopupWindow(PageRender pageRender) {
        return pageRender.pageNumberWindow;
    }

    public static PopupWindow setPopupWindow(PageRender pageRender, PopupWindow popupWindow) {
        return pageRender.pageNumberWindow = popupWindow;
    }

    /** The view the page-number popup is placed against: the reader's area. */
    public static View getAnchorView(PageRender render) {
        return render.getRenderParentView();
    }

    public static void deleteNote(PageRender render, NoteObject noteObject) {
        render.deleteNote(noteObject);
    }

    public static PageElement getLayoutStrategy(PageRender render) {
        return render.layoutStrategy;
    }

    public static PopupWindow getPencilWindow(PageRender render) {
        return render.pencilWindow;
    }

    public static boolean isShowNote(PageRender render) {
        return render.canShowNote;
    }

    public static void updatePageView(PageRender render, int selectedPage, Rect hitTestRect) {
        render.updatePageView(selectedPage, hitTestRect);
    }

    public static void startPencil(PageRender render) {
        render.showPencilView();
    }

    public static ScreenShot.ScreenShotWrap getScreenShotHelper(PageRender render) {
        return render.screenShotWrap;
    }

    public static double setScrollRatio(PageRender render, double ratio) {
        return render.scrollRatio = ratio;
    }

    public static double getScrollRatio(PageRender render) {
        return render.scrollRatio;
    }

    public static float setScrollRatioSingle(PageRender render, float ratio) {
        return render.scrollRatioSingle = ratio;
    }

    public static float getScrollRatioSingle(PageRender render) {
        return render.scrollRatioSingle;
    }

    public static int setLastReadPage(PageRender render, int page) {
        return render.lastReadPage = page;
    }

    public static int getLastReadPage(PageRender render) {
        return render.lastReadPage;
    }

    public static Bitmap captureBitmap(PageRender render, Rect rect) {
        return render.shootScreen(rect);
    }

    public static NoteObject createNoteAt(PageRender render, int page, int x, int y) {
        return render.createTextNote(page, x, y);
    }

    public static NoteObject createShapeNote(PageRender render, int page, int x, int y, int type, String title) {
        return render.createNoteWithTitle(page, x, y, type, title);
    }

    public static NotePageObjects getPageNotes(PageRender render, int page, boolean create) {
        return render.getPageNotes(page, create);
    }

    public static void toggleLayoutMode(PageRender render, View singleButton, View continuousButton) {
        render.toggleLayoutMode(singleButton, continuousButton);
    }

    public static void toggleWindows(PageRender render, PopupWindow btnWindow, PopupWindow panelWindow) {
        render.toggleWindows(btnWindow, panelWindow);
    }

    public static void recordNoteOperation(PageRender render, String noteId, String action) {
        render.notifyNoteAction(noteId, action);
    }

    public static void copyText(PageRender render, String text, boolean notify) {
        render.copyText(text, notify);
    }

    public static void copyImage(PageRender render, String imagePath, boolean notify) {
        render.copyImage(imagePath, notify);
    }

    public static int setCurrentPage(PageRender render, int page) {
        return render.currentPage = page;
    }

    public static int getCurrentPage(PageRender render) {
        return render.currentPage;
    }

    public static void showMoreMenu(PageRender render, View button) {
        render.showMoreMenu(button);
    }

    public static boolean isNetFile(PageRender render) {
        return render.netFile;
    }

    public static Point getScreenSize(PageRender render) {
        return render.screenSize;
    }

    public static HandleNoteObject getSelectedTextObject(PageRender render) {
        return render.selectedTextObject;
    }

    public static void loadNoteFile(PageRender render) {
        render.loadNoteFile();
    }

    /**
     * Toolbars close before the catalog and note panel shows under the tag NavigationDialog. The
     * panel's listeners send catalog jumps and note actions back to this reader.
     */
    private void showNavigationDialog() {
        if (catalogEnabled) {
            loadCatalog();
        }
        closeToolbar(true);
        CatalogCallbackImpl catalogCallback = new CatalogCallbackImpl(this);
        NoteActionHandler noteCallback = new NoteActionHandler(this);
        CatalogNoteDialog dialog = new CatalogNoteDialog();
        dialog.setActivity(this);
        dialog.setCatalogListener(catalogCallback);
        dialog.setNoteListener(noteCallback);
        dialog.showPanel(getSupportFragmentManager(), "NavigationDialog", true, true);
    }

    /**
     * Finds the panel by the tag that showNavigationDialog uses and dismisses it if present.
     */
    private void dismissNavigationDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager()
                .findFragmentByTag("NavigationDialog");
        if (prev != null) {
            DialogFragment df = (DialogFragment) prev;
            df.dismiss();
            transaction.remove(prev);
        }
    }

    /**
     * Enters pencil mode. The toolbar closes, a fresh empty stroke starts, and a small panel with
     * done and cancel shows at the bottom right.
     */
    private void showPencilView() {
        closeToolbar(false);
        inCurveMode = true;
        curveObject = new PageNote();
        View contentView = LayoutInflater.from(this).inflate(R.layout.cajreader_pencil_view, null);
        contentView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int pencilWindowWidth = contentView.getMeasuredWidth();
        int pencilWindowHeight = contentView.getMeasuredHeight();
        pencilWindow = new PopupWindow(contentView, pencilWindowWidth, pencilWindowHeight);
        contentView.findViewById(R.id.done).setOnClickListener(new PencilDoneListener(this));
        contentView.findViewById(R.id.cancel).setOnClickListener(new PencilCancelListener(this));
        pencilWindow.setAnimationStyle(R.style.ComponentAnimations_PushFromBottom);
        pencilWindow.setBackgroundDrawable(new BitmapDrawable());
        pencilWindow.showAtLocation(getRenderParentView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * Leaving continuous layout records how far into the current page the view is: top 3000,
     * bottom 4000 and scroll 3250 give 0.25. Leaving single layout records the scroll as a
     * fraction of content height and remembers the current page, flagging the switch so the view
     * restores to that page. Entering single layout also turns the paragraph view off. Tiles are
     * dropped and a new layout is requested.
     */
    private void toggleLayoutMode(View singleButton, View continuousButton) {
        if (layoutMode != PLM_SINGLE) {
            scrollRatioSingle = (float) (getScrollY() - pageRects
                    .get(mCurPage - 1).top)
                    / (pageRects.get(mCurPage - 1).bottom - pageRects
                    .get(mCurPage - 1).top);
            layoutMode = PLM_SINGLE;
            autoXmlMode = false;
            layoutStrategy = new SinglePageLayout();

        } else {
            scrollRatio = (float) getScrollY() / layoutStrategy.contentSize.height;
            layoutMode = PLM_CONTINUOUS;
            layoutStrategy = new ContinuousLayout();
            pageView.mCurPageConvertBak = mCurPage;
            pageView.IsSingleToContinuous = true;
        }
        MyView.clearTiles(pageView);
        pageView.recalcLayout();
        if (singleButton != null) {
            singleButton.setSelected(layoutMode == PLM_SINGLE);
            continuousButton.setSelected(layoutMode != PLM_SINGLE);
        }
    }

    /**
     * Search needs the whole file. Results come back to onActivityResult with request code 1.
     */
    private void startTextSearch() {
        if (!fileObject.IsFileComplete()) {
            Toast.makeText(this, R.string.text_download_text_search, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, TextSearchActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Request codes 1 and 2 with result 1 carry a page and an X, Y position, which turnToPage
     * converts with the page's scale.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 2 || requestCode == 1) && resultCode == 1) {
            int page = data.getIntExtra("Page", 1);
            int x = data.getIntExtra("X", 0);
            int y = data.getIntExtra("Y", 0);
            pageView.turnToPage(page, x, y);
        }
    }

    /**
     * Results go back in the launching intent itself: last page, layout mode, whether notes
     * changed, and reading time in seconds, so 125,400 ms becomes 125. Notes are saved in the
     * background at the same time.
     */
    public void saveReadState() {
        Intent intent = getIntent();
        intent.putExtra("LastReadPage", mCurPage);
        intent.putExtra("LastPageMode", layoutMode);
        intent.putExtra("NoteUpdate", noteModified);
        intent.putExtra("ReadDuration", (int) (readDuration / 1000L));
        saveNotes();
        setResult(RESULT_OK, intent);
    }

    /**
     * Reads the opened file from the manager and the caller's extras, and finishes the activity
     * when there is no file. When a file exists but EnableNote is missing, note editing defaults
     * to off.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        enableNote = true;
        fileObject = CAJReaderManager.Instance().getCurOpenedHandle();
        if (fileObject != null) {
            enableNote = intent.getBooleanExtra("EnableNote", false);
            notePath = intent.getStringExtra("NotePath");
            fileTitle = intent.getStringExtra("Title");
            fileId = intent.getStringExtra("FileID");
            mPageCount = fileObject.GetPageCount();
            netFile = fileObject.isNetFile();
            isDownloadComplete = fileObject.isDownloadComplete();
            loadNoteFile();
            CAJReaderManager.Instance().setDataSetListener(new NoteDataSetListener(this));
            String autoXml = intent.getStringExtra("AutoXML");
            autoXmlPath = autoXml;
            // autoXmlReady ends false when no path was given, or when the file exists but does not
            // open. A path to a file not built yet still counts as ready, so toggleShowNote can
            // offer to build it.
            autoXmlReady = true;
            if (autoXml == null || new File(autoXml).exists() && !fileObject.OpenXML(autoXmlPath)) {
                autoXmlReady = false;
            }
        } else {
            finish();
        }
    }

    /**
     * Both collections are emptied before reading, so a reload does not duplicate notes. Without a
     * note path nothing changes.
     */
    private void loadNoteFile() {
        if (notePath == null) {
            return;
        }
        File file = new File(notePath);
        noteList.clear();
        noteObjectsByPage.clear();
        NoteObject.getNoteList(file, noteList, noteObjectsByPage);
    }

    /**
     * After a local file or a finished download, the catalog is not parsed again on later calls;
     * the parse below still runs this time. The old list is replaced only when the XML parses into
     * a tree.
     */
    private void loadCatalog() {
        if (!netFile || isDownloadComplete) {
            catalogEnabled = false;
        }
        byte[] catalogXml = fileObject.GetCatalogXML();
        if (catalogXml != null) {
            CatalogNode node = CatalogNode.parse(catalogXml);
            if (node != null) {
                catalogList.clear();
                buildCatalog(node, 0);
            }
        }
    }

    /**
     * Nothing is written without a path or without changes. The writer thread gets its own copy of
     * the list, so notes added or removed afterwards on the UI thread do not change what it
     * writes.
     */
    private void saveNotes() {
        if (notePath == null) {
            return;
        }
        if (!noteModified) {
            return;
        }
        File file = new File(notePath);
        ArrayList<NoteObject> notes = new ArrayList<>(noteList);
        new NoteSaveThread(this, file, notes).start();
    }

    public interface NoteEditCallback {
        void onNoteEdited(NoteObject note);
    }

    /**
     * The scrolled content: a frame sized to the laid-out document, whose children are TiledViews,
     * one per visible page, each placed by layoutView rather than by FrameLayout. It turns touches
     * into gestures, selections and note edits, and it decides which pages need images. It shares
     * a job queue with a worker thread; jobLock guards the queue, and the worker is woken through
     * jobMonitor.
     */
    public class MyView extends FrameLayout implements GestureDetector.OnGestureListener {
        /**
         * Fixed end of a text selection drag, in note units.
         */
        private int selectStartX;
        private int selectStartY;
        /**
         * How many views of tiledViews the current layout pass has handed out. getView returns the
         * next one, and hideUnusedViews hides the rest.
         */
        public int usedViewCount;
        /**
         * Job the worker took last, set by getNextJob. Queuing skips its page so the page is not
         * rendered twice.
         */
        public CacheEntry currentJob;
        public TiledView fadingView;
        private int touchStartX;
        private int touchStartY;
        public List<PageInfo> visiblePages = new ArrayList<>();
        public List<TiledView> tiledViews = new ArrayList<>();
        /**
         * Pending render jobs, at most five, with priority 1 jobs kept toward the front. The queue
         * is touched only while jobLock is held.
         */
        public List<CacheEntry> jobQueue = new ArrayList<>();
        public Lock jobLock = new ReentrantLock();
        public PopupMenuView popup = null;
        /**
         * Set by close before it wakes the worker, so the worker can exit.
         */
        public boolean stop_thread = false;
        // Each view's own monitor (a boxed 0 is one object shared by every view, whose notify could
        // wake another reader's job thread instead of this one).
        public Object jobMonitor = new Object();
        /**
         * Selection handle being dragged: 0 for start, 1 for end, -1 for none.
         */
        public int selectedIndex = -1;
        public final Handler viewHandler = new MyViewHandler(this);
        /**
         * Started at the end of the constructor; close waits for it to end.
         */
        public Thread jobThread = new PageRenderWorker(this);
        /**
         * Set by onMeasure when it computes a position to restore; onSizeChanged then scrolls
         * there, and onScrollChanged clears it.
         */
        private boolean positionChanged = false;
        private boolean sizeInitialized = false;
        /**
         * Set when switching to continuous layout. The next size change restores
         * mCurPageConvertBak instead of a saved scroll position, and onMeasure, if it runs first
         * while scrolled, places the view within that page.
         */
        public boolean IsSingleToContinuous = false;
        public boolean mIsSizeChanged = false;
        public int mCurPageConvertBak = 0;
        public int mSizeChangeBak = 0;
        /**
         * Size from the last measure, compared to detect size changes and used to scale the
         * horizontal scroll.
         */
        private int lastMeasuredWidth = 0;
        private int lastMeasuredHeight = 0;
        /**
         * Page range of the last layout, so that prefetching happens only when the view moved
         * outward. These extreme starting values make the first layout prefetch on both sides.
         */
        private int prefetchTopPage = 1000000;
        private int prefetchLastPage = 0;
        public PopupWindow.OnDismissListener selectionDismissListener = new MyViewDismissListener(this);
        public PopupWindow.OnDismissListener noteDismissListener = new MyViewTextNoteDismissListener(this);
        public View.OnClickListener menuButtonClickListener = new NoteToolbarClickListener(this);
        public View.OnClickListener panelButtonClickListener = new NoteEditToolbarClickListener(this);
        /**
         * Set from the select-text menu. The next ACTION_DOWN starts a selection at its point and
         * clears the flag.
         */
        private boolean pendingSelect = false;
        /**
         * True after a drag moved the active note; the lift then normalizes the note's bounds.
         */
        private boolean noteMoved = false;
        private boolean touchHandled = false;
        /**
         * True while a page slide runs; canSwipe refuses swipes meanwhile.
         */
        public boolean fading = false;
        public GestureDetector.OnDoubleTapListener doubleTapListener = new DoubleTapGestureListener(this);
        public PageRender render;
        /**
         * The reader this view belongs to, the same object as render, under the name the pulled-out
         * listeners use.
         */
        public final PageRender pageRender = PageRender.this;
        public CacheQueue imageCache;
        private GestureDetector gestureDetector;

        public MyView(Context context) {
            this(context, null);
        }

        public MyView(Context context, AttributeSet set) {
            this(context, set, android.R.attr.scrollViewStyle);
        }

        /**
         * The context must be the reader. If no file is open the activity finishes and the worker
         * never starts. Otherwise page sizes are read before the page number shows, and the worker
         * starts last.
         */
        public MyView(Context context, AttributeSet set, int defStyle) {
            super(context, set, defStyle);
            render = (PageRender) context;
            imageCache = new CacheQueue(context);
            setLongClickable(true);
            gestureDetector = new GestureDetector(context, this);
            gestureDetector.setOnDoubleTapListener(doubleTapListener);
            if (PageRender.getFileObject(PageRender.this) == null) {
                PageRender.this.finish();
                return;
            }
            getPageSize();
            PageRender.this.showPageNum();
            setBackgroundColor(Color.GRAY);
            jobThread.start();
        }

        /**
         * Converts the touch point from page view pixels to note units with the page's factor
         * before testing the page's notes. A page without notes, or hidden notes, gives null.
         */
        private NoteObject hitTestNote(int page, int x, int y) {
            if (!canShowNote()) {
                return null;
            }
            NotePageObjects pageObjects = getPageObjects(page, false);
            if (pageObjects != null) {
                return pageObjects.hitTest(NoteObject.DPtoPoint(new Point(x, y), PageRender.this.getScaleF(page)));
            }
            return null;
        }

        /**
         * Also computes the root mean square of widths and heights. Values are divided by 100
         * before squaring and multiplied back afterwards: widths 60000 and 80000 give squares
         * 360,000 and 640,000, a mean of 500,000 and a root of about 707.1, so 70,710. With no
         * pages the division is 0/0, which is NaN, and the int cast turns it into 0.
         */
        private void computeMaxPageSize() {
            PageRender.this.mMaxPageWidth = 0;
            PageRender.this.mMaxPageHeight = 0;
            double sumWidth = 0.0;
            double sumHeight = 0.0;
            for (int i = 0; i < PageRender.this.pageSizes.size(); i++) {
                int width = PageRender.this.pageSizes.get(i).width;
                int height = PageRender.this.pageSizes.get(i).height;
                double w = width / 100.0;
                sumWidth += w * w;
                double h = height / 100.0;
                sumHeight += h * h;
                if (PageRender.this.mMaxPageWidth < width) {
                    PageRender.this.mMaxPageWidth = width;
                }
                if (PageRender.this.mMaxPageHeight < height) {
                    PageRender.this.mMaxPageHeight = height;
                }
            }
            // root mean square of the page sizes
            PageRender.this.mRMSPageWidth = (int) (Math.sqrt(sumWidth / PageRender.this.pageSizes.size()) * 100.0);
            PageRender.this.mRMSPageHeight = (int) (Math.sqrt(sumHeight / PageRender.this.pageSizes.size()) * 100.0);
        }

        /**
         * Queues one page under jobLock and wakes the worker. Network pages that cannot be
         * prepared are skipped, and so is the page the worker is rendering. A page already in the
         * queue gets the new scale and priority, and priority 1 moves it to the front. The queue
         * is then cut to five by dropping index 5, so with five jobs already queued, a new
         * low-priority job added at the end is dropped at once.
         */
        private void queueJob(int page, float scale, int priority) {
            if (!preparePage(page, true)) {
                return;
            }
            jobLock.lock();
            CacheEntry current = this.currentJob;
            if (current == null || current.page != page) {
                boolean found = false;
                for (int i = 0; i < jobQueue.size(); i++) {
                    CacheEntry entry = jobQueue.get(i);
                    if (entry != null && entry.page == page) {
                        entry.scale = scale;
                        entry.priority = priority;
                        entry.annotation = PageRender.this.autoXmlMode;
                        if (priority == 1 && i != 0) {
                            jobQueue.remove(i);
                            jobQueue.add(0, entry);
                        }
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    Log.d(PageRender.this.TAG, "addToGetPageImageQueue page=" + page + ",scale=" + scale);
                    CacheEntry entry = new CacheEntry();
                    entry.scale = scale;
                    entry.page = page;
                    entry.priority = priority;
                    entry.annotation = PageRender.this.autoXmlMode;
                    if (priority == 1) {
                        jobQueue.add(0, entry);
                    } else {
                        jobQueue.add(entry);
                    }
                    if (jobQueue.size() > 5) {
                        jobQueue.remove(5);
                    }
                }
                // notify needs the monitor held; the worker waits on this same object.
                synchronized (jobMonitor) {
                    jobMonitor.notify();
                }
            }
            jobLock.unlock();
        }

        /**
         * Moves or resizes activeNote with the grabbed handle, by a drag given in view pixels and
         * converted to note units. The old and new bounds are sorted and joined, so one redraw
         * clears the old place and paints the new one.
         */
        private void moveSelectedNote(int dx, int dy) {
            if (dx != 0 || dy != 0) {
                Rect oldBounds = PageRender.this.activeNote.bounds();
                oldBounds.sort();
                NoteObject note = PageRender.this.activeNote;
                int handle = PageRender.getResizeHandle(PageRender.this);
                int pointDx = NoteObject.DPtoPoint(dx, PageRender.this.getScaleF(PageRender.this.activeNote.getPage()));
                note.moveOrResize(handle, pointDx,
                        NoteObject.DPtoPoint(dy, PageRender.this.getScaleF(PageRender.this.activeNote.getPage())));
                Rect newBounds = PageRender.this.activeNote.bounds();
                newBounds.sort();
                newBounds.union(oldBounds);
                int page = PageRender.this.activeNote.getPage();
                PageRender.updatePageView(PageRender.this, page,
                        NoteObject.PointtoDP(newBounds, PageRender.this.getScaleF(PageRender.this.activeNote.getPage())));
                PageRender.this.setNoteModify(PageRender.this.activeNote);
                noteMoved = true;
            }
        }

        /**
         * Menu for a captured image at the given rect. It does not take focus and closes on an
         * outside touch.
         */
        private void showImageMenu(Rect rect) {
            PopupMenuView view = new PopupMenuView(PageRender.this);
            setupImageToolbar(view);
            view.setOutsideTouchable(true);
            view.setFocusable(false);
            view.showAtLocation(PageRender.getPageView(PageRender.this), rect);
            popup = view;
        }

        public static void clearImageCache(MyView view) {
            view.clearImageCache();
        }

        public static void showPageMenu(MyView view, int page, int x, int y, PageRect pageRect) {
            view.showPageMenu(page, x, y, pageRect);
        }

        public static void showImageMenu(MyView view, Rect rect) {
            view.showImageMenu(rect);
        }

        public static void showSelectMenu(MyView view, PageRect pageRect) {
            view.showSelectMenu(pageRect);
        }

        /**
         * Places the selection menu around the selected text. The text bounds become view pixels,
         * gain 60 pixels above and below, then shift from page to window coordinates. Example: a
         * page at offset (40, 3000), scrolled to (0, 2800), with the content at window top 0,
         * moves the rect by (40, 200).
         */
        private void showSelectMenu(PageRect pageRect) {
            NoteObject selectText = PageRender.this.getSelectTextObject(-1);
            if (selectText == null) {
                return;
            }
            Rect rect = NoteObject.PointtoDP(selectText.bounds(), pageRect.scaleF);
            rect.top -= 60;
            rect.bottom += 60;
            int offsetX = pageRect.getOffsetX() - PageRender.this.getScrollX();
            int offsetY = pageRect.getOffsetY() - PageRender.this.getScrollY();
            rect.offset(offsetX, PageRender.this.getWindowTop() + offsetY);
            PopupMenuView view = new PopupMenuView(PageRender.this);
            setupNoteToolbar(view);
            view.setOutsideTouchable(true);
            view.setFocusable(false);
            try {
                view.showAtLocation(PageRender.getPageView(PageRender.this), rect);
                popup = view;
            } catch (WindowManager.BadTokenException e) {
                // the window is no longer valid, the menu is not shown
            }
        }

        /**
         * Records which handle of the selection on this page was hit. A selection on another page,
         * or no selection, counts as no hit.
         */
        private boolean hitTextHandle(int page, int x, int y, PageRect pageRect) {
            if (PageRender.getSelectedTextObject(PageRender.this) != null
                    && PageRender.getSelectedTextObject(PageRender.this).getPage() == page) {
                int index = PageRender.getSelectedTextObject(PageRender.this).hitHandle(x, y, PageRender.this.getScaleF(page));
                if (index == -1) {
                    return false;
                }
                selectedIndex = index;
                return true;
            }
            return false;
        }

        /**
         * The scale is in percent. For a network file the page itself must be ready first, and the
         * image counts as prepared only when the file call returns 5.
         */
        private boolean prepareImage(int page, int scale, boolean wait) {
            if (!preparePage(page, wait)) {
                return false;
            }
            boolean autoXml = PageRender.this.autoXmlMode;
            CAJObject object = PageRender.getFileObject(PageRender.this);
            if (autoXml) {
                return object.PreparePageImage2(page, scale, PageRender.this.deviceDPI, wait) == 5;
            }
            return object.PreparePageImage(page, scale, PageRender.this.deviceDPI, wait) == 5;
        }

        /**
         * Local files are always ready. Network pages are ready only when PreparePage returns 3.
         */
        private boolean preparePage(int page, boolean wait) {
            if (!PageRender.isNetFile(PageRender.this)) {
                return true;
            }
            return PageRender.getFileObject(PageRender.this).PreparePage(page, wait) == 3;
        }

        public static boolean setSelectMode(MyView view, boolean pendingSelect) {
            view.pendingSelect = pendingSelect;
            return pendingSelect;
        }

        /**
         * True between the "select text" menu choice and the touch that starts the selection.
         */
        public static boolean isSelectMode(MyView view) {
            return view.pendingSelect;
        }

        /**
         * Takes content coordinates and returns a page number. Only the visible range is searched,
         * and 0 means no page or no rects yet.
         */
        private int pageAtPoint(int x, int y) {
            if (PageRender.this.pageRects.size() == 0) {
                return 0;
            }
            for (int page = PageRender.this.mTopPage; page <= PageRender.this.mLastPage; page++) {
                if (PageRender.this.pageRects.get(page - 1).contains(x, y)) {
                    return page;
                }
            }
            return 0;
        }

        /**
         * Page text is fetched once per page and kept. A null answer is replaced by an empty text
         * object for that page, so hitTest always has an object and the file is not asked again
         * until another page is tested. Pixels are converted with the page's factor before
         * testing.
         */
        private HitTestResult hitTestText(int page, int x, int y) {
            PageTextObject pageText = PageRender.this.currentPageText;
            if (pageText == null || pageText.page != page) {
                PageRender.this.currentPageText = PageRender.getFileObject(PageRender.this).GetTextInfo(page);
                if (PageRender.this.currentPageText == null) {
                    PageRender.this.currentPageText = new PageTextObject(page);
                }
            }
            return PageRender.this.currentPageText.hitTest(
                    (int) PageElement.convertUnit(x, 7200.0F, PageRender.this.getScaleF(page)),
                    (int) PageElement.convertUnit(y, 7200.0F, PageRender.this.getScaleF(page)));
        }

        private void clearImageCache() {
            Log.d(PageRender.this.TAG, "clearImageCache");
            imageCache.clearAll();
        }

        /**
         * Follows the same queuing rules as queueJob, but the caller already holds jobLock and
         * wakes the worker itself, and pages are not prepared here.
         */
        private void enqueueJob(int page, float scale, int priority) {
            CacheEntry current = this.currentJob;
            if (current != null && current.page == page) {
                return;
            }
            for (int i = 0; i < jobQueue.size(); i++) {
                CacheEntry entry = jobQueue.get(i);
                if (entry != null && entry.page == page) {
                    entry.scale = scale;
                    entry.priority = priority;
                    entry.annotation = PageRender.this.autoXmlMode;
                    if (priority == 1 && i != 0) {
                        jobQueue.remove(i);
                        jobQueue.add(0, entry);
                    }
                    return;
                }
            }
            CacheEntry entry = new CacheEntry();
            entry.scale = scale;
            entry.page = page;
            entry.priority = priority;
            entry.annotation = PageRender.this.autoXmlMode;
            if (priority == 1) {
                jobQueue.add(0, entry);
            } else {
                jobQueue.add(entry);
            }
            if (jobQueue.size() > 5) {
                jobQueue.remove(5);
            }
        }

        /**
         * Long press tries three things in order. A note under the finger gets its menu; otherwise
         * a word under the finger is selected; otherwise ScrollToRunnable is posted. Nothing
         * happens when notes are disabled or the paragraph view is on.
         */
        private void handleLongPress(int page, int x, int y, PageRect pageRect) {
            this.touchStartX = x;
            touchStartY = y;
            if (PageRender.this.enableNote && !PageRender.this.autoXmlMode) {
                if (tryShowNoteMenu(page, x, y, pageRect)) {
                    return;
                }
                if (trySelectWord(page, x, y, pageRect)) {
                    return;
                }
                post(new ScrollToRunnable(this, page, x, y, pageRect));
            }
        }

        public static void dismissSelectionMenu(MyView view) {
            view.dismissSelectionMenu();
        }

        public static boolean setTouchHandled(MyView view, boolean touchHandled) {
            view.touchHandled = touchHandled;
            return touchHandled;
        }

        /**
         * Passes the visible range to the cache's clear and asks the runtime for a collection.
         */
        private void releasePages() {
            Log.d(PageRender.this.TAG, "clearImageCache");
            imageCache.clear(PageRender.this.mTopPage, PageRender.this.mLastPage);
            Runtime.getRuntime().gc();
        }

        public static void releasePages(MyView view) {
            view.releasePages();
        }

        /**
         * The hit note becomes pendingNote so the menu's actions know their target; any earlier
         * menu closes first.
         */
        private boolean tryShowNoteMenu(int page, int x, int y, PageRect pageRect) {
            NoteObject object = hitTestNote(page, x, y);
            if (object != null) {
                dismissSelectionMenu();
                PageRender.this.pendingNote = object;
                Rect rect = NoteObject.PointtoDP(object.bounds(), PageRender.this.getScaleF(page));
                int offsetX = pageRect.getOffsetX() - PageRender.this.getScrollX();
                int offsetY = pageRect.getOffsetY() - PageRender.this.getScrollY();
                rect.offset(offsetX, PageRender.this.getWindowTop() + offsetY);
                PopupMenuView view = new PopupMenuView(PageRender.this);
                setupNoteMenu(view);
                view.showAtLocation(PageRender.getPageView(PageRender.this), rect);
                popup = view;
                return true;
            }
            return false;
        }

        /**
         * The old selection area is redrawn before the selection is dropped, and the dragged
         * handle index is reset.
         */
        private void clearTextSelection() {
            HandleNoteObject selectText = PageRender.this.getSelectTextObject(-1);
            if (selectText != null) {
                PageRender.refreshNoteView(PageRender.this, selectText);
                selectedIndex = -1;
                PageRender.this.setSelectTetObject(null);
            }
        }

        public static void clearSelection(MyView view) {
            view.clearTextSelection();
        }

        /**
         * Selects the single word under a long press. The anchor is computed in note units from
         * the same point, and ViewPageRunnable is posted afterwards.
         */
        private boolean trySelectWord(int page, int x, int y, PageRect pageRect) {
            HitTestResult hit = hitTestText(page, x, y);
            if (hit != null) {
                HandleNoteObject selection = new HandleNoteObject();
                selection.setPage(page);
                selection.addRect(hit.getRect());
                selection.setDesc(hit.text);
                selection.setTitle(hit.text);
                selection.setAnchor(hit.anchorAt(
                        (int) PageElement.convertUnit(x, 7200.0F, PageRender.this.getScaleF(page)),
                        (int) PageElement.convertUnit(y, 7200.0F, PageRender.this.getScaleF(page))));
                clearTextSelection();
                PageRender.this.setSelectTetObject(selection);
                PageRender.refreshNoteView(PageRender.this, selection);
                dismissSelectionMenu();
                post(new ViewPageRunnable(this, pageRect));
                return true;
            }
            return false;
        }

        public static int getLastX(MyView view) {
            return view.touchStartX;
        }

        private void dismissSelectionMenu() {
            PopupWindow menu = this.popup;
            if (menu != null) {
                menu.dismiss();
                this.popup = null;
            }
        }

        /**
         * Rebuilds the selection from the fixed start to the current point, both in note units,
         * through the file's SelectTextEx. The old selection is cleared first, so a point with no
         * match leaves nothing selected.
         */
        private void extendTextSelection(int page, int x, int y, PageRect pageRect) {
            int x1 = NoteObject.DPtoPoint(x, PageRender.this.getScaleF(page));
            int y1 = NoteObject.DPtoPoint(y, PageRender.this.getScaleF(page));
            Log.d(PageRender.this.TAG,
                    "x1=" + x1 + ",y1=" + y1 + ",x2=" + selectStartX + ",y2=" + selectStartY);
            clearTextSelection();
            SelectTextObject object = PageRender.getFileObject(PageRender.this)
                    .SelectTextEx(page, x1, y1, selectStartX, selectStartY, 5);
            if (object != null && object.Found > 0) {
                HandleNoteObject selection = new HandleNoteObject();
                selection.setPage(page);
                selection.setRects(object.Rects);
                selection.setDesc(object.FoundText);
                selection.setTitle(object.FoundText);
                clearTextSelection();
                PageRender.this.setSelectTetObject(selection);
                PageRender.refreshNoteView(PageRender.this, selection);
            }
        }

        public static int getLastY(MyView view) {
            return view.touchStartY;
        }

        /**
         * Menu at the pressed point, given as a zero-width rect grown 20 pixels up and down and
         * moved to window coordinates as in showSelectMenu.
         */
        private void showPageMenu(int page, int x, int y, PageRect pageRect) {
            Rect rect = new Rect(x, y, x, y);
            rect.top -= 20;
            rect.bottom += 20;
            int offsetX = pageRect.getOffsetX() - PageRender.this.getScrollX();
            int offsetY = pageRect.getOffsetY() - PageRender.this.getScrollY();
            rect.offset(offsetX, PageRender.this.getWindowTop() + offsetY);
            PopupMenuView view = new PopupMenuView(PageRender.this);
            setupPageMenu(view);
            view.showAtLocation(PageRender.getPageView(PageRender.this), rect);
            popup = view;
        }

        private boolean hasSelectedText() {
            return PageRender.getSelectedTextObject(PageRender.this) != null;
        }

        /**
         * Closes every page view in the list and removes it from the frame. fadingView is not in
         * the list and stays.
         */
        private void clearTiles() {
            for (int i = 0; i < tiledViews.size(); i++) {
                TiledView view = tiledViews.get(i);
                view.close();
                removeView(view);
            }
            tiledViews.clear();
        }

        public static void clearTiles(MyView view) {
            view.clearTiles();
        }

        /**
         * Looks from the end for a view showing no page, stopping before index 0, and takes it out
         * of the list. Otherwise it makes a new view and adds it to the frame only; the caller
         * inserts it into the list.
         */
        private TiledView getUnusedView() {
            for (int i = tiledViews.size() - 1; i > 0; i--) {
                TiledView view = tiledViews.get(i);
                if (view.getTopPageObject() == null) {
                    tiledViews.remove(i);
                    return view;
                }
            }
            TiledView view = new TiledView(PageRender.this, PageRender.this);
            addView(view);
            return view;
        }

        /**
         * Hands out the next view in order. An existing one is reused and made visible when the
         * list is long enough; otherwise a new one is appended to both the list and the frame.
         */
        private TiledView getView() {
            int size = tiledViews.size();
            if (size > usedViewCount) {
                usedViewCount++;
                TiledView view = tiledViews.get(usedViewCount - 1);
                view.setVisibility(View.VISIBLE);
                return view;
            }
            usedViewCount++;
            TiledView view = new TiledView(PageRender.this, PageRender.this);
            tiledViews.add(view);
            addView(view);
            return view;
        }

        /**
         * Views past those used in this pass are hidden, closed and cleared of pages, but kept for
         * reuse.
         */
        private void hideUnusedViews() {
            for (int i = usedViewCount; i < tiledViews.size(); i++) {
                TiledView view = tiledViews.get(i);
                view.setVisibility(View.INVISIBLE);
                view.close();
                view.setViewPages(null, null);
            }
        }

        public static boolean isTouchHandled(MyView view) {
            return view.touchHandled;
        }

        /**
         * Copy, save, share and close, all handled by ScreenShotMenuListener for this menu.
         */
        private void setupImageToolbar(PopupMenuView view) {
            ArrayList<OptionMenu> list = new ArrayList<>();
            OptionMenu copyMenu = new OptionMenu();
            copyMenu.setId(R.id.btn_copy);
            copyMenu.setImage(R.drawable.n_copy);
            list.add(copyMenu);
            OptionMenu saveMenu = new OptionMenu();
            saveMenu.setId(R.id.btn_save);
            saveMenu.setImage(R.drawable.n_picsave);
            list.add(saveMenu);
            OptionMenu shareMenu = new OptionMenu();
            shareMenu.setImage(R.drawable.n_share_epub);
            shareMenu.setId(R.id.btn_share);
            list.add(shareMenu);
            OptionMenu closeMenu = new OptionMenu();
            closeMenu.setId(R.id.btn_close);
            closeMenu.setImage(R.drawable.n_close_white);
            list.add(closeMenu);
            view.setMenuItems(list);
            view.setOnMenuClickListener(new ScreenShotMenuListener(this, view));
        }

        /**
         * Highlight, underline, strikethrough and copy, plus dictionary only when a dictionary
         * listener is enabled.
         */
        private void setupNoteToolbar(PopupMenuView view) {
            ArrayList<OptionMenu> list = new ArrayList<>();
            OptionMenu highlightMenu = new OptionMenu();
            highlightMenu.setId(R.id.btn_highlight);
            highlightMenu.setTitleRes(R.string.text_highlight);
            list.add(highlightMenu);
            OptionMenu underlineMenu = new OptionMenu();
            underlineMenu.setId(R.id.btn_underline);
            underlineMenu.setTitleRes(R.string.text_underline);
            list.add(underlineMenu);
            OptionMenu strikethroughMenu = new OptionMenu();
            strikethroughMenu.setId(R.id.btn_strikethrough);
            strikethroughMenu.setTitleRes(R.string.text_strikethrough);
            list.add(strikethroughMenu);
            OptionMenu copyMenu = new OptionMenu();
            copyMenu.setId(R.id.btn_copy);
            copyMenu.setTitleRes(R.string.text_copy);
            list.add(copyMenu);
            if (DictionaryListener.isEnable()) {
                OptionMenu dictionaryMenu = new OptionMenu();
                dictionaryMenu.setId(R.id.btn_dictionary);
                dictionaryMenu.setTitleRes(R.string.text_dictionary);
                list.add(dictionaryMenu);
            }
            view.setMenuItems(list);
            view.setOnMenuClickListener(new OptionMenuClickListener(this));
        }

        /**
         * Copy, color, edit and delete for the note under a long press.
         */
        private void setupNoteMenu(PopupMenuView view) {
            ArrayList<OptionMenu> list = new ArrayList<>();
            OptionMenu copyMenu = new OptionMenu();
            copyMenu.setTitleRes(R.string.text_copy);
            copyMenu.setId(R.id.btn_copytext);
            list.add(copyMenu);
            OptionMenu colorMenu = new OptionMenu();
            colorMenu.setId(R.id.btn_color);
            colorMenu.setTitleRes(R.string.text_setcolor);
            list.add(colorMenu);
            OptionMenu editMenu = new OptionMenu();
            editMenu.setId(R.id.btn_edit);
            editMenu.setTitleRes(R.string.text_edit);
            list.add(editMenu);
            OptionMenu deleteMenu = new OptionMenu();
            deleteMenu.setId(R.id.btn_delete);
            deleteMenu.setTitleRes(R.string.text_delete);
            list.add(deleteMenu);
            view.setMenuItems(list);
            view.setOnMenuClickListener(new NoteMenuClickListener(this));
        }

        /**
         * Select text, write annotation and pencil, for a point on a page.
         */
        private void setupPageMenu(PopupMenuView view) {
            ArrayList<OptionMenu> list = new ArrayList<>();
            OptionMenu selectTextMenu = new OptionMenu();
            selectTextMenu.setTitleRes(R.string.text_select_text);
            selectTextMenu.setId(R.id.btn_select_text);
            list.add(selectTextMenu);
            OptionMenu annotationMenu = new OptionMenu();
            annotationMenu.setId(R.id.btn_add_annotation);
            annotationMenu.setTitleRes(R.string.text_write_annotation);
            list.add(annotationMenu);
            OptionMenu pencilMenu = new OptionMenu();
            pencilMenu.setId(R.id.btn_pencil);
            pencilMenu.setTitleRes(R.string.text_curve);
            list.add(pencilMenu);
            view.setMenuItems(list);
            view.setOnMenuClickListener(new PageMenuClickListener(this));
        }

        /**
         * Makes sure the pages in a range have images at their current scale. Both ends are
         * clamped to 1..mPageCount, so 0..2 becomes 1..2, and pages already cached are skipped.
         * With mUsePageCacheImage, missing pages are prepared synchronously on this thread.
         * Otherwise they are queued, and the worker is woken once at the end.
         */
        public void addToGetPageImageQueue(int first, int last, int priority) {
            if (first < 1) {
                first = 1;
            }
            int pageCount = PageRender.this.mPageCount;
            if (first > pageCount) {
                first = pageCount;
            }
            if (last < 1) {
                last = 1;
            }
            if (last > pageCount) {
                last = pageCount;
            }
            if (PageRender.mUsePageCacheImage) {
                // A reversed range is walked downward. Priority 1 also walks from the last page
                // down, and because each priority 1 job goes to the front, pages 3 to 5 end up
                // queued as 3, 4, 5.
                if (first > last) {
                    for (; first >= last; first--) {
                        if (imageCache.objectForPage(first, PageRender.this.getPageScale(first), PageRender.this.autoXmlMode) == null) {
                            prepareImage(first, (int) (PageRender.this.getPageScale(first) * 100.0F), true);
                        }
                    }
                } else if (priority == 1) {
                    for (; last >= first; last--) {
                        if (imageCache.objectForPage(last, PageRender.this.getPageScale(last), PageRender.this.autoXmlMode) == null) {
                            prepareImage(last, (int) (PageRender.this.getPageScale(last) * 100.0F), true);
                        }
                    }
                } else {
                    for (; first <= last; first++) {
                        if (imageCache.objectForPage(first, PageRender.this.getPageScale(first), PageRender.this.autoXmlMode) == null) {
                            prepareImage(first, (int) (PageRender.this.getPageScale(first) * 100.0F), true);
                        }
                    }
                }
            } else {
                // The lock is held across the whole range, so the worker sees the whole range
                // queued at once.
                jobLock.lock();
                if (first > last) {
                    for (; first >= last; first--) {
                        if (imageCache.objectForPage(first, PageRender.this.getPageScale(first), PageRender.this.autoXmlMode) == null
                                && preparePage(first, true)) {
                            enqueueJob(first, PageRender.this.getPageScale(first), priority);
                        }
                    }
                } else if (priority == 1) {
                    for (; last >= first; last--) {
                        if (imageCache.objectForPage(last, PageRender.this.getPageScale(last), PageRender.this.autoXmlMode) == null
                                && preparePage(last, true)) {
                            enqueueJob(last, PageRender.this.getPageScale(last), priority);
                        }
                    }
                } else {
                    for (; first <= last; first++) {
                        if (imageCache.objectForPage(first, PageRender.this.getPageScale(first), PageRender.this.autoXmlMode) == null
                                && preparePage(first, true)) {
                            enqueueJob(first, PageRender.this.getPageScale(first), priority);
                        }
                    }
                }
                synchronized (jobMonitor) {
                    jobMonitor.notify();
                }
                jobLock.unlock();
            }
        }

        public boolean canShowNote() {
            return PageRender.isShowNote(PageRender.this) && !PageRender.this.autoXmlMode;
        }

        /**
         * Swipes turn pages only in single layout, and not while selecting text, dragging a note
         * handle or sliding. Direction 0, to the next page, needs the screen bottom at the content
         * bottom: a scroll of 500 on a 1920 screen with content 2420 passes. Direction 1, to the
         * previous page, needs the scroll at the top.
         */
        public boolean canSwipe(int direction) {
            if (PageRender.this.layoutMode != PLM_SINGLE) {
                return false;
            }
            if (PageRender.isInTextSelect(PageRender.this)) {
                return false;
            }
            if (PageRender.this.activeNote != null && PageRender.getResizeHandle(PageRender.this) != -1) {
                return false;
            }
            int scrollY = PageRender.this.getScrollY();
            if (scrollY != 0 && direction == 1) {
                return false;
            }
            if (direction == 0 && scrollY + PageRender.getScreenSize(PageRender.this).y < lastMeasuredHeight) {
                return false;
            }
            return !fading;
        }

        /**
         * Drops every queued job, but not the one being rendered.
         */
        public void clearAllJob() {
            jobLock.lock();
            jobQueue.clear();
            jobLock.unlock();
        }

        /**
         * Shuts the view down. Menus, the screenshot and the toolbars close, then the worker is
         * told to stop and is woken. The loop wakes it again every 500 ms until it has ended,
         * blocking the caller meanwhile. Only then are the file closed and the library's image
         * cache reset.
         */
        public void close() {
            dismissSelectionMenu();
            PageRender.this.closeScreenShot();
            PageRender.this.closeToolbar(false);
            PageRender.this.closeMoreMenu();
            Log.d(PageRender.this.TAG, "check job thread");
            stop_thread = true;
            synchronized (jobMonitor) {
                jobMonitor.notify();
            }
            while (true) {
                Thread thread = this.jobThread;
                if (thread == null || !thread.isAlive()) {
                    break;
                }
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                synchronized (jobMonitor) {
                    jobMonitor.notify();
                }
            }
            CAJReaderManager.Instance().closeFile(PageRender.getFileObject(PageRender.this));
            ReaderExLib.ResetImageCache();
            Log.d(PageRender.this.TAG, "job thread is stop");
        }

        /**
         * x and y are content coordinates. Away from the side edge strips, a double tap switches
         * between FITWIDTH and FITWIDTH2, with NUMBER going back to FITWIDTH, unless the paragraph
         * view is on. In a side strip it clears the selection; there, a tap near the bottom goes
         * to the last page and a tap near the top goes to the first.
         */
        public void doubleTap(float x, float y) {
            Log.d(PageRender.this.TAG, "onDoubleTap");
            int scrollX = PageRender.this.getScrollX();
            int scrollY = PageRender.this.getScrollY();
            int screenX = (int) (x - scrollX);
            Log.d(PageRender.this.TAG, "doubleTap x1=" + screenX + " y1=" + (int) (y - scrollY));
            if (screenX >= ViewConstants.edgeSize
                    && screenX <= PageRender.getScreenSize(PageRender.this).x - ViewConstants.edgeSize) {
                if (!PageRender.this.autoXmlMode) {
                    ScaleType mode = PageRender.this.ScaleMode;
                    if (mode == ScaleType.FITWIDTH2 || mode == ScaleType.NUMBER) {
                        PageRender.this.ScaleMode = ScaleType.FITWIDTH;
                    } else {
                        PageRender.this.ScaleMode = ScaleType.FITWIDTH2;
                    }
                    recalcLayout();
                }
                return;
            }
            clearTextSelection();
            int screenHeight = PageRender.getScreenSize(PageRender.this).y;
            int edge = ViewConstants.edgeSize;
            if (y - scrollY > screenHeight - edge) {
                PageRender.this.turnToLastPage();
            } else if (y - scrollY < edge) {
                PageRender.this.goToFirstPage();
            }
        }

        /**
         * Opens the annotation editor for a note. A null note is ignored, and the callback may be
         * null.
         */
        public void editNote(NoteObject object, NoteEditCallback callback) {
            if (object == null) {
                return;
            }
            WriteAnnotationDialog dialog = new WriteAnnotationDialog();
            dialog.setActivity(PageRender.this);
            dialog.setNote(object);
            dialog.setListener(callback);
            dialog.setPublishMode(false);
            dialog.showDialog(PageRender.this.getSupportFragmentManager(), "NoteEditDialog", false, false);
        }

        public NoteObject getCurveObject(int page) {
            NoteObject curve = PageRender.this.curveObject;
            if (curve != null && curve.getPage() == page) {
                return PageRender.this.curveObject;
            }
            return null;
        }

        public int getDeviceDPI() {
            return PageRender.this.deviceDPI;
        }

        /**
         * Called by the worker. Under jobLock it clears currentJob, then takes the first priority
         * 1 job, or else the head; it returns null when the queue is empty. The job's scale is
         * refreshed to the page's current scale, because zoom may have changed after the job was
         * queued.
         */
        public CacheEntry getNextJob() {
            jobLock.lock();
            CacheEntry job = null;
            this.currentJob = null;
            for (int i = 0; i < jobQueue.size(); i++) {
                CacheEntry entry = jobQueue.get(i);
                if (entry.priority == 1) {
                    entry.scale = PageRender.this.getPageScale(entry.page);
                    jobQueue.remove(i);
                    this.currentJob = entry;
                    job = entry;
                    break;
                }
            }
            if (job == null && jobQueue.size() > 0) {
                job = jobQueue.get(0);
                job.scale = PageRender.this.getPageScale(job.page);
                jobQueue.remove(0);
                this.currentJob = job;
            }
            jobLock.unlock();
            return job;
        }

        /**
         * Renders a whole page at a scale. A width of 60000 at scale 1.0 and 320 dpi gives 60000 ×
         * 320 / 7200 = 2666 pixels. The memory check comes first, and null means not enough
         * memory. Renders slower than CACHE_TIME get a key built from path, page and percent
         * scale. The bitmap is fetched inside the try, so an OutOfMemoryError there is caught: the
         * cache-clear message is sent and whatever was made is returned.
         */
        public PixmapObject getPageCGImage(int page, float scale, boolean autoXml) {
            PageSize size = PageRender.this.pageSizes.get(page - 1);
            float dpi = PageRender.this.deviceDPI;
            int width = (int) (size.width * scale * dpi / 7200.0F);
            int height = (int) (size.height * scale * dpi / 7200.0F);
            if (!memAvailable(page, scale)) {
                return null;
            }
            PixmapObject object = null;
            try {
                if (PageRender.mUsePageCacheImage) {
                    if (autoXml) {
                        object = PageRender.getFileObject(PageRender.this)
                                .GetPageImage2(page, (int) (scale * 100.0F), PageRender.this.deviceDPI);
                    } else {
                        object = PageRender.getFileObject(PageRender.this)
                                .GetPageImage(page, (int) (scale * 100.0F), PageRender.this.deviceDPI);
                    }
                } else {
                    long startTime = System.currentTimeMillis();
                    if (autoXml) {
                        object = PageRender.getFileObject(PageRender.this)
                                .DrawPageSlice2(page, 0, 0, (int) (scale * 100.0F), 0, 0, width, height, PageRender.this.deviceDPI);
                    } else {
                        object = PageRender.getFileObject(PageRender.this)
                                .DrawPageSlice1(page, 0, 0, (int) (scale * 100.0F), 0, 0, width, height, PageRender.this.deviceDPI);
                    }
                    // slow renderings get a key so that they can be cached
                    if (object != null && System.currentTimeMillis() - startTime > CacheQueue.CACHE_TIME) {
                        object.setKey(GeneralUtil.getHashKey(PageRender.getFileObject(PageRender.this).getPathName(), page,
                                (int) (scale * 100.0F)));
                    }
                }
                if (object != null) {
                    object.setPageAndScale(page, scale);
                    object.getBitmap();
                }
            } catch (OutOfMemoryError e) {
                Log.d(PageRender.this.TAG, "OutOfMemoryError");
                viewHandler.sendEmptyMessage(1);
            }
            return object;
        }

        /**
         * Same size and memory rules as getPageCGImage, but it always draws with DrawPageSlice1,
         * ignores the paragraph view and the cache path, and sets no cache key.
         */
        public PixmapObject getPageCGImage2(int page, float scale) {
            PageSize size = PageRender.this.pageSizes.get(page - 1);
            float dpi = PageRender.this.deviceDPI;
            int width = (int) (size.width * scale * dpi / 7200.0F);
            int height = (int) (size.height * scale * dpi / 7200.0F);
            if (!memAvailable(page, scale)) {
                return null;
            }
            PixmapObject object = null;
            try {
                object = PageRender.getFileObject(PageRender.this)
                        .DrawPageSlice1(page, 0, 0, (int) (100.0F * scale), 0, 0, width, height, PageRender.this.deviceDPI);
                if (object != null) {
                    object.setPageAndScale(page, scale);
                    object.getBitmap();
                }
            } catch (OutOfMemoryError e) {
                Log.d(PageRender.this.TAG, "OutOfMemoryError");
                viewHandler.sendEmptyMessage(1);
            }
            return object;
        }

        /**
         * Returns what the cache has now and queues a better render when needed. A cached image
         * within 0.15 of the wanted scale is returned as is: a cached 1.0 is kept for a request of
         * 1.1, while for 1.2 it is returned and a new job is queued. With mUsePageCacheImage, the
         * job is queued only if preparation succeeds. Pages out of range give null.
         */
        public PixmapObject getPageImage(int page, float scale, int priority) {
            PixmapObject image = null;
            if (page >= 1 && page <= PageRender.this.mPageCount) {
                CacheEntry entry = imageCache.objectForPage(page, scale, PageRender.this.autoXmlMode);
                if (entry != null) {
                    image = entry.pixmap;
                    if (!(Math.abs(scale - entry.scale) > 0.15)
                            || PageRender.mUsePageCacheImage && !prepareImage(page, (int) (100.0F * scale), true)) {
                        return image;
                    }
                } else if (PageRender.mUsePageCacheImage && !prepareImage(page, (int) (100.0F * scale), true)) {
                    return image;
                }
                queueJob(page, scale, priority);
            }
            return image;
        }

        public NotePageObjects getPageObjects(int page, boolean create) {
            return PageRender.getPageNotes(render, page, create);
        }

        /**
         * Rebuilds a rect and a size for every page. In the paragraph view, sizes come from
         * GetPageSize1. Otherwise a network page that is not ready gets 60000 by 80000, and each
         * dimension outside its range is replaced on its own: a width of 0 or above 600000 becomes
         * 60000, and a height of 0 or above 800000 becomes 80000. The maxima and means are
         * computed last.
         */
        public void getPageSize() {
            PageRender.this.pageRects.clear();
            PageRender.this.pageSizes.clear();
            if (PageRender.this.autoXmlMode) {
                for (int page = 1; page <= PageRender.this.mPageCount; page++) {
                    PageRender.this.pageRects.add(new PageRect());
                    PageSize size = new PageSize();
                    CAJObject object = PageRender.getFileObject(PageRender.this);
                    int[] dims = object.GetPageSize1(page);
                    size.width = dims[0];
                    size.height = dims[1];
                    PageRender.this.pageSizes.add(size);
                }
            } else {
                for (int page = 1; page <= PageRender.this.mPageCount; page++) {
                    PageRender.this.pageRects.add(new PageRect());
                    PageSize size = new PageSize();
                    if (preparePage(page, false)) {
                        int[] dims = PageRender.getFileObject(PageRender.this).GetPageSize(page);
                        int width = dims[0];
                        size.width = width;
                        int height = dims[1];
                        size.height = height;
                        if (width <= 0 || width > 600000) {
                            size.width = 60000;
                        }
                        if (height <= 0 || height > 800000) {
                            size.height = 80000;
                        }
                    } else {
                        size.width = 60000;
                        size.height = 80000;
                    }
                    PageRender.this.pageSizes.add(size);
                }
            }
            computeMaxPageSize();
        }

        /**
         * Runs on every scroll and size change. The strategy first works out the visible range,
         * whose pages are queued at priority 1; then it lists the visible pages, and each gets a
         * TiledView, reused when possible. Views already showing the right page at the right scale
         * are left alone unless the configuration changed. Neighbouring pages are prefetched last.
         */
        public void layoutTiledView() {
            int scrollY = PageRender.this.getScrollY();
            PageRender.getLayoutStrategy(PageRender.this).updateVisiblePages(this.render, scrollY, scrollY);
            addToGetPageImageQueue(PageRender.this.mTopPage, PageRender.this.mLastPage, 1);
            PageRender.this.showPageNum();
            visiblePages.clear();
            PageRender.getLayoutStrategy(PageRender.this).collectPages(this.render, null, visiblePages);
            if (visiblePages.size() == 0) {
                return;
            }
            // Single layout keeps one view at index 0 and changes its page in place.
            if (PageRender.this.layoutMode == PLM_SINGLE) {
                if (visiblePages.size() == 1) {
                    PageInfo pageInfo = visiblePages.get(0);
                    TiledView view;
                    if (tiledViews.size() > 0) {
                        view = tiledViews.get(0);
                    } else {
                        view = getView();
                    }
                    PageInfo topPageObject = view.getTopPageObject();
                    if (topPageObject == null || topPageObject.page != pageInfo.page || topPageObject.scale != pageInfo.scale
                            || PageRender.this.isConfigurationChanged) {
                        view.setViewPages(pageInfo, null);
                        Point origin = pageInfo.origin;
                        view.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                    }
                }
            } else {
                // Continuous layout compares the first view's page with the new first visible page
                // to decide which views can be kept in order.
                usedViewCount = 0;
                PageInfo firstPage = visiblePages.get(0);
                if (tiledViews.size() > 0) {
                    PageInfo topPageObject = tiledViews.get(0).getTopPageObject();
                    int oldTop = topPageObject.page;
                    int newTop = firstPage.page;
                    if (oldTop < newTop) {
                        // scrolled down: recycle views of pages that left the screen
                        for (int i = 0; tiledViews.size() > i; i++) {
                            // Example: views for pages 3, 4 and 5 with pages 4, 5 and 6 visible.
                            // View 3 is cleared and moved to the end, giving 4, 5 and a blank
                            // view, and the loop below gives the blank view page 6.
                            TiledView view = tiledViews.get(0);
                            PageInfo viewPage = view.getTopPageObject();
                            if (viewPage != null && viewPage.page == firstPage.page) {
                                break;
                            }
                            view.setViewPages(null, null);
                            tiledViews.add(view);
                            tiledViews.remove(0);
                        }
                        for (int i = 0; i < visiblePages.size(); i++) {
                            TiledView view = getView();
                            PageInfo pageInfo = visiblePages.get(i);
                            PageInfo viewPage = view.getTopPageObject();
                            if (viewPage == null || viewPage.page != pageInfo.page || viewPage.scale != pageInfo.scale
                                    || PageRender.this.isConfigurationChanged) {
                                view.setViewPages(pageInfo, null);
                                Point origin = pageInfo.origin;
                                view.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                            }
                        }
                    } else if (oldTop > newTop) {
                        // scrolled up: insert views for pages above the current first view
                        for (int i = 0; i < visiblePages.size(); i++) {
                            // Example: views for 5 and 6 with pages 4 and 5 visible. Page 4 gets
                            // an unused view inserted at index 0, page 5 matches the old first
                            // view and stops the loop, and the loop below hands the old view of
                            // page 5 out again at index 1.
                            PageInfo pageInfo = visiblePages.get(i);
                            int viewTop = topPageObject.page;
                            int pageNum = pageInfo.page;
                            if (viewTop > pageNum) {
                                TiledView unusedView = getUnusedView();
                                unusedView.setViewPages(pageInfo, null);
                                Point origin = pageInfo.origin;
                                unusedView.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                                tiledViews.add(usedViewCount, unusedView);
                                usedViewCount++;
                            } else if (viewTop == pageNum) {
                                // After a configuration change, even the matching page gets a
                                // fresh view laid out at its new place.
                                if (PageRender.this.isConfigurationChanged) {
                                    TiledView unusedView = getUnusedView();
                                    unusedView.setViewPages(pageInfo, null);
                                    Point origin = pageInfo.origin;
                                    unusedView.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                                    tiledViews.add(usedViewCount, unusedView);
                                    usedViewCount++;
                                }
                                break;
                            }
                        }
                        for (int index = usedViewCount; index < visiblePages.size(); index++) {
                            TiledView view = getView();
                            PageInfo pageInfo = visiblePages.get(index);
                            PageInfo viewPage = view.getTopPageObject();
                            if (viewPage == null || viewPage.page != pageInfo.page || viewPage.scale != pageInfo.scale
                                    || PageRender.this.isConfigurationChanged) {
                                view.setViewPages(pageInfo, null);
                                Point origin = pageInfo.origin;
                                view.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                            }
                        }
                    } else {
                        for (int i = 0; i < visiblePages.size(); i++) {
                            TiledView view = getView();
                            PageInfo pageInfo = visiblePages.get(i);
                            PageInfo viewPage = view.getTopPageObject();
                            if (viewPage == null || viewPage.page != pageInfo.page || viewPage.scale != pageInfo.scale
                                    || PageRender.this.isConfigurationChanged) {
                                view.setViewPages(pageInfo, null);
                                Point origin = pageInfo.origin;
                                view.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < visiblePages.size(); i++) {
                        TiledView view = getView();
                        PageInfo pageInfo = visiblePages.get(i);
                        PageInfo viewPage = view.getTopPageObject();
                        if (viewPage == null || viewPage.page != pageInfo.page || viewPage.scale != pageInfo.scale
                                || PageRender.this.isConfigurationChanged) {
                            view.setViewPages(pageInfo, null);
                            Point origin = pageInfo.origin;
                            view.layoutView(origin.x, origin.y, pageInfo.width + origin.x, pageInfo.height + origin.y);
                        }
                    }
                }
                hideUnusedViews();
            }
            PageRender.this.isConfigurationChanged = Boolean.FALSE;
            int topPage = PageRender.this.mTopPage;
            // Prefetches only when the range moved outward. A top page that moved from 5 to 4
            // queues pages 3 and 4; a last page that moved from 6 to 7 queues 8 and 9, both at low
            // priority. Ends out of range are clamped by addToGetPageImageQueue.
            if (topPage < prefetchTopPage) {
                addToGetPageImageQueue(topPage - 1, topPage, 0);
            }
            int lastPage = PageRender.this.mLastPage;
            if (lastPage > prefetchLastPage) {
                addToGetPageImageQueue(lastPage + 1, lastPage + 2, 0);
            }
            prefetchTopPage = PageRender.this.mTopPage;
            prefetchLastPage = PageRender.this.mLastPage;
        }

        public boolean memAvailable(int page, float scale) {
            if (page >= 1 && page <= PageRender.this.mPageCount) {
                PageSize size = PageRender.this.pageSizes.get(page - 1);
                float dpi = PageRender.this.deviceDPI;
                int width = (int) (size.width * scale * dpi / 7200.0F);
                int height = (int) (size.height * scale * dpi / 7200.0F);
                long availMem = GeneralUtil.getAvailMem();
                // Four bytes per pixel are counted, so 2000 by 2666 needs 21,328,000 bytes. On a
                // shortage, message 1 goes to viewHandler (the same message clearCache sends) and the
                // render is refused. Pages outside the range always report true.
                long need = width * 4 * height;
                Log.d(PageRender.this.TAG, "availmem=" + availMem + ", need=" + need);
                Log.d(PageRender.this.TAG, "width=" + width + ", height=" + height + ",scale=" + scale + ",deviceDPI="
                        + PageRender.this.deviceDPI);
                if (availMem < need) {
                    viewHandler.sendEmptyMessage(1);
                    Log.d(PageRender.this.TAG, "CLEAR_IMAGE_CACHE");
                    return false;
                }
            }
            return true;
        }

        /**
         * A tap first clears any text selection. In the side edge strips, continuous layout
         * scrolls down by a screen height minus one edge strip when the tap is near the bottom, or
         * up by the same near the top, clamped to the content, and stops there. Single layout
         * turns to the next or previous page and then still shows the toolbar. Any other tap, or
         * an edge tap that caused no scroll, shows the toolbar.
         */
        public void onClick(float x, float y) {
            clearTextSelection();
            int scrollX = PageRender.this.getScrollX();
            int scrollY = PageRender.this.getScrollY();
            int screenX = (int) (x - scrollX);
            int screenY = (int) (y - scrollY);
            Log.d(PageRender.this.TAG, "onClick x1=" + screenX + " y1=" + screenY);
            if (screenX < ViewConstants.edgeSize
                    || screenX > PageRender.getScreenSize(PageRender.this).x - ViewConstants.edgeSize) {
                int screenHeight = PageRender.getScreenSize(PageRender.this).y;
                if (PageRender.this.layoutMode == PLM_CONTINUOUS) {
                    int edge = ViewConstants.edgeSize;
                    int targetY;
                    // Example: scrolled to 1000 on a screen 1920 high, a bottom tap aims at 1000 +
                    // 1920 minus the edge size, limited to getMaxScrollY.
                    if (screenY > screenHeight - edge) {
                        targetY = PageRender.getScreenSize(PageRender.this).y - ViewConstants.edgeSize + scrollY;
                        if (targetY > PageRender.this.getMaxScrollY()) {
                            targetY = PageRender.this.getMaxScrollY();
                        }
                    } else if (screenY < edge) {
                        targetY = scrollY - (PageRender.getScreenSize(PageRender.this).y - ViewConstants.edgeSize);
                        if (targetY < 0) {
                            targetY = 0;
                        }
                    } else {
                        targetY = scrollY;
                    }
                    if (targetY != scrollY) {
                        PageRender.this.smoothScrollContentTo(scrollX, targetY);
                        return;
                    }
                } else {
                    int edge = ViewConstants.edgeSize;
                    if (screenY > screenHeight - edge) {
                        PageRender.this.turnToNextPage();
                    } else if (screenY < edge) {
                        PageRender.this.turnToPrevPage();
                    }
                }
            }
            post(new ShowToolbarRunnable(this));
        }

        /**
         * The return value has no effect on delivery, because onTouchEvent returns true anyway.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return false;
        }

        /**
         * Flings are logged and consumed without any action.
         */
        @Override
        public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
            Log.e(PageRender.this.TAG, "onFling");
            return true;
        }

        /**
         * Because super is not called, FrameLayout does not place the children; each TiledView is
         * placed by its own layoutView call.
         */
        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            Log.d(PageRender.this.TAG, "onLayout");
        }

        /**
         * This view is the scrolled content, so event positions are content coordinates;
         * subtracting the page's offset turns them into page coordinates.
         */
        @Override
        public void onLongPress(MotionEvent event) {
            Log.d(PageRender.this.TAG, "onLongPress x=" + event.getX() + " y=" + event.getY());
            int x = (int) event.getX();
            int y = (int) event.getY();
            int page = pageAtPoint(x, y);
            if (page != 0) {
                PageRect pageRect = PageRender.this.pageRects.get(page - 1);
                handleLongPress(page, x - pageRect.getOffsetX(), y - pageRect.getOffsetY(), pageRect);
            }
        }

        /**
         * The strategy measures the document first, which sets contentSize, and the view is never
         * smaller than the screen in either direction. When the height changes while the view is
         * scrolled, the position to keep is computed here and applied in onSizeChanged.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View.MeasureSpec.getMode(widthMeasureSpec);
            View.MeasureSpec.getSize(widthMeasureSpec);
            View.MeasureSpec.getMode(heightMeasureSpec);
            View.MeasureSpec.getSize(heightMeasureSpec);
            int scrollY = PageRender.this.getScrollY();
            int scrollX = PageRender.this.getScrollX();
            if (PageRender.this.pageSizes.size() > 0) {
                PageRender.getLayoutStrategy(PageRender.this).measure(this.render);
            }
            int width;
            if (PageRender.getLayoutStrategy(PageRender.this).contentSize.width < PageRender.getScreenSize(PageRender.this).x) {
                width = PageRender.getScreenSize(PageRender.this).x;
            } else {
                width = PageRender.getLayoutStrategy(PageRender.this).contentSize.width;
            }
            int height;
            if (PageRender.getLayoutStrategy(PageRender.this).contentSize.height < PageRender.getScreenSize(PageRender.this).y) {
                height = PageRender.getScreenSize(PageRender.this).y;
            } else {
                height = PageRender.getLayoutStrategy(PageRender.this).contentSize.height;
            }
            Log.d(PageRender.this.TAG, "onMeasure " + width + "," + height + ", scale " + PageRender.this.mScale);
            setMeasuredDimension(width, height);
            // A one-page document measured at an unchanged size gets its layout pass here.
            if (lastMeasuredWidth == width && lastMeasuredHeight == height && PageRender.this.mPageCount == 1) {
                refreshViewThread();
            }
            // Example in continuous layout: a ratio of 0.25 and a new height of 40000 aim at
            // 10000, and a scroll x of 300 with the width going from 1000 to 2000 becomes 600.
            // Coming from single layout, the ratio is applied within the current page's rect
            // instead.
            if (scrollY != 0 && height != lastMeasuredHeight) {
                // keep the reading position when the content size changes
                if (PageRender.this.layoutMode == PLM_CONTINUOUS) {
                    double ratio = PageRender.getScrollRatio(PageRender.this);
                    positionChanged = true;
                    long targetY;
                    if (IsSingleToContinuous) {
                        IsSingleToContinuous = false;
                        PageRect pageRect = PageRender.this.pageRects.get(PageRender.this.mCurPage - 1);
                        long offset = (long) (ratio * (pageRect.bottom - pageRect.top));
                        targetY = offset + pageRect.top;
                    } else {
                        targetY = (long) (ratio * height);
                    }
                    int newY = (int) targetY;
                    int newX = scrollX * width / lastMeasuredWidth;
                    PageRender.this.oldX = newX;
                    PageRender.this.oldY = newY;
                } else {
                    double ratio = PageRender.getScrollRatioSingle(PageRender.this);
                    positionChanged = true;
                    int newX = scrollX * width / lastMeasuredWidth;
                    PageRender.this.SingleOldX = newX;
                    PageRender.this.SingleOldY = (int) (long) (ratio * height);
                }
            }
            lastMeasuredWidth = width;
            lastMeasuredHeight = height;
        }

        /**
         * Pinch zoom multiplies the scale and clamps it to 0.2..maxScale: 0.8 times 1.5 is 1.2,
         * which becomes 1.0 when maxScale is 1.0. The mode switches to NUMBER so the layout uses
         * the explicit scale.
         */
        public void onScale(float factor) {
            if (!PageRender.this.autoXmlMode) {
                float newScale = PageRender.this.mScale * factor;
                Log.d(PageRender.this.TAG, "onScale " + newScale);
                PageRender.this.setScale(Math.max(0.2F, Math.min(newScale, PageRender.maxScale)));
                PageRender.this.ScaleMode = ScaleType.NUMBER;
                recalcLayout();
            }
        }

        @Override
        public boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
            return false;
        }

        /**
         * Each scroll stores the position as a fraction of content height for the active layout,
         * then lays out the visible pages again.
         */
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (positionChanged) {
                positionChanged = false;
            }
            int scrollY = PageRender.this.getScrollY();
            if (PageRender.this.layoutMode != PLM_CONTINUOUS) {
                PageRender.setScrollRatioSingle(PageRender.this,
                        (float) scrollY / PageRender.getLayoutStrategy(PageRender.this).contentSize.height);
            } else {
                PageRender.setScrollRatio(PageRender.this,
                        (double) scrollY / PageRender.getLayoutStrategy(PageRender.this).contentSize.height);
            }
            refreshViewThread();
        }

        @Override
        public void onShowPress(MotionEvent event) {
            Log.d(PageRender.this.TAG, "onShowPress");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            Log.d(PageRender.this.TAG, "onSingleTapUp");
            return false;
        }

        /**
         * Chooses one way to place the view after a size change, in this order. First comes the
         * saved last read page, used once; then the page kept by a switch to continuous layout;
         * then a position computed by onMeasure, which is scrolled to before returning; otherwise
         * a plain layout pass. Nothing happens before the pages and rects exist.
         */
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (PageRender.this.mPageCount != 0 && PageRender.this.pageSizes.size() != 0
                    && PageRender.this.pageRects.size() != 0) {
                if (!sizeInitialized) {
                    sizeInitialized = true;
                }
                if (PageRender.getLastReadPage(PageRender.this) != 0) {
                    PageElement layout = PageRender.getLayoutStrategy(PageRender.this);
                    if (PageRender.this.layoutMode == PLM_CONTINUOUS) {
                        ((ContinuousLayout) layout).restorePage(this.render, PageRender.getLastReadPage(PageRender.this), -1, -1);
                    } else {
                        layout.gotoPage(this.render, PageRender.getLastReadPage(PageRender.this), -1, -1);
                    }
                    PageRender.setLastReadPage(PageRender.this, 0);
                } else if (IsSingleToContinuous) {
                    IsSingleToContinuous = false;
                    PageRender.getLayoutStrategy(PageRender.this).restorePage(this.render, mCurPageConvertBak, -1, -1);
                } else {
                    if (positionChanged) {
                        int scrollX = PageRender.this.getScrollX();
                        int scrollY = PageRender.this.getScrollY();
                        if (PageRender.this.layoutMode == PLM_CONTINUOUS) {
                            if (scrollX != PageRender.this.oldX || scrollY != PageRender.this.oldY) {
                                PageRender.this.pageHorizontalScrollView.scrollTo(PageRender.this.oldX, PageRender.this.oldY);
                                PageRender.this.pageScrollView.scrollTo(PageRender.this.oldX, PageRender.this.oldY);
                                return;
                            }
                        } else {
                            if (scrollX != PageRender.this.SingleOldX || scrollY != PageRender.this.SingleOldY) {
                                PageRender.this.pageHorizontalScrollView.scrollTo(PageRender.this.SingleOldX, PageRender.this.SingleOldY);
                                PageRender.this.pageScrollView.scrollTo(PageRender.this.SingleOldX, PageRender.this.SingleOldY);
                                return;
                            }
                        }
                    }
                    refreshViewThread();
                }
            }
        }

        /**
         * All touches go to the gesture detector and are consumed. touchEvent below is a separate
         * entry point that is not called from here.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            return true;
        }

        /**
         * A layout request leads to onMeasure, and to onSizeChanged when the size changes.
         */
        public void recalcLayout() {
            requestLayout();
        }

        public void refreshViewThread() {
            layoutTiledView();
        }

        /**
         * Rebuilds open toolbars and the more menu so they match the new screen size.
         */
        public void relayoutToolbar() {
            if (PageRender.isToolbarShown(PageRender.this)) {
                PageRender.this.closeToolbar(false);
                PageRender.this.showToolbar();
            }
            if (PageRender.getMoreMenuWindow(PageRender.this) != null) {
                PageRender.getMoreMenuWindow(PageRender.this).dismiss();
                PageRender.setMoreMenuWindow(PageRender.this, null);
                PageRender.showMoreMenu(PageRender.this, null);
            }
        }

        /**
         * A swipe left goes to the next page, within the page range.
         */
        public void swipeLeft() {
            if (canSwipe(0)) {
                int curPage = PageRender.this.mCurPage;
                if (curPage != PageRender.this.mPageCount) {
                    turnToPage(curPage + 1, -1, -1);
                }
            }
        }

        /**
         * A swipe right goes to the previous page, stopping at page 1.
         */
        public void swipeRight() {
            if (canSwipe(1)) {
                int curPage = PageRender.this.mCurPage;
                if (curPage > 1) {
                    turnToPage(curPage - 1, -1, -1);
                }
            }
        }

        /**
         * Handles selection, pencil and note dragging for touches given in viewport coordinates;
         * adding the scroll offset gives content coordinates. Returning true means the event was
         * consumed here, and false leaves it to the caller.
         */
        public boolean touchEvent(MotionEvent event) {
            int x = (int) (event.getX() + PageRender.this.getScrollX());
            int y = (int) (event.getY() + PageRender.this.getScrollY());
            Log.d(PageRender.this.TAG, "touchEvent " + (event.getAction() & MotionEvent.ACTION_MASK) + ", x="
                    + event.getX() + ",y=" + event.getY());
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_DOWN) {
                Log.d(PageRender.this.TAG, "ACTION_DOWN ");
                PageRender.this.dragX = PageRender.this.lastTouchX = event.getX();
                PageRender.this.dragY = PageRender.this.lastTouchY = event.getY();
                // The page under the finger is fixed at the down event; later moves and the lift
                // use this page.
                PageRender.setCurrentPage(PageRender.this, pageAtPoint(x, y));
                if (PageRender.getCurrentPage(PageRender.this) == 0) {
                    return false;
                }
                PageRect pageRect = PageRender.this.pageRects.get(PageRender.getCurrentPage(PageRender.this) - 1);
                int pageX = x - pageRect.getOffsetX();
                int pageY = y - pageRect.getOffsetY();
                // A new stroke takes the first page touched, and its first point is stored in note
                // units.
                if (PageRender.isDrawingMode(PageRender.this) && PageRender.this.curveObject.getPage() == 0) {
                    PageRender.this.curveObject.setPage(PageRender.getCurrentPage(PageRender.this));
                    PageRender.this.curveObject.addPoint(new Point(
                            NoteObject.DPtoPoint(pageX, PageRender.this.getScaleF(PageRender.getCurrentPage(PageRender.this))),
                            NoteObject.DPtoPoint(pageY, PageRender.this.getScaleF(PageRender.getCurrentPage(PageRender.this)))));
                }
                // With a selection present, grabbing one of its handles starts a drag from that
                // handle, and a touch elsewhere clears the selection. Without one, a pending
                // select starts a new selection, a touch on the active note may grab a resize
                // handle, and a touch on an unselected note selects it.
                if (!PageRender.isInTextSelect(PageRender.this)) {
                    if (hasSelectedText()) {
                        dismissSelectionMenu();
                        if (PageRender.getCurrentPage(PageRender.this) == 0) {
                            return false;
                        }
                        Log.d(PageRender.this.TAG, "ACTION_DOWN page=" + PageRender.getCurrentPage(PageRender.this));
                        if (hitTextHandle(PageRender.getCurrentPage(PageRender.this), pageX, pageY, pageRect)) {
                            Log.d(PageRender.this.TAG, "inTextSelectProcess:" + selectedIndex);
                            PageRender.setInTextSelect(PageRender.this, true);
                            int handle = selectedIndex;
                            Point point;
                            // The grabbed handle's point becomes the selection start that
                            // extendTextSelection pairs with each move. A handle index other than
                            // 0 or 1 consumes the touch without starting a drag.
                            if (handle == 0) {
                                point = PageRender.this.getSelectTextObject(-1).getStartPoint();
                            } else {
                                if (handle != 1) {
                                    return true;
                                }
                                point = PageRender.this.getSelectTextObject(-1).getEndPoint();
                            }
                            selectStartX = point.x;
                            selectStartY = point.y;
                            return true;
                        }
                        clearTextSelection();
                    } else {
                        if (pendingSelect) {
                            PageRender.setInTextSelect(PageRender.this, true);
                            pendingSelect = false;
                            selectStartX = NoteObject.DPtoPoint(pageX,
                                    PageRender.this.getScaleF(PageRender.getCurrentPage(PageRender.this)));
                            selectStartY = NoteObject.DPtoPoint(pageY,
                                    PageRender.this.getScaleF(PageRender.getCurrentPage(PageRender.this)));
                            return true;
                        }
                        NoteObject note = PageRender.this.activeNote;
                        if (note != null) {
                            PageRender.setResizeHandle(PageRender.this,
                                    note.resizeBoxHitTest(pageX, pageY, PageRender.this.getScaleF(note.getPage())));
                            // Missing every handle deselects the note.
                            if (PageRender.getResizeHandle(PageRender.this) == -1) {
                                PageRender.clearNoteSelection(PageRender.this);
                            }
                        } else {
                            NoteObject object = hitTestNote(PageRender.getCurrentPage(PageRender.this), pageX, pageY);
                            // Touches on an empty part of the page, or on a note that is already
                            // selected, are not consumed.
                            if (object == null || object.isSelected()) {
                                return false;
                            }
                            PageRender.selectNote(PageRender.this, object);
                        }
                    }
                    touchHandled = true;
                }
            } else if (action == MotionEvent.ACTION_UP) {
                Log.d(PageRender.this.TAG, "ACTION_UP " + PageRender.isInTextSelect(PageRender.this));
                // A stroke is closed on every lift while in pencil mode.
                if (PageRender.isDrawingMode(PageRender.this)) {
                    PageNote curve = PageRender.this.curveObject;
                    if (curve != null) {
                        curve.finish();
                    }
                }
                // Ending a selection drag shows the selection menu when something is selected on a
                // page.
                if (PageRender.isInTextSelect(PageRender.this)) {
                    if (PageRender.this.getSelectTextObject(-1) != null && PageRender.getCurrentPage(PageRender.this) > 0) {
                        showSelectMenu(PageRender.this.pageRects.get(PageRender.getCurrentPage(PageRender.this) - 1));
                    }
                    selectedIndex = -1;
                    PageRender.setInTextSelect(PageRender.this, false);
                    return true;
                }
                NoteObject note = PageRender.this.activeNote;
                // After a drag, the note's bounds are normalized.
                if (note != null && noteMoved) {
                    noteMoved = false;
                    note.sort();
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                Log.d(PageRender.this.TAG, "ACTION_MOVE inTextSelectProcess=" + PageRender.isInTextSelect(PageRender.this));
                if (PageRender.isInTextSelect(PageRender.this) && PageRender.getCurrentPage(PageRender.this) > 0) {
                    PageRect pageRect = PageRender.this.pageRects.get(PageRender.getCurrentPage(PageRender.this) - 1);
                    int pageX = x - pageRect.getOffsetX();
                    int pageY = y - pageRect.getOffsetY();
                    extendTextSelection(PageRender.getCurrentPage(PageRender.this), pageX, pageY, pageRect);
                    return true;
                }
                if (PageRender.isDrawingMode(PageRender.this) && PageRender.getCurrentPage(PageRender.this) > 0) {
                    Log.d(PageRender.this.TAG, "pp:" + event.getX() + "," + event.getY() + ";"
                            + PageRender.this.lastTouchX + "," + PageRender.this.lastTouchY);
                    // Pencil points are added only after a move of more than 2 pixels on either
                    // axis, which keeps strokes from filling up with near duplicates.
                    if (Math.abs(event.getX() - PageRender.this.lastTouchX) > 2.0F
                            || Math.abs(event.getY() - PageRender.this.lastTouchY) > 2.0F) {
                        PageRender.this.lastTouchX = event.getX();
                        PageRender.this.lastTouchY = event.getY();
                        PageRect pageRect = PageRender.this.pageRects.get(PageRender.getCurrentPage(PageRender.this) - 1);
                        int pageX = x - pageRect.getOffsetX();
                        int pageY = y - pageRect.getOffsetY();
                        PageRender.this.curveObject.addPoint(new Point(
                                NoteObject.DPtoPoint(pageX, PageRender.this.getScaleF(PageRender.getCurrentPage(PageRender.this))),
                                NoteObject.DPtoPoint(pageY, PageRender.this.getScaleF(PageRender.getCurrentPage(PageRender.this)))));
                        PageRender.refreshNoteView(PageRender.this, PageRender.this.curveObject);
                    }
                    return true;
                }
                if (PageRender.this.activeNote != null && PageRender.getResizeHandle(PageRender.this) != -1) {
                    float eventX = event.getX();
                    float eventY = event.getY();
                    int dx = (int) (eventX - PageRender.this.dragX);
                    int dy = (int) (eventY - PageRender.this.dragY);
                    // Note drags apply in steps of more than 20 pixels. From dragX 100, a move to
                    // 115 does nothing, while a move to 125 moves the note by 25 pixels and sets
                    // dragX to 125.
                    if (Math.abs(dx) > 20 || Math.abs(dy) > 20) {
                        moveSelectedNote(dx, dy);
                        PageRender.this.dragX = eventX;
                        PageRender.this.dragY = eventY;
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Pages out of range are ignored. An x of -1 means no position, and y is then left as
         * given; otherwise both are converted with the page's factor.
         */
        public void turnToPage(int page, int x, int y) {
            if (page >= 1 && page <= PageRender.this.mPageCount) {
                if (x != -1) {
                    x = (int) PageElement.convertUnit(x, PageRender.this.getScaleF(page), 7200.0F);
                    y = (int) PageElement.convertUnit(y, PageRender.this.getScaleF(page), 7200.0F);
                }
                // The single layout slides the old view out while the new page slides in. The old
                // view leaves tiledViews but stays in the frame as fadingView, and the next turn
                // removes it here.
                if (PageRender.this.layoutMode == PLM_SINGLE && tiledViews.size() > 0) {
                    if (fadingView != null) {
                        removeView(fadingView);
                        fadingView = null;
                    }
                    fadingView = tiledViews.get(0);
                    int oldTopPage = fadingView.getTopPage();
                    tiledViews.remove(0);
                    usedViewCount = 0;
                    // The new page's view is read from index 0 right after gotoPage, so gotoPage
                    // must put one there.
                    PageRender.getLayoutStrategy(PageRender.this).gotoPage(this.render, page, x, y);
                    TiledView view = tiledViews.get(0);
                    int newTopPage = view.getTopPage();
                    int outgoingWidth = fadingView.getTopPageObject().width;
                    int incomingWidth = view.getTopPageObject().width;
                    if (outgoingWidth < getMeasuredWidth()) {
                        outgoingWidth = getMeasuredWidth();
                    }
                    if (incomingWidth < getMeasuredWidth()) {
                        incomingWidth = getMeasuredWidth();
                    }
                    // While fading is set, canSwipe refuses new swipes.
                    fading = true;
                    TranslateAnimation animation;
                    // Turning forward, the old page slides out to the left while the new one comes
                    // in from the right; turning back, the directions reverse. Each slide lasts
                    // one second at constant speed and covers at least the view's width.
                    if (newTopPage > oldTopPage) {
                        TranslateAnimation outAnimation = new MyTranslateAnimation(0.0F, -outgoingWidth, 0.0F, 0.0F, null);
                        outAnimation.setDuration(1000L);
                        outAnimation.setInterpolator(new LinearInterpolator());
                        animation = new MyTranslateAnimation(incomingWidth, 0.0F, 0.0F, 0.0F, fadingView);
                        animation.setDuration(1000L);
                        animation.setInterpolator(new LinearInterpolator());
                        fadingView.startAnimation(outAnimation);
                        animation.setAnimationListener(new OverlayFadeRemoveListener(this));
                    } else {
                        Animation outAnimation = new TranslateAnimation(0.0F, outgoingWidth, 0.0F, 0.0F);
                        outAnimation.setDuration(1000L);
                        outAnimation.setInterpolator(new LinearInterpolator());
                        animation = new TranslateAnimation(-incomingWidth, 0.0F, 0.0F, 0.0F);
                        animation.setDuration(1000L);
                        animation.setInterpolator(new LinearInterpolator());
                        fadingView.startAnimation(outAnimation);
                        animation.setAnimationListener(new OverlayRemoveListener(this));
                    }
                    view.startAnimation(animation);
                } else {
                    PageRender.getLayoutStrategy(PageRender.this).gotoPage(this.render, page, x, y);
                }
                PageRender.this.showPageNum();
            }
        }

        /**
         * Repaints the whole view of one page on screen; in single layout only the first view is
         * checked.
         */
        public void updateView(int page) {
            if (page != 0 && PageRender.this.pageInView(page)) {
                if (PageRender.this.layoutMode != PLM_SINGLE) {
                    for (int i = 0; i < tiledViews.size(); i++) {
                        TiledView view = tiledViews.get(i);
                        PageInfo topPageObject = view.getTopPageObject();
                        if (topPageObject != null && topPageObject.page == page) {
                            view.invalidate(new Rect(0, 0, view.getWidth(), view.getHeight()));
                            return;
                        }
                    }
                    return;
                }
                if (tiledViews.size() > 0) {
                    TiledView view = tiledViews.get(0);
                    PageInfo topPageObject = view.getTopPageObject();
                    if (topPageObject != null && topPageObject.page == page) {
                        view.invalidate(new Rect(0, 0, view.getWidth(), view.getHeight()));
                    }
                }
            }
        }

        /**
         * Repaints only rect, given in the page view's own pixels, on the view showing the page.
         * Nothing happens when no view shows it.
         */
        public void updateView(int page, Rect rect) {
            TiledView view = null;
            if (PageRender.this.layoutMode != PLM_SINGLE) {
                for (int i = 0; i < tiledViews.size(); i++) {
                    TiledView candidate = tiledViews.get(i);
                    PageInfo topPageObject = candidate.getTopPageObject();
                    if (topPageObject != null && topPageObject.page == page) {
                        view = candidate;
                        break;
                    }
                }
                if (view == null) {
                    return;
                }
            } else {
                if (tiledViews.size() <= 0) {
                    return;
                }
                view = tiledViews.get(0);
                PageInfo topPageObject = view.getTopPageObject();
                if (topPageObject == null || topPageObject.page != page) {
                    return;
                }
            }
            view.invalidate(rect);
        }
    }
}
