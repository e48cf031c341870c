/*
 * Routes a click to one of thirty branches chosen by the integer kind fixed at construction: 0 to
 * 28 each expect a specific pair of types for owner and source, and any other value falls into the
 * last branch. Most branches cast owner to a view holder and source to its adapter, then read the
 * holder's current adapter position. They skip the click when that position is negative, fetch the
 * row item and cast it to a bean type. The handler then opens a screen through ActivityLauncher,
 * changes selection flags on items and refreshes the adapter, or hands the item to a listener,
 * presenter or callback that the adapter holds. A kind that does not match the supplied objects
 * fails with a ClassCastException on the first cast, so every construction site must pair kind
 * with matching owner and source objects.
 */
package app.ui.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import app.home.DhiListHolder

import com.alibaba.fastjson.JSONObject
import com.drarorel.reader.bean.ADU.ADU0100
import com.drarorel.reader.bean.BCA.BCA0100
import com.drarorel.reader.bean.BCA.BCA0400
import com.drarorel.reader.bean.BKS.BKS0200
import com.drarorel.reader.bean.BCC.BCC0400
import com.drarorel.reader.bean.BYC.BYC0200
import com.drarorel.reader.bean.COR.COR0612
import com.drarorel.reader.bean.DSH.DSH0600
import com.drarorel.reader.bean.DSR.DSR0100
import com.drarorel.reader.bean.DSW.DSW0100
import com.drarorel.reader.bean.HRU.HRU0100
import com.drarorel.reader.bean.JCD.JCD0500
import com.drarorel.reader.bean.JCD.JCD1300
import com.drarorel.reader.bean.JDH.JDH0400
import com.drarorel.reader.bean.JPC.JPC0001
import com.drarorel.reader.bean.NDL.NDL0200
import com.drarorel.reader.bean.NOD.NOD1000
import com.drarorel.reader.bean.OFA.OFA0200
import com.drarorel.reader.bean.ONV.ONV0004
import com.drarorel.reader.bean.ORG.OrganizationBean
import com.drarorel.reader.bean.PAY.PAY0500
import com.drarorel.reader.bean.PCF.PCF0400
import com.drarorel.reader.bean.PDU.PDU0000
import com.drarorel.reader.bean.PDU.PDU0004
import com.drarorel.reader.bean.PPB.PPB0000
import com.drarorel.reader.bean.PPB.PPB0500
import com.drarorel.reader.bean.RNR.RNR0100
import com.drarorel.reader.bean.vfp.VFP0200
import com.drarorel.reader.core.card.subs.fragment.BuyYouthCardFragment
import com.drarorel.reader.core.chart.bean.BarChartBean
import com.drarorel.reader.core.chart.subs.adapter.WordVisualUnitsAdapter
import com.drarorel.reader.core.coupon.main.activity.SelectVipCouponActivity
import com.drarorel.reader.core.journal.terms.main.JournalCatalogFilterServiceHomeActivity
import com.drarorel.reader.reader.bean.Book
import com.drarorel.reader.router.UriRouterProxy

