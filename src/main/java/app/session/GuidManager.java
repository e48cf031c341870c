package app.session;

import android.content.Context;

import com.drarorel.reader.app.ReaderApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import prefs.BindStore;

/**
 * The identifier of this installation: made once, kept in the "guid" group with the time it was
 * made.
 */
public class GuidManager {

    public static synchronized String getGuid() {
        Context context = ReaderApplication.getAppContext();
        String guid = BindStore.getString(context, "guid", "guid", "guid", "");
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString().replace("-", "");
            BindStore.putString(context, "guid", "guid", "guid", guid);
            BindStore.putString(context, "guid", "guid", "time",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        }
        return guid;
    }
}
