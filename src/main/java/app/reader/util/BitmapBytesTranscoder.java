/*
 * Converts a decoded Glide Bitmap resource into JPEG bytes at quality 100. It releases the source
 * resource and returns the bytes in a ByteArrayResource. JPEG keeps no alpha channel.
 */
package app.reader.util;

import android.graphics.Bitmap;

import app.bytes.ByteArrayResource;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        Bitmap bitmap = toTranscode.get();

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(format, quality, os);
        // The source is released only after compress has written every byte into the stream.
        toTranscode.recycle();

        byte[] data = os.toByteArray();

        return new ByteArrayResource(data);
    }

}
