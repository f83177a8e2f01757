/*
 * Static helpers that drive the service screens under Robolectric. picker waits for a newly shown
 * dialog, wheels collects its NumberPickers, turn moves a wheel and reports the change, and
 * confirm taps the dialog's 确定 button. row and text build a list row and read from it without the
 * list ever being laid out.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/** Taps, picker dialogs and list rows for the service screens' tests. */
final class ServiceSteps {
    private ServiceSteps() {
    }


    /** Waits for a picker dialog other than the one given (the data may load in the background). */
    static Dialog picker(Dialog before) throws Exception {
        // The wait ends only when the latest dialog differs from before, is not a ProgressDialog
        // and is showing. Passing the dialog that is already open keeps the helper from returning
        // that same dialog again.
        TestBackend.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Pickers are returned in depth-first order of the window's views, so index 0 is the first
     * wheel in layout order. The list is empty when the dialog has no picker.
     */
    static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A NumberPicker's own children are never searched, because the ViewGroup branch is
        // skipped for it.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Turns a wheel to the value as a user's scroll does (the change is reported). */
    static void turn(NumberPicker wheel, int value) throws Exception {
        // NumberPicker.setValue does not call the value-change listener. Invoking the private
        // setValueInternal with true does call it, so code that listens for changes sees the turn
        // as a scroll.
        Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        m.invoke(wheel, value, true);
    }

    /** Taps the picker's "确定". */
    static void confirm(Dialog dialog) {
        // Only the first matching TextView whose performClick returns true is clicked. If none
        // matches, nothing happens and no error is raised.
        click(dialog.getWindow().getDecorView(), "确定");
        // Runs the main looper's pending work so that the effects of the click are visible to the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // performClick returns false when the view has no click listener, so the search goes
            // on to later matches instead of stopping.
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The list's row at position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // A fresh holder is created for the row's view type and then bound. The result therefore
        // does not depend on the list having been measured. The returned view is not a child of
        // list, and each call makes a new one.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The view under id must be a TextView present in row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
