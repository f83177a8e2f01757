/*
 * Lets the user get an image from the camera or the gallery, optionally crops it, compresses it to
 * the upload path and reports that path to a listener. showPhotoDialog stores the activity in the
 * static field act and shows a bottom dialog. The dialog's buttons check runtime permissions and
 * either launch the camera or gallery or request the permissions; the host must forward that
 * result to requestPermissionsResult. The host must also forward its activity results to the
 * static onActivityResult. That method routes gallery and camera results to the system crop or
 * straight to compressImg, and routes crop results to compressImg.
 */
package ljt.zyzy.com.imageselectlibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PhotoDialogUtils {
    public static String TAG = "PhotoDialogUtils";
    /**
     * Set by showPhotoDialog and read by the dialog, permission and toast helpers, so those
     * helpers depend on showPhotoDialog having run first.
     */
    private static Activity act;
    private static AlertDialog userPhotoDialog;
    /**
     * SELECT_PIC and CAMERA_PERMISSIONS_REQUEST_CODE are both 3, but they arrive through different
     * callbacks (activity result versus permission result), so they do not collide.
     */
    private final static int PHOTO_CLIP = 5;
    private final static int TAKE_PHOTO = 6;
    private final static int SELECT_PIC = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;

    /**
     * 申请获取相机的权限,动态权限判断
     */
    private static void autoObtainCameraPermission() {
        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE; if either is missing, both
        // are requested together.
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openCamera(act);
        } else { // 没有授权，申请授权
            // True when the user has already denied CAMERA once; the toast is shown, but the
            // request below is still sent.
            if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CAMERA)) {
                showMessage("您已经拒绝过一次");
            }
            // For this code, requestPermissionsResult looks only at grantResults[0], which is the
            // CAMERA entry.
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 申请获取相册的权限,动态权限判断
     */
    private static void autoObtainStoragePermission() {
        // The gallery needs only READ_EXTERNAL_STORAGE; when it is granted the picker opens at
        // once, otherwise requestPermissionsResult opens it after a grant.
        if
                (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            takePicture(act);
        }
    }

    /**
     * 压缩图片
     *
     * @param act
     * @param imagePath
     * @param width
     * @param hight
     * @return
     */
    private static boolean compressImg(Activity act, String imagePath, int width, int hight) {
        // Returns false without doing any work if the activity is gone or the file cannot be
        // decoded.
        if (act == null || act.isFinishing()) {
            return false;
        }
        Bitmap bitmap = MyBitmapUtils.compressBmpFromFile(imagePath, width, hight);
        if (bitmap == null) {
            return false;
        }
        // The EXIF orientation is read from the source file, and a positive angle is applied so
        // the saved image matches that orientation.
        int degree = getBitmapDegree(imagePath);
        if (degree > 0) {
            bitmap = rotateBitmapByDegree(bitmap, degree);
        }
        // Output always goes to the upload path, even when imagePath is that same path, as in the
        // camera branch.
        String outPath = FileUtils.getUpLoadImagePath(act);
        return MyBitmapUtils.writeToFile(bitmap, new File(outPath));
    }

    /**
     * 跳转到系统裁剪
     *
     * @param aty
     * @param inputPath
     */
    private static void cropImageUri(Activity aty, String inputPath, int width, int hight, int requestCode) {
        try {
            if (aty == null || aty.isFinishing()) {
                return;
            }
            // The system crop action; its result returns to onActivityResult under requestCode,
            // which every caller here sets to PHOTO_CLIP.
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri uri = FileUtils.getImageContentUri(aty, new File(inputPath));
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // A 1:1 aspect ratio forces a square selection, scaled to width x hight, for example
            // 300x300.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", hight);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            Uri outPutUri = Uri.parse("file://" + FileUtils.getCopeImagePath(aty));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // face detection
            aty.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException anfe) {
            // With no crop handler only the stack trace is printed; no result arrives, so the
            // listener is never called.
            anfe.printStackTrace();
        }
    }

    /**
     * 由bitmap路径获取图片角度
     *
     * @param imgPath
     * @return
     */
    private static int getBitmapDegree(String imgPath) {
        int digree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);

            // Only the four plain orientations are mapped; flips, transposes, a missing tag or an
            // unreadable file all give 0.
            int exif = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exif) {
                case ExifInterface.ORIENTATION_NORMAL:
                    digree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;


            }
        } catch (IOException e) {
            e.printStackTrace();
            digree = 0;
        }
        return digree;
    }


    private static Uri getUri(Context context, File outFile) {
        logUtilITAG("outPath :" + outFile.getAbsolutePath());
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(outFile);
        } else {
            uri = FileProvider.getUriForFile(context,
                    MyFileProvider.getFileProviderName(context),
                    outFile);
        }
        return uri;
    }

    /**
     * 检查该Intent的activity是否存在
     *
     * @param context
     * @param intent
     * @return
     */
    @SuppressLint("WrongConstant")
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        // True when at least one activity can resolve the intent.
        return list.size() > 0;
    }

    /**
     * Log工具，类似android.util.Log，使用固定TAG
     *
     * @param msg
     */
    private static void logUtilITAG(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * 持化Bundle中Bitmap
     *
     * @param bundle
     * @param outPath
     * @return
     */
    public static boolean saveImage(Bundle bundle, String outPath) {
        boolean saveState = false;
        try {
            // Expects a Bitmap under the "data" extra; any failure, including a missing bitmap, is
            // caught and gives false.
            Bitmap bitmap = (Bitmap) bundle.get("data");
            // append is false, so any existing file at outPath is overwritten with a JPEG at
            // quality 100.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outPath, false));
            saveState = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveState;
    }

    /**
     * 图片处理
     *
     * @param activity    Activity
     * @param data        手机相册返回的data
     * @param requestCode Intent的requestCode
     */
    public static void onActivityResult(final FragmentActivity activity, SelectPhotoTypeBean selectPhotoTypeBean, int requestCode, int resultCode, Intent data, UpLoadImageListener getImageUpLoadLitener) {
        // resultCode is only logged; the branch is chosen by requestCode alone.
        logUtilITAG("requestCode=" + requestCode + ";resultCode=" + resultCode);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Without the bean there are no crop or size settings, so the result is dropped.
        if (selectPhotoTypeBean == null) {
            return;
        }
        boolean iscrop = selectPhotoTypeBean.iscrop();
        int width = selectPhotoTypeBean.getWidth();
        int height = selectPhotoTypeBean.getHeight();
        switch (requestCode) {
            case SELECT_PIC:
                if (data == null || "".equals(data)) {
                    return;
                }
                Uri uri = data.getData();
                // Starts as the upload path, which is where saveImage writes when the picker
                // returns a bitmap extra instead of a URI.
                String photoPath = FileUtils.getUpLoadImagePath(activity);
                if (uri != null) {
                    // With a URI the path points at the picked file itself; a null or empty result
                    // stops processing below.
                    photoPath = MyBitmapUtils.getImageAbsolutePath(activity, uri);
                } else {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        saveImage(bundle, photoPath);
                    }
                }
                if (photoPath == null || "".equals(photoPath)) {
                    //获取图片失败
                    return;
                }
                // The crop runs only when iscrop is set and both sizes are non-zero; for example,
                // iscrop with width 0 skips the crop and compresses directly.
                if (iscrop && width != 0 && height != 0) {
                    cropImageUri(activity, photoPath, width, height, PHOTO_CLIP);
                } else {
                    boolean issuccess = compressImg(activity, photoPath, width, height);
                    if (issuccess && getImageUpLoadLitener != null) {
                        // compressImg always writes to the upload path, so that path is reported
                        // rather than photoPath.
                        getImageUpLoadLitener.getImageUpLoad(FileUtils.getUpLoadImagePath(activity), iscrop);
                    }
                }
                break;

            case TAKE_PHOTO:
                // openCamera passed this same upload path as EXTRA_OUTPUT, so the captured photo
                // is read from here; both calls must resolve to the same file.
                String path = FileUtils.getUpLoadImagePath(activity);
                if (iscrop && width != 0 && height != 0) {
                    cropImageUri(activity, path, width, height, PHOTO_CLIP);
                } else {
                    boolean issuccess = compressImg(activity, path, width, height);
                    if (issuccess && getImageUpLoadLitener != null) {
                        getImageUpLoadLitener.getImageUpLoad(path, iscrop);
                    }

                }
                break;

            case PHOTO_CLIP:
                // cropImageUri set this crop path as the crop's EXTRA_OUTPUT; the file is
                // compressed into the upload path, and the listener receives that path.
                String cropPath = FileUtils.getCopeImagePath(activity);
                boolean issuccess = compressImg(activity, cropPath, width, height);
                if (issuccess && getImageUpLoadLitener != null) {
                    String imageOutPutPath = FileUtils.getUpLoadImagePath(activity);
                    getImageUpLoadLitener.getImageUpLoad(imageOutPutPath, iscrop);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 调用照相机获取图片
     */
    public static void openCamera(Activity act) {
        if (act == null || act.isFinishing()) {
            return;
        }
        try {
            // The name is set before the upload path is read below, so the EXTRA_OUTPUT file and
            // the path read later by the TAKE_PHOTO branch follow this name.
            FileUtils.setUpImageName();
            Intent intent_camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            String path = FileUtils.getUpLoadImagePath(act);
            Uri outPutUri = getUri(act.getApplicationContext(), new File(path));
            logUtilITAG("openCamera uri :" + outPutUri);
            // EXTRA_OUTPUT makes the camera write the full image to that file instead of returning
            // only a thumbnail in the result data.
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            intent_camera.putExtra("camerasensortype", 2);
            intent_camera.putExtra("autofocus", true); // 自动对焦
            intent_camera.putExtra("fullScreen", false);
            intent_camera.putExtra("showActionIcons", false);
            act.startActivityForResult(intent_camera, TAKE_PHOTO);
        } catch (Exception e) {
            // Failures such as a missing camera app or a FileProvider path error are only logged,
            // and no result follows.
            e.printStackTrace();
            logUtilITAG("openCamera e :" + e.toString());

        }

    }

    /**
     * The host's onRequestPermissionsResult must be forwarded here; both cases act on the static
     * act and read only the first grant result.
     */
    public static void requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera(act);
                } else {
                    showMessage("请允许打开相机");
                }
                break;

            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture(act);
                } else {
                    showMessage("请允许打操作SDCard");
                }
                break;
        }
    }

    /**
     * 旋转图片
     *
     * @param bitmap
     * @param rotateDegree
     * @return
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int rotateDegree) {
        // A null input gives null.
        if (null == bitmap) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        Bitmap bmp = null;
        try {
            // A 90-degree turn swaps the dimensions, so a 400x300 bitmap becomes 300x400; filter
            // true smooths the scaling.
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError ex) {

        }
        // After an OutOfMemoryError bmp is still null, so the original bitmap is returned
        // unrotated.
        if (null == bmp) {
            bmp = bitmap;
        }
        // The source is recycled only when a new bitmap was made, because createBitmap can return
        // the same object and recycling it would destroy the result.
        if (null != bitmap && !bitmap.equals(bmp)) {
            bitmap.recycle();
        }
        return bmp;
    }

    /**
     * 自定义添加头像dialog
     */
    private static void setSelectDialog() {
        // A new dialog is built on every call and stored statically so the button listeners can
        // dismiss it.
        userPhotoDialog = new AlertDialog.Builder(act).create();
        userPhotoDialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.view_dialog_photo_select, null);
        userPhotoDialog.show();
        // setContentView is called after show(), replacing the dialog's own content with the
        // inflated layout.
        userPhotoDialog.setContentView(view);

        userPhotoDialog.getWindow().setGravity(Gravity.BOTTOM);
        userPhotoDialog.getWindow().setWindowAnimations(R.style.popuWindowAnimal);
        // The width is the screen width minus 30 pixels (1080 gives 1050), and the height wraps
        // the content.
        userPhotoDialog.getWindow().setLayout(act.getWindowManager().getDefaultDisplay().getWidth() - 30, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 取消按钮
        TextView cancelBt = (TextView) view.findViewById(R.id.head_tv_cancel);
        cancelBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userPhotoDialog.dismiss();
            }
        });
        // 拍照
        TextView takePhotoBt = (TextView) view.findViewById(R.id.tv_take_photo);
        takePhotoBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userPhotoDialog.dismiss();
                // The dialog is dismissed first; the permission check may then open the camera or
                // a system permission prompt.
                autoObtainCameraPermission();
            }
        });
        // 相册
        TextView phonePhotoBt = (TextView) view.findViewById(R.id.tv_phone_photo);
        phonePhotoBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userPhotoDialog.dismiss();
                autoObtainStoragePermission();
            }
        });

    }

    private static void showMessage(String message) {
        // Uses the static act, so it shows on whichever activity was last passed to
        // showPhotoDialog.
        Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存使用此类的activity对象并弹出选择框
     *
     * @param inAct
     */
    public static void showPhotoDialog(Activity inAct) {
        // Must run before any dialog, permission or toast helper, since they all read act.
        act = inAct;
        setSelectDialog();
    }

    public static void takePicture(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The name is set before picking because the SELECT_PIC branch may save a returned bitmap
        // to the upload path.
        FileUtils.setUpImageName();
        Intent intent;
        boolean flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (flag) {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (!isIntentAvailable(activity, intent)) {
                showMessage("当前您的手机不支持相册选择功能");
                return;
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            boolean isAvailible = intent.resolveActivity(activity.getPackageManager()) != null;
            if (!isAvailible) {
                showMessage("当前您的手机不支持相册选择功能");
                return;
            }
        }

        try {
            // 打开本地图库
            activity.startActivityForResult(intent, SELECT_PIC);
        } catch (Throwable t) {
            String model = android.os.Build.MODEL;
            Log.i(TAG, "model :" + model + "t:" + t.toString());
            t.printStackTrace();
        }
    }

    public UpLoadImageListener getImageUpLoadLitener;

    public void setGetImageUpLoadLitener(UpLoadImageListener getImageUpLoadLitener) {
        this.getImageUpLoadLitener = getImageUpLoadLitener;
    }
}
