/*
 * Drives the settings screen against the test backend. A logged-in user picks an avatar from the
 * album and then from the camera. Each time the test checks that the picture was compressed and
 * that the backend serves it back. Logout must then clear the token and return to the main screen.
 * A second test covers the permission requests and the toasts shown when they are refused. The
 * helpers share only the static MyApplication token set by login in setUp, so avatar() works only
 * after setUp has run.
 */
package ljt.com.ypsq.ui.act.ypsq;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.R;
import ljt.com.ypsq.TestBackend;
import ljt.com.ypsq.ui.act.aMainActivity;
import ljt.zyzy.com.imageselectlibrary.FileUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static ljt.com.ypsq.TestBackend.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 (settings: avatar and logout) and J57 (the photo dialog: album or camera, compression). */
@RunWith(RobolectricTestRunner.class)
public class MeSetJobsTest {

    /**
     * Runs before each test so that MyApplication.token holds a session for the same telephone
     * that avatar() queries.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.get();
        TestBackend.login("13800138000");
    }

    /**
     * Reads the current avatar address from the backend's member query rather than from the
     * screen, taking code_url of the first entry in res; callers compare it before and after a
     * result to tell that an upload has finished.
     */
    private static String avatar() throws Exception {
        JsonObject u = JsonParser.parseString(TestBackend.post("/api/public/index.php/user/member/selectMember",
                "{\"telephone\":\"13800138000\",\"token\":\"" + MyApplication.token + "\"}")).getAsJsonObject();
        return u.getAsJsonArray("res").get(0).getAsJsonObject().get("code_url").getAsString();
    }

    /** A 1600x1200 picture as the gallery or camera would hand it over. */
    private static File picture(File file) throws Exception {
        // The album file sits in a DCIM folder under the cache directory, which may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1600x1200 is larger than the 800x300 bound checked in uploaded, so that check passes
            // only if the screen really shrank the picture.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /**
     * Opens the screen and waits for the nickname to load before asserting the real name, since
     * both arrive with the member data.
     */
    private static MeSetActivity settings() throws Exception {
        MeSetActivity set = Robolectric.buildActivity(MeSetActivity.class).setup().get();
        TextView nick = set.findViewById(R.id.tv_nick_name);
        TestBackend.idleUntil(() -> "小云".equals(nick.getText().toString()));
        assertEquals("张三", ((TextView) set.findViewById(R.id.tv_rel_name)).getText().toString());
        return set;
    }

    /**
     * Tapping the avatar opens the photo dialog, and option is the id of its album or camera row;
     * the result is the activity started for result, which Robolectric gives as null when none was
     * started.
     */
    private static ShadowActivity.IntentForResult choose(MeSetActivity set, int option) throws Exception {
        tap(set.findViewById(R.id.iv_img_photo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(option));
        return shadowOf(set).getNextStartedActivityForResult();
    }

    /**
     * Waits for the avatar address to change from before. It must point at the backend's upload
     * folder with the telephone prefix, and the bytes served there must equal the file at
     * FileUtils.getUpLoadImagePath. That file must decode to a width from 1 to 800 and a height of
     * at most 300.
     */
    private static void uploaded(MeSetActivity set, String before) throws Exception {
        TestBackend.idleUntil(() -> !avatar().equals(before));
        assertTrue(avatar(), avatar().startsWith("http://127.0.0.1:" + TestBackend.get().port() + "/upload/13800138000_"));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(avatar()).build()).execute().body().bytes();
        assertArrayEquals("the avatar address serves the uploaded picture", Files.readAllBytes(new File(FileUtils.getUpLoadImagePath(set)).toPath()), served);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; a file that
        // is not an image leaves outWidth non-positive, which the > 0 check catches.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(FileUtils.getUpLoadImagePath(set), o);
        assertTrue("compressed to 800x300 at most", o.outWidth > 0 && o.outWidth <= 800 && o.outHeight <= 300);
    }

    @Test
    public void anAlbumOrCameraPictureIsCompressedAndBecomesTheAvatarAndLogoutClearsTheUser() throws Exception {
        // Both permissions are granted up front so that choosing an option goes straight to the
        // album or camera instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // A handler for the pick intent is registered with the package manager, so the album
        // choice has an activity that resolves.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);

        MeSetActivity set = settings();
        ShadowActivity.IntentForResult album = choose(set, R.id.tv_phone_photo);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File pic = picture(new File(set.getCacheDir(), "DCIM/pic.jpg"));
        String before = avatar();
        // The album result carries the picture as a file Uri in its data.
        shadowOf(set).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        // The image view's tag is read by reflection: its model field must be the compressed
        // upload path, not the path of the original picture.
        assertEquals("the compressed picture is handed on", FileUtils.getUpLoadImagePath(set),
                ReflectionHelpers.getField(set.findViewById(R.id.iv_img_photo).getTag(), "model"));
        uploaded(set, before);

        // The camera intent carries an EXTRA_OUTPUT target and its result arrives with null data,
        // so the test writes the picture to the upload path before delivering RESULT_OK.
        ShadowActivity.IntentForResult camera = choose(set, R.id.tv_take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertTrue(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        picture(new File(FileUtils.getUpLoadImagePath(set)));
        // before is read again because the album upload has already changed the avatar.
        before = avatar();
        shadowOf(set).receiveResult(camera.intent, Activity.RESULT_OK, null);
        uploaded(set, before);

        // Logout must clear the static token, start the main screen and finish settings.
        tap(set.findViewById(R.id.bt_to_exit));
        assertNull(MyApplication.token);
        assertEquals(aMainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void withoutPermissionsTheHostIsAskedAndARefusalIsShown() throws Exception {
        // No permissions are granted here, so choosing an option asks for them instead of starting
        // an activity.
        MeSetActivity set = settings();
        choose(set, R.id.tv_take_photo);
        String[] asked = shadowOf(set).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // The camera request is answered with request code 3 and the album request with 4; -1 is
        // PackageManager.PERMISSION_DENIED for each permission asked.
        set.onRequestPermissionsResult(3, asked, new int[]{-1, -1});
        assertEquals("请允许打开相机", ShadowToast.getTextOfLatestToast());
        choose(set, R.id.tv_phone_photo);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(set).getLastRequestedPermission().requestedPermissions[0]);
        set.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("请允许打操作SDCard", ShadowToast.getTextOfLatestToast());
    }
}
