package com.drarorel.reader.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.search.main.activity.CutoverSearchActivity;
import com.drarorel.reader.core.search.main.activity.GeneralResultActivity;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchHolderFragment;
import com.drarorel.reader.core.search.subs.fragment.GeneralSearchResultFragment;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.testing.AppTest;

import org.junit.Test;

public class ArticleJobsTest extends AppTest {

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Home's search button, the word typed and searched, the result row of that article tapped. */
    static Activity openArticle(String word, String title) {
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.home_search));
        CutoverSearchActivity search = (CutoverSearchActivity) startNext(home);
        GeneralSearchHolderFragment box = fragment(search, GeneralSearchHolderFragment.class);
        box.mTexBoxView.setText(word);
        box.mTexBoxView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GeneralResultActivity result = (GeneralResultActivity) startNext(search);
        GeneralSearchResultFragment list = fragment(result, GeneralSearchResultFragment.class);
        waitFor(() -> list.adapter.items != null && list.adapter.items.size() > 0);
        int row = -1;
        for (int i = 0; i < list.adapter.items.size(); i++) {
            if (title.equals(((ArticleBean) list.adapter.items.get(i)).getName())) row = i;
        }
        assertTrue("no row " + title, row >= 0);
        list.mRecycleView.scrollToPosition(row);
        idle();
        tap(list.mRecycleView.findViewHolderForAdapterPosition(row).itemView);
        return startNext(result);
    }

    @Test
    public void articleDetail() {
        JouNodeActivity node = (JouNodeActivity) openArticle("深度学习", "深度学习在图像识别中的应用研究");
        waitFor(() -> node.mAnimator.getDisplayedChild() != 0);
        settle();
        System.out.println("TEXTS " + texts(node));
        System.out.println("ITEMS " + node.items);
        System.out.println("UNMATCHED " + server.StandIn.unmatched());
    }
}
