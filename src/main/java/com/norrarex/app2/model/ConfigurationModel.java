/*
 * Carries the app configuration payload: the advertised Android app version, cards, cities,
 * location terms, service categories and services. Each field is mapped from its JSON key by a
 * SerializedName annotation. Getters return the stored list references themselves, so a caller
 * that changes a returned list changes this model's list too.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ConfigurationModel {

    /**
     * The JSON key is androidVersion, not appVersion; the field can be renamed freely, but the
     * annotation value must match the key for parsing to fill it.
     */
    @SerializedName("androidVersion")
    private String appVersion;

    @SerializedName("cards")
    private List<CardModel> cardModelList;

    @SerializedName("cities")
    private List<String> cities;

    @SerializedName("locationTerms")
    private List<String> locationTerms;

    /**
     * Read from the serviceCategories key; its entries are CategoryModel, so two entries with the
     * same id count as equal.
     */
    @SerializedName("serviceCategories")
    private List<CategoryModel> serviceCategoryModelList;

    @SerializedName("services")
    private List<ServiceModel> serviceModelList;

    public String getAppVersion() {
        return appVersion;
    }

    public List<CardModel> getCardModelList() {
        return cardModelList;
    }

    public List<String> getCities() {
        return cities;
    }

    public List<String> getLocationTerms() {
        return locationTerms;
    }

    public List<CategoryModel> getServiceCategoryModelList() {
        return serviceCategoryModelList;
    }

    public List<ServiceModel> getServiceModelList() {
        return serviceModelList;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCardModelList(List<CardModel> cardModelList) {
        this.cardModelList = cardModelList;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setLocationTerms(List<String> locationTerms) {
        this.locationTerms = locationTerms;
    }

    public void setServiceCategoryModelList(List<CategoryModel> serviceCategoryModelList) {
        this.serviceCategoryModelList = serviceCategoryModelList;
    }

    public void setServiceModelList(List<ServiceModel> serviceModelList) {
        this.serviceModelList = serviceModelList;
    }
}
