/*
 * Routes clicks from many list rows, plus a word dialog trigger, through one View.OnClickListener
 * whose integer action picks a branch. Callers pass three loosely typed objects: usually a view
 * holder, its adapter and the clicked view. Each branch casts them back to the types it expects,
 * so the action and the objects must agree or the click throws a ClassCastException. Most branches
 * read the holder's position at click time, fetch that row's bean from the adapter and hand an
 * identifier or converted bean to ActivityLauncher. Others start an activity directly, return a
 * result and finish, toggle row state or show a dialog.
 */
package app.detail2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0200;
import com.drarorel.reader.bean.ADI.ADI0500;
import com.drarorel.reader.bean.CDI.CDI0400;
import com.drarorel.reader.bean.COU.COU0201;
import com.drarorel.reader.bean.DDE.DDE0300;
import com.drarorel.reader.bean.DDT.DDT0100;
import com.drarorel.reader.bean.DER.DER0100;
import com.drarorel.reader.bean.DHI.DHI0000;
import com.drarorel.reader.bean.DHI.DHI0700;
import com.drarorel.reader.bean.DSC.DSC0200;
import com.drarorel.reader.bean.DSH.DSH0400;
import com.drarorel.reader.bean.DSW.DSW0200;
import com.drarorel.reader.bean.DTC.DTC0200;
import com.drarorel.reader.bean.DTC.DTC0203;
import com.drarorel.reader.bean.EVH.EVH0200;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.bean.HMI.HMI0400;
import com.drarorel.reader.bean.HMI.HMI0800;
import com.drarorel.reader.bean.HMI.HMI1200;
import com.drarorel.reader.bean.HMI.HMI2100;
import com.drarorel.reader.bean.HRU.HRU0000;
import com.drarorel.reader.bean.HRU.HRU0200;
import com.drarorel.reader.bean.JMI.JMI0000;
import com.drarorel.reader.bean.JMI.JMI0402;
import com.drarorel.reader.bean.PDD.PDD0000;
import com.drarorel.reader.bean.PDD.PDD0400;
import com.drarorel.reader.bean.PDU.PDU0001;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0700;
import com.drarorel.reader.bean.PMI.PMI1100;
import com.drarorel.reader.bean.RPD.RPD0400;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.core.coupon.bean.CouponBean;
import com.drarorel.reader.core.coupon.main.activity.CouponSelectActivity;
import com.drarorel.reader.core.dictionary.main.DictionaryEntryListActivity;
import com.drarorel.reader.core.dictionary.main.DictionaryTypeClassifyListActivity;
import com.drarorel.reader.core.dictionary.turn.classify.main.DictionaryClassifyListActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixMustReadActivity;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixNewBookActivity;

import adapter.FooterAdapter;
import adapter2.DscGridAdapter;
import adapter2.DtcGridAdapter;
import adapters.DerAdapter;
import adapters.EvhAdapter;
import app.adapter.DshAdapter;
import app.adapter.DswAdapter;
import app.adapter3.AudioDetailIntroAdapter;
import app.adapter3.CourseDetailIntroAdapter;
import app.adapter4.DdeItemAdapter;
import app.adapter4.DdtItemAdapter;
import app.book.CourseListAdapter;
import app.book.PddGridAdapter;
import app.catalog.holders.JournalActionCallback;
import app.catalog.holders.JournalCoverViewHolder;
import app.collection2.CouAdapter;
import app.coupon2.SelectCouponAdapter;
import app.database.SearchDao;
import app.detail.Dtc0203ViewHolder;
import app.hmi.HmiAdapter;
import app.hmi.holder.BannerCoverHolder;
import app.hmi.holder.MarkedBookHolder;
import app.hmi.holder.MoreLinkHolder;
import app.hmi.holder.SortIconHolder;
import app.holder2.DerBookHolder;
import app.holder2.EvhGridHolder;
import app.holder4.ExpandableTextHolder;
import app.holder5.Dde0300Holder;
import app.holder5.Ddt0100Holder;
import app.home.VolumeViewHolder;
import app.home2.JournalTermViewHolder;
import app.jmi.JmiListAdapter;
import app.journal.adapter.RpdAdapter;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.pdd.PddCoverHolder;
import app.pdd.PduBookHolder;
import app.pmi.Pmi1100ViewHolder;
import app.pmi.ThinkerBigViewHolder;
import app.pmi.grid.PmiGridAdapter;
import app.reader.util.ReaderHelper;
import app.search.adapter.ArticleResultAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.viewholder.DshBookHolder;
import app.viewholder.DswItemHolder;
import app.words.WordsDialog;
import dictionary.home.DictionaryHomeAdapter;
import dictionary.viewholder.DscCoverViewHolder;
import dictionary.viewholder.DtcBookCoverViewHolder;
import dtc.adapter.DtcAdapter;
import hru.list.HruAdapter;
import journal.check.CheckJournalDialog;
import viewholder.MagazineHolder;

