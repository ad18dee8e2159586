/*
 * Shows one wallpaper in four preview image views. onCreate builds the binding after checking each
 * required view, then takes the image either from a local file path in the intent, decoding it at
 * once, or from the wallpaper object in the intent, which Glide loads from its URL in two requests
 * delivered on the main thread. The toolbar's navigation button gets a click listener holding this
 * activity.
 */
package com.elnovo.activities;

import com.elnovo.R;

import binding.ActivityPreviewBinding;

import java.util.concurrent.Executor;
import com.bumptech.glide.util.Executors;

import listeners.ActivityClickListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.ads.ActivityTask;
import app.ads.BitmapTarget;
import app.ads.BitmapTarget2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elnovo.models.WallsPOJO;

public class PreviewActivity extends AppCompatActivity {

    public ActivityPreviewBinding binding;
    public WallsPOJO wallpaper;
    public Bitmap bitmap;
    public String filePath;
    private static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = R.id.preview_container;
        // missingId follows each lookup so the final exception names the first absent view; for
        // example, with preview_1 and preview_2 found but preview_3 missing, the message names
        // preview_3.
        if (ViewBindings.findChildViewById(root, R.id.preview_container) != null) {
            missingId = R.id.preview_1;
            ImageView firstPreview = ViewBindings.findChildViewById(root, R.id.preview_1);
            if (firstPreview != null) {
                missingId = R.id.preview_2;
                ImageView secondPreview = ViewBindings.findChildViewById(root, R.id.preview_2);
                if (secondPreview != null) {
                    missingId = R.id.preview_3;
                    ImageView thirdPreview = ViewBindings.findChildViewById(root, R.id.preview_3);
                    if (thirdPreview != null) {
                        missingId = R.id.preview_4;
                        ImageView fourthPreview = ViewBindings.findChildViewById(root, R.id.preview_4);
                        if (fourthPreview != null) {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                LinearLayout layout = (LinearLayout) root;
                                binding = new ActivityPreviewBinding(layout, firstPreview, secondPreview,
                                        thirdPreview, fourthPreview, toolbar);
                                setContentView(layout);

                                // A non-null path selects the local-file branch; without this
                                // extra the activity reads a serialized wallpaper under pojo
                                // instead.
                                filePath = getIntent().getStringExtra("applyBitmapPath");
                                Log.d("PreviewActivity", "apply filePath: " + filePath);

                                binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 11));

                                // Handle local file
                                if (filePath != null) {
                                    // Decoded synchronously on the main thread, and this local
                                    // bitmap is not stored in the bitmap field. If decoding fails
                                    // it is null, and all four previews stay empty and untagged.
                                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                                    if (bitmap != null) {
                                        binding.firstPreview.setImageBitmap(bitmap);
                                        binding.secondPreview.setImageBitmap(bitmap);
                                        binding.thirdPreview.setImageBitmap(bitmap);
                                        binding.fourthPreview.setImageBitmap(bitmap);

                                        // Tag each preview image
                                        binding.firstPreview.setTag(true);
                                        binding.secondPreview.setTag(true);
                                        binding.thirdPreview.setTag(true);
                                        binding.fourthPreview.setTag(true);
                                    }
                                } else {
                                    // Load from the wallpaper URL
                                    wallpaper = (WallsPOJO) getIntent().getSerializableExtra("pojo");

                                    // The bitmap is requested twice from the same URL: once into a
                                    // BitmapTarget and once, with an ActivityTask listener, into a
                                    // BitmapTarget2 holding this activity.
                                    RequestBuilder bitmapRequest = Glide.with(this)
                                            .asBitmap()
                                            .load(wallpaper.getUrl());
                                    BitmapTarget bitmapTarget = new BitmapTarget(INITIAL_INDEX, 2);
                                    Executor executor = Executors.mainThreadExecutor();
                                    // The builder serves as its own request options, no extra
                                    // listener is passed, and results reach the target through
                                    // Glide's main-thread executor.
                                    bitmapRequest.into(bitmapTarget, null, bitmapRequest, executor);

                                    RequestBuilder listenedRequest = Glide.with(this)
                                            .asBitmap()
                                            .load(wallpaper.getUrl())
                                            .listener(new ActivityTask(this, 2));
                                    // The listener was attached with listener(...), so the extra
                                    // listener argument stays null here too; the shared executor
                                    // again delivers on the main thread.
                                    listenedRequest.into(new BitmapTarget2(this, 1), null, listenedRequest, executor);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the id is turned into its resource name for the
        // message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
