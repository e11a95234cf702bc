// Stand-ins for minified Google Mobile Ads types (not served): AdRequest (e_2) and RequestConfiguration (o_2).
package t5

/** AdRequest built from its builder. */
class e_2(builder: e.a_2) {
    val keywords: Set<String> = builder.keywords.toSet()
}

/** RequestConfiguration: a tagForChildDirectedTreatment, b tagForUnderAgeOfConsent (-1 = unspecified). */
class o_2 {
    @JvmField var a = -1
    @JvmField var b = -1
}
