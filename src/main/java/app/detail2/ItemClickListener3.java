/*
 * Dispatches clicks for many kinds of list rows. Each instance stores three untyped objects
 * (usually a holder, an adapter and a row view) plus an integer that picks one branch of onClick.
 * That branch casts the objects back to the types it expects. Most branches read the holder's
 * current adapter position, skip the click when there is none, fetch the item at that position and
 * pass one or two of its fields to ActivityLauncher or start an activity directly. The stored
 * objects must match the chosen type, or the casts throw ClassCastException only when the row is
 * tapped.
 */
package app.detail2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0202;
import com.drarorel.reader.bean.ADP.ADP0100;
import com.drarorel.reader.bean.CDI.CDI0500;
import com.drarorel.reader.bean.DCE.DCE0200;
import com.drarorel.reader.bean.DDE.DDE0400;
import com.drarorel.reader.bean.DDT.DDT0200;
import com.drarorel.reader.bean.DHI.DHI0800;
import com.drarorel.reader.bean.DSL.DSL0101;
import com.drarorel.reader.bean.DSR.DSR0000;
import com.drarorel.reader.bean.DSR.DSR2100;
import com.drarorel.reader.bean.DTC.DTC0202;
import com.drarorel.reader.bean.DTC.DTC0303;
import com.drarorel.reader.bean.EHS.EHS0100;
import com.drarorel.reader.bean.HMI.HMI0000;
import com.drarorel.reader.bean.HMI.HMI0500;
import com.drarorel.reader.bean.HMI.HMI0900;
import com.drarorel.reader.bean.HMI.HMI1800;
import com.drarorel.reader.bean.HMI.HMI2300;
import com.drarorel.reader.bean.HRU.HRU0000;
import com.drarorel.reader.bean.HRU.HRU0300;
import com.drarorel.reader.bean.PCF.PCF0200;
import com.drarorel.reader.bean.PDD.PDD0100;
import com.drarorel.reader.bean.PDP.PDP0000;
import com.drarorel.reader.bean.PDU.PDU0000;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0400;
import com.drarorel.reader.bean.PMI.PMI1200;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.chart.subs.adapter.WordRelatedScholarsAdapter;
import com.drarorel.reader.core.corpus.main.activity.CorpusHotAuthorActivity;
import com.drarorel.reader.core.corpus.main.activity.CorpusLatestActivity;
import com.drarorel.reader.core.dictionary.main.DictionaryEditorRecommendActivity;
import com.drarorel.reader.core.dictionary.main.DictionarySimilarListActivity;
import com.drarorel.reader.core.search.main.activity.AuthorKeywordActivity;
import com.drarorel.reader.router.UriRouterProxy;

import java.util.Objects;

import adapters.DceAdapter;
import adapters.DslAdapter;
import adapter2.DtcListAdapter;
import app.adapter4.DdeItemAdapter;
import app.adapter4.DdtItemAdapter;
import app.adapter.DsrAdapter;
import app.adapter.EhsAdapter;
import app.adapter3.AudioBookProgramAdapter;
import app.adapter3.CourseDetailIntroAdapter;
import app.book.AdiListAdapter;
import app.book.PddGridAdapter;
import app.book.ProductBookAdapter;
import app.detail.Dtc0303ViewHolder;
import app.holder2.DceEntryHolder;
import app.holder2.DslBookHolder;
import app.holder5.Dde0400Holder;
import app.holder5.Ddt0200Holder;
import app.hmi.HmiAdapter;
import app.hmi.holder.BookCoverHolder;
import app.hmi.holder.ContentTextHolder;
import app.hmi.holder.PeruseBookHolder;
import app.hmi.holder.SpecialColumnHolder;
import app.home.MoreViewHolder;
import app.launcher.ActivityLauncher;
import app.pdd.PddCatalogHolder;
import app.pmi.Pmi1200ViewHolder;
import app.pmi.SortViewHolder;
import app.pmi.grid.PmiGridAdapter;
import app.purchase.holder.DownloadCheckCallback;
import app.purchase.holder.JournalPurchaseHolder;
import app.util.AppUtils;
import app.util2.DensityUtils;
import dictionary.home.DictionaryHomeAdapter;
import dictionary.viewholder.DtcImageViewHolder;
import dtc.adapter.DtcAdapter;
import hru.list.HruAdapter;
import journal.check.CheckJournalDialog;
import pcf.adapter.PcfAdapter;
import reader.catalog.PdpBookAdapter;
import viewholder.CorpusHolder;
import app.viewholder.DsrBookHolder;
import app.viewholder.EhsKeywordHolder;

