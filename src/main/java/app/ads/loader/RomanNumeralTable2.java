package app.ads.loader;

import app.util.text.StringUtils;

import java.util.HashMap;

public final class RomanNumeralTable2 extends HashMap<Character, Integer> {
    // Maps each Roman numeral letter to its value; each call stores one entry and yields the next letter.
    {
        put(StringUtils.putCharValue(5, this, StringUtils.putCharValue(10, this, StringUtils.putCharValue(50, this, StringUtils.putCharValue(100, this, StringUtils.putCharValue(500, this, StringUtils.putCharValue(1000, this, 'M', 'D'), 'C'), 'L'), 'X'), 'V'), 'I'), 1);
    }
}
