/*
 * Checks PaymentActivity's subscription buttons and what a purchase attempt does when no billing
 * store answers. ProductList.products and the billing state in AppContainer are static and shared
 * between tests, so setUp empties both and sets English before any activity is built. Each
 * buttons() call builds a fresh activity, so its labels reflect the product list exactly as it
 * stands at that moment.
 */
package com.caltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import state.AppContainer;
import wa.PriceInfo;
import wa.ProductGroup;
import wa.ProductOffer;
import z2.AppConstants;
import z2.AppPreferences;
import z2.AppServices;
import z2.ProductList;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    @Before
    public void setUp() {
        AppPreferences prefs = AppServices.getPreferences();
        prefs.preferences.edit().putString(prefs.languageKey, "en").apply();
        // The purchase test waits until something replaces this null.
        AppContainer.getBillingHolder().billingState.setValue(null);
        ProductList.products.clear();
    }

    private static ProductGroup subs(String id, String price) {
        // One "subs" group holding one offer with one price, the shape the button labels read
        // their price from.
        return new ProductGroup("subs", new ArrayList<>(Arrays.asList(
                new ProductOffer(id, new ArrayList<>(Arrays.asList(new PriceInfo(price)))))));
    }

    private static String[] buttons() {
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        return new String[] {activity.binding.firstButton.getText().toString(), activity.binding.secondButton.getText().toString()};
    }

    @Test
    public void pricesAreShownOnlyWithExactlyTwoProductGroups() {
        assertEquals(Arrays.asList("Yearly subscription", "Monthly subscription"), Arrays.asList(buttons()));
        // With exactly two groups, each button gets its label, a line break and the price, the
        // first group going to the first button.
        ProductList.products.addAll(Arrays.asList(subs("exyuyearly", "9,99 €"), subs("exyumonthly", "0,99 €")));
        String nl = System.lineSeparator();
        assertEquals(Arrays.asList("Yearly subscription" + nl + "9,99 €", "Monthly subscription" + nl + "0,99 €"), Arrays.asList(buttons()));
        // A third group drops the prices again, leaving only the plain labels.
        ProductList.products.add(subs("other", "1 €"));
        assertEquals(Arrays.asList("Yearly subscription", "Monthly subscription"), Arrays.asList(buttons()));
    }

    @Test
    public void buyingWithoutAStoreTellsTheUserAndStaysUnpaid() throws Exception {
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class).setup();
        // Up to 500 rounds of 20 ms, about 10 seconds, for the billing connection to report a
        // state; the loop ends as soon as the value is not null.
        for (int i = 0; i < 500 && AppContainer.getBillingHolder().billingState.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Clears earlier toasts so the next one read is the click's.
        ShadowToast.reset();
        controller.get().binding.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no store reachable, the click only shows this message and no purchase is recorded.
        assertEquals("Purchases are not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppConstants.isPremium());
        controller.destroy();
    }
}
