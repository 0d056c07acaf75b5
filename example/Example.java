import java.io.IOException;

import nu.jalralix.java.tui.Terminal;

/**
 * Example program that uses {@link Terminal} from a terminal.
 *
 */
public final class Example
{
    /**
     * Greets the user by name and doubles a whole number.
     *
     * @param args not used
     *
     * @throws IOException if an IO error occurs
     *
     */
    public static void main(String[] args) throws IOException
    {
        Terminal.writeLine("Terminal example");
        final String name = Terminal.readString("Your name: ");
        Terminal.write("Hello, ");
        Terminal.writeLine(name + "!");
        try {
            Terminal.writeLine("Doubled: " + 2 * Terminal.readInt("A whole number: "));
        }
        catch (NumberFormatException e) {
            Terminal.writeLine("That was not a whole number.");
        }
    }
}
