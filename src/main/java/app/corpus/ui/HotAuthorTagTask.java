/*
 * Runnable that calls the activity's showHotAuthorFragment with the captured COR0008's tag id. The
 * id is read when run, not when built, so changes made to the entity before then take effect.
 */
package app.corpus.ui;

import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotAuthorActivity;

public final class HotAuthorTagTask implements Runnable {
    public final CorpusHotAuthorActivity activity;
    public final COR0008 entity;

    public HotAuthorTagTask(CorpusHotAuthorActivity corpusHotAuthorActivity, COR0008 cor0008) {
        this.activity = corpusHotAuthorActivity;
        this.entity = cor0008;
    }

    @Override
    public final void run() {
        this.activity.showHotAuthorFragment(this.entity.getTagId());
    }
}
