package app.reader.util;

import app.image.transform.Options;

import resource.Resource;

public interface ResourceTranscoder<Z, R> {

    public Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
