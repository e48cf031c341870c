package shared.app.reader.core.book.widget;

import android.content.Context;

import com.drarorel.reader.R;

import app.widget2.LinearDividerItemDecoration;

/**
 * The divider between the rows of a book list, none after the last.
 */
public class BookItemDecoration extends LinearDividerItemDecoration {

    public BookItemDecoration(Context context) {
        super(context, R.drawable.divider_block_com, false);
    }
}
