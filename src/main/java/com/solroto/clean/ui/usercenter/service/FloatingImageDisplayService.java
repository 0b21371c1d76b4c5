/*
 * Shows a small floating window over other apps that pages through images held in three static
 * arrays, sizing the image view to each picture's own dimensions. onCreate builds overlay layout
 * parameters placed from the screen size and inflates the layout. It then shows the first image,
 * wires the navigation, collapse, expand and close buttons to listener objects that are given the
 * service, and adds the view to the window manager. The static arrays are shared state that must
 * be filled before the service starts; if imageResIds is null nothing is shown. onDestroy hides
 * the controls and removes the window.
 */
package com.solroto.clean.ui.usercenter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.opip.tool.R;
import app.listeners.ActivityClickDispatcher;
import app.listeners.NavigationClickDispatcher;
import app.listeners.ToolbarClickDispatcher;
import app.ui.click.FragmentClickListener;
import callback.PreClickDispatcher;

public class FloatingImageDisplayService extends Service {
    public ImageView displayImageView;
    public ImageView expandButton;
    public ImageView iv_delete;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    public WindowManager windowManager;
    /**
     * The three arrays are parallel: entry i of each describes the same image, with width and
     * height in dp, and showImage reads all three at one index, so they need matching lengths.
     */
    public static int[] imageResIds;
    public static int[] imageWidths;
    public static int[] imageHeights;
    /**
     * Index into the static arrays of the image on screen; reset to 0 in onCreate and set by
     * showImage.
     */
    public int currentIndex = 0;

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest instead of truncating, e.g. 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setViewSize(ImageView imageView, int widthDp, int heightDp) {
        // The cast assumes the image view's parent is a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = dpToPx(widthDp);
        layoutParams.height = dpToPx(heightDp);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Shows the image at index with its size.
     */
    public void showImage(int index) {
        // There is no bounds check, so an index outside the arrays throws
        // ArrayIndexOutOfBoundsException; callers must keep it within 0 to length - 1.
        this.currentIndex = index;
        this.displayImageView.setImageResource(imageResIds[index]);
        setViewSize(this.displayImageView, imageWidths[index], imageHeights[index]);
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so it returns null and offers no binding interface.
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        this.layoutParams = new WindowManager.LayoutParams();
        // Application overlay type on O and later, phone type before
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.gravity = 51;
        this.layoutParams.flags = 40;
        this.layoutParams.width = dpToPx(275.0f);
        this.layoutParams.height = dpToPx(206.0f);
        DisplayMetrics widthMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(widthMetrics);
        // x is the screen width less 291 dp, 16 dp more than the 275 dp window width. For example,
        // a 1080 px wide screen at density 3 gives 1080 - 873 = 207 px.
        this.layoutParams.x = widthMetrics.widthPixels - dpToPx(291.0f);
        DisplayMetrics heightMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(heightMetrics);
        // Likewise y is the screen height less 252 dp, 46 dp more than the 206 dp window height; a
        // 2340 px tall screen at density 3 gives 2340 - 756 = 1584 px.
        this.layoutParams.y = heightMetrics.heightPixels - dpToPx(252.0f);
        // With no images the service inflates nothing and adds no window, leaving rootView and the
        // button fields null, which onDestroy checks for.
        if (imageResIds != null) {
            this.rootView = LayoutInflater.from(this).inflate(R.layout.image_display, null);
            this.displayImageView = this.rootView.findViewById(R.id.image_display_imageview);
            ImageView nextButton = this.rootView.findViewById(R.id.iv_next);
            ImageView previousButton = this.rootView.findViewById(R.id.iv_pre);
            this.expandButton = this.rootView.findViewById(R.id.iv_zhankai);
            ImageView backButton = this.rootView.findViewById(R.id.iv_back);
            this.iv_delete = this.rootView.findViewById(R.id.iv_delete);
            // Expand and close start hidden, so only the full guide is visible at first.
            this.expandButton.setVisibility(View.GONE);
            this.iv_delete.setVisibility(View.GONE);
            this.currentIndex = 0;
            // Does the same as showImage(0): the first image at its own size.
            this.displayImageView.setImageResource(imageResIds[this.currentIndex]);
            setViewSize(this.displayImageView, imageWidths[this.currentIndex], imageHeights[this.currentIndex]);
            // Next and previous step through the images without wrapping around.
            nextButton.setOnClickListener(new FragmentClickListener(this, 14));
            previousButton.setOnClickListener(new PreClickDispatcher(this, 8));
            // Back collapses the guide to its expand and close buttons; expand shows it again.
            backButton.setOnClickListener(new ActivityClickDispatcher(this, 12));
            this.expandButton.setOnClickListener(new ToolbarClickDispatcher(this, 15));
            this.iv_delete.setOnClickListener(new NavigationClickDispatcher(this, 11));
            try {
                // A freshly inflated view is not yet attached, so this removal only guards against
                // adding the same view to the window manager twice.
                if (this.rootView.isAttachedToWindow()) {
                    this.windowManager.removeViewImmediate(this.rootView);
                }
                this.windowManager.addView(this.rootView, this.layoutParams);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        Log.e("ddd", "ddd");
        // These null checks cover the case where onCreate found no images and never looked up the
        // views.
        if (this.expandButton != null) {
            this.expandButton.setVisibility(View.GONE);
        }
        if (this.iv_delete != null) {
            this.iv_delete.setVisibility(View.GONE);
        }
        if (this.iv_delete != null) {
            this.displayImageView.setVisibility(View.GONE);
        }
        // The root view is hidden and taken out of the window manager, so no window outlives the
        // service.
        View view = this.rootView;
        if (view != null) {
            view.setVisibility(View.GONE);
            if (view.isAttachedToWindow()) {
                this.windowManager.removeViewImmediate(view);
            }
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes through to Service, returning its default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
