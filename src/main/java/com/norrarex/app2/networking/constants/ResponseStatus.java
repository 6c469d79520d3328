/*
 * Enumerates three response states; @Keep stops code shrinking from removing or renaming them.
 */
package com.norrarex.app2.networking.constants;

import androidx.annotation.Keep;

@Keep
public enum ResponseStatus {
    OK, ERROR, DONE
}