import app.book.MediaCardAdapter
import app.cardsearch.BuyCardFragment
import app.cardpurchase.ThesisCardHolder
import app.cardpurchase.YouthReadingCardHolder
import app.coupon2.ServiceAdapter
import app.coupon3.CouponEmptyViewHolder
import app.audio.down.AudioAlbumAdapter
import app.ui.audio.AudioViewHolder
import app.bookshelf2.BookViewHolder
import app.bookshelf2.BookRowHolder
import app.ui.grid.ChannelGridAdapter
import app.shelf.holder.BksListHolder
import app.selection.BksAdapter
import app.lists.BccAdapter
import app.lists.BycAdapter
import app.corpus.CorAdapter
import corpus.holder.CorpusCollectionHolder
import app.search.card.SearchBookMoreHolder
import app.adapter.DsrAdapter
import app.adapter.DswAdapter
import app.viewholder.DsrNameHolder
import app.viewholder.DswKeywordHolder
import app.viewholder2.VipCardViewHolder
import ofa.adapter.OfaAdapter
import pcf.adapter.PcfAdapter
import app.callback2.UiCallback
import app.ui.OnvDetailAdapter
import app.ofa.holders.ArticleHolder
import app.purchase.holder.ProductCoverHolder
import app.dialog3.ReaderManager
import hru.list.HruAdapter
import app.journal.JcdAdapter
import app.journal.JdhAdapter
import app.list.TitleMoreHolder
import app.list.MarkStatusHolder
import app.list.JournalLineHolder
import app.nod.NodeViewHolderFactory
import reader.nod.Nod1000Holder
import viewholder.RankedBookHolder
import app.adapter2.NdlResultAdapter
import app.adapter2.RnrResultAdapter
import pay.adapter.PayAdapter
import pay.adapter.PrepaidAdapter
import app.launcher.ActivityFinisher
import app.launcher.ActivityLauncher
import app.reader.holder.Ndl0200NoteHolder
import app.reader.holder.NoteItemHolder
import app.pay.list.NodeViewHolder
import app.pay.list.SortHolder
import app.util.AppUtils
import pay.dialog.PayArticleDialog2
import app.journal.adapter.JpcCoverAdapter
import app.zalsanix.popup.ProducerOrderPopup
import app.zalsanix.detail.ZalsaNixProducerListener
import app.share.ShareUtils
import app.reader.util.ReaderHelper
import app.vip.VfpAdapterFactory
import app.wsc.WscAdapter
import reader.ui.ReaderVisitorDialog
import app.session.UserPrefs
import app.download.DownloadUtils
import com.lanvarix.down.DownloadManager.DownloadCursor
import com.lanvarix.utils.library.ToastUtils

import java.util.Collections

/**
 * Click listener shared by many list items and views.
 * [kind] selects the handler, [owner] and [source] are the two objects it works on.
 */
