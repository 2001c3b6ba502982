/*
 * Error model with a message and a numeric code. unknownErr builds code -1 with a string resource
 * as its message. toString falls back to a generic text when the message is empty; for example,
 * message "Bad" with code 4 gives "Bad code(4).".
 */
package cn.raltano.pyro.model;

import android.text.TextUtils;

import cn.raltano.pyro.util.Utils;

public class ErrorMessage {

    private String message;
    private int code;

    /** Default error message. */
    public static ErrorMessage unknownErr() {
        ErrorMessage error = new ErrorMessage();
        error.code = -1;
        error.message = Utils.getString(2131755320);
        return error;
    }

    @Override
    public String toString() {
        return TextUtils.isEmpty(message) ? String.format("Oops, error happen. code(%d).", code) : String.format("%s code(%d).", message, code);
    }
}
