/*
 * Checks SubscriptionActivity's two choices. The free button stores the free-version flag and goes
 * to GlavniActivity; the premium button opens PaymentActivity, after which the screen waits for
 * the billing state in AppContainer to become PURCHASED before opening GlavniActivity and
 * finishing. setUp sets English and clears the billing state, which is static and would otherwise
 * carry over between tests.
 */
package com.caltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import state.AppContainer;
import z2.AppPreferences;
import z2.AppServices;
import z2.BillingHolder;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    private final AppPreferences prefs = AppServices.getPreferences();

    @Before
    public void setUp() {
        prefs.preferences.edit().putString(prefs.languageKey, "en").apply();
        AppContainer.getBillingHolder().billingState.setValue(null);
    }

    /**
     * Reads and consumes the next started activity's class name; it throws if nothing was started.
     */
    private String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFreeButtonStoresTheChoiceAndOpensTheMainScreen() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertEquals("Free version", activity.binding.firstButton.getText().toString());
        activity.binding.firstButton.performClick();
        assertTrue(prefs.sharedPreferences.getBoolean(prefs.freeVersionKey, false));
        assertEquals(GlavniActivity.class.getName(), next());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePremiumButtonLeadsToThePurchaseAndAHeldSubscriptionToTheMainScreen() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.secondButton.getVisibility());
        assertEquals("Premium version", activity.binding.secondButton.getText().toString());
        activity.binding.secondButton.performClick();
        assertEquals(PaymentActivity.class.getName(), next());
        // No purchase flow runs here: setting the state is enough for the open screen to react on
        // its own.
        AppContainer.getBillingHolder().billingState.setValue(BillingHolder.PURCHASED);
        assertEquals(GlavniActivity.class.getName(), next());
        assertTrue(activity.isFinishing());
    }
}
