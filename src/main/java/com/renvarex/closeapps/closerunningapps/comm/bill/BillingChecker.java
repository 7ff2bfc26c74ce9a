package com.renvarex.closeapps.closerunningapps.comm.bill;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one-time upgrade as the billing client reports it: whether the client is connected, whether
 * the user owns close_apps_premium or close_apps_pro, and the details of both products by id.
 */
public class BillingChecker implements BillingClientStateListener, PurchasesUpdatedListener {

    public static final String PREMIUM_ID = "close_apps_premium";
    public static final String PRO_ID = "close_apps_pro";

    private static BillingChecker instance;

    /** Product id -> ProductDetails, filled once the client answers the details query. */
    public final Map<String, ProductDetails> productDetails = new HashMap<>();

    private final BillingClient client;
    private boolean ready;
    private boolean premium;

    private BillingChecker(Context context) {
        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        client.startConnection(this);
    }

    /**
     * Connects a new checker for this application; the answers arrive later on the main looper.
     */
    public static void init(Application application) {
        instance = new BillingChecker(application);
    }

    public static BillingChecker getInstance(Context context) {
        if (instance == null) {
            instance = new BillingChecker(context.getApplicationContext());
        }
        return instance;
    }

    /** True once the billing client has connected. */
    public boolean isReady() {
        return ready;
    }

    /** True once a purchase of either upgrade product has been seen. */
    public boolean isPremium() {
        return premium;
    }

    /**
     * Starts the store's purchase flow for productId; the answer comes to onPurchasesUpdated.
     * Nothing happens before the client is ready or the product's details are known.
     */
    public void launchPurchase(Activity activity, String productId) {
        ProductDetails details = productDetails.get(productId);
        if (!ready || details == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .build();
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params))
                .build());
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        ready = true;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : new String[] {PREMIUM_ID, PRO_ID}) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, detailsList) -> {
                    for (ProductDetails details : detailsList) {
                        productDetails.put(details.getProductId(), details);
                    }
                });
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        readPurchases(purchases);
                    }
                });
    }

    @Override
    public void onBillingServiceDisconnected() {
        ready = false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow brings no purchases and changes nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            readPurchases(purchases);
        }
    }

    private void readPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && (purchase.getProducts().contains(PREMIUM_ID) || purchase.getProducts().contains(PRO_ID))) {
                premium = true;
            }
        }
    }
}
