package com.valreto.filmbaz.ui.widget;

/**
 * Only declared (never created or used) by ImageViewActivity.
 */
public class GestureSettingsMenu {
}
