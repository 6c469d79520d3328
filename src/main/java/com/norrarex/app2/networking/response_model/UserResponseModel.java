/*
 * Gson model for a user's name, title, email and kr code, which is kept as a string.
 */
package com.norrarex.app2.networking.response_model;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class UserResponseModel {

    private String email;

    private String firstName;

    private String kr;

    private String lastName;

    private String title;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getKr() {
        return kr;
    }

    /**
     * Parses kr as an int and returns 0 when it is null, empty or not numeric; for example, "123"
     * gives 123 and "12a" gives 0 after the stack trace is printed.
     */
    public int getKrCodeAsInteger() {
        if (!TextUtils.isEmpty(kr)) {
            try {
                return Integer.parseInt(kr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }
}
