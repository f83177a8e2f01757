/*
 * Robolectric test that attaches the payment list fragment to a bare FragmentActivity. It checks
 * that both column adapters hold ten rows and that the left list turns all ten into child views
 * once measured and laid out.
 */
package ljt.com.ypsq.ui.fragment.fxw;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ljt.com.ypsq.R;

import static org.junit.Assert.assertEquals;

/** J55: the payment list placeholder, hosted by its caller, shows its test rows in both columns. */
@RunWith(RobolectricTestRunner.class)
public class FrogPayListJobsTest {

    @Test
    public void bothColumnsShowTheTestRows() {
        PayListFragment fragment = new PayListFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView left = fragment.getView().findViewById(R.id.recyclerView_left);
        RecyclerView right = fragment.getView().findViewById(R.id.recyclerView_right);
        assertEquals(10, left.getAdapter().getItemCount());
        assertEquals(10, right.getAdapter().getItemCount());
        // A 1000 by 4000 layout leaves room for every row, so all ten become children.
        left.measure(0, 0);
        left.layout(0, 0, 1000, 4000);
        assertEquals(10, left.getChildCount());
    }
}
