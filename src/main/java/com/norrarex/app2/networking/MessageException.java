/*
 * Checked exception that carries a list of messages instead of one message string, so getMessage
 * returns null.
 */
package com.norrarex.app2.networking;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MessageException extends Exception {

    private List<String> messages;

    public MessageException(List<String> messages) {
        this.messages = messages;
    }

    public List<String> getMessages() {
        return messages;
    }
}
