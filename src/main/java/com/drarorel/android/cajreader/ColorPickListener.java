/*
 * Applies the color chosen in the AmbilWarna dialog to the render's pending note, pushes the
 * change through PageRender.updateNote and records a "modify" operation for that note's id.
 * Cancelling leaves the note untouched.
 */
package com.drarorel.android.cajreader;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
  public final NoteEditToolbarClickListener parent;

  public ColorPickListener(NoteEditToolbarClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onCancel(AmbilWarnaDialog dialog) {
  }

  @Override
  public void onOk(AmbilWarnaDialog dialog, int color) {
    this.parent.view.render.pendingNote.setColor(color);
    PageRender.updateNote(this.parent.view.render, this.parent.view.render.pendingNote);
    PageRender.recordNoteOperation(this.parent.view.render, this.parent.view.render.pendingNote.getId(), "modify");
  }
}
