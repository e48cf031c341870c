/*
 * Routes a click on a RecyclerView row to one of thirteen numbered behaviours (types 0 to 12), and
 * treats any other type as a banner click. Each branch casts the stored holder and adapter to the
 * classes it expects and reads the holder's current position. It skips the click when that
 * position is -1 and otherwise fetches the row's item from the adapter. The item then drives a
 * screen launch through ActivityLauncher or an explicit Intent, a callback held by the adapter, a
 * plan change on the holder, or a toast. The type must match the holder and adapter passed in,
 * because a wrong pairing fails with ClassCastException on click.
 */
package app.reader.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.FooterAdapter;
import author.AdaAdapter;
import holder.BaseViewHolder;
import app.holder.ArticleSimpleHolder;
import app.holder.CategoryBlockHolder;
import app.holder.GridHolder;
import app.holder.KeywordHolder;
import app.holder.MagazineHolder;
import com.drarorel.reader.bean.ADA.ADA0201;
import com.drarorel.reader.bean.ISH.ISH0200;
import com.drarorel.reader.bean.ISR.ISR0200;
import com.drarorel.reader.bean.ONV.ONV0201;
import com.drarorel.reader.bean.OPV.OPV0200;
import com.drarorel.reader.bean.OPV.OPV0300;
import com.drarorel.reader.bean.RHA.RHA0300;
import com.drarorel.reader.bean.RHA.RHA0800;
import com.drarorel.reader.bean.RJD.RJD1000;
import com.drarorel.reader.bean.RLA.RLA0200;
import com.drarorel.reader.bean.RNR.RNR0200;
import com.drarorel.reader.bean.RSH.RSH0200;
import com.drarorel.reader.bean.RSR.RSR0101;
import com.drarorel.reader.bean.RSR.RSR0200;
import com.drarorel.reader.bean.TEM.CooperatorBean;
import com.drarorel.reader.core.reading.subs.ReadingSearchHistoryFragment;
import com.drarorel.reader.core.reading.subs.SearchHistoryListener;
import com.drarorel.reader.core.tramp.CooperationAchievementsActivity;
import com.lanvarix.utils.library.ToastUtils;
import app.journal.adapter.RjdAdapter;
import app.journal.adapter.RshAdapter;
import app.journal.adapter.RsrAdapter;
import app.launcher.ActivityLauncher;
import app.holder4.NameCoverHolder;
import app.holder4.ResultCoverHolder;
import ui.adapter.IshAdapter;
import ui.adapter.RhaAdapter;
import ui.adapter.RlaAdapter;
import ui.adapter.ArticleSearchResultAdapter;
import app.vip.NormVipRecordAdapter;
import app.vip.OpenPaperVipAdapter;
import app.adapter2.RnrResultAdapter;
import rsr.list.RsrViewHolder;
import app.rsr.RsrListAdapter;
import app.holder3.ScholarHolder;
import app.util.AppUtils;
import app.vip3.BannerHolder;
import app.vip3.OpenVipPlanHolder;
import app.vip3.PaperVipPlanHolder;

