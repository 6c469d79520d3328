/*
 * Pairs a payer's name with a PayerAddressModel; both fields start null and change only through
 * the setters.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

@Keep
public class PayerDataModel {

    private PayerAddressModel address;
    private String name;

    public PayerAddressModel getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setAddress(PayerAddressModel address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

}
