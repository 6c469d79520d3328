/*
 * Narrows Glide's RequestBuilder so that the option calls overridden here return
 * GlideRequestBuilder instead of the base type, which lets callers keep chaining on the app's
 * builder. Each override passes its arguments straight to the base method and casts the result. No
 * option is interpreted here. Builders are created through GlideRequestManager.as, which hands
 * over its Glide instance, itself and its context. The casts hold as long as the base method
 * returns this builder or a copy made by clone, because both keep the runtime class.
 */
package app.styleable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder extends RequestBuilder implements Cloneable {
   /**
    * Package-private, so builders are created only from inside this package, as
    * GlideRequestManager.as does. type is the resource class the request will decode to.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class type, Context context) {
      super(glide, requestManager, type, context);
   }

   @Override
   public GlideRequestBuilder listener(RequestListener listener) {
      return (GlideRequestBuilder)super.listener(listener);
   }

   @Override
   public GlideRequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
      return (GlideRequestBuilder)super.apply(options);
   }

   @Override
   public GlideRequestBuilder clone() {
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder decode(Class type) {
      return (GlideRequestBuilder)super.decode(type);
   }

   @Override
   public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
      return (GlideRequestBuilder)super.diskCacheStrategy(strategy);
   }

   @Override
   public GlideRequestBuilder downsample(DownsampleStrategy strategy) {
      return (GlideRequestBuilder)super.downsample(strategy);
   }

   @Override
   public GlideRequestBuilder error(int value) {
      return (GlideRequestBuilder)super.error(value);
   }

   @Override
   public GlideRequestBuilder load(Integer resourceId) {
      return (GlideRequestBuilder)super.load(resourceId);
   }

   @Override
   public GlideRequestBuilder load(Object model) {
      return (GlideRequestBuilder)super.load(model);
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   public GlideRequestBuilder optionalCenterCrop() {
      return (GlideRequestBuilder)super.optionalCenterCrop();
   }

   @Override
   public GlideRequestBuilder optionalCenterInside() {
      return (GlideRequestBuilder)super.optionalCenterInside();
   }

   @Override
   public GlideRequestBuilder optionalCircleCrop() {
      return (GlideRequestBuilder)super.optionalCircleCrop();
   }

   @Override
   public GlideRequestBuilder optionalFitCenter() {
      return (GlideRequestBuilder)super.optionalFitCenter();
   }

   @Override
   public GlideRequestBuilder override(int first, int second) {
      return (GlideRequestBuilder)super.override(first, second);
   }

   @Override
   public GlideRequestBuilder placeholder(int value) {
      return (GlideRequestBuilder)super.placeholder(value);
   }

   @Override
   public GlideRequestBuilder priority(Priority priority) {
      return (GlideRequestBuilder)super.priority(priority);
   }

   @Override
   public GlideRequestBuilder set(Option option, Object value) {
      return (GlideRequestBuilder)super.set(option, value);
   }

   @Override
   public GlideRequestBuilder signature(Key key) {
      return (GlideRequestBuilder)super.signature(key);
   }

   @Override
   public GlideRequestBuilder sizeMultiplier(float value) {
      return (GlideRequestBuilder)super.sizeMultiplier(value);
   }

   @Override
   public GlideRequestBuilder skipMemoryCache(boolean flag) {
      return (GlideRequestBuilder)super.skipMemoryCache(flag);
   }

   @Override
   public GlideRequestBuilder theme(Resources.Theme theme) {
      return (GlideRequestBuilder)super.theme(theme);
   }

   @Override
   public GlideRequestBuilder transform(Transformation transformation) {
      return (GlideRequestBuilder)super.transform(transformation);
   }

   @Override
   public GlideRequestBuilder useUnlimitedSourceGeneratorsPool(boolean flag) {
      return (GlideRequestBuilder)super.useUnlimitedSourceGeneratorsPool(flag);
   }
}
