/*
 * Shows a full-screen exit prompt that carries a native ad. onCreate makes the window transparent
 * and screen-sized, inflates the binding, asks AdSdkInit to fill the ad container, and wires the
 * two buttons to the shared click dispatchers.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.solroto.adsdk.databinding.MadLayoutExitBinding;

import app.ads.AdContainerListener;
import app.ads.AdSdkInit;
import app.bridedex.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAdDialog extends Dialog {
    public final String adPositionId;
    public final Activity activity;
    public MadLayoutExitBinding binding;

    public ExitAdDialog(Activity activity, String adPositionId) {
        super(activity);
        this.activity = activity;
        this.adPositionId = adPositionId;
    }

    /**
     * Throws if read before onCreate has inflated the binding.
     */
    public final MadLayoutExitBinding getBinding() {
        MadLayoutExitBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window1 = getWindow();
        if (window1 != null) {
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Sizing the window from ContextHolder's display metrics, instead of the default
            // dialog size, makes the layout span the full display width and height.
            window2.setLayout(ContextHolder.getDisplayMetrics().widthPixels, ContextHolder.getDisplayMetrics().heightPixels);
        }
        MadLayoutExitBinding inflated = MadLayoutExitBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        // The content view is set only after the field is assigned, because getBinding throws
        // while the field is null.
        setContentView(getBinding().getRoot());
        FrameLayout frameLayout = getBinding().exitAdContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.exitAdContainer");
        String adPositionId = this.adPositionId;
        Intrinsics.checkNotNullParameter(adPositionId, "adPositionId");
        // This needs the inflated binding, since the listener is built around the container view
        // taken from it.
        AdSdkInit.loadNativeTemplate(adPositionId, new AdContainerListener(frameLayout));
        // Confirm closes the dialog and finishes the activity; continue only closes the dialog.
        getBinding().uikitTvAdConfirmExit.setOnClickListener(new ActivityClickListener(this, 0));
        // Case 0 in both dispatchers is reserved for this dialog, and the dispatcher class is what
        // separates the two buttons' behavior.
        getBinding().uikitTvAdContinueBrowsing.setOnClickListener(new FragmentClickListener(this, 0));
    }
}
