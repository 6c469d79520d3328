/*
 * Subclasses the zxing-android-embedded CaptureActivity without adding or overriding anything.
 */
package com.norrarex.app2.ui.activity.main;

import com.journeyapps.barcodescanner.CaptureActivity;

public class CustomScannerActivity extends CaptureActivity {
}
