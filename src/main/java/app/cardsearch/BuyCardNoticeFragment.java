/*
 * Displays a notice passed as HTML in the VALUE argument: onViewCreated reads it, converts it with
 * Html.fromHtml and sets it on titleView with a hanging indent applied.
 */
package app.cardsearch;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import app.databinding.SingleTextBaseBinding2;
import app.fragment.BaseFragment;
import app.text.HangingIndentUtils;

/**
 * 购卡须知
 */
public class BuyCardNoticeFragment extends BaseFragment {

    public String htmlContent;
    public SingleTextBaseBinding2 binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_card_notice, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // htmlContent stays null when the fragment was given no arguments.
            htmlContent = getArguments().getString("VALUE");
        }

        CharSequence charSequence = Html.fromHtml(htmlContent);
        // The indent is computed against titleView itself, so this depends on the binding inflated
        // in onCreateView.
        binding.titleView.setText(HangingIndentUtils.applyHangingIndent(binding.titleView, charSequence));
    }
}
