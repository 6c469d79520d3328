/*
 * Reads and writes the notification switch state in app preferences and turns push subscriptions
 * on or off to match, using the view's activity as the context for both.
 */
package com.norrarex.app2.ui.fragment.settings;

import app.styleable.GmsServices;

import app.data.AppPreferences;

import app.ui.base.Presenter;

class SettingsPresenter extends Presenter<SettingsView> {

    SettingsPresenter(SettingsView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }

    /**
     * Returns the stored preference, which the fragment uses to restore the switch.
     */
    boolean isToggleOn() {
        return AppPreferences.getInstance(view.getActivity()).isNotificationsEnabled();
    }

    /**
     * Saves the preference before changing subscriptions.
     */
    void setToggleState(boolean checked) {
        AppPreferences.getInstance(view.getActivity()).setNotificationsEnabled(checked);

        if (checked) {
            // Turning on leaves the fixed default topic and subscribes; turning off only unsubscribes.
            GmsServices.getPushService(view.getActivity()).unsubscribeFromDefaultTopic();
            GmsServices.getPushService(view.getActivity()).subscribe();
        } else {
            GmsServices.getPushService(view.getActivity()).unsubscribe();
        }
    }
}
