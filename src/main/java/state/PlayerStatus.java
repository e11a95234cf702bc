package state;

import androidx.lifecycle.MutableLiveData;

/** What the player service tells the screens: whether a stream is loading, and the song title. */
public final class PlayerStatus {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> currentSongName = new MutableLiveData<>();

    PlayerStatus() {
    }

    public void setIsLoading(boolean loading) {
        isLoading.setValue(loading);
    }
}
