/*
 * Forces an ImageDecoder to put its decoded bitmap in ordinary software memory instead of a
 * hardware buffer.
 */
package app.compat;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
