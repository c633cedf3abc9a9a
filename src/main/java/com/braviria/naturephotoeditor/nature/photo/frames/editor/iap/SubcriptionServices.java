/*
 * Handles subscription purchase and restore through one BillingClient, with this object acting as
 * its purchase listener. Every store call goes through whenConnected, which runs the call at once
 * on a ready client or after a successful setup. checkPurchaseHistory overwrites ITEM_OWNED with
 * whether any current subscription is PURCHASED, so it can also clear the flag. onPurchasesUpdated
 * only ever sets the flag to true, and it acknowledges purchases that are not yet acknowledged.
 * getBillingConnection fetches the details of one product and launches the purchase flow on the UI
 * thread.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.iap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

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

import java.util.Collections;
import java.util.List;

/**
 * Subscription purchase and restore through Google Play Billing. The result is kept where the rest
 * of the app reads it: SharedPreferences "SUBSCRIBE", boolean "ITEM_OWNED". Only a purchase the
 * store reports as PURCHASED sets it; when the store cannot be reached nothing is written.
 */
public class SubcriptionServices implements PurchasesUpdatedListener {

    private final Context context;
    /**
     * Kept so that onResume can re-check ownership without being given an activity.
     */
    private final Activity activity;
    private final BillingClient billingClient;

    public SubcriptionServices(Context context, Activity activity) {
        // Only the application context is kept; it backs both the client and the preferences.
        this.context = context.getApplicationContext();
        this.activity = activity;
        // Purchase results from the store's flow come back to this object's onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this.context)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    /** Runs the task once the client is connected; an unreachable store drops it. */
    private void whenConnected(Runnable task) {
        // A ready client skips setup, so repeated calls do not start a second connection.
        if (billingClient.isReady()) {
            task.run();
            return;
        }
        // If setup fails or the service disconnects, the task is dropped with no retry and no
        // error reported.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    task.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** Asks the store which subscriptions the user owns now and stores the answer in ITEM_OWNED. */
    public void checkPurchaseHistory(Activity activity) {
        whenConnected(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (billingResult, purchases) -> {
                    // A failed query leaves the stored flag unchanged instead of clearing it.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                    boolean owned = false;
                    for (Purchase purchase : purchases) {
                        // One PURCHASED entry is enough to make owned true; an empty list or only
                        // pending purchases write false.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) owned = true;
                    }
                    setItemOwned(owned);
                }));
    }

    /** Starts the store's purchase flow for one subscription id. */
    public void getBillingConnection(Activity activity, String productId) {
        whenConnected(() -> billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                        QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS).build())).build(),
                (billingResult, detailsList) -> {
                    // An error, or an id the store does not know, ends the request silently.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || detailsList.isEmpty()) return;
                    ProductDetails details = detailsList.get(0);
                    List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                    if (offers == null || offers.isEmpty()) return;
                    // The first offer's token is used, so the plan or trial that is bought depends
                    // on the order in which the store lists the offers.
                    BillingFlowParams params = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(details)
                                            .setOfferToken(offers.get(0).getOfferToken()).build()))
                            .build();
                    // The launch is posted to the given activity's UI thread, whatever thread
                    // delivered the details.
                    activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, params));
                }));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // A cancel, an error or a null list writes nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped, so the flag is set only for purchases the store
            // reports as completed.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            setItemOwned(true);
            // Play refunds purchases that stay unacknowledged. The acknowledge result is ignored
            // here, so a failed acknowledge is not retried.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> { });
            }
        }
    }

    /** Re-checks the owned subscriptions when the screen returns, e.g. after the store's flow. */
    public void onResume() {
        // Uses the activity stored at construction.
        checkPurchaseHistory(activity);
    }

    private void setItemOwned(boolean owned) {
        // apply writes to disk asynchronously; readers in this process see the new value at once.
        SharedPreferences.Editor editor = context.getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ITEM_OWNED", owned);
        editor.apply();
    }
}
