/*
 * Manages one profile picture file, profile_picture.jpg, in the app's external pictures directory,
 * filled from the camera or from a gallery pick. Request code 2 marks both the camera permission
 * request and the capture, and 1 marks the gallery pick; the hosting activity must forward its
 * results to handlePermissionResult and handleActivityResult. Without camera permission,
 * takeProfilePicture requests it and stops, and a grant re-enters it. Either picture is decoded,
 * re-encoded as JPEG and written over the same file.
 */
package app.styleable;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norrarex.app2.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class ProfilePictureUtils {

    public static void takeProfilePicture(Activity activity) {

        if(activity != null) {
            // The capture starts only if the grant later arrives through handlePermissionResult.
            if(!hasCameraPermission(activity)) {
                requestCameraPermission(activity);
                return;
            }

            Uri uri = getProfilePictureUri(activity);
            if(uri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app writes its image straight into the profile file through this
                // content URI.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                try {
                    activity.startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.no_app_for_taking_photo, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Show error
                Toast.makeText(activity, "Error creating profile picture file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static boolean deleteProfilePicture(Context context) {
        File file = getProfilePictureFile(context);
        // False when no directory qualifies, no file exists, or deletion fails.
        return file != null && file.exists() && file.delete();
    }

    private static File getProfilePictureFile(Context context) {
        if(context != null) {
            // The first directory whose path contains "emulated" is used; if none does, the file
            // is null and callers treat the picture as missing or unsavable.
            File[] dirs = context.getExternalFilesDirs(Environment.DIRECTORY_PICTURES);
            if(dirs != null) {
                File mainDir = null;
                for(File dir : dirs) {
                    if(dir != null && dir.getAbsolutePath().contains("emulated")) {
                        mainDir = dir;
                        break;
                    }
                }

                if(mainDir != null) {
                    return new File(mainDir, "profile_picture.jpg");
                }
            }
        }

        return null;
    }

    public static String getProfilePicturePath(Context context) {
        if(context != null) {
            File file = getProfilePictureFile(context);
            if(file != null && file.exists()) {
                return file.getAbsolutePath();
            }
        }

        return null;
    }

    private static Uri getProfilePictureUri(Context context) {
        File file = getProfilePictureFile(context);
        // The authority must match the FileProvider declared for the app, or getUriForFile rejects
        // the file.
        return context != null && file != null ? FileProvider.getUriForFile(context, "com.norrarex.app2.provider", file) : null;
    }

    public static Uri handleActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        if(resultCode == Activity.RESULT_OK) {
            Uri uri = null;

            // A gallery pick returns the picked content URI; a capture returns the profile file
            // the camera just wrote, which is then read and rewritten in place. Any other request
            // code leaves uri null.
            switch (requestCode) {
                case 1:
                    if(intent != null) {
                        uri = intent.getData();
                    }
                    break;

                case 2:
                    uri = getProfilePictureUri(context);
                    break;
            }

            boolean result = false;
            // Any failure while loading or saving is caught, and the method then returns null, as
            // for a cancelled result.
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                result = saveProfilePicture(context, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(result) return uri;
        }

        return null;
    }

    private static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasProfilePicture(Context context) {
        File file = getProfilePictureFile(context);
        return file != null && file.exists();
    }

    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:

                // Looks for CAMERA among the answered permissions and checks grantResults length
                // first; an empty answer or a denial does nothing.
                for(int i = 0; i < permissions.length; i++) {
                    if(permissions[i].equals(Manifest.permission.CAMERA)
                            && grantResults.length > i
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        takeProfilePicture(activity);
                        return;
                    }
                }
                break;
        }
    }

    public static void pickImageFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg","image/png"});
        try {
            activity.startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.no_app_for_image_pick, Toast.LENGTH_SHORT).show();
        }
    }

    private static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA},
                2);
    }

    private static boolean saveProfilePicture(Context context, Bitmap bitmap) {
        if(context != null && bitmap != null) {
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            // The whole image is compressed at full quality into memory, then written over any
            // earlier file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
            byte[] byteArray = bStream.toByteArray();

            File file = getProfilePictureFile(context);
            if(file != null) {
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(byteArray);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }
}
