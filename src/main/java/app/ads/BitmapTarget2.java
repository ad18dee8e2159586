/*
 * Takes a loaded bitmap and applies it to one of three screens, chosen by the kind given at
 * construction. For the icon and wallpaper screens it blurs a copy with RenderScript and shows
 * that copy, but only while the target view's tag is Boolean.FALSE. For the preview screen it
 * stores the bitmap on the activity, puts it into all four preview views and tags each one true.
 * The activity is cast to the screen type that matches kind, so the two must agree.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.PreviewActivity;
import com.elnovo.activities.WallpaperActivity;

import app.target.ImageTarget;

public final class BitmapTarget2 extends ImageTarget {
    // 0: icon screen, 1: preview screen, otherwise the wallpaper screen
    public final int kind;
    public final AppCompatActivity activity;

    public BitmapTarget2(AppCompatActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    private final void onLoadStarted(Drawable placeholder) {
        switch (this.kind) {
            default:
        }
    }

    private final void onLoadFailed(Drawable errorDrawable) {
        switch (this.kind) {
            default:
        }
    }

    public final void onLoadCleared(Drawable placeholder) {
        switch (this.kind) {
            default:
        }
    }

    @Override // app.target.ImageTarget
    public final void onResourceReady(Object obj) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // A kind of 0 paired with any activity other than IconActivity fails here with a
                // ClassCastException.
                IconActivity iconActivity = (IconActivity) this.activity;
                // Shows a blurred copy while the view is still tagged as not loaded
                if (iconActivity.binding.backgroundImage.getTag().equals(Boolean.FALSE)) {
                    ImageView imageView = iconActivity.binding.backgroundImage;
                    // The blur writes into a mutable copy, so the bitmap that was passed in stays
                    // sharp.
                    Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                    RenderScript renderScript = RenderScript.create(iconActivity);
                    // USAGE_SCRIPT lets the blur script read this allocation.
                    Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                    // The output allocation takes the input's type, so it has the same size and
                    // element format as the bitmap.
                    Allocation output = Allocation.createTyped(renderScript, input.getType());
                    // U8_4 means four 8-bit channels per pixel, which matches 32-bit bitmaps such
                    // as ARGB_8888.
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    // RenderScript's blur accepts radii above 0 and up to 25 pixels; 18 sits near
                    // the strong end of that range.
                    blur.setRadius(18.0f);
                    blur.setInput(input);
                    // forEach blurs every pixel of input into output; copyTo then writes the
                    // result into the copied bitmap, which has the same size.
                    blur.forEach(output);
                    output.copyTo(copy);
                    // The blur's native objects are released once the copy holds its result.
                    blur.destroy();
                    output.destroy();
                    input.destroy();
                    renderScript.destroy();
                    // Only the blurred copy is shown, and the view's tag is not changed here.
                    imageView.setImageBitmap(copy);
                    return;
                }
                // Any tag other than FALSE leaves the view unchanged and drops the bitmap.
                return;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                PreviewActivity previewActivity = (PreviewActivity) this.activity;
                // The bitmap is stored first because the other three previews read it back from
                // this activity field.
                previewActivity.bitmap = bitmap2;
                previewActivity.binding.firstPreview.setImageBitmap(bitmap2);
                previewActivity.binding.secondPreview.setImageBitmap(previewActivity.bitmap);
                previewActivity.binding.thirdPreview.setImageBitmap(previewActivity.bitmap);
                previewActivity.binding.fourthPreview.setImageBitmap(previewActivity.bitmap);
                // Each preview is tagged true to mark that it now holds the loaded bitmap.
                previewActivity.binding.firstPreview.setTag(true);
                previewActivity.binding.secondPreview.setTag(true);
                previewActivity.binding.thirdPreview.setTag(true);
                previewActivity.binding.fourthPreview.setTag(true);
                return;
            // Any kind other than 0 or 1 lands here, for example 2, and needs a WallpaperActivity.
            default:
                Bitmap bitmap3 = (Bitmap) obj;
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
                // Shows a blurred copy while the view is still tagged as not loaded
                if (wallpaperActivity.binding.photoView.getTag().equals(Boolean.FALSE)) {
                    // This is the same blur path as the icon case, applied to the zoomable
                    // PhotoView instead of an ImageView.
                    PhotoView photoView = wallpaperActivity.binding.photoView;
                    Bitmap copy = bitmap3.copy(bitmap3.getConfig(), true);
                    RenderScript renderScript = RenderScript.create(wallpaperActivity);
                    Allocation input = Allocation.createFromBitmap(renderScript, bitmap3, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                    Allocation output = Allocation.createTyped(renderScript, input.getType());
                    ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    blur.setRadius(18.0f);
                    blur.setInput(input);
                    blur.forEach(output);
                    output.copyTo(copy);
                    // The blur's native objects are released once the copy holds its result.
                    blur.destroy();
                    output.destroy();
                    input.destroy();
                    renderScript.destroy();
                    photoView.setImageBitmap(copy);
                    return;
                }
                return;
        }
    }

    @Override // app.target.ImageTarget
    public final void onPrepareLoad(Drawable placeHolder) {
        switch (this.kind) {
            default:
        }
    }
}
