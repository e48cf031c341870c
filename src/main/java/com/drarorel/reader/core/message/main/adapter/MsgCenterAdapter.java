/*
 * Lists a user's messages in a RecyclerView. The list and the allRead flag are set from outside,
 * and getItemCount treats a null list as empty. For each row, onBindViewHolder shows the title
 * taken from the message's link, the modify time and the unread marker. A tap marks an unread
 * message read through markRead, redraws that row and then routes to the message content as a URI.
 * markRead changes the message object, updates the message table for the signed-in user and sends
 * a local broadcast.
 */
package com.drarorel.reader.core.message.main.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.MSG.MSG0000;
import com.drarorel.reader.router.UriRouterProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.database.MessageDao;
import app.session.UserPrefs;
import app.util.AppUtils;

/**
 * The user's messages, newest first. Each message's content is an app link: its title shows, and
 * a tap marks the message read and opens the link's page. allRead shows every message as read.
 */
public class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.MsgHolder> {

    public List<MSG0000> messages = new ArrayList<>();
    public boolean allRead;

    public static String titleOf(MSG0000 message) {
        try {
            Uri uri = Uri.parse(message.getContent());
            String title = uri.getQueryParameter("title");
            if (TextUtils.isEmpty(title)) title = uri.getQueryParameter("name");
            if (!TextUtils.isEmpty(title)) return title;
        } catch (Exception ignored) {
            // not a link: the content itself shows
        }
        return message.getContent();
    }

    public boolean isRead(MSG0000 message) {
        // "TRUE" is matched ignoring case. Any other value, including null, counts as unread
        // unless allRead is set.
        return allRead || "TRUE".equalsIgnoreCase(message.getIsRead());
    }

    /**
     * Marks one message of the signed-in user read, in the list and in the store.
     */
    public static void markRead(MSG0000 message) {
        // The in-memory flag changes even when no user is signed in. In that case the method
        // returns before the store update and before the broadcast.
        message.setIsRead("TRUE");
        String username = UserPrefs.getLoginName();
        if (AppUtils.isBlank(username)) return;
        SQLiteDatabase db = MessageDao.getInstance().dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Rows are matched by username and content, so every stored message of that user with
            // the same content is marked read.
            db.execSQL("UPDATE message SET is_read='TRUE' WHERE username=? AND content=?", new Object[]{username, message.getContent()});
            db.close();
        }
        AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.message.change");
    }

    @NonNull
    @Override
    public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgHolder holder, int position) {
        MSG0000 message = messages.get(position);
        holder.title.setText(titleOf(message));
        // getModifyTime is taken as epoch milliseconds and shown in the device's default locale.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(message.getModifyTime())));
        holder.unread.setVisibility(isRead(message) ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            if (!isRead(message)) {
                markRead(message);
                // The holder's current position is used, not the position captured at bind time,
                // so the right row is redrawn after the list has shifted.
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
            // The link is opened on every tap, whether the message was already read or not.
            AppUtils.routeAnnotated(context, Uri.parse(message.getContent()), UriRouterProxy.getInstance(), null);
        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public static class MsgHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final View unread;

        public MsgHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.msg_item_title);
            time = itemView.findViewById(R.id.msg_item_time);
            unread = itemView.findViewById(R.id.msg_item_unread);
        }
    }
}
