/*
 * One callback with no arguments, fired when a location index changes; it does not pass the new
 * value.
 */
package com.valreto.filmbaz.ui.listener;

public interface LocationIndexChangedListener {
    void locationChanged();
}
