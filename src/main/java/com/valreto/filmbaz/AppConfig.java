/*
 * Holds fixed app constants: a store flavor id, the package name and service-type codes, which
 * getMciSKU joins into one product code.
 */
package com.valreto.filmbaz;

/**
 * App constants.
 */
public class AppConfig {
    /**
     * 1-mci, 2-cafeBazaar, 3-charkhooneh, 4- tci
     */
    public static final int MCIFilmBaz = 1;
    public static final int CafeBazaarFilmBaz = 2;
    public static final int CharkhoonehFilmBaz = 3;
    public static final int TCIFilmBaz = 4;


    public static int getFlavor() {
        return TCIFilmBaz;
    }

    public static String getPackageName() {
        return "com.example.filmbaz";
    }


    public static String getMciSKU() {
        // With the current values this yields "HA_com.example.filmbaz_12_F4", since
        // getServiceType(1) gives "12" and getFlavor gives 4.
        return "HA_" + AppConfig.getPackageName() + "_" + AppConfig.getServiceType(MCIFilmBaz) + "_F" + AppConfig.getFlavor();
    }


    public static String getMciServiceType() {
        return "12";    // mci service type
    }

    public static String getCharkhooneServiceType() {
        return "11";    // charkhoone service type
    }

    /**
     * 10- cafeBazaar, 11- charkhooneh, 12- mci
     */
    public static String getServiceType(int type) {
        // Only 1 and 2 have their own branches; any other value, including 3 and 4, falls through
        // to the "11" code.
        if (type == MCIFilmBaz) {
            return getMciServiceType();
        }
        if (type == CafeBazaarFilmBaz) {
            return "10";
        }
        return getCharkhooneServiceType();
    }



}
