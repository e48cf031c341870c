/*
 * Shows a floating editor panel for one existing bookmark, from which the user can add a note,
 * delete it, copy, share, look up its text, switch between underline and highlight, or pick one of
 * four colours. withIntent loads the bookmark from an intent, positionPanel builds the panel on
 * first use and places it above, below or centred on the selection's top and bottom Y, and show
 * redraws the style icons and raises the static popupActive flag that hide lowers. Style changes
 * go through the bookmark library service and, inside the Runnable given to bindToService, save
 * the bookmark and redraw the icons. withIntent must run before show, because applyStyleIcons
 * reads the bookmark.
 */
package org.geometerplus.android.fbreader;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

import prefs.BindStore;
import dictionary.fallback.DictionaryBase;
import org.geometerplus.android.fbreader.api.FBReaderIntents;
import org.geometerplus.android.fbreader.libraryService.BookmarkLibrary;
import org.geometerplus.android.fbreader.util.ScreenUtils;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.book.Copy;
import org.geometerplus.fbreader.book.HighlightStyle;
import org.geometerplus.fbreader.book.Note;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.ui.android.R;

public class SelectionEditorPopup extends ActionPopup implements View.OnClickListener {
    /**
     * Null until withIntent runs; every button action and style change works on this object.
     */
    private Bookmark bookmark;
    private AppCompatImageView orangeColor, greenColor, blueColor, purpleColor, topArrow, bottomArrow,
            topAlterLine, bottomAlterLine, topAlterMark, bottomAlterMark;
    private AppCompatTextView colorText, copyText, shareText, wikiLabel;
    private RelativeLayout panelPack;
    private LinearLayoutCompat topAlter, bottomAlter;
    /**
     * Indexed by the bookmark's style id, so style ids must fall in 0..4 or get throws
     * IndexOutOfBoundsException; entry 0 is the line icon shown when the bookmark is a highlight.
     */
    private static final ArrayList<Integer> lineIcons = new ArrayList<>();

    static {
        lineIcons.add(R.drawable.sun_reader_icon_editor_line_zer);
        lineIcons.add(R.drawable.sun_reader_icon_editor_line_one);
        lineIcons.add(R.drawable.sun_reader_icon_editor_line_two);
        lineIcons.add(R.drawable.sun_reader_icon_editor_line_thr);
        lineIcons.add(R.drawable.sun_reader_icon_editor_line_fou);
    }


    /**
     * Same layout as lineIcons for the highlight buttons; entry 0 is the mark icon shown when the
     * bookmark is underlined.
     */
    private static final ArrayList<Integer> markIcons = new ArrayList<>();

    static {
        markIcons.add(R.drawable.sun_reader_icon_editor_mark_zer);
        markIcons.add(R.drawable.sun_reader_icon_editor_mark_one);
        markIcons.add(R.drawable.sun_reader_icon_editor_mark_two);
        markIcons.add(R.drawable.sun_reader_icon_editor_mark_thr);
        markIcons.add(R.drawable.sun_reader_icon_editor_mark_fou);
    }


    private final BookmarkLibrary libraryConnection = new BookmarkLibrary();
    /**
     * Static, so it is shared by every instance; show sets it and hide clears it, and
     * EditorPanelAction.isAvailable reads it through isPopupActive.
     */
    public static boolean popupActive = false;

    @Override
    public String getId() {
        return "SelectionShowEditorPopup";
    }

    public SelectionEditorPopup(FBReaderApp application) {
        super(application);
    }


    /**
     * The BindStore preference is written at once, while the bookmark's sort change, the save and
     * the icon refresh happen only inside the Runnable handed to bindToService.
     */
    private void setUnderlineStyle(Context context) {
        BindStore.putString(context, "mark", "mark", "sort", "Underline");
        libraryConnection.bindToService(context, new Runnable() {
            @Override
            public void run() {
                bookmark.setSort("Underline");
                libraryConnection.saveBookmark(bookmark);
                refreshStyleIcons(SelectionEditorPopup.this);
            }
        });
    }

