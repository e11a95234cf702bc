/*
 * Wraps one Play Billing client for the subscriptions in PRODUCT_IDS. After connect() and a
 * successful setup, product details and held subscriptions are queried independently. The details
 * are cached for launchPurchase and copied as ProductGroup lists into ProductList.products. Held
 * purchases and results of the store's purchase screen both pass through onPurchasesUpdated, so
 * one rule sets the state posted to the BillingHolder. Until the details answer arrives,
 * launchPurchase finds nothing to buy.
 */
package ua;

import android.app.Activity;
import android.content.Context;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import state.AppContainer;
import wa.PriceInfo;
import wa.ProductGroup;
import wa.ProductOffer;
import z2.BillingHolder;
import z2.ProductList;

/**
 * The Play Billing client of a screen: connects, reads the two subscriptions and the purchases
 * held, starts purchases. Every answer goes to the app's BillingHolder; a store that can't be
 * reached leaves the app unpaid.
 */
public final class BillingController implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final List<String> PRODUCT_IDS = Arrays.asList("exyuyearly", "exyumonthly");

    public BillingClient billingClient;
    /**
     * Each details answer replaces this list whole, and launchPurchase reads it, both under this
     * object's lock.
     */
    private final List<ProductDetails> details = new ArrayList<>();

    public BillingController(Context context) {
        // Registers this object as the purchase listener, so launchBillingFlow results arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    public void connect() {
        billingClient.startConnection(this);
    }

    private static BillingHolder holder() {
        return AppContainer.getBillingHolder();
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Any setup failure marks the store unavailable and skips both queries.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            holder().post(BillingHolder.UNAVAILABLE);
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : PRODUCT_IDS) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (detailsResult, list) -> showProducts(list));
        // Routed through onPurchasesUpdated so that an existing subscription sets PURCHASED just
        // as a new purchase would.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (purchasesResult, purchases) -> onPurchasesUpdated(purchasesResult, purchases));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A dropped connection is only reported; nothing in this class reconnects, so querying
        // again needs a new connect() call.
        holder().post(BillingHolder.UNAVAILABLE);
    }

    /**
     * Each product becomes a group with one ProductOffer per subscription offer and one PriceInfo
     * per pricing phase: offers of two phases and one phase give a group of two offers with 2 and
     * 1 prices.
     */
    private synchronized void showProducts(List<ProductDetails> list) {
        details.clear();
        details.addAll(list);
        ArrayList<ProductGroup> groups = new ArrayList<>();
        for (ProductDetails product : list) {
            ArrayList<ProductOffer> offers = new ArrayList<>();
            if (product.getSubscriptionOfferDetails() != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
                    ArrayList<PriceInfo> prices = new ArrayList<>();
                    for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                        prices.add(new PriceInfo(phase.getFormattedPrice()));
                    }
                    offers.add(new ProductOffer(product.getProductId(), prices));
                }
            }
            groups.add(new ProductGroup(product.getProductType(), offers));
        }
        // The shared list is swapped under its own lock so that a reader holding it sees either
        // the old groups or the new ones whole.
        synchronized (ProductList.products) {
            ProductList.products.clear();
            ProductList.products.addAll(groups);
        }
    }

    /** Starts the store's purchase screen for a product; without a store the state says unavailable. */
    public synchronized void launchPurchase(Activity activity, String productId) {
        ProductDetails product = null;
        for (ProductDetails d : details) {
            if (d.getProductId().equals(productId)) product = d;
        }
        // A client that is not ready, details not yet loaded, an unknown id or a product with no
        // offers all post UNAVAILABLE without opening the store.
        if (!billingClient.isReady() || product == null || product.getSubscriptionOfferDetails() == null
                || product.getSubscriptionOfferDetails().isEmpty()) {
            holder().post(BillingHolder.UNAVAILABLE);
            return;
        }
        // Only the first listed offer's token is used.
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Arrays.asList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .setOfferToken(product.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build())).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // PENDING means only that the store screen opened; the outcome arrives later in
        // onPurchasesUpdated.
        holder().post(result.getResponseCode() == BillingClient.BillingResponseCode.OK
                ? BillingHolder.PENDING : BillingHolder.UNAVAILABLE);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // Closing the store screen counts as not purchased; every other error code counts as
            // unavailable.
            holder().post(result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED
                    ? BillingHolder.NOT_PURCHASED : BillingHolder.UNAVAILABLE);
            return;
        }
        boolean held = false;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // Pending purchases neither count as held nor get acknowledged, so a list with one
                // PENDING and one PURCHASED entry still ends with held true.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
                held = true;
                if (!purchase.isAcknowledged()) {
                    // The acknowledgment result is ignored; a purchase still unacknowledged is
                    // tried again when a later update or query lists it.
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> { });
                }
            }
        }
        // A null or empty list, or one with no PURCHASED entry, posts NOT_PURCHASED.
        holder().post(held ? BillingHolder.PURCHASED : BillingHolder.NOT_PURCHASED);
    }
}
