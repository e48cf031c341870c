/*
 * Handles the toolbar for a text selection. The highlight, underline and strikethrough buttons
 * create a note through addNoteObject with types 1, 3 and 2, and copy passes the selected text to
 * copyText.
 */
package com.drarorel.android.cajreader;

import android.util.Log;
import android.view.View;

import com.drarorel.android.cajreader.note.NoteObject;

class NoteToolbarClickListener implements View.OnClickListener {
  public final PageRender.MyView view;

  public NoteToolbarClickListener(PageRender.MyView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    Log.d(this.view.render.TAG, "note_toolbar_clicklistener " + v.getId());
    NoteObject noteObject = null;

    if (v.getId() == R.id.btn_highlight) {
      noteObject = this.view.render.addNoteObject(1);
    } else if (v.getId() == R.id.btn_underline) {
      noteObject = this.view.render.addNoteObject(3);
    } else if (v.getId() == R.id.btn_strikethrough) {
      noteObject = this.view.render.addNoteObject(2);
    } else if (v.getId() == R.id.btn_copy) {
      PageRender.copyText(this.view.render, PageRender.getSelectedTextObject(this.view.render).getDesc(), true);
    }
    // The selection menu is closed for every button. The note editor then opens only when a note
    // was created, so copy and unknown ids open nothing.
    PageRender.MyView.dismissSelectionMenu(this.view);
    if (noteObject != null)
      this.view.editNote(noteObject, null);
  }
}
