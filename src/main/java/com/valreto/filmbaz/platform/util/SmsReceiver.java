/*
 * Joins the parts of an incoming SMS into one text, takes the first run of digits from it and
 * passes that run to a single static listener. registerListener must run before the message
 * arrives. Without a live listener the broadcast is ignored.
 */
package com.valreto.filmbaz.platform.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.lang.ref.WeakReference;

/**
 * Receives SMS_RECEIVED and hands the activation code (the first run of digits in the message)
 * to the registered listener. The listener is held weakly, since nobody unregisters it.
 */
public class SmsReceiver extends BroadcastReceiver {

    /**
     * Shared by every receiver instance; a new registration replaces the old one.
     */
    private static WeakReference<SmsListener> listener;

    public static void registerListener(SmsListener smsListener) {
        listener = new WeakReference<>(smsListener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsListener smsListener = listener != null ? listener.get() : null;
        if (smsListener == null)
            return;

        StringBuilder text = new StringBuilder();
        // A long message can arrive as several SmsMessage parts. Joining them first keeps a code
        // that is split across parts whole.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(message.getMessageBody());
        }

        String code = getCode(text.toString());
        if (!code.equals(""))
            smsListener.getActiveCode(code);
    }

    /**
     * Persian and other Unicode digits are turned into ASCII ones.
     */
    private static String getCode(String text) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // "code: 12-34" gives "12", because the run ends at the first non-digit after it
            // starts. A message with no digits gives "", and then no callback runs.
            int digit = Character.digit(text.charAt(i), 10);
            if (digit >= 0)
                code.append(digit);
            else if (code.length() > 0)
                break;
        }
        return code.toString();
    }

    public interface SmsListener {
        void getActiveCode(String messageText);
    }
}
