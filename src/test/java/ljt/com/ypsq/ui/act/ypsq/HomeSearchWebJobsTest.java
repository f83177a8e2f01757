/*
 * Robolectric tests for search, the announcement web page and the web view's handling of app link
 * schemes. Search is driven through the real `SearchGoodsActivity` views: typing, the search
 * action key, hot and history keyword taps. The web part loads a page through `WebActivity`, then
 * checks the link handling and key handling of its `MyWebView` through shadows and reflection. The
 * last test builds a `MyWebView` on a bare host activity and feeds it app-scheme URLs to see which
 * are started and which raise an install toast.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.net.APIUrl;
import ljt.com.ypsq.ui.webview.MyWebView;

import static ljt.com.ypsq.ui.fragment.HomeJobsTest.count;
import static ljt.com.ypsq.ui.fragment.HomeJobsTest.next;
import static ljt.com.ypsq.TestBackend.tap;
import static ljt.com.ypsq.ui.fragment.HomeJobsTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 search, J8's announcement page and J56 the web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchWebJobsTest {

    @Before
    public void setUp() {
        // Resets the fake backend; only the search test logs in.
        TestBackend.get();
    }

    @Test
    public void searchFindsByKeywordRemembersItAndTheClearIconGoesBackToTheKeywords() throws Exception {
        // A logged-in user is needed so the search history is recorded and listed.
        TestBackend.login("13900139000");
        SearchGoodsActivity s = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        RecyclerView hot = s.findViewById(R.id.rv_hot), history = s.findViewById(R.id.rv_history), goods = s.findViewById(R.id.rv_goods_list);
        // Hot keywords load asynchronously; the history list starts empty for this fresh user.
        TestBackend.idleUntil(() -> count(hot) == 4);
        assertEquals(0, count(history));
        EditText box = s.findViewById(R.id.et_search_content);
        View clear = s.findViewById(R.id.iv_quit);
        // The clear icon tracks the box: it is hidden while the box is empty and shown as soon as
        // text is typed.
        assertEquals(View.GONE, clear.getVisibility());
        box.setText("苹果");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The keyboard's search action runs the query; results replace the keyword panel with the
        // refreshable list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> count(goods) == 1);
        assertEquals(View.GONE, s.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.refresh).getVisibility());
        tapItem(goods, 0);
        Intent detail = next(s);
        assertEquals(GoodsMessageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getExtras().getString("goodsId"));
        // A plain search result opens the detail as non-group goods.
        assertFalse(detail.getExtras().getBoolean("isTuan"));

        // Clearing empties the box, hides the results again and shows the history, which now holds
        // the earlier keyword.
        tap(clear);
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.refresh).getVisibility());
        TestBackend.idleUntil(() -> count(history) == 1);

        box.setText("榴莲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no match still shows the results panel, so the test waits on visibility
        // rather than on a row count.
        TestBackend.idleUntil(() -> s.findViewById(R.id.refresh).getVisibility() == View.VISIBLE);
        assertEquals("nothing matches", 0, count(goods));

        // Tapping a hot or history keyword copies it into the box; the hot tap also runs a search
        // that finds one row.
        tapItem(hot, 1);
        assertEquals("牛奶", box.getText().toString());
        TestBackend.idleUntil(() -> count(goods) == 1);
        tapItem(history, 0);
        assertEquals("苹果", box.getText().toString());
    }

    @Test
    public void announcementPageLoadsAndBackWalksThePageHistory() throws Exception {
        String url = APIUrl.getGongGaoMessage("1");
        // Fetches the page with OkHttp first, so the backend content is verified apart from the
        // web view.
        String page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("五一假期正常营业"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url).putExtra("title", "详情");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        MyWebView view = web.findViewById(R.id.brageousness_self_admin_web);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("no plain-http content inside a secure page", WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Same-site http links stay in the web view; a tel link is handed to the system as an
        // ACTION_VIEW intent.
        assertFalse(client.shouldOverrideUrlLoading(view, APIUrl.getGongGaoMessage("2")));
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        // `View` has no public getter for its key listener, so it is read from the private
        // `mListenerInfo` holder.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is consumed and calls goBack only while history exists; without history it returns
        // false so the activity handles Back.
        shadowOf(view).setCanGoBack(true);
        assertTrue(keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        shadowOf(view).setCanGoBack(false);
        assertFalse("the first page leaves Back to the screen", keys.onKey(view, KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void bridgeViewHandsAppSchemesToTheSystemOrAsksToInstallTheApp() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyWebView view = new MyWebView(host);
        // The host activity is the one external-scheme intents are started from.
        view.setWebViewUseActivity(host);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, "https://127.0.0.1/a.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(host).getNextStartedActivity().getDataString());
        // From here on, Robolectric fails a startActivity that no installed activity resolves,
        // which produces the install-prompt toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/business"));
        assertEquals("请安装最新版微信！", ShadowToast.getTextOfLatestToast());
        // Each unresolved scheme is still consumed, and each gets its own toast.
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startapp"));
        assertEquals("请安装最新版支付宝！", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(view, "mqq://im/chat"));
        assertEquals("请安装APP！", ShadowToast.getTextOfLatestToast());
    }
}
