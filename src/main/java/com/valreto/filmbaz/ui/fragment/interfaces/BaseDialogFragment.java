/*
 * An empty subclass of the support DialogFragment, adding no behaviour of its own.
 */
package com.valreto.filmbaz.ui.fragment.interfaces;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
