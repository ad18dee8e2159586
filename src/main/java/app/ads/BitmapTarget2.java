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

/**
 * Image load target whose kind picks the receiving screen. The activity passed in must match the
 * kind, or the cast in onResourceReady throws ClassCastException.
 */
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
        // Every branch casts obj to Bitmap, so the loader must deliver a Bitmap.
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // The background view must already carry a Boolean tag before this runs.
                IconActivity iconActivity = (IconActivity) this.activity;
                // Shows a blurred copy while the view is still tagged as not loaded
                if (iconActivity.binding.backgroundImage.getTag().equals(Boolean.FALSE)) {
                    ImageView imageView = iconActivity.binding.backgroundImage;
                    // The blur writes into a mutable copy, so the bitmap from the loader is left
                    // unchanged.
                    Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                    RenderScript create = RenderScript.create(iconActivity);
                    // Usage flag 1 is Allocation.USAGE_SCRIPT, so the blur script can read this
                    // allocation.
                    Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
                    // The output allocation has the same type and size as the input, so copyTo
                    // fits the copy bitmap exactly.
                    Allocation createTyped = Allocation.createTyped(create, createFromBitmap.getType());
                    // U8_4 means four 8-bit channels per pixel, which matches an ARGB_8888 bitmap.
                    ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
                    // ScriptIntrinsicBlur accepts radii above 0 up to 25, and 18 is near the
                    // strong end.
                    create2.setRadius(18.0f);
                    create2.setInput(createFromBitmap);
                    create2.forEach(createTyped);
                    createTyped.copyTo(copy);
                    // The blur's native objects are released once the copy holds its result.
                    create2.destroy();
                    createTyped.destroy();
                    createFromBitmap.destroy();
                    create.destroy();
                    imageView.setImageBitmap(copy);
                    return;
                }
                return;
            case 1:
                Bitmap bitmap2 = (Bitmap) obj;
                PreviewActivity previewActivity = (PreviewActivity) this.activity;
                // The bitmap is stored first, and the other three previews read it back from this
                // field.
                previewActivity.bitmap = bitmap2;
                previewActivity.binding.firstPreview.setImageBitmap(bitmap2);
                previewActivity.binding.secondPreview.setImageBitmap(previewActivity.bitmap);
                previewActivity.binding.thirdPreview.setImageBitmap(previewActivity.bitmap);
                previewActivity.binding.fourthPreview.setImageBitmap(previewActivity.bitmap);
                // Setting the tag to true marks each preview as loaded.
                previewActivity.binding.firstPreview.setTag(true);
                previewActivity.binding.secondPreview.setTag(true);
                previewActivity.binding.thirdPreview.setTag(true);
                previewActivity.binding.fourthPreview.setTag(true);
                return;
            default:
                // Any kind other than 0 or 1 lands here as the wallpaper screen. The photo view
                // must carry a Boolean tag.
                Bitmap bitmap3 = (Bitmap) obj;
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.activity;
                // Shows a blurred copy while the view is still tagged as not loaded
                if (wallpaperActivity.binding.photoView.getTag().equals(Boolean.FALSE)) {
                    PhotoView photoView = wallpaperActivity.binding.photoView;
                    Bitmap copy2 = bitmap3.copy(bitmap3.getConfig(), true);
                    RenderScript create3 = RenderScript.create(wallpaperActivity);
                    Allocation createFromBitmap2 = Allocation.createFromBitmap(create3, bitmap3, Allocation.MipmapControl.MIPMAP_NONE, 1);
                    Allocation createTyped2 = Allocation.createTyped(create3, createFromBitmap2.getType());
                    ScriptIntrinsicBlur create4 = ScriptIntrinsicBlur.create(create3, Element.U8_4(create3));
                    create4.setRadius(18.0f);
                    create4.setInput(createFromBitmap2);
                    create4.forEach(createTyped2);
                    createTyped2.copyTo(copy2);
                    // The blur's native objects are released once the copy holds its result.
                    create4.destroy();
                    createTyped2.destroy();
                    createFromBitmap2.destroy();
                    create3.destroy();
                    photoView.setImageBitmap(copy2);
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
