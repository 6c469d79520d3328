/*
 * Holds one place as Gson builds it from server JSON; it can also be made in code through
 * PlaceModelBuilder or rebuilt from a Parcel when passed between Android components. The parcel
 * constructor and writeToParcel must agree field by field, including the six flags packed into one
 * boolean array and the transient distance, which Gson skips but the parcel carries. Accessors
 * hand out the stored lists themselves, not copies. getLatitude and getLongitude index straight
 * into coordinates.
 */
package com.norrarex.app2.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A place of the place list, as the server sends it: coordinates are [latitude, longitude]; cards,
 * services and onlineServices hold ids.
 */
@Keep
public class PlaceModel implements Parcelable {

    /**
     * Required by Parcelable: Android calls it to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<PlaceModel> CREATOR = new Creator<PlaceModel>() {
        @Override
        public PlaceModel createFromParcel(Parcel in) {
            return new PlaceModel(in);
        }

        @Override
        public PlaceModel[] newArray(int size) {
            return new PlaceModel[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("addressMisc")
    private String addressMisc;

    @SerializedName("city")
    private String city;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("locationTerms")
    private List<String> locationTerms;

    /**
     * Must hold at least two entries before getLatitude or getLongitude is called, since they read
     * indexes 0 and 1 directly.
     */
    @SerializedName("coordinates")
    private List<Double> coordinates;

    @SerializedName("cards")
    private List<Integer> cards;

    @SerializedName("services")
    private List<Integer> services;

    @SerializedName("onlineServices")
    private List<Integer> onlineServices;

    @SerializedName("openingHours")
    private List<OpeningHoursModel> openingHours;

    /**
     * Primitive flags, like id, fall back to false or 0 when the JSON omits their key.
     */
    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("isOnline")
    private boolean isOnline;

    @SerializedName("isUnderNegotiation")
    private boolean isUnderNegotiation;

    @SerializedName("isSeasonal")
    private boolean isSeasonal;

    @SerializedName("isCovidSafe")
    private boolean isCovidSafe;

    @SerializedName("isAycmExclusive")
    private boolean isAycmExclusive;

    /**
     * Distance from the user in metres, set when the list is sorted; -1 while unknown.
     */
    private transient float distance = -1;

    /**
     * No-argument constructor for Gson, which sets fields by reflection; since distance is
     * transient Gson never touches it, so it keeps its -1 initial value.
     */
    private PlaceModel() {
    }

    /**
     * Copies the builder's fields by reference, lists included, so later edits to a list given to
     * the builder show up in the model; the builder has no distance, so it stays -1.
     */
    private PlaceModel(PlaceModelBuilder builder) {
        id = builder.id;
        name = builder.name;
        address = builder.address;
        addressMisc = builder.addressMisc;
        city = builder.city;
        imageUrl = builder.imageUrl;
        locationTerms = builder.locationTerms;
        coordinates = builder.coordinates;
        cards = builder.cards;
        services = builder.services;
        onlineServices = builder.onlineServices;
        openingHours = builder.openingHours;
        isNew = builder.isNew;
        isOnline = builder.isOnline;
        isUnderNegotiation = builder.isUnderNegotiation;
        isSeasonal = builder.isSeasonal;
        isCovidSafe = builder.isCovidSafe;
        isAycmExclusive = builder.isAycmExclusive;
    }

    /**
     * Must read in the order writeToParcel writes.
     */
    protected PlaceModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        addressMisc = in.readString();
        city = in.readString();
        imageUrl = in.readString();
        // Parcel.readList fills a fresh ArrayList, so a list written as null comes back empty for
        // coordinates, cards, services and onlineServices; createStringArrayList and
        // createTypedArrayList return null in that case instead.
        locationTerms = in.createStringArrayList();
        coordinates = new ArrayList<>();
        in.readList(coordinates, Double.class.getClassLoader());
        cards = new ArrayList<>();
        in.readList(cards, Integer.class.getClassLoader());
        services = new ArrayList<>();
        in.readList(services, Integer.class.getClassLoader());
        onlineServices = new ArrayList<>();
        in.readList(onlineServices, Integer.class.getClassLoader());
        openingHours = in.createTypedArrayList(OpeningHoursModel.CREATOR);
        // Reads the flags back by index in the order writeToParcel packs them; a new flag needs
        // the same position on both sides.
        boolean[] flags = in.createBooleanArray();
        isNew = flags[0];
        isOnline = flags[1];
        isUnderNegotiation = flags[2];
        isSeasonal = flags[3];
        isCovidSafe = flags[4];
        isAycmExclusive = flags[5];
        // distance is transient for Gson but still travels in the parcel, so a sorted place keeps
        // its distance across a Parcel round trip.
        distance = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no special content flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(addressMisc);
        dest.writeString(city);
        dest.writeString(imageUrl);
        dest.writeStringList(locationTerms);
        dest.writeList(coordinates);
        dest.writeList(cards);
        dest.writeList(services);
        dest.writeList(onlineServices);
        dest.writeTypedList(openingHours);
        // Packs the six flags into one array; the index order here must match the reads in the
        // parcel constructor.
        dest.writeBooleanArray(new boolean[]{isNew, isOnline, isUnderNegotiation, isSeasonal, isCovidSafe, isAycmExclusive});
        dest.writeFloat(distance);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressMisc() {
        return addressMisc;
    }

