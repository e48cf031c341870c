package com.drarorel.reader.core.reader.main;

import android.app.Activity;

import com.drarorel.reader.bean.RRD.RRD0001;
import com.drarorel.reader.reader.bean.Book;

import app.dialog3.ReaderManager;
import reader.ui.ReaderVisitorDialog;

/**
 * Screen starts of the reading records.
 */
public class IntentUtils {

    /**
     * Opens a recently read file where it belongs: an EPUB in the built-in reader, any other file by
     * its category with the reader manager.
     */
    public static void toPreviewDispatchActivity(Activity activity, RRD0001 record) {
        if (activity == null || record == null) {
            return;
        }
        if ("epub".equalsIgnoreCase(record.getMime())) {
            Book book = new Book();
            book.setSort("ART");
            book.setCode(record.getCode());
            book.setName(record.getName());
            book.setAuthor(record.getAuthor());
            book.setPath(record.getPath());
            book.setCate(String.valueOf(record.getSubCategory()));
            ReaderVisitorDialog.startReader(activity, book);
        } else {
            ReaderManager.openFile(activity, record.getCategory(), record.getPath());
        }
    }
}
