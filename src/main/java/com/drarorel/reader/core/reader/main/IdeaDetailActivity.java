/*
 * Shows one saved note, passed in as a serializable extra named VALUE, and offers copy, share,
 * edit, delete and open-source actions. Loading has two stages. loadNoteDetail builds a Book from
 * the note's code and type and asks BookLoader for its share data. On success it stores that data
 * in noteData and posts a lookup of the note by uuid, with IdeaDetailCallback as the receiver.
 * renderNote needs noteData, so it has effect only after the first stage succeeds. The switcher
 * shows child 2 when the share data fails, child 1 once rendered, and child 0 while a reload runs.
 */
package com.drarorel.reader.core.reader.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.base2.ConditionalStatusBarActivity;
import app.callback2.DispatchCallback;
import app.callback2.UiCallback;
import app.databinding.ItemCardBinding;
import note.dialog.ConfirmDialog;
import note.dialog.NoteEditDialog;
import app.idea.IdeaDetailCallback;
import app.ui.list.CommonUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util2.DensityUtils;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.reader.BookLoader;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

import com.lanvarix.utils.library.ToastUtils;

import java.util.LinkedHashMap;

import org.geometerplus.fbreader.book.Note;

public class IdeaDetailActivity extends ConditionalStatusBarActivity implements View.OnClickListener {
    public ItemCardBinding binding;
    public NDL0200 note;
    public Book book;
    public Data noteData;
    public static final int defaultFlag = 0;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_idea_detail);
        binding.setClickListener(this);
    }

    public final void renderNote() {
        // Does nothing until the share data has arrived. The note itself is read from the note
        // field, which init sets.
        if (noteData != null) {
            String source = note.getSource();
            if (!AppUtils.isBlank(source)) {
                // The quoted source is wrapped between start and end mark icons, each drawn over a
                // single space. A blank source hides the view instead.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(createIconSpan(R.drawable.icon_marks_start));
                builder.append(source);
                builder.append(createIconSpan(R.drawable.icon_marks_end));
                binding.rightText.setText(builder);
                binding.rightText.setVisibility(View.VISIBLE);
            } else binding.rightText.setVisibility(View.GONE);
            // The title shows the author from the share data, while the other lines come from the
            // note.
            binding.titleText.setText(noteData.getAuthor());
            binding.labelText.setText(note.getComment());
            binding.captionText.setText(note.getFilename());
            binding.subtitleText.setText(note.getChapter());
            String createTime = "";
            try {
                // Converts the stored timestamp, parsed with milliseconds and a numeric zone
                // offset, into a slash-separated year/month/day string.
                createTime = DensityUtils.convertDate(note.getCreatetime(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy/MM/dd");
            } catch (Exception e) {
                // An unparsable time leaves the date empty
            }
            binding.footerText.setText(createTime);
            // An empty comment hides the comment line rather than leaving a blank row.
            binding.labelText.setVisibility(TextUtils.isEmpty(note.getComment()) ? View.GONE : View.VISIBLE);
            // Type 1 notes get a fixed icon chosen by the numeric category. All other types load
            // the cover image from the share data.
            if (1 == note.getType()) {
                if (!AppUtils.isBlank(note.getCate())) {
                    try {
                        // Categories 201, 202 and 203 each have their own icon. Any other number
                        // falls back to the shared paper icon, and so does a category that is not
                        // a number, through the catch below.
                        switch (Integer.parseInt(note.getCate())) {
                            case 201:
                                binding.photoImage.setImageResource(R.drawable.icon_note_jou);
                                break;
                            case 202:
                                binding.photoImage.setImageResource(R.drawable.icon_note_new);
                                break;
                            case 203:
                                binding.photoImage.setImageResource(R.drawable.icon_note_con);
                                break;
                            default:
                                binding.photoImage.setImageResource(R.drawable.icon_note_share_paper);
                                break;
                        }
                    } catch (Exception e) {
                        binding.photoImage.setImageResource(R.drawable.icon_note_share_paper);
                    }
                } else {
                    binding.photoImage.setImageResource(R.drawable.icon_note_share_paper);
                }
            } else {
                // Glide loads the share data's cover into the image view, with the default cover
                // drawable passed to the helper.
                CommonUtils.loadResourceRequest(R.drawable.default_cover, Glide.with(binding.photoImage).load
                        (noteData.getCover())).into(binding.photoImage);
            }
            if (null != binding.switcher) binding.switcher.setDisplayedChild(1);
        }
    }

    /**
     * Builds a one-character string whose single space is drawn as the given drawable, aligned to
     * the text baseline.
     */
    public final SpannableString createIconSpan(int drawableId) {
        Drawable drawable = getDrawable(drawableId);
        if (null != drawable) {
            // ImageSpan draws within the drawable's bounds, so without these the icon would have
            // zero size. The intrinsic size keeps the icon unscaled.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void loadNoteDetail() {
        book = new Book();
        book.setCode(note.getCode());
        // Map the note type to the book sort code
        int type = note.getType();
        // Worked example: type 3 fails the first two tests, matches the third and gives JOU. Type
        // 1 gives ART, 2 gives BOK, 4 gives COR, and any other value gives UKN.
        book.setSort(type != 1 ? type != 2 ? type != 3 ? type != 4 ? "UKN" : "COR" : "JOU" : "BOK" : "ART");
        BookLoader.loadShareInfo(book, new BookLoader.ShareInfoListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadSuccess(Data data) {
                noteData = data;
                // A LinkedHashMap keeps these four fields in insertion order in the JSON body.
                LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                params.put("os", note.getOs());
                params.put("uuid", note.getUuid());
                params.put("appid", note.getAppid());
                params.put("username", note.getUsername());
                AppUtils.postJsonSimple("https://notes.example/note/getNoteByUUID", JSON.toJSONString(params),
                        new IdeaDetailCallback(IdeaDetailActivity.this));
            }

            @Override
            public void onLoadError() {
                // Shows the failure child. The click_reload_view branch of onClick restarts from
                // child 0.
                if (null != binding.switcher) binding.switcher.setDisplayedChild(2);
            }
        });
    }

    @Override
    public void init() {
        note = (NDL0200) getIntent().getSerializableExtra("VALUE");
        // The note has to be set before loading, because loadNoteDetail reads its code and type.
        loadNoteDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.idea_detail_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.idea_detail_copy) {
            // Copies the file name, then a fixed note-count line, the chapter, the comment and the
            // quoted source, one per line, and confirms with a toast.
            String content = AppUtils.formatLocale("%s\n1个笔记\n%s\n%s\n%s",
                    note.getFilename(), note.getChapter(), note.getComment(), note.getSource());
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("Label", content));
            ToastUtils.showShortToast(this, "复制成功");
        } else if (id == R.id.idea_detail_share) {
            // The share page gets the quoted source as the note text and the comment as its idea,
            // together with the book and the share data already loaded.
            Note bookNote = new Note();
            bookNote.setText(note.getSource());
            bookNote.setIdea(note.getComment());
            ActivityLauncher.launchNoteShare(this, book, bookNote, noteData);
        } else if (id == R.id.idea_detail_delete) {
            // Built centered, with setCancelAble(false) and no animation. The user's choice is
            // reported to the DispatchCallback.
            ConfirmDialog confirmDialog = new ConfirmDialog().setGravity(Gravity.CENTER).setCancelAble(false)
                    .setAnimation(0);
            confirmDialog.listener = new DispatchCallback(this, 28);
            confirmDialog.show(getSupportFragmentManager());
        } else if (id == R.id.idea_detail_pen) {
            // The edit dialog gets the note object itself and reports back through a UiCallback on
            // this activity.
            NoteEditDialog noteEditDialog = new NoteEditDialog().setCancelAble(true);
            noteEditDialog.note = note;
            noteEditDialog.listener = new UiCallback(this, 25);
            noteEditDialog.show(getSupportFragmentManager());
        } else if (id == R.id.idea_detail_cover_root) {
            switch (note.getType()) {
                case 1:
                    // The destination is chosen by substrings of the share data's source, tested
                    // in order: journal, then doctoral or master's (both go to the academic page),
                    // then conference, then newspaper. A source with none of these opens nothing.
                    // Only an empty source shows the unknown-type toast.
                    String source = noteData.getSource();
                    if (!TextUtils.isEmpty(source)) {
                        if (source.contains("期刊")) {
                            ActivityLauncher.launchJouNode(this, note.toNDI0100());
                        } else if (source.contains("博士")) {
                            ActivityLauncher.launchAcaNode(this, note.toNDI0100());
                        } else if (source.contains("硕士")) {
                            ActivityLauncher.launchAcaNode(this, note.toNDI0100());
                        } else if (source.contains("会议")) {
                            ActivityLauncher.launchConNode(this, note.toNDI0100());
                        } else if (source.contains("报纸")) {
                            ActivityLauncher.launchNewNode(this, note.toNDI0100());
                        }
                    } else {
                        ToastUtils.showShortToast(this, "未知类型");
                    }
                    break;
                case 2:
                    ActivityLauncher.launchZalsaNixDetail(this, note.getCode());
                    break;
                case 3:
                    JCU0100 jcu = new JCU0100();
                    jcu.setType("p");
                    jcu.setName(note.getFilename());
                    // The code is split by position: a code such as abcdefghij gives code abcd,
                    // year efgh and month ij. A code shorter than 8 characters throws
                    // StringIndexOutOfBoundsException.
                    jcu.setCode(note.getCode().substring(0, 4));
                    jcu.setYear(note.getCode().substring(4, 8));
                    jcu.setMonth(note.getCode().substring(8));
                    ActivityLauncher.launchJournalDetail(this, jcu);
                    break;
                case 4:
                    ActivityLauncher.launchCorpusDetail(this, note.getCode());
                    break;
            }
        } else if (id == R.id.click_reload_view) {
            // Shows child 0 again and restarts from the share-data stage, so both requests run
            // again.
            if (null != binding.switcher) binding.switcher.setDisplayedChild(0);
            loadNoteDetail();
        }
    }
}
