/*
 * Static entry points that build each HB box through its instance factory, attach the carrier and
 * monitor with chained setters, and show it on the given FragmentManager.
 */
package com.drarorel.union.pay.library.cube.hand;

import androidx.fragment.app.FragmentManager;

import com.drarorel.union.pay.library.base.Carrier;
import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.port.Monitor;

/**
 * HBManager
 * 弹窗管理
 *
 */
public class HBManager {

    public static <M extends Monitor> void showHB0CZ0Box
            (Carrier<? extends Data> carrier, FragmentManager manager, M monitor) {
        HB0CZ0Box.instance()
                .setCarrier(carrier)
                .setMonitor(monitor)
                .show(manager);
    }

    public static <M extends Monitor> void showHB0PC0Box
            (Carrier<? extends Data> carrier, FragmentManager manager, M monitor) {
        // setCancelAble(false) is called only here, on the processing box, whose reply handlers
        // dismiss it themselves.
        HB0PC0Box.instance().setCancelAble(false)
                .setCarrier(carrier)
                .setMonitor(monitor)
                .show(manager);
    }

    public static <M extends Monitor> void showHB0ZF0Box
            (Carrier<? extends Data> carrier, FragmentManager manager, M monitor) {
        HB0ZF0Box.instance()
                .setCarrier(carrier)
                .setMonitor(monitor)
                .show(manager);
    }
}
