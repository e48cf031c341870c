/*
 * Routes clicks from many list rows to the matching screen or to an in-place action. Each instance
 * holds a kind code, the clicked row's holder, its adapter and a view, or a Context for kind 14.
 * On a click, onClick casts these to the concrete types that kind expects, reads the bound item at
 * the holder's adapter position and passes that item's data to an ActivityLauncher method. Kind 15
 * and every code outside 0 to 19 instead toggle a text block between collapsed and full height and
 * refresh the adapter. A kind paired with the wrong holder or adapter type fails with
 * ClassCastException at click time.
 */
package app.detail2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.adapter.DseAdapter;
import app.adapter.EhsAdapter;
import app.adapter3.CourseDetailIntroAdapter;
import app.adapter3.CourseProgramAdapter;
import app.adapter4.DdeItemAdapter;
import app.book.PddGridAdapter;
import app.holder2.DclBookHolder;
import app.holder2.DtcBookHolder;
import app.holder4.ExpandableContentHolder;
import app.holder5.Dde0100Holder;
import app.holder5.Dde0500Holder;
import app.hmi.HmiAdapter;
import app.pmi.grid.PmiGridAdapter;
import app.hmi.holder.BookCardHolder;
import app.hmi.holder.BookSeriesHolder;
import app.hmi.holder.MagazineHolder;
import app.hmi.holder.SpecialCoverHolder;
import app.home.TipsViewHolder;
import app.home2.HomeExtraViewHolder;
import app.home2.HomeSortViewHolder;
import app.jmi.JmiListAdapter;
import app.journal.adapter.RpdAdapter;
import app.launcher.ActivityLauncher;
import app.pdd.PddAuthorHolder;
import app.pdd.PddPublisherHolder;
import app.pmi.BookViewHolder;
import app.pmi.EmptyViewHolder;
import app.pmi.Pmi1300ViewHolder;
import app.util.AppUtils;
import app.viewholder.DseKeywordHolder;
import app.viewholder.EhsItemHolder;
import adapters.DclAdapter;
import adapters.DtcAdapter;
import adapter.FooterAdapter;
import dictionary.home.DictionaryHomeAdapter;
import holder.BaseViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDI.CDI0200;
import com.drarorel.reader.bean.CDP.CDP0100;
import com.drarorel.reader.bean.DCL.DCL0100;
import com.drarorel.reader.bean.DDE.DDE0100;
import com.drarorel.reader.bean.DDE.DDE0500;
import com.drarorel.reader.bean.DHI.DHI0500;
import com.drarorel.reader.bean.DSE.DSE0100;
import com.drarorel.reader.bean.DTC.DTC0104;
import com.drarorel.reader.bean.EHS.EHS0200;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.bean.HMI.HMI0600;
import com.drarorel.reader.bean.HMI.HMI1000;
import com.drarorel.reader.bean.HMI.HMI1500;
import com.drarorel.reader.bean.HMI.HMI1900;
import com.drarorel.reader.bean.JMI.JMI0000;
import com.drarorel.reader.bean.JMI.JMI0300;
import com.drarorel.reader.bean.JMI.JMI0600;
import com.drarorel.reader.bean.PDD.PDD0200;
import com.drarorel.reader.bean.PDD.PDD0700;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0500;
import com.drarorel.reader.bean.PMI.PMI0900;
import com.drarorel.reader.bean.PMI.PMI1300;
import com.drarorel.reader.bean.RPD.RPD0200;
import com.drarorel.reader.bean.TST.TST0001;

import java.util.Objects;

