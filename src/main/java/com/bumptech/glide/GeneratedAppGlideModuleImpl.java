package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import com.norrarex.app2.AycmGlideModule;

import app.styleable.GlideRequestManager;

/**
 * What Glide's annotation processor generates from the app's AppGlideModule (AycmGlideModule):
 * Glide loads this class by name, and its factory makes the GlideRequestManager that GlideWith
 * casts to.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
   private final AycmGlideModule appGlideModule;

   public GeneratedAppGlideModuleImpl(Context context) {
      appGlideModule = new AycmGlideModule();
   }

   @Override
   public void applyOptions(Context context, GlideBuilder builder) {
      appGlideModule.applyOptions(context, builder);
   }

   @Override
   public void registerComponents(Context context, Glide glide, Registry registry) {
      appGlideModule.registerComponents(context, glide, registry);
   }

   @Override
   public boolean isManifestParsingEnabled() {
      return appGlideModule.isManifestParsingEnabled();
   }

   @Override
   RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
      return GlideRequestManager::new;
   }
}
