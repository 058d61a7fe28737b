// Stand-in for the Irancell in-app billing helper SDK: one purchase (a subscription) of the user.
package com.android.billingclient.util;

public class Purchase {
    private final String itemType;
    /**
     * orderId, packageName, originalJson and signature are always empty and purchaseState always 0
     * here, while a real purchase reads them from the market's signed JSON.
     */
    private final String orderId = "";
    private final String packageName = "";
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState = 0;
    private final String developerPayload;
    private final String token;
    private final String originalJson = "";
    private final String signature = "";
    private final boolean autoRenewing = false;

    /** A purchase made now, e.g. Purchase("subs", "FILMBAZ_3000", "token", "TrivialDrive"). */
    public Purchase(String itemType, String sku, String token, String developerPayload) {
        this.itemType = itemType;
        this.sku = sku;
        this.token = token;
        this.developerPayload = developerPayload;
        this.purchaseTime = System.currentTimeMillis();
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
