package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;


import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.Copy;
import org.geometerplus.fbreader.fbreader.MenuMainView;
import org.geometerplus.fbreader.fbreader.MenuMarkView;
import org.geometerplus.fbreader.fbreader.MenuMoreView;
import org.geometerplus.fbreader.fbreader.MenuNoteView;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.util.RgbColor;
import org.geometerplus.zlibrary.text.view.TextSelection;

/**
 * Joins the app's reading screens to the reader engine: lays the app's menus over the page,
 * registers the app's selection and editor panels and its actions, and turns the engine's
 * selection actions into the hooks below. Subclasses add what the app does with them (upload,
 * share, dialogs); the hooks here keep the marks in the engine's library.
 */
public class ReaderProxy extends FBReader {

    private final BookmarkLibrary library = new BookmarkLibrary();
    private MenuMainView mainMenu;
    private MenuMarkView markMenu;
    private MenuNoteView noteMenu;
    private MenuMoreView moreMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine finishes the activity when the book cannot be opened.
        if (isFinishing()) {
            return;
        }
        library.bindToService(this, null);

        // The menus bind their views in onFinishInflate, which inflation would call.
        mainMenu = new MenuMainView(this);
        mainMenu.onFinishInflate();
        mainMenu.setApp(myFBReaderApp);
        mainMenu.setReader(this);
        markMenu = new MenuMarkView(this);
        markMenu.onFinishInflate();
        markMenu.setBookApp(myFBReaderApp);
        markMenu.setReader(this);
        noteMenu = new MenuNoteView(this);
        noteMenu.onFinishInflate();
        noteMenu.setApp(myFBReaderApp);
        noteMenu.setReader(this);
        moreMenu = new MenuMoreView(this);
        moreMenu.onFinishInflate();
        moreMenu.setApp(myFBReaderApp);
        moreMenu.setReader(this);
        addMenu(mainMenu);
        addMenu(markMenu);
        addMenu(noteMenu);
        addMenu(moreMenu);
        onMenuMainView(mainMenu);

