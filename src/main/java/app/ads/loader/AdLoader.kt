/*
 * Builds and starts ad loads for three formats: a native ad and a template ad shown inside a given
 * parent view, and a full-screen ad shown behind a loading dialog. Each load method creates the
 * ad, points its self field at itself, attaches a listener, then asks a fresh AdRequest to prepare
 * the slot; only if that returns true does it pass the request config to the SDK loader. On
 * launches after the first, loadTemplateAd also runs string and array computations on fixed
 * inputs. The other public functions are standalone string helpers for pattern matching and common
 * prefixes.
 */
package app.ads.loader

import android.content.Context
import android.view.ViewGroup
import app.roman.LoadingDialog
import com.android.dragonsdk.dragon.R
import sdk.ads.FullScreenAd
import sdk.ads.NativeAd
import sdk.ads.TemplateAd
import sdk.request.AdRequest
import sdk.support.JsonHelper

object AdLoader {
    /**
     * Exposed to Java as a static field; the character-to-value table that the numeral loop in
     * loadTemplateAd looks up.
     */
    @JvmField
    val roman = RomanNumeralMap()

    @JvmStatic
    fun loadNativeAd(context: Context, parent: ViewGroup) {
        val nativeAd = NativeAd(context, "730001")
        // self must be set before the reads below, because the context, slot id and listener are
        // all taken through self.
        nativeAd.self = nativeAd
        nativeAd.listener = ViewContentHandler(parent)
        val ad = nativeAd.self
        val adContext = ad.context
        val slotId = ad.slotId
        val listener = ad.listener
        val request = AdRequest()
        // These characters are combined element-wise below, by division, xor or subtraction, to
        // build the third argument to prepareNative.
        val cs = charArrayOf(
            135.toChar(), 215.toChar(), 154.toChar(), 233.toChar(), 156.toChar(), 242.toChar(),
            252.toChar(), 203.toChar(), 146.toChar(), 219.toChar(), 164.toChar(), 231.toChar()
        )
        if (request.prepareNative(
                slotId, listener,
                String(
                    charArrayOf(
                        (8910 / cs[0].code).toChar(), (20855 / cs[1].code).toChar(), (cs[2].code xor 0xf4).toChar(),
                        (0x87 xor cs[3].code).toChar(), (-cs[4].code + 257).toChar(), (27588 / cs[5].code).toChar(),
                        (cs[6].code xor 0xb0).toChar(), (-cs[7].code + 314).toChar(), (14162 / cs[8].code).toChar(),
                        (-cs[9].code + 319).toChar(), (-cs[10].code + 265).toChar(), (26334 / cs[11].code).toChar()
                    )
                )
            )
        ) {
            // Loading starts only when prepareNative accepted the slot; the request and its config
            // are passed on together.
            JsonHelper.loadNative(adContext, 0, request.config, listener, slotId, ad, request)
        }
    }

