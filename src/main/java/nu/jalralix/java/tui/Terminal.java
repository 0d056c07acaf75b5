package nu.jalralix.java.tui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Utility class for terminal IO.
 *
 */
public final class Terminal
{
    /**
     * Writes a line of text to the terminal.
     *
     * @param line the line of text to write
     *
     */
    public static void writeLine(Object line)
    {
        // A null argument prints the text "null" rather than failing.
        System.out.println(line);
    }

    /**
     * Writes text to the terminal.
     *
     * @param text the text to write
     *
     */
    public static void write(Object text)
    {
        System.out.print(text);
    }

    /**
     * Reads a line of UTF-8 encoded text from the terminal.
     *
     * @param prompt the prompt
     *
     * @return the line of text
     *
     * @throws IOException if an IO error occurs
     *
     */
    public static String readString(String prompt) throws IOException
    {
        return readString(prompt, StandardCharsets.UTF_8);
    }

    /**
     * Reads a line of text from the terminal.
     *
     * @param prompt the prompt
     * @param charset the character encoding of the text
     *
     * @return the line of text
     *
     * @throws IOException if an IO error occurs
     *
     */
    public static String readString(String prompt, Charset charset) throws IOException
    {
        // The prompt gets no line break, so typed input appears on the same line.
        System.out.print(prompt);

        // Wrap System.in so that closing the reader does not close it, nor drop input past the line.
        final InputStream in = System.in;
        System.setIn(new UnclosableInputStream(in));

        try (final BufferedReader br = new BufferedReader(new InputStreamReader(System.in, charset))) {
            // readLine returns null when the stream has ended before any line is read, and drops
            // the line terminator.
            return br.readLine();
        }
        finally {
            System.setIn(in);
        }
    }

    /**
     * Calls {@link #readString(String)} with an empty prompt.
     *
     * @return the string
     *
     * @throws IOException if an IO error occurs
     *
     */
    public static String readString() throws IOException
    {
        return readString("");
    }

    /**
     * Calls {@link #readString(String, Charset)} with an empty prompt.
     *
     * @param charset the character encoding of the text
     *
     * @return the string
     *
     * @throws IOException if an IO error occurs
     *
     */
    public static String readString(Charset charset) throws IOException
    {
        return readString("", charset);
    }

    /**
     * Reads an Integer from the terminal.
     *
     * @param prompt the prompt
     *
     * @return the Integer
     *
     * @throws IOException if an IO error occurs
     * @throws NumberFormatException if the read string could not be parsed as an Integer
     *
     */
    public static int readInt(String prompt) throws IOException, NumberFormatException
    {
        // No trimming is done, so "42" gives 42, while " 42", an empty line, a value past the int
        // range such as "2147483648" and a null at end of input all throw NumberFormatException.
        return Integer.parseInt(readString(prompt));
    }

    /**
     * Calls {@link #readInt(String)} with an empty prompt.
     *
     * @return the Integer
     *
     * @throws IOException if an IO error occurs
     *
     */
    public static int readInt() throws IOException
    {
        // This can still throw NumberFormatException, since it is unchecked and passes through
        // from readInt(String).
        return readInt("");
    }

    /** No instantiation. */
    private Terminal() { }
}
