/*
 * Base Gson model for replies with a string status and a list of messages, shared by the
 * transaction, login and other reply subclasses.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ResponseModelV2 {

    private String status;

    private List<String> messages;

    public List<String> getMessages() {
        return messages;
    }

    public String getStatus() {
        return status;
    }
}