    /**
     * Mirror of setUnderlineStyle with the sort "Highlight"; the same split between the immediate
     * preference write and the deferred bookmark save applies.
     */
    private void setHighlightStyle(Context context) {
        BindStore.putString(context, "mark", "mark", "sort", "Highlight");
        libraryConnection.bindToService(context, new Runnable() {
            @Override
            public void run() {
                bookmark.setSort("Highlight");
                libraryConnection.saveBookmark(bookmark);
                refreshStyleIcons(SelectionEditorPopup.this);
            }
        });

    }

    /**
     * Обновляет иконки стиля выделения.
     */
    public static void refreshStyleIcons(SelectionEditorPopup editorPopup) {
        editorPopup.applyStyleIcons();
    }

    public static AppCompatImageView getOrangeColor(SelectionEditorPopup editorPopup) {
        return editorPopup.orangeColor;
    }

    public static AppCompatImageView getGreenColor(SelectionEditorPopup editorPopup) {
        return editorPopup.greenColor;
    }

    public static AppCompatImageView getBlueColor(SelectionEditorPopup editorPopup) {
        return editorPopup.blueColor;
    }

    public static AppCompatImageView getPurpleColor(SelectionEditorPopup editorPopup) {
        return editorPopup.purpleColor;
    }

    /**
     * Проверяет на активность popup.
     */
    public static boolean isPopupActive() {
        return popupActive;
    }

    /**
     * Only the active mode's buttons show the colour icon for the style id; the other pair falls
     * back to icon 0. Example: sort "Highlight" with style id 2 puts mark_two on both mark buttons
     * and line_zer on both line buttons. Any other sort value leaves the icons untouched.
     */
    private void applyStyleIcons() {
        if ("Underline".equals(bookmark.getSort())) {
            int styleId = bookmark.getStyleId();
            int color = markIcons.get(0);
            setLineIcons(lineIcons.get(styleId));
            setMarkIcons(color);
        } else if ("Highlight".equals(bookmark.getSort())) {
            int styleId = bookmark.getStyleId();
            int color = lineIcons.get(0);
            setMarkIcons(markIcons.get(styleId));
            setLineIcons(color);
        }
    }

