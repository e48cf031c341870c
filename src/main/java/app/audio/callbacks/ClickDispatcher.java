/*
 * Routes clicks from many lists and screens through one listener class, choosing the behaviour by
 * the integer kind given at construction. Each case casts owner to the view holder, activity,
 * fragment or adapter that raised the click, and payload to the adapter or bean it works on. It
 * then launches a screen through ActivityLauncher, toggles selection state shared with a hosting
 * fragment or dialog, or rewrites the adapter's item list and refreshes it. Most list cases first
 * read the holder's adapter position and do nothing when it is negative, which RecyclerView
 * reports while the holder is unbound or awaiting layout. Kinds 0 to 28 have their own cases, and
 * every other value falls to the course card case.
 */
package app.audio.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.bean.ADI.ADI0001;
import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.BCA.BCA0200;
import com.drarorel.reader.bean.BCC.BCC0300;
import com.drarorel.reader.bean.BKS.BKS0100;
import com.drarorel.reader.bean.BSC.BSC0001;
import com.drarorel.reader.bean.BSC.BSC0300;
import com.drarorel.reader.bean.BYC.BYC0100;
import com.drarorel.reader.bean.CDL.CDL0100;
import com.drarorel.reader.bean.COR.COR00011;
import com.drarorel.reader.bean.COR.COR0512;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0101;
import com.drarorel.reader.bean.COU.COU0301;
import com.drarorel.reader.bean.COU.COU0501;
import com.drarorel.reader.bean.COU.COU0701;
import com.drarorel.reader.bean.COU.COU0901;
import com.drarorel.reader.bean.DDB.DDB0001;
import com.drarorel.reader.bean.DHI.DHI0700;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.drarorel.reader.bean.JCD.JCD0400;
import com.drarorel.reader.bean.JCD.JCD0800;
import com.drarorel.reader.bean.JCD.JCD1200;
import com.drarorel.reader.bean.JDH.JDH0300;
import com.drarorel.reader.bean.JDH.JDH0700;
import com.drarorel.reader.bean.PAY.PAY0000;
import com.drarorel.reader.bean.PAY.PAY0100;
import com.drarorel.reader.bean.PDU.PDU0003;
import com.drarorel.reader.bean.SVC.SVC0100;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.bean.WSC.WSC0300;
import com.drarorel.reader.core.audio.main.AudioBookDetailActivity;
import com.drarorel.reader.core.audio.main.CourseDetailsActivity;
import com.drarorel.reader.core.card.subs.fragment.BuySeasonCardFragment;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.chart.subs.adapter.WordVisualKeywordsAdapter;
import com.drarorel.reader.core.coupon.main.activity.SelectVipCouponActivity;
import com.drarorel.reader.core.pay.trunk.bean.UserCard;
import com.drarorel.reader.router.UriRouterProxy;
import com.drarorel.reader.subs.collect.model.CollectionModel;

