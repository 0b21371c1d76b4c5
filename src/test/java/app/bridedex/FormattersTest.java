/*
 * Pins the text FileSizeFormatter produces, which uses steps of 1024 with one decimal above bytes,
 * and FloatFormatter's parse and format round trip. It also checks over 200 draws that
 * FloatFormatter's random helpers stay within both ends of their range.
 */
package app.bridedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import filesize.FileSizeFormatter;

public class FormattersTest {

    @Test
    public void sizeTextSplitsIntoNumberAndUnitAsTheCleanScreensDo() {
        String total = FileSizeFormatter.format(12_900_000L);
        assertEquals("12.3MB", total);
        // Dropping the last two characters strips the MB unit. 12.3 times 0.7 is 8.61, which is
        // formatted with one decimal as 8.6.
        assertEquals(12.3f, FloatFormatter.parse(total.substring(0, total.length() - 2)), 0f);
        assertEquals("8.6", FloatFormatter.format(FloatFormatter.parse("12.3") * 0.7));
        assertEquals("512B", FileSizeFormatter.format(512));
        assertEquals("1.5KB", FileSizeFormatter.format(1536));
        assertEquals("2.0GB", FileSizeFormatter.format(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void randomFiguresStayInTheirRange() {
        for (int i = 0; i < 200; i++) {
            int value = FloatFormatter.randomInRange(5, 15);
            assertTrue(value >= 5 && value <= 15);
            int number = Integer.parseInt(FloatFormatter.randomNumberString(10000, 50000));
            assertTrue(number >= 10000 && number <= 50000);
        }
    }
}
