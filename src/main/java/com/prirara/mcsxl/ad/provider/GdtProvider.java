/*
 * Declares an empty FileProvider subclass that inherits all its behavior.
 */
package com.prirara.mcsxl.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}
