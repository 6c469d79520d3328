/*
 * Makes Glide hand out the app's GlideRequestBuilder and GlideRequestOptions instead of the base
 * types. as builds the app's builder directly. The asBitmap, asDrawable and load overrides cast
 * what Glide's base methods produce, and that works because those methods create their builders
 * through as.
 */
package app.styleable;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
   public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context ctx) {
      super(glide, lifecycle, treeNode, ctx);
   }

   @Override
   public GlideRequestBuilder as(Class resourceClass) {
      // Uses the manager's own Glide instance and context, so each builder is tied to this
      // manager.
      return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public GlideRequestBuilder asBitmap() {
      return (GlideRequestBuilder)super.asBitmap();
   }

   @Override
   public GlideRequestBuilder asDrawable() {
      return (GlideRequestBuilder)super.asDrawable();
   }

   @Override
   public GlideRequestBuilder load(Integer integer) {
      return (GlideRequestBuilder)super.load(integer);
   }

   @Override
   public GlideRequestBuilder load(String string) {
      return (GlideRequestBuilder)super.load(string);
   }

   @Override
   protected void setRequestOptions(RequestOptions requestOptions) {
      // Plain options are copied onto a fresh GlideRequestOptions rather than stored as they are,
      // so the options held by the manager are always the subclass, whatever the caller passed.
      if (requestOptions instanceof GlideRequestOptions) {
         super.setRequestOptions(requestOptions);
      } else {
         super.setRequestOptions((new GlideRequestOptions()).apply(requestOptions));
      }
   }
}
