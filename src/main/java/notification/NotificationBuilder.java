package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification put together field by field: the texts, a progress bar (progressMax 0 hides it),
 * the intent a tap sends and the channel; the small icon goes on the template notification.
 * build() makes the notification from what is set at that moment.
 */
public class NotificationBuilder {

    public final Context context;
    public String channelId;
    public final Notification notification = new Notification();
    public CharSequence ticker;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationBuilder setTicker(CharSequence ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId == null ? "" : channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(ticker)
                .setContentIntent(contentIntent)
                .setProgress(progressMax, progress, progressIndeterminate);
        int icon = notification.icon != 0 ? notification.icon : context.getApplicationInfo().icon;
        if (icon != 0) builder.setSmallIcon(icon);
        return builder.build();
    }
}
