/*
 * Holds an EPUB viewer's display settings and saves them as one JSON string under the key
 * "settings" in the private "epub3" SharedPreferences. loadSettings reads that string and parses
 * it with fromJSON, and saveSettrings writes the output of toJSON. Page mode and scroll mode are
 * linked: setPageMode sets the scroll mode, and fromJSON works out a page mode from the scroll
 * mode when none is stored. Both JSON methods also read or pass a note_edit_publish flag through
 * static NoteEditDialog calls, so that value lives outside this object.
 */
package org.readium.sdk.android.launcher.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.drarorel.android.component.GeneralUtil;
import com.drarorel.android.epub3.NoteEditDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewerSettings {
    public SyntheticSpreadMode mSyntheticSpreadMode = SyntheticSpreadMode.AUTO;
    /**
     * Set only through setPageMode or fromJSON; the constructor always goes through setPageMode.
     */
    public ScrollMode mScrollMode;
    public int mFontSize;
    public int mColumnGap;

    /**
     * Colors are plain RGB ints; toJSON keeps only the low 24 bits, so any alpha byte is not
     * saved.
     */
    public int theme_background_color ;
    public int theme_text_color = 0;
    public boolean force_text_color = true;
    public int margin = 15;
    public boolean mShowNote = true;
    public PageMode mPageMode;
    private ScrollMode getScrollMode() {
        return mScrollMode;
    }

    private SyntheticSpreadMode getSyntheticSpreadMode() {
        return mSyntheticSpreadMode;
    }

    /**
     * The page mode is applied first so the scroll mode follows from it. The column gap stays 0
     * and the spread mode stays AUTO until fromJSON runs.
     */
    public ViewerSettings(PageMode pageMode, int fontSize, int margin,
                          int background_color, int text_color) {
        setPageMode(pageMode);
        mFontSize = fontSize;
        this.margin = margin;
        this.theme_background_color = background_color;
        this.theme_text_color = text_color;
    }

    private void setScrollMode(ScrollMode scrollMode) {
        mScrollMode = scrollMode;
    }

    /**
     * Each missing key falls back to its default, and an unknown spread or scroll string maps to
     * AUTO. If a JSONException is thrown, the catch ignores it, so fields set before the failure
     * keep their new values and the others keep their old ones.
     */
    public void fromJSON(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String syntheticSpread = object.optString("syntheticSpread", "auto");
            if (syntheticSpread.equals("double")) {
                mSyntheticSpreadMode = SyntheticSpreadMode.DOUBLE;
            } else if (syntheticSpread.equals("single")) {
                mSyntheticSpreadMode = SyntheticSpreadMode.SINGLE;
            } else {
                mSyntheticSpreadMode = SyntheticSpreadMode.AUTO;
            }
            String scroll = object.optString("scroll", "auto");
            if (scroll.equals("scroll-doc")) {
                mScrollMode = ScrollMode.DOCUMENT;
            } else if (scroll.equals("scroll-continuous")) {
                mScrollMode = ScrollMode.CONTINUOUS;
            } else {
                mScrollMode = ScrollMode.AUTO;
            }
            mFontSize = object.optInt("fontSize", 100);
            mColumnGap = object.optInt("columnGap", 20);
            // The string is parsed with radix 16, and the default string is used when the key is
            // missing.
            theme_background_color = GeneralUtil.ParseInt(object.optString("theme_background_color", "0xFFFFFF"),
                    16, 0xFFFFFF);
            theme_text_color = GeneralUtil.ParseInt(object.optString("theme_text_color", "0x000000"), 16, 0);
            margin = object.optInt("margin", 15);
            force_text_color = object.optBoolean("force_text_color", true);
            mShowNote = object.optBoolean("show_notes", true);
            // A missing or unknown page_mode becomes NONE and is then replaced using the scroll
            // mode just parsed: "auto" gives TRANSLATE, and either scroll string gives CONTINUOUS.
            // This assignment skips setPageMode, so the parsed scroll mode is kept as it is. For
            // example, {"scroll":"scroll-doc","page_mode":1} yields TRANSLATE with DOCUMENT
            // scrolling.
            mPageMode = PageMode.valueOf(object.optInt("page_mode", -1));
            if (mPageMode == PageMode.NONE) {
                mPageMode = (isPageMode()) ? PageMode.TRANSLATE : PageMode.CONTINUOUS;
            }
            NoteEditDialog.isPublish(object.optBoolean("note_edit_publish", true));
        } catch (JSONException e) {
        }
    }

    public int getColumnGap() {
        return mColumnGap;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public int getMargin() {
        return margin;
    }

    public PageMode getPageMode() {
        return mPageMode;
    }

    /**
     * True only when the scroll mode is AUTO, which is what setPageMode sets for TRANSLATE, MIX
     * and FLIP.
     */
    public boolean isPageMode() {
        return mScrollMode == ScrollMode.AUTO;
    }

    public boolean isShowNote() {
        return mShowNote;
    }

    public void loadSettings(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences("epub3", Context.MODE_PRIVATE);
        String settings = shared.getString("settings", "");
        fromJSON(settings);
    }

    /**
     * Replaces the whole stored settings string. apply() writes to disk in the background instead
     * of blocking the caller.
     */
    public void saveSettrings(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences("epub3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("settings", toJSON().toString());
        editor.apply();
    }

    public void setFontSize(int mFontSize) {
        this.mFontSize = mFontSize;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Maps NONE and CONTINUOUS to continuous scrolling and the paginated modes to AUTO. DOCUMENT
     * scrolling can only come from fromJSON.
     */
    public void setPageMode(PageMode mode) {
        mPageMode = mode;
        switch (mode) {
            case NONE:
            case CONTINUOUS:
                setScrollMode(ScrollMode.CONTINUOUS);
                break;
            case TRANSLATE:
            case MIX:
            case FLIP:
                setScrollMode(ScrollMode.AUTO);
                break;
            default:
                break;
        }
    }

    public void setShowNote(boolean show) {
        mShowNote = show;
    }

    public void setThemeColor(int background_color, int text_color) {
        theme_background_color = background_color;
        theme_text_color = text_color;
    }

    /**
     * Writes the same keys that fromJSON reads, and page_mode is written as the enum's integer
     * value. A JSONException is swallowed, so the object may come back partly filled.
     */
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        try {
            String syn = "";
            String scroll = "";
            switch (mSyntheticSpreadMode){
                case AUTO:
                    syn = "auto";
                    break;
                case DOUBLE:
                    syn = "double";
                    break;
                case SINGLE:
                    syn = "single";

            }

            switch (mScrollMode){
                case AUTO:
                    scroll = "auto";
                    break;
                case DOCUMENT:
                    scroll = "scroll-doc";
                    break;
                case CONTINUOUS:
                    scroll = "scroll-continuous";

            }
            object.put("syntheticSpread", syn);
            object.put("scroll", scroll);
            object.put("fontSize", mFontSize);
            object.put("columnGap", mColumnGap);
            // Masking keeps the 24-bit RGB part. For example, 0xFF336699 is written as "#336699".
            object.put("theme_background_color", "#" + String.format("%06X", theme_background_color & 0xFFFFFF));
            object.put("theme_text_color", "#" + String.format("%06X", theme_text_color & 0xFFFFFF));
            object.put("force_text_color", force_text_color);
            object.put("margin", margin);
            object.put("show_notes", mShowNote);
            object.put("page_mode", mPageMode.getValue());
            object.put("note_edit_publish", NoteEditDialog.isPublish());
        } catch (JSONException e) {
        }
        return object;
    }

    @Override
    public String toString() {
        // Lists only the spread, scroll, font and gap fields, not the colors, margin or page mode.
        return "ViewerSettings{" +
                "mSyntheticSpreadMode=" + mSyntheticSpreadMode +
                ", mScrollMode=" + mScrollMode +
                ", mFontSize=" + mFontSize +
                ", mColumnGap=" + mColumnGap +
                '}';
    }

    public enum SyntheticSpreadMode{AUTO, DOUBLE, SINGLE}
    public enum ScrollMode{AUTO, DOCUMENT, CONTINUOUS}
    public enum PageMode{
        /**
         * These integers are the page_mode values that are saved and read back.
         */
        NONE(-1), CONTINUOUS(0), TRANSLATE(1), MIX(2), FLIP(3);

        public final int value;
        PageMode(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value outside -1..3 maps to NONE. For example, 7 gives NONE, which makes fromJSON
         * derive the mode from the scroll setting.
         */
        public static PageMode valueOf(int value){
            switch (value){
                case -1:
                    return PageMode.NONE;
                case 0:
                    return PageMode.CONTINUOUS;
                case 1:
                    return PageMode.TRANSLATE;
                case 2:
                    return PageMode.MIX;
                case 3:
                    return PageMode.FLIP;
                default:
                    return PageMode.NONE;
            }
        }
    }
}
