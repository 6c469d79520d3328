/*
 * Gson model for the reply that ends a payment transaction, adding transaction details to the
 * inherited status and messages. isCanceledByUser and isSuccessful derive the outcome from the
 * answer and auth fields.
 */
package com.norrarex.app2.networking.response_model;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class EndTransactionResponseModel extends ResponseModelV2 {
    private int amount;

    private String transaction;

    private String answer;

    private String start;

    private String end;

    private String kr;

    private int key;

    private int reg;

    private String auth;

    private String method;

    /**
     * The answer codes are compared as strings, so the range check is lexicographic: with
     * three-digit codes, "005" falls inside "000".."010" while "011" does not.
     */
    private static final String SUCCESSFUL_ANSWER_LOWER_BOUND = "000";
    private static final String SUCCESSFUL_ANSWER_UPPER_BOUND = "010";

    private static final String CANCELED_PAYMENT_ANSWER = "VISSZAUTASITOTTFIZETES";


    public int getAmount() {
        return amount;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAuth() {
        return auth;
    }

    public String getEnd() {
        return end;
    }

    public int getKey() {
        return key;
    }

    public String getKr() {
        return kr;
    }

    public String getMethod() {
        return method;
    }

    public int getReg() {
        return reg;
    }

    public String getStart() {
        return start;
    }

    public String getTransaction() {
        return transaction;
    }

    public boolean isCanceledByUser() {
        // Requires a non-empty answer equal to the constant exactly, case included.
        return !TextUtils.isEmpty(answer) && answer.equals(CANCELED_PAYMENT_ANSWER);
    }

    public boolean isSuccessful() {
        // Success needs a non-empty auth and an answer between the two bounds inclusive; for
        // example, auth "A1" with answer "010" passes, while answer "011" fails.
        return !TextUtils.isEmpty(auth) && answer.compareTo(SUCCESSFUL_ANSWER_LOWER_BOUND) >= 0 && answer.compareTo(SUCCESSFUL_ANSWER_UPPER_BOUND) <= 0;
    }
}
