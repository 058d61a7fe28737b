/*
 * Abstract base that gives activities one way to show feedback. Plain text, a network error or a
 * server result code all become a localized message through showMessage(String). The class also
 * offers a blocking retry-or-exit dialog. Subclasses set frame to get a Snackbar instead of a
 * Toast, and supply their class name and context.
 */
package com.valreto.filmbaz.ui.activity.inteface;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.util.BaseResponse;

/**
 * Base of every activity: messages go to a Snackbar on frame, or to a Toast while frame is null.
 */
public abstract class MainBaseActivity extends AppCompatActivity {

    protected View frame;

    public abstract String getChildClassName();

    public abstract Context getChildContext();

    public void showMessage(String message) {
        if (frame != null)
            Snackbar.make(frame, message, Snackbar.LENGTH_LONG).show();
        else
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(ANError anError) {
        String msg = getString(R.string.connection_error);
        // Only code 401 gets its own text; every other error code shows the generic connection
        // error.
        if (anError.getErrorCode() == 401)
            msg = getString(R.string.error_user_not_exist);

        showMessage(msg);
    }

    public void showMessage(BaseResponse baseResponse) {
        String msg = getString(R.string.connection_error);
        // A null or empty result code shows nothing, not even the generic error.
        if (baseResponse.getResultCode() == null || baseResponse.getResultCode().equals(""))
            return;
        String resultCode = baseResponse.getResultCode();
        // Codes are compared as text. "202" shows the no-credit message, while "200" or any code
        // not listed here falls through to the connection error.
        if (resultCode.equals("209"))
            msg = getString(R.string.error_read_file);
        else if (resultCode.equals("202"))
            msg = getString(R.string.error_hav_not_credit);
        else if (resultCode.equals("401"))
            msg = getString(R.string.error_plz_login);
        else if (resultCode.equals("210"))
            msg = getString(R.string.error_user_not_exist);
        else if (resultCode.equals("404"))
            msg = getString(R.string.wrong_phone);
        else if (resultCode.equals("405"))
            msg = getString(R.string.error_user_exist);
        showMessage(msg);
    }

    /**
     * Retry-or-exit dialog: both buttons go to listener, which tells them apart by BUTTON_POSITIVE.
     */
    public void showExitOKCancel(String message, DialogInterface.OnClickListener listener) {
        // Because setCancelable is false, back presses and outside taps cannot dismiss the dialog,
        // so one of the two buttons always decides.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("تلاش مجدد", listener)
                .setNegativeButton("خروج", listener)
                .show();
    }
}