    /**
     * Swaps the colour label for the swatch row and plays the reveal: copy, share and, if visible,
     * the lookup label slide in from four swatch widths to the left, while the orange swatch fades
     * in and the other three slide in one after another.
     */
    public void showColorPalette() {
        colorText.setVisibility(View.GONE);
        panelPack.setVisibility(View.VISIBLE);
        orangeColor.setVisibility(View.VISIBLE);
        greenColor.setVisibility(View.INVISIBLE);
        blueColor.setVisibility(View.INVISIBLE);
        purpleColor.setVisibility(View.INVISIBLE);

        final DecelerateInterpolator interpolator = new DecelerateInterpolator();
        final int highlightColorRadius =
                reader.getResources().getDimensionPixelSize(R.dimen.highlight_color_diameter);
        // Despite its name, highlightColorRadius holds the diameter dimension, so margin is one
        // swatch width plus its left margin, the distance each swatch slides.
        final float margin = highlightColorRadius +
                reader.getResources().getDimensionPixelSize(R.dimen.highlight_color_margin_left);

        // One flag per swatch, in orange, green, blue, purple order, so each swatch animation
        // starts once; a final array lets the anonymous listener change it.
        final boolean[] isDisplayed = new boolean[]{false, false, false, false};

        final ObjectAnimator orangeFadeIn = ObjectAnimator.ofFloat(orangeColor, "alpha", 0f, 1f);
        orangeFadeIn.setInterpolator(interpolator);
        orangeFadeIn.setDuration(100);

        final ObjectAnimator greenSlideIn = ObjectAnimator.ofFloat(greenColor, "translationX", -margin, 0f);
        greenSlideIn.setInterpolator(interpolator);
        greenSlideIn.setDuration(100);

        final ObjectAnimator blueSlideIn = ObjectAnimator.ofFloat(blueColor, "translationX", -margin, 0f);
        blueSlideIn.setInterpolator(interpolator);
        blueSlideIn.setDuration(100);

        final ObjectAnimator purpleSlideIn = ObjectAnimator.ofFloat(purpleColor, "translationX", -margin, 0f);
        purpleSlideIn.setInterpolator(interpolator);
        purpleSlideIn.setDuration(100);


        final ObjectAnimator copySlideIn = ObjectAnimator.ofFloat(copyText, "translationX", -margin * 4, 0f);
        final ObjectAnimator shareSlideIn = ObjectAnimator.ofFloat(shareText, "translationX", -margin * 4, 0f);

        final AnimatorSet animation = new AnimatorSet();
        // AnimatorSet.setDuration applies to every child, so copySlideIn runs 400 ms and the 0.25,
        // 0.5 and 0.75 thresholds below fall near 100, 200 and 300 ms. The swatch animators are
        // not in the set and keep their own 100 ms.
        animation.setDuration(400);
        animation.setInterpolator(interpolator);
        AnimatorSet.Builder builder = animation.play(copySlideIn);

        // A hidden lookup label is left out of the set, so it does not slide.
        if (wikiLabel.getVisibility() == View.VISIBLE) {
            ObjectAnimator wikiSlideIn = ObjectAnimator.ofFloat(wikiLabel, "translationX", -margin * 4, 0f);
            builder.with(wikiSlideIn);
        }
        builder.with(shareSlideIn);
        // Only copySlideIn drives the stagger; its animated fraction chooses which swatch to start
        // next.
        copySlideIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                final float value = animator.getAnimatedFraction();
                if (!isDisplayed[0]) {
                    isDisplayed[0] = true;
                    orangeFadeIn.start();
                    getOrangeColor(SelectionEditorPopup.this).setVisibility(View.VISIBLE);
                } else if (!isDisplayed[1] && value > 0.25) {
                    isDisplayed[1] = true;
                    greenSlideIn.start();
                    getGreenColor(SelectionEditorPopup.this).setVisibility(View.VISIBLE);
                } else if (!isDisplayed[2] && value > 0.5) {
                    isDisplayed[2] = true;
                    blueSlideIn.start();
                    getBlueColor(SelectionEditorPopup.this).setVisibility(View.VISIBLE);
                } else if (!isDisplayed[3] && value > 0.75) {
                    isDisplayed[3] = true;
                    purpleSlideIn.start();
                    getPurpleColor(SelectionEditorPopup.this).setVisibility(View.VISIBLE);
                }
            }
        });
        animation.start();
    }

    @Override
    public void onClick(final View v) {
        // Note, delete, copy, share and lookup act on the bookmark and then close the popup, while
        // colour and style buttons leave it open. Each top and bottom style button shares a
        // handler, because positionPanel shows the top or the bottom row depending on placement.
        final int id = v.getId();
        if (id == R.id.selection_panel_editor_note) {
            actions.runAction("selectionNote", bookmark);
            actions.hideActivePopup();
        } else if (id == R.id.selection_panel_editor_line_clear) {
            actions.runAction("deleteBookmark", bookmark);
            actions.hideActivePopup();
        } else if (id == R.id.selection_panel_editor_color) {
            showColorPalette();
        } else if (id == R.id.tex_read_color_orange) {
            // The number passed is a position in libraryConnection.highlightStyles(), not a style
            // id; selectStyle maps it.
            selectStyle(0);
        } else if (id == R.id.tex_read_color_green) {
            selectStyle(1);
        } else if (id == R.id.tex_read_color_blue) {
            selectStyle(2);
        } else if (id == R.id.tex_read_color_purple) {
            selectStyle(3);
        } else if (id == R.id.selection_panel_editor_copy) {
            Copy copy = bookmark.toCopy();
            actions.runAction("selectionCopyToClipboard", copy);
            actions.hideActivePopup();
        } else if (id == R.id.selection_panel_editor_share) {
            final Note note = bookmark.toNote();
            actions.runAction("selectionShare", note);
            actions.hideActivePopup();
        } else if (id == R.id.selection_panel_editor_wiki) {
            reader.execWiki(bookmark.getText());
            actions.hideActivePopup();
        } else if (id == R.id.editor_top_alter_line) {
            setUnderlineStyle(v.getContext());
        } else if (id == R.id.editor_btm_alter_line) {
            setUnderlineStyle(v.getContext());
        } else if (id == R.id.editor_top_alter_mark) {
            setHighlightStyle(v.getContext());
        } else if (id == R.id.editor_btm_alter_mark) {
            setHighlightStyle(v.getContext());
        }

    }

    /**
     * Returns the panel to its folded state, with the colour label shown and the swatch row gone;
     * positionPanel calls it on each placement.
     */
    private void hideColorPalette() {
        orangeColor.setVisibility(View.GONE);
        greenColor.setVisibility(View.GONE);
        blueColor.setVisibility(View.GONE);
        purpleColor.setVisibility(View.GONE);
        panelPack.setVisibility(View.GONE);
        colorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Icons are refreshed on each show, since the bookmark may have changed through withIntent
        // since the last one.
        applyStyleIcons();
        popupActive = true;
    }

    @Override
    public void hide() {
        super.hide();
        popupActive = false;
    }

    @Override
    public void release() {

    }

    public static Bookmark getBookmark(SelectionEditorPopup editorPopup) {
        return editorPopup.bookmark;
    }

    public static BookmarkLibrary getLibraryConnection(SelectionEditorPopup editorPopup) {
        return editorPopup.libraryConnection;
    }

    @Override
    public void createPanel(FBReader activity, RelativeLayout root) {
        // Panel views are reused only when they already belong to this activity; a new activity
        // gets a fresh inflation into root.
        if ((popupWindow != null) && (activity == popupWindow.getContext())) {
            return;
        }
        activity.getLayoutInflater().inflate(R.layout.sun_reader_select_editor_panel, root);
        // popupWindow must be assigned before the bindButton calls below, because bindButton looks
        // its views up through it.
        popupWindow = (SimplePopupWindow) root.findViewById(R.id.selection_panel_editor);

        topArrow = root.findViewById(R.id.editor_top_arrow);
        bottomArrow = root.findViewById(R.id.editor_btm_arrow);

        topAlter = root.findViewById(R.id.editor_top_alter);
        bottomAlter = root.findViewById(R.id.editor_btm_alter);

        topAlterLine = root.findViewById(R.id.editor_top_alter_line);
        topAlterMark = root.findViewById(R.id.editor_top_alter_mark);

        bottomAlterLine = root.findViewById(R.id.editor_btm_alter_line);
        bottomAlterMark = root.findViewById(R.id.editor_btm_alter_mark);


        panelPack = root.findViewById(R.id.selection_panel_editor_pack);
        orangeColor = root.findViewById(R.id.tex_read_color_orange);
        greenColor = root.findViewById(R.id.tex_read_color_green);
        blueColor = root.findViewById(R.id.tex_read_color_blue);
        purpleColor = root.findViewById(R.id.tex_read_color_purple);
        colorText = root.findViewById(R.id.selection_panel_editor_color);
        copyText = root.findViewById(R.id.selection_panel_editor_copy);
        shareText = root.findViewById(R.id.selection_panel_editor_share);
        wikiLabel = root.findViewById(R.id.selection_panel_editor_wiki);

        // Sets content descriptions from the dictionary. Colour swatches and the delete button
        // get literal names instead.
        final DictionaryBase dictionary = DictionaryBase.of("selectionPopup");
        bindButton(R.id.selection_panel_editor_note, dictionary.resolve("note").getCode());
        bindButton(R.id.selection_panel_editor_line_clear, "delete");
        bindButton(R.id.selection_panel_editor_color, dictionary.resolve("color").getCode());
        bindButton(R.id.selection_panel_editor_copy, dictionary.resolve("copyToClipboard").getCode());
        bindButton(R.id.selection_panel_editor_share, dictionary.resolve("share").getCode());
        bindButton(R.id.selection_panel_editor_wiki, dictionary.resolve("search").getCode());

        bindButton(R.id.editor_top_alter_line, dictionary.resolve("search").getCode());
        bindButton(R.id.editor_top_alter_mark, dictionary.resolve("search").getCode());

        bindButton(R.id.editor_btm_alter_line, dictionary.resolve("search").getCode());
        bindButton(R.id.editor_btm_alter_mark, dictionary.resolve("search").getCode());

        bindButton(R.id.tex_read_color_orange, "orange");
        bindButton(R.id.tex_read_color_green, "green");
        bindButton(R.id.tex_read_color_blue, "blue");
        bindButton(R.id.tex_read_color_purple, "purple");
    }

    private void setMarkIcons(int id) {
        topAlterMark.setImageResource(id);
        bottomAlterMark.setImageResource(id);
    }

    private void setLineIcons(int id) {
        topAlterLine.setImageResource(id);
        bottomAlterLine.setImageResource(id);
    }

    /**
     * Making this popup the click listener is what routes these buttons to onClick. An id missing
     * from the inflated layout makes findViewById return null and throws here.
     */
    private void bindButton(int id, String description) {
        final View button = popupWindow.findViewById(id);
        button.setOnClickListener(this);
        button.setContentDescription(description);
    }


    /**
     * Returns this so the caller can chain positioning and showing on one expression.
     */
    public SelectionEditorPopup withIntent(Intent intent) {
        bookmark = FBReaderIntents.getBookmarkExtra(intent);
        return this;
    }

    /**
     * Chooses a side from the space above startSelectionY and below endSelectionY, measured
     * against a fixed 120dp panel height: only room above puts it above with the bottom arrow,
     * only room below puts it below with the top arrow, and no room on either side centres it with
     * no arrow. With room on both sides, it goes below when the selection top is farther from
     * mid-screen than the bottom.
     */
    public void positionPanel(int startSelectionY, int endSelectionY) {
        if (popupWindow == null) {
            createPanel(reader, panelLayout);
        }

        final RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The screen height is taken as the height of the panel's parent view, not the display.
        final int screenHeight = ((View) popupWindow.getParent()).getHeight();
        int panelHeight = ScreenUtils.dpToPixels(120f);


        if (panelHeight < startSelectionY && panelHeight > screenHeight - endSelectionY) {
            topArrow.setVisibility(View.INVISIBLE);
            topAlter.setVisibility(View.VISIBLE);
            bottomArrow.setVisibility(View.VISIBLE);
            bottomAlter.setVisibility(View.GONE);
            params.topMargin = startSelectionY - panelHeight;
        } else if (panelHeight > startSelectionY && panelHeight < screenHeight - endSelectionY) {
            topArrow.setVisibility(View.VISIBLE);
            topAlter.setVisibility(View.GONE);
            bottomArrow.setVisibility(View.INVISIBLE);
            bottomAlter.setVisibility(View.VISIBLE);
            params.topMargin = endSelectionY;
        } else if (panelHeight > startSelectionY && panelHeight > screenHeight - endSelectionY) {
            topArrow.setVisibility(View.INVISIBLE);
            topAlter.setVisibility(View.VISIBLE);
            bottomArrow.setVisibility(View.INVISIBLE);
            bottomAlter.setVisibility(View.GONE);
            params.topMargin = (screenHeight - panelHeight) / 2;
        } else if (panelHeight < startSelectionY && panelHeight < screenHeight - endSelectionY) {
            // Example: screen 2000, panel 300, start 1200, end 1400. Then |1000 - 1200| = 200 is
            // not greater than |1000 - 1400| = 400, so the else branch places the panel above,
            // with topMargin 900.
            if (Math.abs(screenHeight / 2 - startSelectionY) > Math.abs(screenHeight / 2 - endSelectionY)) {
                topArrow.setVisibility(View.VISIBLE);
                topAlter.setVisibility(View.GONE);
                bottomArrow.setVisibility(View.INVISIBLE);
                bottomAlter.setVisibility(View.VISIBLE);
                params.topMargin = endSelectionY;
            } else {
                topArrow.setVisibility(View.INVISIBLE);
                topAlter.setVisibility(View.VISIBLE);
                bottomArrow.setVisibility(View.VISIBLE);
                bottomAlter.setVisibility(View.GONE);
                params.topMargin = startSelectionY - panelHeight;
            }
        }

        // If a distance equals panelHeight exactly, no branch above matches: topMargin stays 0 and
        // the arrow and row visibility stays as it was.
        hideColorPalette();

        popupWindow.setLayoutParams(params);
    }

    /**
     * Inside the bound Runnable, the style at list position styleId supplies the id. That id is
     * stored on the bookmark, made the selected style and saved, and then it indexes the icon
     * lists in applyStyleIcons.
     */
    private void selectStyle(final int styleId) {
        libraryConnection.bindToService(reader, new Runnable() {
            @Override
            public void run() {
                final HighlightStyle style = libraryConnection.highlightStyles().get(styleId);
                bookmark.setStyleId(style.id);
                libraryConnection.selectHighlightStyle(style.id);
                libraryConnection.saveBookmark(bookmark);
                refreshStyleIcons(SelectionEditorPopup.this);
            }
        });
    }
}
