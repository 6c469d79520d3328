/*
 * Stores a start and an end value as a Realm-persistable object that can also travel in a Parcel.
 * All access to the two ints goes through realmGet$ and realmSet$ accessors, so a Realm proxy can
 * override them. The Parcel path writes start and then end, and reads them back in that same
 * order.
 */
package com.norrarex.app2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_norrarex_app2_model_OpeningHoursDaysModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class OpeningHoursDaysModel extends RealmObject implements Parcelable, com_norrarex_app2_model_OpeningHoursDaysModelRealmProxyInterface {

    public static final Creator<OpeningHoursDaysModel> CREATOR = new Creator<OpeningHoursDaysModel>() {
        @Override
        public OpeningHoursDaysModel createFromParcel(Parcel in) {
            return new OpeningHoursDaysModel(in);
        }

        @Override
        public OpeningHoursDaysModel[] newArray(int size) {
            return new OpeningHoursDaysModel[size];
        }
    };

    /**
     * Both ints come from the JSON keys end and start; their units are not interpreted in this
     * class.
     */
    @SerializedName("end")
    private int end;
    @SerializedName("start")
    private int start;

    public OpeningHoursDaysModel() {
        // managed proxies need the Realm context set up
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Takes start and end from the builder's private fields, which are readable here because the
     * builder is nested in this class.
     */
    private OpeningHoursDaysModel(OpeningHoursDaysModelBuilder builder) {
        realmSet$start(builder.start);
        realmSet$end(builder.end);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context first, then reads the two ints in the same start-then-end order
     * that writeToParcel uses.
     */
    protected OpeningHoursDaysModel(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$start(in.readInt());
        realmSet$end(in.readInt());
    }

    /**
     * Returns 0 because neither value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getEnd() {
        return realmGet$end();
    }

    public int getStart() {
        return realmGet$start();
    }

    @Override
    public int realmGet$end() {
        return end;
    }

    @Override
    public int realmGet$start() {
        return start;
    }

    public void realmSet$end(int end) {
        this.end = end;
    }

    public void realmSet$start(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        realmSet$end(end);
    }

    public void setStart(int start) {
        realmSet$start(start);
    }

    /**
     * Writes through the accessors rather than the fields, so a proxy instance contributes its
     * stored values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$start());
        dest.writeInt(realmGet$end());
    }

    public static abstract class OpeningHoursDaysModelBuilder {
        private int start;
        private int end;
    }
}
