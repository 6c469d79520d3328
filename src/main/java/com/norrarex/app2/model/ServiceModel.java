/*
 * Service entries come either from Gson, reading "id" and "serviceCategoryIds", or from
 * ServiceModelBuilder, whose build passes itself to the private constructor; a built service
 * starts unselected.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A service offered at places. Name and selection state are inherited from SelectableItem; a
 * service belongs to the categories whose ids it lists.
 */
@Keep
public class ServiceModel extends SelectableItem {

    @SerializedName("id")
    private int id;

    @SerializedName("serviceCategoryIds")
    private List<Integer> serviceCategoryIds;

    private ServiceModel(ServiceModelBuilder builder) {
        id = builder.id;
        // The builder's list is stored by reference, so a later change to that list also shows
        // here.
        serviceCategoryIds = builder.serviceCategoryIds;
        // name is private in SelectableItem, so it is set through the inherited setter.
        setName(builder.name);
    }

    public int getId() {
        return id;
    }

    public List<Integer> getServiceCategoryIds() {
        return serviceCategoryIds;
    }

    public static final class ServiceModelBuilder {

        private int id;

        private String name;

        private List<Integer> serviceCategoryIds;

        /**
         * Each call makes a new ServiceModel; fields never set on the builder stay 0 or null.
         */
        public ServiceModel build() {
            return new ServiceModel(this);
        }

        public ServiceModelBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public ServiceModelBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public ServiceModelBuilder withServiceCategoryIds(List<Integer> serviceCategoryIds) {
            this.serviceCategoryIds = serviceCategoryIds;
            return this;
        }
    }
}
