/*
 * Gson model carrying two debit amounts as ints, which stay 0 when the JSON omits them, plus two
 * error codes a caller can check.
 */
package com.norrarex.app2.networking.response_model;

import androidx.annotation.Keep;

@Keep
public class PaymentGetAmountsResponseModel extends ResponseModelV2 {

    private int allDebit;

    private int currentDebit;

    public static final String ERROR_NOT_FOUND = "NOT_FOUND";
    public static final String ERROR_PAYING_DISABLED = "PAYING_DISABLED";

    public int getAllDebit() {
        return allDebit;
    }

    public int getCurrentDebit() {
        return currentDebit;
    }
}
