/*
 * Fetches the localized subscription prices from Google Play Billing and keeps them in fields for
 * later reads. establishConnection builds a client, and once setup reports OK it queries the
 * details for the given ids. The query callback fills the week, month or year field according to
 * the product id. The constructor stores the instance in a static field, so getProductPrice
 * returns the instance created last, or null if none was created. endBilling closes the client if
 * one was built.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.iap;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the store prices of the subscriptions (weekly_sub_id, monthly_sub_id, yearly_sub_id) and
 * keeps them for the no-ads screen. The last constructed instance is shared through
 * getProductPrice(); its prices stay null until the store answers.
 */
public class ProductPrice {

    /**
     * Replaced by each new instance; callers sharing it see prices only from the last one
     * constructed.
     */
    private static ProductPrice productPrice;

    private final Context context;
    private BillingClient billingClient;
    /**
     * Each field stays null until a successful query returns details for that id.
     */
    private String weekprice, monthprice, yearprice;

    public ProductPrice(Context context) {
        // Only the application context is kept, so the static instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        productPrice = this;
    }

    public static ProductPrice getProductPrice() {
        return productPrice;
    }

    public String getWeekprice() {
        return weekprice;
    }

    public String getYearprice() {
        return yearprice;
    }

    /** Connects to the store and asks for the details of the given subscription ids. */
    public void establishConnection(Activity activity, ArrayList<String> productIds) {
        // The purchase listener does nothing, because this client only reads prices.
        billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Setup failures and disconnects are not retried, so in those cases the prices simply stay
        // null.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPrices(productIds);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryPrices(List<String> productIds) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, detailsList) -> {
                    // If the query fails, every price keeps its previous value.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                    for (ProductDetails details : detailsList) {
                        String price = basePrice(details);
                        // Ids other than the three known ones are ignored.
                        switch (details.getProductId()) {
                            case "weekly_sub_id": weekprice = price; break;
                            case "monthly_sub_id": monthprice = price; break;
                            case "yearly_sub_id": yearprice = price; break;
                        }
                    }
                });
    }

    /** The price of the last pricing phase of the first offer, i.e. the price after any free trial. */
    static String basePrice(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) return null;
        // For an offer with a free-trial phase followed by a recurring phase, the list has two
        // entries and the recurring price is taken. An offer with a single phase returns its only
        // price.
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1).getFormattedPrice();
    }

    public void endBilling() {
        // Does nothing when establishConnection was never called.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }
}
