// Stand-in for the Irancell in-app billing helper SDK: factory of the market's purchase intents
// (this stand-in opens no market, so it only takes the constructor argument).
package com.android.billingclient.util;

public class MarketIntentFactorySDK {
    public MarketIntentFactorySDK(boolean useSdk) {
    }
}
