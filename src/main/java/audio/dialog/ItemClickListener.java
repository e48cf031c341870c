/*
 * Handles taps on list rows, popup entries and dialog items across many screens with one
 * View.OnClickListener class, where the integer mode picks which of 29 numbered behaviours, or the
 * default one, runs. Each mode casts owner and source to the pair of types it expects, usually a
 * RecyclerView holder and its adapter, reads the tapped item through the holder's adapter position
 * and then opens a screen, toggles a selection, deletes stored data or forwards to a callback. The
 * creator must pass objects matching the mode, because the casts are only checked when a click
 * arrives. Modes 2 and 19 keep selection state in collections owned by the adapter or activity,
 * and onClick only mutates those collections before asking for a refresh.
 */
package audio.dialog;

import audio.download.AudioChapterAdapter;

import app.adapter.DshAdapter;
import app.adapter2.NdlResultAdapter;
import app.adapter2.RncResultAdapter;
import app.adapter2.RnrResultAdapter;
import app.adapter2.RrdResultAdapter;
import app.bookshelf2.BookViewHolder;
import app.bookshelf2.BookRowHolder;
import app.callback2.ActionCallback;
import app.callback2.UiCallback;
import app.cardpay.BuyCardNoticeDialog;
import app.cardpurchase.NoticeHolder;
import app.cardpurchase.ReadingCardItemHolder;
import app.corpus.CorAdapter;
import app.corpus.HotCorpusAdapter;
import corpus.holder.CorpusHotHolder;
import corpus.holder.CorpusMediaHolder;
import app.database.MediaDao;
import app.database.StoreDb;
import app.database.SearchDao;
import app.dialog3.ReaderManager;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.filter.ActionRouter;
import app.holder.CoverHolder;
import app.holder4.ActionItemHolder;
import app.holder4.CoverPeriodHolder;
import app.holder4.JournalItemHolder;
import app.holder4.KeywordHolder;
import app.holder4.ResultBookHolder;
import app.journal.JcdAdapter;
import app.journal.JdhAdapter;
import app.journal.adapter.RjdAdapter;
import app.journal.adapter.RpdAdapter;
import app.journal.adapter.RshAdapter;
import app.journal.adapter.RsrAdapter;
import app.launcher.ActivityLauncher;
import app.list.EmptyJournalDetailHolder;
import app.list.JournalNameHolder;
import app.list.MarkTitleHolder;
import app.list.YearIssueCoverHolder;
import app.lists.BccAdapter;
import app.lists.BscAdapter;
import app.callback2.DispatchCallback;
import reader.ui.ReaderVisitorDialog;
import app.zalsanix.detail.ZalsaNixPublisherListener;
import app.zalsanix.popup.PublisherOrderPopup;
import app.purchase.holder.Pcf0600ViewHolder;
import app.reader.holder.BookNoteViewHolder;
import app.reader.holder.Ndl0200NoteHolder;
import app.reader.holder.RecentFileViewHolder;
import app.reader.holder.Rnc0000CoverHolder;
import app.search.card.SearchEntryHolder;
import app.session.UserPrefs;
import ui.adapter.IshAdapter;
import ui.adapter.RanListAdapter;
import app.ui.grid.ChannelGridAdapter;
import app.util.AppUtils;
import app.viewholder.DshDeleteHolder;
import app.viewholder.DshTagsHolder;
import app.wsc.WscAdapter;
import dict.ui.ImageGridHolder;
import pcf.adapter.PcfAdapter;
import reader.ui.holder.AlbumHolder;

