/*
 * Concrete binding for a form layout with a back view, four icon views, a title, a submit button
 * and two password EditTexts. Construction maps ten slots, finds the two inputs by id and the
 * other views by tag, and marks the binding dirty. executeBindings then gives the same click
 * listener to the seven tagged views whenever the dirty bits say so. There are no included
 * bindings, so hasPendingBindings looks only at its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarorel.reader.R;

public class ModifyPwdBinding extends FormBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two EditTexts are the only views located by id, in slots 8 and 9; slots 0 to 7 come
        // from tags.
        sViewsWithIds.put(R.id.modify_pwd_input_old_pwd, 8);
        sViewsWithIds.put(R.id.modify_pwd_input_new_pwd, 9);
    }

    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public ModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ModifyPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[7],
                (EditText) bindings[9],
                (EditText) bindings[8],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (Button) bindings[6]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // The root and the seven tagged views have their tags cleared; the id-mapped EditTexts are
        // left alone.
        this.backView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.titleView.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.submitButton.setTag(null);
        // Registers this binding on the root under the library's dataBinding tag key, where
        // DataBindingUtil.getBinding looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // One listener serves all seven views. It receives the clicked View, which lets a single
        // handler tell the back view from the submit button. The EditTexts get no listener here.
        if ((dirtyFlags & 3) != 0) {
            this.backView.setOnClickListener(clickListener);
            this.firstIcon.setOnClickListener(clickListener);
            this.secondIcon.setOnClickListener(clickListener);
            this.titleView.setOnClickListener(clickListener);
            this.thirdIcon.setOnClickListener(clickListener);
            this.fourthIcon.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
