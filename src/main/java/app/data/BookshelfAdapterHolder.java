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
import com.drarorel.reader.bean.BKS.BKS0100;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ActionCallback;
import app.databinding.MonitorBlankBinding;
import app.selection.BksAdapter;
import viewmodel2.IntegerViewModel;

/**
 * The literature tab (typeid 3) of the organisation bookshelf (MyBookshelfActivity). The
 * activity's manage button publishes 0 on its IntegerViewModel and ActionCallback (8) turns the
 * tab to selecting; a long press does the same from a row. The remove bar (mRemove) then takes the
 * picked items off the shelf, into the recycle bin. The animator shows loading (0), the list (1),
 * the reload page (2) or the empty page (3).
 */
public class BookshelfAdapterHolder extends Fragment implements View.OnClickListener, ShelfListLoader.Listener<BKS0100> {
    public static final int TYPE_ID = 3;
    public MonitorBlankBinding binding;
    public BksAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_book_shelf_libs, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntegerViewModel viewModel = new ViewModelProvider(requireActivity()).get(IntegerViewModel.class);
        adapter = new BksAdapter(getContext());
        adapter.items = new ArrayList<>();
        adapter.fragmentManager = getChildFragmentManager();
        adapter.loader = viewModel;
        binding.monitorView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.monitorView.setCompatAdapter(adapter);
        view.findViewById(R.id.mRemove).setOnClickListener(this);
        binding.animator.getChildAt(2).setOnClickListener(this);
        viewModel.valueData.observe(getViewLifecycleOwner(), new ActionCallback(this, 8));
        load();
    }

    public final void load() {
        binding.animator.setDisplayedChild(0);
        ShelfListLoader.load(getContext(), ShelfListLoader.SHELF_URL, TYPE_ID, BKS0100.class, this);
    }

    @Override
    public void onLoaded(List<BKS0100> rows) {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mRemove) {
            // Nothing picked: nothing is sent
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
