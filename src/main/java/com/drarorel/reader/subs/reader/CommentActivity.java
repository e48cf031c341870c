/*
 * A bare Activity whose onCreate only calls super, so it sets no content view.
 */
package com.drarorel.reader.subs.reader;

import android.app.Activity;
import android.os.Bundle;

public class CommentActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
