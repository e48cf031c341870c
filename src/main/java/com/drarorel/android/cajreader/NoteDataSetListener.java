package com.drarorel.android.cajreader;

/**
 * Told by the reader manager when the notes of the open document changed outside the reader, for
 * example by a sync: reloads the note file and repaints the pages on screen.
 */
class NoteDataSetListener implements CAJReaderManager.DataSetListener {
    public final PageRender render;

    public NoteDataSetListener(PageRender render) {
        this.render = render;
    }

    @Override
    public void onDataSetChanged() {
        render.runOnUiThread(() -> {
            PageRender.loadNoteFile(render);
            PageRender.MyView view = render.getMyview();
            if (view != null) {
                for (int page = render.mTopPage; page <= render.mLastPage; page++) {
                    view.updateView(page);
                }
            }
        });
    }
}
