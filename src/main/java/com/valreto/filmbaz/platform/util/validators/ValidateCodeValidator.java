/*
 * Accepts a code only when it is exactly four characters long, whatever the characters are.
 */
package com.valreto.filmbaz.platform.util.validators;

public class ValidateCodeValidator {

    public static boolean isValid(String code) {
        return code.length() == 4;
    }

}
