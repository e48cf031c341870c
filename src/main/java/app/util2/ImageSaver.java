/*
 * Saves a bitmap as a full-quality JPEG in the shared gallery, returning null on failure. From
 * Android Q it inserts a pending MediaStore entry under DCIM/dirName, writes through its URI, then
 * publishes it and returns the URI string; earlier versions write a file under external storage,
 * register it with MediaStore, request a media scan and return the file path. copyStreamToFile is
 * a separate stream-to-file copy.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import com.lanvarix.utils.library.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageSaver {
    /**
     * 保存Bitmap到相册
     *
     * @param context  上下文
     * @param dirName  保存目录名称（Q及以上位于DCIM下）
     * @param bitmap   对应的Bitmap
     * @return 当前文件的路径
     */
    public static String saveBitmap(Context context, String dirName, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            final String fileName = System.currentTimeMillis() + ".jpg";
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DESCRIPTION, "");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Keeps the entry hidden from other apps until the bytes are written; it is set to 0
            // below to publish it.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + dirName + "/");
            final ContentResolver resolver = context.getContentResolver();
            Uri uri = null;

            try {
                uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
                // MediaStore refused the row, so this returns null without a toast.
                if (uri == null) {
                    return null;
                }
                try (final ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w");
                     final FileOutputStream fos = new FileOutputStream(descriptor.getFileDescriptor())) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                }

                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                ToastUtils.showSuccessToast(context, "保存成功");
            } catch (Exception e) {
                // Deletes the row so no pending entry is left, and nulling uri makes the method
                // return null.
                Log.e(ContentValues.TAG, "Failed to insert media file", e);
                if (uri != null) {
                    resolver.delete(uri, null, null);
                    uri = null;
                }
                ToastUtils.showErrorToast(context, "保存失败");
            }
            return uri != null ? uri.toString() : null;
        } else {

            File fileDir = new File(Environment.getExternalStorageDirectory(), dirName);
            // mkdir creates one level only, so a nested dirName needs its parent folders to exist.
            if (!fileDir.exists()) fileDir.mkdir();
            final String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(fileDir, fileName);
            try {
                // A write failure shows an error toast and returns null.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // A false result becomes an IOException so it takes the same error path as a
                    // stream failure.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        throw new IOException("compress failed");
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showErrorToast(context, "保存失败");
                return null;
            }
            try {
                // A failure here only shows an error toast; the file path is still returned.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
                ToastUtils.showSuccessToast(context, "保存成功");
            } catch (FileNotFoundException e) {
                ToastUtils.showErrorToast(context, "保存失败");
                e.printStackTrace();
            }
            // Scan request targets the saved file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // Path is returned once the file was written.
            return file.getAbsolutePath();

        }
    }


    /**
     * Replaces dst with the bytes of in, copied in 4096-byte chunks; returns true only if all
     * writes, flush and close succeed. in is left open for the caller.
     */
    static public boolean copyStreamToFile(InputStream in, File dst) {
        try {
            if (dst.exists()) dst.delete();
            FileOutputStream fos = new FileOutputStream(dst);
            try {
                byte[] buff = new byte[4096];
                int p = 0;
                while (p >= 0) {
                    p = in.read(buff);
                    if (p >= 0)
                        fos.write(buff, 0, p);
                }
                // This result stands only if the finally block completes; an IOException from
                // flush or close there makes the method return false.
                return true;
            } finally {
                fos.flush();
                try {
                    // A sync failure is only logged and does not change the result.
                    fos.getFD().sync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fos.close();
            }
        } catch (IOException e) {
            // 写入失败时返回 false
        }
        return false;
    }

}
