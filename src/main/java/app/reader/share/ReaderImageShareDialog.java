/*
 * Shows an image-share sheet with share buttons plus save and close. A share tap passes a platform
 * name constant to the listener, save hands the listener's helper activity to
 * ReaderImageActivity.saveImage, and every handled tap then dismisses the dialog. listener must be
 * set before a tap and must be a ReaderImageHelper.ShareHandler, because every action except close
 * casts it to that type.
 */
package app.reader.share;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.drarorel.reader.R;
import com.drarorel.reader.reader.ReaderImageActivity;
import com.lanvarix.cube.library.CubeDialog;

import reader.ui.ReaderImageHelper;

public class ReaderImageShareDialog extends CubeDialog<ReaderImageShareDialog> implements View.OnClickListener {

    @Override
    public int initContentView() {
        return R.layout.cube_reader_image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All seven buttons use this dialog as their click handler, so onClick tells them apart by
        // view id.
        findViewById(R.id.reader_image_wechat).setOnClickListener(this);

        findViewById(R.id.reader_image_friend).setOnClickListener(this);

        findViewById(R.id.reader_image_zone).setOnClickListener(this);

        findViewById(R.id.reader_image_qq).setOnClickListener(this);

        findViewById(R.id.reader_image_weibo).setOnClickListener(this);

        findViewById(R.id.reader_image_save).setOnClickListener(this);

        findViewById(R.id.reader_image_close).setOnClickListener(this);
    }

    public interface ShareListener2 {
    }

    public ShareListener2 listener;

    @Override
    public void onClick(View v) {
        // Each branch returns right after dismissing, so a tap runs only one action.
        if (v.getId() == R.id.reader_image_wechat) {
            ((ReaderImageHelper.ShareHandler) listener).share(Wechat.NAME);
            dismiss();
            return;
        }

        if (v.getId() == R.id.reader_image_friend) {
            ((ReaderImageHelper.ShareHandler) listener).share(WechatMoments.NAME);
            dismiss();
            return;
        }

        if (v.getId() == R.id.reader_image_zone) {
            ((ReaderImageHelper.ShareHandler) listener).share(QZone.NAME);
            dismiss();
            return;
        }

        if (v.getId() == R.id.reader_image_qq) {
            ((ReaderImageHelper.ShareHandler) listener).share(QQ.NAME);
            dismiss();
            return;
        }

        if (v.getId() == R.id.reader_image_weibo) {
            ((ReaderImageHelper.ShareHandler) listener).share(SinaWeibo.NAME);
            dismiss();
            return;
        }

        if (v.getId() == R.id.reader_image_save) {
            // Saving goes through the activity held by the listener's helper rather than through a
            // share call.
            ReaderImageActivity.saveImage(((ReaderImageHelper.ShareHandler) listener).helper.activity);
            dismiss();
            return;
        }

        // Close only dismisses and never reads listener, so it works even when listener is null.
        if (v.getId() == R.id.reader_image_close) {
            dismiss();
        }
    }
}
