package tabview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solroto.app.databinding.ViewBottomTabBinding;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One item of the main screen's bottom bar: an icon over a title. The icon shows checkedDrawable
 * while the item is selected and normalDrawable otherwise.
 */
public final class BottomTabItemView extends BaseTabItem {
    public Drawable normalDrawable;
    public Drawable checkedDrawable;
    public final TextView titleView;
    private final ViewBottomTabBinding binding;

    public BottomTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToParent true, the layout becomes a child of this view.
        binding = ViewBottomTabBinding.inflate(LayoutInflater.from(context), this, true);
        // Exposed so that callers set the title text directly.
        titleView = binding.tvTitle;
    }

    @Override
    public void setChecked(boolean checked) {
        // Set both drawables before the item is first checked. A null one leaves the icon empty.
        binding.iconTabImg.setImageDrawable(checked ? checkedDrawable : normalDrawable);
    }
}
