/*
 * Describes an opening-hours entry with open and close strings, a text label and a nested
 * OpeningHoursDaysModel, kept in Realm and passed via Parcel. Every read and write of the four
 * fields goes through realmGet$ and realmSet$ accessors, so a Realm proxy can substitute stored
 * data. Instances come from Gson, from OpeningHoursModelBuilder or from a Parcel. writeToParcel
 * emits open, close, text and then the nested days object, and the Parcel constructor reads them
 * in that same order. getStart and getEnd reach into the nested days object for their values.
 */
package com.norrarex.app2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_norrarex_app2_model_OpeningHoursModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class OpeningHoursModel extends RealmObject implements Parcelable, com_norrarex_app2_model_OpeningHoursModelRealmProxyInterface {

    public static final Creator<OpeningHoursModel> CREATOR = new Creator<OpeningHoursModel>() {
        @Override
        public OpeningHoursModel createFromParcel(Parcel in) {
            return new OpeningHoursModel(in);
        }

        @Override
        public OpeningHoursModel[] newArray(int size) {
            return new OpeningHoursModel[size];
        }
    };

    @SerializedName("close")
    private String close;

    /**
     * The days key holds one nested object rather than a list, and the start and end pair lives
     * inside it.
     */
    @SerializedName("days")
    private OpeningHoursDaysModel days;

    @SerializedName("open")
    private String open;

    @SerializedName("text")
    private String text;

    public OpeningHoursModel() {
        // managed proxies need the Realm context set up
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies the builder values into the accessors, passing the builder's days reference on
     * unchanged, and then injects the proxy context.
     */
    private OpeningHoursModel(OpeningHoursModelBuilder builder) {
        realmSet$open(builder.open);
        realmSet$close(builder.close);
        realmSet$text(builder.text);
        realmSet$days(builder.days);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected OpeningHoursModel(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$open(in.readString());
        realmSet$close(in.readString());
        realmSet$text(in.readString());
        // readParcelable needs a class loader that can find OpeningHoursDaysModel; if days was
        // written as null, it comes back as null.
        realmSet$days((OpeningHoursDaysModel) in.readParcelable(OpeningHoursDaysModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClose() {
        return realmGet$close();
    }

    public OpeningHoursDaysModel getDays() {
        return realmGet$days();
    }

    /**
     * Requires days to be set, otherwise this throws NullPointerException, and getStart below has
     * the same requirement. With days start 9 and end 17, getStart returns 9 and getEnd returns
     * 17.
     */
    public int getEnd() {
        return realmGet$days().getEnd();
    }

    public String getOpen() {
        return realmGet$open();
    }

    public int getStart() {
        return realmGet$days().getStart();
    }

    public String getText() {
        return realmGet$text();
    }

    @Override
    public String realmGet$close() {
        return close;
    }

    @Override
    public OpeningHoursDaysModel realmGet$days() {
        return days;
    }

    @Override
    public String realmGet$open() {
        return open;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    public void realmSet$close(String close) {
        this.close = close;
    }

    public void realmSet$days(OpeningHoursDaysModel days) {
        this.days = days;
    }

    public void realmSet$open(String open) {
        this.open = open;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$open());
        dest.writeString(realmGet$close());
        dest.writeString(realmGet$text());
        // The nested object is written after text, as its class name followed by its own start and
        // end, and must stay last to match the read order.
        dest.writeParcelable(realmGet$days(), 0);
    }


    /**
     * Each with* call stores a value and returns this builder so calls chain; without withDays,
     * days stays null and getStart and getEnd on the built model throw.
     */
    public static final class OpeningHoursModelBuilder {
        private String close;
        private OpeningHoursDaysModel days;
        private String open;
        private String text;

        public OpeningHoursModel build() {
            return new OpeningHoursModel(this);
        }

        public OpeningHoursModelBuilder withClose(String close) {
            this.close = close;
            return this;
        }

        public OpeningHoursModelBuilder withDays(OpeningHoursDaysModel days) {
            this.days = days;
            return this;
        }

        public OpeningHoursModelBuilder withOpen(String open) {
            this.open = open;
            return this;
        }

        public OpeningHoursModelBuilder withText(String text) {
            this.text = text;
            return this;
        }
    }
}
