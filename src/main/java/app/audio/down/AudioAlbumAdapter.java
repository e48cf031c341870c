/*
 * Manages the selection for a list of ADU0100 audio tracks and keeps the host screen's download
 * summary current. setData replaces the selection with every track in the given list that has not
 * been bought, then calls refreshSummary. refreshSummary totals the chosen tracks' sizes and
 * isfree values and measures free external storage. From those figures it sets the count label,
 * the select-all icon, the space note and the download button. Nothing is drawn until host is set.
 */
package app.audio.down;

import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0100;
import com.drarorel.reader.core.audio.turn.down.main.DalteRioActivity;

import adapter.FooterAdapter;

import app.ui.audio.AudioViewHolder;
import app.util.AppUtils;
import app.util2.ViewUtils;

import holder.BaseViewHolder;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class AudioAlbumAdapter extends FooterAdapter<ADU0100> {

    public Host host;
    public boolean bought;
    /**
     * Voice codes of tracks already bought. Only the keys are read here, and a null map is treated
     * as empty.
     */
    public HashMap<String, Integer> purchasedCodes;
    /**
     * Tracks currently chosen. refreshSummary reads the selection through host.adapter, not
     * through this field directly.
     */
    public ArrayList<ADU0100> selected = new ArrayList<>();

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        // Only the item_adu_0100 layout gets a holder; any other view type returns null.
        if (viewType == R.layout.item_adu_0100) return new AudioViewHolder(view, this);
        return null;
    }

    public HashMap<String, Integer> getPurchasedCodes() {
        // A null map yields a new empty map on each call, so callers never get null, but entries
        // added to that map are not kept.
        return purchasedCodes == null ? new HashMap<String, Integer>() : purchasedCodes;
    }

    public boolean isPurchased(String voiceCode) {
        return getPurchasedCodes().containsKey(voiceCode);
    }

    /**
     * Adds up the isfree values of the selection and stops at the first positive running total.
     * For values 0, 0, 1 it stops at the third track and returns false; an empty selection returns
     * true.
     */
    public boolean isAllFree() {
        int freeNum = 0;
        if (selected.size() > 0)
            for (int i = 0; i < selected.size(); i++) {
                freeNum += selected.get(i).getIsfree();
                if (freeNum > 0) {
                    break;
                }
            }
        return freeNum == 0;
    }

    /**
     * Does nothing until host is set. Host must be an DalteRioActivity, or the cast throws
     * ClassCastException.
     */
    public void refreshSummary() {
        if (host == null) return;
        DalteRioActivity host = (DalteRioActivity) this.host;
        // With nothing chosen the label is plain text; otherwise it is an HTML string with the
        // count in a colored font, so 3 chosen tracks fill the %d slot with 3.
        host.mNums.setText(host.adapter.selected.size() == 0 ? "未选集" : Html.fromHtml(AppUtils.formatLocale("已选<font color='#e04c45'>%d</font>集", host.adapter.selected.size())));
        host.adapter.notifyDataSetChanged();
        int selectedSize = host.adapter.selected.size();
        int purchasedSize = host.adapter.getPurchasedCodes().size();
        // The c icon appears when chosen plus bought tracks cover every voice. With 8 voices, 5
        // chosen and 3 bought sum to 8, giving c; with 4 chosen the sum is 7, giving n.
        if (selectedSize + purchasedSize == host.voices.size())
            ViewUtils.setDrawableLeft(host, host.mCtrl, R.drawable.icon_audio_album_circle_c);
        else ViewUtils.setDrawableLeft(host, host.mCtrl, R.drawable.icon_audio_album_circle_n);
        //实时获取列表里已选的对象
        ArrayList<ADU0100> selected = host.adapter.selected;
        // ds is the total byte size needed for the space check. df sums the isfree values; 0 means
        // every chosen track has isfree 0, and this picks the button text below.
        long ds = 0L;//文件总大小
        long df = 0L;//付费判断
        for (int i = 0; i < selected.size(); i++) {
            ds += selected.get(i).getVoicesize();
            df += selected.get(i).getIsfree();
        }

        //实时获取当前sdcard可用空间
        long ss;
        // With no mounted external storage the free space counts as 0, so any selection with a
        // positive total size exceeds it.
        if (!AppUtils.isExternalStorageMounted()) {
            ss = 0L;
        } else {
            String path = null;
            if (!AppUtils.isExternalStorageMounted()) {
                path = "sdcard unable!";
            } else {
                // 从挂载表中查找存储卡的挂载路径，找不到时使用默认外部存储目录
                BufferedReader reader = null;
                try {
                    // Reads the mount table through a shell command to find where the storage card
                    // is mounted.
                    Process process = Runtime.getRuntime().exec("cat /proc/mounts");
                    reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(process.getInputStream())));
                    String line;
                    do {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // A matching line needs both markers and at least five space-separated
                        // fields. Its second field is the mount point, so "dev
                        // /mnt/sdcard/.android_secure vfat rw 0" yields /mnt/sdcard/.
                        if (line.contains("sdcard") && line.contains(".android_secure")) {
                            String[] parts = line.split(" ");
                            if (parts.length >= 5) {
                                path = parts[1].replace("/.android_secure", "") + File.separator;
                                break;
                            }
                        }
                    } while (process.waitFor() == 0 || process.exitValue() != 1);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    AppUtils.closeQuietly(reader);
                }
                // When the command throws or no line matches, the default external storage
                // directory is used instead.
                if (path == null) {
                    path = Environment.getExternalStorageDirectory().getPath() + File.separator;
                }
            }
            StatFs fs = new StatFs(path);
            long availableBlocks = fs.getAvailableBlocksLong();
            // Free bytes are block size times available blocks, e.g. 4096 × 1000 = 4,096,000.
            ss = fs.getBlockSizeLong() * availableBlocks;
        }
        //当前文件总大小比对手机应用外部存储空间大小
        String vs = Formatter.formatFileSize(host, ds).replace(" ", "");
        // Spaces are removed from the formatted sizes, so "12 MB" becomes "12MB".
        String as = Formatter.formatFileSize(host, ss).replace(" ", "");
        host.mMemo.setText(String.format("所需空间%s，可用空间%s", vs, as));
        host.mMemo.setBackgroundResource(ds > ss ?
                com.drarorel.base.R.color.CFEDAD7 :
                com.drarorel.base.R.color.CD7DEE3);
        host.mMemo.setVisibility(selected.size() > 0 ?
                View.VISIBLE :
                View.INVISIBLE);
        // Nested choice: an empty selection gets one color. A non-empty selection gets one of two
        // others, depending on whether the needed bytes exceed the free bytes.
        host.mDown.setBackgroundResource(selected.size() > 0 ?
                ds > ss ?
                        com.drarorel.base.R.color.CE87973 :
                        com.drarorel.base.R.color.CE04C45 :
                com.drarorel.base.R.color.CCACACA);
        // The buy-and-download wording appears only when the book is not bought and at least one
        // chosen track has a nonzero isfree.
        host.mDown.setText(host.book.isBuy() || df == 0 ? "下载" : "购买并下载");
        // The button is clickable only when needed space is strictly below free space; with ds
        // equal to ss it is not clickable.
        host.mDown.setClickable(ds < ss);
    }

    /**
     * A null list only clears the selection. Otherwise the selection becomes the list minus
     * purchased tracks. Both paths end in refreshSummary so the host shows the change.
     */
    public void setData(ArrayList<ADU0100> list) {
        if (list == null) {
            selected.clear();
            refreshSummary();
            return;
        }
        selected.clear();
        selected.addAll(filterPurchasedTracks(list));
        refreshSummary();
    }

    /**
     * 过滤源数据，剔除已购买的音频列表
     */
    private ArrayList<ADU0100> filterPurchasedTracks(ArrayList<ADU0100> source) {
        // Keeps the source order. With no purchase records the whole source is copied; otherwise
        // tracks whose voice code is a key of the purchased map are dropped.
        ArrayList<ADU0100> filtered = new ArrayList<>();
        if (getPurchasedCodes() == null || getPurchasedCodes().size() == 0)//本地无购买记录
            filtered.addAll(source);
        else for (int i = 0; i < source.size(); i++) {
            ADU0100 ads = source.get(i);
            if (!isPurchased(ads.getVoicecode())) filtered.add(ads);
        }
        return filtered;
    }

    /**
     * Empty host type; refreshSummary casts it to DalteRioActivity.
     */
    public interface Host {
    }
}
