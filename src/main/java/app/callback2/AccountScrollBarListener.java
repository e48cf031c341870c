/*
 * On every scroll of the RecyclerView it is attached to, calls AppUtils.syncScrollTranslation with
 * that list and with the header layout and header divider from AccountActivity's personal-center
 * binding. AccountScrollListener does the same with the footer pair.
 */
package app.callback2;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.account.main.activity.AccountActivity;

import app.databinding.PersonalCenterBinding;
import app.util.AppUtils;

public class AccountScrollBarListener extends RecyclerView.OnScrollListener {

    public final AccountActivity activity;

    public AccountScrollBarListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        PersonalCenterBinding binding = activity.binding.includedBinding;
        AppUtils.syncScrollTranslation(recyclerView, binding.headerLayout, binding.headerDivider);
    }
}
