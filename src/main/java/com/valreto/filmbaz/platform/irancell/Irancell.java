/*
 * Sells and checks one subscription SKU through an in-app billing helper. The constructor starts
 * helper setup in the background. onSubsClicked launches the purchase flow and
 * checkUserHasSubscribed queries the inventory; each stores a one-shot listener that finished or
 * returnIt calls once and then clears. The hosting screen must pass activity results to
 * onActivityResult so the helper can complete a purchase, and should call dispose when it is done.
 * Both paths accept a purchase only when its developer payload equals the fixed literal stored in
 * payload.
 */
package com.valreto.filmbaz.platform.irancell;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.util.IabHelper;
import com.android.billingclient.util.IabResult;
import com.android.billingclient.util.Inventory;
import com.android.billingclient.util.MarketIntentFactorySDK;
import com.android.billingclient.util.Purchase;
import com.valreto.filmbaz.AppConfig;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.ui.widget.Toaster;

import org.json.JSONException;

public class Irancell {
    private static final String TAG = "TrivialDrive";
    private static final String SKU_INFINITE_GAS = "FILMBAZ_3000";
    /**
     * Request code passed to launchPurchaseFlow, so handleActivityResult can recognise the result
     * when it returns.
     */
    private static final int RC_REQUEST = 11201;
    private final Context mContext;
    private IabHelper mHelper;
    /**
     * Set by inventory and purchase results and reported by returnIt. Only a later inventory query
     * that finds no verified purchase sets it back to false.
     */
    private boolean mIsPremium = false;
    private String payload;
    private FinishSubsListener finishSubsListener;
    private FinishBuyListener finishBuyListener;

    /**
     * If the helper is disposed or the query fails, the current mIsPremium is reported unchanged.
     * Otherwise mIsPremium becomes true only for a purchase of SKU_INFINITE_GAS with a verified
     * payload. saveData runs with isFromBuy false, so only the boolean reaches the subscription
     * listener.
     */
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (mHelper == null) {
                returnIt();
                return;
            }
            if (result.isFailure()) {
                returnIt();
                return;
            }
            Purchase premiumPurchase = inventory.getPurchase(SKU_INFINITE_GAS);
            mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
            if (mIsPremium){
                saveData(premiumPurchase, false);
                returnIt();
            }else
                returnIt();
        }
    };

    /**
     * Setup finishes asynchronously. If it fails, the user sees a toast and any buy listener
     * registered at that moment is handed null.
     */
    public Irancell(final Context mContext) {
        this.mContext = mContext;
        String base64EncodedPublicKey = mContext.getString(R.string.public_key_irancell);
        mHelper = new IabHelper(mContext, base64EncodedPublicKey, new MarketIntentFactorySDK(true));
        mHelper.enableDebugLogging(false);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    finished(false);
                    Toaster.toast(mContext, mContext.getString(R.string.error_start_bazaar));
                    return;
                }
                // mHelper is null here only if dispose or finalize ran before setup completed.
                if (mHelper == null) {
                    finished(false);
                }
            }
        });
    }

    /**
     * Any failure hands null to the buy listener: a disposed helper, a failed result or a payload
     * mismatch. The last two also show a toast. A verified purchase of SKU_INFINITE_GAS is
     * converted and delivered by saveData.
     */
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (mHelper == null) {
                finished(false);
                return;
            }
            if (result.isFailure()) {
                finished(false);
                Toaster.toast(mContext, mContext.getString(R.string.error_finalize_auth_bazaar));
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                finished(false);
                Toaster.toast(mContext, mContext.getString(R.string.error_finalize_auth_bazaar));
                return;
            }
            if (purchase.getSku().equals(SKU_INFINITE_GAS)) {
                mIsPremium = true;
                saveData(purchase, true);
            }
        }
    };

    /**
     * Builds a Purchases from the purchase and AppConfig.getCharkhooneServiceType(). Only when
     * isFromBuy is true is the result passed to the buy listener, or null after a JSONException.
     */
    private void saveData(Purchase purchase, boolean isFromBuy) {
        Purchases data = new Purchases();
        try {
            data = new Purchases(purchase, AppConfig.getCharkhooneServiceType());
        } catch (JSONException e) {
            e.printStackTrace();
            if (isFromBuy)
                finished(false);
            return;
        }
        if (isFromBuy)
            finished(data);
    }

    /**
     * Releases the helper when the object is collected without dispose having run; the null check
     * skips a second release.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    /**
     * Returns true only when a helper exists and handleActivityResult returned false. A disposed
     * helper and a result the helper consumed both give false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return (mHelper != null) && !mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Accepts a purchase only when its payload equals the literal that the two public entry points
     * store in payload.
     */
    private boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        return payload.equals("TrivialDrive");
    }

    /**
     * Registers the buy listener first, so the unsupported path and the exception path can still
     * hand it null. The extras are set on the helper through setFillInIntent before the flow
     * starts.
     */
    public void onSubsClicked(String userId, FinishBuyListener finishListener) {
        finishBuyListener = finishListener;
        if (!mHelper.subscriptionsSupported()) {
            Toaster.toast(mContext, mContext.getString(R.string.error_not_support_bazaar));
            finished(false);
            return;
        }
        payload = "TrivialDrive";
        Intent extraData = new Intent();
        extraData.putExtra("msisdn", userId);
        extraData.putExtra("editAble", false);
        mHelper.setFillInIntent(extraData);
        try {
            mHelper.launchPurchaseFlow(mContext, SKU_INFINITE_GAS, "subs", RC_REQUEST,
                    mPurchaseFinishedListener, payload);
        } catch (Exception e) {
            finished(false);
        }

    }

    /**
     * Always hands null to the buy listener, whatever b is, then clears the listener so it cannot
     * be called twice.
     */
    private void finished(boolean b) {
        if (finishBuyListener != null) {
            finishBuyListener.buyProcessFinished(null);
            finishBuyListener = null;
        }
    }

    /**
     * Registers the listener before the async query, so both the callback and the exception path
     * can reach it through returnIt.
     */
    public void checkUserHasSubscribed(FinishSubsListener finishListener) {
        finishSubsListener = finishListener;
        payload = "TrivialDrive";
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnIt();
        }

    }

    /**
     * Reports mIsPremium at most once for each registered listener, then clears the listener; with
     * none registered, the call does nothing.
     */
    private void returnIt() {
        if (finishSubsListener != null) {
            finishSubsListener.buyProcessFinished(mIsPremium);
            finishSubsListener = null;
        }
    }

    /**
     * Delivers the converted purchase once and clears the listener; with no listener registered,
     * the call does nothing.
     */
    private void finished(Purchases data) {
        if (finishBuyListener != null) {
            finishBuyListener.buyProcessFinished(data);
            finishBuyListener = null;
        }
    }

    /**
     * Nulling mHelper after disposeWhenFinished makes both callbacks treat any later result as a
     * failure, and makes finalize skip disposal.
     */
    public void dispose() {
        try {
            if (mHelper != null) {
                mHelper.disposeWhenFinished();
                mHelper = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
