/*
 * Declares one method that turns a Glide Resource of one type into a Resource of another.
 */
package app.reader.util;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {

    public Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
