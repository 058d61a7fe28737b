/*
 * Accepts names of 4 to 29 characters, because both bounds are exclusive.
 */
package com.valreto.filmbaz.platform.util.validators;

public class NameValidator {

    public static boolean isValid(String name) {
        return name.length() < 30 && name.length() > 3;
    }

}
