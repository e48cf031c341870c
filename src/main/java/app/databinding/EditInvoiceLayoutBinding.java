/*
 * Declares the abstract binding for an invoice-editing layout. It holds final references to the
 * layout's inputs, labels and clickable views, plus a click listener that a subclass applies to
 * those views. A subclass finds every view in the inflated hierarchy and passes them to the
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class EditInvoiceLayoutBinding extends ViewDataBinding
{

    public final EditText addressView;
    public final EditText bankCodeView;
    public final EditText emailView;
    public final EditText nameView;
    public final EditText phoneView;
    public final EditText regPhoneView;
    public final EditText titleView;
    public final EditText userBankView;
    public final EditText userCodeView;
    public final AppCompatImageView clickIcon;
    public final LinearLayout llMoneyInvoiceDetail;
    public final LinearLayoutCompat rootView;
    public final TextView contentView;
    public final TextView hintView;
    public final TextView moneyView;
    /**
     * Read by the subclass when bindings run. Assign it through setClickListener, which stores it
     * and also marks it dirty; a plain field write schedules no rebind.
     */
    public View.OnClickListener clickListener;

    /**
     * Parameters do not follow the field order, so callers must pass each view in its declared
     * position. Swapping two views of the same type, such as two EditTexts, would still compile
     * and bind the wrong view.
     */
    public EditInvoiceLayoutBinding(Object component, View root, int localFieldCount,
            LinearLayoutCompat rootLayout,
            EditText address, AppCompatImageView clickIcon, EditText bankCode, TextView hint, TextView contentView,
            EditText email, LinearLayout llMoneyInvoiceDetail, LinearLayout llMoneyInvoiceFirst,
            TextView money, EditText name, EditText phone, EditText regPhone, EditText title, EditText userBank,
            EditText userCode)
    {
        super(component, root, localFieldCount);
        this.addressView = address;
        this.bankCodeView = bankCode;
        this.clickIcon = clickIcon;
        this.contentView = contentView;
        this.emailView = email;
        this.hintView = hint;
        this.llMoneyInvoiceDetail = llMoneyInvoiceDetail;
        this.moneyView = money;
        this.nameView = name;
        this.phoneView = phone;
        this.regPhoneView = regPhone;
        this.rootView = rootLayout;
        this.titleView = title;
        this.userBankView = userBank;
        this.userCodeView = userCode;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
