// Stand-in for the minified User Messaging Platform form-component builder (R8 put it in this package):
// A = the form configuration, o() = build, whose C provides the form.
package com.google.android.gms.internal.cast

class u_2 {
    class Built(@JvmField val C: m7.m0_2)

    @JvmField var A: m7.m_2? = null

    fun o(): Built {
        checkNotNull(A) { "no form configuration" }
        return Built(m7.m0_2 { m7.i_2() })
    }
}
