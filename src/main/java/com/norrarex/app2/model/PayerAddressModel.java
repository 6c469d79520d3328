/*
 * Plain mutable holder of a payer's postal address, split into separate parts down to block, floor
 * and door. Each part has its own getter and setter, none of them checks its value, and any part
 * left unset stays null.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

/**
 * Postal address of the payer, sent with a SZEP card payment.
 */
@Keep
public class PayerAddressModel {

    private String zipCode;
    private String settlement;
    private String street;
    private String streetType;
    private String houseNumber;
    private String block;
    private String floor;
    private String door;

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetType() {
        return streetType;
    }

    public void setStreetType(String streetType) {
        this.streetType = streetType;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }
}
