/*
 * Gson model for a login reply: a token and user alongside the inherited status and messages, plus
 * two error codes a caller can check.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

@Keep
public class LoginResponseModel extends ResponseModelV2 {
    public static final String ERROR_INVALID_AUTHENTICATION = "ACC_INVALID_AUTHENTICATION";
    public static final String ERROR_INACTIVE_USER = "ACC_INACTIVE_USER";

    private String token;

    private UserResponseModel user;

    public String getToken() {
        return token;
    }

    public UserResponseModel getUser() {
        return user;
    }
}
