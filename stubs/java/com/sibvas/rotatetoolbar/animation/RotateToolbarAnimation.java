// Stand-in for the rotate-toolbar (Guillotine-style) drawer library: the menu view is shown when
// the open button is clicked and hidden by the close button or close(). No animation is played.
package com.sibvas.rotatetoolbar.animation;

import android.view.View;

import com.sibvas.rotatetoolbar.interfaces.RotateToolbarListener;

public class RotateToolbarAnimation {
    private final View menuView;
    private final RotateToolbarListener listener;

    private RotateToolbarAnimation(GuillotineBuilder builder) {
        menuView = builder.menuView;
        listener = builder.listener;
        if (builder.closedOnStart)
            menuView.setVisibility(View.GONE);
        builder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        builder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void open() {
        if (menuView.getVisibility() == View.VISIBLE)
            return;
        menuView.setVisibility(View.VISIBLE);
        if (listener != null)
            listener.onRotateToolbarOpened();
    }

    public void close() {
        if (menuView.getVisibility() != View.VISIBLE)
            return;
        menuView.setVisibility(View.GONE);
        if (listener != null)
            listener.onRotateToolbarClosed();
    }

    public static class GuillotineBuilder {
        private final View menuView;
        private final View closeButton;
        private final View openButton;
        private boolean closedOnStart;
        private RotateToolbarListener listener;

        public GuillotineBuilder(View menuView, View closeButtonInMenu, View openButtonInContent) {
            this.menuView = menuView;
            this.closeButton = closeButtonInMenu;
            this.openButton = openButtonInContent;
        }

        public GuillotineBuilder setStartDelay(long delay) {
            return this;
        }

        public GuillotineBuilder setActionBarViewForAnimation(View view) {
            return this;
        }

        public GuillotineBuilder setClosedOnStart(boolean closedOnStart) {
            this.closedOnStart = closedOnStart;
            return this;
        }

        public GuillotineBuilder setRotateToolbarListener(RotateToolbarListener listener) {
            this.listener = listener;
            return this;
        }

        public RotateToolbarAnimation build() {
            return new RotateToolbarAnimation(this);
        }
    }
}
