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

import androidx.lifecycle.Observer;

import app.databinding.RecyclebinBinding;
import app.selection.RbiAdapter;
import viewmodel2.IntegerStateViewModel;

/**
 * The books tab (typeid 1) of the recycle bin (RecycleBinActivity): what the reader took
 * off the organisation bookshelf. A tap on an item offers restoring or deleting it; in selecting
 * mode (the activity's delete button, or a long press) the bar restores the picked items at once.
 * The animator shows loading (0), the list (1), the reload page (2) or the empty page (3).
 */
public class PrimaryTabFragment extends Fragment implements View.OnClickListener, ShelfListLoader.Listener<RBI0000>, Observer<Integer> {
    public static final int TYPE_ID = 1;
    public RecyclebinBinding binding;
    public RbiAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclebin_book, container, false);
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
        binding.monitor.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.monitor.setCompatAdapter(adapter);
        // the bar's buttons and the reload page get their listener from the binding
        binding.setClickHandler(this);
        viewModel.valueData.observe(getViewLifecycleOwner(), this);
        load();
    }

    public final void load() {
        binding.animator.setDisplayedChild(0);
        ShelfListLoader.load(getContext(), ShelfListLoader.RECYCLE_URL, TYPE_ID, RBI0000.class, this);
    }

    @Override
    public void onLoaded(List<RBI0000> rows) {
        if (getView() == null) return;
        adapter.items.clear();
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
        binding.animator.setDisplayedChild(rows.size() > 0 ? 1 : 3);
    }

    @Override
    public void onFailed() {
        if (getView() != null) binding.animator.setDisplayedChild(2);
    }

    /**
     * The activity's delete button publishes 0 (selecting) and its cancel 1: the list shows the
     * pick marks and the bar only while selecting, and a cancel clears the picks.
     */
    @Override
    public void onChanged(Integer value) {
        int shown = binding.animator.getDisplayedChild();
        if (shown == 1 || shown == 3) {
            binding.animator.setDisplayedChild(adapter.items.size() > 0 ? 1 : 3);
        }
        binding.deleteLayout.getRoot().setVisibility(value == 0 ? View.VISIBLE : View.GONE);
        adapter.selectedPosition = value;
        adapter.notifyDataSetChanged();
        if (value != 0) {
            adapter.deselectAll();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.deleteLayout.labelView) {
            // select all, or none when all are picked
            if (adapter.getSelected().size() == adapter.items.size()) {
                adapter.deselectAll();
            } else {
                adapter.selectAll();
            }
        } else if (v == binding.deleteLayout.actionOne) {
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
