package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import helpers.StationData
import z2.BillingHolder

/** App-wide state the screens and the player observe. */
class AppContainer private constructor() {
    /** whether the player is loading a stream (set by the player through playerStatus()) */
    val loadingState: LiveData<Boolean>
        get() = PlayerStatus.isLoading
    /** the chosen language's code, set when the user picks another one */
    @JvmField val languageState = MutableLiveData<String>()
    /** set when the station lists must be shown again (the logo setting changed) */
    @JvmField val stationsState = MutableLiveData<Boolean>()
    val favoriteState = StateData<Boolean>()
    val currentStation = StateData<StationData>()
    /** Bumped when a station is added to the history. */
    val historyState = MutableLiveData<Long>()

    /** Live data whose f(value) is setValue, the name its callers use. */
    class StateData<T> : MutableLiveData<T>() {
        fun f(value: T) = setValue(value)
    }

    companion object {
        private val instance = AppContainer()
        private val billingHolder = BillingHolder()

        @JvmStatic
        fun getInstance(): AppContainer = instance

        @JvmStatic
        fun getBillingHolder(): BillingHolder = billingHolder

        @JvmStatic
        fun playerStatus(): PlayerStatus = PlayerStatus
    }
}
