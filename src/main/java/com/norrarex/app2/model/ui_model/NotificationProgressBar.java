/*
 * NotificationModel subtype that adds no fields or methods of its own.
 */
package com.norrarex.app2.model.ui_model;

import androidx.annotation.Keep;

import com.norrarex.app2.model.NotificationModel;

@Keep
public class NotificationProgressBar extends NotificationModel {
}
