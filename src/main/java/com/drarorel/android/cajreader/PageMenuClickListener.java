/*
 * Handles the page popup menu, acting on the render's current page at the last touch coordinates
 * the view recorded. Select text turns on select mode unless auto XML mode is on, and pencil calls
 * startPencil. Each of the three shape items creates a shape note with its own numeric kind and a
 * localized label. Add annotation creates a note at the touch point and opens the editor.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.OptionMenuView;

class PageMenuClickListener implements OptionMenuView.OnOptionMenuClickListener {

    public final PageRender.MyView view;

    public PageMenuClickListener(PageRender.MyView view) {
        this.view = view;
    }

    @Override
    public boolean onOptionMenuClick(int index, OptionMenu menu) {
        int id = menu.getId();
        if (id == R.id.btn_select_text) {
            if (!view.pageRender.autoXmlMode)
                PageRender.MyView.setSelectMode(view, true);
        } else if (id == R.id.btn_pencil) {
            PageRender.startPencil(view.pageRender);
        } else if (id == R.id.btn_add_line) {
            PageRender.createShapeNote(view.pageRender,
                    PageRender.getCurrentPage(view.pageRender),
                    PageRender.MyView.getLastX(view),
                    PageRender.MyView.getLastY(view),
                    4,
                    view.pageRender.getResources().getString(R.string.text_line));
        } else if (id == R.id.btn_add_rectangle) {
            PageRender.createShapeNote(view.pageRender,
                    PageRender.getCurrentPage(view.pageRender),
                    PageRender.MyView.getLastX(view),
                    PageRender.MyView.getLastY(view),
                    9,
                    view.pageRender.getResources().getString(R.string.text_rectangle));
        } else if (id == R.id.btn_add_ellipse) {
            PageRender.createShapeNote(view.pageRender,
                    PageRender.getCurrentPage(view.pageRender),
                    PageRender.MyView.getLastX(view),
                    PageRender.MyView.getLastY(view),
                    10,
                    view.pageRender.getResources().getString(R.string.text_ellipse));
        } else if (id == R.id.btn_add_annotation) {
            NoteObject note = PageRender.createNoteAt(view.pageRender,
                    PageRender.getCurrentPage(view.pageRender),
                    PageRender.MyView.getLastX(view),
                    PageRender.MyView.getLastY(view));
            // Passes a null callback, so unlike the note menu this class makes no updateNote or
            // recordNoteOperation call after editing.
            view.editNote(note, null);
        }
        // Returns true for every item, so the click always counts as handled.
        return true;
    }

}
