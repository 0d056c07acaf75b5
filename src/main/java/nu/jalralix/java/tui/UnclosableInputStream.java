package nu.jalralix.java.tui;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Input stream that passes every read on to another stream, but does not close it.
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

    /** Leaves the wrapped stream open. */
    @Override
    public void close() { }
}
