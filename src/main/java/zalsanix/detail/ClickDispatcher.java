/*
 * One click listener class serves many list rows and detail screens. The constructor stores a
 * target, a payload and a kind. onClick uses the kind to pick a branch, which casts target and
 * payload to the types it expects, reads the clicked item and opens a screen, a dialog or a
 * selection callback. If a kind is paired with the wrong target or payload types, it fails with
 * ClassCastException at click time, not at construction. Every branch except kind 0 looks up the
 * row's adapter position when clicked instead of storing an index, so a row that has moved still
 * resolves to its current item.
 */
package zalsanix.detail;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.bean.ADP.ADP0101;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.bean.ONV.ONV0200;
import com.drarorel.reader.bean.OSV.OSV0200;
import com.drarorel.reader.bean.PCF.PCF0300;
import com.drarorel.reader.bean.PCF.PCF0700;
import com.drarorel.reader.bean.RHA.RHA0100;
import com.drarorel.reader.bean.RHA.RHA0500;
import com.drarorel.reader.bean.RHA.RHA1000;
import com.drarorel.reader.bean.RJD.RJD0400;
import com.drarorel.reader.bean.RJD.RJD0800;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.bean.RNR.RNR0200;
import com.drarorel.reader.bean.RPD.RPD0000;
import com.drarorel.reader.bean.RPD.RPD0700;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;
import com.drarorel.reader.core.reading.main.ReadingJouPastActivity;
import com.drarorel.reader.core.room.main.RoomArticleNodeActivity;
import com.drarorel.reader.router.UriRouterProxy;

import java.util.Objects;

import adapter.FooterAdapter;
import app.adapter2.NdlResultAdapter;
import app.adapter2.RncResultAdapter;
import app.adapter2.RnrResultAdapter;
import app.callback2.DispatchCallback;
import app.filter.SubjectTypePopup;
import app.holder.DateHolder;
import app.holder.GridCardHolder;
import app.holder.PeriodIssueHolder;
import app.holder4.AuthorHolder;
import app.holder4.CoverTitleHolder;
import app.holder4.JournalTagHolder;
import app.journal.adapter.RjdAdapter;
import app.journal.adapter.RpdAdapter;
import app.launcher.ActivityLauncher;
import app.purchase.holder.BookHolder;
import app.purchase.holder.Pcf0700ViewHolder;
import app.reader.holder.BookNoteViewHolder;
import app.reader.holder.Ndl0200NoteHolder;
import app.reader.holder.Rnc0000TitleHolder;
import app.util.AppUtils;
import app.vip.NormVipFirstAdapter;
import app.vip.OpenSciVipAdapter;
import app.vip3.VipPlanHolder;
import app.vip3.SciVipPlanHolder;
import note.dialog.NoteEditDialog;
import pcf.adapter.PcfAdapter;
import ui.adapter.RhaAdapter;

