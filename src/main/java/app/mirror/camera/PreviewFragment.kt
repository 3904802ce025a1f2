/*
 * Shows the cached result bitmap as a preview and wires three buttons: close asks the host
 * MirrorView to hide the preview, share inserts the bitmap into MediaStore and opens a chooser,
 * and save disables its button and starts a SavePictureRunnable on a new thread. The close button
 * depends on onAttach having run first, since onAttach stores the host as the callback and throws
 * if the host is not a MirrorView. When isFirstLaunch returns false, onViewCreated also runs
 * computations on fixed literals: pattern matching, pair-area searches, Roman numeral conversion
 * both ways, and four common-prefix strategies, some of which call the helper functions below. The
 * companion object lets code outside the class reach the callback and the private save and share
 * methods.
 */
package app.mirror.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.ads.loader.BitmapResultHelper
import app.ads.loader.ScreenUtil
import app.mirror.MirrorView
import com.mobile.camare.mirror.lite.R

class PreviewFragment: Fragment() {

    /**
     * Null until onAttach runs, so the close listener's safe call does nothing before attach.
     */
    private var callback: MirrorView? = null
    /**
     * Indexed by Char in the loop that reads "I"; the !! there throws if the character has no
     * entry.
     */
    private val romanValues = RomanNumeralMapCopy2()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a MirrorView fails fast here, so callback is never left null after
        // a successful attach.
        if (context is MirrorView) {
            callback = context
        } else {
            throw RuntimeException("mus implementation MainCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no cached bitmap the image keeps whatever the layout sets, and the buttons are
        // still wired below.
        val bitmap = BitmapResultHelper.getCachedBitmap()
        if (bitmap != null) {
            requireView().findViewById<AppCompatImageView>(R.id.image_preview).setImageBitmap(bitmap)
        }
        requireView().findViewById<AppCompatImageView>(R.id.image_close).setOnClickListener {
            callback?.hidePreview()
        }
        requireView().findViewById<AppCompatImageView>(R.id.image_share).setOnClickListener {
            shareImage()
        }
        requireView().findViewById<AppCompatImageView>(R.id.image_save).setOnClickListener {
            saveImage()
        }

        if (!ScreenUtil.isFirstLaunch()) {
            matchesPattern("s1", "1")
            isCommonPrefixOf(arrayOf("s"), 0)
            // bottom-up table for matching "s1" against the pattern "1"
            val rows = "s1".length + 1
            val cols = "1".length + 1
            // dp[i][j] is true when the text from i matches the pattern from j. The bottom-right
            // cell is empty against empty, so it is true. For "s1" against "1" the table is 3 by
            // 2, and dp[0][0] ends false because 's' differs from '1'.
            val dp = Array(rows) { BooleanArray(cols) }
            dp[rows - 1][cols - 1] = true
            // Rows fill from the bottom so that row i+1 is ready when row i reads it; j starts at
            // cols-2 because the empty-pattern column stays false except in the bottom-right cell.
            for (i in rows - 1 downTo 0) {
                for (j in cols - 2 downTo 0) {
                    val firstMatch = (i < rows - 1) &&
                            ("1"[j] == "s1"[i] || "1"[j] == '.')
                    // A star after pattern[j] lets the pair match nothing (jump two columns) or
                    // one more character while staying on j; "1" has no star, so only the else
                    // branch runs here.
                    dp[i][j] = if (j + 1 < cols - 1 && "1"[j + 1] == '*') {
                        (dp[i][j + 2] || firstMatch && dp[i + 1][j])
                    } else {
                        firstMatch && dp[i + 1][j + 1]
                    }
                }
            }
            val matched = dp[0][0]
            // Checks every pair, where area is the lower of the two heights times their distance;
            // with a single height the inner loop never runs and maxArea stays 0.
            val heights = intArrayOf(5)
            var maxArea = 0
            for (i in 0 until heights.size) {
                for (j in i + 1 until heights.size) {
                    maxArea = maxOf(maxArea, minOf(heights[i], heights[j]) * (j - i))
                }
            }
            val heights2 = intArrayOf(5)
            var rightIndex = heights2.lastIndex
            var leftIndex = 0
            var maxArea2 = 0
            // Moving the shorter side inward is the only move that could raise the smaller height;
            // with one height, both indexes are 0, the loop is skipped and maxArea2 stays 0.
            while (leftIndex < rightIndex) {
                maxArea2 = maxOf(maxArea2, minOf(heights2[leftIndex], heights2[rightIndex]) * (rightIndex - leftIndex))
                if (heights2[leftIndex] < heights2[rightIndex])
                    leftIndex += 1
                else
                    rightIndex -= 1
            }
            // Same pair search as above, but it updates only on a strictly larger area.
            val heights3 = intArrayOf(5)
            var maxWater = 0
            for (i in 0 until heights3.size) {
                for (j in i + 1 until heights3.size) {
                    val current = minOf(heights3[i], heights3[j]) * (j - i)
                    if (current > maxWater)
                        maxWater = current
                }
            }
            // Same two-pointer scan as for heights2, giving 0 for one height.
            val heights4 = intArrayOf(5)
            var maxWater2 = 0
            var left2 = 0
            var right2 = heights4.size - 1
            while (left2 < right2) {
                maxWater2 = maxOf(maxWater2, minOf(heights4[left2], heights4[right2]) * (right2 - left2))
                if (heights4[left2] < heights4[right2])
                    left2 += 1
                else
                    right2 -= 1
            }
            var num = 2
            var res = ""
            // Greedy conversion from the largest value down: each symbol is appended as many times
            // as its value fits. For 2, every value above 1 gives count 0, then 1 gives count 2,
            // so res becomes "II".
            val roman = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
            val romanChar = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
            roman.forEachIndexed { index, value ->
                var count = num / value
                while (count > 0) {
                    res += romanChar[index]
                    num -= roman[index]
                    count -= 1
                }
            }
            var num2 = 2
            var res2 = ""

            val roman2 = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
            val romanChar2 = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
            roman2.forEachIndexed { index, value ->
                val times = num2 / value
                var count = times
                while (count > 0) {
                    res2 += romanChar2[index]
                    count -= 1
                }
                // Unlike the loop above, the subtraction happens once per value after appending;
                // for 2, times is 2 at value 1, num2 drops to 0 and res2 is "II".
                num2 -= roman2[index] * times
            }
            val romanMapInverse = HashMap<String, Int>().apply {
                put("I", 1)
                put("IV", 4)
                put("V", 5)
                put("IX", 9)
                put("X", 10)
                put("XL", 40)
                put("L", 50)
                put("XC", 90)
                put("C", 100)
                put("CD", 400)
                put("D", 500)
                put("CM", 900)
                put("M", 1000)
            }
            // Reads left to right, trying a two-symbol pair such as "IV" before a single symbol;
            // for "I" the pair check fails, the single "I" gives 1 and pos becomes 1.
            var pos = 0
            while (pos < "I".length) {
                if (pos + 1 < "I".length && romanMapInverse.containsKey("I".substring(pos, pos + 2))) {
                    romanMapInverse["I".substring(pos, pos + 2)]!!
                    pos += 2
                } else {
                    romanMapInverse["I".substring(pos, pos + 1)]!!
                    pos += 1
                }
            }
            for (c in "I".toCharArray()) {
                romanValues[c]!!
            }
            for (i in 0 until "I".length) {
                "I"[i]
            }

            val symbolValue = HashMap<Char, Int>().apply {
                put('I', 1)
                put('V', 5)
                put('X', 10)
                put('L', 50)
                put('C', 100)
                put('D', 500)
                put('M', 1000)
            }
            // Takes the value of the last character, so "I" maps to 1; the !! throws if that
            // character is not in the map.
            val last = symbolValue["I"["I".length - 1]]!!
            val symbolValue2 = HashMap<Char, Int>().apply {
                put('I', 1)
                put('V', 5)
                put('X', 10)
                put('L', 50)
                put('C', 100)
                put('D', 500)
                put('M', 1000)
            }
            val last2 = symbolValue2["I"["I".length - 1]]!!
            // Shortens the prefix one character at a time until each later string starts with it,
            // and stops early once it is empty; with one string the outer loop never runs.
            run horizontal@{
                val listOfStr = arrayOf("s")
                if (listOfStr.isEmpty())
                    return@horizontal
                var prefix = listOfStr[0]
                for (i in 1 until listOfStr.size) {
                    while (listOfStr[i].indexOf(prefix) != 0) {
                        prefix = prefix.substring(0, prefix.length - 1)
                        if (prefix.isEmpty())
                            return@horizontal
                    }
                }
            }
            commonPrefixInRange(arrayOf("s"), 0, 0)
            run vertical@{
                val listOfStr = arrayOf("s")
                if (listOfStr.isEmpty())
                    return@vertical
                // Compares column i of the first string against every other string and stops at
                // the first column where another string is shorter or differs.
                for (i in 0 until listOfStr[0].length) {
                    val c = listOfStr[0][i]
                    for (j in 1 until listOfStr.size) {
                        if (i == listOfStr[j].length || listOfStr[j][i] != c) {
                            listOfStr[0].substring(0, i)
                            return@vertical
                        }
                    }
                }
                listOfStr[0]
            }
            run binarySearch@{
                val listOfStr = arrayOf("s")
                if (listOfStr.isEmpty())
                    return@binarySearch
                // Binary search on prefix length from 1 to the shortest length; a length that
                // passes moves left up. For {"s"}: mid 1 passes, left becomes 2 with right 1, and
                // substring(0, 1) is "s".
                var shortest = Int.MAX_VALUE
                listOfStr.forEach {
                    shortest = minOf(shortest, it.length)
                }
                var left = 1
                var right = shortest
                while (left <= right) {
                    val mid = (left + right) / 2
                    if (isCommonPrefixOf(listOfStr, mid)) {
                        left = mid + 1
                    } else right = mid - 1
                }
                listOfStr[0].substring(0, (left + right) / 2)
            }
            run divideAndConquer@{
                val listOfStr = arrayOf("s")
                if (listOfStr.isEmpty())
                    return@divideAndConquer
                commonPrefixInRange(listOfStr, 0, listOfStr.size - 1)
            }
        }

    }

    private fun saveImage() {
        // Turning off the button keeps repeated taps from starting more save threads; the runnable
        // receives this fragment.
        requireView().findViewById<AppCompatImageView>(R.id.image_save).isClickable = false
        Thread(SavePictureRunnable(this)).start()
    }

    private fun shareImage() {
        try {
            // If insertImage returns null, Uri.parse throws. The catch then tells the user, and the
            // share button stays clickable.
            val uri = Uri.parse(
                MediaStore.Images.Media.insertImage(
                    activity?.contentResolver, BitmapResultHelper.getCachedBitmap(), null, null
                )
            )
            // The button is disabled only after the MediaStore insert has produced a Uri, and the
            // chooser is started with no options bundle.
            requireView().findViewById<AppCompatImageView>(R.id.image_share).isClickable = false
            startActivity(Intent.createChooser(Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }, "share"), null)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), R.string.save_failed, Toast.LENGTH_SHORT).show()
        }
    }

