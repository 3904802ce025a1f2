/*
 * Checks that helper functions found in more than one class give the same answers: wildcard
 * matching, common prefixes, null-check throws, string and map helpers, and several Roman symbol
 * tables. Each helper is called directly on a new instance or an object, without starting the app.
 */
package com.mobile.camare.mirror.lite

import androidx.recyclerview.widget.RecyclerView
import app.ads.loader.AdLoader
import app.ads.loader.RomanNumeralTable2
import app.mirror.RomanNumeralMap
import app.mirror.camera.PreviewFragment
import app.mirror.camera.RomanNumeralMapCopy2
import app.nullcheck.NullChecks
import app.roman.RomanTable
import app.util.text.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    /**
     * Runs block and returns the exception when it is of the given type; any other exception is
     * rethrown unchanged, and no exception at all fails with an AssertionError naming the type.
     */
    private fun <T : Throwable> thrown(type: Class<T>, block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (type.isInstance(e)) return type.cast(e)
            throw e
        }
        // Placed outside the try, so this AssertionError is never caught and tested against type.
        throw AssertionError("${type.simpleName} expected")
    }

    @Test
    fun patternHelpersMatchDotAndStar() {
        val preview = PreviewFragment()
        // The cases expect the whole text to match: '.' matches any one character and '*' repeats
        // the character before it zero or more times. So 's1' does not match '1', 'aa' matches
        // 'a*', and the empty text matches 'c*'.
        for ((text, pattern, expected) in listOf(
            Triple("s1", "1", false), Triple("aa", "a*", true), Triple("ab", ".*", true),
            Triple("", "", true), Triple("", "c*", true), Triple("mississippi", "mis*is*p*.", false)
        )) {
            // The message names the failing case, and both implementations must give the expected
            // value.
            assertEquals("$text ~ $pattern", expected, AdLoader.matchesWildcard(text, pattern))
            assertEquals("$text ~ $pattern", expected, preview.matchesPattern(text, pattern))
        }
    }

    @Test
    fun prefixHelpersFindTheSharedStart() {
        val preview = PreviewFragment()
        val words = arrayOf("flower", "flow", "flight")
        // Both ends of the range are included: 0 to 2 covers all three words and gives 'fl', while
        // 0 to 1 covers 'flower' and 'flow' and gives 'flow'.
        assertEquals("fl", AdLoader.commonPrefix(words, 0, 2))
        assertEquals("fl", preview.commonPrefixInRange(words, 0, 2))
        assertEquals("flow", AdLoader.commonPrefix(words, 0, 1))
        // Words with no shared first letter give the empty string.
        assertEquals("", AdLoader.commonPrefix(arrayOf("dog", "car"), 0, 1))
        // The number is a prefix length: the first 2 characters, 'fl', are shared by all three
        // words, but the first 3 are not, since 'flo' differs from 'fli'.
        assertTrue(AdLoader.isCommonPrefix(words, 2) && preview.isCommonPrefixOf(words, 2))
        assertFalse(AdLoader.isCommonPrefix(words, 3) || preview.isCommonPrefixOf(words, 3))
    }

    @Test
    fun nullChecksThrowFromTheCaller() {
        // A non-null value passes without throwing.
        NullChecks.checkNotNull("set", "image_mirror_front")
        val e = thrown(IllegalStateException::class.java) { NullChecks.checkNotNull(null, "image_mirror_front") }
        assertEquals("image_mirror_front must not be null", e.message)
        // The stack trace must start at the caller, with no NullChecks frames left in it.
        assertNotEquals(NullChecks::class.java.name, e.stackTrace[0].className)
        assertTrue(e.stackTrace.none { it.className == NullChecks::class.java.name })
        thrown(KotlinNullPointerException::class.java) { NullChecks.throwNpe() }
        val p = thrown(IllegalArgumentException::class.java) { NullChecks.throwParamNotNull("view") }
        // The message names the calling method, so only its start and the parameter name are
        // fixed.
        assertTrue(p.message!!.startsWith("Parameter specified as non-null is null: method "))
        assertTrue(p.message!!.endsWith(", parameter view"))
    }

    @Test
    fun stringUtilsLookUpAndJoin() {
        // The map is keyed by the substring: 'abcd' from 1 to 3 is 'bc', which is present, while 0
        // to 2 is 'ab', which is absent.
        val map = hashMapOf<Any, Any>("bc" to 2)
        assertEquals(2, StringUtils.getSubstringEntry("abcd", 1, 3, "key", map))
        assertTrue(StringUtils.containsSubstringKey("abcd", 1, 3, "key", map))
        assertFalse(StringUtils.containsSubstringKey("abcd", 0, 2, "key", map))
        // Stores 500 under 'C' and returns the last argument, 'D'.
        assertEquals('D', StringUtils.putCharValue(500, map, 'C', 'D'))
        assertEquals(500, map['C'])
        assertEquals("x must not be null", StringUtils.concatPair("x", " must not be null"))
        val recycler = RecyclerView(RuntimeEnvironment.getApplication())
        // The view's text form is appended to the builder, and the builder's whole text is
        // returned.
        assertEquals("list: $recycler", StringUtils.appendRecyclerLabel(recycler, StringBuilder("list: ")))
    }

    @Test
    fun romanTablesAllHoldTheSevenSymbols() {
        // Every table must equal this map of the seven symbols as a Map.
        val expected = mapOf('M' to 1000, 'D' to 500, 'C' to 100, 'L' to 50, 'X' to 10, 'V' to 5, 'I' to 1)
        // Two different RomanNumeralMap classes are listed, one from app.mirror and one from
        // app.ads.loader; AdLoader.roman is an instance that already exists.
        for (table in listOf(RomanTable(null), RomanNumeralTable2(), RomanNumeralMap(), RomanNumeralMapCopy2(),
                app.ads.loader.RomanNumeralMap(), AdLoader.roman)) {
            // The class name labels whichever table fails.
            assertEquals(table.javaClass.name, expected, table)
        }
    }
}
