/*
 * Routes a click to one of several behaviours chosen by the integer action fixed at construction:
 * values 0 to 28 each have their own case, and any other value falls to the default branch. Most
 * cases cast the stored viewHolder and adapter objects to the concrete types that action expects,
 * read the row's current adapter position and fetch the bound item. They then open a screen
 * through ActivityLauncher, show a dialog, toggle selection state or delete stored data. The
 * dispatcher keeps no state beyond its three final fields, so an instance is tied to one action
 * and one pairing of objects, and objects of the wrong type fail with a ClassCastException on
 * click.
 */
package app.recycler.click;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADA.ADA0000;
import com.drarorel.reader.bean.ADA.ADA0100;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.BCA.BCA0300;
import com.drarorel.reader.bean.BCA.BCA0500;
import com.drarorel.reader.bean.BSC.BSC0100;
import com.drarorel.reader.bean.BYC.BYC0300;
import com.drarorel.reader.bean.CAD.CAD0200;
import com.drarorel.reader.bean.CBG.CBG0200;
import com.drarorel.reader.bean.COR.COR0009;
import com.drarorel.reader.bean.COU.COU0401;
import com.drarorel.reader.bean.COU.COU0601;
import com.drarorel.reader.bean.COU.COU0801;
import com.drarorel.reader.bean.DHI.DHI0000;
import com.drarorel.reader.bean.DHI.DHI1100;
import com.drarorel.reader.bean.DSH.DSH0100;
import com.drarorel.reader.bean.DSR.DSR0000;
import com.drarorel.reader.bean.DSR.DSR1100;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.JDH.JDH0100;
import com.drarorel.reader.bean.JDH.JDH0500;
import com.drarorel.reader.bean.NDB.NDB0100;
import com.drarorel.reader.bean.NDL.NDL0100;
import com.drarorel.reader.bean.OFA.OFA0400;
import com.drarorel.reader.bean.PCF.PCF0100;
import com.drarorel.reader.bean.PCF.PCF0500;
import com.drarorel.reader.bean.PDU.PDU0002;
import com.drarorel.reader.bean.PMI.PMI0000;
import com.drarorel.reader.bean.PMI.PMI0300;
import com.drarorel.reader.bean.PPB.PPB0000;
import com.drarorel.reader.bean.PPB.PPB0600;
import com.drarorel.reader.bean.PPP.PPP0600;
import com.drarorel.reader.bean.RBI.RBI0000;
import com.drarorel.reader.bean.TST.TST0001;
import com.drarorel.reader.bean.WSC.WSC0100;
import com.drarorel.reader.bean.WSC.WSC0500;
import com.drarorel.reader.core.audio.turn.album.main.AudioAlbumActivity;
import com.drarorel.reader.core.card.main.CardDownLogActivity;
import com.drarorel.reader.core.card.subs.fragment.BuyYouthCardFragment;
import com.drarorel.reader.core.chart.bean.BarChartBean;
import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.tramp.ThesisCatalogActivity;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.router.UriRouterProxy;

import app.adapter.DshAdapter;
import app.adapter.DsrAdapter;
import app.adapter2.NdlResultAdapter;
import app.audioalbum.AudioAlbumAdapter;
import app.book.BookListAdapter;
import app.bookshelf2.FolderRowHolder;
import app.bookshelf2.GroupViewHolder;
import app.cardpay.BuyCardNoticeDialog;
import app.cardpurchase.CardViewHolder;
import app.cardpurchase.ReadingCardNoticeHolder;
import app.cardpurchase.YouthJournalCardHolder;
import app.catalog.holders.BookCoverViewHolder2;
import app.catalog.holders.CorpusItemViewHolder;
import app.catalog.holders.RefBookViewHolder;
import app.collection2.CouAdapter;
import app.corpus.CadAdapter;
import app.corpus.HotAuthorAdapter;
import app.database.SearchDao;
import app.database.StoreDb;
import app.dialog4.RecycleBinBottomDialog;
import app.home.CoverBannerHolder;
import app.journal.JdhAdapter;
import app.launcher.ActivityLauncher;
import app.list.EmptyJournalHolder;
import app.list.JournalPeriodCoverHolder;
import app.lists.BscAdapter;
import app.lists.BycAdapter;
import app.lists.CbgAdapter;
import app.ofa.holders.AuthorHolder;
import app.pay.list.BalanceTipHolder;
import app.pay.list.YearPriceHolder;
import app.pmi.ThinkerViewHolder;
import app.pmi.grid.PmiGridAdapter;
import app.purchase.holder.CorpusHolder;
import app.purchase.holder.ProductTypeHolder;
import app.reader.holder.NdlNoteHolder;
import app.search.card.SearchBookHolder;
import app.search.card.SearchMoreHolder;
import app.selection.RbiAdapter;
import app.session.UserPrefs;
import app.shelf.holder.RbiGridHolder;
import app.shelf.holder.RemoveItemTask;
import app.storage.DatabaseHelper;
import app.ui.grid.ChannelGridAdapter;
import app.util.AppUtils;
import app.viewholder.DshTagsHolder;
import app.viewholder.DsrImageHolder;
import app.wsc.WscAdapter;
import corpus.holder.CadCollectionHolder;
import corpus.holder.CorpusHotAuthorHolder;
import dictionary.home.DictionaryHomeAdapter;
import ofa.adapter.OfaAdapter;
import pay.adapter.PrepaidAdapter;
import pay.adapter.SubscriptionAdapter;
import pay.dialog.PeriodOptionDialog;
import pcf.adapter.PcfAdapter;
import reader.ui.ReaderVisitorDialog;
import search.SearchCallback;

