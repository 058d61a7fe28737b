/*
 * One callback that hands a single boolean, isFav, to updateSubscribeCode.
 */
package com.valreto.filmbaz.ui.listener;

public interface SetSubscribeCode {
    void updateSubscribeCode(boolean isFav);
}
