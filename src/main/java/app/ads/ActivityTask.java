/*
 * Routes the result of an image load to a screen, chosen by kind. A failed load on any of the four
 * activity kinds ends that screen. For the filter screen, a loaded bitmap first fills the large
 * GPU preview. It then drives a loop that builds one thumbnail item per filter name: each pass
 * picks a filter, shrinks the image to 100px wide, renders it through the filter on an offscreen
 * EGL pbuffer and puts the result into a freshly inflated item. Each pass borrows the activity's
 * shared gpuImage processor and queues its filter and bitmap back onto it afterwards.
 */
package app.ads;

import com.elnovo.R;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.adapter.WallpaperViewHolder;
import app.binding.ItemBinding;
import gif.AnimatedGifDrawable;
import app.filters.FilterFactory;
import app.gpu.ImageProcessor;
import app.gpu.ImageRenderer;
import app.gpu.ScaleMode;
import app.gpufilter.BaseFilter;
import app.jobs.TargetJob;
import app.layout.ConstraintParams;
import app.model.FilterType;
import listener.GlideRequestListener;
import app.rotation.ImageRotation;
import app.tasks.ValueTask;

import com.github.chrisbanes.photoview.PhotoView;
import com.elnovo.activities.FilterActivity;
import com.elnovo.activities.IconActivity;
import com.elnovo.activities.PreviewActivity;
import com.elnovo.activities.WallpaperActivity;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * kind chooses how owner is cast: 0 FilterActivity, 1 IconActivity, 2 PreviewActivity, 3
 * WallpaperActivity. In onResourceReady any other kind means a WallpaperViewHolder. If the owner's type
 * does not match kind, the cast throws ClassCastException.
 */
