/*
 * Callback that receives a purchase flow's result, handed null on failure.
 */
package com.valreto.filmbaz.platform.irancell;

public interface FinishBuyListener {
    void buyProcessFinished(Purchases data);
}
