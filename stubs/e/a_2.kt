// Stand-in for the R8-merged class whose variant 22 is Google Mobile Ads' AdRequest.Builder (not served).
package e

class a_2(kind: Int) {
    @JvmField
    val keywords: MutableSet<String> = LinkedHashSet()

    init {
        require(kind == 22) { "only AdRequest.Builder (22) is used" }
    }
}
