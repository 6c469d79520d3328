/*
 * View contract for the settings screen, adding nothing to BaseView.
 */
package com.norrarex.app2.ui.fragment.settings;

import app.ui.base.BaseView;

interface SettingsView extends BaseView {
}
