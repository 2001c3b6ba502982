/*
 * Helpers for temporary user images kept in a userImages folder under the app's external cache
 * directory. They create uniquely named empty files, expose them as content or file Uris, and
 * empty the folder afterwards.
 */
package cn.raltano.pyro.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class FileUtils {

  /**
   * @return True if the external storage is mounted, false otherwise.
   */
  public static boolean isExternalStorageAvailable() {
    return Environment.getExternalStorageState().equals(
        Environment.MEDIA_MOUNTED);

  }

  /**
   * Returns Uri.EMPTY when the temp file could not be created.
   */
  public static Uri getTempImageContentUri(Context context) {
    // 获得临时文件的content Uri.
    // 临时文件位于ExternalCacheDir/userImages/pyro_user_image+time.jpg.

    File f = getTempUserImageFile(context);
    String authority;
    Uri uri = Uri.EMPTY;
    if (f != null) {
      // 在APP的targetSdkVersion 24及以上. 在尝试传递file URI而不是content URI时,会抛出一个FileUriExposedException.
      // 即用FileProvider生成content Uri.
      authority = context.getApplicationContext()
          .getPackageName(); // 即如:cn.raltano.pyro
      // The authority is the package name, so FileProvider throws unless the manifest declares a
      // provider with that same authority and a path covering this folder.
      uri = FileProvider.getUriForFile(context, authority, f);
    }

    return uri;
  }

  public static Uri getTempImageFileUri(Context context) {
    // 获得临时文件的Uri.
    File f = getTempUserImageFile(context);
    return f != null ? Uri.fromFile(f) : Uri.EMPTY;
  }

  /**
   * Every call creates a new empty file named with the current time in milliseconds. It returns
   * null only when createNewFile throws.
   */
  public static File getTempUserImageFile(Context context) {
    // 获得一个临时文件,位于userImages目录中.
    File dataSubDir = new File(context.getExternalCacheDir(), "userImages");

    if (!dataSubDir.exists()) {
      // The result of mkdir is ignored, and any failure shows up as the IOException caught below.
      dataSubDir.mkdir();
    }

    File authFile = new File(dataSubDir,
        "pyro_user_image" + System.currentTimeMillis() + ".jpg");

    try {
      // If a file with this name already exists, createNewFile returns false and that existing
      // file is returned.
      authFile.createNewFile();
    } catch (IOException e) {
      authFile = null;
    }
    return authFile;
  }

  public static void clearTempUserImageFolder(Context context) {
    File dataSubDir = new File(context.getExternalCacheDir(), "userImages");
    if (dataSubDir.exists()) {
      clearDir(dataSubDir);
    }
  }

  /**
   * Deletes only the direct children of the folder. The folder itself stays, and File.delete does
   * not remove subfolders that are not empty.
   */
  public static void clearDir(File dir) {
    if (dir.isDirectory()) {
      String[] children = dir.list();
      if (children != null) {
        for (String child : children) {
          new File(dir, child).delete();
        }
      }
    }
  }
}
