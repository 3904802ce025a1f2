/*
 * HashMap from each Roman numeral letter to its integer value.
 */
package app.ads.loader

class RomanNumeralMap : HashMap<Char, Int>() {
    init {
        put('M', 1000)
        put('D', 500)
        put('C', 100)
        put('L', 50)
        put('X', 10)
        put('V', 5)
        put('I', 1)
    }
}
