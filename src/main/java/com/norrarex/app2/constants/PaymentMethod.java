/*
 * Payment method code strings, kept intact by @Keep when the app's code is shrunk.
 */
package com.norrarex.app2.constants;

import androidx.annotation.Keep;

@Keep
public class PaymentMethod {

    public static final String OTP_SZEP_CARD = "A";
    public static final String CARD = "4";
    public static final String CARD_REGISTRATION = "31";
}
