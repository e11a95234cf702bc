package ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import state.AppContainer;
import z2.AppConstants;
import z2.BillingHolder;
import z2.ProductList;
import z2.SubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class BillingControllerTest {
    /** No store on this machine: the billing client answers unavailable, the app stays unpaid. */
    @Test
    public void withoutStoreTheAppStaysUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SubscriptionManager manager = new SubscriptionManager(activity);
        BillingController controller = (BillingController) manager.billingController;
        for (int i = 0; i < 50 && AppContainer.getBillingHolder().billingState.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(BillingHolder.UNAVAILABLE), AppContainer.getBillingHolder().billingState.getValue());
        assertFalse(controller.billingClient.isReady());
        assertEquals(0, ProductList.products.size());

        AppContainer.getBillingHolder().billingState.setValue(BillingHolder.NOT_PURCHASED);
        manager.buy("exyuyearly");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(BillingHolder.UNAVAILABLE), AppContainer.getBillingHolder().billingState.getValue());
        assertFalse(AppConstants.isPremium());
    }
}
