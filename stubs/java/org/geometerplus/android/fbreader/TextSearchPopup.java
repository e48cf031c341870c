// Stand-in for FBReaderJ's text search panel: a bar at the bottom of the page that moves to the
// previous or next search match, or closes the search.
package org.geometerplus.android.fbreader;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.geometerplus.fbreader.fbreader.BookTextView;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.text.model.TextMatch;

public class TextSearchPopup extends ActionPopup implements View.OnClickListener {
    public static final String ID = "TextSearchPopup";

    private TextView myPrevious;
    private TextView myNext;
    private TextView myClose;
    private int myIndex;

    public TextSearchPopup(FBReaderApp application) {
        super(application);
    }

    @Override
    public String getId() {
        return ID;
    }

    /** Makes the panel, and starts from the first match at or after the current page. */
    public void prepare() {
        if (reader != null) {
            createPanel(reader, panelLayout);
        }
        BookTextView view = actions.getTextView();
        List<TextMatch> matches = view.getSearchResults();
        myIndex = 0;
        while (myIndex < matches.size() - 1 && matches.get(myIndex).paragraphIndex < view.getParagraphIndex()) {
            myIndex++;
        }
    }

    @Override
    public void createPanel(FBReader activity, RelativeLayout root) {
        if (popupWindow != null && popupWindow.getContext() == activity) {
            return;
        }
        popupWindow = new SimplePopupWindow(activity);
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(Color.argb(0xEE, 0x30, 0x37, 0x41));
        myPrevious = button(activity, bar, "上一个");
        myNext = button(activity, bar, "下一个");
        myClose = button(activity, bar, "关闭");
        popupWindow.addView(bar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(popupWindow, params);
    }

    private TextView button(FBReader activity, LinearLayout bar, String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(0, padding, 0, padding);
        button.setOnClickListener(this);
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    @Override
    public void onClick(View view) {
        List<TextMatch> matches = actions.getTextView().getSearchResults();
        if (view == myClose || matches.isEmpty()) {
            actions.runAction("clearFindResults");
            actions.hideActivePopup();
            return;
        }
        // At either end the index stays where it is, so the same match is shown again. FBReaderJ's
        // search panel instead disables its previous or next button when there is no further match
        // in that direction.
        if (view == myNext) {
            myIndex = Math.min(myIndex + 1, matches.size() - 1);
        } else if (view == myPrevious) {
            myIndex = Math.max(myIndex - 1, 0);
        }
        actions.getTextView().gotoMatch(matches.get(myIndex));
        actions.storePosition();
        actions.repaint();
    }
}