    /**
     * "city, address, addressMisc", leaving out the empty parts.
     */
    public String getAddressToDisplay() {
        StringBuilder text = new StringBuilder();
        // Parts are trimmed, and any that are null or blank are skipped; if all three are missing,
        // the result is an empty string.
        for (String part : new String[]{city, address, addressMisc}) {
            if (part != null && !part.trim().isEmpty()) {
                // The separator goes before every kept part except the first; for example, city
                // "Town", address " Main St 1 " and addressMisc " " give "Town, Main St 1".
                text.append(text.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        return text.toString();
    }

    public String getCity() {
        return city;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it change this place.
     */
    public List<String> getLocationTerms() {
        return locationTerms;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public List<Integer> getServices() {
        return services;
    }

    public List<Integer> getOnlineServices() {
        return onlineServices;
    }

    public List<OpeningHoursModel> getOpeningHours() {
        return openingHours;
    }

    public double getLatitude() {
        return coordinates.get(0);
    }

    public double getLongitude() {
        return coordinates.get(1);
    }

    /**
     * Returns -1 until setDistance is called, including for instances made by Gson or by the
     * builder.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isUnderNegotiation() {
        return isUnderNegotiation;
    }

    public boolean isSeasonal() {
        return isSeasonal;
    }

    public boolean isCovidSafe() {
        return isCovidSafe;
    }

    public boolean isAycmExclusive() {
        return isAycmExclusive;
    }

    /**
     * Fluent builder: each with-method sets one field and returns the same builder, and build
     * copies the current values into a new PlaceModel; lists that are never set stay null, and
     * flags that are never set stay false.
     */
    public static final class PlaceModelBuilder {
        private int id;
        private String name;
        private String address;
        private String addressMisc;
        private String city;
        private String imageUrl;
        private List<String> locationTerms;
        private List<Double> coordinates;
        private List<Integer> cards;
        private List<Integer> services;
        private List<Integer> onlineServices;
        private List<OpeningHoursModel> openingHours;
        private boolean isNew;
        private boolean isOnline;
        private boolean isUnderNegotiation;
        private boolean isSeasonal;
        private boolean isCovidSafe;
        private boolean isAycmExclusive;

        /**
         * Each call makes a new model, but any list set on this builder is shared by every model
         * built from it.
         */
        public PlaceModel build() {
            return new PlaceModel(this);
        }

        public PlaceModelBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public PlaceModelBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public PlaceModelBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public PlaceModelBuilder withAddressMisc(String addressMisc) {
            this.addressMisc = addressMisc;
            return this;
        }

        public PlaceModelBuilder withCity(String city) {
            this.city = city;
            return this;
        }

        public PlaceModelBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public PlaceModelBuilder withLocationTerms(List<String> locationTerms) {
            this.locationTerms = locationTerms;
            return this;
        }

        public PlaceModelBuilder withCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        public PlaceModelBuilder withCards(List<Integer> cards) {
            this.cards = cards;
            return this;
        }

        public PlaceModelBuilder withServices(List<Integer> services) {
            this.services = services;
            return this;
        }

        public PlaceModelBuilder withOnlineServices(List<Integer> onlineServices) {
            this.onlineServices = onlineServices;
            return this;
        }

        public PlaceModelBuilder withOpeningHours(List<OpeningHoursModel> openingHours) {
            this.openingHours = openingHours;
            return this;
        }

        public PlaceModelBuilder withNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        public PlaceModelBuilder withOnline(boolean isOnline) {
            this.isOnline = isOnline;
            return this;
        }

        public PlaceModelBuilder withUnderNegotiation(boolean isUnderNegotiation) {
            this.isUnderNegotiation = isUnderNegotiation;
            return this;
        }

        public PlaceModelBuilder withSeasonal(boolean isSeasonal) {
            this.isSeasonal = isSeasonal;
            return this;
        }

        public PlaceModelBuilder withCovidSafe(boolean isCovidSafe) {
            this.isCovidSafe = isCovidSafe;
            return this;
        }

        public PlaceModelBuilder withAycmExclusive(boolean isAycmExclusive) {
            this.isAycmExclusive = isAycmExclusive;
            return this;
        }
    }
}
