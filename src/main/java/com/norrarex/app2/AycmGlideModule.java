package com.norrarex.app2;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module of the app; it uses Glide's default configuration.
 */
public final class AycmGlideModule extends AppGlideModule {
}
