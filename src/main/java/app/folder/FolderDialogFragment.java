/*
 * Shows the bookshelf folder list as a bottom sheet expanded to the full screen height. A tapped
 * folder goes to MultiItemClickListener kind 0, which reads folders and listener back from this
 * fragment. The folders come from the constructor. After recreation through the no-argument
 * constructor, onViewCreated takes them, together with the listener, from the parent
 * BooksFragment. The cancel text gets a DispatchClickListener with kind 4.
 */
package app.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.FLD.FLD0100;
import com.drarorel.reader.core.book.subs.adapter.BookSelfFolderAdapter;
import com.drarorel.reader.core.navigator.subs.impl.BooksFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.dialog2.DispatchClickListener;

import java.util.List;

public class FolderDialogFragment extends BottomSheetDialogFragment {
    public static final int TYPE = 0;

    /**
     * Both are read by MultiItemClickListener on item click, where listener must be a
     * BooksFragment.FolderCallback.
     */
    public List<FLD0100> folders;
    public FolderSelectListener listener;

    public FolderDialogFragment(List<FLD0100> folders) {
        this.folders = folders;
    }

    /**
     * Used when the fragment manager recreates the sheet; onViewCreated then takes the folders and
     * listener from the bookshelf again.
     */
    public FolderDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bookshelf_group, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is looked up through the dialog delegate; if no view has the
        // design_bottom_sheet id, the sheet keeps its default size.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height both equal the display height and the state is forced to
            // expanded, so the sheet opens fully without a half-open stop.
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null list marks the recreated case; the parent fragment must then be a BooksFragment
        // or the cast fails.
        if (folders == null) {
            BooksFragment books = (BooksFragment) getParentFragment();
            folders = books.categoryCounts;
            listener = books.folderListener;
        }
        ListView groupList = view.findViewById(R.id.lv_dialog_bookshelf_group);
        TextView cancel = view.findViewById(R.id.tv_cancle_dialog_bookshelf_group);
        BookSelfFolderAdapter adapter = new BookSelfFolderAdapter(getContext());
        adapter.folders = folders;
        groupList.setAdapter(adapter);
        groupList.setOnItemClickListener(new MultiItemClickListener(this, 0));
        cancel.setOnClickListener(new DispatchClickListener(this, 4));
    }

    @Override
    public int getTheme() {
        // Style for the dialog that backs this sheet.
        return R.style.book_shelf_folder_style;
    }

    public interface FolderSelectListener {
        void onFolderSelected(FLD0100 category, int type);
    }
}