    @JvmStatic
    fun loadTemplateAd(context: Context, parent: ViewGroup) {
        // The layout resource supplies the card that the view ids below refer to.
        val templateAd = TemplateAd(context, "720001", R.layout.dragon_ad_install_card)
        templateAd.self = templateAd
        templateAd.listener = GroupCallback(parent)
        val ad = templateAd.self
        val adContext = ad.context
        val slotId = ad.slotId
        val layoutId = ad.layoutId
        val listener = ad.listener

        val request = AdRequest()
        val cs = charArrayOf(
            202.toChar(), 216.toChar(), 132.toChar(), 128.toChar(), 255.toChar(), 133.toChar(),
            185.toChar(), 168.toChar(), 215.toChar(), 130.toChar(), 199.toChar(), 131.toChar()
        )
        if (request.prepareTemplate(
                slotId, listener,
                String(
                    charArrayOf(
                        (15756 / cs[0].code).toChar(), (cs[1].code xor 0xb9).toChar(), (-cs[2].code + 248).toChar(),
                        (cs[3].code xor 0xe9).toChar(), (cs[4].code xor 0x89).toChar(), (13433 / cs[5].code).toChar(),
                        (cs[6].code xor 0xf5).toChar(), (-cs[7].code + 279).toChar(), (-cs[8].code + 312).toChar(),
                        (cs[9].code xor 0xe6).toChar(), (cs[10].code xor 0xa2).toChar(), (-cs[11].code + 245).toChar()
                    )
                )
            )
        ) {
            // ViewIds binds each ad element to a view inside the layout; the action text id is
            // passed for two positions.
            TemplateAd.Loader.load(
                adContext, 0,
                TemplateAd.Loader.ViewIds(
                    layoutId, R.id.dragon_native_ad_title_text, R.id.dragon_native_ad_subtitle_text,
                    R.id.dragon_native_ad_action_text, R.id.dragon_native_ad_media, R.id.dragon_native_ad_icon_image,
                    R.id.dragon_native_ad_choices_image, R.id.dragon_native_ad_action_text
                ),
                request.config, listener, slotId, ad, request
            )
        }

        // Everything below runs only when ScreenUtil reports that this is not the first launch.
        if (!ScreenUtil.isFirstLaunch()) {
            isMatch("s1", "1")
            isCommonPrefix(arrayOf("s"), 0)

            // Bottom-up regular-expression matching
            val text = "s1"
            val pattern = "1"
            // dp[i][j] is true when text from i matches pattern from j; the corner is true because
            // empty matches empty. With "s1" and "1", dp[1][0] is true ('1' matches, then both
            // ends are reached) and dp[0][0] is false ('s' is not '1').
            val dp = Array(text.length + 1) { BooleanArray(pattern.length + 1) }
            dp[text.length][pattern.length] = true
            for (i in text.length downTo 0) {
                for (j in pattern.length - 1 downTo 0) {
                    val firstMatch = i < text.length && (pattern[j] == text[i] || pattern[j] == '.')
                    // A starred element either matches nothing (skip two pattern chars) or
                    // consumes one text char and stays on the same pattern position.
                    if (j + 1 < pattern.length && pattern[j + 1] == '*') {
                        dp[i][j] = dp[i][j + 2] || firstMatch && dp[i + 1][j]
                    } else {
                        dp[i][j] = firstMatch && dp[i + 1][j + 1]
                    }
                }
            }

            // Largest container area, brute force
            val heights1 = intArrayOf(5)
            var area1 = 0
            // Checks every pair, with width j - i; one height gives no pairs, so area1 stays 0.
            for (i in heights1.indices) {
                for (j in i + 1 until heights1.size) {
                    area1 = maxOf(area1, minOf(heights1[i], heights1[j]) * (j - i))
                }
            }

            // Largest container area, two pointers
            val heights2 = intArrayOf(5)
            var right2 = heights2.size - 1
            var area2 = 0
            var left2 = 0
            while (left2 < right2) {
                area2 = maxOf(area2, minOf(heights2[left2], heights2[right2]) * (right2 - left2))
                // The shorter side limits every narrower pair that uses it, so that pointer moves
                // inward; with one height the loop never runs.
                if (heights2[left2] < heights2[right2]) {
                    left2++
                    continue
                }
                right2--
            }

            val heights3 = intArrayOf(5)
            var area3 = 0
            for (i in heights3.indices) {
                for (j in i + 1 until heights3.size) {
                    val area = minOf(heights3[i], heights3[j]) * (j - i)
                    if (area > area3) {
                        area3 = area
                    }
                }
            }

            val heights4 = intArrayOf(5)
            var right4 = heights4.size - 1
            var area4 = 0
            var left4 = 0
            while (left4 < right4) {
                area4 = maxOf(area4, minOf(heights4[left4], heights4[right4]) * (right4 - left4))
                if (heights4[left4] < heights4[right4]) {
                    left4++
                    continue
                }
                right4--
            }

            // Integer to Roman numeral, greedy
            val values1 = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
            val symbols1 = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
            val builder = StringBuilder()
            var num1 = 2
            var index1 = 0
            // Greedy from the largest value down: for 2, indexes 0 to 11 give count 0 and index 12
            // ("I") appends twice, giving "II".
            while (num1 > 0) {
                val count = num1 / values1[index1]
                for (k in 0 until count) {
                    builder.append(symbols1[index1])
                    num1 -= values1[index1]
                }
                index1++
            }
            builder.toString()

            val values2 = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
            val symbols2 = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
            var num2 = 2
            var numeral = ""
            var index2 = 0
            // Index 12 is the last entry, so the bound stops the scan at "I" even when num2 is
            // still nonzero.
            while (index2 <= 12 && num2 != 0) {
                val count = num2 / values2[index2]
                if (count != 0) {
                    for (k in 0 until count) {
                        numeral += symbols2[index2]
                    }
                    num2 -= count * values2[index2]
                }
                index2++
            }

            // Roman numeral to integer
            val symbolValues = HashMap<String, Int>()
            symbolValues["I"] = 1
            symbolValues["IV"] = 4
            symbolValues["V"] = 5
            symbolValues["IX"] = 9
            symbolValues["X"] = 10
            symbolValues["XL"] = 40
            symbolValues["L"] = 50
            symbolValues["XC"] = 90
            symbolValues["C"] = 100
            symbolValues["CD"] = 400
            symbolValues["D"] = 500
            symbolValues["CM"] = 900
            symbolValues["M"] = 1000
            val input = "I"
            var pos = 0
            while (pos < input.length) {
                // Two-character subtractive pairs such as "IV" are tried before single letters;
                // "I" has length 1, so only the single lookup runs and yields 1.
                if (pos + 1 < input.length && symbolValues.containsKey(input.substring(pos, pos + 2))) {
                    symbolValues[input.substring(pos, pos + 2)]!!
                    pos += 2
                    continue
                }
                symbolValues[input.substring(pos, pos + 1)]!!
                pos++
            }

            for (c in "I".toCharArray()) {
                // The !! throws if a character is missing from RomanNumeralMap.
                roman[c]!!
            }
            for (i in "I".indices) {
                "I"[i]
            }

            val charValues1 = HashMap<Char, Int>()
            charValues1['I'] = 1
            charValues1['V'] = 5
            charValues1['X'] = 10
            charValues1['L'] = 50
            charValues1['C'] = 100
            charValues1['D'] = 500
            charValues1['M'] = 1000
            val last1 = "I"
            // Looks up the value of the last character, here 'I', which is 1.
            charValues1[last1[last1.length - 1]]!!

            val charValues2 = HashMap<Char, Int>()
            charValues2['I'] = 1
            charValues2['V'] = 5
            charValues2['X'] = 10
            charValues2['L'] = 50
            charValues2['C'] = 100
            charValues2['D'] = 500
            charValues2['M'] = 1000
            val last2 = "I"
            charValues2[last2[last2.length - 1]]!!

            // Longest common prefix, horizontal scanning
            val strs2 = arrayOf("s")
            if (strs2.isNotEmpty()) {
                var prefix = strs2[0]
                outer@ for (i in 1 until strs2.size) {
                    // Drops the last character until the prefix starts strs2[i]; an empty prefix
                    // ends both loops. With one string the outer loop never runs and the prefix
                    // stays "s".
                    while (strs2[i].indexOf(prefix) != 0) {
                        prefix = prefix.substring(0, prefix.length - 1)
                        if (prefix.isEmpty()) {
                            break@outer
                        }
                    }
                }
            }

            commonPrefix(arrayOf("s"), 0, 0)

            // Longest common prefix, vertical scanning
            val strs3 = arrayOf("s")
            if (strs3.isNotEmpty()) {
                run scan@{
                    for (i in 0 until strs3[0].length) {
                        val c = strs3[0][i]
                        for (j in 1 until strs3.size) {
                            // The scan stops at the first column where some string ends or
                            // differs; the prefix is the columns before it.
                            if (i == strs3[j].length || strs3[j][i] != c) {
                                strs3[0].substring(0, i)
                                return@scan
                            }
                        }
                    }
                }
            }

            // Longest common prefix, binary search on the length
            val strs4 = arrayOf("s")
            if (strs4.isNotEmpty()) {
                // high starts at the shortest length. For "s": high = 1, mid = 1 passes, low
                // becomes 2, and the result length is (2 + 1) / 2 = 1, giving "s".
                var high = Int.MAX_VALUE
                for (s in strs4) {
                    high = Math.min(high, s.length)
                }
                var low = 1
                while (low <= high) {
                    val mid = (low + high) / 2
                    if (isCommonPrefix(strs4, mid)) {
                        low = mid + 1
                        continue
                    }
                    high = mid - 1
                }
                strs4[0].substring(0, (low + high) / 2)
            }

            val strs5 = arrayOf("s")
            if (strs5.isNotEmpty()) {
                commonPrefix(strs5, 0, strs5.size - 1)
            }
        }
    }

