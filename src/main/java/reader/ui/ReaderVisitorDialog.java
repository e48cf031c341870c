/*
 * Opens a book through ReaderMaster as soon as its view exists and, through ReaderOpenListener,
 * launches ReaderActivity on success. book must be set before the dialog is shown, as showForBook
 * does, because onViewCreated starts the open only when book is non-null.
 */
package reader.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.reader.ReaderActivity;
import com.drarorel.reader.reader.bean.Book;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.reader.ReaderMaster;

import java.io.File;

import app.session.UserPrefs;
import app.util.AppUtils;

/**
 * 打开书籍期间显示的对话框，打开成功后跳转阅读页
 */
public class ReaderVisitorDialog extends CubeDialog<ReaderVisitorDialog> {
    public Book book;

    public static void startReader(Context context, Book book) {
        Book currentBook = ReaderActivity.book;
        if (context != null && book != null) {
            // The book reaches ReaderActivity through the static ReaderActivity.book, which is set
            // before the intent starts.
            ReaderActivity.book = book;
            // CLEAR_TOP closes any activities above an existing ReaderActivity in the task, and
            // the intent data is the file Uri of the book path.
            Intent intent = new Intent(context, ReaderActivity.class).setAction("android.fbreader.action.VIEW")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.fromFile(new File(book.getPath())));
            context.startActivity(intent);
        }
    }

    public static void showForBook(FragmentManager manager, Book book) {
        ReaderVisitorDialog dialog = new ReaderVisitorDialog().setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0);
        dialog.book = book;
        dialog.show(manager);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_reader_visitor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (book != null && getActivity() != null) {
            // The key passed to open is the MD5 hex of the lowercased login name.
            ReaderMaster.open(getActivity().getApplication(), getContext(), book.getPath(),
                    AppUtils.md5Hex(UserPrefs.getLoginName().toLowerCase()), new ReaderOpenListener(this));
        }
    }
}
