/*
 * Test helpers shared by the shop tests under Robolectric. They read list sizes and laid-out rows,
 * build request JSON with the logged-in user's credentials, and post it to the test backend. They
 * also create unpaid orders through that backend's API and pick the next started activity Intent
 * that has a component.
 */
package ljt.com.ypsq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Taps and list look-ups shared by the Shop* tests. */
public final class ShopUi {

    /**
     * -1 separates "no adapter" from an empty list, which gives 0.
     */
    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Row i of the list, laid out. */
    public static View row(RecyclerView rv, int i) {
        // Forces a measure and layout at 1080 px wide with unbounded height, so every row gets a
        // view holder. An index outside the list has no holder, and the dereference throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String who(String more) {
        // Example: who("\"a\":1,") gives {"a":1,"telephone":…,"token":…,"bis_id":"1"}. The extra
        // part must end with a comma or be empty.
        return "{" + more + "\"telephone\":\"" + MyApplication.telephone + "\",\"token\":\"" + MyApplication.token + "\",\"bis_id\":\"1\"}";
    }

    public static JsonObject post(String path, String json) throws Exception {
        return JsonParser.parseString(TestBackend.post("/app/public/index.php/index/" + path, json)).getAsJsonObject();
    }

    /** A new unpaid order of the logged-in user (who needs an address) for count of spec con, by the courier whose fee is given. */
    public static String order(boolean group, String con, int count, String fee) throws Exception {
        // Ordinary orders add the item to the cart, then order the cart with makeOrder. Group
        // orders add the item to the group cart and order that single cart id with
        // makeOrderBySingle. There pro_info is a JSON string nested inside the body, hence the
        // escaped quotes.
        String line = "\"pro_id\":\"" + con + "\",\"count\":" + count + ",";
        if (!group) {
            post("shoppingCart/addProIntoCart", who(line));
            return post("order/makeOrder", who("\"transport_fee\":\"" + fee + "\",")).get("result").getAsString();
        }
        String cart = post("shoppingcart/addGroupProIntoCart", who(line)).get("result").getAsString();
        return post("order/makeOrderBySingle", who("\"from\":\"group\",\"transport_fee\":\"" + fee + "\",\"pro_info\":\"{\\\"cart_id\\\":\\\"" + cart + "\\\"}\","))
                .get("result").getAsString();
    }

    /** The next started activity with a component. */
    public static Intent next(Activity a) {
        Intent i;
        // Skips started intents without a component, such as implicit ones; returns null when none
        // is left.
        while ((i = shadowOf(a).getNextStartedActivity()) != null && i.getComponent() == null) {
        }
        return i;
    }
}
