/*
 * Writes typed values into the editor it is given, under keys that BindStore.key derives from the
 * context, the group and the plain key; each put returns the builder so calls chain. Nothing is
 * saved here: the caller still has to apply or commit the editor.
 */
package params;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.BindStore;

/**
 * Puts the values of one preference group into an open editor, keyed as BindStore keys them.
 */
public class FormParamsBuilder {

    public final Context context;
    public final String group;
    public final SharedPreferences.Editor editor;

    public FormParamsBuilder(Context context, String group, SharedPreferences.Editor editor) {
        this.context = context;
        this.group = group;
        this.editor = editor;
    }

    public FormParamsBuilder putString(String key, String value) {
        // A second put with the same key in the same group replaces the earlier value in the
        // editor.
        editor.putString(BindStore.key(context, group, key), value);
        return this;
    }

    public FormParamsBuilder putInt(String key, int value) {
        editor.putInt(BindStore.key(context, group, key), value);
        return this;
    }

    public FormParamsBuilder putLong(String key, long value) {
        editor.putLong(BindStore.key(context, group, key), value);
        return this;
    }

    public FormParamsBuilder putBoolean(String key, boolean value) {
        editor.putBoolean(BindStore.key(context, group, key), value);
        return this;
    }
}