/**
 * Recursive matcher where '.' matches any single character and "x*" matches zero or more x; an
 * empty pattern matches only empty text. For "s1" against "1", 's' differs from '1', so the result
 * is false.
 */
fun matchesPattern(text: String, pattern: String): Boolean {
    if (pattern.length == 0) {
        return text.length == 0
    }
    val firstMatch = text.length != 0 && (pattern[0] == text[0] || pattern[0] == '.')

    if (pattern.length >= 2 && pattern[1] == '*') {
        return matchesPattern(text, pattern.substring(2)) ||
                (firstMatch && matchesPattern(text.substring(1), pattern))
    } else {
        return firstMatch && matchesPattern(text.substring(1), pattern.substring(1))
    }
}
    /**
     * Takes the first n characters of strings[0] and checks that each string starts with them;
     * strings must be non-empty and n at most the first string's length, or substring and indexing
     * throw. With n 0 the prefix is empty and the result is true.
     */
    fun isCommonPrefixOf(strings: Array<String>, n: Int): Boolean {
        val prefix = strings[0].substring(0, n)
        return strings.all { it.startsWith(prefix) }
    }
    /**
     * Splits the range in half, takes each half's common prefix, then keeps the leading characters
     * both share; a one-element range returns that string, so ({"s"}, 0, 0) gives "s", and "flow"
     * with "flight" gives "fl".
     */
    fun commonPrefixInRange(strings: Array<String>, left: Int, right: Int): String {
        if (left == right) {
            return strings[left]
        }
        val mid = (left + right) / 2
        val lcpLeft = commonPrefixInRange(strings, left, mid)
        val lcpRight = commonPrefixInRange(strings, mid + 1, right)
        val minLength = minOf(lcpLeft.length, lcpRight.length)
        for (i in 0 until minLength) {
            if (lcpLeft[i] != lcpRight[i]) {
                return lcpLeft.substring(0, i)
            }
        }
        return lcpLeft.substring(0, minLength)
    }

    /**
     * Static entry points that reach a given fragment's private callback, saveImage and
     * shareImage.
     */
    companion object {
        @JvmStatic
        fun getCallback(fragment: PreviewFragment): MirrorView? = fragment.callback

        @JvmStatic
        fun saveImage(fragment: PreviewFragment) = fragment.saveImage()

        @JvmStatic
        fun shareImage(fragment: PreviewFragment) = fragment.shareImage()
    }

}
