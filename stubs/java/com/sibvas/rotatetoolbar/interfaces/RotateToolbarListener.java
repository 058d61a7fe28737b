// Stand-in for the rotate-toolbar (Guillotine-style) drawer library: drawer open/close events.
package com.sibvas.rotatetoolbar.interfaces;

public interface RotateToolbarListener {
    void onRotateToolbarOpened();

    void onRotateToolbarClosed();
}
