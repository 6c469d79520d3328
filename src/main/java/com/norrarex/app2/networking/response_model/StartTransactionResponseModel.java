/*
 * Gson model for starting a payment transaction, returning a URL and a transaction id with the
 * inherited status and messages.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

@Keep
public class StartTransactionResponseModel extends ResponseModelV2 {

    private String url;

    private String transaction;

    public String getTransaction() {
        return transaction;
    }

    public String getUrl() {
        return url;
    }

    public static final String ERROR_BANK_UNKNOWN = "BANK_UNKNOWN";
}
