/*
 * Drives the app from its launch screen under Robolectric and prints, screen by screen, every
 * visible text it finds. The tour starts the backend first, then grants storage and agrees to the
 * terms dialog. It then opens the main screen from the intent the launch screen started, and taps
 * each bottom tab in turn. After each tap it opens the activity that tap started, if any, and
 * prints it; otherwise it prints the main screen again. print and collect do the printing, and
 * open turns a started intent into a live activity.
 */
package ljt.com.ypsq;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ljt.com.ypsq.ui.act.ypsq.LunchActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the replacement backend, opens LunchActivity under Robolectric as the launcher
 * does, and walks the start path, printing each screen it reaches with its visible texts. Ends by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Puts a screen's texts on one line, joined by " | ", under a "== name" heading, so each
     * screen gives two lines of output.
     */
    static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + "\n   " + String.join(" | ", texts));
    }

    /**
     * Walks the tree depth-first in child order, so texts come out in layout order. A view that is
     * not shown ends the walk for its whole subtree. Empty TextViews are skipped, and newlines
     * become spaces so one text never breaks the printed line.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A dialog has its own window, so its texts are not under the activity's decor view. Each
     * DialogFragment that has a live dialog is printed as a separate "/ dialog" block.
     */
    static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    print(activity.getClass().getSimpleName() + " / dialog", ((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void tour() throws Exception {
        // get() starts the backend and sets the base-URL property before any activity is built, so
        // the app's requests go to it.
        System.out.println("backend at " + TestBackend.get().baseUrl());
        // Storage is granted up front; StartTest shows that the agreement is only remembered when
        // storage is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LunchActivity lunch = Robolectric.buildActivity(LunchActivity.class).setup().get();
        // Runs posted work so the terms dialog is present before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        print(lunch);
        for (Fragment f : lunch.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                System.out.println("-> tap 同意");
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_agree).performClick();
            }
        }
        // Moves the scheduler clock 2.1 s ahead so the launch screen's delayed start of the main
        // screen fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        final Activity main = open(shadowOf(lunch).getNextStartedActivity());
        final RecyclerView likes = main.findViewById(R.id.recycler_goods);
        // Waits until the recommended-goods list has at least one row from the backend, so the
        // printed main screen shows loaded data.
        TestBackend.idleUntil(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() > 0);
        print(main);
        int[] tabs = {R.id.ll_lib, R.id.ll_goods_car, R.id.ll_me, R.id.ll_home};
        for (int tab : tabs) {
            System.out.println("-> tap tab " + main.getResources().getResourceEntryName(tab));
            // Taps less than 400 ms apart on the real clock are dropped by the screens, so each
            // tap waits 410 ms first.
            Thread.sleep(410);
            main.findViewById(tab).performClick();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // Intents without a component cannot be opened by open(), so they are drained until an
            // explicit one or none is left.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(main).getNextStartedActivity();
            }
            if (next != null) {
                Activity opened = open(next);
                shadowOf(Looper.getMainLooper()).idle();
                print(opened);
            } else {
                print(main);
            }
        }
        TestBackend.get().stop();
        System.out.println("== end of the tour");
    }
}