// Click handler shared by several list holders; kind selects the holder/adapter pair.
public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, so one handler always performs the same action. Codes 0 to 19 have
     * their own branch, and any other value reaches the default branch.
     */
    public final int kind;
    /**
     * Usually the row's item View, used for its Context or to find child views. Kind 14 stores a
     * Context here instead, which only the Object-typed constructor can accept.
     */
    public final Object view;
    /**
     * Read only for its current adapter position at click time, so the action follows the row even
     * after items move.
     */
    public final Object holder;
    /**
     * Supplies the item at that position; its concrete type must match the kind.
     */
    public final Object adapter;

    /**
     * Takes a real View as the view argument, so it fits every kind except 14.
     */
    public ItemClickHandler(BaseViewHolder holder, View view, FooterAdapter adapter, int kind) {
        this.kind=kind;
        this.holder=holder;
        this.view=view;
        this.adapter=adapter;
    }

    /**
     * Sets the same fields with the adapter before the view. The view is typed Object so that a
     * Context can be passed for kind 14.
     */
    public ItemClickHandler(BaseViewHolder holder, FooterAdapter adapter, Object view, int kind) {
        this.kind=kind;
        this.holder=holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CoursePublisherViewHolder publisherHolder = (CoursePublisherViewHolder) holder;
                CourseDetailIntroAdapter cdiAdapter = (CourseDetailIntroAdapter) adapter;
                View itemView = (View) view;
                // A negative position means the holder has no current adapter position, so the
                // click is ignored.
                int i = publisherHolder.getAdapterPosition();
                if (i >= 0) {
                    CDI0200 publisherBean = (CDI0200) cdiAdapter.getItem(i);
                    ActivityLauncher.launchZalsaNixPublisher(itemView.getContext(), publisherBean.getPublisherId());
                }
                break;
            }
            case 1: {
                ProgramViewHolder programHolder = (ProgramViewHolder) holder;
                CourseProgramAdapter courseProgramAdapter = (CourseProgramAdapter) adapter;
                View itemView = (View) view;
                int programPosition = programHolder.getAdapterPosition();
                if (programPosition >= 0) {
                    CDP0100 program = courseProgramAdapter.getItem(programPosition);
                    // When getIsFree() is nonzero and the adapter is not in selectable mode, the
                    // program is not played. The adapter's listener, if set, gets onRefresh();
                    // otherwise the click does nothing. Example: getIsFree() 1 with selectable
                    // false stops here, while getIsFree() 0 always reaches the player.
                    if (program.getIsFree() != 0 && !courseProgramAdapter.selectable) {
                        if (courseProgramAdapter.listener != null) {
                            courseProgramAdapter.listener.onRefresh();
                            return;
                        }
                        return;
                    }
                    // The program is converted with toADU0200 into the form the audio player
                    // screen takes.
                    ActivityLauncher.launchAudioPlayer(itemView.getContext(), program.toADU0200());
                }
                break;
            }
            case 2: {
                DclBookHolder dclHolder = (DclBookHolder) holder;
                DclAdapter dclAdapter = (DclAdapter) adapter;
                View itemView = (View) view;
                int position = dclHolder.getAdapterPosition();
                // Cases 2 to 8 compare against -1 exactly. Each reads the item at that position
                // from its own adapter and opens a dictionary screen.
                if (position != -1) {
                    DCL0100 book = (DCL0100) dclAdapter.getItem(position);
                    ActivityLauncher.launchDictionaryDetail(itemView.getContext(), book.getBOOK_ID());
                }
                break;
            }
            case 3: {
                DtcBookHolder dtcHolder = (DtcBookHolder) holder;
                DtcAdapter dtcAdapter = (DtcAdapter) adapter;
                View itemView = (View) view;
                int position = dtcHolder.getAdapterPosition();
                if (position != -1) {
                    DTC0104 book = (DTC0104) dtcAdapter.getItem(position);
                    ActivityLauncher.launchDictionaryDetail(itemView.getContext(), book.getBOOK_ID());
                }
                break;
            }
            case 4: {
                Dde0100Holder entryHolder = (Dde0100Holder) holder;
                DdeItemAdapter ddeAdapter = (DdeItemAdapter) adapter;
                View itemView = (View) view;
                int position = entryHolder.getAdapterPosition();
                if (position != -1) {
                    DDE0100 entry = (DDE0100) ddeAdapter.getItem(position);
                    // Entries open through their DDB0001 conversion rather than by a book id.
                    ActivityLauncher.launchDictionaryEntry(itemView.getContext(), entry.toDDB0001());
                }
                break;
            }
            case 5: {
                Dde0500Holder bookHolder = (Dde0500Holder) holder;
                DdeItemAdapter ddeAdapter = (DdeItemAdapter) adapter;
                View itemView = (View) view;
                int position = bookHolder.getAdapterPosition();
                if (position != -1) {
                    DDE0500 book = (DDE0500) ddeAdapter.getItem(position);
                    ActivityLauncher.launchDictionaryDetail(itemView.getContext(), book.getBOOK_ID());
                }
                break;
            }
            case 6: {
                TipsViewHolder tipsHolder = (TipsViewHolder) holder;
                DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) adapter;
                View itemView = (View) view;
                int position = tipsHolder.getAdapterPosition();
                if (position != -1) {
                    DHI0500 tip = (DHI0500) homeAdapter.getItem(position);
                    // Only tips with sort 2 open the top classification screen, passing the class
                    // name and code; other sorts ignore the click.
                    if (2 == tip.getSort()) {
                        ActivityLauncher.launchDictionaryTopClassify(itemView.getContext(),
                                tip.getClsName(), tip.getClsCode());
                    }
                }
                break;
            }
            case 7: {
                DseKeywordHolder keywordHolder = (DseKeywordHolder) holder;
                DseAdapter dseAdapter = (DseAdapter) adapter;
                View itemView = (View) view;
                int position = keywordHolder.getAdapterPosition();
                if (position != -1) {
                    DSE0100 entry = (DSE0100) dseAdapter.getItem(position);
                    ActivityLauncher.launchDictionaryEntry(itemView.getContext(), entry.toDDB0001());
                }
                break;
            }
            case 8: {
                EhsItemHolder ehsHolder = (EhsItemHolder) holder;
                EhsAdapter ehsAdapter = (EhsAdapter) adapter;
                View itemView = (View) view;
                int position = ehsHolder.getAdapterPosition();
                if (position != -1) {
                    EHS0200 history = (EHS0200) ehsAdapter.getItem(position);
                    // The history entry's keyword is run again as a dictionary search.
                    ActivityLauncher.launchDictionaryResult(itemView.getContext(), history.getKeyWord());
                }
                break;
            }
            case 9: {
                HomeSortViewHolder sortHolder = (HomeSortViewHolder) holder;
                JmiListAdapter jmiAdapter = (JmiListAdapter) adapter;
                View itemView = (View) view;
                JMI0000 sortEntity = jmiAdapter.getItem(sortHolder.getAdapterPosition());
                // Only JMI0300 rows react; any other JMI0000 subtype at this position ignores the
                // click.
                if (sortEntity instanceof JMI0300) {
                    String sort = ((JMI0300) sortEntity).getSort();
                    // A null sort throws NullPointerException here instead of being skipped.
                    Objects.requireNonNull(sort);
                    // 65535 is Character.MAX_VALUE and matches no case below, so a sort other than
                    // "0", "1" or "2" launches nothing. Example: sort "2" maps to 2, which opens
                    // the journal channel list with "2", while sort "5" stays 65535.
                    char sortIndex = 65535;
                    switch (sort) {
                        case "0":
                            sortIndex = 0;
                            break;
                        case "1":
                            sortIndex = 1;
                            break;
                        case "2":
                            sortIndex = 2;
                            break;
                    }
                    switch (sortIndex) {
                        case 0:
                            ActivityLauncher.launchJournalChannelMore(itemView.getContext(), "0");
                            break;
                        case 1:
                            ActivityLauncher.launchJournalChannelMore(itemView.getContext(), "1");
                            break;
                        case 2:
                            ActivityLauncher.launchJournalChannelMore(itemView.getContext(), "2");
                            break;
                    }
                    // Returning here and breaking below end onClick the same way.
                    return;
                }
                break;
            }
            case 10: {
                HomeExtraViewHolder extraHolder = (HomeExtraViewHolder) holder;
                JmiListAdapter jmiAdapter = (JmiListAdapter) adapter;
                View itemView = (View) view;
                JMI0000 item = jmiAdapter.getItem(extraHolder.getAdapterPosition());
                // Uses the same mapping as case 9, but for JMI0600 rows shown by the extra-section
                // holder.
                if (item instanceof JMI0600) {
                    String sort = ((JMI0600) item).getSort();
                    Objects.requireNonNull(sort);
                    char sortIndex = 65535;
                    switch (sort) {
                        case "0":
                            sortIndex = 0;
                            break;
                        case "1":
                            sortIndex = 1;
                            break;
                        case "2":
                            sortIndex = 2;
                            break;
                    }
                    switch (sortIndex) {
                        case 0:
                            ActivityLauncher.launchJournalChannelMore(itemView.getContext(), "0");
                            break;
                        case 1:
                            ActivityLauncher.launchJournalChannelMore(itemView.getContext(), "1");
                            break;
                        case 2:
                            ActivityLauncher.launchJournalChannelMore(itemView.getContext(), "2");
                            break;
                    }
                    return;
                }
                break;
            }
            case 11: {
                BookCardHolder bookCardHolder = (BookCardHolder) holder;
                HmiAdapter hmiAdapter = (HmiAdapter) adapter;
                View itemView = (View) view;
                HMI0000 entity = hmiAdapter.getItem(bookCardHolder.getAdapterPosition());
                if (entity instanceof HMI0600) {
                    HMI0600 book = (HMI0600) entity;
                    // Book type 0 opens the audio book detail, 1 opens the course detail and 2
                    // opens the ZalsaNix detail. Any other type ignores the click.
                    switch (book.getBookType()) {
                        case 0:
                            ActivityLauncher.launchAudioBookDetail(itemView.getContext(), book.getSku());
                            break;
                        case 1:
                            ActivityLauncher.launchCourseDetails(itemView.getContext(), book.getSku());
                            break;
                        case 2:
                            ActivityLauncher.launchZalsaNixDetail(itemView.getContext(), book.getSku());
                            break;
                    }
                }
                break;
            }
            case 12: {
                MagazineHolder magazineHolder = (MagazineHolder) holder;
                HmiAdapter hmiAdapter = (HmiAdapter) adapter;
                View itemView = (View) view;
                HMI0000 entity = hmiAdapter.getItem(magazineHolder.getAdapterPosition());
                if (entity instanceof HMI1000) {
                    HMI1000 magazine = (HMI1000) entity;
                    // A blank magazine code ignores the click. Otherwise the magazine is converted
                    // with toJCU0100 for the journal home screen.
                    if (!AppUtils.isBlank(magazine.getMagaCode())) {
                        ActivityLauncher.launchJournalDetailHome(itemView.getContext(), magazine.toJCU0100());
                    }
                }
                break;
            }
            case 13: {
                BookSeriesHolder seriesHolder = (BookSeriesHolder) holder;
                HmiAdapter hmiAdapter = (HmiAdapter) adapter;
                View itemView = (View) view;
                HMI0000 entity = hmiAdapter.getItem(seriesHolder.getAdapterPosition());
                if (entity instanceof HMI1500) {
                    // The series converts itself to a TST0001, which the catalog screen opens.
                    ActivityLauncher.launchZalsaNixCatalog(itemView.getContext(), ((HMI1500) entity).toTST0001());
                }
                break;
            }
            case 14: {
                SpecialCoverHolder coverHolder = (SpecialCoverHolder) holder;
                HmiAdapter hmiAdapter = (HmiAdapter) adapter;
                // For this kind the view field holds the Context itself, so the handler must be
                // built with the Object-typed constructor.
                Context context = (Context) view;
                HMI0000 entity = hmiAdapter.getItem(coverHolder.getAdapterPosition());
                if (entity instanceof HMI1900) {
                    HMI1900 special = (HMI1900) entity;
                    // Opens the special page with its title and target URL.
                    ActivityLauncher.launchDictionarySpecial(context, special.getTitle(), special.getTargetUrl());
                }
                break;
            }
            case 15: {
                PddAuthorHolder authorHolder = (PddAuthorHolder) holder;
                View parent = (View) view;
                PddGridAdapter gridAdapter = (PddGridAdapter) adapter;
                Objects.requireNonNull(authorHolder);
                // The abstract view is looked up in the stored parent view, not in the clicked
                // view v.
                TextView tvAbstract = parent.findViewById(R.id.pdd_0200_abstract);
                int position = authorHolder.getAdapterPosition();
                if (position != -1) {
                    PDD0200 author = (PDD0200) gridAdapter.getItem(position);
                    // Only authors flagged as expandable toggle. A closed abstract becomes
                    // unlimited (Integer.MAX_VALUE lines) and an open one shrinks to 5 lines. The
                    // open flag is then flipped, and the whole adapter rebinds so the bound state
                    // matches the flag. Example: closed gives MAX_VALUE and open true; the next
                    // click gives 5 and open false.
                    if (author.isCanExpand()) {
                        tvAbstract.setMaxLines(!author.isOpen() ? Integer.MAX_VALUE : 5);
                        author.setOpen(!author.isOpen());
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 16: {
                PddPublisherHolder publisherHolder = (PddPublisherHolder) holder;
                PddGridAdapter gridAdapter = (PddGridAdapter) adapter;
                View itemView = (View) view;
                int position = publisherHolder.getAdapterPosition();
                if (position != -1) {
                    PDD0700 publisher = (PDD0700) gridAdapter.getItem(position);
                    // A null item or a blank publishing id ignores the click.
                    if (publisher != null && !AppUtils.isBlank(publisher.getPublishingId())) {
                        ActivityLauncher.launchZalsaNixPublisher(itemView.getContext(), publisher.getPublishingId());
                    }
                }
                break;
            }
            case 17: {
                BookViewHolder bookHolder = (BookViewHolder) holder;
                PmiGridAdapter pmiAdapter = (PmiGridAdapter) adapter;
                View itemView = (View) view;
                int position = bookHolder.getAdapterPosition();
                if (position >= 0) {
                    PMI0500 pmi0500 = (PMI0500) pmiAdapter.getItem(position);
                    // A blank book type is treated like type "3" and opens the ZalsaNix detail.
                    if (AppUtils.isBlank(pmi0500.getBookType())) {
                        ActivityLauncher.launchZalsaNixDetail(v.getContext(), pmi0500.getSku());
                    } else {
                        String bookType = pmi0500.getBookType();
                        Objects.requireNonNull(bookType);
                        // The codes map as "0" to 0 (audio book), "1" to 1 (course) and "3" to 2
                        // (ZalsaNix). Any other code leaves 65535, and nothing is launched.
                        char type = 65535;
                        switch (bookType) {
                            case "0":
                                type = 0;
                                break;
                            case "3":
                                type = 2;
                                break;
                            case "1":
                                type = 1;
                                break;
                        }
                        switch (type) {
                            case 0:
                                ActivityLauncher.launchAudioBookDetail(itemView.getContext(), pmi0500.getSku());
                                break;
                            case 1:
                                ActivityLauncher.launchCourseDetails(itemView.getContext(), pmi0500.getSku());
                                break;
                            case 2:
                                // Blank and "3" types take the context from the clicked view v;
                                // types "0" and "1" take it from the stored view.
                                ActivityLauncher.launchZalsaNixDetail(v.getContext(), pmi0500.getSku());
                                break;
                        }
                    }
                }
                break;
            }
            case 18: {
                EmptyViewHolder sortHolder = (EmptyViewHolder) holder;
                PmiGridAdapter gridAdapter = (PmiGridAdapter) adapter;
                View itemView = (View) view;
                PMI0000 pmi0900 = gridAdapter.getItem(sortHolder.getAdapterPosition());
                // Only PMI0900 rows react. The sort code picks one of nine targets, and any other
                // code leaves 65535 and launches nothing.
                if (pmi0900 instanceof PMI0900) {
                    String title = ((PMI0900) pmi0900).getSort();
                    Objects.requireNonNull(title);
                    char sortIndex = 65535;
                    switch (title) {
                        case "RMTJ":
                            sortIndex = 0;
                            break;
                        case "XSTJ":
                            sortIndex = 1;
                            break;
                        case "HSJX":
                            sortIndex = 2;
                            break;
                        case "KEC":
                            sortIndex = 3;
                            break;
                        case "YSS":
                            sortIndex = 4;
                            break;
                        case "SHXX":
                            sortIndex = 5;
                            break;
                        case "WXYS":
                            sortIndex = 6;
                            break;
                        case "CSKP":
                            sortIndex = 7;
                            break;
                        case "RMFL":
                            sortIndex = 8;
                            break;
                    }
                    // Indices 0 to 2 open a ranking list with the same code, and 3 and 4 open the
                    // audio book list with fixed titles. Indices 5 to 7 open the catalog with
                    // fixed TST0001 code and name pairs, and 8 opens the catalog holder with a
                    // null argument.
                    switch (sortIndex) {
                        case 0:
                            ActivityLauncher.launchZalsaNixRankingList(itemView.getContext(), "RMTJ");
                            break;
                        case 1:
                            ActivityLauncher.launchZalsaNixRankingList(itemView.getContext(), "XSTJ");
                            break;
                        case 2:
                            ActivityLauncher.launchZalsaNixRankingList(itemView.getContext(), "HSJX");
                            break;
                        case 3:
                            ActivityLauncher.launchAudioBookList(itemView.getContext(), "课程");
                            break;
                        case 4:
                            ActivityLauncher.launchAudioBookList(itemView.getContext(), "有声书");
                            break;
                        case 5:
                            ActivityLauncher.launchZalsaNixCatalog(itemView.getContext(), new TST0001("E", "生活休闲"));
                            break;
                        case 6:
                            ActivityLauncher.launchZalsaNixCatalog(itemView.getContext(), new TST0001("A", "文学艺术"));
                            break;
                        case 7:
                            ActivityLauncher.launchZalsaNixCatalog(itemView.getContext(), new TST0001("C", "常识科普"));
                            break;
                        case 8:
                            ActivityLauncher.launchZalsaNixCatalogHolder(itemView.getContext(), null);
                            break;
                    }
                }
                break;
            }
            case 19: {
                Pmi1300ViewHolder courseHolder = (Pmi1300ViewHolder) holder;
                PmiGridAdapter pmiAdapter = (PmiGridAdapter) adapter;
                View itemView = (View) view;
                int position = courseHolder.getAdapterPosition();
                if (position >= 0) {
                    PMI1300 pmi1300 = (PMI1300) pmiAdapter.getItem(position);
                    // Opens the course details by the PMI1300 sku.
                    ActivityLauncher.launchCourseDetails(itemView.getContext(), pmi1300.getSku());
                }
                break;
            }
            // Every kind not matched above lands here, so this branch is also the fallback for
            // unknown codes.
            default: {
                ExpandableContentHolder contentHolder = (ExpandableContentHolder) holder;
                View parent = (View) view;
                RpdAdapter rpdAdapter = (RpdAdapter) adapter;
                Objects.requireNonNull(contentHolder);
                TextView tvContent = parent.findViewById(R.id.rpd_0200_content);
                int position = contentHolder.getAdapterPosition();
                if (position != -1) {
                    RPD0200 rpd = (RPD0200) rpdAdapter.getItem(position);
                    // Uses the same toggle as kind 15, but collapses to 4 lines instead of 5 and
                    // acts on the content view found in the stored parent.
                    if (rpd.isCanExpand()) {
                        tvContent.setMaxLines(!rpd.isOpen() ? Integer.MAX_VALUE : 4);
                        rpd.setOpen(!rpd.isOpen());
                        rpdAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }
}
