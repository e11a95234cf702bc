// Stand-in for the Kotlin stdlib's minified kotlin.text.StringsKt (ob.i_2).
package ob

object i_2 {
    /** endsWith(suffix, ignoreCase) */
    @JvmStatic
    fun Z(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase) // k2

    /** indexOf(other, startIndex, ignoreCase) */
    @JvmStatic
    fun c0(startIndex: Int, text: String, other: String, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)
}
