// Stand-in for the Irancell in-app billing helper SDK. It talks to no market: setup succeeds,
// the user owns nothing and every purchase fails ("unpaid"), unless a test has called
// setTestPurchase. Callbacks arrive on the main looper, as from the real asynchronous helper.
package com.android.billingclient.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class IabHelper {
    private static Purchase testPurchase;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    /**
     * For tests only: after this call the user owns {@code purchase} (inventory returns it for
     * its sku, and a purchase flow for that sku succeeds with it). Pass null to clear it.
     */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public IabHelper(Context context, String base64PublicKey, MarketIntentFactorySDK marketIntentFactory) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(0));
            }
        });
    }

    public boolean subscriptionsSupported() {
        return true;
    }

    public void setFillInIntent(Intent fillInIntent) {
    }

    /**
     * The listener is called here without any purchase screen being shown, unlike the real helper,
     * which first sends the user to the market's purchase screen.
     */
    public void launchPurchaseFlow(Context context, final String sku, String itemType, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) {
        final Purchase purchase = testPurchase;
        post(new Runnable() {
            @Override
            public void run() {
                if (purchase != null && purchase.getSku().equals(sku))
                    listener.onIabPurchaseFinished(new IabResult(0), purchase);
                else
                    listener.onIabPurchaseFinished(new IabResult(6), null);
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        final Inventory inventory = new Inventory(testPurchase);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(0), inventory);
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }

    public void disposeWhenFinished() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
