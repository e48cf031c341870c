/*
 * Handles a dialog button by passing the app's own package name to MarketUtils.openMarket. mode
 * picks the screen that supplies the Context: 0 an AccountManagerActivity, 1 a
 * MineAccountFragment, any other value a QRCodeScannerActivity. The pressed button index is not
 * read.
 */
package app.callback2;

import android.content.DialogInterface;

import app.util2.MarketUtils;
import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;
import com.drarorel.reader.core.account.subs.MineAccountFragment;
import com.drarorel.reader.subs.scanner.QRCodeScannerActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Must be the screen type that mode selects; onClick casts it without checking.
     */
    public final Object target;
    public AppSettingsClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                AccountManagerActivity accountManagerActivity = (AccountManagerActivity) this.target;
                MarketUtils.openMarket(accountManagerActivity, accountManagerActivity.getPackageName());
                return;
            case 1:
                MineAccountFragment mineAccountFragment = (MineAccountFragment) this.target;
                // A fragment is not itself a Context, so both the Context and the package name are
                // taken from getContext().
                MarketUtils.openMarket(mineAccountFragment.getContext(), mineAccountFragment.getContext().getPackageName());
                return;
            default:
                QRCodeScannerActivity qRCodeScannerActivity = (QRCodeScannerActivity) this.target;
                MarketUtils.openMarket(qRCodeScannerActivity, qRCodeScannerActivity.getPackageName());
                return;
        }
    }
}
