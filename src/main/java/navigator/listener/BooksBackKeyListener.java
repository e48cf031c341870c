package navigator.listener;

import android.view.KeyEvent;
import android.view.View;

import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;

/**
 * Back on the bookshelf closes its open left menu instead of leaving the screen.
 */
public final class BooksBackKeyListener implements View.OnKeyListener {

    public final BooksFragment fragment;

    public BooksBackKeyListener(BooksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.isMenuOpen) {
            if (event.getAction() == KeyEvent.ACTION_UP) fragment.closeLeftMenu();
            return true;
        }
        return false;
    }
}
