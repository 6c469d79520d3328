/*
 * Static entry points that start Glide requests from a context, activity, fragment or view and
 * return the app's GlideRequestManager. Each call forwards to the matching Glide.with overload and
 * casts the result. That cast succeeds only if Glide is set up to build GlideRequestManager
 * instances; otherwise it throws ClassCastException.
 */
package app.styleable;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public abstract class GlideWith {
   public static GlideRequestManager with(Context context) {
      return (GlideRequestManager) Glide.with(context);
   }

   public static GlideRequestManager with(FragmentActivity activity) {
      return (GlideRequestManager) Glide.with(activity);
   }

   public static GlideRequestManager with(Activity activity) {
      return (GlideRequestManager) Glide.with(activity);
   }

   public static GlideRequestManager with(Fragment fragment) {
      return (GlideRequestManager) Glide.with(fragment);
   }

   public static GlideRequestManager with(View view) {
      return (GlideRequestManager) Glide.with(view);
   }
}
