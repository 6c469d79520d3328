package app.styleable;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Static entry points that hand out Glide's request manager under the GlideRequestManager type.
 */
public abstract class GlideWith {
   public static GlideRequestManager with(Context context) {
      return (GlideRequestManager) Glide.with(context);
   }

   public static GlideRequestManager with(FragmentActivity activity) {
      RequestManager requestManager = Glide.with(activity);
      // The cast only succeeds if Glide has been set up to produce GlideRequestManager instances;
      // otherwise it throws ClassCastException.
      return (GlideRequestManager) requestManager;
   }

   public static GlideRequestManager with(Activity activity) {
      RequestManager requestManager = Glide.with(activity);
      return (GlideRequestManager) requestManager;
   }

   public static GlideRequestManager with(Fragment fragment) {
      RequestManager requestManager = Glide.with(fragment);
      return (GlideRequestManager) requestManager;
   }

   public static GlideRequestManager with(View view) {
      RequestManager requestManager = Glide.with(view);
      return (GlideRequestManager) requestManager;
   }
}