        new SelectionPopupAction(myFBReaderApp);
        new SelectionEditorPopup(myFBReaderApp);
        registerActions();
    }

    private void addMenu(View menu) {
        menu.setVisibility(View.GONE);
        myRootView.addView(menu, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void registerActions() {
        myFBReaderApp.addAction("menu", new Action() {
            void run(Object param) {
                mainMenu.showMenu();
            }
        });
        myFBReaderApp.addAction("more", new Action() {
            void run(Object param) {
                moreMenu.show();
            }
        });
        myFBReaderApp.addAction("showMenuMark", new Action() {
            void run(Object param) {
                markMenu.show(param instanceof Integer ? (Integer) param : MenuMarkView.MENU);
            }
        });
        myFBReaderApp.addAction("hideMenuMark", new Action() {
            void run(Object param) {
                markMenu.hideMenu();
            }
        });
        myFBReaderApp.addAction("menuNote", new Action() {
            void run(Object param) {
                noteMenu.show();
            }
        });
        myFBReaderApp.addAction("hideNote", new Action() {
            void run(Object param) {
                noteMenu.hide();
            }
        });
        myFBReaderApp.addAction("menuFont", new Action() {
            void run(Object param) {
                showMenuFont();
            }
        });
        myFBReaderApp.addAction("showMenuMore", new Action() {
            void run(Object param) {
                showMoreMenu((Bookmark) param);
            }
        });
        myFBReaderApp.addAction("goBookmark", new Action() {
            void run(Object param) {
                Bookmark bookmark = FBReaderIntents.getBookmarkExtra((Intent) param);
                if (bookmark != null) {
                    myFBReaderApp.getTextView().gotoPosition(bookmark.ParagraphIndex, 0, bookmark.Start);
                    myFBReaderApp.storePosition();
                    myFBReaderApp.repaint();
                }
            }
        });
        myFBReaderApp.addAction("deleteBookmark", new Action() {
            void run(Object param) {
                deleteBookmark((Bookmark) param);
            }
        });
        myFBReaderApp.addAction("selectionNote", new Action() {
            void run(Object param) {
                Bookmark bookmark = param instanceof Bookmark ? (Bookmark) param : myFBReaderApp.addSelectionHighlight();
                if (bookmark != null) {
                    markNote(bookmark);
                }
            }
        });
        myFBReaderApp.addAction("selectionHighlight", new Action() {
            void run(Object param) {
                Bookmark bookmark = myFBReaderApp.addSelectionBookmark(Bookmark.HIGHLIGHT);
                if (bookmark != null) {
                    makeHighlight(bookmark);
                }
            }
        });
        myFBReaderApp.addAction("selectionUnderline", new Action() {
            void run(Object param) {
                Bookmark bookmark = myFBReaderApp.addSelectionBookmark(Bookmark.UNDERLINE);
                if (bookmark != null) {
                    makeUnderline(bookmark);
                }
            }
        });
        myFBReaderApp.addAction("selectionBookmark", new Action() {
            void run(Object param) {
                myFBReaderApp.addSelectionBookmark(Bookmark.BOOKMARK);
            }
        });
        myFBReaderApp.addAction("selectionCopyToClipboard", new Action() {
            void run(Object param) {
                Copy copy = param instanceof Copy ? (Copy) param : new Copy(selectedText());
                if (copy.getText() != null) {
                    copyText(copy);
                }
            }
        });
        myFBReaderApp.addAction("selectionWiki", new Action() {
            void run(Object param) {
                String text = selectedText();
                if (text != null) {
                    execWiki(text);
                }
            }
        });
        myFBReaderApp.addAction("selectionShare", new NoteShareAction(this, myFBReaderApp));
        myFBReaderApp.addAction("selectionShowPanel", new SelectionPanelAction(this, myFBReaderApp));
        myFBReaderApp.addAction("showEditorPanel", new EditorPanelAction(this, myFBReaderApp));
        myFBReaderApp.addAction("hideEditorPanel", new HideEditorPanelAction(this, myFBReaderApp));
    }

    /**
     * The selected text, and the selection is cleared; null without a selection.
     */
    private String selectedText() {
        TextSelection selection = myFBReaderApp.getTextView().getSelection();
        myFBReaderApp.getTextView().clearSelection();
        myFBReaderApp.repaint();
        return selection != null ? selection.getText() : null;
    }

    @Override
    protected void onDestroy() {
        library.unbind();
        super.onDestroy();
    }

    @Override
    public void changeMenuContext(RgbColor backgroundColor) {
        ThemeManager.switchTheme(mainMenu, backgroundColor);
        ThemeManager.switchTheme(moreMenu, backgroundColor);
    }

    /**
     * Called once the main menu exists, so subclasses can adjust it.
     */
    public void onMenuMainView(MenuMainView view) {
    }

    /**
     * The selection was copied; subclasses put it on the clipboard.
     */
    public void copyText(Copy copy) {
    }

    /**
     * Removes the mark from the library and from the page.
     */
    public void deleteBookmark(Bookmark mark) {
        library.deleteBookmark(mark);
        myFBReaderApp.repaint();
    }

    /**
     * Searches for the mark's text; subclasses decide where.
     */
    public void search(Bookmark mark) {
    }

    /**
     * A highlight was stored in the library; it is drawn on the page.
     */
    public void makeHighlight(Bookmark bookmark) {
        myFBReaderApp.repaint();
    }

    public void makeUnderline(Bookmark bookmark) {
        myFBReaderApp.repaint();
    }

    /**
     * A note is to be written on the stored mark; subclasses open the editor and call saveNote.
     */
    public void markNote(Bookmark bookmark) {
    }

    /**
     * Stores the edited mark in the library.
     */
    public void saveNote(Bookmark bookmark) {
        library.saveBookmark(bookmark);
        myFBReaderApp.repaint();
    }

    /**
     * Shows more actions for the bookmark of the current page, which may be null.
     */
    public void showMoreMenu(Bookmark bookmark) {
    }

    public void openImage(String fileName, int fileSize) {
    }

    public void openLink(String url) {
    }

    public void showMenuFont() {
    }

    /**
     * An action that takes at most one parameter.
     */
    private abstract static class Action extends ZLApplication.ZLAction {
        @Override
        public void run(Object... params) {
            run(params != null && params.length > 0 ? params[0] : null);
        }

        abstract void run(Object param);
    }
}
