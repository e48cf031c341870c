/*
 * Handles the popup menu for the render's pending note. Delete removes the note, edit opens the
 * editor with a callback that saves the result, color opens a picker seeded with the note's color,
 * and copy text copies its description. Every item returns true.
 */
package com.drarorel.android.cajreader;

import yuku.ambilwarna.AmbilWarnaDialog;
import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.OptionMenuView;

class NoteMenuClickListener implements OptionMenuView.OnOptionMenuClickListener {

    public final PageRender.MyView view;

    public NoteMenuClickListener(PageRender.MyView view) {
        this.view = view;
    }

    @Override
    public boolean onOptionMenuClick(int index, OptionMenu menu) {
        int id = menu.getId();
        if (id == R.id.btn_delete) {
            PageRender.deleteNote(view.pageRender, view.pageRender.pendingNote);
            // Cleared after deleting, so no later menu action can reach the removed note.
            view.pageRender.pendingNote = null;
        } else if (id == R.id.btn_edit) {
            view.editNote(view.pageRender.pendingNote, new NoteMenuModifyListener(this));
        } else if (id == R.id.btn_color) {
            new AmbilWarnaDialog(view.render, view.pageRender.pendingNote.getColor(),
                    new NoteColorPickListener(this)).show();
        } else if (id == R.id.btn_copytext) {
            PageRender.copyText(view.pageRender, view.pageRender.pendingNote.getDesc(), true);
        }
        return true;
    }

}
