/*
 * Shows one note book's notes as a paged list with an export mode. init reads the RNC0000 passed
 * as "VALUE" and turns it into a header entry. loadBook fetches that book's share info to fill in
 * the header, then loadNotes pulls pages of 10 notes by offset. Each page is appended both to
 * notes, which the adapter draws, and to allNotes, which holds only loaded notes. page starts at 1
 * and grows only after a non-empty page, so a retry or a scroll after a failure asks for the same
 * page again. Export mode shares the adapter's selectable flag and the selectedNotes list with the
 * adapter. Confirm turns the selection into one text and hands it to a share chooser.
 */
package com.drarorel.reader.core.reader.main;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0000;
import com.drarorel.reader.bean.NDL.NDL0100;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;
import com.drarorel.reader.reader.BookLoader;

import app.ui.base2.ConditionalStatusBarActivity;
import app.callback2.DispatchCallback;
import http.HttpCallback;
import app.adapter2.NdlResultAdapter;
import app.databinding.ArticleBinding;
import app.launcher.ActivityFinisher;
import app.listener.ScrollCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.share.ShareUtils;

import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class NoteDetailListActivity extends ConditionalStatusBarActivity implements View.OnClickListener, ScrollCallback {

    public static final int ZERO_VALUE = 0x00;

    public NdlResultAdapter adapter;

    public RNC0000 noteBook;

    /**
     * The adapter's rows: the book header, once loadBook succeeds, followed by every loaded note.
     */
    public List<NDL0000> notes;

    public NDL0100 bookNote;

    /**
     * Loaded notes without the header; select-all copies from here and compares sizes against it.
     */
    public List<NDL0200> allNotes;

    /**
     * The same list object as adapter.details, so clear and addAll here show in the rows after
     * notifyDataSetChanged.
     */
    public List<NDL0200> selectedNotes;

    /**
     * The 1-based number of the next page to request.
     */
    public int page = 1;

    public ArticleBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_note_detail_list);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        // The caller must pass the note book under "VALUE"; the header entry is derived from it on
        // the next lines.
        noteBook = (RNC0000) getIntent().getSerializableExtra("VALUE");
        notes = new ArrayList<>();
        allNotes = new ArrayList<>();
        selectedNotes = new ArrayList<>();
        bookNote = noteBook.toNDL0100();

        adapter = new NdlResultAdapter();
        // The adapter holds this same list object, so pages appended later appear once
        // notifyDataSetChanged is called.
        adapter.items = notes;
        // A note is edited (NoteEditDialog) and shared from its own row; see Ndl0200NoteHolder.
        adapter.details = selectedNotes;
        adapter.fragmentManager = getSupportFragmentManager();
        // In export mode a row tap picks the note through this listener's target (ItemClickListener 19).
        adapter.listener = new DispatchCallback(this, 20);

        // monitorView calls onScroll when more rows are wanted, and it is told about footer state
        // through setProcess, setNoMore and setFailure.
        binding.monitorView.setLoadMoreListener(this);
        binding.monitorView.setCompatAdapter(adapter);
        binding.monitorView.setLayoutManager(new LinearLayoutManager(this));
        loadBook();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.note_detail_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (vid == R.id.note_detail_export) {
            toggleExportMode();
        } else if (vid == R.id.click_reload_view) {
            // Child 0 is shown again before retrying, and loadBook refetches the share info before
            // reloading the current page.
            if (binding.viewAnimator != null) binding.viewAnimator.setDisplayedChild(0);
            loadBook();
        } else if (vid == R.id.note_detail_confirm) {
            if (selectedNotes != null && selectedNotes.size() > 0) {
                if (selectedNotes != null && selectedNotes.size() > 0) {
                    // The text is the file name, a count line, then one block per selected note:
                    // chapter, comment only when it is non-empty, then source, each block starting
                    // with "\n\r". Two notes, one with a comment, give a count of 2, then
                    // chapter/comment/source, then chapter/source.
                    StringBuilder builder = new StringBuilder();
                    builder.append(AppUtils.formatLocale("%s", noteBook.getFilename()));
                    builder.append(AppUtils.formatLocale("\n%s个笔记", selectedNotes.size()));
                    for (NDL0200 note : selectedNotes) {
                        if (TextUtils.isEmpty(note.getComment())) {
                            builder.append(AppUtils.formatLocale("\n\r%s\n%s", note.getChapter(), note.getSource()));
                        } else {
                            builder.append(AppUtils.formatLocale("\n\r%s\n%s\n%s", note.getChapter(), note.getComment(), note.getSource()));
                        }
                    }
                    String content = builder.toString();
                    ShareUtils.shareText(this, content, "导出到");
                }
                // Leaving export mode after sharing also clears the selection.
                toggleExportMode();
            } else {
                ToastUtils.showShortToast(this, "请选择要导出的笔记");
            }
        } else if (vid == R.id.note_detail_all) {
            // Equal sizes are taken to mean everything is selected, so a tap clears the selection;
            // otherwise every loaded note is selected. With nothing loaded, both sizes are 0 and
            // the tap just clears.
            if (selectedNotes.size() == allNotes.size()) {
                selectedNotes.clear();
                binding.authorText.setText("全选");
            } else {
                selectedNotes.clear();
                selectedNotes.addAll(allNotes);
                binding.authorText.setText("取消全选");
            }
            adapter.notifyDataSetChanged();
            binding.dateText.setText(AppUtils.formatLocale("已选择%s条笔记", selectedNotes.size()));
        }
    }

    public final void loadBook() {
        Book book = new Book();
        book.setCode(bookNote.getCode());
        // maps the note's source type to the book sort code
        switch (bookNote.getType()) {
            case 1:
                book.setSort("ART");
                break;
            case 2:
                book.setSort("BOK");
                break;
            case 3:
                book.setSort("JOU");
                break;
            case 4:
                book.setSort("COR");
                break;
            default:
                book.setSort("UKN");
                break;
        }
        // On success the header gets its source, author and cover and is added only if notes does
        // not already contain it, so a reload does not add it twice. loadNotes then runs even when
        // data is null, so notes still load without header details.
        BookLoader.loadShareInfo(book, new BookLoader.ShareInfoListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadError() {
                showLoadError(NoteDetailListActivity.this);
            }

            @Override
            public void onLoadSuccess(Data data) {
                if (data != null && bookNote != null) {
                    bookNote.setSource(data.getSource());
                    bookNote.setAuthor(data.getAuthor());
                    bookNote.setCoverPic(data.getCover());
                    if (!notes.contains(bookNote)) notes.add(bookNote);
                }
                loadNotes(page);
            }
        });
    }

    /**
     * A failure on page 1 switches the animator to its error child 2. A later page only marks the
     * list footer as failed, so rows already loaded stay visible.
     */
    public static void showLoadError(NoteDetailListActivity context) {
        if (context.page == 1) {
            if (context.binding.viewAnimator != null) context.binding.viewAnimator.setDisplayedChild(2);
        } else {
            context.binding.monitorView.setFailure();
        }
    }

    public final void loadNotes(int index) {
        Map<String, Object> params = new LinkedHashMap<>();
        // offset is (index - 1) * 10, so with a limit of 10, page 3 asks for notes 21 to 30 by
        // offset 20.
        params.put("limit", 10);
        params.put("appid", "READ");
        params.put("os", "android");
        params.put("type", noteBook.getType());
        params.put("code", noteBook.getCode());
        params.put("offset", (index - 1) * 10);
        params.put("username", UserPrefs.getLoginName());
        AppUtils.postJsonSimple("https://notes.example/note/notelist", JSON.toJSONString(params), new HttpCallback() {
            @Override
            public void onFailure(Exception error) {
                showLoadError(NoteDetailListActivity.this);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                // The body is cast to String. A missing "list" or any parse failure throws inside
                // this try and is reported just like a network failure.
                String json = (String) body;
                try {
                    JSONObject object = JSON.parseObject(json);
                    List<NDL0200> temp = JSON.parseArray(object.getJSONArray("list").toJSONString(), NDL0200.class);
                    onNotesLoaded(NoteDetailListActivity.this, temp);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError(NoteDetailListActivity.this);
                }
            }
        });
    }

    public static void onNotesLoaded(NoteDetailListActivity context, List<NDL0200> list) {
        // The first response switches to content child 1 even when it brings no notes.
        if (context.page == 1) {
            if (context.binding.viewAnimator != null) {
                context.binding.viewAnimator.setDisplayedChild(1);
            }
        }
        if (list != null && list.size() > 0) {
            context.notes.addAll(list);
            context.allNotes.addAll(list);
            context.adapter.notifyDataSetChanged();
            context.binding.monitorView.setProcess(false);
            // page advances only here. Worked cases: 10 notes leave loading open, 7 notes end it,
            // and 0 notes end it without advancing page.
            context.page += 1;
            // a page shorter than the limit is the last one
            if (list.size() < 10) {
                context.binding.monitorView.setNoMore();
            }
        } else {
            context.binding.monitorView.setNoMore();
        }
    }

    /**
     * Leaving clears the selection and hides the export controls. Entering preselects every loaded
     * note and shows the count.
     */
    public final void toggleExportMode() {
        if (adapter.selectable) {
            selectedNotes.clear();
            adapter.selectable = false;
            adapter.notifyDataSetChanged();
            binding.titleText.setText("导出");
            binding.authorText.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            selectedNotes.clear();
            selectedNotes.addAll(allNotes);
            adapter.selectable = true;
            adapter.notifyDataSetChanged();
            binding.titleText.setText("取消");
            binding.authorText.setText("取消全选");
            binding.authorText.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.dateText.setText(AppUtils.formatLocale("已选择%s条笔记", selectedNotes.size()));
        }
    }

    @Override
    public void onScroll() {
        // Requests the page after the last one appended; page moves on only after a non-empty
        // response.
        loadNotes(page);
    }

}
