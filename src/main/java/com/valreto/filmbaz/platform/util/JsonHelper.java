/*
 * Builds the JSONObjects the app sends or stores: a user, a new comment and a purchase. Each
 * method creates a fresh object and copies getter values under fixed key names. A key renamed here
 * must also be renamed in ParserHelper. getUserBody's output is also what PreferencesHelper writes
 * to storage, so a renamed key makes earlier saved users read back incomplete.
 */
package com.valreto.filmbaz.platform.util;

import com.valreto.filmbaz.platform.irancell.Purchases;
import com.valreto.filmbaz.platform.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static builders of request bodies, the reverse of ParserHelper. A null value leaves its key out.
 */
public class JsonHelper {

    /**
     * Uses the keys ParserHelper.getUser reads, so the result parses back into the same user. The
     * ticket is not included.
     */
    public static JSONObject getUserBody(User user) {
        JSONObject obj = new JSONObject();
        try {
            // The id comes from BaseModel; with a null id the key is absent, not stored as JSON
            // null.
            obj.put("id", user.getId());
            // The key is spelled "fullName" while the getter is getFullname, so the two must not
            // be matched by name alone.
            obj.put("fullName", user.getFullname());
            obj.put("username", user.getUsername());
            obj.put("number", user.getNumber());
            obj.put("avatar", user.getAvatarId());
            obj.put("age", user.getAge());
            obj.put("sex", user.getSex());
            obj.put("email", user.getEmail());
            obj.put("allCredit", user.getAllCredit());
            obj.put("countBookmarks", user.getCountBookmarks());
            obj.put("bookmarkPoints", user.getBookmarkPoints());
            obj.put("commentPoints", user.getCommentPoints());
            obj.put("countComments", user.getCountComments());
            obj.put("likePoints", user.getLikePoints());
            obj.put("countLikes", user.getCountLikes());
            obj.put("seenPoints", user.getSeenPoints());
            obj.put("countSeens", user.getCountSeens());
            obj.put("sharePoints", user.getSharePoints());
            obj.put("countShares", user.getCountShares());
            obj.put("specPoints", user.getSpecPoints());
            obj.put("countSpecs", user.getCountSpecs());
            obj.put("sumPoint", user.getSumPoint());
            obj.put("orderPoint", user.getOrderPoint());
            obj.put("main", user.isMain());
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, and neither occurs here.
            throw new RuntimeException(e);
        }
        // Returns a new object on every call, so the caller may add keys to it, as
        // PreferencesHelper does with the ticket.
        return obj;
    }

    /**
     * Unlike the other two builders, this one passes JSONException on to the caller. The entity
     * code is sent under the key "entityId".
     */
    public static JSONObject getCommentBody(String comment, String entityCode) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("comment", comment);
        obj.put("entityId", entityCode);
        return obj;
    }

    /**
     * Keys match the Purchases field names one to one. purchaseTime and purchaseState go in as
     * JSON numbers, so 5-argument placeholders arrive as "" and -1 rather than being left out.
     */
    public static JSONObject getPurchaceBody(Purchases purchases) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("itemType", purchases.getItemType());
            obj.put("orderId", purchases.getOrderId());
            obj.put("packageName", purchases.getPackageName());
            obj.put("sku", purchases.getSku());
            obj.put("purchaseTime", purchases.getPurchaseTime());
            obj.put("purchaseState", purchases.getPurchaseState());
            obj.put("developerPayload", purchases.getDeveloperPayload());
            obj.put("token", purchases.getToken());
            obj.put("originalJson", purchases.getOriginalJson());
            obj.put("signature", purchases.getSignature());
            obj.put("autoRenewing", purchases.isAutoRenewing());
            obj.put("serviceType", purchases.getServiceType());
        } catch (JSONException e) {
            // As in getUserBody, put cannot fail for these values.
            throw new RuntimeException(e);
        }
        return obj;
    }
}
