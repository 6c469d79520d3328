package app.styleable;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import o1.f_2;

/**
 * Request manager that hands out GlideRequestBuilder and keeps its default options as
 * GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {
   public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context ctx) {
      super(glide, lifecycle, treeNode, ctx);
   }

   @Override
   public GlideRequestBuilder as(Class resourceClass) {
      return new GlideRequestBuilder(this.m, this, resourceClass, this.n);
   }

   @Override
   public GlideRequestBuilder m() {
      return (GlideRequestBuilder)super.m();
   }

   @Override
   public GlideRequestBuilder n() {
      return (GlideRequestBuilder)super.n();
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
   protected void z(f_2 requestOptions) {
      if (requestOptions instanceof GlideRequestOptions) {
         super.z(requestOptions);
      } else {
         super.z((new GlideRequestOptions()).c(requestOptions));
      }
   }
}
