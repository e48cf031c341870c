package org.geometerplus.android.fbreader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import dictionary.fallback.DictionaryBase;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.ui.android.R;

/**
 * Popup shown over a text selection. Every button runs one dispatcher action, and the popup is
 * then hidden.
 */
public class SelectionPopupAction extends ActionPopup implements View.OnClickListener {
    private AppCompatImageView topArrow;
    private AppCompatImageView bottomArrow;

    public SelectionPopupAction(FBReaderApp fbreader) {
        super(fbreader);
    }

    private boolean isHighlightStyle() {
        String s = prefs.BindStore.getString(reader, "mark", "mark", "sort", "Highlight");

        return "Highlight".equals(s);
    }

    @Override
    public void createPanel(FBReader activity, RelativeLayout root) {
        // The popupWindow is reused only for the same activity. A different activity context inflates a
        // fresh popupWindow into its own root.
        if (popupWindow != null && activity == popupWindow.getContext()) {
            return;
        }
        activity.getLayoutInflater().inflate(R.layout.sun_reader_select_panel, root);
        // Lookups go through root because inflate attaches the layout to it. The popupWindow must be
        // assigned before bindButton runs, since bindButton searches inside the popupWindow.
        popupWindow = (SimplePopupWindow)root.findViewById(R.id.selection_panel);

        topArrow = (AppCompatImageView)root.findViewById(R.id.top_arrow);
        bottomArrow = (AppCompatImageView)root.findViewById(R.id.btm_arrow);

        final DictionaryBase dct = DictionaryBase.of("selectionPopup");

        bindButton(R.id.selection_panel_note, dct.resolve("note").getCode());
        bindButton(R.id.selection_panel_line, dct.resolve("line").getCode());
        bindButton(R.id.selection_panel_copy, dct.resolve("copyToClipboard").getCode());
        bindButton(R.id.selection_panel_share, dct.resolve("share").getCode());
        bindButton(R.id.selection_panel_wiki, dct.resolve("search").getCode());
        bindButton(R.id.selection_panel_bookmark, dct.resolve("bookmark").getCode());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.selection_panel_note) {
            actions.runAction("selectionNote");
        } else if (id == R.id.selection_panel_line) {
            // The line button follows the stored "mark" preference, which defaults to "Highlight".
            // Any other stored value underlines.
            if (isHighlightStyle()) {
                actions.runAction("selectionHighlight");
            } else {
                actions.runAction("selectionUnderline");
            }
        } else if (id == R.id.selection_panel_copy) {
            actions.runAction("selectionCopyToClipboard");
        } else if (id == R.id.selection_panel_share) {
            actions.runAction("selectionShare");
        } else if (id == R.id.selection_panel_wiki) {
            actions.runAction("selectionWiki");
        } else if (id == R.id.selection_panel_bookmark) {
            actions.runAction("selectionBookmark");
        }
        // The popup is hidden after every click, including ids not matched above.
        actions.hideActivePopup();
    }

    private void bindButton(int buttonId, String description) {
        View button = popupWindow.findViewById(buttonId);
        button.setOnClickListener(this);
        button.setContentDescription(description);
    }

    @Override
    public void onPanelHidden() {
    }

    public void positionPanel(int top, int bottom) {

        if (popupWindow == null) {
            createPanel(reader, panelLayout);
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The parent's height is only known once the parent has been laid out.
        int parentH = ((View)popupWindow.getParent()).getHeight();

        // The popupWindow's height is taken as 74dp in pixels. At 3x density that is 222 px.
        int h = org.geometerplus.android.fbreader.util.ScreenUtils.dpToPixels(74.0F);

        // room only above the selection: show the popupWindow above it
        if (h < top && h > (parentH - bottom)) {
            // arrow to bottom
            topArrow.setVisibility(View.INVISIBLE);
            bottomArrow.setVisibility(View.VISIBLE);
            // The popupWindow sits 32 px above the selection. For example, top 500 and h 222 give a
            // margin of 246.
            lp.topMargin = top - h - 32;
        } else if (h > top && h < (parentH - bottom)) {
            // arrow to top
            topArrow.setVisibility(View.VISIBLE);
            bottomArrow.setVisibility(View.INVISIBLE);
            // The popupWindow sits 32 px below the selection's bottom edge.
            lp.topMargin = bottom + 32;
        } else if (h > top && h > (parentH - bottom)) {
            // no room on either side: hide both arrows
            topArrow.setVisibility(View.INVISIBLE);
            bottomArrow.setVisibility(View.INVISIBLE);
            // center in parent
            lp.topMargin = (parentH - h) / 2;
        } else if (h < top && h < (parentH - bottom)) {
            // room on both sides: choose by distance from the center
            int center = parentH / 2;
            // When both sides have room, the popupWindow goes on the side whose edge is nearer the
            // center. With parentH 1000, top 200 and bottom 400, the diffs are 300 and 100, so the
            // popupWindow goes below.
            int topDiff = Math.abs(center - top);
            int bottomDiff = Math.abs(center - bottom);

            if (topDiff > bottomDiff) {
                topArrow.setVisibility(View.VISIBLE);
                bottomArrow.setVisibility(View.INVISIBLE);
                lp.topMargin = bottom + 32;
            } else {
                topArrow.setVisibility(View.INVISIBLE);
                bottomArrow.setVisibility(View.VISIBLE);
                lp.topMargin = top - h - 32;
            }
        }
        // The params are rebuilt on every call and replace the previous placement.
        popupWindow.setLayoutParams(lp);
    }

    @Override
    public String getId() {
        return "SelectionPopup";
    }
}
