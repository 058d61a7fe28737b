/*
 * An empty subclass of the support Fragment that HelpScoreFragment extends; it adds nothing.
 */
package com.valreto.filmbaz.ui.fragment.interfaces;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
