/*
 * Connects ProfileFragment's annotated fields and click handlers to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id in source, fails if
 * one is missing or has the wrong type, and stores it on the fragment. Clickable views also get a
 * listener that calls the matching fragment method, and they are kept here so unbind can remove
 * those listeners. After unbind the fragment's view fields are null, which is why ProfileFragment
 * checks several of them before use. A second unbind throws.
 */
package com.norrarex.app2.ui.fragment.home.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norrarex.app2.R;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. Clearing it on unbind also marks this binding as used up.
     */
    private ProfileFragment target;
    /**
     * These seven clickable views are kept only so unbind can detach their listeners. Three of
     * them are also fragment fields, and the other four have no field.
     */
    private View profilePictureView;
    private View forgotPasswordButtonView;
    private View registrationButtonView;
    private View loginLayoutClickView;
    private View loginButtonView;
    private View nameButtonView;
    private View packageButtonView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field in its message. A layout
        // that drops a view therefore fails at bind time rather than later with a null.
        target.loginLayout = Utils.findRequiredView(source, R.id.fragment_profile_loginLayout, "field 'loginLayout'");
        // findRequiredViewAsType also checks the class. For example, a layout that puts a plain
        // EditText where the password TextInputEditText is expected fails here.
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_emailEditText, "field 'emailEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_profile_passwordEditText, "field 'passwordEditText'", TextInputEditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_profile_progressBar, "field 'progressBar'", ProgressBar.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_nameTextView, "field 'nameTextView'", TextView.class);
        target.krCodeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_krCodeTextView, "field 'krCodeTextView'", TextView.class);
        target.cardPackageTextView = Utils.findRequiredViewAsType(source, R.id.item_card_package, "field 'cardPackageTextView'", TextView.class);
        target.cardStatusTextView = Utils.findRequiredViewAsType(source, R.id.item_card_status, "field 'cardStatusTextView'", TextView.class);
        target.cardTypeTextView = Utils.findRequiredViewAsType(source, R.id.item_card_type, "field 'cardTypeTextView'", TextView.class);
        target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_card_number, "field 'cardNumberTextView'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.fragment_profile_date, "field 'date'", TextView.class);
        target.checkInRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_in_recycler_view, "field 'checkInRecyclerView'", RecyclerView.class);
        target.profileLayout = Utils.findRequiredViewAsType(source, R.id.fragment_profile_mainContainer, "field 'profileLayout'", SwipeRefreshLayout.class);
        // A view that is both a field and a click target is found once, cast to the field type,
        // then kept and given its listener.
        view = Utils.findRequiredView(source, R.id.fragment_profile_profileImageView, "field 'profilePicture' and method 'onProfilePictureClicked'");
        target.profilePicture = Utils.castView(view, R.id.fragment_profile_profileImageView, "field 'profilePicture'", ImageView.class);
        profilePictureView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
        // double tap on the picture opens the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfilePictureClicked();
            }
        });
        target.creditTextView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creditTextView, "field 'creditTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_profile_forgotPasswordButton, "field 'forgotPasswordButton' and method 'onForgotPasswordButtonClicked'");
        target.forgotPasswordButton = Utils.castView(view, R.id.fragment_profile_forgotPasswordButton, "field 'forgotPasswordButton'", TextView.class);
        forgotPasswordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_registrationButton, "field 'registrationButton' and method 'onRegistrationButtonClicked'");
        target.registrationButton = Utils.castView(view, R.id.fragment_profile_registrationButton, "field 'registrationButton'", TextView.class);
        registrationButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegistrationButtonClicked();
            }
        });
        target.loadingScreenBgImageView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_bgImageView, "field 'loadingScreenBgImageView'", ImageView.class);
        // The login container has no field. Only its click is bound, and that click hides the
        // keyboard.
        view = Utils.findRequiredView(source, R.id.fragment_profile_loginLayoutContainer, "method 'onLoginLayoutClicked'");
        loginLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginLayoutClicked();
            }
        });
        // The login, name and info buttons are click-only as well. The info button calls
        // onPackageButtonClicked.
        view = Utils.findRequiredView(source, R.id.fragment_profile_loginButton, "method 'onLoginButtonClicked'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_nameButton, "method 'onNameButtonClicked'");
        nameButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNameButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_profile_infoButton, "method 'onPackageButtonClicked'");
        packageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPackageButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and cleared first, so a later unbind sees null and
        // throws IllegalStateException.
        ProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the fragment drop its view references once its view is gone, and
        // ProfileFragment's null checks depend on this.
        target.loginLayout = null;
        target.emailEditText = null;
        target.passwordEditText = null;
        target.progressBar = null;
        target.nameTextView = null;
        target.krCodeTextView = null;
        target.cardPackageTextView = null;
        target.cardStatusTextView = null;
        target.cardTypeTextView = null;
        target.cardNumberTextView = null;
        target.date = null;
        target.checkInRecyclerView = null;
        target.profileLayout = null;
        target.profilePicture = null;
        target.creditTextView = null;
        target.forgotPasswordButton = null;
        target.registrationButton = null;
        target.loadingScreenBgImageView = null;
        // The anonymous listeners hold the fragment through target, so removing them stops the
        // views from keeping it reachable.
        profilePictureView.setOnClickListener(null);
        profilePictureView = null;
        forgotPasswordButtonView.setOnClickListener(null);
        forgotPasswordButtonView = null;
        registrationButtonView.setOnClickListener(null);
        registrationButtonView = null;
        loginLayoutClickView.setOnClickListener(null);
        loginLayoutClickView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        nameButtonView.setOnClickListener(null);
        nameButtonView = null;
        packageButtonView.setOnClickListener(null);
        packageButtonView = null;
    }
}