public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * The meaning depends on kind. It is the clicked view holder for kinds 1 to 8 and 10 to 14,
     * the adapter for kind 9, and a detail fragment for kind 0.
     */
    public final Object target;

    /**
     * Also depends on kind. It is the adapter whose items are read for kinds 1 to 8 and 10 to 14,
     * the view holder for kind 9, and an advert bean for kind 0.
     */
    public final Object payload;

    /**
     * Selects the branch in onClick. Only 0 to 14 do anything; any other value falls to the
     * default.
     */
    public final int kind;

    public ClickDispatcher(Object target, Object payload, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v)
    {
        switch (kind) {
            case 0: {
                Fragment fragment = (ZalsaNixDetailFragment) target;
                ADP0101 advert = (ADP0101) payload;
                // Throws NullPointerException at once when no fragment was given.
                Objects.requireNonNull(fragment);
                Uri uri = Uri.parse(advert.getEvent());
                // Only URIs with this one scheme go through the router proxy. A URI with no scheme
                // gives null, which equals() rejects, so it is ignored like any other event.
                if ("cnki".equals(uri.getScheme())) {
                    AppUtils.routeAnnotated(fragment.getContext(), uri, UriRouterProxy.getInstance(), null);
                }
                break;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (BookHolder) target;
                FooterAdapter adapter = (PcfAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while a row is re-laid out or
                // removed. The > -1, >= 0 and != NO_POSITION checks in these cases all drop exactly that
                // value.
                if (adapterPosition > -1) {
                    // The adapter's item at that position is cast to the bean type this row shows,
                    // here PCF0300; a row of another type throws ClassCastException.
                    PCF0300 product = (PCF0300) adapter.getItem(adapterPosition);
                    ActivityLauncher.launchZalsaNixDetail(v.getContext(), product.getProductCode());
                }
                break;
            }
            case 2: {
                RecyclerView.ViewHolder holder = (Pcf0700ViewHolder) target;
                FooterAdapter adapter = (PcfAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition > -1) {
                    PCF0700 product = (PCF0700) adapter.getItem(adapterPosition);
                    // Same steps as kind 1, but for PCF0700 rows, and it opens the course details
                    // screen.
                    ActivityLauncher.launchCourseDetails(v.getContext(), product.getProductCode());
                }
                break;
            }
            case 3: {
                RecyclerView.ViewHolder holder = (Ndl0200NoteHolder) target;
                NdlResultAdapter adapter = (NdlResultAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0) {
                    NDL0200 note = (NDL0200) adapter.getItem(adapterPosition);
                    FragmentManager manager = adapter.fragmentManager;
                    // The dialog reports back through a DispatchCallback on this adapter with code
                    // 27, so results return to the adapter that owns the note.
                    DispatchCallback callback = new DispatchCallback(adapter, 27);
                    NoteEditDialog dialog = new NoteEditDialog().setCancelAble(true);
                    dialog.note = note;
                    dialog.listener = callback;
                    // Shown with the adapter's fragment manager, which must be set before the
                    // click.
                    dialog.show(manager);
                }
                break;
            }
            case 4: {
                RecyclerView.ViewHolder holder = (Rnc0000TitleHolder) target;
                FooterAdapter adapter = (RncResultAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0) {
                    RNC0000 entry = (RNC0000) adapter.getItem(adapterPosition);
                    ActivityLauncher.launchNoteDetailList(v.getContext(), entry);
                }
                break;
            }
            case 5: {
                RecyclerView.ViewHolder holder = (BookNoteViewHolder) target;
                RnrResultAdapter adapter = (RnrResultAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                // Besides a valid position, a listener must be present; with none, the tap is
                // dropped without notice.
                if (adapterPosition != RecyclerView.NO_POSITION && adapter.listener != null) {
                    RNR0200 record = (RNR0200) adapter.getItem(adapterPosition);
                    // The adapter's current keyword is passed along with the record.
                    adapter.listener.onItemSelected(adapter.keyword, record);
                }
                break;
            }
            case 6: {
                RecyclerView.ViewHolder holder = (AuthorHolder) target;
                FooterAdapter adapter = (RjdAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0) {
                    RJD0400 article = (RJD0400) adapter.getItem(adapterPosition);
                    // Only articles where isFullOrder is true open; the tap is ignored for all
                    // others.
                    if (article.isFullOrder()) {
                        Context context = v.getContext();
                        String code = article.getCode();
                        if (context != null) {
                            // The article code goes in the CODE extra.
                            Intent intent = new Intent(context, RoomArticleNodeActivity.class);
                            intent.putExtra("CODE", code);
                            context.startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 7: {
                RecyclerView.ViewHolder holder = (JournalTagHolder) target;
                FooterAdapter adapter = (RjdAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0) {
                    RJD0800 journal = (RJD0800) adapter.getItem(adapterPosition);
                    Context context = v.getContext();
                    String name = journal.getName();
                    String code = journal.getCode();
                    // Both name and code must be non-blank or nothing opens; for example, a
                    // journal with a name but an empty code is skipped.
                    if (context != null && !AppUtils.anyBlank(name, code)) {
                        Intent intent = new Intent(context, ReadingJouPastActivity.class);
                        intent.putExtra("NAME", name);
                        intent.putExtra("CODE", code);
                        context.startActivity(intent);
                    }
                }
                break;
            }
            case 8: {
                RecyclerView.ViewHolder holder = (CoverTitleHolder) target;
                FooterAdapter adapter = (RpdAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    RPD0000 item = (RPD0000) adapter.getItem(adapterPosition);
                    // Items of other RPD0000 subtypes at this position are ignored.
                    if (item instanceof RPD0700) {
                        ActivityLauncher.launchZalsaNixDetail(v.getContext(), ((RPD0700) item).getCode());
                    }
                }
                break;
            }
            case 9: {
                SubjectTypePopup.SubjectAdapter adapter = (SubjectTypePopup.SubjectAdapter) target;
                // Unlike the other branches, target is the adapter and payload is the holder here,
                // so callers must pass them in that order.
                RecyclerView.ViewHolder holder = (SubjectTypePopup.SubjectHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The subject comes from the adapter's own subjects list by position, not
                    // through getItem.
                    adapter.listener.onSubjectSelected(adapter.subjects.get(adapterPosition));
                }
                break;
            }
            case 10: {
                RecyclerView.ViewHolder holder = (DateHolder) target;
                FooterAdapter adapter = (RhaAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    RHA0100 item = (RHA0100) adapter.getItem(adapterPosition);
                    // Opens the detail screen by the item's SKU.
                    ActivityLauncher.launchZalsaNixDetail(v.getContext(), item.getSku());
                }
                break;
            }
            case 11: {
                RecyclerView.ViewHolder holder = (GridCardHolder) target;
                FooterAdapter adapter = (RhaAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    RHA0500 item = (RHA0500) adapter.getItem(adapterPosition);
                    // Opens a room book by org id, with an empty string and false as the other two
                    // arguments.
                    ActivityLauncher.launchRoomBook(v.getContext(), item.getOrgId(), "", false);
                }
                break;
            }
            case 12: {
                RecyclerView.ViewHolder holder = (PeriodIssueHolder) target;
                FooterAdapter adapter = (RhaAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    RHA1000 item = (RHA1000) adapter.getItem(adapterPosition);
                    // Opens the journal reading detail screen with the value of getThName.
                    ActivityLauncher.launchReadingJouDetail(v.getContext(), item.getThName());
                }
                break;
            }
            case 13: {
                VipPlanHolder holder = (VipPlanHolder) target;
                NormVipFirstAdapter adapter = (NormVipFirstAdapter) payload;
                // getBindingAdapterPosition gives the position within the adapter that bound this
                // holder, which matters when adapters are concatenated.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition >= 0) {
                    ONV0200 plan = (ONV0200) adapter.getItem(bindingAdapterPosition);
                    // A plan whose year code already equals its select code is skipped, so a tap
                    // then neither calls selectPlan nor publishes.
                    if (!plan.getYearCode().equals(plan.getSelectCode())) {
                        holder.selectPlan(plan, plan.getYearCode());
                        // selectPlan runs before the plan is published, so the adapter receives
                        // the plan after that call.
                        holder.publishSelection(adapter, plan);
                    }
                }
                break;
            }
            case 14: {
                SciVipPlanHolder holder = (SciVipPlanHolder) target;
                OpenSciVipAdapter adapter = (OpenSciVipAdapter) payload;
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition >= 0) {
                    OSV0200 plan = (OSV0200) adapter.getItem(bindingAdapterPosition);
                    if (!plan.getYearCode().equals(plan.getSelectCode())) {
                        holder.selectPlan(plan, plan.getYearCode());
                        // Works like kind 13 for OSV0200 plans, and publishes through
                        // dispatchSelectedVip.
                        holder.dispatchSelectedVip(adapter, plan);
                    }
                }
                break;
            }
            default:
                // Every kind not listed above lands here, including unexpected values, with
                // whatever target and payload were supplied.
                // The reader helper this branch handed to exists under a decompiled name in no
                // file, and no caller passes a kind outside 0..14, so nothing is done here.
                break;
        }
    }
}
