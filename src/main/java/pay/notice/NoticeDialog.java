/*
 * Notice popup that shows the hint plus the Messenger's notice code and message. Its button
 * dismisses the popup and, for certain codes, also opens the login screen.
 */
package pay.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.launcher.ActivityLauncher;
import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.model.NoticeBean;

public class NoticeDialog extends NoticeActionBox<NoticeDialog> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView promptView = view.findViewById(R.id.NT0TS00001_hint);
        TextView messageView = view.findViewById(R.id.NT0TS00001_text);
        view.findViewById(R.id.NT0TS00001_exec).setOnClickListener(new NoticeClickListener());

        //提示
        promptView.setText(hint);
        //消息
        NoticeBean bean = messenger.getNoticeBean();
        // messenger must be assigned before the view is created, since its notice is read here; a
        // notice with code E0004 and message text shows as "E0004 : text".
        messageView.setText(String.format("%s : %s", bean.getCode(), bean.getMessage()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.action_box_nt0ts00001;
    }

    public class NoticeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Codes 400, E0004 and E0010 dismiss and then open login, and every other code only
            // dismisses; the code is read again at click time rather than taken from what was
            // displayed.
            switch (messenger.getNoticeBean().getCode()) {
                case "400":
                case "E0004":
                case "E0010":
                    dismiss();
                    ActivityLauncher.launchLogin(getContext());
                    break;

                default:
                    dismiss();
                    break;
            }
        }
    }
}
