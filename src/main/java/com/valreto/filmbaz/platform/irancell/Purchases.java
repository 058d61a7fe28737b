/*
 * Holds one in-app purchase as a set of values that JsonHelper.getPurchaceBody turns into a
 * request body. The class has no setters, so a record never changes after one of its constructors
 * has run. All the filling constructors end in the 12-argument one. The Purchase form unpacks a
 * billing-library object field by field. The 5-argument form fills the missing fields with empty
 * strings, -1 and false.
 */
package com.valreto.filmbaz.platform.irancell;

import com.android.billingclient.util.Purchase;

import org.json.JSONException;

/**
 * Purchase record sent to the server (see JsonHelper.getPurchaceBody). The fields follow the IAB
 * Purchase, plus the service type the purchase was made for.
 */
public class Purchases {

    private String itemType;
    private String orderId;
    private String packageName;
    private String sku;
    private long purchaseTime;
    /**
     * -1 comes only from the 5-argument constructor. A copied Purchase keeps whatever state the
     * billing library reported.
     */
    private int purchaseState;
    private String developerPayload;
    private String token;
    private String originalJson;
    private String signature;
    private boolean autoRenewing;
    private String serviceType;

    /**
     * Leaves every String null, the numbers 0 and autoRenewing false. Null Strings then leave
     * their keys out of the request body.
     */
    public Purchases() {
    }

    /**
     * Copies a purchase returned by the billing helper.
     */
    public Purchases(Purchase purchase, String serviceType) throws JSONException {
        // Each getter of purchase is read once, in the order of the 12-argument parameter list. A
        // null purchase throws NullPointerException before anything is stored.
        this(purchase.getItemType(), purchase.getOrderId(), purchase.getPackageName(), purchase.getSku(),
                purchase.getPurchaseTime(), purchase.getPurchaseState(), purchase.getDeveloperPayload(),
                purchase.getToken(), purchase.getOriginalJson(), purchase.getSignature(),
                purchase.isAutoRenewing(), serviceType);
    }

    /**
     * A purchase made outside the billing helper: the other fields get the same empty values the
     * 12-argument callers pass (state -1).
     */
    public Purchases(String packageName, String sku, long purchaseTime, String token, String serviceType) {
        this("", "", packageName, sku, purchaseTime, -1, "", token, "", "", false, serviceType);
    }

    /**
     * Stores every argument exactly as given, with no checks. Null or empty values therefore reach
     * the request body unchanged.
     */
    public Purchases(String itemType, String orderId, String packageName, String sku, long purchaseTime,
                     int purchaseState, String developerPayload, String token, String originalJson,
                     String signature, boolean autoRenewing, String serviceType) {
        this.itemType = itemType;
        this.orderId = orderId;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.token = token;
        this.originalJson = originalJson;
        this.signature = signature;
        this.autoRenewing = autoRenewing;
        this.serviceType = serviceType;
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

    public String getServiceType() {
        return serviceType;
    }
}