class ClickDispatcher(@JvmField val owner: Any?, @JvmField val source: Any?, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * No state is kept between clicks; each branch reads its owner and source afresh. A holder
     * that is no longer bound reports position -1 (RecyclerView.NO_POSITION), and most branches
     * filter that out before fetching an item.
     */
    override fun onClick(view: View) {
        when (kind) {
            // The item's dbsource text picks the node screen by substring, tested in order so the
            // first match wins: 期刊 (journal), 会议 (conference), 博士 and 硕士 (doctoral and master's,
            // both to the academic node), 报纸 (newspaper). For example, a dbsource of "期刊会议" opens
            // the journal node because that test runs first.
            0 -> {
                val viewHolder = owner as VfpTypeViewHolder
                val adapter = source as VfpAdapterFactory?
                val position = viewHolder.adapterPosition
                // -1 means the holder is not bound to a row, so the item lookup is skipped
                // entirely.
                if (position > -1) {
                    val item = adapter?.getItem(position)
                    val vfp0200 = item as VFP0200
                    val context = view.context
                    val dbsource = vfp0200.dbsource
                    // A blank dbsource or a null context drops the click silently; the toast below
                    // only covers non-blank values that match none of the substrings.
                    if (context != null && !AppUtils.isBlank(dbsource)) {
                        if (dbsource!!.contains("期刊")) {
                            ActivityLauncher.launchJouNode(context, vfp0200.toNDI0100())
                        } else if (dbsource.contains("会议")) {
                            ActivityLauncher.launchConNode(context, vfp0200.toNDI0100())
                        } else if (dbsource.contains("博士")) {
                            ActivityLauncher.launchAcaNode(context, vfp0200.toNDI0100())
                        } else if (dbsource.contains("硕士")) {
                            ActivityLauncher.launchAcaNode(context, vfp0200.toNDI0100())
                        } else if (dbsource.contains("报纸")) {
                            ActivityLauncher.launchNewNode(context, vfp0200.toNDI0100())
                        } else {
                            // 未知类型 reads "unknown type".
                            ToastUtils.showShortToast(context, "未知类型")
                        }
                    }
                }
            }
            // Maps the VIP record's name, and in one case its code, to a VIP type index passed to
            // launchOpenVipType. The default page is used when no rule applies.
            1 -> {
                val viewHolder = owner as VipCardViewHolder
                val onvDetailAdapter = source as OnvDetailAdapter
                val position = viewHolder.bindingAdapterPosition
                if (position >= 0) {
                    val item = onvDetailAdapter.getItem(position)
                    val vipRecord = item as ONV0004
                    // A null vipName opens the default VIP page. Otherwise the substring tests
                    // below run in order, and the first match picks the index.
                    if (vipRecord.vipName == null) {
                        ActivityLauncher.launchOpenVipDefault(view.context)
                    } else if (vipRecord.vipName.contains("期刊") || (vipRecord.vipName.contains("知") && !TextUtils.isEmpty(
                                vipRecord.vipCode
                            ) && vipRecord.vipCode.contains("QK"))
                    ) {
                        // Index 0 is chosen for a name containing 期刊, or for one containing 知
                        // whose non-empty vipCode contains QK. For example, a 知 name with code
                        // "QK1" gives 0, while the same name with code "XS1" falls through and
                        // gives 1.
                        ActivityLauncher.launchOpenVipType(view.context, 0)
                    } else if (vipRecord.vipName.contains("博硕") || vipRecord.vipName.contains("知")) {
                        ActivityLauncher.launchOpenVipType(view.context, 1)
                    } else if (vipRecord.vipName.contains("智")) {
                        // 智 and 慧 are checked only after the earlier tests fail, so a name holding
                        // both 博硕 and 智 yields 1, not 2.
                        ActivityLauncher.launchOpenVipType(view.context, 2)
                    } else if (vipRecord.vipName.contains("慧")) {
                        ActivityLauncher.launchOpenVipType(view.context, 3)
                    } else {
                        ActivityLauncher.launchOpenVipDefault(view.context)
                    }
                }
            }
            // Toggles an audio summary in or out of the adapter's selected collection. A null
            // item, or one whose voicecode the adapter reports as purchased, leaves the selection
            // untouched.
            2 -> {
                val viewHolder = owner as AudioViewHolder
                val audioAlbumAdapter = source as AudioAlbumAdapter
                val adapterPosition = viewHolder.adapterPosition
                val summary: ADU0100? =
                    audioAlbumAdapter.getItem(adapterPosition) as ADU0100?
                if (summary is ADU0100 && !audioAlbumAdapter.isPurchased(
                        summary.voicecode
                    )
                ) {
                    if (audioAlbumAdapter.selected.contains(summary)) {
                        audioAlbumAdapter.selected.remove(summary)
                    } else {
                        audioAlbumAdapter.selected.add(summary)
                    }
                    // Runs only after an add or remove, never for purchased or null items.
                    audioAlbumAdapter.refreshSummary()
                }
            }
            // The grid item is handed to the adapter's listener instead of opening a screen here,
            // so the receiver of onItemClick decides the action.
            3 -> {
                val viewHolder = owner as BookViewHolder
                val channelGridAdapter = source as ChannelGridAdapter
                val position = viewHolder.adapterPosition
                if (position >= 0) {
                    val bca0100 = channelGridAdapter.getItem(position) as BCA0100
                    channelGridAdapter.listener.onItemClick(bca0100)
                }
            }
            // Opens the corpus media list for the row's BCA0400, passing its code and name.
            4 -> {
                val viewHolder = owner as BookRowHolder
                val channelGridAdapter = source as ChannelGridAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val bca0400 = channelGridAdapter.getItem(adapterPosition) as BCA0400
                    ActivityLauncher.launchCorpusMediaList(
                        view.context,
                        bca0400.code,
                        bca0400.name
                    )
                }
            }
            // A selectedPosition of 0 works as a toggle mode: the click flips the item's isSelect
            // and redraws the whole list. Any other value opens the item's downloaded file
            // instead.
            5 -> {
                val viewHolder = owner as BksListHolder
                val bksAdapter = source as BksAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition > -1) {
                    val item = bksAdapter.items[adapterPosition] as BKS0200
                    if (bksAdapter.selectedPosition == 0) {
                        item.isSelect = !item.isSelect
                        bksAdapter.notifyDataSetChanged()
                    } else {
                        val code = item.code
                        val format = item.format
                        try {
                            // Looks up the download record for the current login name, the bound
                            // organisation, the item's code and its format, with a final argument
                            // of 1.
                            val query: Cursor? = DownloadUtils.queryWithFormatLimit(
                                UserPrefs.getLoginName(),
                                AppUtils.bindOrgId(viewHolder.context),
                                code,
                                format,
                                1
                            )
                            if (query != null) {
                                try {
                                    // Only the first row is read; an empty cursor opens nothing
                                    // and goes straight to close.
                                    if (query.moveToFirst()) {
                                        val columnIndexOrThrow =
                                            query.getColumnIndexOrThrow("local_path")
                                        // The cast to DownloadCursor is used only for reading
                                        // local_path; author and category are read through the
                                        // plain Cursor interface.
                                        val path = (query as DownloadCursor).getString(columnIndexOrThrow)
                                        val string =
                                            query.getString(query.getColumnIndexOrThrow("author"))
                                        val int =
                                            query.getInt(query.getColumnIndexOrThrow("category"))
                                        // epub files open in the in-app reader with a Book built
                                        // from the row, with sort fixed to ART and data to
                                        // cjfdtotal. Every other format goes to ReaderManager with
                                        // the row's category number and path, which requires the
                                        // holder's context to be an Activity.
                                        if ("epub".equals(format)) {
                                            val book = Book()
                                            book.sort = "ART"
                                            book.code = code
                                            book.author = string
                                            book.data = "cjfdtotal"
                                            book.path = path
                                            ReaderVisitorDialog.startReader(viewHolder.context, book)
                                        } else {
                                            ReaderManager.openFile(
                                                viewHolder.context as Activity,
                                                int,
                                                path
                                            )
                                        }
                                    }
                                } catch (th: Throwable) {
                                    // Same pattern as Kotlin's use(): on failure the cursor is
                                    // closed, and any error thrown by close is attached as
                                    // suppressed, so the original error is the one rethrown.
                                    try {
                                        query.close()
                                    } catch (th2: Throwable) {
                                        th.addSuppressed(th2)
                                    }
                                    throw th
                                }
                            }
                            // This close runs on the normal path. Any Exception from the query,
                            // the reads or the rethrow above reaches the catch below, where it is
                            // printed rather than propagated.
                            query?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Toggles a thesis card's selection and keeps the fragment's single selectedThesisCard
            // in step with it. The fragment's list and price text are refreshed afterwards.
            6 -> {
                val viewHolder = owner as ThesisCardHolder
                val bccAdapter = source as BccAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val baseListener = bccAdapter.listener
                    if (baseListener != null) {
                        val item = bccAdapter.getItem(adapterPosition) as BCC0400
                        item.isSelect = !item.isSelect
                        val fragment = baseListener as BuyCardFragment
                        // Keep at most one selected card: deselect the previous one when another is picked
                        val selected = fragment.selectedThesisCard
                        // Trace: with card A stored, tapping B sets B on, clears A and stores B.
                        // Tapping A again turns A off and clears the stored card. With nothing
                        // stored, the tapped card is stored.
                        if (selected == null) {
                            fragment.selectedThesisCard = item
                        } else if (selected !== item) {
                            selected.isSelect = false
                            fragment.selectedThesisCard = item
                        } else if (!item.isSelect) {
                            fragment.selectedThesisCard = null
                        }
                        // Runs after every toggle, including the deselect path, so the price
                        // always reflects the stored card.
                        fragment.adapter.notifyDataSetChanged()
                        fragment.updatePriceText()
                    }
                }
            }
            // The item's flag is flipped before BuyYouthCardFragment.selectItem receives it, so
            // that method sees the new state. A null listener leaves the flag untouched.
            7 -> {
                val viewHolder = owner as YouthReadingCardHolder
                val bycAdapter = source as BycAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val baseListener = bycAdapter.listener
                    if (baseListener != null) {
                        val item = bycAdapter.getItem(adapterPosition) as BYC0200
                        item.isSelect = !item.isSelect
                        (baseListener as BuyYouthCardFragment).selectItem(item)
                    }
                }
            }
            // Here owner is the adapter and source is the bar-chart bean itself, so no position
            // lookup happens; the bean's code and name build the OrganizationBean.
            8 -> {
                val adapter = owner as WordVisualUnitsAdapter
                val item = source as BarChartBean
                ActivityLauncher.launchOrgSubjects(adapter.context, OrganizationBean(item.code, item.name))
            }
            // Opens corpus detail using the row's collectionId.
            9 -> {
                val viewHolder = owner as CorpusCollectionHolder
                val corAdapter = source as CorAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val item = corAdapter.getItem(adapterPosition) as COR0612
                    ActivityLauncher.launchCorpusDetail(view.context, item.collectionId)
                }
            }
            // Tapping the empty-coupon row returns result code 1 with a null CouponBean extra, so
            // the caller reads no coupon from the result. The activity then closes with a
            // slide-out.
            10 -> {
                val viewHolder = owner as CouponEmptyViewHolder
                val serviceAdapter = source as ServiceAdapter
                val position = viewHolder.bindingAdapterPosition
                if (position >= 0) {
                    val listener = serviceAdapter.listener
                    if (listener != null) {
                        val selectVipCouponActivity =
                            listener as SelectVipCouponActivity
                        val intent = Intent()
                        intent.putExtra("CouponBean", null as Parcelable?)
                        selectVipCouponActivity.setResult(1, intent)
                        ActivityFinisher.finishWithSlideOut(selectVipCouponActivity)
                    }
                }
            }

            // The row's textMsg is parsed as a URI and routed through the shared UriRouterProxy,
            // using the context of the view passed as source. adapterPosition indexes items
            // directly here.
            11 -> {
                val itemHolder = owner as DhiListHolder.DhiListAdapter.ItemHolder
                val sourceView = source as View
                val adapter = itemHolder.dhiAdapter
                val dhiItem = adapter.items[itemHolder.adapterPosition]
                val parse = Uri.parse(dhiItem.textMsg)
                AppUtils.routeAnnotated(sourceView.context, parse, UriRouterProxy.getInstance(), null)
            }

            // Only DSR0100 items open a dictionary entry; the is-check also turns a null item into
            // a no-op.
            12 -> {
                val viewHolder = owner as DsrNameHolder
                val dsrAdapter = source as DsrAdapter?
                val adapterPosition = viewHolder.adapterPosition
                val item = dsrAdapter!!.getItem(adapterPosition)
                if (item is DSR0100) {
                    ActivityLauncher.launchDictionaryEntry(view.context, item.toDDB0001())
                }
            }
            // The keyword's related data is wrapped in a DSH0600 and passed to the adapter's
            // presenter through onDataLoaded; a null presenter makes this a no-op.
            13 -> {
                val viewHolder = owner as DswKeywordHolder
                val dswAdapter = source as DswAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition != -1) {
                    val item = dswAdapter!!.getItem(adapterPosition) as DSW0100
                    val presenter = dswAdapter.presenter
                    presenter?.onDataLoaded(DSH0600(item.related))
                }
            }
            // Only a non-null item whose type is 2 opens the RSS more list with its name and code;
            // other types ignore the click.
            14 -> {
                val viewHolder = owner as TitleMoreHolder
                val jcdAdapter = source as JcdAdapter?
                val jcd0500 = jcdAdapter!!.getItem(viewHolder.adapterPosition) as JCD0500?
                if (jcd0500 != null && jcd0500.type == 2) {
                    ActivityLauncher.launchRssMoreList(view.context, jcd0500.name, jcd0500.code)
                }
            }
            // Opens the journal node for the row's JCD1300.
            15 -> {
                val viewHolder = owner as MarkStatusHolder
                val jcdAdapter = source as JcdAdapter?
                val jcd1300 = jcdAdapter!!.getItem(viewHolder.adapterPosition) as JCD1300
                ActivityLauncher.launchJouNode(view.context, jcd1300.toNDI0100())
            }
            // The item's type picks the target: 0 opens journal detail, 1 starts the catalog
            // filter screen directly with a JCU0100 extra, and 2 opens journal home. Any other
            // type does nothing.
            16 -> {
                val viewHolder = owner as JournalLineHolder
                val adapterItem = source as JdhAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val item = adapterItem!!.getItem(adapterPosition)
                    val jdh0400 = item as JDH0400
                    when (jdh0400.type) {
                        0 -> ActivityLauncher.launchJournalDetail(view.context, jdh0400.jcu0100)
                        1 -> {
                            val intent = Intent(
                                view.context,
                                JournalCatalogFilterServiceHomeActivity::class.java
                            )
                            intent.putExtra("JCU0100", jdh0400.jcu0100)
                            view.context.startActivity(intent)
                        }
                        2 -> ActivityLauncher.launchJournalHome(view.context)
                    }
                }
            }
            // Only NOD1000 items open the ZalsaNix detail by code; a null or other item is
            // ignored.
            17 -> {
                val viewHolder = owner as Nod1000Holder
                val nodeViewHolderFactory = source as NodeViewHolderFactory?
                val position = viewHolder.adapterPosition
                val item = nodeViewHolderFactory!!.getItem(position)
                if (item is NOD1000) {
                    ActivityLauncher.launchZalsaNixDetail(view.context, item.code)
                }
            }
            // Owner is a JSON object whose event string is parsed as a URI, and the context comes
            // from source rather than the clicked view. Only a URI whose scheme equals the literal
            // below is routed.
            18 -> {
                val jsonObject = owner as JSONObject
                val context = source as Context?
                val parse = Uri.parse(jsonObject.getString("event"))
                if ("cnki".equals(parse.scheme)) {
                    AppUtils.routeAnnotated(context, parse, UriRouterProxy.getInstance(), null)
                }
            }
            // Opens the dictionary home first, then asks the adapter's callback, when one is set,
            // to dismiss its dialog.
            19 -> {
                val viewHolder = owner as SearchBookMoreHolder
                val wscAdapter = source as WscAdapter?
                if (viewHolder.adapterPosition >= 0) {
                    ActivityLauncher.launchDicHome(view.context)
                    val adapterCallback = wscAdapter!!.callback
                    if (adapterCallback != null) {
                        (adapterCallback as UiCallback).dismissDialog()
                    }
                }
            }
            // Converts the row's OFA0200 to an article bean and opens it through ReaderHelper.
            20 -> {
                val viewHolder = owner as ArticleHolder
                val adapterItem = source as OfaAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    ReaderHelper.openArticleWithNdi(
                        view.context,
                        (adapterItem!!.getItem(adapterPosition) as OFA0200).toArticleBean()
                    )
                }
            }
            // The item's type is passed to the PayArticleDialog2 behind the adapter's callback,
            // which starts buying that card type.
            21 -> {
                val viewHolder = owner as NodeViewHolder
                val payAdapter = source as PayAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val pay0500 = payAdapter!!.getItem(adapterPosition) as PAY0500
                    val callback = payAdapter.callback
                    val type = pay0500.type
                    (callback as PayArticleDialog2).startBuyCard(type)
                }
            }
            // Toggles isSort on the sort header and flips the list order by reversing every row
            // after the first two. For example, [A, B, C, D, E] becomes [A, B, E, D, C], and a
            // second tap restores the order.
            22 -> {
                val viewHolder = owner as SortHolder
                val prepaidAdapter = source as PrepaidAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val item = prepaidAdapter!!.getItem(adapterPosition)
                    if (item is PPB0500) {
                        item.isSort = !item.isSort
                        // Keep the first two entries and reverse the order of the rest
                        val items: MutableList<PPB0000> = prepaidAdapter.items
                        // The first two rows are copied into a fresh list, while subList is a live
                        // view, so the reverse happens inside the adapter's current list before
                        // the combined copy replaces it.
                        val firstTwo: MutableList<PPB0000> = ArrayList(items.subList(0, 2))
                        val subList: MutableList<PPB0000> = items.subList(2, items.size)
                        Collections.reverse(subList)
                        firstTwo.addAll(subList)
                        prepaidAdapter.items = firstTwo
                        prepaidAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Owner is the popup adapter and source is the tapped holder. The chosen order is
            // applied only when it differs by identity from the producer's current one. Applying
            // it updates the order label and reloads books with orgId, secondaryId and the order's
            // value.
            23 -> {
                val adapter = owner as ProducerOrderPopup.ProducerOrderAdapter
                val viewHolder = source as ProducerOrderPopup.ProducerSortHolder
                val listener = adapter.holder
                if (listener != null) {
                    val item = adapter.items[viewHolder.adapterPosition]
                    val targetListener = listener as ZalsaNixProducerListener
                    val order = item
                    if (order != null) {
                        val producer = targetListener.activity
                        if (producer!!.selectedOrder !== order) {
                            producer.selectedOrder = order
                            producer.mOrderView.setText(order.title)
                            val producer2 = targetListener.activity
                            producer2!!.loadBooks(
                                producer2.orgId,
                                producer2.secondaryId,
                                producer2.selectedOrder!!.value
                            )
                        }
                    }
                    // The popup is dismissed whether or not the order changed, but only when the
                    // adapter's holder is non-null.
                    val popup: ProducerOrderPopup = adapter.popup
                    if (popup.popupWindow != null && popup.popupWindow.isShowing) {
                        popup.popupWindow.dismiss()
                    }
                }
            }
            // bookType picks the detail screen from the item's sku: 0 opens the audiobook, 1 the
            // course and 3 the ZalsaNix detail. Any other value, 2 included, does nothing.
            24 -> {
                val viewHolder = owner as MediaCardAdapter.MediaCardViewHolder
                val mediaCardAdapter = source as MediaCardAdapter?
                val position = viewHolder.adapterPosition
                if (position >= 0) {
                    val item: PDU0000? = mediaCardAdapter!!.getItem(position)
                    val pdu0004: PDU0000 = item as PDU0004
                    when (pdu0004.bookType) {
                        0 -> ActivityLauncher.launchAudioBookDetail(
                            viewHolder.context,
                            pdu0004.sku
                        )
                        1 -> ActivityLauncher.launchCourseDetails(viewHolder.context, pdu0004.sku)
                        3 -> ActivityLauncher.launchZalsaNixDetail(viewHolder.context, pdu0004.sku)
                    }
                }
            }
            // Opens dictionary detail by the row's productCode.
            25 -> {
                val viewHolder = owner as ProductCoverHolder
                val pcfAdapter = source as PcfAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition > -1) {
                    val item = pcfAdapter!!.getItem(adapterPosition)
                    val pcf0400 = item as PCF0400
                    ActivityLauncher.launchDictionaryDetail(view.context, pcf0400.productCode)
                }
            }
            // Uses the same bookType mapping as kind 24, but takes the clicked view's context
            // rather than the holder's.
            26 -> {
                val viewHolder = owner as RankedBookHolder
                val hruAdapter = source as HruAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val item = hruAdapter!!.getItem(adapterPosition)
                    val hRU0100 = item as HRU0100
                    when (hRU0100.bookType) {
                        0 -> ActivityLauncher.launchAudioBookDetail(
                            view.context,
                            hRU0100.sku
                        )
                        1 -> ActivityLauncher.launchCourseDetails(view.context, hRU0100.sku)
                        3 -> ActivityLauncher.launchZalsaNixDetail(view.context, hRU0100.sku)
                    }
                }
            }
            27 -> {
                val viewHolder = owner as Ndl0200NoteHolder
                val ndlResultAdapter = source as NdlResultAdapter?
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val item = ndlResultAdapter!!.getItem(adapterPosition)
                    val ndl0200 = item as NDL0200
                    val text = AppUtils.formatLocale(
                        "%s\n1个笔记\n%s\n%s\n%s",
                        ndl0200.filename,
                        ndl0200.chapter,
                        ndl0200.comment,
                        ndl0200.source
                    )
                    val context = view.context
                    if (context != null) {
                        if (!AppUtils.isBlank(text)) {
                            ShareUtils.shareText(context, text, "分享到")
                        }
                    }
                }
            }
            // Converts the row's RNR0100 with toNDL0300 and opens the idea detail.
            28 -> {
                val viewHolder = owner as NoteItemHolder
                val rnrResultAdapter = source as RnrResultAdapter
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition >= 0) {
                    val item = rnrResultAdapter.getItem(adapterPosition)
                    val rNR0100 =
                        item as RNR0100
                    ActivityLauncher.launchIdeaDetail(view.context, rNR0100.toNDL0300())
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here, so owner must be a
                // JpcCoverAdapter.CoverHolder; the item's thName opens the reading journal detail.
                val viewHolder = owner as JpcCoverAdapter.CoverHolder
                val jpcCoverAdapter = source as JpcCoverAdapter?
                val position = viewHolder.adapterPosition
                if (position >= 0) {
                    val item = jpcCoverAdapter!!.getItem(position)
                    val jpc0001 = item as JPC0001
                    ActivityLauncher.launchReadingJouDetail(view.context, jpc0001.thName)
                }
            }
        }
    }
}