/**
 * item点击事件
 */
public final class ItemClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 26 each have their own case, and any other value
     * falls to the default branch, which treats the three objects as a context, a name and a code.
     */
    public final int action;

    /**
     * Untyped on purpose so one listener class serves every branch; what each object must be
     * depends on action, and casts happen only when the view is clicked.
     */
    public final Object owner, source, payload;

    /**
     * General constructor. The caller's trait becomes the action, and the three objects are stored
     * as given.
     */
    public ItemClickListener2(final Object owner, final Object source, final Object payload, final int trait) {
        super();
        this.action = trait;
        this.owner = owner;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        // Every branch re-casts owner, source and payload. Adding a case means choosing a new
        // action number and passing objects of exactly the types that case casts to.
        switch (action) {
            case 0: {
                final RecyclerView.ViewHolder holder = (PublisherViewHolder) owner;
                final FooterAdapter adapter = (AudioDetailIntroAdapter) source;
                final View view = (View) payload;
                // The position is read when the click happens, so the row maps to whatever item it
                // shows now. A negative value means the holder is not tied to an adapter row, and
                // the branch returns before getItem is called.
                final int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                final ADI0200 data = (ADI0200) adapter.getItem(position);
                // The publisher id from the row's bean opens the publisher screen, using the
                // clicked view's context.
                ActivityLauncher.launchZalsaNixPublisher(view.getContext(), data.getPublisherId());
            }
            break;
            case 1: {
                final RecyclerView.ViewHolder holder = (Adi0500ViewHolder) owner;
                final FooterAdapter adapter = (AudioDetailIntroAdapter) source;
                final View view = (View) payload;
                final int position = holder.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                final ADI0500 data = (ADI0500) adapter.getItem(position);
                // This branch matches case 0, but it uses the row's org code and the producer
                // screen.
                ActivityLauncher.launchZalsaNixProducer(view.getContext(), data.getOrgCode());
            }
            break;
            case 2: {
                final RecyclerView.ViewHolder holder = (BookCoverViewHolder) owner;
                final FooterAdapter adapter = (CourseDetailIntroAdapter) source;
                final View view = (View) payload;
                final int position = holder.getAdapterPosition();

                if (position < 0) {
                    return;
                }
                final CDI0400 data = (CDI0400) adapter.getItem(position);
                // Course detail rows open by book code.
                ActivityLauncher.launchCourseDetails(view.getContext(), data.getBookCode());
            }
            break;
            case 3: {
                final JournalCoverViewHolder holder = (JournalCoverViewHolder) owner;
                final CouAdapter adapter = (CouAdapter) source;
                final View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0201 item = (COU0201) adapter.getItem(position);
                    // The item code is split by fixed offsets. For a code such as 201901023, year
                    // is 2019, trimester is 0102 and phase is 3. If the code is too short,
                    // substring throws. The parts taken before the failure keep their values and
                    // the rest stay empty, so the dialog still opens.
                    String year = "", trimester = "", phase = "";
                    try {
                        year = item.getCode().substring(0, 4);
                        trimester = item.getCode().substring(4, 8);
                        phase = item.getCode().substring(8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog uses the fragment manager held by the adapter. The callback gets
                    // the holder, the clicked view, the item and the payload view, so it can act
                    // on this row later.
                    CheckJournalDialog.showCheckDialog(adapter.fragmentManager, year, trimester, phase,
                            new JournalActionCallback(holder, v, item, view));
                }
            }
            break;
            case 4: {
                // The roles differ here: owner is the adapter, source the holder and payload the
                // chosen coupon.
                SelectCouponAdapter adapter = (SelectCouponAdapter) owner;
                RecyclerView.ViewHolder holder = (SelectCouponAdapter.SelectCouponViewHolder) source;
                CouponBean bean = (CouponBean) payload;
                holder.getAdapterPosition();
                // The list is refreshed before the activity finishes.
                adapter.notifyDataSetChanged();
                // The adapter's listener must be the CouponSelectActivity itself. The chosen
                // CouponBean goes back under the extra key CouponBean with result code 1, then the
                // activity closes with a slide-out animation.
                Activity activity = (CouponSelectActivity) adapter.listener;
                Intent intent = new Intent();
                intent.putExtra("CouponBean", bean);
                activity.setResult(1, intent);
                ActivityFinisher.finishWithSlideOut(activity);
            }
            break;
            case 5: {
                RecyclerView.ViewHolder holder = (DerBookHolder) owner;
                FooterAdapter adapter = (DerAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DER0100 data = (DER0100) adapter.getItem(position);
                // The dictionary detail screen opens by the row's book id.
                ActivityLauncher.launchDictionaryDetail(view.getContext(), data.getBOOK_ID());
            }
            break;
            case 6: {
                RecyclerView.ViewHolder holder = (EvhGridHolder) owner;
                FooterAdapter adapter = (EvhAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                EVH0200 data = (EVH0200) adapter.getItem(position);
                // The row bean is converted to the entry form that launchDictionaryEntry takes.
                ActivityLauncher.launchDictionaryEntry(view.getContext(), data.toDDB0001());
            }
            break;
            case 7: {
                /*字典目录-标题*/
                RecyclerView.ViewHolder holder = (Dtc0203ViewHolder) owner;
                FooterAdapter adapter = (DtcAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DTC0203 data = (DTC0203) adapter.getItem(position);
                // The catalog title row is converted to the form that the catalog entry list
                // launcher takes.
                ActivityLauncher.launchDictionaryCatalogEntryList(view.getContext(), data.toDCE0001());
            }
            break;
            case 8: {
                /*字典主题列表*/
                RecyclerView.ViewHolder holder = (DscCoverViewHolder) owner;
                FooterAdapter adapter = (DscGridAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DSC0200 data = (DSC0200) adapter.getItem(position);
                // Level 3 topics open the classify list directly, with the whole bean passed as
                // the extra DATA. Any other level opens the top classify screen by name and code.
                if (data.getLevel() == 3) {
                    Context context = view.getContext();
                    // Starting an activity needs a context. Without one, the click does nothing.
                    if (context != null) {
                        Intent intent = new Intent(context, DictionaryClassifyListActivity.class);
                        intent.putExtra("DATA", data);
                        context.startActivity(intent);
                    }
                } else {
                    ActivityLauncher.launchDictionaryTopClassify(view.getContext(), data.getName(), data.getCode());
                }
            }
            break;
            case 9: {
                /*专题列表*/
                RecyclerView.ViewHolder holder = (DtcBookCoverViewHolder) owner;
                FooterAdapter adapter = (DtcGridAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DTC0200 data = (DTC0200) adapter.getItem(position);
                Context context = view.getContext();
                String title = data.getLxname(), code = data.getCode();
                // The screen opens only when a context exists and neither the type name nor the
                // code is blank. The two go in as the extras TITLE and CODE.
                if (context != null && !AppUtils.anyBlank(title, code)) {
                    Intent intent = new Intent(context, DictionaryTypeClassifyListActivity.class);
                    intent.putExtra("TITLE", title);
                    intent.putExtra("CODE", code);
                    context.startActivity(intent);
                }
            }
            break;
            case 10: {
                /*字典主题-标题*/
                RecyclerView.ViewHolder holder = (Dde0300Holder) owner;
                FooterAdapter adapter = (DdeItemAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DDE0300 data = (DDE0300) adapter.getItem(position);
                // This follows case 6, but the row bean comes from the topic item adapter.
                ActivityLauncher.launchDictionaryEntry(view.getContext(), data.toDDB0001());
            }
            break;
            case 11: {
                /*术语检索*/
                Ddt0100Holder holder = (Ddt0100Holder) owner;
                FooterAdapter adapter = (DdtItemAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DDT0100 data = (DDT0100) adapter.getItem(position);
                // The image address is built by formatting the row's file path into a fixed
                // template.
                String image = AppUtils.formatLocale("https://refbookimg.example%s", data.getFILE_PATH());
                String text = data.getENTRY_11();
                // ENTRY_11 is the preferred text. When it is blank, the row's show title is used
                // instead.
                if (AppUtils.isBlank(text)) text = data.getSHOWTITLE();
                // The holder's htmlTags patterns are removed first. Html.fromHtml then turns the
                // remaining markup into plain text for the detail screen.
                text = Html.fromHtml(DensityUtils.replacePatterns(text, holder.htmlTags, "")).toString();
                String title = data.getBOOK_Title();
                ActivityLauncher.launchDictionaryTextDetail(view.getContext(), title, text, image);
            }
            break;
            case 12: {
                RecyclerView.ViewHolder holder = (VolumeViewHolder) owner;
                FooterAdapter adapter = (DictionaryHomeAdapter) source;
                View view = (View) payload;
                int type = VolumeViewHolder.TYPE;
                DHI0000 item = (DHI0000) adapter.getItem(holder.getAdapterPosition());
                // Only DHI0700 rows open a dictionary, by id. Other row types on the home list
                // ignore the click.
                if (item instanceof DHI0700) {
                    ActivityLauncher.launchDictionaryDetail(view.getContext(), ((DHI0700) item).getId());
                }
            }
            break;
            case 13: {
                RecyclerView.ViewHolder holder = (DshBookHolder) owner;
                FooterAdapter adapter = (DshAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DSH0400 data = (DSH0400) adapter.getItem(position);
                ActivityLauncher.launchDictionaryDetail(view.getContext(), data.getBOOK_ID());
            }
            break;
            case 14: {
                RecyclerView.ViewHolder holder = (DswItemHolder) owner;
                FooterAdapter adapter = (DswAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DSW0200 data0 = (DSW0200) adapter.getItem(position);
                // The search result screen opens for the row's keyword.
                ActivityLauncher.launchDictionaryResult(view.getContext(), data0.getKeyWord());
            }
            break;
            case 15: {
                RecyclerView.ViewHolder holder = (JournalTermViewHolder) owner;
                FooterAdapter adapter = (JmiListAdapter) source;
                View view = (View) payload;
                JMI0000 data = (JMI0000) adapter.getItem(holder.getAdapterPosition());
                // Only JMI0402 rows open, converted to the journal detail form. Other row types in
                // the list do nothing.
                if (data instanceof JMI0402) {
                    ActivityLauncher.launchJournalDetail(view.getContext(), ((JMI0402) data).toJCU0100());
                }
            }
            break;
            case 16: {
                RecyclerView.ViewHolder holder = (SortIconHolder) owner;
                FooterAdapter adapter = (HmiAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                HMI0000 item = (HMI0000) adapter.getItem(position);
                if (item instanceof HMI0400) {
                    // Sorts 1 to 3 start activities directly and only when the view has a context.
                    // Sorts 4 to 7 go through ActivityLauncher, and 7 passes "0" to the corpus
                    // screen. Any other sort, or a non-HMI0400 row, does nothing.
                    switch (((HMI0400) item).getSort()) {
                        case 1:
                            Context context = view.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, ZalsaNixMustReadActivity.class);
                                context.startActivity(intent);
                            }
                            break;
                        case 2:
                            context = view.getContext();
                            if (context != null) context.startActivity(new Intent(context, ZalsaNixNewBookActivity.class));
                            break;
                        case 3:
                            context = view.getContext();
                            if (context != null) context.startActivity(new Intent(context, DictionaryEntryListActivity.class));
                            break;
                        case 4:
                            ActivityLauncher.launchJournalHome(view.getContext());
                            break;
                        case 5:
                            ActivityLauncher.launchDicHome(view.getContext());
                            break;
                        case 6:
                            ActivityLauncher.launchZalsaNixHome(view.getContext());
                            break;
                        case 7:
                            ActivityLauncher.launchCorpus(view.getContext(), "0");
                            break;
                    }
                }
            }
            break;
            case 17: {
                RecyclerView.ViewHolder holder = (MarkedBookHolder) owner;
                FooterAdapter adapter = (HmiAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                HMI0000 item = (HMI0000) adapter.getItem(position);
                // Only marked-book rows react. The book type then picks the detail screen, and the
                // same sku is passed to each.
                if (item instanceof HMI0800) {
                    HMI0800 book = (HMI0800) item;
                    // In this book type, 0 is an audio book, 1 a course and 2 a ZalsaNix detail.
                    // Other values do nothing.
                    switch (book.getBookType()) {
                        case 0:
                            ActivityLauncher.launchAudioBookDetail(view.getContext(), book.getSku());
                            break;
                        case 1:
                            ActivityLauncher.launchCourseDetails(view.getContext(), book.getSku());
                            break;
                        case 2:
                            ActivityLauncher.launchZalsaNixDetail(view.getContext(), book.getSku());
                            break;
                    }
                }
            }
            break;
            case 18: {
                RecyclerView.ViewHolder holder = (MoreLinkHolder) owner;
                FooterAdapter adapter = (HmiAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                HMI0000 item = (HMI0000) adapter.getItem(position);
                // Only HMI1200 rows react. Other row types in the home adapter fall through
                // silently.
                if (item instanceof HMI1200) {
                    // Several sort values share a target: 1, 2 and 4 open the ZalsaNix home, and 6
                    // and 7 open the dictionary home. Values outside 1 to 7 do nothing.
                    switch (((HMI1200) item).getSort()) {
                        case 1:
                            ActivityLauncher.launchZalsaNixHome(view.getContext());
                            break;
                        case 2:
                            ActivityLauncher.launchZalsaNixHome(view.getContext());
                            break;
                        case 3:
                            ActivityLauncher.launchJournalHome(view.getContext());
                            break;
                        case 4:
                            ActivityLauncher.launchZalsaNixHome(view.getContext());
                            break;
                        case 5:
                            ActivityLauncher.launchCorpus(view.getContext(), "0");
                            break;
                        case 6:
                            ActivityLauncher.launchDicHome(view.getContext());
                            break;
                        case 7:
                            ActivityLauncher.launchDicHome(view.getContext());
                            break;
                    }
                }
            }
            break;
            case 19: {
                RecyclerView.ViewHolder holder = (BannerCoverHolder) owner;
                FooterAdapter adapter = (HmiAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                HMI0000 item = (HMI0000) adapter.getItem(position);
                if (item instanceof HMI2100) {
                    HMI2100 special = (HMI2100) item;
                    // The banner's target URL carries its list parameters. The code and name query
                    // parameters are read out and passed as they are, and Uri.getQueryParameter
                    // yields null for a missing one.
                    Uri uri = Uri.parse(special.getTargetUrl());
                    String code = uri.getQueryParameter("code"), name = uri.getQueryParameter("name");
                    ActivityLauncher.launchDictionarySpecialList(view.getContext(), code, name);
                }
            }
            break;
            case 20: {
                RecyclerView.ViewHolder holder = (PddCoverHolder) owner;
                FooterAdapter adapter = (PddGridAdapter) source;
                View view = (View) payload;
                /* 书籍封面 */
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                PDD0000 item = (PDD0000) adapter.getItem(pos);
                // Only PDD0400 covers open a detail screen by sku. Other grid items ignore the
                // click.
                if (item instanceof PDD0400) {
                    ActivityLauncher.launchZalsaNixDetail(view.getContext(), ((PDD0400) item).getSku());
                }
            }
            break;
            case 21: {
                RecyclerView.ViewHolder holder = (PduBookHolder) owner;
                FooterAdapter adapter = (CourseListAdapter) source;
                View view = (View) payload;
                String[] tags = PduBookHolder.htmlTokens;
                int pos = holder.getAdapterPosition();
                if (pos < 0) return;
                PDU0001 item = (PDU0001) adapter.getItem(pos);
                // This numbering differs from the book type in case 17: here 0 is ZalsaNix, 1 an
                // audio book and 2 a course.
                switch (item.getDataSource()) {
                    case 0:
                        ActivityLauncher.launchZalsaNixDetail(view.getContext(), item.getSku());
                        break;
                    case 1:
                        ActivityLauncher.launchAudioBookDetail(view.getContext(), item.getSku());
                        break;
                    case 2:
                        ActivityLauncher.launchCourseDetails(view.getContext(), item.getSku());
                        break;
                }
            }
            break;
            case 22: {
                RecyclerView.ViewHolder holder = (ThinkerBigViewHolder) owner;
                FooterAdapter adapter = (PmiGridAdapter) source;
                View view = (View) payload;
                int pos = holder.getAdapterPosition();
                PMI0000 item = (PMI0000) adapter.getItem(pos);
                // Only PMI0700 items open the catalog, after conversion to the catalog's input
                // form.
                if (item instanceof PMI0700) {
                    ActivityLauncher.launchZalsaNixCatalog(view.getContext(), ((PMI0700) item).toTST0001());
                }
            }
            break;
            case 23: {
                RecyclerView.ViewHolder holder = (Pmi1100ViewHolder) owner;
                FooterAdapter adapter = (PmiGridAdapter) source;
                View view = (View) payload;
                int pos = holder.getAdapterPosition();
                if (pos < 0) return;
                PMI1100 item = (PMI1100) adapter.getItem(pos);
                // Every row that reaches here is cast to PMI1100 and opens a course by sku.
                ActivityLauncher.launchCourseDetails(view.getContext(), item.getSku());
            }
            break;
            case 24: {
                RecyclerView.ViewHolder holder = (MagazineHolder) owner;
                FooterAdapter adapter = (HruAdapter) source;
                View view = (View) payload;
                int position = holder.getAdapterPosition();
                HRU0000 item = (HRU0000) adapter.getItem(position);
                // Only HRU0200 rows open the journal detail home, after conversion. Other row
                // types do nothing.
                if (item instanceof HRU0200) {
                    ActivityLauncher.launchJournalDetailHome(view.getContext(), ((HRU0200) item).toJCU0100());
                }
            }
            break;
            case 25: {
                RecyclerView.ViewHolder holder = (ExpandableTextHolder) owner;
                RpdAdapter adapter = (RpdAdapter) source;
                View view = (View) payload;
                // The content TextView is looked up inside the clicked view, so the payload must
                // be the row view that contains it.
                TextView contentView = (TextView) view.findViewById(R.id.rpd_0400_content);
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    RPD0400 item = (RPD0400) adapter.getItem(pos);
                    // Rows that cannot expand ignore the click.
                    if (item.isCanExpand()) {
                        // The line limit is set from the state before the toggle. A closed row
                        // gets unlimited lines and becomes open, and an open row drops back to 4
                        // lines and becomes closed.
                        contentView.setMaxLines(!item.isOpen() ? Integer.MAX_VALUE : 4);
                        item.setOpen(!item.isOpen());
                        // The whole list rebinds, so bind code that reads isOpen shows the same
                        // state.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            case 26: {
                RecyclerView.ViewHolder holder = (ArticleResultAdapter.ArticleViewHolder) owner;
                ArticleResultAdapter adapter = (ArticleResultAdapter) source;
                View view = (View) payload;
                // The binding adapter position is used here instead of getAdapterPosition.
                // NO_POSITION stops the branch before any state changes.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                ArticleBean item = adapter.getItem(pos);
                // Before the article opens, the row is marked read in memory, its code is logged
                // through SearchDao, and only that row is redrawn.
                item.setRead(true);
                SearchDao.getInstance().saveReadLog(item.getCode());
                adapter.notifyItemChanged(pos);
                ReaderHelper.openArticle(view.getContext(), item);
            }
            break;
            default: {
                // The default branch reads owner as a context, source as the subject and payload
                // as the keyword.
                final Context context = (Context) owner;
                final String name = (String) source;
                final String code = (String) payload;
                // The dialog needs a support fragment manager, so contexts that are not an
                // AppCompatActivity get no dialog.
                if (context instanceof AppCompatActivity) {
                    final WordsDialog dialog = new WordsDialog().setCancelAble(true);
                    dialog.subject = name;
                    dialog.keyword = code;
                    dialog.show(((AppCompatActivity) context).getSupportFragmentManager());
                }
            }
            break;
        }
    }

    /**
     * Shortcut for action 25. The parameters arrive as holder, view, adapter but are stored as
     * owner, payload, source, which matches the casts in case 25.
     */
    public ItemClickListener2(final ExpandableTextHolder holder, final View view, final RpdAdapter adapter) {
        super();
        this.action = 25;
        this.owner = holder;
        this.payload = view;
        this.source = adapter;
    }
}