import app.adapter.DshAdapter;
import reader.ui.holder.AlbumHolder;
import app.audio.AudioExecDialog;
import app.book.CourseCardAdapter;
import border.ItemBorder;
import app.bookshelf2.FolderViewHolder;
import app.callback2.UiCallback;
import app.cardpay.BuyCardNoticeDialog;
import app.cardpurchase.DocumentViewHolder;
import app.cardpurchase.JournalCardHolder;
import app.cardpurchase.JournalCardItemHolder;
import app.cardpurchase.YouthCardNoticeHolder;
import app.cardsearch.BuyCardFragment;
import app.journal.catalog.JournalCatalogFragment;
import app.collection2.CouAdapter;
import app.corpus.CorAdapter;
import app.corpus.LatestCorpusAdapter;
import corpus.holder.CorpusAuthorHolder;
import corpus.holder.CorpusLatestHolder;
import app.coupon3.CouponViewHolder;
import app.database.CacheDao;
import app.database.SearchDao;
import dictionary.home.DictionaryHomeAdapter;
import audio.download.AudioChapterAdapter;
import app.filter.ActionRouter;
import app.ui.grid.ChannelGridAdapter;
import app.catalog.holders.BookCoverViewHolder;
import app.catalog.holders.CourseItemViewHolder;
import app.catalog.holders.ExtendCoverViewHolder;
import app.catalog.holders.ExtendTitleViewHolder;
import app.catalog.holders.PeriodicalItemViewHolder;
import app.home.EmptyViewHolder;
import app.journal.JcdAdapter;
import app.journal.JdhAdapter;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.list.EmptyArticleHolder;
import app.list.JournalAuthorHolder;
import app.list.JournalNameCoverHolder;
import app.list.PublicationCoverHolder;
import app.list.TitleClickHolder;
import app.lists.BccAdapter;
import app.lists.BscAdapter;
import app.lists.BycAdapter;
import app.lists.CdlAdapter;
import log.Logger2;
import pay.adapter.PayAdapter;
import pay.dialog.PayArticleDialog2;
import pay.fragments.PayArticleFragmentHost;
import app.pay.list.CardViewHolder;
import app.search.card.SearchEmptyHolder;
import app.selection.BksAdapter;
import app.coupon2.ServiceAdapter;
import app.session.UserPrefs;
import app.shelf.holder.BksGridHolder;
import app.util.AppUtils;
import app.viewholder.DshDatasHolder;
import app.viewholder.DshTargetHolder;
import app.wsc.WscAdapter;

import java.util.List;

