/*
 * Immutable holder for a single int position, set once in the constructor.
 */
package com.valreto.filmbaz.ui.model;

public class PositionOnLogin {
    public final int position;

    public PositionOnLogin(int position) {
        this.position = position;
    }
}
