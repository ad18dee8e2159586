// Stand-in for GPUImage's native library: reading GL pixels into a bitmap needs a device, so nothing is done.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageNativeLibrary {
    public static void adjustBitmap(Bitmap bitmap) {
    }
}