public final class ActivityTask
implements GlideRequestListener {
    public final int kind;
    public final Object owner;

    public ActivityTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(errors.LoadException exception) {
        // Kinds 0 to 3 return true and any other kind returns false without touching the owner.
        // Kind 0 reaches the FilterActivity finish below the switch by falling out of its empty
        // case. Kind 2 finishes without a toast, while kinds 1 and 3 first show a short "Failed!"
        // toast.
        switch (this.kind) {
            default: {
                return false;
            }
            case 3: {
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.owner;
                Toast.makeText(wallpaperActivity, "Failed!", 0).show();
                wallpaperActivity.finish();
                return true;
            }
            case 2: {
                ((PreviewActivity) this.owner).finish();
                return true;
            }
            case 1: {
                IconActivity iconActivity = (IconActivity) this.owner;
                Toast.makeText(iconActivity, "Failed!", 0).show();
                iconActivity.finish();
                return true;
            }
            case 0: 
        }
        ((FilterActivity) this.owner).finish();
        return true;
    }

    @Override
    public final boolean onResourceReady(Object resource, boolean isFirstResource) {
        // Every branch returns false except the filter-screen path, which returns isFirstResource
        // after its loop. Kind 2 only casts the resource, so a non-Bitmap resource still throws
        // ClassCastException there.
        switch (this.kind) {
            // Only the default branch receives an AnimatedGifDrawable. Every numbered kind expects a
            // Bitmap.
            default: {
                // A kind outside 0 to 3 only hands the animated drawable to the holder's gifImage
                // view.
                AnimatedGifDrawable drawable = (AnimatedGifDrawable) resource;
                ((WallpaperViewHolder) this.owner).gifImage.setImageDrawable(drawable);
                return false;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) resource;
                ((WallpaperActivity) this.owner).bitmap = bitmap;
                ((PhotoView) ((WallpaperActivity) this.owner).binding.photoView).setImageBitmap(bitmap);
                ((PhotoView) ((WallpaperActivity) this.owner).binding.photoView).setTag(Boolean.TRUE);
                ((ProgressBar) ((WallpaperActivity) this.owner).binding.progressBar).setVisibility(View.GONE);
                return false;
            }
            case 2: {
                Bitmap bitmap = (Bitmap) resource;
                return false;
            }
            // Same steps as kind 3, but aimed at the icon screen's plain ImageView instead of the
            // zoomable photo view.
            case 1: {
                Bitmap bitmap = (Bitmap) resource;
                ((IconActivity) this.owner).bitmap = bitmap;
                ((ImageView) ((IconActivity) this.owner).binding.iconView).setImageBitmap(bitmap);
                ((ImageView) ((IconActivity) this.owner).binding.iconView).setTag(Boolean.TRUE);
                ((ProgressBar) ((IconActivity) this.owner).binding.progressBar).setVisibility(View.GONE);
                return false;
            }
            case 0: 
        }
        // Only kind 0 arrives here, by falling out of its empty case.
        Bitmap bitmap = (Bitmap) resource;
        FilterActivity activity = (FilterActivity) this.owner;
        activity.imageBitmap = bitmap;
        ((GPUImageView) activity.binding.gpuImageView).setScaleType(ScaleMode.CENTER_CROP);
        ((GPUImageView) activity.binding.gpuImageView).setImage(activity.imageBitmap);
        ((GPUImageView) activity.binding.gpuImageView).setTag(Boolean.TRUE);
        Log.d("FilterActivity", "imageBitmap size: " + activity.imageBitmap.getWidth() + "x" + activity.imageBitmap.getHeight());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ((LinearLayout) activity.binding.filterContainer).removeAllViews();
        int n = 0;
        // One item per entry of filterNames, whose values are used as string resource ids. If
        // filterNames is empty the loop is skipped and only the preview is set up.
        while (n < activity.filterNames.length) {
            // Inflating with a null parent leaves the item without container layout params until
            // addView supplies them.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_filter, null);
            // Bind the item's views; the first one missing aborts with its resource name.
            int missingId = R.id.filter_card;
            CardView card = ViewBindings.findChildViewById(view, R.id.filter_card);
            if (card != null) {
                missingId = R.id.filter_image;
                ImageView image = ViewBindings.findChildViewById(view, R.id.filter_image);
                if (image != null) {
                    TextView label = ViewBindings.findChildViewById(view, R.id.filter_label);
                    if (label != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // itemBinding is overwritten for each item, so after the loop it refers to
                        // the last row. Everything below reads it within the same pass.
                        activity.itemBinding = new ItemBinding(card, image, label, 1);
                        BaseFilter filter;
                        // Index 0 always gets a plain BaseFilter. Indexes 1 to 18 each read
                        // filterList.filters at the same index and build the filter through
                        // FilterFactory, so that list must hold at least n+1 entries or
                        // LinkedList.get throws IndexOutOfBoundsException. Any index above 18
                        // falls back to BaseFilter; with 21 names, for example, items 19 and 20
                        // are both unfiltered.
                        if (n == 0) {
                            filter = new BaseFilter();
                        } else if (n != 1) {
                            FilterType type;
                            if (n != 2) {
                                if (n != 3) {
                                    if (n != 4) {
                                        if (n != 5) {
                                            if (n != 6) {
                                                if (n != 7) {
                                                    if (n != 8) {
                                                        if (n != 9) {
                                                            if (n != 10) {
                                                                if (n != 11) {
                                                                    if (n != 12) {
                                                                        if (n != 13) {
                                                                            if (n != 14) {
                                                                                if (n != 15) {
                                                                                    if (n != 16) {
                                                                                        if (n != 17) {
                                                                                            if (n != 18) {
                                                                                                // Reached for every index from 19 upward.
                                                                                                filter = new BaseFilter();
                                                                                            } else {
                                                                                                type = (FilterType) ((LinkedList) activity.filterList.filters).get(18);
                                                                                                filter = FilterFactory.create(activity, type);
                                                                                            }
                                                                                        } else {
                                                                                            type = (FilterType) ((LinkedList) activity.filterList.filters).get(17);
                                                                                            filter = FilterFactory.create(activity, type);
                                                                                        }
                                                                                    } else {
                                                                                        type = (FilterType) ((LinkedList) activity.filterList.filters).get(16);
                                                                                        filter = FilterFactory.create(activity, type);
                                                                                    }
                                                                                } else {
                                                                                    type = (FilterType) ((LinkedList) activity.filterList.filters).get(15);
                                                                                    filter = FilterFactory.create(activity, type);
                                                                                }
                                                                            } else {
                                                                                type = (FilterType) ((LinkedList) activity.filterList.filters).get(14);
                                                                                filter = FilterFactory.create(activity, type);
                                                                            }
                                                                        } else {
                                                                            type = (FilterType) ((LinkedList) activity.filterList.filters).get(13);
                                                                            filter = FilterFactory.create(activity, type);
                                                                        }
                                                                    } else {
                                                                        type = (FilterType) ((LinkedList) activity.filterList.filters).get(12);
                                                                        filter = FilterFactory.create(activity, type);
                                                                    }
                                                                } else {
                                                                    type = (FilterType) ((LinkedList) activity.filterList.filters).get(11);
                                                                    filter = FilterFactory.create(activity, type);
                                                                }
                                                            } else {
                                                                type = (FilterType) ((LinkedList) activity.filterList.filters).get(10);
                                                                filter = FilterFactory.create(activity, type);
                                                            }
                                                        } else {
                                                            type = (FilterType) ((LinkedList) activity.filterList.filters).get(9);
                                                            filter = FilterFactory.create(activity, type);
                                                        }
                                                    } else {
                                                        type = (FilterType) ((LinkedList) activity.filterList.filters).get(8);
                                                        filter = FilterFactory.create(activity, type);
                                                    }
                                                } else {
                                                    type = (FilterType) ((LinkedList) activity.filterList.filters).get(7);
                                                    filter = FilterFactory.create(activity, type);
                                                }
                                            } else {
                                                type = (FilterType) ((LinkedList) activity.filterList.filters).get(6);
                                                filter = FilterFactory.create(activity, type);
                                            }
                                        } else {
                                            type = (FilterType) ((LinkedList) activity.filterList.filters).get(5);
                                            filter = FilterFactory.create(activity, type);
                                        }
                                    } else {
                                        type = (FilterType) ((LinkedList) activity.filterList.filters).get(4);
                                        filter = FilterFactory.create(activity, type);
                                    }
                                } else {
                                    type = (FilterType) ((LinkedList) activity.filterList.filters).get(3);
                                    filter = FilterFactory.create(activity, type);
                                }
                            } else {
                                type = (FilterType) ((LinkedList) activity.filterList.filters).get(2);
                                filter = FilterFactory.create(activity, type);
                            }
                        } else {
                            FilterType type = (FilterType) ((LinkedList) activity.filterList.filters).get(1);
                            filter = FilterFactory.create(activity, type);
                        }
                        // Scale the image down to a 100px wide thumbnail keeping its aspect ratio.
                        Bitmap source = activity.imageBitmap;
                        Bitmap scaled;
                        // With no source bitmap the thumbnail is null, which sends this pass to
                        // the error-log branch and leaves the item image empty.
                        if (source == null) {
                            scaled = null;
                        } else {
                            int sourceWidth = source.getWidth();
                            int sourceHeight = source.getHeight();
                            // The height keeps the source's aspect ratio at a fixed width of 100.
                            // Example: 1080x1920 gives 100 / 0.5625 = 177.78, rounded to 178, so
                            // the matrix scales x by 100/1080 and y by 178/1920 and createBitmap
                            // yields a 100x178 bitmap.
                            int scaledHeight = Math.round(100.0f / ((float) sourceWidth / (float) sourceHeight));
                            Matrix matrix = new Matrix();
                            matrix.postScale(100.0f / (float) sourceWidth, (float) scaledHeight / (float) sourceHeight);
                            // Passing false skips bilinear filtering during the downscale.
                            scaled = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, false);
                        }
                        activity.thumbnailBitmap = scaled;
                        ((ImageView) activity.itemBinding.image).setImageBitmap(scaled);
                        Bitmap thumbnail = activity.thumbnailBitmap;
                        Bitmap filtered;
                        ImageProcessor gpuImage;
                        // The thumbnail, the chosen filter and the activity's shared gpuImage
                        // processor must all be present. Otherwise the item gets a null image and
                        // only an error is logged.
                        if (thumbnail != null && filter != null && (gpuImage = activity.gpuImage) != null) {
                            // The thumbnail becomes the processor's current bitmap and the chosen
                            // filter its filter. Each change is also queued on its renderer
                            // through runOnDraw (ValueTask kind 8 carries the bitmap, kind 7 the
                            // filter) and followed by requestRender.
                            gpuImage.currentBitmap = thumbnail;
                            ImageRenderer imageRenderer = gpuImage.renderer;
                            imageRenderer.runOnDraw(new ValueTask(8, imageRenderer, thumbnail));
                            gpuImage.requestRender();
                            ImageProcessor filterProcessor = activity.gpuImage;
                            filterProcessor.filter = filter;
                            ImageRenderer filterRenderer = filterProcessor.renderer;
                            filterRenderer.runOnDraw(new ValueTask(7, filterRenderer, filter));
                            filterProcessor.requestRender();
                            ImageProcessor processor = activity.gpuImage;
                            // input is the thumbnail stored just above, and is what the offscreen
                            // render draws.
                            Bitmap input = processor.currentBitmap;
                            // Only a processor attached to a surface view or texture view first
                            // queues two TargetJobs on its renderer and then blocks on the
                            // filter's monitor.
                            if (processor.surfaceView != null || processor.textureView != null) {
                                ImageRenderer attachedRenderer = processor.renderer;
                                attachedRenderer.runOnDraw(new TargetJob(attachedRenderer, 20));
                                processor.renderer.runOnDraw(new TargetJob(processor, 19));
                                // requestRender is issued while holding the filter's monitor, so
                                // any notifier that synchronizes on the same filter cannot run
                                // before wait releases it. An interrupt is only printed, and the
                                // offscreen render then goes ahead.
                                synchronized (processor.filter) {
                                    processor.requestRender();
                                    try {
                                        processor.filter.wait();
                                    }
                                    catch (InterruptedException interruptedException) {
                                        interruptedException.printStackTrace();
                                    }
                                }
                            }
                            // Render the filter into an offscreen pbuffer surface.
                            ImageRenderer offscreenRenderer = new ImageRenderer(processor.filter);
                            // The offscreen renderer shares the processor's filter object and
                            // copies its scale type, but always uses normal rotation.
                            offscreenRenderer.rotation = ImageRotation.NORMAL;
                            offscreenRenderer.adjustScaling();
                            offscreenRenderer.scaleType = processor.scaleType;
                            int width = input.getWidth();
                            int height = input.getHeight();
                            // The pbuffer takes the thumbnail's width and height, so a 100x178
                            // thumbnail gives a 100x178 surface and a read-back bitmap of the same
                            // size.
                            int[] surfaceAttribs = new int[]{12375, width, 12374, height, 12344};
                            int[] version = new int[2];
                            EGL10 egl = (EGL10) EGLContext.getEGL();
                            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                            egl.eglInitialize(display, version);
                            int[] configAttribs = {
                                12325, 0, 12326, 0, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344
                            };
                            int[] configCount = new int[1];
                            // The first eglChooseConfig call passes no array and only fills
                            // configCount; the second fetches that many configs. The first match
                            // is used, and a count of zero leaves configs empty, so configs[0]
                            // throws ArrayIndexOutOfBoundsException.
                            egl.eglChooseConfig(display, configAttribs, null, 0, configCount);
                            int count = configCount[0];
                            EGLConfig[] configs = new EGLConfig[count];
                            egl.eglChooseConfig(display, configAttribs, configs, count, configCount);
                            EGLConfig config = configs[0];
                            int[] contextAttribs = {12440, 2, 12344};
                            EGLContext eglContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttribs);
                            EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttribs);
                            // Making the context current on this thread lets the renderer's GL
                            // calls and the read-back below act on the pbuffer.
                            egl.eglMakeCurrent(display, surface, surface, eglContext);
                            GL10 gl = (GL10) eglContext.getGL();
                            String threadName = Thread.currentThread().getName();
                            if (!Thread.currentThread().getName().equals(threadName)) {
                                Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
                            } else {
                                // The surface callbacks are called directly, in the order a GL
                                // view would call them, so the renderer is set up for the pbuffer
                                // size before any frame is drawn.
                                offscreenRenderer.onSurfaceCreated(gl, config);
                                offscreenRenderer.onSurfaceChanged(gl, width, height);
                            }
                            // The input bitmap is queued on the offscreen renderer before its
                            // frames are drawn.
                            offscreenRenderer.runOnDraw(new ValueTask(8, offscreenRenderer, input));
                            if (!Thread.currentThread().getName().equals(threadName)) {
                                Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
                                filtered = null;
                            } else {
                                offscreenRenderer.onDrawFrame(gl);
                                offscreenRenderer.onDrawFrame(gl);
                                // The bitmap is created after drawing and is filled by
                                // GPUImageNativeLibrary.adjustBitmap from the framebuffer of the
                                // current GL context, so the pbuffer context must still be current
                                // at this point.
                                filtered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                GPUImageNativeLibrary.adjustBitmap(filtered);
                            }
                            // The shared filter is released after the read-back while the pbuffer
                            // context is still current. A TargetJob and two more frames follow
                            // before the context is unbound.
                            processor.filter.release();
                            offscreenRenderer.runOnDraw(new TargetJob(offscreenRenderer, 20));
                            offscreenRenderer.onDrawFrame(gl);
                            offscreenRenderer.onDrawFrame(gl);
                            // EGL objects are freed in reverse order of creation: unbind from the
                            // thread, destroy the surface and then the context, and terminate the
                            // display.
                            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                            egl.eglDestroySurface(display, surface);
                            egl.eglDestroyContext(display, eglContext);
                            egl.eglTerminate(display);
                            // Restore the shared renderer's filter and image.
                            ImageRenderer mainRenderer = processor.renderer;
                            // The filter and currentBitmap still hold this pass's filter and
                            // thumbnail, so after the loop the shared processor is left with the
                            // last item's thumbnail and filter.
                            BaseFilter currentFilter = processor.filter;
                            mainRenderer.runOnDraw(new ValueTask(7, mainRenderer, currentFilter));
                            Bitmap currentBitmap = processor.currentBitmap;
                            if (currentBitmap != null) {
                                ImageRenderer bitmapRenderer = processor.renderer;
                                bitmapRenderer.runOnDraw(new ValueTask(8, bitmapRenderer, currentBitmap));
                            }
                            processor.requestRender();
                        } else {
                            Log.e("FilterActivity", "Invalid input: Original bitmap, filter, or mGPUImage is null!");
                            filtered = null;
                        }
                        ((ImageView) activity.itemBinding.image).setImageBitmap(filtered);
                        ((ImageView) activity.itemBinding.image).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((TextView) activity.itemBinding.label).setText(activity.getResources().getString(activity.filterNames[n]));
                        // The listener keeps index n, so a tap rebuilds the filter for the same
                        // position the thumbnail used.
                        view.setOnClickListener(new FilterClickListener(activity, n));
                        ((LinearLayout) activity.binding.filterContainer).addView(view);
                        View previewCard = (CardView) activity.binding.previewCard;
                        View itemCard = (CardView) activity.itemBinding.card;
                        activity.caller = activity.getIntent().getStringExtra("caller");
                        // The test holds exactly when caller is "code_icon", since that value can
                        // never also equal "code_wall", and a missing extra gives null and skips
                        // the block. It runs in every pass, setting the preview card to the same
                        // values each time and squaring the current item's card.
                        if (!"code_wall".equals(activity.caller) && "code_icon".equals(activity.caller)) {
                            ConstraintParams params = (ConstraintParams) previewCard.getLayoutParams();
                            // The ratio uses ConstraintLayout's format, where the H prefix derives
                            // the height from the width, making the card square.
                            params.dimensionRatio = "H,1:1";
                            previewCard.setLayoutParams(params);
                            previewCard.requestLayout();
                            // The margin is 30dp converted to pixels and truncated: at density
                            // 2.75 that is 82.5, cast to 82.
                            int margin = (int) (activity.getResources().getDisplayMetrics().density * 30.0f);
                            params.leftMargin = margin;
                            params.rightMargin = margin;
                            previewCard.setLayoutParams(params);
                            previewCard.requestLayout();
                            ConstraintParams itemParams = (ConstraintParams) itemCard.getLayoutParams();
                            itemParams.dimensionRatio = "H,1:1";
                            itemCard.setLayoutParams(itemParams);
                            itemCard.requestLayout();
                        }
                        ++n;
                        continue;
                    }
                    missingId = R.id.filter_label;
                }
            }
            // Reached only when a lookup failed. missingId names the first missing child (card,
            // image, then label), and its resource name goes into the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Kind 0 passes isFirstResource back unchanged.
        return isFirstResource;
    }
}
