package app.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;

/**
 * Tells the user that the account cannot be signed in as it stands (the sign-in answers 5550 or
 * 5559) and that the service desk can help; the only button closes it.
 */
public class SwitchResultDialog extends com.lanvarix.cube.library.CubeDialog<SwitchResultDialog> implements View.OnClickListener {

    public static class Launcher {

        public static void show(FragmentManager manager) {
            if (manager == null) return;
            new SwitchResultDialog().setCancelAble(false).setGravity(Gravity.CENTER).setAnimation(0).show(manager);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_notice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView contentView = (AppCompatTextView) findViewById(R.id.cube_notice_content);
        AppCompatTextView confirmView = (AppCompatTextView) findViewById(R.id.cube_notice_confirm);
        contentView.setText("该账号当前无法登录，请联系客服处理。");
        confirmView.setText("我知道了");
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismissAllowingStateLoss();
    }
}
