/*
 * Plain holder for the four parts of a server answer: the result code as text, an error message,
 * and two JSON objects.
 */
package com.valreto.filmbaz.platform.util;

import org.json.JSONObject;

/**
 * The envelope of every server answer, filled by ParserHelper.getBaseReponse. resultCode "200"
 * means success; other codes are listed in WebServiceError.
 */
public class BaseResponse {

    private String resultCode;
    private String error;
    private JSONObject extra;
    /**
     * Both JSONObjects are stored by reference, not copied, so a change made through one holder is
     * seen by every other holder.
     */
    private JSONObject value;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public JSONObject getValue() {
        return value;
    }

    public void setValue(JSONObject value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Leaves out extra and value, so logs show only the code and the error; null fields print
        // as "null".
        return "BaseResponse{resultCode='" + resultCode + "', error='" + error + "'}";
    }
}
