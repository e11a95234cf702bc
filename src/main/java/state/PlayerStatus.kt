package state

import androidx.lifecycle.MutableLiveData

/**
 * What the player service tells the screens: whether a stream is loading, and the song title.
 */
object PlayerStatus {
    val isLoading = MutableLiveData<Boolean>()
    val currentSongName = MutableLiveData<String>()

    fun setIsLoading(loading: Boolean) {
        isLoading.value = loading
    }
}
