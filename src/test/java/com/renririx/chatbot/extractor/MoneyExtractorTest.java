/*
 * Tests money extraction by capturing what it prints and comparing the last printed line, a list
 * of double amounts.
 */
package com.renririx.chatbot.extractor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MoneyExtractorTest {

    private String printedAmounts(String text) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            MoneyExtractor.moneyExtraction(text);
        } finally {
            System.setOut(out);
        }
        // With no output, the single piece is the empty string.
        String[] lines = buffer.toString().split("\\R");
        return lines[lines.length - 1];
    }

    @Test
    void printsAmountsInTextOrder() {
        assertEquals("[1000.0, 2500.5]", printedAmounts("rent 1,000 baht, then 2 500.50 Baht"));
    }

    @Test
    void multiplierScalesTheAmount() {
        // Values of ten million or more print in exponent form, so two billion reads 2.0E9.
        assertEquals("[5000.0, 1500000.0, 2.0E9]", printedAmounts("5kbaht, 1.5Mbaht and 2 bbaht"));
    }

    @Test
    void textWithoutAmountPrintsEmptyList() {
        assertEquals("[]", printedAmounts("no money here"));
    }
}
