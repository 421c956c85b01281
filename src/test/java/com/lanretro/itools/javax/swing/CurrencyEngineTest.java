/*
 * These tests cover a CurrencyEngine whose output uses '.' as decimal point and ',' as digit
 * grouping. format wraps postFormat, key builds key presses, and type edits text with an empty
 * selection and reports "text|caret". A caret of -1 marks a refused key. Normal mode inserts at
 * the caret. ATM mode shifts digits in from the right and keeps the caret at the end.
 */
package com.lanretro.itools.javax.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Panel;
import java.awt.event.KeyEvent;
import org.junit.Test;

/** Formatting, compressing and editing currency text. */
public class CurrencyEngineTest {

    /**
     * JUnit creates a new instance for each test, so a symbol or ATM mode set in one test does not
     * carry over.
     */
    private final CurrencyEngine ce = new CurrencyEngine('.', ',');
    /**
     * The Panel serves only as the source component that every KeyEvent needs.
     */
    private final Panel source = new Panel();

    private String format(String value) {
        StringBuffer sb = new StringBuffer();
        ce.postFormat(value, sb);
        return sb.toString();
    }

    private KeyEvent key(int code, char c) {
        return new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, code, c);
    }

    /** Types c at caret into old (no selection) and returns "text|caret". */
    private String type(String old, int caret, int code, char c) {
        StringBuffer sb = new StringBuffer();
        // Passes caret as both selection start and end, which means nothing is selected.
        int pos = ce.processKey(key(code, c), caret, old, sb, caret, caret);
        return sb + "|" + pos;
    }

    @Test
    public void postFormatGroupsDigitsWhateverTheSymbol() {
        // By default the symbol is "$" and leads, a minus sign follows it, and two decimals are
        // kept. Empty input stays empty.
        assertEquals("$1,234.50", format("1234.5"));
        assertEquals("$-1,234.50", format("-1234.5"));
        assertEquals("$123.00", format("123"));
        assertEquals("", format(""));
        ce.setCurrencySymbol("US$");
        assertEquals("US$1,234,567.00", format("1234567"));
        ce.setCurrencyLeading(false);
        ce.setCurrencySymbol(" EUR");
        // 123456.789 is rounded to .79, and the trailing symbol is written as given, including its
        // space.
        assertEquals("123,456.79 EUR", format("123456.789"));
        ce.setCommas(false);
        assertEquals("123456.79 EUR", format("123456.789"));
    }

    @Test
    public void smallNegativeNumbersScale() {
        // Values are written in plain decimal without an exponent, at any size.
        assertEquals("-0.0000125", CurrencyEngine.numberToString(Double.valueOf(-1.25E-5)));
        assertEquals("0.00125", CurrencyEngine.numberToString(Double.valueOf(1.25E-3)));
        assertEquals("15000000000", CurrencyEngine.numberToString(Double.valueOf(1.5E10)));
        // -0.0001 rounds to zero and loses its minus sign.
        assertEquals("$0.00", format("-0.0001"));
    }

    @Test
    public void compressDropsTrailingZeros() {
        assertEquals("12.5", ce.compress("12.50"));
        assertEquals("12", ce.compress("12.00"));
        // The value is rounded to two decimals first, then trailing zeros are dropped: 12.345
        // becomes 12.35.
        assertEquals("12.35", ce.compress("12.345"));
        assertEquals("", ce.compress(""));
    }

    @Test
    public void normalModeEditing() {
        StringBuffer sb = new StringBuffer();
        // initDisplay pads the value to two decimals and returns caret 0.
        assertEquals(0, ce.initDisplay("7", sb));
        assertEquals("7.00", sb.toString());
        assertEquals("123|3", type("12", 2, KeyEvent.VK_3, '3'));
        // A second period is refused. A letter is refused. Backspace removes the character before
        // the caret, and delete removes the one at it.
        assertEquals("1.2|2", type("12", 1, KeyEvent.VK_PERIOD, '.'));
        assertEquals("1.2|-1", type("1.2", 3, KeyEvent.VK_PERIOD, '.'));
        assertEquals("12|-1", type("12", 2, KeyEvent.VK_A, 'a'));
        assertEquals("13|1", type("123", 2, KeyEvent.VK_BACK_SPACE, '\b'));
        assertEquals("23|0", type("123", 0, KeyEvent.VK_DELETE, (char) 127));
        // a typed digit replaces the selection
        sb = new StringBuffer();
        // Selection 1 to 3 of "1234" is replaced by 9, giving "194" with the caret after the 9.
        assertEquals(2, ce.processKey(key(KeyEvent.VK_9, '9'), 3, "1234", sb, 1, 3));
        assertEquals("194", sb.toString());
    }

    @Test
    public void atmModeShiftsDigitsInFromTheRight() {
        ce.setATMmode(true);
        StringBuffer sb = new StringBuffer();
        // In ATM mode, empty text shows 0.00 with the caret at the end.
        assertEquals(4, ce.initDisplay("", sb));
        assertEquals("0.00", sb.toString());
        // Each digit enters at the right and pushes the others left: 0.00, 0.05, 0.57, 5.79.
        // Backspace shifts them back right, and period and delete are refused.
        assertEquals("0.05|4", type("0.00", 4, KeyEvent.VK_5, '5'));
        assertEquals("0.57|4", type("0.05", 4, KeyEvent.VK_7, '7'));
        assertEquals("5.79|4", type("0.57", 4, KeyEvent.VK_9, '9'));
        assertEquals("5.79|-1", type("5.79", 4, KeyEvent.VK_PERIOD, '.'));
        assertEquals("0.57|4", type("5.79", 4, KeyEvent.VK_BACK_SPACE, '\b'));
        assertEquals("5.79|-1", type("5.79", 1, KeyEvent.VK_DELETE, (char) 127));
        // The arrow keys move the caret from 2 to 0 and from 0 to 2.
        assertEquals("5.79|0", type("5.79", 2, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
        assertEquals("5.79|2", type("5.79", 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void handledKeys() {
        assertTrue(ce.isHandledKey(key(KeyEvent.VK_1, '1')));
        assertTrue(ce.isHandledKey(key(KeyEvent.VK_BACK_SPACE, '\b')));
        assertFalse(ce.isHandledKey(key(KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
        // Arrow keys are handled only in ATM mode, and not even there with Shift held.
        assertFalse(ce.isHandledKey(key(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED)));
        ce.setATMmode(true);
        assertTrue(ce.isHandledKey(key(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED)));
        assertFalse(ce.isHandledKey(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, KeyEvent.SHIFT_DOWN_MASK,
                KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED)));
    }

    @Test
    public void cutAndPaste() {
        StringBuffer sb = new StringBuffer("12.34");
        // Cutting positions 1 to 3 removes "2.", leaving "134".
        ce.cut(sb, 1, 3);
        assertEquals("134", sb.toString());
        sb = new StringBuffer("12.00");
        ce.paste(sb, "no digits", 5, 5, 5);
        assertEquals("12.00", sb.toString());
        // Only digits are inserted, so "x3.y" adds just 3. Pasting "4.5" over the "1" of "12"
        // keeps its period, because the text has none.
        ce.paste(sb, "x3.y", 2, 2, 2);
        assertEquals("123.00", sb.toString());
        sb = new StringBuffer("12");
        ce.paste(sb, "4.5", 1, 0, 1);
        assertEquals("4.52", sb.toString());
        // the pasted digits replace the selection, whichever end the caret is at
        sb = new StringBuffer("1234");
        ce.paste(sb, "9", 1, 1, 3);
        assertEquals("194", sb.toString());
        ce.setATMmode(true);
        sb = new StringBuffer("1.00");
        // In ATM mode, the pasted digit shifts in from the right: 1.00 becomes 10.05.
        ce.paste(sb, "5", 4, 4, 4);
        assertEquals("10.05", sb.toString());
    }
}
