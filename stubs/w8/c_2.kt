// Stand-in for the minified User Messaging Platform ConsentRequestParameters: a tagForUnderAgeOfConsent,
// b admob app id, c debug settings.
package w8

class c_2 {
    @JvmField var a = false
    @JvmField var b: String? = null
    @JvmField var c: Any? = null
}
