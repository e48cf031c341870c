/*
 * Checks the message centre and two paths by which a message opens a page. The list test signs in,
 * opens the centre from the account screen and lays the window out so that the list makes its
 * rows. It then taps a row and the all-read button, reading each message's read state back from
 * the adapter. The push test writes the message content by reflection, hands it to the push
 * receiver and follows the started proxy activity. The link test swaps the parser's shared list
 * for its own and restores the old one in finally.
 */
package com.drarorel.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.MSG.MSG0000;
import com.drarorel.reader.core.journal.detail.main.JournalDetailActivity;
import com.drarorel.reader.core.message.main.activity.MsgCenterActivity;
import com.drarorel.reader.core.navigator.main.HomeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.push.PushProxy;
import com.drarorel.reader.push.xiaomi.XiaoMiPushReceiver;
import com.drarorel.reader.router.UriParserProxy;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * The message centre, opened from the account screen, and a push message opening its page.
 */
public class MessagesTest extends StartScreens {

    /**
     * One of the three texts the centre's list is expected to show.
     */
    static final String NEW_ISSUE = "《现代图书情报研究》2024年第2期已出版";

    @Test
    public void messagesListTheServersMessagesAndATapOpensItsPage() {
        signIn();
        MsgCenterActivity messages = (MsgCenterActivity) open(accountScreen(), R.id.account_activity_message);
        // Three items in the adapter mark the list as loaded. layout is still needed, because rows
        // exist to click only once the window is measured.
        waitFor(() -> messages.adapter.getItemCount() == 3);
        layout(messages);
        List<String> texts = texts(messages);
        assertTrue(texts.toString(), texts.containsAll(List.of(NEW_ISSUE, "推荐文献：深度学习在图像识别中的应用研究", "新书推荐：唐诗的意境")));
        assertEquals(View.VISIBLE, messages.mReadView.getVisibility());

        // Tapping row 0 opens the journal issue and marks only that message read; message 1 stays
        // unread until all-read is confirmed.
        messages.mListView.getChildAt(0).performClick();
        idle();
        Activity issue = startNext(messages);
        assertTrue(String.valueOf(issue), issue instanceof JournalDetailActivity);
        assertTrue(messages.adapter.isRead(messages.adapter.messages.get(0)));
        assertFalse(messages.adapter.isRead(messages.adapter.messages.get(1)));

        // "All read" asks first, then marks every message read and hides itself.
        messages.mReadView.performClick();
        idle();
        // clickInDialog presses the confirm button in the dialog that all-read opened. Only after
        // that are the rest marked read and the button hidden.
        clickInDialog(messages, R.id.msg_read_confirm);
        assertEquals(View.GONE, messages.mReadView.getVisibility());
        assertTrue(messages.adapter.isRead(messages.adapter.messages.get(1)));
    }

    @Test
    public void aPushMessageOpensItsPage() throws Exception {
        HomeActivity home = home();
        MiPushMessage message = new MiPushMessage();
        // The message's content field is set by reflection to a router link whose code is the
        // article the page must show.
        Field content = MiPushMessage.class.getDeclaredField("content");
        content.setAccessible(true);
        content.set(message, "vimeo://app.example/router?token=WX001&title=x&code=SEAR2024001");
        // The push SDK hands the click to the receiver with the receiver's context, not a screen.
        new XiaoMiPushReceiver().onNotificationMessageClicked(home.getApplicationContext(), message);
        // With the app running the proxy opens the page itself and closes.
        PushProxy running = start(PushProxy.class, shadowOf(home.getApplication()).getNextStartedActivity());
        // The proxy has already finished, and its next started activity must be the article page.
        assertTrue(running.isFinishing());
        JouNodeActivity page = (JouNodeActivity) startNext(running);
        // The page's animator switching to child 1 is taken as the article having loaded; after
        // that its title is among the texts.
        waitFor(() -> page.mAnimator.getDisplayedChild() == 1);
        assertTrue(texts(page).contains("深度学习在图像识别中的应用研究"));
    }

    /** Lays the window out at the screen size, so that lists make their rows. */
    static void layout(Activity activity) {
        // Exact 720 by 1280 specs fix the window size. idle afterwards runs the work posted during
        // layout.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        idle();
    }

    @Test
    public void aLinkMessageOpensItsWholeAddress() {
        HomeActivity home = home();
        // The parser proxy is a singleton whose data list is shared. The test keeps the current
        // list and installs an empty one, so the parsed message lands at index 0, and finally puts
        // the old list back for other tests.
        ArrayList<MSG0000> kept = UriParserProxy.getInstance().getData();
        ArrayList<MSG0000> parsed = new ArrayList<>();
        UriParserProxy.getInstance().setData(parsed);
        try {
            JSONObject message = new JSONObject();
            message.put("token", "WY001");
            message.put("url", "https://www.example/notice?id=7&page=2");
            message.put("title", "通知");
            message.put("name", "公告");
            message.put("pushtime", "2024-03-01 08:00:00");
            // dispatchParser adds the parsed message to the installed list. Its content is a URI,
            // which handleTokenUri turns into a start of the web screen.
            AppUtils.dispatchParser(message, UriParserProxy.getInstance(), null);
            AppUtils.handleTokenUri(home, Uri.parse(parsed.get(0).getContent()));
            Intent web = shadowOf(home).getNextStartedActivity();
            // The whole address, with both query parameters, must survive, and the message's name
            // rather than its title becomes the screen's title.
            assertEquals("https://www.example/notice?id=7&page=2", web.getStringExtra("URL"));
            assertEquals("公告", web.getStringExtra("TITLE"));
        } finally {
            UriParserProxy.getInstance().setData(kept);
        }
    }
}
