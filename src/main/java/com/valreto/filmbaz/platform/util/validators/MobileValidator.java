/*
 * Static checks of a mobile-number string against regular expressions. Each check requires the
 * whole string to match.
 */
package com.valreto.filmbaz.platform.util.validators;

public class MobileValidator {

    public static boolean validateMobile(String mobile) {
        // An Iranian mobile number: 09 and nine more digits. A null mobile throws.
        return mobile.matches("09\\d{9}");
    }

    /**
     * matches anchors the pattern to the full string, so spaces, a leading +98 or extra digits
     * make every check return false.
     */
    public static boolean validateMobileMCI(String mobile) {
        // Hamrah-e Aval (MCI) prefixes 0910-0919 and 0990-0994.
        return mobile.matches("09(1\\d|9[0-4])\\d{7}");
    }

    public static boolean validateMobileMTN(String mobile) {
        // Irancell (MTN) prefixes 0930, 0933, 0935-0939, 0901-0905 and 0941.
        return mobile.matches("09(30|33|3[5-9]|0[1-5]|41)\\d{7}");
    }

}
