/*
 * Receives a decoded bitmap for a wallpaper item, trims it vertically at the first sharp colour
 * change found in its centre column, and shows the result in the holder's image view.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.target.ImageTarget;

public final class CropBitmapTarget extends ImageTarget {
    /**
     * WallpaperAdapter sets this from the screen height; a third of it sets where the upward scan
     * starts.
     */
    public final int targetHeight;
    public final WallpaperViewHolder holder;
    public final int targetWidth;
    public final int sourceHeight;

    public CropBitmapTarget(int targetHeight, int targetWidth, int sourceHeight, WallpaperViewHolder holder) {
        super(0);
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
        this.sourceHeight = sourceHeight;
        this.holder = holder;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scan begins targetHeight / 3 rows above the bottom edge: with height 1000 and
        // targetHeight 600 it starts at row 800.
        int row = height - (this.targetHeight / 3);
        boolean found = false;
        int bottom = row;
        // Scan the center column upwards for a color change and crop there
        while (true) {
            if (row < 0) {
                break;
            }
            int centerX = width / 2;
            int pixel = bitmap.getPixel(centerX, row);
            int pixel2 = bitmap.getPixel(centerX, row + 1);
            int abs = Math.abs(Color.red(pixel) - Color.red(pixel2));
            int abs2 = Math.abs(Color.green(pixel) - Color.green(pixel2));
            int abs3 = Math.abs(Color.blue(pixel) - Color.blue(pixel2));
            // A difference of more than 50 in any one channel between a row and the row below it
            // counts as the edge; bottom becomes the lower of the two rows.
            if (abs > 50 || abs2 > 50 || abs3 > 50) {
                found = true;
                bottom = row + 1;
                break;
            } else {
                row--;
            }
        }
        // top mirrors the rows dropped below bottom, so both edges lose the same amount: a change
        // at row 700 gives bottom 701, top 299 and a 402-row crop.
        int top = height - bottom;
        // If the scan passes row 0 without finding an edge, the bitmap is shown uncropped.
        if (found) {
            bitmap = Bitmap.createBitmap(bitmap, 0, top, width, bottom - top);
        }
        Log.i("loglog", "Cropped Bitmap Width: " + this.targetWidth + ", Height: " + this.sourceHeight);
        this.holder.gifImage.setImageBitmap(bitmap);
    }
}
