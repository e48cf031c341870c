/*
 * Acts as a growable in-memory byte sink that can be used as an OutputStream. Bytes go into the
 * public buffer array, and count marks how much of that array is filled. append and write grow the
 * array to at least twice its size or to the exact size needed. toByteArray and toString read only
 * the first count bytes.
 */
package app.util.buffer;

import java.io.OutputStream;

public class ByteArrayBuffer extends OutputStream {

    public byte[] buffer;

    public int count;

    public ByteArrayBuffer(int bufferSize) {
        super();

        // A size of zero or a negative size falls back to 128 bytes.
        if (bufferSize < 1) {
            bufferSize = 128;
        }

        buffer = new byte[bufferSize];
    }

    public ByteArrayBuffer append(int b) {
        int newCount = count + 1;
        if (newCount > buffer.length) {
            // With length 128 and count 128, this grows to 256. The doubling keeps repeated
            // appends cheap.
            byte[] expandedBytes = new byte[Math.max(buffer.length << 1, newCount)];
            System.arraycopy(buffer, 0, expandedBytes, 0, count);
            buffer = expandedBytes;
        }
        buffer[count] = (byte) b;
        count = newCount;
        return this;
    }

    public byte[] toByteArray() {
        // Returns a copy of just the filled part, so later writes do not change the result.
        byte[] newBuf = new byte[count];
        System.arraycopy(buffer, 0, newBuf, 0, count);
        return newBuf;
    }

    @Override
    public String toString() {
        // Decodes the bytes with the platform default charset.
        return new String(buffer, 0, count);
    }

    @Override
    public void write(byte[] buf, int offset, int len) {
        // 参数不合法时忽略本次写入
        if (offset < 0 || offset > buf.length || len < 0
                || offset + len > buf.length || offset + len < 0) {
            return;
        }

        if (len == 0) {
            return;
        }
        int newCount = count + len;
        if (newCount > buffer.length) {
            byte[] newBuf = new byte[Math.max(buffer.length << 1, newCount)];// 两倍速度增长
            System.arraycopy(buffer, 0, newBuf, 0, count);// 每次都是从起始开始拷贝
            buffer = newBuf;
        }
        System.arraycopy(buf, offset, buffer, count, len);
        count = newCount;

    }

    @Override
    public void write(int oneByte) {
        // Only the low 8 bits of the int are stored.
        append((byte) oneByte);
    }
}
