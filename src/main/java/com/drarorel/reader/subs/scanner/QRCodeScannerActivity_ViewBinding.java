/*
 * Wires the activity's views through ButterKnife. The constructor finds the scanner and back views
 * by id, failing if either is missing, stores the scanner in the activity field and sends back
 * clicks to onClick. unbind undoes both and may run only once.
 */
package com.drarorel.reader.subs.scanner;

import android.view.View;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeScannerActivity_ViewBinding implements Unbinder {
    public QRCodeScannerActivity target;

    public View qrCodeBackView;

    public QRCodeScannerActivity_ViewBinding(QRCodeScannerActivity target, View view) {
        this.target = target;
        target.mQRCodeView = Utils.castView(Utils.findRequiredView(view, R.id.scanner, "field 'mQRCodeView'"), R.id.scanner, "field 'mQRCodeView'", ZXingView.class);
        qrCodeBackView = Utils.findRequiredView(view, R.id.qr_code_back, "method 'onClick'");
        // Back clicks pass through DebouncingOnClickListener, then go to the activity's onClick.
        qrCodeBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeScannerActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mQRCodeView = null;
        qrCodeBackView.setOnClickListener(null);
        qrCodeBackView = null;
    }
}
