/*
 * Carries two independent subscription flags, each defaulting to false, with plain accessors.
 */
package com.valreto.filmbaz.platform.model;

public class SubsResponse {

    /**
     * Protected, so subclasses in the package can set these directly.
     */
    protected boolean onlineSubscription;
    protected boolean vasSubscription;

    public boolean isOnlineSubscription() {
        return onlineSubscription;
    }

    public void setOnlineSubscription(boolean onlineSubscription) {
        this.onlineSubscription = onlineSubscription;
    }

    public boolean isVasSubscription() {
        return vasSubscription;
    }

    public void setVasSubscription(boolean vasSubscription) {
        this.vasSubscription = vasSubscription;
    }
}
