/*
 * Runs the purchase side of the app on one shared BillingClient. startConnection builds the client
 * once and connects; a successful setup marks billing ready, then asks asynchronously for the
 * product's price and for purchases already owned, which are fed into onPurchasesUpdated, the same
 * handler that new purchases reach. A disconnect only clears billingReady. PurchaseLauncher stands
 * apart: it answers a product query and starts the buy flow.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import srk.apps.llc.newduplicatefileremover.MainActivity;

/**
 * The app's billing helper for the one in-app product "fullproduct": connects, reads its price
 * and the owned purchases, launches the purchase. What billing answers sets billingReady,
 * utils.ClickGuard.premiumPrice and utils.ClickGuard.adsDisabled.
 */
public final class ClickGuard implements PurchasesUpdatedListener, BillingClientStateListener {
    public static final String SKU = "fullproduct";
    public static boolean billingReady = false;
    /**
     * Static and shared with PurchaseLauncher; null until the first startConnection.
     */
    public static BillingClient billingClient;
    public final MainActivity activity;

    public ClickGuard(MainActivity activity) {
        this.activity = activity;
    }

    public void startConnection(MainActivity activity) {
        // Built only once, with the ClickGuard of that first call as its listener, so new
        // purchases keep reaching that instance even when a later one connects.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                    .setListener(this).enablePendingPurchases().build();
        }
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            billingReady = false;
            return;
        }
        billingReady = true;
        ArrayList<String> skus = new ArrayList<>();
        skus.add(SKU);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                .setSkusList(skus).build();
        // premiumPrice stays as it was when this query fails or returns no matching product.
        billingClient.querySkuDetailsAsync(params, (result, list) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (SkuDetails details : list) {
                    if (SKU.equals(details.getSku())) {
                        utils.ClickGuard.premiumPrice = details.getPrice();
                    }
                }
            }
        });
        // Owned purchases go through the new-purchase handler, so a product bought earlier
        // disables ads again on every start.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this::onPurchasesUpdated);
    }

    @Override
    public void onBillingServiceDisconnected() {
        billingReady = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Failures and cancellations return here and leave adsDisabled untouched; nothing in this
        // class sets it back to false.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getSkus().contains(SKU)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                utils.ClickGuard.adsDisabled = true;
                // A pending purchase never reaches this point; the acknowledgement's result is
                // ignored, and an acknowledgement that did not take is attempted again on the next
                // owned-purchases query.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
                }
            }
        }
    }

    /**
     * Answers the SKU query of the buy button: launches the purchase of the product on activity.
     */
    public static final class PurchaseLauncher implements SkuDetailsResponseListener {
        public final MainActivity activity;

        public PurchaseLauncher(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
            // Only the first product in the answer is bought; an empty answer or a missing client
            // starts nothing.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && list != null && !list.isEmpty() && billingClient != null) {
                billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
            }
        }
    }
}
