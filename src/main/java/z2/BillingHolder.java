package z2;

import androidx.lifecycle.MutableLiveData;

/** The billing state the screens observe. */
public final class BillingHolder {
    /** the store can't be reached or the purchase can't start: the app stays unpaid */
    public static final int UNAVAILABLE = 0;
    /** connected, no subscription held */
    public static final int NOT_PURCHASED = 1;
    /** a purchase was started and has not finished */
    public static final int PENDING = 2;
    /** the store reports a held subscription */
    public static final int PURCHASED = 3;

    public final MutableLiveData<Integer> billingState = new MutableLiveData<>();

    /** Sets the state from any thread. */
    public void post(int state) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) billingState.setValue(state);
        else billingState.postValue(state);
    }

    public boolean isPremium() {
        Integer state = billingState.getValue();
        return state != null && state == PURCHASED;
    }
}
