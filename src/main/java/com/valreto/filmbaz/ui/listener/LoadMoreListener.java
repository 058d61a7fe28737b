/*
 * One callback with no arguments, onRequestMoreData, for asking that more data be fetched.
 */
package com.valreto.filmbaz.ui.listener;

public interface LoadMoreListener {

    void onRequestMoreData();
}
