/*
 * Gson model that adds a single card string to the inherited status and messages.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

@Keep
public class InvStateResponseModel extends ResponseModelV2 {
    private String card;

    public String getCard() {
        return card;
    }
}
