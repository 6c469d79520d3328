/*
 * Gson target for a change-password reply. Besides the inherited status and messages it carries a
 * token and the user, and the constants hold error codes a caller can compare with the reply.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

@Keep
public class ChangePasswordResponseModel extends ResponseModelV2 {
    public static final String ERROR_INVALID_AUTHENTICATION = "ACC_INVALID_AUTHENTICATION";
    public static final String ERROR_NEW_PASS_SAME_AS_CURRENT = "ACC_PASSWORDS_OLD";
    public static final String ERROR_NEW_PASS_SAME_AS_PREVIOUS = "ACC_PASSWORDS_PREV";

    private String token;

    private UserResponseModel user;

    public String getToken() {
        return token;
    }

    public UserResponseModel getUser() {
        return user;
    }
}
