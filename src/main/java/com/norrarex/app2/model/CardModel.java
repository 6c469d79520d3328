/*
 * Holds one card entry from the configuration JSON (id, name, position, price, symbol) as a
 * Realm-persistable object. Gson fills the fields by their serialized names. Code builds instances
 * through CardModelBuilder, whose values pass through the public setters into the realmSet$
 * accessors. Every public getter and setter goes through a realmGet$ or realmSet$ accessor rather
 * than the field, so a Realm proxy subclass that overrides those accessors reads and writes stored
 * data instead of the plain fields.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_norrarex_app2_model_CardModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class CardModel extends RealmObject implements com_norrarex_app2_model_CardModelRealmProxyInterface {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("position")
    private int position;

    /**
     * Price is kept as a String, so whatever text the JSON carries is stored unchanged and never
     * parsed as a number here.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("symbol")
    private String symbol;

    /**
     * Public no-argument constructor, which Realm requires for its model classes; every field
     * starts at 0 or null until something assigns it.
     */
    public CardModel() {
        // managed proxies need the Realm context set up
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies builder values through the setters, so on a proxy they reach the realmSet$ overrides;
     * builder values never set arrive as 0 or null.
     */
    private CardModel(CardModelBuilder builder) {
        setId(builder.id);
        setName(builder.name);
        setPrice(builder.price);
        setPosition(builder.position);
        setSymbol(builder.symbol);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public String getPrice() {
        return realmGet$price();
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    /**
     * These realmGet$ and realmSet$ pairs are the only code that touches the fields directly; the
     * public getters and setters rely on them so proxy overrides take effect.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$position(int position) {
        this.position = position;
    }

    public void realmSet$price(String price) {
        this.price = price;
    }

    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    /**
     * Each with* call stores one value and returns the same builder, so calls chain, as in
     * withId(7).withName(n).build(); every build() makes a new CardModel from the current values.
     */
    public static final class CardModelBuilder {
        private int id;

        private String name;

        private int position;

        private String price;

        private String symbol;

        public CardModel build() {
            return new CardModel(this);
        }

        public CardModelBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public CardModelBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public CardModelBuilder withPosition(int position) {
            this.position = position;
            return this;
        }

        public CardModelBuilder withPrice(String price) {
            this.price = price;
            return this;
        }

        public CardModelBuilder withSymbol(String symbol) {
            this.symbol = symbol;
            return this;
        }
    }
}
