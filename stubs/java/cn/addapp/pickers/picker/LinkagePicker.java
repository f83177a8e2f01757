// Stand-in for android-pickers' LinkagePicker (as locally modified by the app: it also reports
// every wheel scroll): two or three linked wheel columns; a change in one column reloads the next.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;

public class LinkagePicker extends WheelPicker {
    protected final DataProvider provider;
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;
    private String firstLabel = "";
    private String secondLabel = "";
    private String thirdLabel = "";
    private List<String> firstItems;
    private List<String> secondItems;
    private List<String> thirdItems;
    /**
     * The wheels are framework NumberPicker widgets, unlike android-pickers, which draws its own
     * wheel views.
     */
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private NumberPicker thirdWheel;
    private OnMoreItemPickListener<String> onMoreItemPickListener;
    private OnWheelScrollListener onWheelScrollListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setLabel(String firstLabel, String secondLabel, String thirdLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public void setOnMoreItemPickListener(OnMoreItemPickListener<String> listener) {
        this.onMoreItemPickListener = listener;
    }

    /** Called on every wheel change, before the following columns are reloaded from the provider. */
    public void setOnScrollDataListener(OnWheelScrollListener listener) {
        this.onWheelScrollListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        firstItems = provider.provideFirstData();
        firstWheel = addColumn(layout, firstLabel);
        secondWheel = addColumn(layout, secondLabel);
        setWheelItems(firstWheel, firstItems, selectedFirstIndex);
        if (!provider.isOnlyTwo()) {
            thirdWheel = addColumn(layout, thirdLabel);
        }
        loadSecond();
        firstWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedFirstIndex = newVal;
            selectedSecondIndex = 0;
            selectedThirdIndex = 0;
            notifyScroll();
            loadSecond();
        });
        secondWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedSecondIndex = newVal;
            selectedThirdIndex = 0;
            notifyScroll();
            loadThird();
        });
        if (thirdWheel != null) {
            thirdWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selectedThirdIndex = newVal;
                notifyScroll();
            });
        }
        return layout;
    }

    private NumberPicker addColumn(LinearLayout layout, String label) {
        NumberPicker wheel = makeWheel();
        layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            layout.addView(labelView);
        }
        return wheel;
    }

    private void loadSecond() {
        secondItems = provider.provideSecondData(selectedFirstIndex);
        setWheelItems(secondWheel, secondItems, selectedSecondIndex);
        selectedSecondIndex = secondWheel.getValue();
        loadThird();
    }

    private void loadThird() {
        if (thirdWheel == null) {
            return;
        }
        thirdItems = provider.provideThirdData(selectedFirstIndex, selectedSecondIndex);
        setWheelItems(thirdWheel, thirdItems, selectedThirdIndex);
        selectedThirdIndex = thirdWheel.getValue();
    }

    private void notifyScroll() {
        if (onWheelScrollListener != null) {
            onWheelScrollListener.onScrollData(itemAt(firstItems, selectedFirstIndex),
                    itemAt(secondItems, selectedSecondIndex), itemAt(thirdItems, selectedThirdIndex));
        }
    }

    @Override
    protected void onSubmit() {
        selectedFirstIndex = firstWheel.getValue();
        selectedSecondIndex = secondWheel.getValue();
        selectedThirdIndex = thirdWheel == null ? 0 : thirdWheel.getValue();
        if (onMoreItemPickListener != null) {
            onMoreItemPickListener.onItemPicked(itemAt(firstItems, selectedFirstIndex),
                    itemAt(secondItems, selectedSecondIndex),
                    thirdWheel == null ? null : itemAt(thirdItems, selectedThirdIndex));
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    /** The app's local addition: reports the items showing after a wheel scroll. */
    public interface OnWheelScrollListener {
        void onScrollData(String first, String second, String third);
    }
}
