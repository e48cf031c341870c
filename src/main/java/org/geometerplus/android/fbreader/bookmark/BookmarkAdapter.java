/*
 * Shows the current book's bookmarks in a RecyclerView and opens or deletes them on tap or long
 * press. The constructor binds a BookmarkLibrary. In the callback it passes to that bind, it
 * attaches this adapter to the recycler and starts a background load. The load thread pulls
 * bookmark pages through libraryService and posts each page to the UI thread, where the page is
 * appended to the shared bookmarks list. A final post then reports the whole list to the
 * BookmarksListener. Deleting goes through a confirmation dialog, then runs the app's delete
 * action and drops the item from the local list.
 */
package org.geometerplus.android.fbreader.bookmark;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.reader.fonts.ReaderFontHelper;
import com.lanvarix.reader.store.FaceStore;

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

/**
 * Implements BookEventListener so the bind callback can register it with libraryService.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> implements BookEventSource.BookEventListener<Book> {

    private final int dayTitleColor = Color.parseColor("#212832");
    private final int dayBackgroundColor = Color.parseColor("#303741");

    private final int nightTitleColor = Color.parseColor("#878787");

    private final int dayLineColor = Color.parseColor("#DFE1E3");
    private final int nightLineColor = Color.parseColor("#323234");

    /**
     * The load thread holds this lock for its whole run, so two loads started back to back append
     * their pages one after the other rather than interleaved.
     */
    private final Object loadLock = new Object();
    private final BookmarkFragment fragment;
    private final BookmarksListener listener;
    private final BookmarkLibrary libraryService = new BookmarkLibrary();
    /**
     * Backing list for the recycler, changed only in UI-thread runnables and in deleteBookmark.
     * The synchronized wrapper and the explicit synchronized blocks let the listener read it under
     * the same lock. Because it is a LinkedList, get(position) walks from the nearer end.
     */
    private final List<Bookmark> bookmarks = Collections.synchronizedList(new LinkedList<Bookmark>());
    /**
     * Highlight styles keyed by their id, refilled by rebuildBookMap once the service callback
     * runs.
     */
    private final Map<Integer, HighlightStyle> booksById = Collections.synchronizedMap(new HashMap<Integer, HighlightStyle>());

    public BookmarkAdapter(final Context context, BookmarkFragment fragment, RecyclerView recyclerView, BookmarkAdapter.BookmarksListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        // Nothing is attached to the recycler before this callback runs. The listener
        // registration, the style map and the bookmark load all wait on it too.
        libraryService.bindToService(context, new Runnable() {
            public void run() {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(BookmarkAdapter.this);
                libraryService.addListener(BookmarkAdapter.this);
                rebuildBookMap();
                // Started last, so the adapter is already set on the recycler when the first
                // notifyDataSetChanged arrives.
                loadBookmarks();
            }
        });
    }

    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Called on the UI thread once loading finishes and again after each deletion. It receives the
     * live bookmarks list, not a copy.
     */
    public interface BookmarksListener {
        void onBookmarksLoaded(List<Bookmark> bookmarks);
    }

    public BookmarkAdapter.BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sun_reader_item_mark, parent, false);
        return new BookmarkAdapter.BookmarkViewHolder(itemView);
    }

    /**
     * The theme colors and the holder's typeface are reapplied on every bind, so a recycled row
     * picks up a changed theme the next time it is bound. The title and memo use different color
     * getters, and the divider line uses getBackgroundColor.
     */
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = getBookmark(position);
        holder.getTitleView().setText(bookmark.getChapter());
        // The creation timestamp is formatted with a slash-separated year/month/day pattern.
        holder.getTimeView().setText(TimeManager.format(bookmark.getCreationTimestamp(), 1, "yyyy/MM/dd"));
        holder.getMemoView().setText(bookmark.getText());
        holder.getTitleView().setTextColor(getTextColor(holder.getContext()));
        holder.getTitleView().setTypeface(holder.getTypeface());
        holder.getMemoView().setTextColor(getTitleColor(holder.getContext()));
        holder.getMemoView().setTypeface(holder.getTypeface());
        holder.getLineView().setBackgroundColor(getBackgroundColor(holder.getContext()));
    }

    private int getTitleColor(Context context) {
        // The night-named color is used only when FaceStore's theme equals ThemeManager.T00, and
        // every other theme gets the day-named one. getTextColor and getBackgroundColor follow the
        // same rule.
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightTitleColor : dayBackgroundColor;
    }

    private int getTextColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightTitleColor : dayTitleColor;
    }

    private int getBackgroundColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightLineColor : dayLineColor;
    }

    /**
     * Non-static, so its click handlers can reach the adapter's list, the fragment and the open
     * and delete methods.
     */
    public class BookmarkViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final Typeface typeface;
        private final AppCompatTextView titleView;
        private final AppCompatTextView timeView;
        private final AppCompatTextView memoView;
        private final View chapterView;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or a
                    // layout is pending, and the tap is then ignored.
                    int position = getAdapterPosition();
                    Bookmark bookmark = position == RecyclerView.NO_POSITION ? null : getBookmark(position);
                    if (bookmark != null) {
                        openBookmark(bookmark);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        // Returning true consumes the press even without a position, so the
                        // short-click listener does not also fire.
                        return true;
                    }
                    // The bookmark is taken at the moment of the long press, not when the user
                    // answers.
                    final Bookmark pressed = getBookmark(position);
                    // The dialog calls back only on confirm. Cancelling dismisses it and leaves
                    // the list as it is.
                    BookmarkDeleteDialog.show(fragment.getFragmentManager(), new BookmarkDeleteDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            deleteBookmark(pressed);
                        }
                    });
                    return true;
                }
            });
            context = itemView.getContext();
            // Each holder gets its own Typeface from ReaderFontHelper, and onBindViewHolder
            // applies it to the title and memo.
            typeface = ReaderFontHelper.init();
            titleView = itemView.findViewById(R.id.item_mark_chapter);
            timeView = itemView.findViewById(R.id.item_mark_time);
            memoView = itemView.findViewById(R.id.item_mark_memo);
            chapterView = itemView.findViewById(R.id.item_mark_line);
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public Context getContext() {
            return context;
        }

        public AppCompatTextView getTitleView() {
            return titleView;
        }

        public AppCompatTextView getTimeView() {
            return timeView;
        }

        public AppCompatTextView getMemoView() {
            return memoView;
        }

        public View getLineView() {
            return chapterView;
        }
    }

    /**
     * Called from BookmarkFragment.onDestroy to release the service bound in the constructor.
     */
    public void disconnect() {
        libraryService.unbind();
    }

    @Override
    public void onBookEvent(BookEvent event, Book book) {

    }

    @Override
    public void onSyncEvent(BookEventSource.BookSyncListener listener) {

    }

    /**
     * Holds the map's lock across the clear and the refill, so no reader sees a half-built map. A
     * style whose id repeats overwrites the earlier one.
     */
    private void rebuildBookMap() {
        synchronized (booksById) {
            booksById.clear();
            for (HighlightStyle style : libraryService.highlightStyles()) {
                booksById.put(style.id, style);
            }
        }
    }

    // Loads the current book's bookmarks page by page until an empty page comes back.
    private void loadBookmarks() {
        // Runs on a new thread so the page queries stay off the UI thread. Every change to the
        // list is posted back through the fragment.
        new Thread(new Runnable() {
            public void run() {
                synchronized (loadLock) {
                    // The book is read from the running FBReaderApp when this thread runs, so the
                    // list covers whichever book is current after the bind completes. query.next()
                    // gives the following page.
                    final FBReaderApp app = (FBReaderApp) ZLApplication.Instance();
                    BookmarkQuery query = new BookmarkQuery(app.getCurrentBook(), "Bookmark", true, 50);
                    for (; ; ) {
                        final List<Bookmark> thisBookBookmarks = libraryService.queryBookmarks(query);
                        // An empty page ends the loop. For a book with no bookmarks, the loop
                        // breaks on the first query and goes straight to the final notify with an
                        // empty list.
                        if (thisBookBookmarks.isEmpty()) {
                            break;
                        }
                        addBookmarks(thisBookBookmarks);
                        query = query.next();
                    }
                    // Posted from the same thread after every page, so the UI thread runs it after
                    // all the queued addAll runnables and the listener sees the full list.
                    notifyBookmarksChanged();
                }
            }
        }).start();
    }

    private void notifyBookmarksChanged() {
        final BookmarkFragment fragment = this.fragment;
        // If the fragment's activity is gone, runOnUiThread posts nothing and the listener is not
        // told.
        if (fragment != null) {
            fragment.runOnUiThread(new Runnable() {
                public void run() {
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
     * The append and notifyDataSetChanged both happen on the UI thread, so the recycler never sees
     * a size change it was not notified about. This holds even when the caller is another thread.
     */
    public void addBookmarks(List<Bookmark> newBookmarks) {
        final BookmarkFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.runOnUiThread(new Runnable() {
                public void run() {
                    synchronized (bookmarks) {
                        bookmarks.addAll(newBookmarks);
                    }
                    BookmarkAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The access mark is saved before the book lookup. When no book matches BookId, the bookmark
     * is still updated but nothing is opened.
     */
    private void openBookmark(Bookmark bookmark) {
        bookmark.markAsAccessed();
        libraryService.saveBookmark(bookmark);
        final Book book = libraryService.getBookById(bookmark.BookId);
        if (book != null) {
            final ZLApplication fbReader = ZLApplication.Instance();
            // The menu action runs before goBookmark, which receives the book and the bookmark as
            // intent extras.
            fbReader.runAction("hideMenuMark");
            final Intent intent = new Intent();
            FBReaderIntents.putBookExtra(intent, book);
            FBReaderIntents.putBookmarkExtra(intent, bookmark);
            fbReader.runAction("goBookmark", intent);
        }
    }

    private void deleteBookmark(Bookmark bookmark) {
        // The app-level delete action runs first. The local list is then trimmed and both the
        // recycler and the listener are told, so the fragment switches to its empty child when the
        // last item goes.
        ZLApplication.Instance().runAction("deleteBookmark", bookmark);
        bookmarks.remove(bookmark);
        notifyDataSetChanged();
        notifyBookmarksChanged();
    }

    public Bookmark getBookmark(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1, which is why the
        // click handlers check NO_POSITION first.
        return bookmarks.get(position);
    }

}