// 根据类型分发不同列表项的点击事件
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 12 have their own branch, and any other value,
     * negative ones included, reaches the banner branch.
     */
    public final int clickType;
    /**
     * Kept as Object so one listener class serves every row type; onClick narrows it to the holder
     * class its branch expects.
     */
    public final Object holder;
    /**
     * Also narrowed per branch; it must be the adapter that owns the holder, since the position
     * read from the holder indexes into this adapter's items.
     */
    public final Object adapter;

    /**
     * Nothing here checks that holder, adapter and type fit together, so a mismatch only shows up
     * when the row is clicked.
     */
    public ItemClickListener(BaseViewHolder viewHolder, FooterAdapter viewAdapter, int type) {
        clickType = type;
        holder = viewHolder;
        adapter = viewAdapter;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                BookNoteViewHolder viewHolder = (BookNoteViewHolder) this.holder;
                RnrResultAdapter viewAdapter = (RnrResultAdapter) this.adapter;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed or its layout is pending, so the check drops such clicks instead of
                // looking up index -1.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    RNR0200 item = (RNR0200) viewAdapter.getItem(position);
                    // The result row is converted to an RNC0000 before launching, so the note
                    // detail list receives that type rather than the raw RNR0200.
                    ActivityLauncher.launchNoteDetailList(v.getContext(), item.toRNC0000());
                }
                break;
            }
            case 1: {
                NameCoverHolder viewHolder = (NameCoverHolder) this.holder;
                RjdAdapter viewAdapter = (RjdAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    RJD1000 item = (RJD1000) viewAdapter.getItem(position);
                    // Only the item's getThName value is passed on as the journal key.
                    ActivityLauncher.launchReadingJouDetail(v.getContext(), item.getThName());
                }
                break;
            }
            case 2: {
                app.holder4.KeywordHolder viewHolder = (app.holder4.KeywordHolder) this.holder;
                RshAdapter viewAdapter = (RshAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    RSH0200 item = (RSH0200) viewAdapter.getItem(position);
                    // The adapter's action listener is assumed to be a SearchHistoryListener. The
                    // note click travels through its fragment's mListener, and a null at either
                    // level drops the click without effect.
                    RshAdapter.OnRshActionListener listener = viewAdapter.listener;
                    if (listener != null) {
                        ReadingSearchHistoryFragment.ActionListener searchListener =
                                ((SearchHistoryListener) listener).fragment.mListener;
                        if (searchListener != null) {
                            searchListener.onNoteClick(item.toSearchNoteBean());
                        }
                    }
                }
                break;
            }
            case 3: {
                ResultCoverHolder viewHolder = (ResultCoverHolder) this.holder;
                RsrAdapter viewAdapter = (RsrAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    RSR0200 item = (RSR0200) viewAdapter.getItem(position);
                    // The journal key joins code, latest year and latest period with no separator,
                    // so parts "A", "B" and "C" give "ABC".
                    String code = AppUtils.formatLocale("%s%s%s", item.getCode(), item.getLatestYear(),
                            item.getLatestPeriod());
                    ActivityLauncher.launchReadingJouDetail(v.getContext(), code);
                }
                break;
            }
            case 4: {
                KeywordHolder viewHolder = (KeywordHolder) this.holder;
                IshAdapter viewAdapter = (IshAdapter) adapter;
                int type = 0;
                // The same NO_POSITION guard, written as > -1; the position is read again for the
                // lookup.
                if (viewHolder.getAdapterPosition() > -1) {
                    ISH0200 ishItem = (ISH0200) viewAdapter.getItem(viewHolder.getAdapterPosition());
                    if (viewAdapter.selectListener != null) {
                        // Selection is delegated to whatever listener the adapter holds; with none
                        // set, the click has no effect.
                        viewAdapter.selectListener.onSelect(ishItem);
                    }
                }
                break;
            }
            case 5: {
                ArticleSimpleHolder viewHolder = (ArticleSimpleHolder) this.holder;
                ArticleSearchResultAdapter viewAdapter = (ArticleSearchResultAdapter) this.adapter;
                int type = 0;
                if (viewHolder.getAdapterPosition() > -1) {
                    ISR0200 item = (ISR0200) viewAdapter.getItem(viewHolder.getAdapterPosition());
                }
                break;
            }
            case 6: {
                GridHolder viewHolder = (GridHolder) this.holder;
                RhaAdapter viewAdapter = (RhaAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    RHA0300 section = (RHA0300) viewAdapter.getItem(position);
                    ActivityLauncher.launchRoomJournal(v.getContext(), section.getOrgId(), "");
                }
                break;
            }
            case 7: {
                CategoryBlockHolder viewHolder = (CategoryBlockHolder) this.holder;
                RhaAdapter viewAdapter = (RhaAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    RHA0800 section = (RHA0800) viewAdapter.getItem(position);
                    // Sections without an org category are ignored; otherwise both its org id and
                    // its category id are passed to open the room book screen.
                    if (section.getOrgCate() != null)
                        ActivityLauncher.launchRoomBook(v.getContext(),
                                section.getOrgCate().getOrgid(),
                                section.getOrgCate().getCateid(),
                                false);
                }
                break;
            }
            case 8: {
                MagazineHolder viewHolder = (MagazineHolder) this.holder;
                RlaAdapter viewAdapter = (RlaAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    RLA0200 item = (RLA0200) viewAdapter.getItem(position);
                    ActivityLauncher.launchReadingZalsaNix(v.getContext(), item.getMagacode());
                }
                break;
            }
            case 9: {
                RsrViewHolder viewHolder = (RsrViewHolder) this.holder;
                RsrListAdapter viewAdapter = (RsrListAdapter) this.adapter;
                int type = RsrViewHolder.NONE_STATE;
                int position = viewHolder.getAdapterPosition();
                if (position >= 0) {
                    RSR0101 item = (RSR0101) viewAdapter.getItem(position);
                    // Only the "n" and "p" publication types open a screen, each with the item
                    // converted to JCU0100; any other code leaves the click without effect.
                    switch (item.getPublicationType()) {
                        case "n": //报纸
                            ActivityLauncher.launchNewsCatalog(v.getContext(), item.toJCU0100());
                            break;
                        case "p": //期刊
                            ActivityLauncher.launchJournalDetailHome(v.getContext(), item.toJCU0100());
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case 10: {
                ScholarHolder viewHolder = (ScholarHolder) this.holder;
                AdaAdapter viewAdapter = (AdaAdapter) this.adapter;
                int type = ScholarHolder.DEFAULT_TYPE;
                int position = viewHolder.getAdapterPosition();
                String authorCode = viewAdapter.code;
                String authorName = viewAdapter.name;
                // The author code and name come from the adapter, not the row. Every row of one
                // list therefore opens achievements for the same author, paired with that row's
                // cooperator.
                if (position >= 0 && authorCode != null && authorName != null) {
                    ADA0201 item = (ADA0201) viewAdapter.getItem(position);
                    Context context = v.getContext();
                    CooperatorBean data = item.toCooperatorBean();
                    // A second check rejects blank author fields and a missing context or bean.
                    // The three extras are stored under these exact keys, so whatever reads them
                    // must use the same strings.
                    if (null != context && !AppUtils.anyBlank(authorCode, authorName) && null != data) {
                        Intent intent = new Intent(context, CooperationAchievementsActivity.class);
                        intent.putExtra("AuthorCode", authorCode);
                        intent.putExtra("AuthorName", authorName);
                        intent.putExtra("CooperatorBean", data);
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 11: {
                OpenVipPlanHolder viewHolder = (OpenVipPlanHolder) this.holder;
                NormVipRecordAdapter viewAdapter = (NormVipRecordAdapter) this.adapter;
                int type = 0;
                // This branch and the two after it use getBindingAdapterPosition, the position
                // within this holder's own adapter, which differs from the overall position when
                // adapters are concatenated.
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    ONV0201 item = (ONV0201) viewAdapter.getItem(position);
                    // A tap on the plan already selected does nothing. Otherwise the holder first
                    // switches to the plan named by the year code and then publishes the choice to
                    // the adapter, in that order.
                    if (!item.getYearCode().equals(item.getSelectCode())) {
                        viewHolder.selectPlanByCode(item, item.getYearCode());
                        viewHolder.publishSelection(viewAdapter, item);
                    }
                }
                break;
            }
            case 12: {
                PaperVipPlanHolder viewHolder = (PaperVipPlanHolder) this.holder;
                OpenPaperVipAdapter viewAdapter = (OpenPaperVipAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    OPV0200 item = (OPV0200) viewAdapter.getItem(position);
                    // Follows the same rule as the previous branch with the paper plan holder: the
                    // plan is selected first, then the selection is submitted to the adapter.
                    if (!item.getYearCode().equals(item.getSelectCode())) {
                        viewHolder.selectPlan(item, item.getYearCode());
                        viewHolder.submitSelection(viewAdapter, item);
                    }
                }
                break;
            }
            default: {
                // Reached for every type outside 0 to 12; it expects a BannerHolder on an
                // OpenPaperVipAdapter and only shows a fixed short toast once the position is
                // valid.
                BannerHolder viewHolder = (BannerHolder) this.holder;
                OpenPaperVipAdapter viewAdapter = (OpenPaperVipAdapter) this.adapter;
                int type = 0;
                int position = viewHolder.getBindingAdapterPosition();
                if (position >= 0) {
                    OPV0300 item = (OPV0300) viewAdapter.getItem(position);
                    ToastUtils.showShortToast(v.getContext(), "点击广告");
                }
                break;
            }
        }
    }
}
