// Stand-in for android-pickers' SinglePicker: one wheel column over a list of items.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex = 0;
    private int itemWidth = 0;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    /** Wheel width in dp; 0 wraps the content. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // The wheel is a framework NumberPicker, unlike android-pickers, which draws its own wheel
        // view.
        wheel = makeWheel();
        setWheelItems(wheel, items, selectedIndex);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedIndex = newVal);
        layout.addView(wheel, new LinearLayout.LayoutParams(
                itemWidth > 0 ? dp(itemWidth) : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        T item = itemAt(items, selectedIndex);
        if (onItemPickListener != null && item != null) {
            onItemPickListener.onItemPicked(selectedIndex, item);
        }
    }
}