public final class ItemClickListener3 implements View.OnClickListener {
    // Selects which holder/adapter pair the stored objects belong to
    public final int type;
    /**
     * Usually a view holder whose adapter position locates the clicked item. In type 3 it holds
     * the scholars adapter instead.
     */
    public final Object holder;
    /**
     * Usually the adapter that returns items by position. Type 3 stores a ViewGroup here, and type
     * 22 also reads this adapter's fragment manager.
     */
    public final Object adapter;
    /**
     * Usually the row view whose context starts the next screen. Type 3 stores a bar chart bean
     * here and type 14 a Context.
     */
    public final Object view;

    /**
     * Stores all four values unchanged. Nothing is checked until onClick casts them, so a wrong
     * pairing shows up only on a tap.
     */
    public ItemClickListener3(Object holder, Object adapter, Object view, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 to 22 have their own branches. Any other value falls to the default branch,
        // which treats the stored objects as a corpus holder and its adapter.
        switch (type) {
            case 0: {
                CourseItemHolder courseHolder = (CourseItemHolder) holder;
                AdiListAdapter adiAdapter = (AdiListAdapter) adapter;
                View view = (View) this.view;
                // The position is read at click time rather than bind time, so the item matches
                // the row as it is now. A negative value means the holder has no current position,
                // and the tap is ignored.
                int index = courseHolder.getAdapterPosition();
                if (index >= 0) {
                    ADI0202 item = (ADI0202) adiAdapter.getItem(index);
                    ActivityLauncher.launchCourseDetails(view.getContext(), item.getBookcode());
                }
                break;
            }
            case 1: {
                Adp0100ViewHolder programHolder = (Adp0100ViewHolder) holder;
                AudioBookProgramAdapter programAdapter = (AudioBookProgramAdapter) adapter;
                View view = (View) this.view;
                int index = programHolder.getAdapterPosition();
                if (index >= 0) {
                    ADP0100 item = programAdapter.getItem(index);
                    // A program whose getIsFree() is 0 always plays. When the adapter is
                    // selectable, any program plays. Otherwise the adapter's listener, if one is
                    // set, gets onProgramsEnd instead of playback.
                    if (item.getIsFree() == 0 || programAdapter.selectable) {
                        ActivityLauncher.launchAudioPlayer(view.getContext(), item.toADU0200());
                    } else if (programAdapter.listener != null) {
                        programAdapter.listener.onProgramsEnd();
                    }
                }
                break;
            }
            case 2: {
                OrgViewHolder orgHolder = (OrgViewHolder) holder;
                CourseDetailIntroAdapter introAdapter = (CourseDetailIntroAdapter) adapter;
                View view = (View) this.view;
                int index = orgHolder.getAdapterPosition();
                if (index >= 0) {
                    // The item at the holder's position is cast to CDI0500, and its organisation
                    // code chooses the producer page to open.
                    CDI0500 item = (CDI0500) introAdapter.getItem(index);
                    ActivityLauncher.launchZalsaNixProducer(view.getContext(), item.getOrgCode());
                }
                break;
            }
            case 3: {
                // In this branch the fields hold other roles: holder is the scholars adapter,
                // adapter is a ViewGroup that supplies the context, and view is the clicked bar's
                // data.
                WordRelatedScholarsAdapter scholarsAdapter = (WordRelatedScholarsAdapter) holder;
                ViewGroup viewGroup = (ViewGroup) adapter;
                BarChartBean barChartBean = (BarChartBean) view;
                // Throws NullPointerException at once if the scholars adapter is missing, before
                // its visual parameters are read.
                Objects.requireNonNull(scholarsAdapter);
                Context context = viewGroup.getContext();
                VisualParam visualParam = scholarsAdapter.visualParam;
                // The author keyword screen starts only when the context, the adapter's visual
                // parameters and the bar are all present. Both objects travel as intent extras
                // under the keys shown.
                if (context != null && visualParam != null && barChartBean != null) {
                    Intent intent = new Intent(context, AuthorKeywordActivity.class);
                    intent.putExtra("VisualParam", visualParam);
                    intent.putExtra("BarChartBean", barChartBean);
                    context.startActivity(intent);
                }
                break;
            }
            case 4: {
                DceEntryHolder dceHolder = (DceEntryHolder) holder;
                DceAdapter dceAdapter = (DceAdapter) adapter;
                View view = (View) this.view;
                int index = dceHolder.getAdapterPosition();
                // -1 is the no-position value tested here, while types 0 to 2 test for any
                // negative index.
                if (index != -1) {
                    DCE0200 item = (DCE0200) dceAdapter.getItem(index);
                    ActivityLauncher.launchDictionaryEntry(view.getContext(), item.toDDB0001());
                }
                break;
            }
            case 5: {
                DslBookHolder dslHolder = (DslBookHolder) holder;
                DslAdapter dslAdapter = (DslAdapter) adapter;
                View view = (View) this.view;
                int index = dslHolder.getAdapterPosition();
                if (index != -1) {
                    DSL0101 item = (DSL0101) dslAdapter.getItem(index);
                    ActivityLauncher.launchDictionaryDetail(view.getContext(), item.getBOOK_ID());
                }
                break;
            }
            case 6: {
                Dtc0303ViewHolder dtcHolder = (Dtc0303ViewHolder) holder;
                DtcAdapter dtcAdapter = (DtcAdapter) adapter;
                View view = (View) this.view;
                int index = dtcHolder.getAdapterPosition();
                if (index != -1) {
                    DTC0303 item = (DTC0303) dtcAdapter.getItem(index);
                    ActivityLauncher.launchDictionaryCatalogEntryList(view.getContext(), item.toDCE0001());
                }
                break;
            }
            case 7: {
                DtcImageViewHolder imageHolder = (DtcImageViewHolder) holder;
                DtcListAdapter imageAdapter = (DtcListAdapter) adapter;
                View view = (View) this.view;
                if (imageHolder.getAdapterPosition() != -1) {
                    DTC0202 item = (DTC0202) imageAdapter.getItem(imageHolder.getAdapterPosition());
                    // The item's target URL is parsed and routed through the shared router proxy,
                    // so the destination depends on the URL rather than on a fixed launcher call.
                    Uri uri = Uri.parse(item.getTargetUrl());
                    AppUtils.routeAnnotated(view.getContext(), uri, UriRouterProxy.getInstance(), null);
                }
                break;
            }
            case 8: {
                Dde0400Holder similarHolder = (Dde0400Holder) holder;
                DdeItemAdapter similarAdapter = (DdeItemAdapter) adapter;
                View view = (View) this.view;
                int index = similarHolder.getAdapterPosition();
                if (index != -1) {
                    DDE0400 item = (DDE0400) similarAdapter.getItem(index);
                    // The similar-entries list opens only for items flagged to show more that
                    // carry non-blank similar text. The inner test repeats the blank check and
                    // adds a null-context guard before the text goes out as the DATA extra.
                    if (item.isShowMore() && !AppUtils.isBlank(item.getSimilar())) {
                        Context context = view.getContext();
                        String similar = item.getSimilar();
                        if (context != null && !AppUtils.isBlank(similar)) {
                            Intent intent = new Intent(context, DictionarySimilarListActivity.class);
                            intent.putExtra("DATA", similar);
                            context.startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 9: {
                Ddt0200Holder textHolder = (Ddt0200Holder) holder;
                DdtItemAdapter textAdapter = (DdtItemAdapter) adapter;
                View view = (View) this.view;
                int index = textHolder.getAdapterPosition();
                if (index != -1) {
                    DDT0200 item = (DDT0200) textAdapter.getItem(index);
                    // The item's file path fills the %s slot after a fixed image host, giving the
                    // URL passed to the text detail screen.
                    String url = AppUtils.formatLocale("https://refbookimg.reader.example%s", item.getFILE_PATH());
                    // A blank ENTRY_11 falls back to the show title. The holder's HTML tags are
                    // then removed and the remainder is parsed to plain text, so the detail screen
                    // gets readable content rather than markup.
                    String entry_11 = AppUtils.isBlank(item.getENTRY_11()) ? item.getSHOWTITLE() : item.getENTRY_11();
                    String content = Html.fromHtml(DensityUtils.replacePatterns(entry_11, textHolder.htmlTags, "")).toString();
                    String bookTitle = item.getBOOK_Title();
                    ActivityLauncher.launchDictionaryTextDetail(view.getContext(), bookTitle, content, url);
                }
                break;
            }
            case 10: {
                MoreViewHolder moreHolder = (MoreViewHolder) holder;
                DictionaryHomeAdapter moreAdapter = (DictionaryHomeAdapter) adapter;
                View view = (View) this.view;
                int index = moreHolder.getAdapterPosition();
                if (index != -1) {
                    DHI0800 item = (DHI0800) moreAdapter.getItem(index);
                    // Sort 0 opens the editor recommendations and sort 2 opens the top
                    // classification with the item's name and code. Any other sort does nothing.
                    int sort = item.getSort();
                    if (sort != 0) {
                        if (sort == 2) {
                            ActivityLauncher.launchDictionaryTopClassify(view.getContext(), item.getName(), item.getCode());
                        }
                    } else {
                        Context context = view.getContext();
                        if (context != null) {
                            context.startActivity(new Intent(context, DictionaryEditorRecommendActivity.class));
                        }
                    }
                }
                break;
            }
            case 11: {
                DsrBookHolder bookHolder = (DsrBookHolder) holder;
                DsrAdapter bookAdapter = (DsrAdapter) adapter;
                View view = (View) this.view;
                // Unlike most branches, the raw position goes straight to getItem. Only a DSR2100
                // result opens the dictionary detail by its book ID.
                DSR0000 item = bookAdapter.getItem(bookHolder.getAdapterPosition());
                if (item instanceof DSR2100) {
                    DSR2100 book = (DSR2100) item;
                    ActivityLauncher.launchDictionaryDetail(view.getContext(), book.getBookID());
                }
                break;
            }
            case 12: {
                EhsKeywordHolder keywordHolder = (EhsKeywordHolder) holder;
                EhsAdapter keywordAdapter = (EhsAdapter) adapter;
                View view = (View) this.view;
                int index = keywordHolder.getAdapterPosition();
                if (index != -1) {
                    EHS0100 item = (EHS0100) keywordAdapter.getItem(index);
                    ActivityLauncher.launchDictionaryEntry(view.getContext(), item.toDDB0001());
                }
                break;
            }
            case 13: {
                ContentTextHolder textHolder = (ContentTextHolder) holder;
                HmiAdapter textListAdapter = (HmiAdapter) adapter;
                View view = (View) this.view;
                int index = textHolder.getAdapterPosition();
                if (index != -1) {
                    HMI0000 item = textListAdapter.getItem(index);
                    // Only HMI0500 rows at this position react. Any other HMI0000 subtype is
                    // ignored.
                    if (item instanceof HMI0500) {
                        HMI0500 content = (HMI0500) item;
                        ActivityLauncher.launchNewNode(view.getContext(), content.toNDI0100());
                    }
                }
                break;
            }
            case 14: {
                SpecialColumnHolder columnHolder = (SpecialColumnHolder) holder;
                HmiAdapter columnAdapter = (HmiAdapter) adapter;
                // This branch stores a Context, not a View, in the view field, and hands it
                // straight to the launcher.
                Context context = (Context) this.view;
                HMI0000 item = columnAdapter.getItem(columnHolder.getAdapterPosition());
                if (item instanceof HMI0900) {
                    HMI0900 column = (HMI0900) item;
                    int sort = column.getSort();
                    // Sorts 2 and 3 open journal channel pages with codes "2" and "1". Sorts 4 and
                    // 5 open ranking lists with their codes. Sorts 6 and 7 start corpus activities
                    // when the context is non-null. Any other sort does nothing.
                    switch (sort) {
                        case 2:
                            ActivityLauncher.launchJournalChannelMore(context, "2");
                            break;
                        case 3:
                            ActivityLauncher.launchJournalChannelMore(context, "1");
                            break;
                        case 4:
                            ActivityLauncher.launchZalsaNixRankingList(context, "HSJX");
                            break;
                        case 5:
                            ActivityLauncher.launchZalsaNixRankingList(context, "BYCXB");
                            break;
                        case 6:
                            if (context != null) {
                                context.startActivity(new Intent(context, CorpusHotAuthorActivity.class));
                            }
                            break;
                        case 7:
                            if (context != null) {
                                context.startActivity(new Intent(context, CorpusLatestActivity.class));
                            }
                            break;
                    }
                }
                break;
            }
            case 15: {
                BookCoverHolder coverHolder = (BookCoverHolder) holder;
                HmiAdapter coverAdapter = (HmiAdapter) adapter;
                View view = (View) this.view;
                // The position is not checked before the fetch. Only an HMI1800 item with a
                // non-blank book ID opens the dictionary detail.
                HMI0000 item = coverAdapter.getItem(coverHolder.getAdapterPosition());
                if (item instanceof HMI1800) {
                    HMI1800 book = (HMI1800) item;
                    String sku = book.getBookID();
                    if (!AppUtils.isBlank(sku)) {
                        ActivityLauncher.launchDictionaryDetail(view.getContext(), sku);
                    }
                }
                break;
            }
            case 16: {
                PeruseBookHolder bookHolder = (PeruseBookHolder) holder;
                HmiAdapter bookListAdapter = (HmiAdapter) adapter;
                View view = (View) this.view;
                // The raw position is fetched without a check, and only HMI2300 items are routed
                // by book type, using the item's SKU as the identifier.
                HMI0000 item = bookListAdapter.getItem(bookHolder.getAdapterPosition());
                if (item instanceof HMI2300) {
                    HMI2300 book = (HMI2300) item;
                    int bookType = book.getBookType();
                    // Book type 0 opens the audio book, 1 the course and 2 the ZalsaNix detail. Other
                    // types do nothing.
                    if (bookType != 0) {
                        if (bookType != 1) {
                            if (bookType == 2) {
                                ActivityLauncher.launchZalsaNixDetail(view.getContext(), book.getSku());
                            }
                        } else {
                            ActivityLauncher.launchCourseDetails(view.getContext(), book.getSku());
                        }
                    } else {
                        ActivityLauncher.launchAudioBookDetail(view.getContext(), book.getSku());
                    }
                }
                break;
            }
            case 17: {
                PdpBookAdapter.PdpBookHolder bookHolder = (PdpBookAdapter.PdpBookHolder) holder;
                PdpBookAdapter bookAdapter = (PdpBookAdapter) adapter;
                View view = (View) this.view;
                int index = bookHolder.getAdapterPosition();
                if (index >= 0) {
                    PDP0000 item = bookAdapter.getItem(index);
                    // The same three-way choice as the home list, keyed on the book ID. For
                    // example, type 1 opens the course details and type 2 does nothing here.
                    int bookType = item.getBookType();
                    if (bookType != 0) {
                        if (bookType != 1) {
                            // Unlike the home list case, this list uses book type 3, not 2, for
                            // the ZalsaNix detail.
                            if (bookType == 3) {
                                ActivityLauncher.launchZalsaNixDetail(view.getContext(), item.getBookId());
                            }
                        } else {
                            ActivityLauncher.launchCourseDetails(view.getContext(), item.getBookId());
                        }
                    } else {
                        ActivityLauncher.launchAudioBookDetail(view.getContext(), item.getBookId());
                    }
                }
                break;
            }
            case 18: {
                ProductBookAdapter.ProductBookViewHolder bookHolder = (ProductBookAdapter.ProductBookViewHolder) holder;
                ProductBookAdapter bookAdapter = (ProductBookAdapter) adapter;
                View view = (View) this.view;
                // The raw position goes to getItem without a check. Type 3 launches with the
                // holder's own context, while types 0 and 1 use the stored row view's context.
                PDU0000 item = bookAdapter.getItem(bookHolder.getAdapterPosition());
                int bookType = item.getBookType();
                if (bookType != 0) {
                    if (bookType != 1) {
                        if (bookType == 3) {
                            ActivityLauncher.launchZalsaNixDetail(bookHolder.context, item.getSku());
                        }
                    } else {
                        ActivityLauncher.launchCourseDetails(view.getContext(), item.getSku());
                    }
                } else {
                    ActivityLauncher.launchAudioBookDetail(view.getContext(), item.getSku());
                }
                break;
            }
            case 19: {
                PddCatalogHolder catalogHolder = (PddCatalogHolder) holder;
                View view = (View) this.view;
                PddGridAdapter gridAdapter = (PddGridAdapter) adapter;
                // Throws NullPointerException at once if the holder is missing, before any view
                // lookup.
                Objects.requireNonNull(catalogHolder);
                // The catalog text is looked up inside the stored row view, so that view must
                // contain this id.
                TextView catalogTextView = (TextView) view.findViewById(R.id.pdd_0100_catalog);
                int index = catalogHolder.getAdapterPosition();
                if (index != -1) {
                    PDD0100 item = (PDD0100) gridAdapter.getItem(index);
                    if (item.isCanExpand()) {
                        // Toggles the catalog. An open item is limited to 5 lines and a closed one
                        // gets no line limit; for example, isOpen true gives setMaxLines(5) and
                        // leaves isOpen false. The whole adapter then refreshes so every row
                        // redraws from its own flag.
                        catalogTextView.setMaxLines(item.isOpen() ? 5 : Integer.MAX_VALUE);
                        item.setOpen(!item.isOpen());
                        gridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 20: {
                SortViewHolder sortHolder = (SortViewHolder) holder;
                PmiGridAdapter sortAdapter = (PmiGridAdapter) adapter;
                View view = (View) this.view;
                PMI0000 item = sortAdapter.getItem(sortHolder.getAdapterPosition());
                if (item instanceof PMI0400) {
                    PMI0400 sort = (PMI0400) item;
                    String sortKey = sort.getSort();
                    // A null sort key throws here rather than inside the string switch. Unknown
                    // keys match no case and do nothing.
                    Objects.requireNonNull(sortKey);
                    // Catalog keys pass a fixed code letter with a display name, ranking keys pass
                    // the key itself, and RMFL opens the catalog holder with null.
                    switch (sortKey) {
                        case "CSKP":
                            ActivityLauncher.launchZalsaNixCatalog(view.getContext(), new TST0001("C", "常识科普"));
                            break;
                        case "HSJX":
                            ActivityLauncher.launchZalsaNixRankingList(view.getContext(), "HSJX");
                            break;
                        case "RMFL":
                            ActivityLauncher.launchZalsaNixCatalogHolder(view.getContext(), null);
                            break;
                        case "RMTJ":
                            ActivityLauncher.launchZalsaNixRankingList(view.getContext(), "RMTJ");
                            break;
                        case "SHXX":
                            ActivityLauncher.launchZalsaNixCatalog(view.getContext(), new TST0001("E", "生活休闲"));
                            break;
                        case "WXYS":
                            ActivityLauncher.launchZalsaNixCatalog(view.getContext(), new TST0001("A", "文学艺术"));
                            break;
                        case "XSTJ":
                            ActivityLauncher.launchZalsaNixRankingList(view.getContext(), "XSTJ");
                            break;
                    }
                }
                break;
            }
            case 21: {
                Pmi1200ViewHolder viewHolder = (Pmi1200ViewHolder) holder;
                PmiGridAdapter gridAdapter = (PmiGridAdapter) adapter;
                View view = (View) this.view;
                int index = viewHolder.getAdapterPosition();
                if (index >= 0) {
                    // The item at the position is cast to PMI1200, and its SKU opens the audio
                    // book detail.
                    PMI1200 item = (PMI1200) gridAdapter.getItem(index);
                    ActivityLauncher.launchAudioBookDetail(view.getContext(), item.getSku());
                }
                break;
            }
            case 22: {
                JournalPurchaseHolder purchaseHolder = (JournalPurchaseHolder) holder;
                PcfAdapter purchaseAdapter = (PcfAdapter) adapter;
                View view = (View) this.view;
                int index = purchaseHolder.getAdapterPosition();
                // An index greater than -1 is the same test as an index of at least 0.
                if (index > -1) {
                    PCF0200 product = (PCF0200) purchaseAdapter.getItem(index);
                    // toJCU0100 is called once per field. Its code, year and month become the base
                    // code, year and issue passed to the journal check dialog.
                    String baseCode = product.toJCU0100().getCode();
                    String pYear = product.toJCU0100().getYear();
                    String pIssue = product.toJCU0100().getMonth();
                    // The dialog is shown on the adapter's fragment manager. Its callback receives
                    // the holder, the clicked view, the product and the stored row view.
                    CheckJournalDialog.showCheckDialog(purchaseAdapter.fragmentManager, baseCode, pYear, pIssue,
                            new DownloadCheckCallback(purchaseHolder, v, product, view));
                }
                break;
            }
            default: {
                CorpusHolder corpusHolder = (CorpusHolder) holder;
                HruAdapter corpusAdapter = (HruAdapter) adapter;
                View view = (View) this.view;
                // The raw position reaches getItem without a check. Only HRU0300 items open the
                // corpus detail, by their collection ID.
                HRU0000 item = corpusAdapter.getItem(corpusHolder.getAdapterPosition());
                if (item instanceof HRU0300) {
                    HRU0300 hru = (HRU0300) item;
                    ActivityLauncher.launchCorpusDetail(view.getContext(), hru.getCollectionID());
                }
                break;
            }
        }
    }

    /**
     * Fixes the type at 19, the catalog toggle branch. It takes the holder, view and adapter in a
     * different order from the general constructor.
     */
    public ItemClickListener3(PddCatalogHolder holder, View view, PddGridAdapter adapter) {
        this.type = 19;
        this.holder = holder;
        this.view = view;
        this.adapter = adapter;
    }
}
