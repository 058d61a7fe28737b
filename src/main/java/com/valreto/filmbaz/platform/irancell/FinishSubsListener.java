/*
 * Callback that receives whether a subscription check found a verified purchase.
 */
package com.valreto.filmbaz.platform.irancell;

public interface FinishSubsListener {
    void buyProcessFinished(boolean response);
}
