package app.styleable;

import X0.g_2;
import X0.l_2;

import Z0.j_2;

import android.content.res.Resources;

import com.bumptech.glide.Priority;

import g1.p_2;

import o1.f_2;

/**
 * Each override calls the parent and narrows the return type, so chained option calls keep
 * GlideRequestOptions without casts at the call site.
 */
public final class GlideRequestOptions extends f_2 implements Cloneable {
   @Override
   public GlideRequestOptions d() {
      // The cast relies on the parent returning this same options object or a copy of it.
      return (GlideRequestOptions)super.d();
   }

   @Override
   public GlideRequestOptions h() {
      return (GlideRequestOptions)super.h();
   }

   @Override
   public GlideRequestOptions i() {
      return (GlideRequestOptions)super.i();
   }

   @Override
   public GlideRequestOptions c(o1.a_2 options) {
      // Applies the given options on top of these; GlideRequestManager.z relies on this to convert
      // plain options.
      return (GlideRequestOptions)super.c(options);
   }

   @Override
   public GlideRequestOptions clone() {
      // The copy keeps the subtype, so further chained calls on it still return
      // GlideRequestOptions.
      return (GlideRequestOptions)super.clone();
   }

   @Override
   public GlideRequestOptions l(Class type) {
      return (GlideRequestOptions)super.l(type);
   }

   @Override
   public GlideRequestOptions m(j_2 strategy) {
      return (GlideRequestOptions)super.m(strategy);
   }

   @Override
   public GlideRequestOptions o(p_2 strategy) {
      return (GlideRequestOptions)super.o(strategy);
   }

   @Override
   public GlideRequestOptions q(int value) {
      return (GlideRequestOptions)super.q(value);
   }

   @Override
   public GlideRequestOptions s() {
      return (GlideRequestOptions)super.s();
   }

   @Override
   public GlideRequestOptions X() {
      return (GlideRequestOptions)super.X();
   }

   @Override
   public GlideRequestOptions Y() {
      return (GlideRequestOptions)super.Y();
   }

   @Override
   public GlideRequestOptions Z() {
      return (GlideRequestOptions)super.Z();
   }

   @Override
   public GlideRequestOptions a0() {
      return (GlideRequestOptions)super.a0();
   }

   @Override
   public GlideRequestOptions d0(int first, int second) {
      return (GlideRequestOptions)super.d0(first, second);
   }

   @Override
   public GlideRequestOptions e0(int value) {
      return (GlideRequestOptions)super.e0(value);
   }

   @Override
   public GlideRequestOptions f0(Priority priority) {
      return (GlideRequestOptions)super.f0(priority);
   }

   @Override
   public GlideRequestOptions l0(g_2 option, Object value) {
      return (GlideRequestOptions)super.l0(option, value);
   }

   @Override
   public GlideRequestOptions m0(X0.f_2 key) {
      return (GlideRequestOptions)super.m0(key);
   }

   @Override
   public GlideRequestOptions n0(float value) {
      return (GlideRequestOptions)super.n0(value);
   }

   @Override
   public GlideRequestOptions o0(boolean flag) {
      return (GlideRequestOptions)super.o0(flag);
   }

   @Override
   public GlideRequestOptions p0(Resources.Theme theme) {
      return (GlideRequestOptions)super.p0(theme);
   }

   @Override
   public GlideRequestOptions q0(l_2 transformation) {
      return (GlideRequestOptions)super.q0(transformation);
   }

   @Override
   public GlideRequestOptions u0(boolean flag) {
      return (GlideRequestOptions)super.u0(flag);
   }
}
