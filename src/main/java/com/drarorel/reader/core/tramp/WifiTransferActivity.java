package com.drarorel.reader.core.tramp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;

import callback.UiRunnable;

import app.ui.base2.ConditionalStatusBarActivity;

import app.databinding.StatusBinding;

import app.launcher.ActivityFinisher;

import app.server.TransferServer;
import app.server.TransferRouter;
import app.server.AppContext;

import app.transfer.TransferListener;

import app.util.AppUtils;

import com.lanvarix.utils.library.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Serves files over the local Wi-Fi network and shows the address to reach them. When Wi-Fi is
 * connected, it configures a shared TransferServer singleton on port 9999, sets this activity as
 * its listener and displays the server URL built from the device's IPv4 address. When Wi-Fi is not
 * connected, it shows the page that leads to the Wi-Fi settings. The HTTP router runs only between
 * onResume and onPause: onPause stops a live router and clears it, and onResume rebuilds the asset
 * map and starts a new router whenever none exists.
 */
public class WifiTransferActivity extends ConditionalStatusBarActivity implements TransferListener, View.OnClickListener {

    /**
     * Flipper index for the server-address page; index 1 is the page shown when Wi-Fi is not
     * connected.
     */
    public static final int initialState = 0;
    public StatusBinding binding;
    /**
     * Stays null when Wi-Fi was not connected at init, which makes onPause and onResume do
     * nothing.
     */
    public TransferServer server;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_transfer);
        binding.setClickHandler(this);
    }

    /**
     * Posting through runOnUiThread lets a caller on any thread update the views.
     */
    public final void postToUi(String content) {
        runOnUiThread(new UiRunnable(this, content));
    }

    public void reportError(Exception e) {
        String content = new StringBuilder("").append(e.toString()).toString();
        postToUi(content);
    }

    @Override
    public void init() {
        if (AppUtils.isWifiConnected(this)) {
            binding.flipper.setDisplayedChild(initialState);
            Class[] classes = new Class[0];
            // 双重检查创建单例
            if (TransferServer.instance == null) {
                synchronized (TransferServer.class) {
                    if (TransferServer.instance == null) {
                        TransferServer.instance = new TransferServer(this, classes);
                    }
                }
            }
            server = TransferServer.instance;
            server.port = 9999;
            server.listener = this;
            WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // The int holds the address with the first octet in the low byte: 0x0B01A8C0 gives
            // 192, 168, 1, 11.
            int ipInt = wifiInfo.getIpAddress();
            String ipAddress = (ipInt & 0xFF) + "." +
                    ((ipInt >> 8) & 0xFF) + "." +
                    ((ipInt >> 16) & 0xFF) + "." +
                    (ipInt >> 24 & 0xFF);
            String format = "http://%s:%s";
            Object[] args = new Object[]{ipAddress, server.port};
            String text = AppUtils.formatLocale(format, args);
            binding.subtitleView.setText(text);
        } else binding.flipper.setDisplayedChild(1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wifi_transfer_finish)
            ActivityFinisher.finishWithSlideOut(this);
        else if (id == R.id.wifi_transfer_setting) {
            // Finishes after opening the settings, so the user must open this screen again to
            // retry.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.wifi_transfer_copy) {
            String text = binding.subtitleView.getText().toString();
            // Copies only when the subtitle holds text, which it does only after the connected
            // branch of init has set it.
            if (!AppUtils.isBlank(text)) {
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("Label", text);
                cm.setPrimaryClip(cd);
                String hint = "";
                ToastUtils.showShortToast(this, hint);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != server) {
            TransferRouter httpServer = server.router;
            // 仅在服务正在运行时停止
            if (httpServer != null && httpServer.isAlive()) {
                try {
                    httpServer.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                server.router = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null router means none is running, either before the first resume or after onPause.
        if (null != server && server.router == null) {
            // The map is cleared before it is refilled, so assets that no longer exist are not
            // served.
            server.assetMap.clear();
            Map<String, String> files = server.assetMap;
            HashMap<String, String> map = new HashMap<>();
            try {
                String[] names = AppContext.getContext().getAssets().list("");
                if (names != null) {
                    for (String name : names) {
                        // Names without a dot are treated as folders and walked by
                        // collectAssetFiles; files at the root are added unless their whole name
                        // matches ".*xml", so "a.xml" is left out.
                        if (!name.contains(".")) {
                            AppUtils.collectAssetFiles("", name, map, ".*xml");
                        } else if (!name.matches(".*xml")) {
                            map.put(name, AppUtils.assetPath("") + name);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            files.putAll(map);
            // Assigns the new router before starting it, so onPause can stop it even if it is
            // started later.
            try {
                (server.router = new TransferRouter(server.port, "WifiTransfer", server.listener)).start(5000);
            } catch (IOException e) {
                e.printStackTrace();
                // The listener was set to this activity in init, so the cast reaches reportError,
                // which shows the message on the UI thread.
                TransferListener listener = server.listener;
                if (listener != null) {
                    Exception error = new Exception("\u542f\u52a8\u670d\u52a1\u5931\u8d25!");
                    ((WifiTransferActivity) listener).reportError(error);
                }
            }
        }
    }
}
