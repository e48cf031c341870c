package app.data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RBI.RBI0000;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ActionCallback;

import app.databinding.MonitorBinding2;
import app.selection.RbiAdapter;
import viewmodel2.IntegerStateViewModel;

/**
 * The journals tab (typeid 2) of the recycle bin (RecycleBinActivity): what the reader took
 * off the organisation bookshelf. A tap on an item offers restoring or deleting it; in selecting
 * mode (the activity's delete button, or a long press) the bar restores the picked items at once.
 * The animator shows loading (0), the list (1), the reload page (2) or the empty page (3).
 */
public class BookshelfAdapterHolderV2 extends Fragment implements View.OnClickListener, ShelfListLoader.Listener<RBI0000> {
    public static final int TYPE_ID = 2;
    public MonitorBinding2 binding;
    public RbiAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclebin_journal, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntegerStateViewModel viewModel = new ViewModelProvider(requireActivity()).get(IntegerStateViewModel.class);
        adapter = new RbiAdapter(getContext());
        adapter.items = new ArrayList<>();
        adapter.fragmentManager = getChildFragmentManager();
        adapter.loader = viewModel;
        binding.monitorView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.monitorView.setCompatAdapter(adapter);
        binding.includedBinding.labelView.setOnClickListener(this);
        binding.includedBinding.actionOne.setOnClickListener(this);
        binding.reloadLayout.setClickHandler(this);
        viewModel.valueData.observe(getViewLifecycleOwner(), new ActionCallback(this, 9));
        load();
    }

    public final void load() {
        binding.viewSwitcher.setDisplayedChild(0);
        ShelfListLoader.load(getContext(), ShelfListLoader.RECYCLE_URL, TYPE_ID, RBI0000.class, this);
    }

    @Override
    public void onLoaded(List<RBI0000> rows) {
        if (getView() == null) return;
        adapter.items.clear();
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
        binding.viewSwitcher.setDisplayedChild(rows.size() > 0 ? 1 : 3);
    }

    @Override
    public void onFailed() {
        if (getView() != null) binding.viewSwitcher.setDisplayedChild(2);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.includedBinding.labelView) {
            // select all, or none when all are picked
            if (adapter.getSelected().size() == adapter.items.size()) {
                adapter.deselectAll();
            } else {
                adapter.selectAll();
            }
        } else if (v == binding.includedBinding.actionOne) {
            if (adapter.getSelected().size() > 0) {
                adapter.share(String.valueOf(TYPE_ID));
            } else {
                ToastUtils.showShortToast(getContext(), "未选中任何文件");
            }
        } else {
            load();
        }
    }
}
