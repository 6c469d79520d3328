/*
 * Narrows Glide's RequestOptions so that the overridden option calls return GlideRequestOptions,
 * which keeps chains on the app's type. Every override forwards to the base method and casts the
 * result, and none changes what the option means. GlideRequestManager wraps plain options in an
 * instance of this class through apply, so options stored on a manager are of this type. The class
 * is final, so no subclass can change these return types again.
 */
package app.styleable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.res.Resources;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
   @Override
   public GlideRequestOptions autoClone() {
      return (GlideRequestOptions)super.autoClone();
   }

   @Override
   public GlideRequestOptions centerCrop() {
      return (GlideRequestOptions)super.centerCrop();
   }

   @Override
   public GlideRequestOptions centerInside() {
      return (GlideRequestOptions)super.centerInside();
   }

   @Override
   public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
      // Applies the given options on top of these; GlideRequestManager.setRequestOptions relies on this to convert
      // plain options.
      return (GlideRequestOptions)super.apply(options);
   }

   @Override
   public GlideRequestOptions clone() {
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions decode(Class type) {
      return (GlideRequestOptions)super.decode(type);
   }

   @Override
   public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequestOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequestOptions downsample(DownsampleStrategy strategy) {
      return (GlideRequestOptions)super.downsample(strategy);
   }

   @Override
   public GlideRequestOptions error(int value) {
      return (GlideRequestOptions)super.error(value);
   }

   @Override
   public GlideRequestOptions fitCenter() {
      return (GlideRequestOptions)super.fitCenter();
   }

   @Override
   public GlideRequestOptions optionalCenterCrop() {
      return (GlideRequestOptions)super.optionalCenterCrop();
   }

   @Override
   public GlideRequestOptions optionalCenterInside() {
      return (GlideRequestOptions)super.optionalCenterInside();
   }

   @Override
   public GlideRequestOptions optionalCircleCrop() {
      return (GlideRequestOptions)super.optionalCircleCrop();
   }

   @Override
   public GlideRequestOptions optionalFitCenter() {
      return (GlideRequestOptions)super.optionalFitCenter();
   }

   @Override
   public GlideRequestOptions override(int first, int second) {
      return (GlideRequestOptions)super.override(first, second);
   }

   @Override
   public GlideRequestOptions placeholder(int value) {
      return (GlideRequestOptions)super.placeholder(value);
   }

   @Override
   public GlideRequestOptions priority(Priority priority) {
      return (GlideRequestOptions)super.priority(priority);
   }

   @Override
   public GlideRequestOptions set(Option option, Object value) {
      return (GlideRequestOptions)super.set(option, value);
   }

   @Override
   public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
      return (GlideRequestOptions)super.signature(key);
   }

   @Override
   public GlideRequestOptions sizeMultiplier(float value) {
      return (GlideRequestOptions)super.sizeMultiplier(value);
   }

   @Override
   public GlideRequestOptions skipMemoryCache(boolean flag) {
      return (GlideRequestOptions)super.skipMemoryCache(flag);
   }

   @Override
   public GlideRequestOptions theme(Resources.Theme theme) {
      return (GlideRequestOptions)super.theme(theme);
   }

   @Override
   public GlideRequestOptions transform(Transformation transformation) {
      return (GlideRequestOptions)super.transform(transformation);
   }

   @Override
   public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
      return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(flag);
   }
}
