package buffer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Byte buffers turned into arrays: a buffer backed by a whole array is used as it is (see Slice),
 * others are copied; bufferRef keeps a scratch array for reuse.
 */
public final class BufferPool {

    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private BufferPool() {
    }

    /**
     * The part of an array that a buffer covers: bytes from offset up to limit.
     */
    public static final class Slice {
        public final byte[] bytes;
        public final int offset;
        public final int limit;

        public Slice(byte[] bytes, int offset, int limit) {
            this.bytes = bytes;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
