package nu.jalralix.java.tui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that passes every read on to another stream one byte at a time, so that a reader
 * on top takes no more than it uses, but does not close it.
 *
 */
final class UnclosableInputStream extends FilterInputStream
{
    /**
     * Creates a stream that reads from the given stream.
     *
     * @param in the stream to read from
     *
     */
    UnclosableInputStream(InputStream in)
    {
        super(in);
    }

    /**
     * Reads one byte, or both bytes of a CR LF line end.
     *
     * @param b the buffer
     * @param off the offset in the buffer
     * @param len the most bytes to read
     *
     * @return the number of bytes read, or -1 at end of stream
     *
     * @throws IOException if an IO error occurs
     *
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        final int n = super.read(b, off, Math.min(len, 1));
        if (n == 1 && b[off] == '\r' && len > 1 && in.markSupported()) {
            in.mark(1);
            if (in.read() == '\n') {
                b[off + 1] = '\n';
                return 2;
            }
            in.reset();
        }
        return n;
    }

    /** Tells that no byte can be read without blocking, so that a reader reads no further. */
    @Override
    public int available()
    {
        return 0;
    }

    /** Leaves the wrapped stream open. */
    @Override
    public void close() { }
}
