// Stand-in for FBReaderJ's reader activity: opens the book named by the intent's data path, shows its
// pages in the page widget over a root layout that popup panels are added to, and offers the hooks
// the reading screens call (page bookmark, routing, note export, dictionary, note sharing, menu
// colours). Subclasses add their menus, actions and popups.
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import font.FontFileIndex;

import org.geometerplus.android.fbreader.config.ConfigShadow;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.Note;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.fbreader.formats.PluginCollection;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.image.ZLImageManager;
import org.geometerplus.zlibrary.core.util.RgbColor;
import org.geometerplus.zlibrary.ui.android.image.ZLAndroidImageManager;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidApplication;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;
import org.geometerplus.zlibrary.ui.android.view.AndroidPageWidget;

public class FBReader extends FragmentActivity {
    public static final String SELECTION_POPUP = "SelectionPopup";
    public static final String EDITOR_POPUP = "SelectionShowEditorPopup";

    protected FBReaderApp myFBReaderApp;
    protected RelativeLayout myRootView;
    protected AndroidPageWidget myWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ZLAndroidApplication.application == null) {
            ZLAndroidApplication.application = getApplication();
        }
        if (ZLibraryHolder.getZLibrary() == null) {
            new ZLAndroidLibrary(getApplication());
        }
        if (ZLImageManager.Instance() == null) {
            new ZLAndroidImageManager();
        }
        new ConfigShadow(this);
        myFBReaderApp = ZLApplication.Instance() instanceof FBReaderApp
                ? (FBReaderApp) ZLApplication.Instance() : new FBReaderApp();

        myRootView = new RelativeLayout(this);
        myWidget = new AndroidPageWidget(this, myFBReaderApp);
        myRootView.addView(myWidget, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(myRootView);
        myFBReaderApp.setViewWidget(myWidget);
        setStatusBarVisibility(false);

        myFBReaderApp.addAction("clearFindResults", new ZLApplication.ZLAction() {
            @Override
            public void run(Object... params) {
                myFBReaderApp.getTextView().clearFindResults();
                myFBReaderApp.repaint();
            }
        });
        myFBReaderApp.addAction("selectionShowPanel", new ZLApplication.ZLAction() {
            @Override
            public void run(Object... params) {
                showSelectionPanel();
            }
        });
        myFBReaderApp.addAction("hideActivePopup", new ZLApplication.ZLAction() {
            @Override
            public void run(Object... params) {
                hideEditorPanel();
            }
        });
        new TextSearchPopup(myFBReaderApp);

        openBook(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openBook(intent);
    }

    /** Opens the file the intent's data names; the activity finishes when it cannot be read. */
    private void openBook(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        ZLFile file = data != null ? ZLFile.createFileByPath(data.getPath()) : null;
        FormatPlugin plugin = PluginCollection.Instance(new FontFileIndex.Resolver(getApplicationContext())).getPlugin(file);
        if (plugin == null) {
            onOpenFailure();
            return;
        }
        try {
            myFBReaderApp.openBook(new Book(plugin.realBookFile(file), plugin));
        } catch (BookReadingException e) {
            onOpenFailure();
        }
    }

    private void onOpenFailure() {
        Toast.makeText(this, "无法打开此书", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Popups registered by now (also by subclasses) are placed over this activity's root.
        for (ZLApplication.PopupPanel popup : myFBReaderApp.popups()) {
            if (popup instanceof ActionPopup) {
                ((ActionPopup) popup).setPanelInfo(this, myRootView);
            }
        }
    }

    @Override
    protected void onPause() {
        myFBReaderApp.storePosition();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        myFBReaderApp.hideActivePopup();
        for (ZLApplication.PopupPanel popup : myFBReaderApp.popups()) {
            if (popup instanceof ActionPopup) {
                ((ActionPopup) popup).release();
            }
        }
        if (myFBReaderApp.getViewWidget() == myWidget) {
            myFBReaderApp.setViewWidget(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (myFBReaderApp.getActivePopup() != null) {
            hideEditorPanel();
        } else {
            super.onBackPressed();
        }
    }

    public FBReaderApp getReaderApp() {
        return myFBReaderApp;
    }

    public void setStatusBarVisibility(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Shows the selection panel next to the selected text; nothing without a selection. */
    public void showSelectionPanel() {
        int[] bounds = myFBReaderApp.getTextView().getSelectionBounds();
        ZLApplication.PopupPanel popup = myFBReaderApp.getPopupById(SELECTION_POPUP);
        if (bounds != null && popup instanceof ActionPopup) {
            myFBReaderApp.showPopup(SELECTION_POPUP);
            ((ActionPopup) popup).positionPanel(bounds[0], bounds[1]);
        }
    }

    /** Shows the editor panel for the bookmark in the intent, next to the text between top and bottom. */
    public void showEditorPanel(Intent intent, int top, int bottom) {
        ZLApplication.PopupPanel popup = myFBReaderApp.getPopupById(EDITOR_POPUP);
        if (popup instanceof ActionPopup) {
            ((ActionPopup) popup).withIntent(intent);
            myFBReaderApp.showPopup(EDITOR_POPUP);
            ((ActionPopup) popup).positionPanel(top, bottom);
        }
    }

    public void hideEditorPanel() {
        myFBReaderApp.hideActivePopup();
        myFBReaderApp.getTextView().clearSelection();
        myFBReaderApp.repaint();
    }

    /** Adds a page bookmark at the current page; color is for the host's use. */
    public void makeMark(int color) {
        if (myFBReaderApp.addPageBookmark() != null) {
            Toast.makeText(this, "已添加书签", Toast.LENGTH_SHORT).show();
        }
    }

    /** Goes to where the open book came from; the host decides. */
    public void router() {
    }

    /** Exports the notes; the host decides how. */
    public void pourNote(List<Bookmark> marks) {
    }

    /** Looks the text up; the host decides where. */
    public void execWiki(String keyword) {
    }

    /** Shares a note; the host decides how. */
    public void noteShare(Note note) {
    }

    /** Lets the menus follow the page background colour. */
    public void changeMenuContext(RgbColor backgroundColor) {
    }
}
