package state;

import androidx.lifecycle.MutableLiveData;
import z2.BillingHolder;

/** App-wide state shared by the screens and the player. */
public final class AppContainer {
    // k1
    private static final BillingHolder billingHolder = new BillingHolder();
    private static final AppContainer INSTANCE = new AppContainer();
    /** the chosen language's code, set when the user picks another one */
    public final MutableLiveData<String> languageState = new MutableLiveData<>();
    /** set when the station lists must be shown again (the logo setting changed) */
    public final MutableLiveData<Boolean> stationsState = new MutableLiveData<>();

    // k2
    private static final PlayerStatus playerStatus = new PlayerStatus();

    /** what the player service tells the screens */
    public static PlayerStatus playerStatus() {
        return playerStatus;
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public static BillingHolder getBillingHolder() {
        return billingHolder;
    }
}
