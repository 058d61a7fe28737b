/*
 * Static helpers used across the app for Joda-Time date parsing and formatting, URL building from
 * string resources, " | "-joined display labels, media list filtering, dp/px conversion, crash
 * reporting through Firebase Crash, and blank-string checks. The class has no fields. Each method
 * works only from its arguments, the Context it is given and, for the token, file-name and
 * elapsed-time helpers, the current clock. The URL helpers share one step: getVideoUrl and
 * getMediaUrl both pass through configUrl before appending their argument.
 */
package com.valreto.filmbaz.platform.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.crash.FirebaseCrash;
import com.valreto.filmbaz.R;
import com.valreto.filmbaz.platform.model.Artist;
import com.valreto.filmbaz.platform.model.Genre;
import com.valreto.filmbaz.platform.model.MediaFile;
import com.valreto.filmbaz.platform.model.Profession;
import com.valreto.filmbaz.ui.activity.inteface.MainBaseActivity;
import com.valreto.filmbaz.ui.fragment.interfaces.BaseDialogFragment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Utils {


    /**
     * The Context must really be a MainBaseActivity, or the cast throws ClassCastException. Every
     * dialog is shown under the same fixed tag.
     */
    public static void showDialogFragment(Context context, BaseDialogFragment newFragment) {
        newFragment.show(((MainBaseActivity) context).getSupportFragmentManager(), "BaseDialogFragment");
    }

    public static String getUniqueToken() {
        // The timestamp has one-second resolution, so two calls within the same second return
        // equal tokens.
        return "uniquetoken" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * Only the date part is parsed, and the time fields come out at midnight local time. An empty
     * string returns null, while a null argument throws NullPointerException from equals.
     */
    public static Date getStringToDateTime(String dateTime) {

        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        if (!dateTime.equals(""))
            return LocalDateTime.parse(dateTime, formatter).toDate();
        else
            return null;
    }

    public static String getDateTimeToString(Date dateTime) {
        // This is the inverse of getStringToDateTime: any time of day in the Date is dropped from
        // the output.
        LocalDateTime l = new LocalDateTime(dateTime);
        return l.toString("yyyy-MM-dd");
    }

    public static void hideKeyboard(AppCompatActivity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = context.getCurrentFocus();
        // When no view has focus, a new unattached View stands in so that getWindowToken is never
        // called on null.
        if (v == null)
            v = new View(context);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static String getPersianDateTimeToString(Date date) {
        LocalDateTime l = LocalDateTime.fromDateFields(date);
        // The calendar conversion is done by PersianDate; this method only adapts the Date to a
        // Joda LocalDateTime first.
        PersianDate p = new PersianDate(l);
        return p.getShamsiDate();
    }

    public static String getUniqueFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "CP_" + timeStamp;
    }

    public static String getVideoUrl(Context context, String uri) {
        // The configured video base URL has the uri argument appended directly, with no separator
        // added.
        return String.format(configUrl(context, R.string.getVideo_url) + "%s", uri);
    }

    // datatype 13 keeps all files, 10 keeps unnamed files, 12 keeps named files
    public static List<MediaFile> checkMimeByTypes(int datatype, List<MediaFile> files) {

        // Type 13 returns the caller's own list object. Types 10 and 12 build a new list, and any
        // other code yields an empty list.
        if (datatype == 13)
            return files;

        List<MediaFile> finalFiles = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (datatype == 10 && files.get(i).getNames().equals(""))
                finalFiles.add(files.get(i));
            else if (datatype == 12 && !files.get(i).getNames().equals(""))
                finalFiles.add(files.get(i));

        }

        return finalFiles;
    }

    public static String getMediaUrl(Context context, String url) {
        return String.format(configUrl(context, R.string.getMedia_url) + "%s", url);
    }

    public static String configUrl(Context context, int resourcId) {

        // Every occurrence of the localhost resource string inside the chosen resource is replaced
        // by the fixed host.
        return context.getString(resourcId).replace(context.getString(R.string.localhost), "media-host.example");
    }

    /**
     * This joins titles after a fixed prefix label. Titles A, B and C give prefix + "A | B | C",
     * and an empty list gives only the prefix.
     */
    public static String getGenreDidideLineStrings(List<Genre> genreList) {

        String checked = "ژانر: ";
        int size = genreList.size();

        for (int i = 0; i < size; i++) {

            if (i == size - 1) {
                checked += genreList.get(i).getTitle();
            } else {
                checked += genreList.get(i).getTitle() + " | ";
            }
        }

        return checked;
    }

    /**
     * This uses the same joining rule as the genre overload, applied to profession titles under
     * its own prefix label.
     */
    public static String getProfessDidideLineStrings(List<Profession> professionList) {

        String checked = "فعالیت: ";
        int size = professionList.size();

        for (int i = 0; i < size; i++) {

            if (i == size - 1) {
                checked += professionList.get(i).getTitle();
            } else {
                checked += professionList.get(i).getTitle() + " | ";
            }
        }

        return checked;
    }

    /**
     * Here the caller supplies the label. Role "R" with artists X and Y gives "R: X | Y".
     */
    public static String getGenreDidideLineStrings(List<Artist> artistList, String role) {

        String roles = role + ": ";
        int size = artistList.size();

        for (int i = 0; i < size; i++) {

            if (i == size - 1) {
                roles += artistList.get(i).getFullName();
            } else {
                roles += artistList.get(i).getFullName() + " | ";
            }
        }

        return roles;
    }

    public static String generateUserAuth(String username, String password) {
        String credentialsOnly = username + ":" + password;

        // Base64.DEFAULT ends its output with a newline, which trim() removes so the value can go
        // straight into an Authorization header.
        String auth = "Basic " + Base64.encodeToString(credentialsOnly.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);


        return auth.trim();
    }


    public static int dpToPx(Context context, int dp) {
        // Density is taken from the horizontal physical dpi over 160. At an xdpi of 320 the
        // density is 2.0, so 10 dp becomes 20 px.
        float density = context.getResources().getDisplayMetrics().xdpi / 160f;
        return Math.round(dp * density);
    }

    public static int pxToDp(Context context, int pixel) {
        float density = context.getResources().getDisplayMetrics().xdpi / 160f;
        // This is the inverse, rounded to the nearest value. At density 2.0, 45 px gives 22.5,
        // which rounds to 23 dp.
        return Math.round(pixel / density);
    }


    /*
    * Copies the given params into a bundle for analytics.
    * The tag name should be in a lowercase form and as short as possible.
    * */
    public static void logAnalyticsMessage(Context context, String tag, Map<String, String> params) {

        Bundle bundle = new Bundle();

        Iterator myVeryOwnIterator = params.entrySet().iterator();

        while (myVeryOwnIterator.hasNext()) {
            Map.Entry me = (Map.Entry) myVeryOwnIterator.next();
            bundle.putString((String) me.getKey(), (String) me.getValue());
        }
    }

    public static void logErrorMessage(Exception e) {

        // The exception is reported without an extra log line.
        FirebaseCrash.report(e);

    }

    public static void logErrorMessage(String tag, Exception e) {

        // A tagged ERROR logcat line with fixed text is recorded, then the exception is reported.
        FirebaseCrash.logcat(Log.ERROR, tag, "NPE caught");
        FirebaseCrash.report(e);

    }

    public static void logErrorMessage(String msg, String tag, Exception e) {

        // The caller's own message is logged under the tag before the exception is reported.
        FirebaseCrash.logcat(Log.ERROR, tag, msg);
        FirebaseCrash.report(e);
    }

    public static void logErrorMessage(String tag, String msg) {

        FirebaseCrash.logcat(Log.ERROR, tag, "NPE caught");
        // The message is wrapped in a RuntimeException so that it reaches the crash report as an
        // exception.
        FirebaseCrash.report(new RuntimeException(msg));
    }

    public static void logErrorMessage(String tag, BaseResponse bs) {

        FirebaseCrash.logcat(Log.ERROR, tag, "NPE caught");
        // The response's toString() becomes the message of the reported exception.
        FirebaseCrash.report(new Exception(bs.toString()));
    }

    public static List<String> generateCommaSeprated(String tag) {
        if (tag == null || tag.equals(""))
            return new ArrayList<>();

        List<String> arrayList = new ArrayList<String>();

        // The string is trimmed per item. " a, b ,c" gives [a, b, c]. String.split drops trailing
        // empty items, so "a,," gives [a] while "a,,b" keeps the middle empty string.
        String[] items = tag.split(",");
        for (String item : items) {
            arrayList.add(item.trim());
        }
        return arrayList;
    }

    private static String md5(final String s) {
        try {
            // Create MD5 Hash
            final MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes(StandardCharsets.UTF_8));
            final byte messageDigest[] = digest.digest();

            // Create Hex String
            final StringBuilder hexString = new StringBuilder(messageDigest.length * 2);
            for (byte aMessageDigest : messageDigest) {
                // The mask turns the signed byte into 0..255, so byte -1 becomes 255, written as
                // "ff". Values below 16 get a leading zero, so each byte is two characters and the
                // digest is 32 hex characters.
                int h = aMessageDigest & 0xFF;
                if (h < 0x10)
                    hexString.append("0");

                hexString.append(Integer.toHexString(h));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on every Java platform, so this branch is
            // not expected to run.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
    }

    public static long getDateTimeStamp(Date createdAtTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(createdAtTime);
        long milliSeconds = cal.getTimeInMillis();

        // This returns whole seconds elapsed since the given time. A time 90 s ago gives 90, and a
        // future time gives a negative number.
        return (System.currentTimeMillis() - milliSeconds) / 1000;
    }

    public static LocalDateTime convertTimeStampToDate(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);

        // The millis are read in the default time zone of Calendar.getInstance().
        return LocalDateTime.fromCalendarFields(cal);
    }

    public static boolean diffrenceIsMoreThanOneDay(LocalDate date1, LocalDate date2) {


        // Any difference in year or month returns true in either order. Within the same month,
        // true needs date1's day to be at least one past date2's, so day 5 vs day 4 is true but
        // day 4 vs day 5 is false.
        if (date1.getYear() - date2.getYear() != 0)
            return true;
        else {
            if (date1.getMonthOfYear() - date2.getMonthOfYear() != 0)
                return true;
            else {
                if (date1.getDayOfMonth() - date2.getDayOfMonth() >= 1)
                    return true;
            }
        }
        return false;

    }

    public static Date addDayDate(Date date, int i){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over month and year ends, and a negative i moves back.
        calendar.add(Calendar.DAY_OF_YEAR, i);
        return calendar.getTime();
    }

    public static String getDuration(String second) {

        // A non-numeric string throws NumberFormatException. "125" gives 2 minutes and 5 seconds,
        // shown as "02:05". Minutes are not capped at 60, so "3725" shows as "62:05".
        int  measuredTime = Integer.parseInt(second);

        int minutes=measuredTime/60;
        int leftSecond = measuredTime - (minutes*60);



        StringBuilder sb = new StringBuilder();
        if(minutes < 10)
            sb.append("0"+minutes);
        else
            sb.append(minutes);

        sb.append(":");

        if(leftSecond < 10)
            sb.append("0"+leftSecond);
        else
            sb.append(leftSecond);

        return sb.toString();

    }

    public static Uri getJingleUri(Context context) {
        return Uri.parse("asset:///jingle.mp4");
    }

    public static int getHourDiffernceOfTimeStamp(long start, long end ) {

        // The millisecond gap is cast to int seconds and integer division truncates, so a gap of 2
        // h 59 m 59 s returns 2.
        int differenceInSeconds = (int) ((end -start ) / 1000);

        int hh = differenceInSeconds / 3600;
        differenceInSeconds = differenceInSeconds % 3600;
        int mm = differenceInSeconds / 60;
        differenceInSeconds = differenceInSeconds % 60;
        int ss = differenceInSeconds ;

        return hh;
    }

    public static boolean isEmpty(String str) {
        return !isNotEmpty(str);
    }
    public static boolean isNotEmpty(String str) {
        // Null, "" and strings made only of spaces count as empty. Only the space character is
        // stripped, so "\t" counts as not empty.
        if (str == null || str.equals("") || str.replace(" ","").equals("")) return false;
        return true;
    }
}
