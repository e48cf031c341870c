/*
 * Handles the pop-up option menu for a selection. It uses the same id-to-note-type mapping as the
 * selection toolbar, adds a dictionary lookup, and does not close the selection menu itself.
 */
package com.drarorel.android.cajreader;

import com.drarorel.android.cajreader.note.NoteObject;
import com.drarorel.android.component.listener.DictionaryListener;
import com.drarorel.android.component.popupview.OptionMenu;
import com.drarorel.android.component.popupview.OptionMenuView;

class OptionMenuClickListener implements OptionMenuView.OnOptionMenuClickListener {
  public final PageRender.MyView view;

  public OptionMenuClickListener(PageRender.MyView view) {
    this.view = view;
  }

  @Override
  public boolean onOptionMenuClick(int index, OptionMenu menu) {
    NoteObject noteObject = null;
    int id = menu.getId();
    if (id == R.id.btn_highlight) {
      noteObject = this.view.render.addNoteObject(1);

    } else if (id == R.id.btn_underline) {
      noteObject = this.view.render.addNoteObject(3);

    } else if (id == R.id.btn_strikethrough) {
      noteObject = this.view.render.addNoteObject(2);

    } else if (id == R.id.btn_copy) {
      PageRender.copyText(this.view.render, PageRender.getSelectedTextObject(this.view.render).getDesc(), true);

    } else if (id == R.id.btn_dictionary) {
      // Looks up the selected text through the DictionaryListener singleton.
      DictionaryListener.getInstance().explain(this.view.render, null, PageRender.getSelectedTextObject(this.view.render).getDesc());
    }

    if (noteObject != null)
      this.view.editNote(noteObject, null);

    // Returns true for every item, including ids that matched no branch.
    return true;
  }
}
