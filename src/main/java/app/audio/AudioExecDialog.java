/*
 * Shows a centered confirmation dialog with a message and two buttons, and runs the caller's
 * ExecCallback only when the exec button is pressed. create stores the text and callback on the
 * instance before any view exists. onViewCreated later copies the text into the layout and wires
 * both buttons to onClick, which dismisses the dialog after either press.
 */
package app.audio;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

public class AudioExecDialog extends CubeDialog<AudioExecDialog> implements View.OnClickListener {

    public ExecCallback callback;
    public String text;

    public static AudioExecDialog create(String text, ExecCallback callback) {
        AudioExecDialog dialog = new AudioExecDialog();
        dialog.text = text;
        dialog.callback = callback;
        return dialog.setGravity(Gravity.CENTER)
                .setCancelAble(false)
                .setAnimation(0);
    }

    @Override
    public int initContentView() {
        return R.layout.cube_audio_exec;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView = (AppCompatTextView) findViewById(R.id.cube_audio_exec_text);
        findViewById(R.id.cube_audio_exec_undo).setOnClickListener(this);
        findViewById(R.id.cube_audio_exec_exec).setOnClickListener(this);
        textView.setText(text);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cube_audio_exec_exec) {
            if (callback != null) callback.onExec();
        }
        // Runs for both buttons and after any callback, so the undo button only closes the dialog,
        // and a null callback also just closes it.
        dismissAllowingStateLoss();
    }

    public interface ExecCallback {
        void onExec();
    }

}
