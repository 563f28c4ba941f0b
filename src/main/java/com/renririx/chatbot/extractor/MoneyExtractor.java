package com.renririx.chatbot.extractor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyExtractor {

    public static void moneyExtraction(String text) {

        // The integer part is 0 or starts with 1-9 and may continue in groups of three digits
        // split by a comma or space, so "1,000 baht" and "1 000 baht" both match.
        String moneyPattern = "([1-9][0-9]*((,| )[0-9]{3})*|0)(\\.[0-9]+)?[ ]*(B|b|M|m|K|k)?(\u0e40\u0e18\ufffd\u0e40\u0e18\u0e12\u0e40\u0e18\u2014|\u0e40\u0e18\ufffd\\.|baht|Baht)";
        Pattern p = Pattern.compile(moneyPattern);
        Matcher m = p.matcher(text);
        System.out.println(m);

        List<Double> moneyList = new ArrayList<>();
        List<String> postfixes = new ArrayList<>();
        postfixes.add("\u0e40\u0e18\ufffd\u0e40\u0e18\u0e12\u0e40\u0e18\u2014");
        postfixes.add("\u0e40\u0e18\ufffd.");
        postfixes.add("baht");

        // Each find() resumes after the previous match, so amounts are collected in text order.
        while (m.find()) {
            String currency = m.group();
            // strip the currency word, spaces and thousands separators before parsing
            for (String keyword : postfixes){
                // Lowercasing first lets the "baht" entry also strip "Baht".
                currency = currency.toLowerCase().replace(keyword, "").replace(" ", "").replace(",", "");
            }
            // a k, m or b multiplier left before the currency word becomes a power of ten
            moneyList.add(Double.parseDouble(currency.replace("k", "e3").replace("m", "e6").replace("b", "e9")));
        }

        System.out.println(moneyList.toString());
    }
}
