/*
 * Handles the toolbar for an existing note. It first closes the selection menu, then acts on the
 * render's pendingNote according to the clicked button id: delete, edit, pick a color, or copy its
 * text.
 */
package com.drarorel.android.cajreader;

import android.util.Log;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class NoteEditToolbarClickListener implements View.OnClickListener {
  public final PageRender.MyView view;

  public NoteEditToolbarClickListener(PageRender.MyView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    Log.d(this.view.render.TAG, "note_toolbar1_clicklistener " + v.getId());
    PageRender.MyView.dismissSelectionMenu(this.view);
    int id = v.getId();
    if (id == R.id.btn_delete) {
      PageRender.deleteNote(this.view.render, this.view.render.pendingNote);
      // Cleared after deletion so that later toolbar actions cannot reach the deleted note.
      this.view.render.pendingNote = null;

    } else if (id == R.id.btn_edit) {
      this.view.editNote(this.view.render.pendingNote, null);

    } else if (id == R.id.btn_color) {
      // The dialog opens at the note's current color. ColorPickListener applies the choice only
      // when the user confirms.
      AmbilWarnaDialog dialog = new AmbilWarnaDialog(this.view.render, this.view.render.pendingNote.getColor(), new ColorPickListener(this));
      dialog.show();

    } else if (id == R.id.btn_copytext) {
      PageRender.copyText(this.view.render, this.view.render.pendingNote.getDesc(), true);

    }
  }
}
