/*
 * NewsModel subtype adding no fields; its private constructor just passes a builder to NewsModel.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

import com.norrarex.app2.model.NewsModel;

@Keep
public class NewsProgressBar extends NewsModel {

    public NewsProgressBar() {
    }

    private NewsProgressBar(NewsModel.NewsModelBuilder builder) {
        super(builder);
    }
}
