/*
 * Routes clicks from many list rows, and from one journal page, to their next screen or action.
 * Each instance keeps a holder, an adapter and a target as plain Objects, plus an int type fixed
 * at construction. onClick switches on type and casts the three objects to the classes that case
 * expects. Most cases read the holder's adapter position at click time, fetch the bound bean and
 * pass an id or converted bean to ActivityLauncher. Some cases change state instead: they toggle a
 * selection set, return a result to the hosting activity, post a follow request or expand a note
 * row.
 */
package app.detail2;

import app.audioalbum.AudioAlbumAdapter;
import app.recycler.click.AdaItemHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.book.AdiListAdapter;
import app.book.PddGridAdapter;
import dtc.adapter.DtcAdapter;
import app.detail.Dtc0103ViewHolder;
import adapter2.DscGridAdapter;
import adapter2.DtcListAdapter;
import dictionary.viewholder.DscNameViewHolder;
import dictionary.viewholder.DtcBookViewHolder;
import java.util.Objects;
import app.corpus.CouAdapter;
import adapters.DelAdapter;
import adapters.EvhAdapter;
import app.holder2.DelItemHolder;
import app.holder2.EvhTextHolder;
import dictionary.home.DictionaryHomeAdapter;
import app.home.CoverViewHolder;
import app.dictionary.adapter.DictionaryEntryAdapter;
import dict.ui.BookInfoHolder;
import app.adapter4.DdeItemAdapter;
import app.holder5.Dde0200Holder;
import app.article.PressCallback;
import app.hmi.HmiAdapter;
import app.hmi.holder.CorpusHolder;
import app.hmi.holder.HomeEntryHolder;
import app.hmi.holder.SortImageHolder;
import app.hmi.holder.SummaryCoverHolder;
import app.adapter3.AudioDetailIntroAdapter;
import app.jmi.JmiListAdapter;
import app.home2.JournalViewHolder;
import app.launcher.ActivityLauncher;
import academic.node.AnimatorResetCallback;
import app.journal.adapter.RpdAdapter;
import app.holder4.ExpandableNoteHolder;
import app.pmi.grid.PmiGridAdapter;
import app.pmi.BookInfoViewHolder;
import app.pmi.RankViewHolder;
import app.pdd.PddProducerHolder;
import app.pdd.PddSimilarHolder;
import reader.catalog.PubBookAdapter;
import app.adapter.DseAdapter;
import app.viewholder.DseEntryHolder;
import app.session.UserPrefs;
import app.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0000;
import com.drarorel.reader.bean.ADA.ADA0100;
import com.drarorel.reader.bean.ADI.ADI0102;
import com.drarorel.reader.bean.ADI.ADI0400;
import com.drarorel.reader.bean.COU.COU0100;
import com.drarorel.reader.bean.DDE.DDE0200;
import com.drarorel.reader.bean.DEL.DEL0100;
import com.drarorel.reader.bean.DEU.DEU0000;
import com.drarorel.reader.bean.DEU.DEU0400;
import com.drarorel.reader.bean.DHI.DHI0000;
import com.drarorel.reader.bean.DHI.DHI0600;
import com.drarorel.reader.bean.DSC.DSC0100;
import com.drarorel.reader.bean.DSE.DSE0200;
import com.drarorel.reader.bean.DTC.DTC0103;
import com.drarorel.reader.bean.DTC.DTC0302;
import com.drarorel.reader.bean.EVH.EVH0100;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.bean.HMI.HMI0700;
import com.drarorel.reader.bean.HMI.HMI1100;
import com.drarorel.reader.bean.HMI.HMI1600;
import com.drarorel.reader.bean.HMI.HMI2000;
import com.drarorel.reader.bean.JMI.JMI0000;
import com.drarorel.reader.bean.JMI.JMI0401;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.PCU.PCU0100;
import com.drarorel.reader.bean.PDD.PDD0300;
import com.drarorel.reader.bean.PDD.PDD0800;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0600;
import com.drarorel.reader.bean.PMI.PMI1000;
import com.drarorel.reader.bean.PUB.PUB0100;
import com.drarorel.reader.bean.RPD.RPD0300;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.journal.home.main.JournalHomeActivity;
import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSimilarBookActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Click handler shared by many list items; {@code type} selects the action to perform.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Usually the RecyclerView adapter that owns the clicked row. In case 18 it is the NDB0100
     * bean being followed.
     */
    public final Object adapter;
    /**
     * Usually the view holder whose current position is read on click. In case 18 it is the
     * JouNodeActivity that receives the request callback.
     */
    public final Object holder;
    /**
     * Selects the branch in onClick. Values 0 to 23 have their own cases, and anything else falls
     * to default, including the 24 set by the three-argument constructor.
     */
    public final int type;
    /**
     * The source of the Context for launches. It is the row view in most cases, a Context in case
     * 17, a ViewAnimator in case 18, and the view searched for the note text in default.
     */
    public final Object target;

    /**
     * Callers must pass objects that match the case chosen by type. Nothing is checked here, so a
     * mismatch only shows up as a ClassCastException when the row is clicked.
     */
    public ItemClickListener(Object holder, Object adapter, Object target, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
        this.target = target;
    }

    /**
     * The position is read from the holder on every click instead of being captured at bind time,
     * so a moved or recycled row acts on the item it now shows.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {

            // Pairs with BookItemHolder and opens the audio book detail by book code. The pos >= 0
            // test skips clicks while the holder has no position, which RecyclerView reports as
            // -1.
            case 0: {
                BookItemHolder me = (BookItemHolder) holder;
                AdiListAdapter adp = (AdiListAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos >= 0) {
                    ADI0102 itm = (ADI0102) adp.getItem(pos);
                    ActivityLauncher.launchAudioBookDetail(us.getContext(), itm.getBookcode());
                }
                break;
            }
            // Same flow as case 0, for ADI0400 rows in the audio detail intro list, launching the
            // detail screen by their book code.
            case 1: {
                Adi0400ViewHolder me = (Adi0400ViewHolder) holder;
                AudioDetailIntroAdapter adp = (AudioDetailIntroAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos >= 0) {
                    ADI0400 itm = (ADI0400) adp.getItem(pos);
                    ActivityLauncher.launchAudioBookDetail(us.getContext(), itm.getBookcode());
                }
                break;
            }
            case 2: {
                AdaItemHolder me = (AdaItemHolder) holder;
                AudioAlbumAdapter adp = (AudioAlbumAdapter) adapter;
                View us = (View) target;
                // adp.selected decides what a click on an ADA0100 row does: 0 opens the download
                // screen, 1 toggles the row in adp.selectedItems. Any other value, and any non-ADA0100
                // item, does nothing.
                ADA0000 itm = adp.getItem(me.getAdapterPosition());
                if (itm instanceof ADA0100) {
                    switch (adp.selected) {
                        case 0:
                            // The row is converted to an ADU0200 before launch, so the download
                            // screen gets the shape it expects.
                            ActivityLauncher.launchDalteRio(us.getContext(), ((ADA0100) itm).toADU0200());
                            break;
                        case 1:
                            // The row is added when absent and removed when present, so selectedItems
                            // never holds the same item twice. updateSelection runs after every
                            // toggle so the adapter can refresh from the new set.
                            if (adp.selectedItems.contains(itm)) adp.selectedItems.remove(itm);
                            else adp.selectedItems.add((ADA0100) itm);
                            adp.updateSelection();
                            break;
                    }
                }
                break;
            }
            case 3: {
                CouAdapter.CorpusViewHolder me = (CouAdapter.CorpusViewHolder) holder;
                CouAdapter adp = (CouAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    COU0100 itm = adp.getItem(pos);
                    // Concatenating with an empty string turns the collection id into the String
                    // the launcher takes, for example 42 becomes "42".
                    ActivityLauncher.launchCorpusDetail(us.getContext(), itm.getCollectionId() + "");
                }
                break;
            }
            case 4: {
                DelItemHolder me = (DelItemHolder) holder;
                DelAdapter adp = (DelAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    DEL0100 itm = (DEL0100) adp.getItem(pos);
                    // spanCount picks the mode. At 0 a click opens the entry for reading; any
                    // other value makes the list act as a picker for the calling screen.
                    if (adp.spanCount == 0) {
                        ActivityLauncher.launchDictionaryEntryRead(us.getContext(), itm.getEntryid());
                    } else {
                        // In picker mode the entry id goes back under the key "ID" with RESULT_OK,
                        // and the hosting activity finishes. The caller therefore receives the id
                        // in its result callback.
                        Intent intent = new Intent();
                        intent.putExtra("ID", itm.getEntryid());
                        adp.activity.setResult(Activity.RESULT_OK, intent);
                        adp.activity.finish();
                    }
                }
                break;
            }
            case 5: {
                EvhTextHolder me = (EvhTextHolder) holder;
                EvhAdapter adp = (EvhAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    EVH0100 itm = (EVH0100) adp.getItem(pos);
                    // The EVH0100 row is converted to a DDB0001 bean, the same input used by cases
                    // 10 and 17 for the dictionary entry screen.
                    ActivityLauncher.launchDictionaryEntry(us.getContext(), itm.toDDB0001());
                }
                break;
            }
            case 6: {
                BookInfoHolder me = (BookInfoHolder) holder;
                DictionaryEntryAdapter adp = (DictionaryEntryAdapter) adapter;
                View us = (View) target;
                // There is no position check here. Only DEU0400 items react, and the other DEU0000
                // subtypes in the same list are ignored.
                DEU0000 itm = adp.getItem(me.getAdapterPosition());
                if (itm instanceof DEU0400) {
                    ActivityLauncher.launchDictionaryDetail(us.getContext(), ((DEU0400) itm).getBookID());
                }
                break;
            }
            case 7: {
                Dtc0103ViewHolder me = (Dtc0103ViewHolder) holder;
                DtcAdapter adp = (DtcAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    DTC0103 itm = (DTC0103) adp.getItem(pos);
                    // The DTC0103 row is converted to a DCE0001 bean, which carries what the
                    // catalog entry list needs.
                    ActivityLauncher.launchDictionaryCatalogEntryList(us.getContext(), itm.toDCE0001());
                }
                break;
            }
            case 8: {
                DscNameViewHolder me = (DscNameViewHolder) holder;
                DscGridAdapter adp = (DscGridAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    DSC0100 itm = (DSC0100) adp.getItem(pos);
                    // Both the display name and the code are passed, so the classify screen has
                    // its title and its query key.
                    ActivityLauncher.launchDictionaryTopClassify(us.getContext(), itm.getName(), itm.getCode());
                }
                break;
            }
            case 9: {
                DtcBookViewHolder me = (DtcBookViewHolder) holder;
                DtcListAdapter adp = (DtcListAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    DTC0302 itm = (DTC0302) adp.getItem(pos);
                    // Book rows in the catalog list open the same dictionary detail screen as
                    // cases 6 and 11, keyed by BOOK_ID.
                    ActivityLauncher.launchDictionaryDetail(us.getContext(), itm.getBOOK_ID());
                }
                break;
            }
            case 10: {
                Dde0200Holder me = (Dde0200Holder) holder;
                DdeItemAdapter adp = (DdeItemAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    DDE0200 itm = (DDE0200) adp.getItem(pos);
                    ActivityLauncher.launchDictionaryEntry(us.getContext(), itm.toDDB0001());
                }
                break;
            }
            case 11: {
                CoverViewHolder me = (CoverViewHolder) holder;
                DictionaryHomeAdapter adp = (DictionaryHomeAdapter) adapter;
                View us = (View) target;
                // Only DHI0600 cover items open the dictionary detail, by their id; other home
                // items do nothing here.
                DHI0000 itm = adp.getItem(me.getAdapterPosition());
                if (itm instanceof DHI0600) {
                    ActivityLauncher.launchDictionaryDetail(us.getContext(), ((DHI0600) itm).getId());
                }
                break;
            }
            case 12: {
                DseEntryHolder me = (DseEntryHolder) holder;
                DseAdapter adp = (DseAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    DSE0200 itm = (DSE0200) adp.getItem(pos);
                    // The stored keyword is used as the search term for the result screen.
                    ActivityLauncher.launchDictionaryResult(us.getContext(), itm.getKeyWord());
                }
                break;
            }
            case 13: {
                JournalViewHolder me = (JournalViewHolder) holder;
                JmiListAdapter adp = (JmiListAdapter) adapter;
                View us = (View) target;
                JMI0000 itm = adp.getItem(me.getAdapterPosition());
                // Only JMI0401 rows react. They are converted to JCU0100 for the journal detail
                // home.
                if (itm instanceof JMI0401) {
                    ActivityLauncher.launchJournalDetailHome(us.getContext(), ((JMI0401) itm).toJCU0100());
                }
                break;
            }
            case 14: {
                SortImageHolder me = (SortImageHolder) holder;
                HmiAdapter adp = (HmiAdapter) adapter;
                View us = (View) target;
                HMI0000 itm = adp.getItem(me.getAdapterPosition());
                if (itm instanceof HMI0700) {
                    // The sort value maps to a section: 0 journal home, 1 ZalsaNix home, 2 corpus
                    // list with argument "0", 3 dictionary home. Any other value does nothing.
                    switch (((HMI0700) itm).getSort()) {
                        case 3:
                            ActivityLauncher.launchDicHome(us.getContext());
                            break;
                        case 0:
                            ActivityLauncher.launchJournalHome(us.getContext());
                            break;
                        case 1:
                            ActivityLauncher.launchZalsaNixHome(us.getContext());
                            break;
                        case 2:
                            ActivityLauncher.launchCorpus(us.getContext(), "0");
                            break;
                    }
                }
                break;
            }
            case 15: {
                SummaryCoverHolder me = (SummaryCoverHolder) holder;
                HmiAdapter adp = (HmiAdapter) adapter;
                View us = (View) target;
                HMI0000 itm = adp.getItem(me.getAdapterPosition());
                if (itm instanceof HMI1100) {
                    // The launch happens only when both the context and the converted PCU0100 bean
                    // are non-null. The bean travels under the extra key "PCU0100".
                    Context context = us.getContext();
                    PCU0100 bean = ((HMI1100) itm).toPCU0100();
                    if (context != null && bean != null) {
                        Intent intent = new Intent(context, JournalHomeActivity.class);
                        intent.putExtra("PCU0100", bean);
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 16: {
                CorpusHolder me = (CorpusHolder) holder;
                HmiAdapter adp = (HmiAdapter) adapter;
                View us = (View) target;
                HMI0000 itm = adp.getItem(me.getAdapterPosition());
                // Only HMI1600 items react, opening the corpus detail by their collection id.
                if (itm instanceof HMI1600) {
                    ActivityLauncher.launchCorpusDetail(us.getContext(), ((HMI1600) itm).getCollectionID());
                }
                break;
            }
            case 17: {
                HomeEntryHolder me = (HomeEntryHolder) holder;
                HmiAdapter adp = (HmiAdapter) adapter;
                // Here the target is already a Context, not a view, so it is passed straight to
                // the launcher.
                Context us = (Context) target;
                HMI0000 itm = adp.getItem(me.getAdapterPosition());
                if (itm instanceof HMI2000) {
                    ActivityLauncher.launchDictionaryEntry(us, ((HMI2000) itm).toDDB0001());
                }
                break;
            }

            case 18: {
                // The roles are reassigned for this case. holder is the page activity, adapter is
                // the journal bean, and target is the animator that the reset callback restores.
                JouNodeActivity me = (JouNodeActivity) holder;
                NDB0100 itm = (NDB0100) adapter;
                ViewAnimator adp = (ViewAnimator) target;
                String code = itm.getJournalCode();
                // Built before the login check, although it is only used when a request is sent.
                // PressCallback receives it to reset the animator after the response.
                AnimatorResetCallback resetCallback = new AnimatorResetCallback(me, adp);
                String version = "V5";
                Context context = v.getContext();
                // Without a logged-in user no request is sent and the login screen opens instead.
                if (UserPrefs.isLoggedIn()) {
                    // LinkedHashMap keeps insertion order, so the JSON body lists code before
                    // openid.
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("code", code);
                    params.put("openid", UserPrefs.getOpenid());
                    String json = JSON.toJSONString(params);

                    // The follow endpoint depends on the product type
                    String url = "";
                    if (Objects.equals("p", "p"))
                        url = "https://api.example/m026/api/follow/followedcjfdinfo";
                    else if (Objects.equals("p", "n"))
                        url = "https://api.example/m026/api/follow/followccndinfo";
                    // Posts the JSON body with version "V5". The outcome is handled asynchronously
                    // by PressCallback with the activity and the reset callback.
                    AppUtils.postJsonMediaType(version, url, json, new PressCallback(me, resetCallback));
                } else {
                    ActivityLauncher.launchLogin(context);
                }
                break;
            }

            case 19: {
                PubBookAdapter.PubBookHolder me = (PubBookAdapter.PubBookHolder) holder;
                PubBookAdapter adp = (PubBookAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos >= 0) {
                    PUB0100 itm = adp.getItem(pos);
                    // Book type 1 opens ZalsaNix detail, 2 audio book detail and 3 course details,
                    // all by the same book id. Other types are ignored.
                    switch (itm.getBookType()) {
                        case 1:
                            ActivityLauncher.launchZalsaNixDetail(us.getContext(), itm.getBookId());
                            break;
                        case 2:
                            ActivityLauncher.launchAudioBookDetail(us.getContext(), itm.getBookId());
                            break;
                        case 3:
                            ActivityLauncher.launchCourseDetails(us.getContext(), itm.getBookId());
                            break;
                    }
                }
                break;
            }
            case 20: {
                PddSimilarHolder me = (PddSimilarHolder) holder;
                PddGridAdapter adp = (PddGridAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                // -1 is the same value as RecyclerView.NO_POSITION used in the other cases.
                if (pos != -1) {
                    PDD0300 itm = (PDD0300) adp.getItem(pos);
                    // Rows whose TYPE equals this literal label open a catalog, which needs both
                    // CODE and NAME to build the TST0001 argument. Otherwise nothing happens.
                    if ("同类作品推荐".equals(itm.getTYPE())) {
                        if (itm.getCODE() != null && itm.getNAME() != null) {
                            ActivityLauncher.launchZalsaNixCatalog(us.getContext(),
                                    new TST0001(itm.getCODE(), itm.getNAME()));
                        }
                    } else {
                        // Every other TYPE opens the similar-book screen, passing the stored book
                        // info bean under the extra key "DATA".
                        if (itm.getZalsaNixBookInfoBean() != null) {
                            Context context = us.getContext();
                            ZalsaNixBookInfoBean bean = itm.getZalsaNixBookInfoBean();
                            if (context != null && bean != null) {
                                Intent intent = new Intent(context, ZalsaNixSimilarBookActivity.class);
                                intent.putExtra("DATA", bean);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            case 21: {
                PddProducerHolder me = (PddProducerHolder) holder;
                PddGridAdapter adp = (PddGridAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    PDD0800 itm = (PDD0800) adp.getItem(pos);
                    // Producer rows open the producer page by organisation id.
                    ActivityLauncher.launchZalsaNixProducer(us.getContext(), itm.getOrgId());
                }
                break;
            }
            case 22: {
                RankViewHolder me = (RankViewHolder) holder;
                PmiGridAdapter adp = (PmiGridAdapter) adapter;
                View us = (View) target;
                PMI0000 itm = adp.getItem(me.getAdapterPosition());
                // Only PMI0600 items react, opening the ranking list for their code.
                if (itm instanceof PMI0600) {
                    ActivityLauncher.launchZalsaNixRankingList(us.getContext(), ((PMI0600) itm).getCode());
                }
                break;
            }
            case 23: {
                BookInfoViewHolder me = (BookInfoViewHolder) holder;
                PmiGridAdapter adp = (PmiGridAdapter) adapter;
                View us = (View) target;
                int pos = me.getAdapterPosition();
                if (pos >= 0) {
                    PMI1000 itm = (PMI1000) adp.getItem(pos);
                    // The item's sku is passed where the other audio book launches pass a book
                    // code.
                    ActivityLauncher.launchAudioBookDetail(us.getContext(), itm.getSku());
                }
                break;
            }
            default: {
                // Toggles the note text between its collapsed and full height
                ExpandableNoteHolder me = (ExpandableNoteHolder) holder;
                View targetView = (View) target;
                RpdAdapter adp = (RpdAdapter) adapter;

                // The content view is looked up from the target on each click rather than cached.
                TextView txt = targetView.findViewById(R.id.rpd_0300_content);

                int pos = me.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    RPD0300 itm = (RPD0300) adp.getItem(pos);
                    // Notes that cannot expand ignore the click, so neither their line limit nor
                    // their open flag changes.
                    if (!itm.isCanExpand()) return;

                    // Example: an open note is capped at 5 lines and its flag becomes false. A
                    // closed note gets Integer.MAX_VALUE lines and its flag becomes true.
                    txt.setMaxLines(itm.isOpen() ? 5 : Integer.MAX_VALUE);
                    itm.setOpen(!itm.isOpen());
                    // A full refresh makes bound rows re-read isOpen, so the new state survives
                    // rebinding.
                    adp.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sets type 24, which has no case of its own, so clicks from these holders run the default
     * branch.
     */
    public ItemClickListener(ExpandableNoteHolder holder, View target, RpdAdapter adapter) {
        this.type = 24;
        this.holder = holder;
        this.target = target;
        this.adapter = adapter;
    }
}
