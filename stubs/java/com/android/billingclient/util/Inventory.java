// Stand-in for the Irancell in-app billing helper SDK: the purchases the user owns, by sku.
package com.android.billingclient.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds at most one purchase and no sku details, unlike the real Inventory.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    Inventory(Purchase purchase) {
        if (purchase != null)
            purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
