package com.norrarex.app2;

import androidx.core.content.FileProvider;

import app.styleable.GmsServices;

/**
 * Besides sharing files, this provider's onCreate is the earliest hook for initializing
 * GmsServices.
 */
public class AycmFileProvider extends FileProvider {

    // Content providers are created before Application.onCreate, so this initialization runs first.
    @Override
    public boolean onCreate() {
        GmsServices.initialize(getContext());
        return super.onCreate();
    }
}
