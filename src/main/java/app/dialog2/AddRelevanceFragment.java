/*
 * Dialog for adding a linked account: it shows account and password inputs plus an add button.
 * When the view is created it finds the inputs, creates a loading dialog on the child fragment
 * manager, and gives the button click to a ClickHandler built with this fragment and type 0.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;

import account.AccountCallback;

public class AddRelevanceFragment extends CubeDialog<AddRelevanceFragment> {
    /**
     * Type code passed to ClickHandler for the add button.
     */
    public static final int initialValue = 0;
    public FragmentManager fragmentManager;
    public EditText accountInput;
    public EditText passwordInput;
    public String accountValue = "";
    public String passwordValue = "";
    public LoadingDialog2 relevanceManager;
    public AccountCallback callback;

    @Override
    public int initContentView() {
        return R.layout.layout_add_relevance;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so the fragment keeps no callback reference once it is detached from its
        // host.
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView addBtn = (TextView) view.findViewById(R.id.add_relevance);
        accountInput = (EditText) view.findViewById(R.id.et_add_relevance_account);
        passwordInput = (EditText) view.findViewById(R.id.et_add_relevance_psw);
        // Uses the child manager, so the loading dialog belongs to this fragment and not to the
        // host activity.
        relevanceManager = LoadingDialog2.newInstance(getChildFragmentManager());
        addBtn.setOnClickListener(new ClickHandler(this, initialValue));
    }
}