    // Regular-expression matching where '.' matches any character and '*' repeats the one before it
    @JvmStatic
    fun matchesWildcard(text: String, pattern: String): Boolean {
        // An empty pattern matches only empty text.
        if (pattern.length == 0) {
            return text.isEmpty()
        }

        val firstMatch = (!text.isEmpty() && (pattern[0] == text[0] || pattern[0] == '.'))

        if (pattern.length >= 2 && pattern[1] == '*') {
            // For a starred element, first try dropping it; otherwise consume one matching text
            // char and keep the same pattern. "aa" against "a*" takes the second branch twice and
            // then matches "" against "a*" by dropping it.
            return matchesWildcard(text, pattern.substring(2)) || (firstMatch && matchesWildcard(text.substring(1), pattern))
        } else {
            return firstMatch && matchesWildcard(text.substring(1), pattern.substring(1))
        }
    }

    /**
     * Private alias used by loadTemplateAd.
     */
    private fun isMatch(text: String, pattern: String): Boolean = matchesWildcard(text, pattern)

    @JvmStatic
    fun showLoadingDialog(context: Context) {
        // The dialog is shown before loading starts, and the listener receives it.
        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()

        val ad = FullScreenAd(context, "710001")
        ad.self = ad
        ad.listener = DialogDismissHandler(loadingDialog)
        // Loading goes through self, as in the other load methods.
        ad.self.load()
    }

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun commonPrefix(strs: Array<String>, start: Int, end: Int): String {
        if (start == end) {
            return strs[start]
        } else {
            val mid = (start + end) / 2
            val l = commonPrefix(strs, start, mid)
            val r = commonPrefix(strs, mid + 1, end)
            val min = Math.min(l.length, r.length)

            // Returns at the first differing position; if none differs, the shorter string is the
            // prefix.
            for (k in 0 until min) {
                if (l[k] != r[k]) {
                    return l.substring(0, k)
                }
            }
            return l.substring(0, min)
        }
    }

    // Whether the first len characters of strs[0] start every other string
    @JvmStatic
    fun isCommonPrefix(strs: Array<String>, len: Int): Boolean {
        // len must not exceed strs[0].length, or substring throws; len 0 gives an empty prefix,
        // which every string starts with.
        val str = strs[0]
        val prefix = str.substring(0, len)

        for (i in 1 until strs.size) {
            if (!strs[i].startsWith(prefix)) {
                return false
            }
        }
        return true
    }
}
