package app.roman;

import app.util.text.StringUtils;

import com.mobile.camare.mirror.lite.setting.MyWebView;

import java.util.HashMap;

public class RomanTable extends HashMap<Character, Integer> {
    // Maps each Roman numeral letter to its value; each call stores one entry and yields the next letter.
    {
        put(StringUtils.putCharValue(5, this, StringUtils.putCharValue(10, this, StringUtils.putCharValue(50, this, StringUtils.putCharValue(100, this, StringUtils.putCharValue(500, this, StringUtils.putCharValue(1000, this, 'M', 'D'), 'C'), 'L'), 'X'), 'V'), 'I'), 1);
    }

    /**
     * The webView argument is unused; the entries come from the instance initializer, which runs
     * before this body.
     */
    public RomanTable(MyWebView webView) {

    }
}
