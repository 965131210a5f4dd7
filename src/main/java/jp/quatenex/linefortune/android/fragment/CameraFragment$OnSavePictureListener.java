/*
 * Optional host callback that receives the saved picture's file path when Save is pressed.
 */
package jp.quatenex.linefortune.android.fragment;

public interface CameraFragment$OnSavePictureListener {

    public abstract void onSavePicture(String bitmapPath);
}