import java.util.Objects;

/**
 * Implements View.OnClickListener so an instance can be set directly on a view; all behaviour
 * lives in onClick and is keyed by action.
 */
public final class ItemClickDispatcher implements View.OnClickListener {

    /*@formatter:off*/
    /* Elements ==========================================================================================================*/

    public final int action;
    /**
     * Despite the name, this is not always a view holder. Action 7 passes a ViewGroup, action 18
     * an AcaNodeActivity and action 25 a ZalsaNixDetailFragment.
     */
    public final Object viewHolder;
    /**
     * Despite the name, this is not always an adapter. Action 7 passes a BarChartBean, action 18
     * an NDB0100 and action 25 a ZalsaNixBookInfoBean.clsMap.
     */
    public final Object adapter;

    /* Constructors =======================================================================================================*/

    public ItemClickDispatcher(Object viewHolder, Object adapter, int action) {
        // The constructor takes the holder-like object first, then the adapter-like object, then
        // the action, while the fields list action first, so callers must follow the parameter
        // order rather than the field order.
        this.action = action;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    /* Public methods =====================================================================================================*/

    @Override
    final public void onClick(View view) {
        // Each case reads its own position and performs its own casts; nothing is shared between
        // cases, and a value with no case of its own reaches the default branch, which expects an
        // NdlNoteHolder and an NdlResultAdapter.
        switch (action) {

            case 0: {
                // Deletes the stored entry for a track row, keyed by the track's parent code and
                // its own code, then asks the album screen to reload local albums so the list
                // reflects the deletion; any other item type at this position is ignored.
                AdaItemHolder holder = (AdaItemHolder) viewHolder;
                AudioAlbumAdapter adapter = (AudioAlbumAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                ADA0000 item = adapter.getItem(position);
                if (item instanceof ADA0100) {
                    ADA0100 track = (ADA0100) item;
                    StoreDb.deleteByCode(track.getParentCode(), track.getCode());
                    AudioAlbumAdapter.Listener listener = adapter.listener;
                    // The listener is cast to AudioAlbumActivity, so when a listener is set for
                    // this action it must be that activity.
                    if (listener != null) ((AudioAlbumActivity) listener).loadLocalAlbums();
                }

            }
            break;

            case 1: {
                GroupViewHolder holder = (GroupViewHolder) this.viewHolder;
                ChannelGridAdapter adapter = (ChannelGridAdapter) this.adapter;
                int position = holder.getAdapterPosition();

                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is not
                // bound to a position, so the click is dropped rather than passed to getItem.
                if (position >= 0) {
                    // The item is cast to BCA0300, while action 2 uses the same adapter type with
                    // a BCA0500 item, so the action number must match the kind of row it is
                    // attached to.
                    BCA0300 bean = (BCA0300) adapter.getItem(position);
                    adapter.listener.onItemClick(bean);
                }
            }
            break;

            case 2: {
                FolderRowHolder holder = (FolderRowHolder) viewHolder;
                ChannelGridAdapter adapter = (ChannelGridAdapter) this.adapter;

                int position = holder.getAdapterPosition();

                if (position >= 0) {
                    BCA0500 bean = (BCA0500) adapter.getItem(position);
                    adapter.listener.onItemClick(bean);
                }
            }
            break;

            case 3: {

                RbiGridHolder holder = (RbiGridHolder) viewHolder;
                RbiAdapter adapter = (RbiAdapter) this.adapter;

                int position = holder.getAdapterPosition();
                if (position > -1) {
                    // 空白区域不响应点击
                    final RBI0000 shelfItem = adapter.items.get(position);
                    // A selectedPosition of 0 makes a click toggle the item's select flag and
                    // redraw the whole list; any other value opens the recycle-bin dialog for that
                    // item instead.
                    if (adapter.selectedPosition == 0) {
                        shelfItem.setSelect(!shelfItem.isSelect());
                        adapter.notifyDataSetChanged();
                    } else {
                        // The task receives both the adapter and the item and becomes the dialog's
                        // listener; the dialog also receives the item's type id as its title and
                        // its id, both converted to strings.
                        RemoveItemTask removeItemTask = new RemoveItemTask(adapter, shelfItem);
                        String title = String.valueOf(shelfItem.getTypeid());
                        String id = String.valueOf(shelfItem.getId());
                        RecycleBinBottomDialog dialog = new RecycleBinBottomDialog();
                        dialog.listener = removeItemTask;
                        dialog.bookTitle = title;
                        dialog.bookId = id;
                        // Shown at the bottom of the screen, cancelable, with the
                        // bottom_choose_dialog animation, through the adapter's fragmentManager.
                        dialog.setGravity(Gravity.BOTTOM).setCancelAble(true).setAnimation(R.style.bottom_choose_dialog).show(adapter.fragmentManager);
                    }

                }

            }
            break;

            case 4: {

                ReadingCardNoticeHolder holder = (ReadingCardNoticeHolder) this.viewHolder;
                BscAdapter adapter = (BscAdapter) this.adapter;
                int position = holder.getAdapterPosition();

                if (position >= 0) {
                    BSC0100 item = (BSC0100) adapter.getItem(position);
                    // Type 0 selects the first notice title, type 1 the second, and any other
                    // value, such as 2 or -1, the third; the item's own notice text becomes the
                    // dialog body.
                    int type = item.getType();
                    String typeStr = "";
                    if (type == 0) {
                        typeStr = "畅读季卡、年卡购卡须知";
                    } else if (type == 1) {
                        typeStr = "期刊季卡、年卡购卡须知";
                    } else {
                        typeStr = "博硕季卡、年卡购卡须知";
                    }
                    // Centered, with animation 0, and shown through the adapter's fragmentManager.
                    BuyCardNoticeDialog.newInstance(typeStr, item.getNotice()).setGravity(Gravity.CENTER).setAnimation(0).show(adapter.fragmentManager);
                }
            }
            break;


            case 5: {

                YouthJournalCardHolder holder = (YouthJournalCardHolder) this.viewHolder;
                BycAdapter adapter = (BycAdapter) this.adapter;
                int position = holder.getAdapterPosition();

                // Returning here leaves onClick entirely, which has the same effect as break
                // because no code follows the switch.
                if (position < 0) return;

                // Nothing is toggled when no listener is set; otherwise the listener is cast to
                // BuyYouthCardFragment.
                if (adapter.listener != null) {
                    BuyYouthCardFragment fragment = (BuyYouthCardFragment) adapter.listener;
                    BYC0300 item = (BYC0300) adapter.getItem(position);
                    // The select flag is flipped before selectItem is called, so the fragment
                    // receives the item in its new state.
                    item.setSelect(!item.isSelect());
                    fragment.selectItem(item);
                }
            }
            break;

            case 6: {
                CardViewHolder cardHolder = (CardViewHolder) viewHolder;
                CbgAdapter cbgAdapter = (CbgAdapter) adapter;
                int index = cardHolder.getAdapterPosition();
                if (index < 0) return;

                CBG0200 item = (CBG0200) cbgAdapter.getItem(index);
                Context context = view.getContext();
                String cardId = item.getId();
                // The activity starts only when the clicked view has a context, and the card id
                // travels under the extra key "ID".
                if (context != null) {
                    Intent intent = new Intent(context, CardDownLogActivity.class);
                    intent.putExtra("ID", cardId);
                    context.startActivity(intent);
                }
            }
            break;

            case 7: {
                // No position lookup happens here: the bean itself carries the author code and
                // name, and the context comes from the ViewGroup rather than from the clicked
                // view.
                ViewGroup label = (ViewGroup) viewHolder;
                BarChartBean entry = (BarChartBean) adapter;
                ActivityLauncher.launchAuthorDetail(label.getContext(), entry.getCode(), entry.getName());
            }
            break;

            case 8: {
                // Actions 8, 9 and 10 share CouAdapter but expect different item classes, COU0401,
                // COU0601 and COU0801, and open the dictionary, corpus and course pages
                // respectively, each keyed by the item's code.
                RefBookViewHolder holder = (RefBookViewHolder) viewHolder;
                CouAdapter adapter = (CouAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0401 item = (COU0401) adapter.getItem(position);
                    String catalogCode = item.getCode();
                    ActivityLauncher.launchDictionaryDetail(view.getContext(), catalogCode);
                }
            }
            break;

            case 9: {
                CorpusItemViewHolder holder = (CorpusItemViewHolder) viewHolder;
                CouAdapter adapter = (CouAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0601 item = (COU0601) adapter.getItem(position);
                    String originalCode = item.getCode();
                    ActivityLauncher.launchCorpusDetail(view.getContext(), originalCode);
                }
            }
            break;

            case 10: {
                BookCoverViewHolder2 holder = (BookCoverViewHolder2) viewHolder;
                CouAdapter adapter = (CouAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position > -1) {
                    COU0801 item = (COU0801) adapter.getItem(position);
                    String bookCode = item.getCode();
                    ActivityLauncher.launchCourseDetails(view.getContext(), bookCode);
                }
            }
            break;

            case 11: {
                CadCollectionHolder coverHolder = (CadCollectionHolder) viewHolder;
                CadAdapter cadAdapter = (CadAdapter) adapter;
                int index = coverHolder.getAdapterPosition();
                if (index < 0) return; // 空白区域不响应点击
                CAD0200 item = (CAD0200) cadAdapter.getItem(index);
                // The corpus page is keyed here by the item's collection id rather than by a code.
                ActivityLauncher.launchCorpusDetail(view.getContext(), item.getCollectionId());
            }
            break;

            case 12: {
                CorpusHotAuthorHolder holder = (CorpusHotAuthorHolder) viewHolder;
                HotAuthorAdapter adapter = (HotAuthorAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position < 0) return;
                // getItem already returns COR0009, so no cast is needed; the author page is keyed
                // by the item's user id.
                COR0009 item = adapter.getItem(position);
                ActivityLauncher.launchCorpusAuthorDetail(view.getContext(), item.getUserID());
            }
            break;

            case 13: {

                CoverBannerHolder holder = (CoverBannerHolder) this.viewHolder;
                DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                DHI0000 item = adapter.getItem(position);
                // Only DHI1100 rows carry a target URL; it is parsed into a Uri and routed through
                // the shared UriRouterProxy using the adapter's context, not the clicked view's,
                // with null as the last argument.
                if (item instanceof DHI1100) {
                    AppUtils.routeAnnotated(
                            adapter.context,
                            Uri.parse(((DHI1100) item).getTargetUrl()),
                            UriRouterProxy.getInstance(), null
                    );
                }

            }
            break;

            case 14: {

                DshTagsHolder holder = (DshTagsHolder) viewHolder;
                DshAdapter adapter = (DshAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    // The item is removed from the adapter's list and the whole list is redrawn
                    // before the stored searches are deleted; the delete call gets only the login
                    // name and the number 4, not the clicked item.
                    DSH0100 item = (DSH0100) adapter.getItem(position);
                    adapter.items.remove(item);
                    adapter.notifyDataSetChanged();
                    SearchDao.getAltInstance().deleteSearch(UserPrefs.getLoginName(), 4);
                }

            }
            break;

            case 15: {
                DsrImageHolder holder = (DsrImageHolder) viewHolder;
                DsrAdapter adapter = (DsrAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                DSR0000 item = adapter.getItem(position);
                // Only DSR1100 rows open an entry, after being converted with toDDB0001; other row
                // types do nothing.
                if (item instanceof DSR1100)
                    ActivityLauncher.launchDictionaryEntry(view.getContext(), ((DSR1100) item).toDDB0001());
            }
            break;

            case 16: {
                EmptyJournalHolder holder = (EmptyJournalHolder) viewHolder;
                JdhAdapter adapter = (JdhAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    // The journal search receives the item's name first and its code second.
                    JDH0100 item = (JDH0100) adapter.getItem(position);
                    ActivityLauncher.launchJournalSearch(view.getContext(), item.getName(), item.getCode());
                }
            }
            break;

            case 17: {
                JournalPeriodCoverHolder holder = (JournalPeriodCoverHolder) viewHolder;
                JdhAdapter adapter = (JdhAdapter) this.adapter;

                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    JDH0500 item = (JDH0500) adapter.getItem(position);
                    // The item is converted to a JCU0100, the same node type the default branch
                    // builds by hand for type 3.
                    ActivityLauncher.launchJournalDetail(view.getContext(), item.toJCU0100());
                }
            }
            break;

            case 18: {
                AcaNodeActivity activity = (AcaNodeActivity) viewHolder;
                NDB0100 fItem = (NDB0100) adapter;
                // A null activity fails here with a NullPointerException before the file name is
                // read, while a null file name only skips the launch.
                Objects.requireNonNull(activity);
                String fileName = fItem.getFileName();
                if (fileName != null) {
                    Intent intent = new Intent(activity, ThesisCatalogActivity.class);
                    // The file name is passed under the extra key "Code" to ThesisCatalogActivity.
                    intent.putExtra("Code", fileName);
                    activity.startActivity(intent);
                }
            }
            break;

            case 19: {
                SearchMoreHolder holder = (SearchMoreHolder) viewHolder;
                WscAdapter adapter = (WscAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    WSC0100 item = (WSC0100) adapter.getItem(position);
                    ActivityLauncher.launchDictionaryResult(view.getContext(), item.getKeyword());
                    // The search dialog is dismissed only after the result page is launched. The
                    // callback must be a SearchCallback.
                    if (adapter.callback != null) ((SearchCallback) adapter.callback).dismissDialog();
                }
            }
            break;

            case 20: {
                SearchBookHolder holder = (SearchBookHolder) viewHolder;
                WscAdapter adapter = (WscAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position < 0) return;
                // The dictionary detail page is keyed by the item's book id.
                WSC0500 item = (WSC0500) adapter.getItem(position);
                ActivityLauncher.launchDictionaryDetail(view.getContext(), item.getBookid());
                // Same as action 19: launch first, then dismiss the SearchCallback's dialog if one is set.
                if (adapter.callback != null) ((SearchCallback) adapter.callback).dismissDialog();
            }
            break;

            case 21: {
                AuthorHolder holder = (AuthorHolder) viewHolder;
                OfaAdapter adapter = (OfaAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    OFA0400 item = (OFA0400) adapter.getItem(position);
                    // Opens the same author page as action 7, here keyed by the item's scholar
                    // code and scholar name.
                    ActivityLauncher.launchAuthorDetail(view.getContext(), item.getScholarCode(), item.getScholarName());
                }
            }
            break;

            case 22: {
                YearPriceHolder holder = (YearPriceHolder) viewHolder;
                PrepaidAdapter adapter = (PrepaidAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position >= 0) {
                    PPB0000 element = adapter.getItem(position);
                    // Only PPB0600 rows react. When isRight is false, a tag of code plus year, for
                    // example code "J01" and year 2020 giving "J012020", is toggled in the
                    // PeriodOptionDialog held as the adapter's callback, and the list is redrawn;
                    // when it is true an error toast is shown and nothing changes.
                    if (element instanceof PPB0600) {
                        PPB0600 item = (PPB0600) element;
                        if (!item.isRight()) {
                            String tag = item.getCode() + item.getYear();
                            ((PeriodOptionDialog) adapter.callback).toggleYear(tag);
                            adapter.notifyDataSetChanged();
                        } else {
                            com.lanvarix.utils.library.ToastUtils.showErrorToast(view.getContext(), "本年已有下载权限");
                        }
                    }
                }
            }
            break;

            case 23: {
                BalanceTipHolder holder = (BalanceTipHolder) viewHolder;
                SubscriptionAdapter adapter = (SubscriptionAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                PPP0600 item = (PPP0600) adapter.getItem(position);
                // Error code 105 selects child 0 of subsAnimator and any other code selects child
                // 1; for example, an error code of 200 shows child 1.
                int index = item.getResult().getErrorCode() == 105 ? 0 : 1;
                PeriodOptionDialog dialog = (PeriodOptionDialog) adapter.callback;
                // payType is set to the string "1" whichever child is then displayed, and the list
                // is redrawn afterwards.
                dialog.payType = "1";
                dialog.subsAnimator.setDisplayedChild(index);
                adapter.notifyDataSetChanged();
            }
            break;

            case 24: {
                BookListAdapter.BookViewHolder bookListHolder = (BookListAdapter.BookViewHolder) viewHolder;
                BookListAdapter bookListAdapter = (BookListAdapter) this.adapter;
                int position = bookListHolder.getAdapterPosition();
                PDU0002 item = bookListAdapter.getItem(position);
                // The context comes from the holder's own context field, and the detail page is
                // keyed by the item's SKU.
                ActivityLauncher.launchZalsaNixDetail(bookListHolder.context, item.getSku());
            }
            break;

            case 25: {
                ZalsaNixDetailFragment fragment = (ZalsaNixDetailFragment) viewHolder;
                ZalsaNixBookInfoBean.clsMap item = (ZalsaNixBookInfoBean.clsMap) adapter;
                // No position lookup happens here: the level-2 classification's CODE and NAME are
                // wrapped in a TST0001, which keys the catalog page.
                ActivityLauncher.launchZalsaNixCatalog(
                        fragment.getContext(),
                        new TST0001(item.getLevel2Cls().getCODE(),
                                item.getLevel2Cls().getNAME())
                );
            }
            break;

            case 26: {
                ThinkerViewHolder holder = (ThinkerViewHolder) viewHolder;
                PmiGridAdapter adapter = (PmiGridAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                PMI0000 item = adapter.getItem(position);
                // Only PMI0300 rows open the catalog, after conversion with toTST0001, through the
                // same launcher action 25 uses.
                if (item instanceof PMI0300) {
                    ActivityLauncher.launchZalsaNixCatalog(view.getContext(), ((PMI0300) item).toTST0001());
                }
            }
            break;

            case 27: {

                ProductTypeHolder holder = (ProductTypeHolder) viewHolder;
                PcfAdapter adapter = (PcfAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position > -1) {

                    PCF0100 item = (PCF0100) adapter.getItem(position);
                    Context context = view.getContext();
                    // A null context, a null item or a blank product id ends onClick with no
                    // feedback to the user.
                    if (context == null || item == null || AppUtils.isBlank(item.getProductId()))
                        return;

                    // 按产品类别打开对应的详情页
                    String productId = item.getProductId().toLowerCase();
                    // The product id is lower-cased before matchType, so the category lookup
                    // always sees lower-case ids.
                    String template = holder.matchType(productId);
                    // A string switch compares with equals and throws on null, so matchType must
                    // return a non-null label. Each known label maps to one node screen, the two
                    // thesis labels share the academic node screen, and any other label shows a
                    // short toast instead.
                    switch (template) {
                        case "会议论文":
                            // Every branch passes the item converted with toNDI0100, so only the
                            // target screen differs between labels.
                            ActivityLauncher.launchConNode(context, item.toNDI0100());
                            break;

                        case "报纸类型":
                            ActivityLauncher.launchNewNode(context, item.toNDI0100());
                            break;

                        case "期刊文献":
                            ActivityLauncher.launchJouNode(context, item.toNDI0100());
                            break;

                        case "博士论文":
                        case "硕士论文":
                            ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                            break;

                        default:
                            com.lanvarix.utils.library.ToastUtils.showShortToast(context, "客户端暂不支持本文下载，请前往示例平台PC端使用。");
                            break;

                    }
                }

            }
            break;

            case 28: {

                CorpusHolder holder = (CorpusHolder) viewHolder;
                PcfAdapter adapter = (PcfAdapter) this.adapter;
                int position = holder.getAdapterPosition();
                if (position > -1) {

                    PCF0500 item = (PCF0500) adapter.getItem(position);
                    // The corpus page is keyed by the item's id.
                    ActivityLauncher.launchCorpusDetail(view.getContext(), item.getId());
                }

            }
            break;

            default: {
                // Because this is the default branch, any action value without its own case
                // arrives at these casts.
                NdlNoteHolder noteHolder = (NdlNoteHolder) viewHolder;
                NdlResultAdapter resultAdapter = (NdlResultAdapter) adapter;
                int position = noteHolder.getAdapterPosition();
                if (position < 0) return;
                // While the adapter is in selectable mode, a click does nothing here.
                if (!resultAdapter.selectable) {

                    NDL0100 item = (NDL0100) resultAdapter.getItem(position);

                    String code = item.getCode();
                    // local starts empty and is filled only when a stored epub row matches; its
                    // path later decides between the reader dialog and a detail page.
                    BCA0100 local = new BCA0100();
                    // 查询本地是否下载图书
                    SQLiteDatabase database = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
                    // The query runs only on an open database; otherwise local stays empty and the
                    // detail-page path is taken.
                    if (database.isOpen()) {
                        // 查询正在下载/被下载过
                        String user = UserPrefs.getLoginName();
                        String sql = "SELECT * FROM store WHERE username=? AND code=? AND format=?";
                        // The three placeholders are bound in order to the login name, the item
                        // code and the format "epub".
                        Cursor cursor = database.rawQuery(sql, new String[]{user, code, "epub"});
                        try {
                            // Only the first matching row is read. getColumnIndexOrThrow throws
                            // when a column is missing, and the catch prints it, leaving local
                            // with whatever was set before the failure.
                            if (cursor.moveToFirst()) {
                                local.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                                local.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The cursor and then the database are closed in finally, on both
                            // success and failure.
                            cursor.close();
                            database.close();
                        }
                    }
                    if (AppUtils.isBlank(local.getPath())) {
                        // With no local copy, the item type chooses the screen: 1 goes by source
                        // text, 2 opens the ZalsaNix detail, 3 opens a journal issue and 4 opens
                        // the corpus page; any other type does nothing.
                        int type = item.getType();
                        switch (type) {
                            case 1:
                                Context context = view.getContext();
                                // An empty source shows a toast. Otherwise the keywords are tested
                                // in the order written and the first one found wins; the two
                                // thesis keywords both open the academic node, and a source
                                // containing none of them does nothing.
                                if (TextUtils.isEmpty(item.getSource()))
                                    com.lanvarix.utils.library.ToastUtils.showShortToast(context, "未知类型");
                                else if (item.getSource().contains("期刊")) {
                                    ActivityLauncher.launchJouNode(context, item.toNDI0100());
                                } else if (item.getSource().contains("博士")) {
                                    ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                                } else if (item.getSource().contains("硕士")) {
                                    ActivityLauncher.launchAcaNode(context, item.toNDI0100());
                                } else if (item.getSource().contains("会议")) {
                                    ActivityLauncher.launchConNode(context, item.toNDI0100());
                                } else if (item.getSource().contains("报纸")) {
                                    ActivityLauncher.launchNewNode(context, item.toNDI0100());
                                }
                                break;

                            case 2:
                                ActivityLauncher.launchZalsaNixDetail(view.getContext(), item.getCode());
                                break;

                            case 3:
                                // The code must have at least eight characters: characters 0 to 3
                                // become the journal code, 4 to 7 the year and the rest the month.
                                // For example, "ABCD202003" gives code "ABCD", year "2020" and
                                // month "03", and the node type is the literal "p".
                                JCU0100 node = new JCU0100();
                                node.setType("p");
                                node.setName(item.getName());
                                node.setCode(item.getCode().substring(0, 4));
                                node.setYear(item.getCode().substring(4, 8));
                                node.setMonth(item.getCode().substring(8));
                                ActivityLauncher.launchJournalDetail(view.getContext(), node);
                                break;

                            case 4:
                                ActivityLauncher.launchCorpusDetail(view.getContext(), item.getCode());
                                break;
                        }
                    } else {
                        // A local copy opens the reader visitor dialog with a Book built from the
                        // item's code, name and author plus the stored path.
                        Book book = new Book();
                        book.setCode(item.getCode());
                        book.setName(item.getName());
                        book.setPath(local.getPath());
                        book.setAuthor(item.getAuthor());
                        String sort = "";
                        // Stored categories 1001 to 1004 map to ART, JOU, BOK and COR; any other
                        // category, such as 0, leaves sort as the empty string.
                        switch (local.getCategory()) {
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
                        }
                        book.setSort(sort);
                        // The sub-category is stored in its string form, so 5 becomes "5".
                        book.setCate(String.valueOf(item.getSubCategory()));
                        ReaderVisitorDialog.showForBook(resultAdapter.fragmentManager, book);
                    }
                }
            }
            break;

        }
    }

}