/**
 * Shared click listener; {@code kind} selects how {@code owner} and {@code payload} are handled.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the case that onClick runs and is set once in the constructor. Values 0 to 28 have
     * their own branch, and any other value, negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * The object that raised the click, such as a view holder, activity or fragment. Its runtime
     * type must match the cast in the case chosen by kind, or onClick throws ClassCastException.
     */
    public final Object owner;
    /**
     * The second object the case works on, usually the adapter that owns the clicked row or a
     * single bean. Like owner, it must match the cast of its case.
     */
    public final Object payload;

    /**
     * Casts owner and payload according to kind and runs that one case. Every case ends in break,
     * so a click never falls through into the next branch.
     */
    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:{
                // Opens the catalog for the detail's classification only when both code and name
                // are non-blank. If either is blank, the click does nothing.
                AudioBookDetailActivity host =(AudioBookDetailActivity) owner;
                ADI0001 detail= (ADI0001) payload;
                if (!AppUtils.anyBlank(detail.getClassifyCode(),detail.getClassifyName()))
                    ActivityLauncher.launchZalsaNixCatalog(host, new TST0001(detail.getClassifyCode(), detail.getClassifyName()));
                break;
            }

            case 1:{
                CourseDetailsActivity host=(CourseDetailsActivity)owner;
                ADP0101 action= (ADP0101) payload;
                // The bean's event string is parsed as a URI and handed to the router only when
                // its scheme equals the literal checked below. Any other scheme, or none at all,
                // is ignored.
                Uri uri = Uri.parse(action.getEvent());
                if ("cnki".equals(uri.getScheme()))
                    AppUtils.routeAnnotated(host, uri, UriRouterProxy.getInstance(), null);
                break;
            }

            case 2:{
                AlbumHolder holder=(AlbumHolder)owner;
                AudioChapterAdapter adapter= (AudioChapterAdapter) payload;
                String hint = "确认删除所选内容吗？";
                // Only asks for confirmation here: the dialog receives an ActionRouter built from
                // the holder and the adapter. It is shown through the adapter's fragment manager,
                // and nothing is removed by this case itself.
                ActionRouter actionRouter = new ActionRouter(holder, adapter);
                AudioExecDialog.create(hint, actionRouter).show(adapter.fragmentManager);
                break;
            }
            case 3:{
                RecyclerView.ViewHolder vh = (FolderViewHolder) owner;
                ChannelGridAdapter host= (ChannelGridAdapter) payload;
                // A negative position means the holder is no longer bound, so the click is dropped
                // instead of indexing the list.
                int index = vh.getAdapterPosition();
                if (index >= 0) {
                    BCA0200 item = (BCA0200) host.getItem(index);
                    // The item at the clicked position is passed straight to the adapter's
                    // listener, which this case expects to be set.
                    host.listener.onItemClick(item);
                }
                break;
            }
            case 4:{
                BksGridHolder holder=(BksGridHolder) owner;
                BksAdapter adapter=(BksAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    BKS0100 dataItem = (BKS0100) adapter.items.get(position);
                    // A selectedPosition of 0 puts the grid in selection mode. The click then only
                    // flips the row's selected flag and redraws the list, without opening
                    // anything.
                    if (adapter.selectedPosition==0) {
                        dataItem.setSelect(!dataItem.isSelect());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    // Otherwise the type id picks the reader. String.valueOf lets the comparison
                    // with "1" work whatever type getTypeid returns, and any other id opens the
                    // journal detail reader.
                    if (String.valueOf(dataItem.getTypeid()).equals("1")) {
                        ActivityLauncher.launchReadingZalsaNix(holder.context, dataItem.getCode());
                    } else{
                        ActivityLauncher.launchReadingJouDetail(holder.context, dataItem.getCode());
                    }
                }
                break;
            }

            case 5:{
                RecyclerView.ViewHolder holder=(JournalCardHolder) owner;
                BccAdapter adapter=(BccAdapter) payload;
                int pos = holder.getAdapterPosition();
                // A listener is required, because that listener is the BuyCardFragment that holds
                // the one selected card.
                if (pos >= 0 && adapter.listener != null) {
                    BCC0300 beanNew = (BCC0300) adapter.getItem(pos);
                    // The clicked card is toggled first. The fragment's stored selection is then
                    // reconciled, so that at most one card stays selected.
                    beanNew.setSelect(!beanNew.isSelect());
                    BuyCardFragment fragment = (BuyCardFragment) adapter.listener;
                    BCC0300 beanOld = fragment.selectedPeriodicalCard;
                    // There are three outcomes. With no stored card, the clicked one is stored.
                    // With card A stored and a click on B, A is cleared and B is stored. Clicking
                    // the stored card again leaves it unselected after the toggle, so the stored
                    // selection becomes null.
                    if (beanOld == null) {
                        fragment.selectedPeriodicalCard = beanNew;
                    } else if (beanOld != beanNew) {
                        beanOld.setSelect(false);
                        fragment.selectedPeriodicalCard = beanNew;
                    } else if (!beanNew.isSelect()) {
                        fragment.selectedPeriodicalCard = null;
                    }
                    // The whole list is refreshed because the previously selected row may also
                    // have changed. The price text is then recomputed from the new selection.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.updatePriceText();
                }
                break;
            }

            case 6:{
                RecyclerView.ViewHolder holder=(JournalCardItemHolder) owner;
                BscAdapter adapter=(BscAdapter) payload;
                int pos = holder.getAdapterPosition();
                if (pos>=0 && adapter.listener != null) {
                    // The row is toggled here, and the fragment's selectItem receives it to settle
                    // the rest of the selection state.
                    BSC0001 entryNew = (BSC0300) adapter.getItem(pos);
                    entryNew.setSelect(!entryNew.isSelect());
                    BuySeasonCardFragment fragment = (BuySeasonCardFragment) adapter.listener;
                    fragment.selectItem(entryNew);
                }
                break;
            }

            case 7:{
                RecyclerView.ViewHolder holder=(YouthCardNoticeHolder) owner;
                BycAdapter adapter= (BycAdapter) payload;
                int pos = holder.getAdapterPosition();
                if (pos >= 0) {
                    BYC0100 noticeItem = (BYC0100) adapter.getItem(pos);
                    // This is the title for notice types other than 0 and 1; those two types
                    // replace it in the switch below.
                    String title = "博硕季卡、年卡购卡须知";
                    int gravity = Gravity.CENTER, animation = 0;
                    switch (noticeItem.getType()) {
                        case 0:
                            title = "畅读季卡、年卡购卡须知";
                            break;
                        case 1:
                            title = "期刊季卡、年卡购卡须知";
                            break;
                    }
                    // The dialog shows the item's notice text with centred gravity and animation
                    // 0, and it is shown through the adapter's fragment manager.
                    BuyCardNoticeDialog.newInstance(title, noticeItem.getNotice()).setGravity(gravity).setAnimation(animation).show(adapter.fragmentManager);
                }
                break;
            }

            case 8:{
                RecyclerView.ViewHolder holder=(DocumentViewHolder) owner;
                CdlAdapter adapter= (CdlAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    CDL0100 item = (CDL0100) adapter.getItem(position);
                    Context context = v.getContext();
                    String dbsrc = item.getDbsource();
                    // Route by the database source: journal, conference, doctoral/master thesis, newspaper
                    if (context != null && !AppUtils.isBlank(dbsrc)) {
                        // The tests run in order and the first match wins, so a source containing
                        // substrings from two groups opens the earlier group's screen. Matching is
                        // by substring: a source containing "mcjfd" also contains "cjfd", and both
                        // open the journal node.
                        if (dbsrc.contains("期刊") || dbsrc.contains("精品文化") || dbsrc.contains("mjfq")  || dbsrc.contains("cjfq") || dbsrc.contains("cjfd") || dbsrc.contains("cjfu") || dbsrc.contains("cjfv") || dbsrc.contains("cjft") || dbsrc.contains("cjfn") || dbsrc.contains("capj") || dbsrc.contains("dkfx") || dbsrc.contains("mcjfd") || dbsrc.contains("mcapj") || dbsrc.contains("mcjfq") || dbsrc.contains("chkj")) {
                            ActivityLauncher.launchJouNode(context, item.toNDI0100());
                        } else if (dbsrc.contains("会议") || dbsrc.contains("cpfd") || dbsrc.contains("mcpfd") || dbsrc.contains("chkp")) {
                            ActivityLauncher.launchConNode(context, item.toNDI0100());
                        } else if (dbsrc.contains("博士") || dbsrc.contains("cdfd") || dbsrc.contains("mcdfd")) {
                            ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                        } else if (dbsrc.contains("硕士") || dbsrc.contains("cmfd") || dbsrc.contains("mcmfd") || dbsrc.contains("cdmh")) {
                            ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                        } else if (dbsrc.contains("报纸") || dbsrc.contains("ccnd") || dbsrc.contains("chkn")) {
                            ActivityLauncher.launchNewNode(context, item.toNDI0100());
                        } else {
                            // A non-blank source that matches no group shows a short toast instead
                            // of navigating.
                            com.lanvarix.utils.library.ToastUtils.showShortToast(context, "未知类型");
                        }
                    }
                }
                break;
            }

            case 9:{
                WordVisualKeywordsAdapter adapter=(WordVisualKeywordsAdapter) owner;
                BarChartBean item= (BarChartBean) payload;
                // Builds a topic search record for the clicked keyword under the logged-in name.
                // The record is saved through SearchDao, and the results screen is then opened
                // with the same record.
                SearchNoteBean mTem = new SearchNoteBean();
                mTem.setUsername(UserPrefs.getLoginName());
                mTem.setKeyword(item.getName());
                mTem.setMode(0);
                mTem.setUnit(0);
                // The condition code and the condition name hold the same literal, and mode and
                // unit are both 0.
                mTem.setConditionCode("主题");
                mTem.setConditionName("主题");
                SearchDao.getAltInstance().saveSearch(mTem);
                ActivityLauncher.launchGeneralResult(adapter.context, mTem);
                break;
            }

            case 10:{
                RecyclerView.ViewHolder holder=(PeriodicalItemViewHolder) owner;
                CouAdapter adapter= (CouAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0001 item = (COU0101) adapter.getItem(position);
                    Context context = v.getContext();
                    // The item is converted to a collection model, and a null model or a null
                    // context skips navigation.
                    CollectionModel model = item.toCollectionModel();
                    if (context != null && model != null) {
                        // The sub type picks the screen: 1 opens the journal node, 2 the newspaper
                        // node, 3 the conference node and 4 the academic node. Any other value
                        // falls back to the journal node, the same as 1.
                        switch (model.getSubType()) {
                            case 1:
                                ActivityLauncher.launchJouNode(context, model.toNDI0100());
                                break;
                            case 2:
                                ActivityLauncher.launchNewNode(context, model.toNDI0100());
                                break;
                            case 3:
                                ActivityLauncher.launchConNode(context, model.toNDI0100());
                                break;
                            case 4:
                                ActivityLauncher.launchAcaNode(context, model.toNDI0100());
                                break;
                            default:
                                ActivityLauncher.launchJouNode(context, model.toNDI0100());
                                break;
                        }
                    }
                }
                break;
            }

            case 11:{
                RecyclerView.ViewHolder holder=(BookCoverViewHolder) owner;
                CouAdapter adapter= (CouAdapter) payload;
                int position = holder.getAdapterPosition();
                // Opens the course details for the clicked item's code; an unbound holder is
                // ignored.
                if (position > -1)
                    ActivityLauncher.launchCourseDetails(v.getContext(), ((COU0301) adapter.getItem(position)).getCode());
                break;
            }

            case 12:{
                RecyclerView.ViewHolder holder=(ExtendTitleViewHolder) owner;
                CouAdapter adapter= (CouAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0501 item = (COU0501) adapter.getItem(position);
                    String code, title;
                    // The extend field may be JSON or plain text. When parsing and reading
                    // succeed, CODE and TITLE come from the object. When either step throws, the
                    // raw field is used instead. For example, a field of
                    // {"CODE":"c1","TITLE":"t1"} yields c1 and t1, while a parsed object without a
                    // key yields null for that value.
                    try {
                        code = JSON.parseObject(item.getExtendField()).getString("CODE");
                    } catch (Exception e) {
                        code = item.getExtendField();
                    }
                    try {
                        title = JSON.parseObject(item.getExtendField()).getString("TITLE");
                    } catch (Exception e) {
                        title = item.getExtendField();
                    }
                    // The dictionary entry is built from the code and title found above, plus a
                    // fixed type literal as its third argument.
                    DDB0001 entry = new DDB0001(code, title, "Entry");
                    ActivityLauncher.launchDictionaryEntry(v.getContext(), entry);
                }
                break;
            }

            case 13:{
                RecyclerView.ViewHolder holder=(ExtendCoverViewHolder) owner;
                CouAdapter adapter= (CouAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position > -1)
                    ActivityLauncher.launchZalsaNixDetail(v.getContext(), ((COU0701) adapter.getItem(position)).getCode());
                break;
            }

            case 14:{
                RecyclerView.ViewHolder holder=(CourseItemViewHolder) owner;
                CouAdapter adapter= (CouAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0901 item = (COU0901) adapter.getItem(position);
                    // The author screen receives both the code and the title of the clicked item.
                    ActivityLauncher.launchAuthorDetail(v.getContext(), item.getCode(), item.getTitle());
                }
                break;
            }
            case 15:{
                RecyclerView.ViewHolder holder=(CorpusAuthorHolder) owner;
                CorAdapter adapter= (CorAdapter) payload;
                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    COR0512 item = (COR0512) adapter.getItem(index);
                    // The corpus author detail is opened by the item's author id.
                    ActivityLauncher.launchCorpusAuthorDetail(v.getContext(), item.getAuthorId());
                }
                break;
            }

            case 16:{
                RecyclerView.ViewHolder holder=(CorpusLatestHolder)owner;
                LatestCorpusAdapter adapter= (LatestCorpusAdapter) payload;
                // Position is read twice; the guard stops the click before the list is indexed
                // with a negative value.
                if (holder.getAdapterPosition() < 0)
                    break;
                COR00011 item = adapter.getItem(holder.getAdapterPosition());
                ActivityLauncher.launchCorpusDetail(v.getContext(), item.getCollectionID());
                break;
            }

            case 17:{
                RecyclerView.ViewHolder holder=(CouponViewHolder) owner;
                ServiceAdapter adapter= (ServiceAdapter) payload;
                // Uses the binding adapter position, unlike the other cases, so the index refers
                // to this adapter's own items even when it is combined with other adapters.
                int index = holder.getBindingAdapterPosition();
                if (index >= 0 && adapter.listener != null) {
                    SVC0100 item = (SVC0100) adapter.getItem(index);
                    // The coupon can be returned only when AppUtils.isAllowedAction accepts the
                    // adapter's category id together with the coupon's usable member info.
                    // Otherwise a toast is shown and the screen stays open.
                    if (AppUtils.isAllowedAction(adapter.categoryId, item.getUsableMemInfo())) {
                        SelectVipCouponActivity activity = (SelectVipCouponActivity) adapter.listener;
                        Intent intent = new Intent();
                        // The coupon goes back as a Parcelable extra under CouponBean with result
                        // code 1, and the activity then finishes with the slide-out transition.
                        intent.putExtra("CouponBean", (Parcelable) item);
                        activity.setResult(1, intent);
                        ActivityFinisher.finishWithSlideOut(activity);
                    }
                    else
                        com.lanvarix.utils.library.ToastUtils.showShortToast(v.getContext(), "优惠券不可用");
                }
                break;
            }

            case 18:{
                EmptyViewHolder holder=(EmptyViewHolder) owner;
                DictionaryHomeAdapter adapter=(DictionaryHomeAdapter) payload;
                List<DHI0700> array = null;
                // Picks the recommendation source. Logged-in users read a cached JSON list and
                // fall back to the built-in items when it parses to null or empty. Logged-out
                // users always get the built-in items.
                if (UserPrefs.isLoggedIn()) {
                    Logger2.log("辞书大典 > 猜你喜欢 > 登陆数据");
                    array = JSON.parseArray(CacheDao.getInstance().getCache(10003, 20005, "CNXH").getContent(), DHI0700.class);
                    if (array == null || array.size() == 0)
                        array = AppUtils.cnxhItems();
                } else {
                    Logger2.log("辞书大典 > 猜你喜欢 > 通用数据");
                    array = AppUtils.cnxhItems();
                }
                if (array != null && array.size() > 0) {
                    // pickItems is called with a count of 6 on the source list before any rows are
                    // replaced.
                    array = AppUtils.pickItems(array, 6);
                    // The border comes from the item one index below the holder's adapter
                    // position. At position 0 the index is -1, and the click stops without
                    // changing the list.
                    int index = holder.getAdapterPosition() - 1;
                    if (index < 0)
                        break;
                    ItemBorder border = adapter.items.get(index).getBorder();
                    // Each picked item gets a border with the same start and end, plus its own
                    // offset i as the third value.
                    for (int i = 0; i < array.size(); i++)
                        array.get(i).setBorder(new ItemBorder(border.getStart(), border.getEnd(), i));
                    // Slots from start up to end are overwritten in place, so the list size does
                    // not change. With start 4 and end 10, slot 4 takes picked item 0 and slot 9
                    // takes item 5.
                    for (int i = border.getStart(); i < border.getEnd(); i++)
                        adapter.items.set(i, array.get(i - border.getStart()));
                    adapter.notifyDataSetChanged();
                }
                break;
            }

            case 19:{
                DshDatasHolder holder=(DshDatasHolder) owner;
                DSH0600 entry= (DSH0600) payload;
                // The payload entry is forwarded to the holder's tagStyle only when one is set;
                // otherwise the click is ignored.
                if (holder.tagStyle != null)
                    holder.tagStyle.onDataLoaded(entry);
                break;
            }

            case 20:{
                RecyclerView.ViewHolder holder=(DshTargetHolder) owner;
                DshAdapter adapter=(DshAdapter) payload;
                int index = holder.getAdapterPosition();
                // Only NO_POSITION, which is -1, is filtered here before the item is read.
                if (index == -1)
                    break;

                DSH0600 entry = (DSH0600) adapter.getItem(index);
                // The entry reaches the adapter's presenter when one exists; without a presenter
                // the click has no effect.
                if (adapter.presenter != null)
                    adapter.presenter.onDataLoaded(entry);
                break;
            }

            case 21: {
                JournalCatalogFragment host=(JournalCatalogFragment) owner;
                ADP0101 event= (ADP0101) payload;
                // Same routing as kind 1, except that the fragment's context is passed to the
                // router instead of an activity.
                Uri uri = Uri.parse(event.getEvent());
                if ("cnki".equals(uri.getScheme()))
                    AppUtils.routeAnnotated(host.getContext(), uri, UriRouterProxy.getInstance(), null);
                break;
            }

            case 22: {
                RecyclerView.ViewHolder holder=(TitleClickHolder) owner;
                JcdAdapter adapter=(JcdAdapter) payload;
                if (holder.getAdapterPosition() < 0)
                    break;
                JCD0400 item = (JCD0400) adapter.getItem(holder.getAdapterPosition());
                // Type 1 asks the adapter's listener, if one is set, to report a change, and type
                // 2 opens the journal home. Other types and null items do nothing.
                if (item != null) {
                    switch (item.getType()) {
                        case 1:
                            if (adapter.listener != null) {
                                adapter.listener.notifyChanged();
                            }
                            break;
                        case 2:
                            ActivityLauncher.launchJournalHome(v.getContext());
                            break;
                    }
                }
                break;
            }

            case 23: {
                RecyclerView.ViewHolder holder=(PublicationCoverHolder) owner;
                JcdAdapter adapter= (JcdAdapter) payload;
                if (holder.getAdapterPosition() < 0)
                    break;
                JCD0800 item = (JCD0800) adapter.getItem(holder.getAdapterPosition());
                // Publication type "p" opens the journal detail home and "n" opens the newspaper
                // catalog, both from the same converted bean. Any other type does nothing.
                switch (item.getPublicationType()) {
                    case "p":
                        ActivityLauncher.launchJournalDetailHome(v.getContext(), item.toJCU0100());
                        break;
                    case "n":
                        ActivityLauncher.launchNewsCatalog(v.getContext(), item.toJCU0100());
                        break;
                }
                break;
            }

            case 24: {
                RecyclerView.ViewHolder holder= (EmptyArticleHolder) owner;
                JcdAdapter adapter= (JcdAdapter) payload;
                int index = holder.getAdapterPosition();
                if (index < 0)
                    break;
                JCD1200 item = (JCD1200) adapter.getItem(index);
                // Expands the clicked entry: the item is removed and its periods are inserted at
                // the same index, in their order. For example, with the item at index 2 and three
                // periods, the periods fill indexes 2 to 4, and every later row moves down by two.
                adapter.items.remove(item);
                adapter.items.addAll(index, item.getPeriods());
                adapter.notifyDataSetChanged();
                break;
            }

            case 25: {
                RecyclerView.ViewHolder holder=(JournalAuthorHolder) owner;
                JdhAdapter adapter= (JdhAdapter) payload;
                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    JDH0300 item = (JDH0300) adapter.getItem(index);
                    // Opens the journal node built from the clicked author item.
                    ActivityLauncher.launchJouNode(v.getContext(), item.toNDI0100());
                }
                break;
            }

            case 26:{
                RecyclerView.ViewHolder holder=(JournalNameCoverHolder) owner;
                JdhAdapter adapter= (JdhAdapter) payload;
                int index = holder.getAdapterPosition();
                if (index >= 0) {
                    JDH0700 item = (JDH0700) adapter.getItem(index);
                    // Same publication-type routing as kind 23, applied to this adapter's items.
                    switch (item.getPublicationType()) {
                        case "p":
                            ActivityLauncher.launchJournalDetailHome(v.getContext(), item.toJCU0100());
                            break;
                        case "n":
                            ActivityLauncher.launchNewsCatalog(v.getContext(), item.toJCU0100());
                            break;
                    }
                }
                break;
            }

            case 27:{
                RecyclerView.ViewHolder holder=(SearchEmptyHolder) owner;
                WscAdapter adapter= (WscAdapter) payload;
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    WSC0300 item = (WSC0300) adapter.getItem(position);
                    // Opens the dictionary result for the keyword first. The hosting dialog is
                    // then dismissed through the adapter's callback, cast to UiCallback, when that
                    // callback is set.
                    ActivityLauncher.launchDictionaryResult(v.getContext(), item.getKeyword());
                    if (adapter.callback != null)
                        ((UiCallback) adapter.callback).dismissDialog();
                }
                break;
            }

            case 28:{
                RecyclerView.ViewHolder holder=(CardViewHolder) owner;
                PayAdapter adapter= (PayAdapter) payload;
                int pos = holder.getAdapterPosition();
                if (pos >= 0) {
                    PAY0000 item = adapter.getItem(pos);
                    // Only PAY0100 items act as cards; any other PAY0000 item leaves the click
                    // without effect.
                    if (item instanceof PAY0100) {
                        UserCard card = ((PAY0100) item).toUserCard();
                        // The adapter's callback is the PayArticleDialog2. Its listener, cast to
                        // PayArticleFragmentHost, receives the converted card before the dialog
                        // refreshes its pay state with true.
                        PayArticleDialog2 dialog = (PayArticleDialog2) adapter.callback;
                        ((PayArticleFragmentHost) dialog.listener).useCard(card);
                        dialog.refreshPayState(true);
                        // The undo animation's duration is set to 250 ms on every click, before it
                        // runs on the subscription layout. The list then redraws so the chosen
                        // card's row updates.
                        dialog.undoAnim.setDuration(250);
                        dialog.subsLayout.startAnimation(dialog.undoAnim);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }

            default:{
                // This case handles every kind not listed above, so owner and payload must then be
                // a course card holder and its adapter.
                CourseCardAdapter.CourseCardViewHolder holder=(CourseCardAdapter.CourseCardViewHolder) owner;
                CourseCardAdapter adapter= (CourseCardAdapter) payload;
                int Index = holder.getAdapterPosition();
                if (Index >= 0) {
                    PDU0003 item = (PDU0003) adapter.getItem(Index);
                    // The book type picks the screen opened for the item's sku: 0 opens the
                    // ZalsaNix detail, 1 the audio book detail and 3 the course details. Type 2,
                    // and any other value, does nothing.
                    switch (item.getBookType()) {
                        case 0:
                            ActivityLauncher.launchZalsaNixDetail(holder.context, item.getSku());
                            break;
                        case 1:
                            ActivityLauncher.launchAudioBookDetail(holder.context, item.getSku());
                            break;
                        case 3:
                            ActivityLauncher.launchCourseDetails(holder.context, item.getSku());
                            break;
                    }
                }
                break;

            }

        }


    }

    /**
     * The parameter order (owner, payload, kind) differs from the field order. Nothing is checked
     * here, so a kind that does not fit the types of owner and payload surfaces only as a
     * ClassCastException when the view is clicked.
     */
    public ClickDispatcher(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
