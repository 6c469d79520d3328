package app.styleable;

import X0.f_2;
import X0.g_2;
import X0.l_2;

import Z0.j_2;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import g1.p_2;

import o1.e_2;

/**
 * Typed builder for GlideRequestManager; each override narrows the parent's return type so chained
 * calls stay typed.
 */
public class GlideRequestBuilder extends RequestBuilder implements Cloneable {
   /**
    * Package-private: builders are created through GlideRequestManager.as.
    */
   GlideRequestBuilder(Glide glide, RequestManager requestManager, Class type, Context context) {
      super(glide, requestManager, type, context);
   }

   @Override
   public GlideRequestBuilder v0(e_2 listener) {
      return (GlideRequestBuilder)super.v0(listener);
   }

   @Override
   public GlideRequestBuilder c(o1.a_2 options) {
      // The cast relies on the parent returning this builder or a copy of it, never a plain
      // RequestBuilder.
      return (GlideRequestBuilder)super.c(options);
   }

   @Override
   public GlideRequestBuilder clone() {
      // The copy keeps the subtype, so a cloned builder can be configured further without casts.
      return (GlideRequestBuilder)super.clone();
   }

   @Override
   public GlideRequestBuilder l(Class type) {
      return (GlideRequestBuilder)super.l(type);
   }

   @Override
   public GlideRequestBuilder m(j_2 strategy) {
      return (GlideRequestBuilder)super.m(strategy);
   }

   @Override
   public GlideRequestBuilder o(p_2 strategy) {
      return (GlideRequestBuilder)super.o(strategy);
   }

   @Override
   public GlideRequestBuilder q(int value) {
      return (GlideRequestBuilder)super.q(value);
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
   public GlideRequestBuilder X() {
      return (GlideRequestBuilder)super.X();
   }

   @Override
   public GlideRequestBuilder Y() {
      return (GlideRequestBuilder)super.Y();
   }

   @Override
   public GlideRequestBuilder Z() {
      return (GlideRequestBuilder)super.Z();
   }

   @Override
   public GlideRequestBuilder a0() {
      return (GlideRequestBuilder)super.a0();
   }

   @Override
   public GlideRequestBuilder d0(int first, int second) {
      return (GlideRequestBuilder)super.d0(first, second);
   }

   @Override
   public GlideRequestBuilder e0(int value) {
      return (GlideRequestBuilder)super.e0(value);
   }

   @Override
   public GlideRequestBuilder f0(Priority priority) {
      return (GlideRequestBuilder)super.f0(priority);
   }

   @Override
   public GlideRequestBuilder l0(g_2 option, Object value) {
      return (GlideRequestBuilder)super.l0(option, value);
   }

   @Override
   public GlideRequestBuilder m0(f_2 key) {
      return (GlideRequestBuilder)super.m0(key);
   }

   @Override
   public GlideRequestBuilder n0(float value) {
      return (GlideRequestBuilder)super.n0(value);
   }

   @Override
   public GlideRequestBuilder o0(boolean flag) {
      return (GlideRequestBuilder)super.o0(flag);
   }

   @Override
   public GlideRequestBuilder p0(Resources.Theme theme) {
      return (GlideRequestBuilder)super.p0(theme);
   }

   @Override
   public GlideRequestBuilder q0(l_2 transformation) {
      return (GlideRequestBuilder)super.q0(transformation);
   }

   @Override
   public GlideRequestBuilder u0(boolean flag) {
      return (GlideRequestBuilder)super.u0(flag);
   }
}
