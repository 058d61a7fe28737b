/*
 * Accepts passwords of 6 to 29 characters; both bounds are exclusive.
 */
package com.valreto.filmbaz.platform.util.validators;

public class PasswordValidator {

    public static boolean isValid(String password) {
        return password.length() < 30 && password.length() > 5;
    }

}
