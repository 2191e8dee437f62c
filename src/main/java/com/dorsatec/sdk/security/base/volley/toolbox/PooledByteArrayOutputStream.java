package com.dorsatec.sdk.security.base.volley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 一个PooledByteArrayOutputStream通过far的缓冲池返回byte
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * Pool to return bytes to when done.
     */
    private final ByteArrayPool pool;

    /**
     * Constructs a new PooledByteArrayOutputStream whose internal buffer of at least 256 bytes
     * is taken from the pool. The buffer grows by doubling when more room is needed.
     * 
     * @param pool
     *            ByteArrayPool from which to obtain the internal byte array.
     * @param size
     *            Requested initial size of the internal byte array.
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        super();
        this.pool = pool;
        buf = this.pool.getBuf(Math.max(size, 256));
    }

    /**
     * Closes this output stream and returns its internal buffer to the pool.
     * 
     * @throws IOException
     */
    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    /**
     * Returns the pooled internal buffer to the pool if we leak.
     */
    @Override
    public void finalize() {
        pool.returnBuf(buf); // Return it to the pool.
    }

    /**
     * Ensures that we have a large enough buffer for the given size.
     */
    private void ensureCapacity(int count) {
        if (this.count + count <= buf.length) {
            return;
        }

        byte[] newBuf = pool.getBuf((this.count + count) * 2);
        System.arraycopy(buf, 0, newBuf, 0, this.count);
        pool.returnBuf(buf);
        buf = newBuf;
    }

    /**
     * Writes bytes from the specified byte array starting at offset to length to
     * this ByteArrayOutputStream. The buffer of the ByteArrayOutputStream will
     * be enlarged to ensure it can hold all of the bytes.
     * 
     * @param buffer
     *            Source byte array to write data from.
     * @param offset
     *            Source offset to start reading from.
     * @param len
     *            Number of bytes to write.
     */
    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    /**
     * Writes a byte to this ByteArrayOutputStream and expands its internal
     * buffer if necessary.
     * 
     * @param oneByte
     *            the byte to write.
     */
    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
