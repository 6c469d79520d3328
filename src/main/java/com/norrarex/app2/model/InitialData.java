/*
 * Groups the configuration and the list of places into one object so both can be passed around
 * together; neither field has a SerializedName annotation, and both stay null until set.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class InitialData {

    private ConfigurationModel configurationModel;

    private List<PlaceModel> placeModelList;

    public ConfigurationModel getConfigurationModel() {
        return configurationModel;
    }

    public List<PlaceModel> getPlaceModelList() {
        return placeModelList;
    }

    public void setConfigurationModel(ConfigurationModel configurationModel) {
        this.configurationModel = configurationModel;
    }

    public void setPlaceModelList(List<PlaceModel> placeModelList) {
        this.placeModelList = placeModelList;
    }
}
