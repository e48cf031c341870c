/*
 * Lists the current book's bookmarks in a RecyclerView. Each row shows either the quoted text
 * alone or a note above its quoted text, with query matches highlighted. The constructor binds a
 * BookmarkLibrary and, only once the bind callback runs, attaches itself to the RecyclerView and
 * starts loadBookmarks. Loading pulls pages on a background thread. addBookmarks then merges each
 * page on the UI thread through the host fragment, keeping the list sorted by position, and
 * notifyListener reports the finished list afterwards. Tapping a row saves the bookmark as
 * accessed and runs the reader actions that jump to it; release unbinds the library.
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

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.reader.ReaderPrinter;
import com.lanvarix.reader.fonts.ReaderFontHelper;
import com.lanvarix.reader.store.FaceStore;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.android.fbreader.util.HighlightUtil;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.BookEvent;
import org.geometerplus.fbreader.book.BookEventSource;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.BookmarkQuery;
import org.geometerplus.fbreader.book.HighlightStyle;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder> implements BookEventSource.BookEventListener<Book> {

    /**
     * Told on the UI thread when a load finishes; if it is null, nobody is told.
     */
    private final BookmarkListener listener;
    /**
     * Held for a whole load, so two loading threads never page through the library at the same
     * time.
     */
    private final Object lock = new Object();
    /**
     * Search text that is passed to the bookmark query and also used to highlight matches in every
     * bound row.
     */
    private final String query;
    private final BookmarkLibrary libraryService;
    private final Comparator<Bookmark> comparator;
    /**
     * Kept sorted by comparator and changed only inside addBookmarks on the UI thread; compound
     * steps lock the list object itself, since the synchronized wrapper guards only single calls.
     */
    private final List<Bookmark> bookmarks;
    /**
     * Highlight styles keyed by id, rebuilt by fillBookmarkMap once the library is bound.
     */
    private final Map<Integer, HighlightStyle> bookmarkMap;

    private final int dayIdeaColor = Color.parseColor("#303741");
    private final int nightIdeaColor = Color.parseColor("#878787");

    private final int dayMemoColor = Color.parseColor("#858c96");
    private final int nightMemoColor = Color.parseColor("#858c96");

    private final int dayBackgroundColor = Color.parseColor("#DFE1E3");
    private final int nightBackgroundColor = Color.parseColor("#323234");

    private final int dayCiteColor = Color.parseColor("#F1F2F4");
    private final int nightCiteColor = Color.parseColor("#323234");

    /**
     * Used to post work to the UI thread; with a null host, loaded pages and the finish notice are
     * dropped.
     */
    private final BookmarkFragment host;

    public BookmarkAdapter(Context context, BookmarkFragment host, String query, RecyclerView holder, BookmarkListener listener) {
        this.libraryService = new BookmarkLibrary();
        this.comparator = new Bookmark.PositionComparator();
        this.bookmarks = Collections.synchronizedList(new LinkedList<Bookmark>());
        this.bookmarkMap = Collections.synchronizedMap(new HashMap<Integer, HighlightStyle>());
        this.query = query;
        this.host = host;
        this.listener = listener;
        // Everything that needs the library runs in this callback, so the RecyclerView gets no
        // adapter and nothing loads until the bind completes.
        libraryService.bindToService(context, new Runnable() {
            @Override
            public void run() {
                holder.setLayoutManager(new LinearLayoutManager(context));
                holder.setAdapter(BookmarkAdapter.this);
                libraryService.addListener(BookmarkAdapter.this);
                fillBookmarkMap();
                loadBookmarks();
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @NonNull
    @Override
    public BookmarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.sun_reader_item_hunt, parent, false);
        return new BookmarkHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkHolder holder, int position) {
        // Rows come straight from the sorted list, so position N is the N-th bookmark in
        // comparator order.
        final Bookmark bookmark = getBookmark(position);
        holder.getTextView().setTypeface(holder.getTypeface());
        holder.getMemoView().setTypeface(holder.getTypeface());
        holder.getLineView().setBackgroundColor(backgroundColor(holder.getContext()));
        holder.getCiteView().setBackgroundColor(citeColor(holder.getContext()));
        // A bookmark without an idea shows only its quoted text in the main view and hides the
        // extra layout; with an idea, the idea takes the main view and the quoted text moves to
        // the memo view.
        if (TextUtils.isEmpty(bookmark.getIdea())) {
            holder.getHoldLayout().setVisibility(View.GONE);
            holder.getIconView().setImageResource(R.drawable.sun_reader_icon_item_note_line);
            // Matches of query inside the text are colored with a fixed highlight color through
            // HighlightUtil.
            holder.getTextView().setText(HighlightUtil.highlight(bookmark.getText(), query, "#00B51D"));
            holder.getTextView().setTextColor(ideaColor(holder.getContext()));
        } else {
            holder.getHoldLayout().setVisibility(View.VISIBLE);
            holder.getIconView().setImageResource(R.drawable.sun_reader_icon_item_note_mark);
            holder.getTextView().setText(HighlightUtil.highlight(bookmark.getIdea(), query, "#00B51D"));
            holder.getTextView().setTextColor(ideaColor(holder.getContext()));
            holder.getMemoView().setText(HighlightUtil.highlight(bookmark.getText(), query, "#00B51D"));
            holder.getMemoView().setTextColor(memoColor(holder.getContext()));
        }
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list, so callers must
     * pass current adapter positions.
     */
    public Bookmark getBookmark(int position) {
        return bookmarks.get(position);
    }

    private void openBookmarkInBook(Bookmark bookmark) {
        // The access mark is saved even when the book lookup below returns null and no jump
        // happens.
        bookmark.markAsAccessed();
        libraryService.saveBookmark(bookmark);
        final Book book = libraryService.getBookById(bookmark.BookId);
        if (book != null) {
            // The note panel is hidden first; then the goBookmark action receives an intent
            // carrying both the book and the bookmark.
            ZLApplication.Instance().runAction("hideNote");
            final Intent intent = new Intent();
            FBReaderIntents.putBookExtra(intent, book);
            FBReaderIntents.putBookmarkExtra(intent, bookmark);
            ZLApplication.Instance().runAction("goBookmark", intent);
        }
    }

    private void loadBookmarks() {
        // Queries run off the UI thread; only the merge of each page goes back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    final FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
                    BookmarkQuery bookmarkQuery = new BookmarkQuery(fbReader.getCurrentBook(),
                                                                    "WaveLine-Highlight-Underline",
                                                                    query, 50);

                    // 分页查询，直到没有更多书签
                    List<Bookmark> thisBookBookmarks = libraryService.queryBookmarks(bookmarkQuery);
                    // Each page is fetched with the query advanced by next(), and the first empty
                    // page ends the loop, so every non-empty page is merged.
                    for (; !thisBookBookmarks.isEmpty(); thisBookBookmarks =
                            libraryService.queryBookmarks(bookmarkQuery =
                                                                  bookmarkQuery.next())) {
                        addBookmarks(thisBookBookmarks);
                    }
                    // Posted after every addBookmarks post from this load, and posts from this
                    // thread run in order, so the listener sees all pages merged.
                    notifyListener();
                }
            }
        }).start();
    }

    private void notifyListener() {
        if (host != null) {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Locks the list so no merge can change it while the listener reads it.
                    synchronized (bookmarks) {
                        if (listener != null) {
                            listener.onBookmarksLoaded(bookmarks);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called from the loading thread; the merge is posted so the list changes only on the UI
     * thread, where RecyclerView reads it.
     */
    public void addBookmarks(List<Bookmark> bookmarks) {
        if (host != null) {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (BookmarkAdapter.this.bookmarks) {
                        // The parameter shadows the field, so the field is reached as
                        // BookmarkAdapter.this.bookmarks.
                        for (Bookmark b : bookmarks) {
                            // binarySearch returns -(insertion point) - 1 for a missing bookmark,
                            // so -pos - 1 keeps the list sorted. With bookmarks at positions 10
                            // and 30, one at 20 yields -2 and goes in at index 1. A bookmark the
                            // comparator rates equal to one already present gives pos >= 0 and is
                            // skipped.
                            final int pos = Collections.binarySearch(BookmarkAdapter.this.bookmarks, b,
                                                                     comparator);
                            if (pos < 0) {
                                BookmarkAdapter.this.bookmarks.add(-pos - 1, b);
                            }
                        }
                    }
                    // All rows are refreshed once per merged page.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @ColorInt
    private int backgroundColor(Context context) {
        // The theme is read on every bind, so a theme change shows on the next rebind;
        // ThemeManager.T00 selects the night color, and anything else selects the day color.
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightBackgroundColor : dayBackgroundColor;
    }

    @ColorInt
    private int citeColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightCiteColor : dayCiteColor;
    }

    @ColorInt
    private int ideaColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightIdeaColor : dayIdeaColor;
    }

    @ColorInt
    private int memoColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightMemoColor : dayMemoColor;
    }

    private void fillBookmarkMap() {
        // Clearing first drops styles left from an earlier fill; holding the map's lock makes the
        // clear and the refill one step for other lockers.
        synchronized (bookmarkMap) {
            bookmarkMap.clear();
            for (HighlightStyle bookmark : libraryService.highlightStyles()) {
                bookmarkMap.put(bookmark.id, bookmark);
            }
        }
    }

    public void release() {
        // Called by the host fragment's onDestroy.
        libraryService.unbind();
    }

    @Override
    public void onBookEvent(BookEvent event, Book book) {
        // Book events are only logged, with the event name and the book's toString.
        ReaderPrinter.e(new StringBuilder("onBookEvent\uff1a").append(event.name()).append("=======").append(book.toString()).toString());
    }

    @Override
    public void onSyncEvent(BookEventSource.BookSyncListener listener) {
    }

    /**
     * Caches the row views, the item's context used for theme lookups, and a typeface from
     * ReaderFontHelper.init for each holder.
     */
    public class BookmarkHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final Typeface typeface;
        private final View lineView;
        private final AppCompatImageView iconView;
        private final AppCompatTextView textView;
        private final ConstraintLayout holdLayout;
        private final AppCompatTextView memoView;
        private final View citeView;

        public BookmarkHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is no longer backed by data, for example while a
                    // refresh is pending, so the tap is ignored.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bookmark bookmark = getBookmark(position);
                    if (bookmark != null) {
                        openBookmarkInBook(bookmark);
                    }
                }
            });
            this.context = itemView.getContext();
            this.typeface = ReaderFontHelper.init();
            iconView = itemView.findViewById(R.id.item_hunt_icon);
            textView = itemView.findViewById(R.id.item_hunt_text);
            memoView = itemView.findViewById(R.id.item_hunt_memo);
            holdLayout = itemView.findViewById(R.id.item_hunt_hold);
            lineView = itemView.findViewById(R.id.item_hunt_line);
            citeView = itemView.findViewById(R.id.item_hunt_cite);
        }

        public View getCiteView() {
            return citeView;
        }

        public Context getContext() {
            return context;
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

        public Typeface getTypeface() {
            return typeface;
        }

    }

    /**
     * Receives the adapter's live sorted list, not a copy, on the UI thread while the adapter
     * holds that list's lock.
     */
    public interface BookmarkListener {

        void onBookmarksLoaded(List<Bookmark> result);

    }

}
