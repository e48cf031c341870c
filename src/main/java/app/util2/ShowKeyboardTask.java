package app.util2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Run by a Timer, on the Timer's thread, or posted to the field, on the main thread.
 */
public final class ShowKeyboardTask extends TimerTask {

        public final EditText editText;

        public ShowKeyboardTask(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 requests a normal, non-forced show.
            imm.showSoftInput(editText, 0);
        }
    }
