/*
 * Holds the numeric status codes the web service returns, as string constants named for each error
 * they signal.
 */
package com.valreto.filmbaz.platform.util;

public class WebServiceError {

    public static final String
            ERROR_REGISTERED_BUT_HAVE_NOT_CREDIT="202",ERROR_USER_EXIST = "405",ERROR_USER_NOT_LOGIN="401",
            ERROR_READING_OF_FILE="209",USER_NOT_EXIST = "210",WRONG_PHONE = "404";

}