import com.drarorel.reader.bean.ADE.ADE0000;
import com.drarorel.reader.bean.ADE.ADE0100;
import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.API.API0100;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.BCA.BCA0400;
import com.drarorel.reader.bean.BCC.BCC0200;
import com.drarorel.reader.bean.BSC.BSC0001;
import com.drarorel.reader.bean.BSC.BSC0200;
import com.drarorel.reader.bean.COR.COR00010;
import com.drarorel.reader.bean.COR.COR0005;
import com.drarorel.reader.bean.COR.COR0412;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.DEU.DEU0000;
import com.drarorel.reader.bean.DEU.DEU0600;
import com.drarorel.reader.bean.DSH.DSH0500;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.drarorel.reader.bean.ISH.ISH0200;
import com.drarorel.reader.bean.JCD.JCD0300;
import com.drarorel.reader.bean.JCD.JCD0700;
import com.drarorel.reader.bean.JDH.JDH0200;
import com.drarorel.reader.bean.JDH.JDH0600;
import com.drarorel.reader.bean.MED.MED0100;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.bean.PCF.PCF0600;
import com.drarorel.reader.bean.RAN.RAN0100;
import com.drarorel.reader.bean.RJD.RJD0200;
import com.drarorel.reader.bean.RJD.RJD0700;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.bean.RNR.RNR0200;
import com.drarorel.reader.bean.RPD.RPD0600;
import com.drarorel.reader.bean.RRD.RRD0001;
import com.drarorel.reader.bean.RSH.RSH0200;
import com.drarorel.reader.bean.RSR.RSR0300;
import com.drarorel.reader.bean.WSC.WSC0200;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.AudioPlayerActivity;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.turn.album.main.AudioAlbumActivity;
import com.drarorel.reader.core.card.subs.fragment.BuySeasonCardFragment;
import com.drarorel.reader.core.corpus.main.activity.CorpusMediaPlayerActivity;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusDetailFragment;
import com.drarorel.reader.core.corpus.subs.view.CorpusDownView;
import com.drarorel.reader.core.zalsanix.detail.bean.PublisherOrderBean;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixPublisherActivity;
import com.drarorel.reader.core.reader.main.NoteDetailListActivity;
import com.drarorel.reader.core.reader.main.ReadRecordActivity;
import com.drarorel.reader.core.reading.subs.ReadingSearchHistoryFragment;
import com.drarorel.reader.core.reading.subs.SearchHistoryListener;
import com.drarorel.reader.core.room.main.RoomInnerSearchActivity;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.router.UriRouterProxy;

