/*
 * Callback that receives an uploaded image's string and whether the upload succeeded.
 */
package ljt.zyzy.com.imageselectlibrary;

public interface UpLoadImageListener {

    public void getImageUpLoad(String _imageStr,boolean isSuccess);
}
