/*
 * Shows the current book's highlight and note bookmarks in a RecyclerView and turns taps and long
 * presses into opening, reporting or deleting them. The constructor binds a BookmarkLibrary. Once
 * it is bound, the adapter attaches itself to the RecyclerView, loads highlight styles and starts
 * a background thread that pages through bookmark queries. Each page, and the final listener
 * notification, is posted to the UI thread through the owning NoteFragment, so the shared
 * bookmarks list only grows on that thread. displayMode, set by the fragment, decides whether rows
 * show a state icon and whether a tap opens the reader or goes to the NoteActionListener.
 */
package org.geometerplus.android.fbreader.bookmarks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.reader.ReaderPrinter;
import com.lanvarix.reader.fonts.ReaderFontHelper;
import com.lanvarix.reader.store.FaceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.android.fbreader.util.TimeManager;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookEvent;
import org.geometerplus.fbreader.book.BookEventSource;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.book.HighlightStyle;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> implements BookEventSource.BookEventListener<Book> {

    private final NoteFragment fragment;

    private final int grayTextColor = Color.parseColor("#666666");
    private final int dayTitleColor = Color.parseColor("#303741");
    private final int dayIdeaColor = Color.parseColor("#303741");
    private final int nightIdeaColor = Color.parseColor("#878787");
    private final int dayBackgroundColor = Color.parseColor("#DFE1E3");
    /**
     * The night variants are used when FaceStore reports ThemeManager.T00 as the theme; any other
     * theme gets the day values.
     */
    private final int nightBackgroundColor = Color.parseColor("#323234");
    private final int dayCiteBackgroundColor = Color.parseColor("#F1F2F4");
    private final int nightCiteBackgroundColor = Color.parseColor("#323234");

    private final NoteFragment.NoteActionListener actionListener;
    private final NoteChangeListener changeListener;

    /**
     * With 0, a tap opens the bookmark in the reader and the state icon is hidden. With 1, the
     * icon is shown and taps go to actionListener. Any other value makes taps do nothing.
     */
    private int displayMode = 0;

    public NoteAdapter(final Context context, NoteFragment fragment, final RecyclerView recyclerView, NoteFragment.NoteActionListener actionListener, NoteChangeListener changeListener) {
        this.fragment = fragment;
        this.actionListener = actionListener;
        this.changeListener = changeListener;
        // bookService is declared below, but field initializers run before the constructor body,
        // so it already exists here. All list setup waits for the bind callback because the
        // queries need the bound service.
        bookService.bindToService(context, new Runnable() {
            @Override
            public void run() {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(NoteAdapter.this);
                bookService.addListener(NoteAdapter.this);
                rebuildBookmarkMap();
                loadBookmarksInBackground();
            }
        });
    }

    /**
     * The loader thread holds this for its whole paging loop and final notification; no other
     * shown code locks it.
     */
    private final Object dataLock = new Object();
    private final BookmarkLibrary bookService = new BookmarkLibrary();
    /**
     * A synchronizedList uses itself as its lock, so blocks that synchronize on bookmarks shut out
     * its other calls while they iterate or add.
     */
    private final List<Bookmark> bookmarks = Collections.synchronizedList(new LinkedList<Bookmark>());
    /**
     * Maps each highlight style id to its style; rebuildBookmarkMap fills it once the service is
     * bound.
     */
    private final Map<Integer, HighlightStyle> bookmarkMap = Collections.synchronizedMap(new HashMap<Integer, HighlightStyle>());

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Runs off the UI thread because each query goes through the service. Every page is handed to
     * addBookmarks, which only posts the append to the UI thread.
     */
    private void loadBookmarksInBackground() {
        new Thread(new Runnable() {
            public void run() {
                synchronized (dataLock) {
                    FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
                    // Scoped to the book open in the reader at load time, so a different book
                    // later does not refresh this list.
                    BookmarkQuery by = new BookmarkQuery(app.getCurrentBook(), "WaveLine-Highlight-Underline", 50);
                    List<Bookmark> bks;
                    // Fetch page by page until an empty page comes back
                    while ((bks = bookService.queryBookmarks(by)).size() > 0) {
                        addBookmarks(bks);
                        by = by.next();
                    }
                    // runOnUiThread queues runnables in order from a non-UI thread, so this
                    // notification runs after every queued page has been appended.
                    notifyListeners();
                }
            }
        }).start();
    }

    /**
     * Nothing is reported when there is no fragment. Otherwise both listeners receive the live
     * list itself, not a copy, on the UI thread.
     */
    private void notifyListeners() {
        if (fragment != null) {
            fragment.runOnUi(new Runnable() {
                @Override
                public void run() {
                    // Holding the list lock keeps the list from changing while both listeners read
                    // it.
                    synchronized (bookmarks) {
                        if (actionListener != null) {
                            actionListener.onBookmarksLoaded(bookmarks);
                        }
                        if (changeListener != null) {
                            changeListener.onBookmarksChanged(bookmarks);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the whole map each time, so a style removed from the service disappears from it
     * too.
     */
    private void rebuildBookmarkMap() {
        synchronized (bookmarkMap) {
            bookmarkMap.clear();
            for (HighlightStyle mark : bookService.highlightStyles()) {
                bookmarkMap.put(mark.id, mark);
            }
        }
    }

    /**
     * Reverses the list in place. Every position moves, so the whole data set is refreshed.
     */
    public void reverseOrder() {
        Collections.reverse(bookmarks);
        notifyDataSetChanged();
    }

    /**
     * Only unbinds from the bookmark service; nothing is reloaded here.
     */
    public void reloadBookmarks() {
        bookService.unbind();
    }

    private int getBackgroundColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightBackgroundColor : dayBackgroundColor;
    }

    /**
     * Does not refresh rows itself; the NoteFragment callers call notifyDataSetChanged right
     * after.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    private boolean isIdeaMode() {
        return displayMode == 1;
    }

    /**
     * The app action runs first. The row is then dropped locally and both listeners are told, so
     * NoteFragment switches to its empty view once the last bookmark is gone.
     */
    private void deleteBookmark(Bookmark bookmark) {
        ZLApplication.Instance().runAction("deleteBookmark", bookmark);
        bookmarks.remove(bookmark);
        notifyDataSetChanged();
        notifyListeners();
    }

    /**
     * Reports an empty selection but the real row count. For example, with 12 bookmarks the
     * listener gets an empty list and 12.
     */
    public void reportEmptyList() {
        if (actionListener != null && bookmarks != null) {
            List<Bookmark> lists = new ArrayList<>();
            actionListener.onBookmarksFiltered(lists, getItemCount());
            notifyDataSetChanged();
        }
    }

    public void reportAllBookmarks() {
        if (actionListener != null && bookmarks != null) {
            // A copy, so the listener can keep or change it without touching the adapter's list.
            List<Bookmark> lists = new ArrayList<>(bookmarks);
            actionListener.onBookmarksFiltered(lists, getItemCount());
            notifyDataSetChanged();
        }
    }

    /**
     * Asks actionListener, which must be set here, whether the bookmark is active, and picks the
     * matching icon.
     */
    private int getActionIcon(Bookmark bookmark) {
        return actionListener.isBookmarkActive(bookmark)
                ? R.drawable.sun_reader_icon_item_note_exec
                : R.drawable.sun_reader_icon_item_note_undo;
    }

    private int getIdeaColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightIdeaColor : dayIdeaColor;
    }

    /**
     * Safe to call from the loader thread, because the append and the refresh are both posted to
     * the UI thread. Nothing is added when there is no fragment.
     */
    public void addBookmarks(final List<Bookmark> list) {
        if (fragment != null) {
            fragment.runOnUi(new Runnable() {
                @Override
                public void run() {
                    synchronized (bookmarks) {
                        bookmarks.addAll(list);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The access mark is saved even when the bookmark's book can no longer be found. In that case
     * the note view stays open and nothing is opened.
     */
    private void openBookmarkInReader(Bookmark bookmark) {
        bookmark.markAsAccessed();
        bookService.saveBookmark(bookmark);
        final Book book = bookService.getBookById(bookmark.BookId);
        if (book != null) {
            ZLApplication.Instance().runAction("hideNote");
            final Intent intent = new Intent();
            // The book and the bookmark travel as intent extras to the goBookmark action.
            FBReaderIntents.putBookExtra(intent, book);
            FBReaderIntents.putBookmarkExtra(intent, bookmark);
            ZLApplication.Instance().runAction("goBookmark", intent);
        }
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sun_reader_item_note, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        // List.get throws if the position is outside the list, so positions must come from the
        // current data set.
        final Bookmark bookmark = getBookmark(position);

        // Each branch below sets the text view's color because recycled holders keep the previous
        // row's color.
        holder.getFormIcon().setVisibility(isIdeaMode() ? View.VISIBLE : View.GONE);
        holder.getFormIcon().setImageResource(getActionIcon(bookmark));

        holder.getLineView().setBackgroundColor(getBackgroundColor(holder.getViewContext()));
        holder.getCiteView().setBackgroundColor(getCiteBackgroundColor(holder.getViewContext()));
        holder.getTextView().setTypeface(holder.getTypeface());
        holder.getMemoView().setTypeface(holder.getTypeface());
        holder.getChapterView().setTypeface(holder.getTypeface());

        // A bookmark without an idea shows its quoted text in gray with the memo block hidden.
        // With an idea, the idea becomes the main text and the quote moves to the memo view.
        if (TextUtils.isEmpty(bookmark.getIdea())) {
            holder.getTextView().setTextColor(grayTextColor);
            holder.getTextView().setText(bookmark.getText());
            holder.getHoldLayout().setVisibility(View.GONE);
            holder.getChapterView().setText(bookmark.getChapter());
            holder.getIconView().setImageResource(R.drawable.sun_reader_icon_item_note_line);
            // Both branches show only the creation date, formatted as yyyy-MM-dd.
            holder.getTimeView().setText(TimeManager.format(bookmark.getCreationTimestamp(), 1, "yyyy-MM-dd"));
        } else {
            holder.getMemoView().setTextColor(grayTextColor);
            holder.getTextView().setText(bookmark.getIdea());
            holder.getMemoView().setText(bookmark.getText());
            holder.getHoldLayout().setVisibility(View.VISIBLE);
            holder.getChapterView().setText(bookmark.getChapter());
            holder.getTextView().setTextColor(getIdeaColor(holder.getViewContext()));
            holder.getIconView().setImageResource(R.drawable.sun_reader_icon_item_note_mark);
            holder.getTimeView().setText(TimeManager.format(bookmark.getCreationTimestamp(), 1, "yyyy-MM-dd"));
        }
    }

    private int getCiteBackgroundColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightCiteBackgroundColor : dayCiteBackgroundColor;
    }

    public Bookmark getBookmark(int position) {
        return bookmarks.get(position);
    }

    /**
     * Refreshes every row afterwards so the icons from isBookmarkActive reflect whatever the
     * listener changed.
     */
    private void notifyBookmarkClicked(Bookmark bookmark) {
        if (actionListener != null && bookmark != null) {
            actionListener.onBookmarkClick(bookmark, getItemCount());
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBookEvent(BookEvent event, Book book) {
        ReaderPrinter.e("NoteAdapter.onBookEvent：" + event.name());
    }

    @Override
    public void onSyncEvent(BookEventSource.BookSyncListener listener) {
    }

    /**
     * Captures the row views once per holder and wires click and long-press handling. Handlers
     * read displayMode when they fire, not when the holder is created.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final Typeface typeface;
        private final AppCompatImageView iconView;
        private final AppCompatImageView formView;
        private final AppCompatTextView textView;
        private final AppCompatTextView memoView;
        private final View lineView;
        private final ConstraintLayout holdLayout;
        private final View citeView;
        private final AppCompatTextView chapterText;
        private final AppCompatTextView timeView;

        public NoteViewHolder(View view) {
            super(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back while the row is being removed or laid out, so such
                    // taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bookmark bookmark = getBookmark(position);
                    if (bookmark != null) {
                        if (displayMode == 0) {
                            openBookmarkInReader(bookmark);
                        } else if (displayMode == 1) {
                            notifyBookmarkClicked(bookmark);
                        }
                    }
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        // Returning true consumes the long press, so the ordinary click does not
                        // fire as well.
                        return true;
                    }
                    final Bookmark pressed = getBookmark(position);
                    // Deletion only happens when the dialog's confirm button is pressed;
                    // cancelling leaves the list untouched.
                    NoteFrameDialog.show(fragment.getFragmentManager(), new NoteFrameDialog.FrameActionListener() {
                        @Override
                        public void onExec() {
                            // The bookmark is taken when the row was long-pressed, not when the
                            // user confirms.
                            deleteBookmark(pressed);
                        }
                    });
                    return true;
                }
            });

            context = view.getContext();
            // Each holder asks ReaderFontHelper for the typeface that onBindViewHolder applies to
            // the text, memo and chapter views.
            typeface = ReaderFontHelper.init();
            iconView = view.findViewById(R.id.item_note_icon);
            formView = view.findViewById(R.id.item_note_form);
            textView = view.findViewById(R.id.item_note_text);
            memoView = view.findViewById(R.id.item_note_memo);
            holdLayout = view.findViewById(R.id.item_note_hold);
            citeView = view.findViewById(R.id.item_note_cite);
            chapterText = view.findViewById(R.id.item_note_chapter);
            timeView = view.findViewById(R.id.item_note_time);
            lineView = view.findViewById(R.id.item_note_line);
        }

        public AppCompatTextView getChapterView() {
            return chapterText;
        }

        public View getCiteView() {
            return citeView;
        }

        public Context getViewContext() {
            return context;
        }

        public AppCompatImageView getFormIcon() {
            return formView;
        }

        public ConstraintLayout getHoldLayout() {
            return holdLayout;
        }

        public AppCompatImageView getIconView() {
            return iconView;
        }

        public View getLineView() {
            return lineView;
        }

        public AppCompatTextView getMemoView() {
            return memoView;
        }

        public AppCompatTextView getTextView() {
            return textView;
        }

        public AppCompatTextView getTimeView() {
            return timeView;
        }

        public Typeface getTypeface() {
            return typeface;
        }

    }

    /**
     * Receives the adapter's live list after a load or delete, on the UI thread.
     */
    public interface NoteChangeListener {
        void onBookmarksChanged(List<Bookmark> list);
    }

}
