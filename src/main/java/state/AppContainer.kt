package state

import androidx.lifecycle.MutableLiveData
import helpers.StationData

/** App-wide state the screens observe. */
class AppContainer private constructor() {
    val loadingState = MutableLiveData<Boolean>() // k3
    val languageState = MutableLiveData<String>()
    val stationsState = MutableLiveData<Boolean>()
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

        @JvmStatic
        fun getInstance(): AppContainer = instance
    }
}
