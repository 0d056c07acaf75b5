/*
 * Checks Terminal against in-memory streams: each test's output is captured as UTF-8 in a byte
 * buffer, and input is read from a byte array. System.in and System.out are swapped before each
 * test and the saved ones are put back after it. The input stream's close() only sets a flag, so a
 * test can tell whether reading closed standard input.
 */
package nu.jalralix.java.tui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TerminalTest
{
    /**
     * Saved at construction; JUnit 5 makes a new instance per test by default, so restore() puts
     * back whatever was current when that test began.
     */
    private final InputStream in = System.in;
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private boolean closed;

    @BeforeEach
    void swapOut()
    {
        System.setOut(new PrintStream(written, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restore()
    {
        System.setIn(in);
        System.setOut(out);
    }

    private void input(String text, Charset charset)
    {
        System.setIn(new ByteArrayInputStream(text.getBytes(charset)) {
            @Override
            public void close()
            {
                closed = true;
            }
        });
    }

    @Test
    void writeLineAloneAddsLineBreak()
    {
        Terminal.write("a");
        Terminal.writeLine("b");
        Terminal.writeLine(null);
        assertEquals("ab" + System.lineSeparator() + "null" + System.lineSeparator(),
                written.toString(StandardCharsets.UTF_8));
    }

    @Test
    void readStringPrintsPromptAndLeavesInputOpenForNextLine() throws IOException
    {
        // The CR LF after the first name must be taken as one line end, or the second read would
        // return an empty line instead of "rest".
        input("Zo\u00eb\r\nrest\n", StandardCharsets.UTF_8);
        assertEquals("Zo\u00eb", Terminal.readString("Name: "));
        assertEquals("rest", Terminal.readString());
        // Only the prompt is expected, with no echo of the input and no line break after it.
        assertEquals("Name: ", written.toString(StandardCharsets.UTF_8));
        assertFalse(closed);
    }

    @Test
    void readStringAtEndOfInputIsNull() throws IOException
    {
        input("", StandardCharsets.UTF_8);
        assertNull(Terminal.readString());
    }

    @Test
    void readStringDecodesGivenCharset() throws IOException
    {
        // é is a single byte in ISO-8859-1 and is not valid UTF-8 on its own, so a correct result
        // shows the given charset was used.
        input("caf\u00e9\n", StandardCharsets.ISO_8859_1);
        assertEquals("caf\u00e9", Terminal.readString(StandardCharsets.ISO_8859_1));
    }

    @Test
    void readIntParsesLine() throws IOException
    {
        input("42\n", StandardCharsets.UTF_8);
        assertEquals(42, Terminal.readInt());
    }

    @Test
    void readIntRejectsPaddedEmptyTooLargeAndMissingLines()
    {
        // The cases are a leading space, an empty line, one past Integer.MAX_VALUE (2147483647),
        // and no line at all. The last shows that end of input also gives NumberFormatException
        // rather than a null.
        for (final String text : new String[] { " 42\n", "\n", "2147483648\n", "" }) {
            input(text, StandardCharsets.UTF_8);
            assertThrows(NumberFormatException.class, Terminal::readInt, text);
        }
    }
}
