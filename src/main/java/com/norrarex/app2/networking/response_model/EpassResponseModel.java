/*
 * Gson model for an e-pass reply that adds a card value to the inherited status and messages, with
 * constants for the error codes a caller can compare with the reply.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

@Keep
public class EpassResponseModel extends ResponseModelV2 {
    public static final String ERROR_NO_CARD = "ERROR_NO_CARD";
    public static final String ERROR_NO_PARTNER = "ERROR_NO_PARTNER";
    public static final String ERROR_NO_AGREEMENT = "ERROR_NO_AGREEMENT";
    public static final String ERROR_ALREADY_EPASS = "ERROR_ALREADY_EPASS";
    public static final String ERROR_DEBT = "ERROR_DEBT";
    public static final String ERROR_NO_KR = "ERROR_NO_KR";
    public static final String ERROR_COMMUNICATION = "ERROR_COMMUNICATION";
    public static final String ERROR_INVALID_UPGRADE = "ERROR_INVALID_UPGRADE";
    /**
     * Unlike the other codes, this one uses spaces instead of underscores, so any comparison must
     * use it exactly as written.
     */
    public static final String ERROR_AUTHENTICATION_FAILED = "ERROR AUTHENTICATION FAILED";

    private String card;

    public String getCard() {
        return card;
    }
}
