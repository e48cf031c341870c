// Stand-in for the CAJ reader library's Word document support: this build reads no Word documents,
// so one is open only when its file exists and nothing more is offered.
package com.drarorel.android.cajreader.doc;

import java.io.File;

public class WordUtil {
    private final String myPath;

    public WordUtil(String path) {
        myPath = path;
    }

    public boolean isOpened() {
        return myPath != null && new File(myPath).isFile();
    }
}