import java.io.File;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 pick a named case, and any other value falls to the default branch, which
     * expects a CoverHolder and a RanListAdapter.
     */
    public final int mode;
    /**
     * For most modes this is the view holder of the tapped row. Mode 1 expects an
     * AudioBookDetailActivity here, and mode 17 expects the popup adapter here instead of a
     * holder.
     */
    public final Object owner;
    /**
     * For most modes this is the adapter that owns the row's data. Mode 1 expects an ADP0101
     * action, mode 10 a DSH0600 tag, and mode 17 the row holder.
     */
    public final Object source;

    /**
     * Stores the three values without checking them, so a mode that does not match the owner and
     * source types only fails with a ClassCastException when the view is clicked.
     */
    public ItemClickListener(Object owner, Object source, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The holder carries a reference to its dialog, and the dialog's listener leads
                // back to the player activity.
                AudioListDialog.AudioListViewHolder holder = (AudioListDialog.AudioListViewHolder) owner;
                AudioListDialog.AudioListAdapter adapter = (AudioListDialog.AudioListAdapter) source;

                // The voice is switched only when the dialog has a listener. The dialog is
                // dismissed in both outcomes.
                if (null != holder.dialog.listener) {
                    int index = holder.getAdapterPosition();
                    API0100 it = adapter.getItem(index);

                    // The listener is expected to be a DispatchCallback whose target is the
                    // AudioPlayerActivity that opened the list.
                    AudioPlayerActivity activity = (AudioPlayerActivity) ((app.callback2.DispatchCallback) holder.dialog.listener).target;

                    // The new voice code is set first, so the download state refresh and the info
                    // fetch below both read the chosen code rather than the old one.
                    activity.mVoice.setVoiceCode(it.getVoicecode());
                    activity.refreshDownloadState();
                    IJKAudioPlayerService.fetchVoiceInfo(activity.mVoice.getBookCode(), activity.mVoice.getVoiceCode());
                }
                // The state-loss variant lets the dismissal go through even if the host has
                // already saved its instance state, where a plain dismiss would throw.
                holder.dialog.dismissAllowingStateLoss();
                break;
            }
            case 1: {
                AudioBookDetailActivity activity = (AudioBookDetailActivity) owner;
                ADP0101 action = (ADP0101) source;

                // Only URIs with the "cnki" scheme are passed to the annotated router. Any other
                // scheme makes the click do nothing.
                Uri uri = Uri.parse(action.getEvent());
                if ("cnki".equals(uri.getScheme())) {
                    AppUtils.routeAnnotated(activity, uri, UriRouterProxy.getInstance(), null);
                }
                break;
            }
            case 2: {
                AlbumHolder holder = (AlbumHolder) owner;
                AudioChapterAdapter adapter = (AudioChapterAdapter) source;

                int index = holder.getAdapterPosition();
                // The item is fetched without a position check, and only ADE0100 items react.
                ADE0000 item = adapter.getItem(index);
                if (item instanceof ADE0100) {
                    // The adapter's selectedIndex sets the tap behaviour: 0 opens the sub-chapter
                    // screen, 1 toggles the chapter in the selection set, and any other value
                    // ignores the tap.
                    if (0 != adapter.selectedIndex) {
                        if (1 == adapter.selectedIndex)
                            select((ADE0100) item, adapter);
                    } else toSubChapter(v, (ADE0100) item);
                }
                break;
            }
            case 3: {
                BookViewHolder holder = (BookViewHolder) owner;
                ChannelGridAdapter adapter = (ChannelGridAdapter) source;

                int index = holder.getAdapterPosition();
                // getAdapterPosition returns -1 when the holder is no longer bound or a layout is
                // pending, so the tap is dropped rather than reading a stale row.
                if (index >= 0) {
                    // The cast assumes the row at this position holds a BCA0100, so this mode must
                    // only be attached to holders of that view type.
                    BCA0100 item = (BCA0100) adapter.getItem(index);
                    ActivityLauncher.launchLikeJournal(v.getContext(), item.getCode(), item.getName());
                }
                break;
            }
            case 4: {
                BookRowHolder holder = (BookRowHolder) owner;
                ChannelGridAdapter adapter = (ChannelGridAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    BCA0400 item = (BCA0400) adapter.getItem(index);
                    // Selection is not handled here; the BCA0400 item is handed to the adapter's
                    // listener, which decides what happens.
                    adapter.listener.onItemClick(item);
                }
                break;
            }
            case 5: {
                NoticeHolder holder = (NoticeHolder) owner;
                BccAdapter adapter = (BccAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    BCC0200 item = (BCC0200) adapter.getItem(index);
                    // Rows with an empty or null notice show nothing.
                    if (!TextUtils.isEmpty(item.getNotice())) {
                        String title = item.getType();
                        // A type containing "期刊" picks the first title. Any other type, including
                        // null, picks the second title.
                        title = title != null && title.contains("期刊") ? "期刊季卡、年卡购卡须知" : "博硕季卡、年卡购卡须知";

                        // The dialog is centred, has animation 0, and is shown through the
                        // fragment manager stored on the adapter.
                        BuyCardNoticeDialog.newInstance(title, item.getNotice())
                                .setGravity(Gravity.CENTER)
                                .setAnimation(0)
                                .show(adapter.fragmentManager);
                    }
                }
                break;
            }
            case 6: {
                ReadingCardItemHolder holder = (ReadingCardItemHolder) owner;
                BscAdapter adapter = (BscAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    // With no listener the row's selected flag is not touched at all, so the flag
                    // and the fragment cannot drift apart.
                    if (null != adapter.listener) {
                        BSC0001 item = (BSC0200) adapter.getItem(index);
                        // The flag is flipped before selectItem, so the fragment receives the item
                        // already in its new state.
                        item.setSelect(!item.isSelect());

                        ((BuySeasonCardFragment) adapter.listener).selectItem(item);
                    }
                }
                break;
            }
            case 7: {
                CorpusMediaHolder holder = (CorpusMediaHolder) owner;
                CorAdapter adapter = (CorAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    COR0412 item = (COR0412) adapter.getItem(index);
                    if (null != adapter.listener) {
                        // The listener is expected to be an ActionRouter whose target is the
                        // detail fragment and whose argument is the COR0005 detail that the
                        // fragment shows.
                        CorpusDetailFragment corpusDetailFragment = (CorpusDetailFragment) ((ActionRouter) adapter.listener).target;
                        COR0005 corpusDetail = (COR0005) ((ActionRouter) adapter.listener).argument;
                        // When downloading is allowed, the tapped media becomes the detail's play
                        // item and the whole detail goes to the player under the "COR0005" extra.
                        // Otherwise the tap triggers the purchase flow of the download view
                        // instead.
                        if (corpusDetailFragment.canDownload) {
                            corpusDetail.setPlayMedia(item);
                            Context context = corpusDetailFragment.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, CorpusMediaPlayerActivity.class);
                                intent.putExtra("COR0005", corpusDetail);
                                context.startActivity(intent);
                            }
                        } else {
                            CorpusDownView downView = corpusDetailFragment.mDownView;
                            // EPUB is preferred: the PDF loader runs only when the data reports no
                            // EPUB.
                            if (downView.data.isHaveEpub) {
                                // The loader's click handler is called directly with its own
                                // button, which behaves as if the user had tapped that button.
                                downView.epubOrderLoader.onClick(downView.epubButton);
                            } else {
                                downView.pdfOrderLoader.onClick(downView.pdfButton);
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                CorpusHotHolder holder = (CorpusHotHolder) owner;
                HotCorpusAdapter adapter = (HotCorpusAdapter) source;

                int index = holder.getAdapterPosition();
                // This mode reads the item without a position guard and opens the corpus detail by
                // its collection ID.
                COR00010 item = adapter.getItem(index);
                ActivityLauncher.launchCorpusDetail(v.getContext(), item.getCollectionID());
                break;
            }
            case 9: {
                ImageGridHolder holder = (ImageGridHolder) owner;
                DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) source;

                int index = holder.getAdapterPosition();
                DEU0000 item = adapter.getItem(index);
                // Only DEU0600 entries open a dictionary entry, after conversion to DDB0001. Other
                // entry types in the grid ignore taps.
                if (item instanceof DEU0600) {
                    ActivityLauncher.launchDictionaryEntry(v.getContext(), ((DEU0600) item).toDDB0001());
                }
                break;
            }
            case 10: {
                DshTagsHolder holder = (DshTagsHolder) owner;
                DSH0600 tag = (DSH0600) source;
                // Here source is the tag itself rather than an adapter. The tag is forwarded only
                // if the holder has a tagStyle callback.
                if (holder.tagStyle != null) {
                    holder.tagStyle.onDataLoaded(tag);
                }
                break;
            }
            case 11: {
                DshDeleteHolder holder = (DshDeleteHolder) owner;
                DshAdapter adapter = (DshAdapter) source;

                int index = holder.getAdapterPosition();
                if (index != -1) {
                    DSH0500 item = (DSH0500) adapter.getItem(index);
                    // The adapter's whole list is cleared and redrawn before the database is
                    // touched, so the UI empties even if the delete below does not run.
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                    SearchDao searchDao = SearchDao.getInstance();
                    String userName = UserPrefs.getLoginName();
                    String bookId = item.getBookId();
                    SQLiteDatabase writableDatabase = searchDao.dbHelper.getWritableDatabase();
                    if (writableDatabase.isOpen()) {
                        // Bound parameters select the rows of the logged-in user with mode 1, unit
                        // 4 and unitParam equal to the tapped item's book ID.
                        writableDatabase.execSQL("DELETE FROM search WHERE username=? AND mode=? AND unit=? AND unitParam=?",
                                new Object[]{userName, Integer.valueOf(1), Integer.valueOf(4), bookId});
                    }
                    // The database is closed whether or not it reported open.
                    writableDatabase.close();
                }
                break;
            }
            case 12: {
                MarkTitleHolder holder = (MarkTitleHolder) owner;
                JcdAdapter adapter = (JcdAdapter) source;

                int index = holder.getAdapterPosition();
                // The JCD0300 row is converted to NDI0100 before launching, so the launcher
                // receives that type rather than the row.
                JCD0300 item = (JCD0300) adapter.getItem(index);
                ActivityLauncher.launchJouNode(v.getContext(), item.toNDI0100());
                break;
            }
            case 13: {
                YearIssueCoverHolder holder = (YearIssueCoverHolder) owner;
                JcdAdapter adapter = (JcdAdapter) source;

                int index = holder.getAdapterPosition();
                // Year-issue cover rows convert to JCU0100 and open the journal detail screen.
                JCD0700 item = (JCD0700) adapter.getItem(index);
                ActivityLauncher.launchJournalDetail(v.getContext(), item.toJCU0100());
                break;
            }
            case 14: {
                JournalNameHolder holder = (JournalNameHolder) owner;
                JdhAdapter adapter = (JdhAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    JDH0200 clickableItem = (JDH0200) adapter.getItem(index);
                    // Rows whose isClick is false ignore taps, even at a valid position.
                    if (clickableItem.isClick()) {
                        ActivityLauncher.launchJournalDetail(v.getContext(), clickableItem.getJcu0100());
                    }
                }
                break;
            }
            case 15: {
                EmptyJournalDetailHolder holder = (EmptyJournalDetailHolder) owner;
                JdhAdapter adapter = (JdhAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    JDH0600 item = (JDH0600) adapter.getItem(index);
                    // Empty-result rows open a journal search seeded with the row's name and code.
                    ActivityLauncher.launchJournalSearch(v.getContext(), item.getName(), item.getCode());
                }
                break;
            }
            case 16: {
                SearchEntryHolder holder = (SearchEntryHolder) owner;
                WscAdapter adapter = (WscAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    WSC0200 item = (WSC0200) adapter.getItem(index);
                    ActivityLauncher.launchDictionaryEntry(v.getContext(), item.toDDB0001());
                    // After the entry screen is launched, the hosting dialog is dismissed through
                    // the adapter's UiCallback when one is set.
                    if (null != adapter.callback) {
                        ((UiCallback) adapter.callback).dismissDialog();
                    }
                }
                break;
            }
            case 17: {
                // The roles are swapped in this mode: owner is the popup adapter and source is the
                // tapped row holder.
                PublisherOrderPopup.PublisherOrderAdapter publisherOrderAdapter = (PublisherOrderPopup.PublisherOrderAdapter) owner;
                PublisherOrderPopup.PublisherSortHolder publisherSortHolder = (PublisherOrderPopup.PublisherSortHolder) source;

                // The adapter's holder field is the order listener. When it is null the tap does
                // nothing and the popup stays open.
                if (null != publisherOrderAdapter.holder) {
                    PublisherOrderBean bean = publisherOrderAdapter.items.get(publisherSortHolder.getAdapterPosition());
                    ZalsaNixPublisherListener orderListener = (ZalsaNixPublisherListener) publisherOrderAdapter.holder;
                    if (bean != null) {
                        ZalsaNixPublisherActivity activity = orderListener.activity;
                        // Reload only when another order was picked
                        if (activity.selectedOrder != bean) {
                            // The comparison is by reference. After the assignment, selectedOrder
                            // equals bean, so the reload uses the publisher ID, the current page
                            // index as a string, and the new order's value.
                            activity.selectedOrder = bean;
                            activity.mOrderView.setText(bean.getTitle());
                            ZalsaNixPublisherActivity publisherActivity = orderListener.activity;
                            publisherActivity.loadBooks(publisherActivity.publisherId, String.valueOf(publisherActivity.pageIndex),
                                    orderListener.activity.selectedOrder.getValue());
                        }
                    }
                    // The popup is closed on every tap that reaches here, whether the order
                    // changed, stayed the same or the bean was null.
                    PublisherOrderPopup orderPopup = publisherOrderAdapter.popup;
                    PopupWindow window = orderPopup.popupWindow;
                    if (null != window && window.isShowing())
                        orderPopup.popupWindow.dismiss();
                }
                break;
            }
            case 18: {
                Pcf0600ViewHolder holder = (Pcf0600ViewHolder) owner;
                PcfAdapter adapter = (PcfAdapter) source;

                int index = holder.getAdapterPosition();
                // A position of -1 means the holder is detached, so the tap is ignored. Otherwise
                // the row's product code opens the audio book detail screen.
                if (index > -1) {
                    PCF0600 item = (PCF0600) adapter.getItem(index);
                    ActivityLauncher.launchAudioBookDetail(v.getContext(), item.getProductCode());
                }
                break;
            }
            case 19: {
                Ndl0200NoteHolder holder = (Ndl0200NoteHolder) owner;
                NdlResultAdapter adapter = (NdlResultAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    NDL0200 item = (NDL0200) adapter.getItem(index);
                    // In selectable mode a tap toggles the note in the activity's selection.
                    // Otherwise it opens the note's detail directly.
                    if (adapter.selectable) {
                        if (null != adapter.listener) {
                            // The listener is expected to be a DispatchCallback whose target is
                            // the NoteDetailListActivity that owns the selection lists.
                            NoteDetailListActivity activity = (NoteDetailListActivity) ((DispatchCallback) adapter.listener).target;
                            // contains and remove rely on NDL0200 equality, so a duplicate equal
                            // note in the list toggles together with this one.
                            if (activity.selectedNotes.contains(item)) {
                                activity.selectedNotes.remove(item);
                            } else activity.selectedNotes.add(item);
                            activity.adapter.notifyDataSetChanged();

                            // When every note is selected, the label offers 取消全选, otherwise 全选.
                            // Both branches show the selected count; for example, 3 of 5 selected
                            // gives 全选 and a count of 3.
                            if (activity.selectedNotes.size() == activity.allNotes.size()) {
                                activity.binding.authorText.setText("取消全选");
                                activity.binding.dateText.setText(AppUtils.formatLocale("已选择%s条笔记", activity.selectedNotes.size()));
                            } else {
                                activity.binding.authorText.setText("全选");
                                activity.binding.dateText.setText(AppUtils.formatLocale("已选择%s条笔记", activity.selectedNotes.size()));
                            }
                        }
                    } else ActivityLauncher.launchIdeaDetail(v.getContext(), item);
                }
                break;
            }
            case 20: {
                Rnc0000CoverHolder holder = (Rnc0000CoverHolder) owner;
                RncResultAdapter adapter = (RncResultAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    RNC0000 item = adapter.getItem(index);
                    // The whole RNC0000 row is passed on to open the note detail list.
                    ActivityLauncher.launchNoteDetailList(v.getContext(), item);
                }
                break;
            }
            case 21: {
                BookNoteViewHolder holder = (BookNoteViewHolder) owner;
                RnrResultAdapter adapter = (RnrResultAdapter) source;

                int index = holder.getAdapterPosition();
                if (index != -1) {
                    RNR0200 item = (RNR0200) adapter.getItem(index);
                    // The RNR0200 row is converted to NDL0300 for the idea detail screen, which is
                    // the same screen mode 19 opens with an NDL0200.
                    ActivityLauncher.launchIdeaDetail(v.getContext(), item.toNDL0300());
                }
                break;
            }
            case 22: {
                RecentFileViewHolder holder = (RecentFileViewHolder) owner;
                RrdResultAdapter adapter = (RrdResultAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    if (null != adapter.listener) {
                        RRD0001 item = adapter.getItem(index);
                        // The click context must be a ReadRecordActivity. It is held as a
                        // FragmentActivity because the EPUB path needs its support fragment
                        // manager.
                        FragmentActivity activity = (ReadRecordActivity) v.getContext();
                        // The view time is stamped before any branch, so the record is touched
                        // even when the file later turns out to be missing.
                        StoreDb.updateViewTime(item.getId(), System.currentTimeMillis());
                        // Category 1005 opens a dictionary entry built from the record with the
                        // "Cover" label. Categories 1007 and 1006 follow the audio path, and every
                        // other category is treated as a local file.
                        if (1005 == item.getCategory()) {
                            ActivityLauncher.launchDictionaryEntry(activity, new DDB0001(item.getCode(), item.getName(), "Cover"));
                        } else if (1007 == item.getCategory()) {
                            String code = item.getCode();
                            // When the record's code equals the voice code currently loaded in the
                            // player service, the player reopens on that live voice instead of
                            // looking up stored media.
                            if (IJKAudioPlayerService.getCurrentVoiceCode().equals(code)) {
                                ActivityLauncher.launchAudioPlayer(activity, IJKAudioPlayerService.currentVoice);
                            } else {
                                // Stored media found by code plays directly after conversion. With
                                // no stored media, category 1007 falls back to the audio book
                                // detail screen.
                                MED0100 media = MediaDao.findByCode(code);
                                if (media == null) {
                                    ActivityLauncher.launchAudioBookDetail(activity, code);
                                } else {
                                    ActivityLauncher.launchAudioPlayer(activity, media.toADU0200());
                                }
                            }
                        } else if (1006 == item.getCategory()) {
                            String code = item.getCode();
                            if (IJKAudioPlayerService.getCurrentVoiceCode().equals(code)) {
                                ActivityLauncher.launchAudioPlayer(activity, IJKAudioPlayerService.currentVoice);
                            } else {
                                MED0100 media = MediaDao.findByCode(code);
                                if (media == null) {
                                    // For category 1006 with no stored media, the fallback is the
                                    // course details screen instead of the audio book detail.
                                    ActivityLauncher.launchCourseDetails(activity, code);
                                } else {
                                    ActivityLauncher.launchAudioPlayer(activity, media.toADU0200());
                                }
                            }
                        } else if (!AppUtils.isEmpty(item.getPath())) {
                            File file = new File(item.getPath());
                            if (file.isFile() && file.exists()) {
                                // EPUB files go through the reader dialog with a Book built from
                                // the record. Any other MIME type is opened by ReaderManager using
                                // the category and path.
                                if ("epub".equals(item.getMime())) {
                                    Book book = new Book();
                                    book.setCode(item.getCode());
                                    book.setPath(item.getPath());
                                    book.setName(item.getName());
                                    book.setAuthor(item.getAuthor());
                                    String sort;
                                    // Only categories 1001 to 1004 map to a sort code, for example
                                    // 1003 gives "BOK". Any other category here yields an empty
                                    // sort.
                                    switch (item.getCategory()) {
                                        case 1001:
                                            sort = "ART";
                                            break;
                                        case 1002:
                                            sort = "JOU";
                                            break;
                                        case 1003:
                                            sort = "BOK";
                                            break;
                                        case 1004:
                                            sort = "COR";
                                            break;
                                        default:
                                            sort = "";
                                            break;
                                    }
                                    book.setSort(sort);
                                    // The numeric sub-category is passed to the Book as its string
                                    // form.
                                    book.setCate(String.valueOf(item.getSubCategory()));
                                    ReaderVisitorDialog.showForBook(activity.getSupportFragmentManager(), book);
                                } else {
                                    ReaderManager.openFile(activity, item.getCategory(), item.getPath());
                                }
                            } else {
                                com.lanvarix.utils.library.ToastUtils.showInfoToast(activity, "文件不存在");
                            }
                        } else {
                            com.lanvarix.utils.library.ToastUtils.showShortToast(activity, "文件路径获取失败");
                        }
                    }
                }
                break;
            }
            case 23: {
                JournalItemHolder holder = (JournalItemHolder) owner;
                RjdAdapter adapter = (RjdAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    RJD0200 item = (RJD0200) adapter.getItem(index);
                    Context context = v.getContext();
                    String code = item.getCode();
                    String name = item.getName();
                    if (context != null) {
                        // Room journal rows open the inner search screen, with the row's code
                        // under "CODE" and its name under "TITLE". Nothing starts if the view has
                        // no context.
                        Intent intent = new Intent(context, RoomInnerSearchActivity.class);
                        intent.putExtra("CODE", code);
                        intent.putExtra("TITLE", name);
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 24: {
                CoverPeriodHolder holder = (CoverPeriodHolder) owner;
                RjdAdapter adapter = (RjdAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    RJD0700 item = (RJD0700) adapter.getItem(index);
                    // Period cover rows open the reading journal detail by the row's thName.
                    ActivityLauncher.launchReadingJouDetail(v.getContext(), item.getThName());
                }
                break;
            }
            case 25: {
                ActionItemHolder holder = (ActionItemHolder) owner;
                RpdAdapter adapter = (RpdAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    RPD0600 item = (RPD0600) adapter.getItem(index);
                    // The organisation ID bound to this context and the row's category ID open the
                    // room book list, with false as the final flag.
                    ActivityLauncher.launchRoomBook(v.getContext(), AppUtils.bindOrgId(v.getContext()), item.getCateId(), false);
                }
                break;
            }
            case 26: {
                KeywordHolder holder = (KeywordHolder) owner;
                RshAdapter adapter = (RshAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    RSH0200 item = (RSH0200) adapter.getItem(index);
                    if (null != adapter.listener) {
                        // The listener is expected to be a SearchHistoryListener, and the deletion
                        // goes through the fragment's own adapter, which is not necessarily the
                        // adapter this holder belongs to.
                        ReadingSearchHistoryFragment fragment = ((SearchHistoryListener) adapter.listener).fragment;
                        fragment.mAdapter.items.remove(item);
                        // When exactly two items remain after the removal, the list is emptied
                        // entirely; for example, 3 items minus the tapped one leaves 2, so nothing
                        // is shown.
                        if (fragment.mAdapter.items.size() == 2)
                            fragment.mAdapter.items.clear();
                        fragment.mAdapter.notifyDataSetChanged();
                        // The stored history entry is deleted after the list is redrawn, using the
                        // item converted to a search note bean.
                        SearchDao.getInstance().deleteSearchNote(item.toSearchNoteBean());
                    }
                }
                break;
            }
            case 27: {
                ResultBookHolder holder = (ResultBookHolder) owner;
                RsrAdapter adapter = (RsrAdapter) source;

                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    RSR0300 item = (RSR0300) adapter.getItem(index);
                    // Search result book rows open the detail screen by the row's code.
                    ActivityLauncher.launchZalsaNixDetail(v.getContext(), item.getCode());
                }
                break;
            }
            case 28: {
                app.holder.KeywordHolder holder = (app.holder.KeywordHolder) owner;
                IshAdapter adapter = (IshAdapter) source;

                int index = holder.getAdapterPosition();
                if (index > -1) {
                    ISH0200 item = (ISH0200) adapter.getItem(index);
                    // Keyword taps are forwarded to the adapter's click listener only when one is
                    // set; otherwise they are ignored.
                    if (null != adapter.clickListener) {
                        adapter.clickListener.onItemClick(item);
                    }
                }
                break;
            }

            // Reached for every mode outside 0 to 28, so a wrong mode value ends in a cast to
            // CoverHolder.
            default: {
                CoverHolder holder = (CoverHolder) owner;
                RanListAdapter adapter = (RanListAdapter) source;

                int index = holder.getAdapterPosition();
                if (index != -1) {
                    RAN0100 item = (RAN0100) adapter.getItem(index);
                    ActivityLauncher.launchReadingJouDetail(v.getContext(), item.getThname());
                }
                break;
            }
        }
    }

    /**
     * Opens the album screen for one chapter, passing the chapter under the "VALUE" extra. Nothing
     * starts if the view has no context.
     */
    private void toSubChapter(View view, ADE0100 item) {
        Context context = view.getContext();
        if (null != context) {
            Intent intent = new Intent(context, AudioAlbumActivity.class);
            intent.putExtra("VALUE", item);
            context.startActivity(intent);
        }
    }

    /**
     * Toggles the chapter's membership in the adapter's selection collection, which relies on
     * ADE0100 equality, then asks the adapter to refresh its selection display.
     */
    private void select(ADE0100 chapter, AudioChapterAdapter adapter) {
        if (adapter.selectedItems.contains(chapter)) {
            adapter.selectedItems.remove(chapter);
        } else {
            adapter.selectedItems.add(chapter);
        }
        adapter.notifySelectionChanged();
    }

}
