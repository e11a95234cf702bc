package state

/**
 * State shared by the screens and the player service.
 */
object AppContainer {
    // k2
    @JvmStatic
    fun playerStatus(): PlayerStatus = PlayerStatus
}
