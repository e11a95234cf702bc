// Plain stand-in for ExoPlayer's cast extension SessionAvailabilityListener (t3.i_2), which isn't served.
package t3

interface i_2 {
    fun onCastSessionAvailable()

    fun onCastSessionUnavailable()
}
