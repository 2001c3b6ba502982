package cn.raltano.download.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Folders are on external storage: the database in "Pyro/" and the tracks in "Pyro/tracks/". The
 * tracks have a folder of their own because files there without a database row get deleted.
 */
public class FileUtils {

    private static final String FOLDER_NAME = "Pyro";
    private static final String TRACK_FOLDER_NAME = "tracks";

    /**
     * Ends with a separator, so a file name can be appended directly. The folder is created when
     * missing.
     */
    public static String getDefaultFilePath() {
        return getFolderPath(new File(Environment.getExternalStorageDirectory(), FOLDER_NAME));
    }

    /**
     * Ends with a separator, like getDefaultFilePath, so path + file name gives the same text as
     * the entries of getAllFilesFromPath.
     */
    public static String getTrackFilePath() {
        return getFolderPath(new File(getDefaultFilePath(), TRACK_FOLDER_NAME));
    }

    private static String getFolderPath(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes a single file; a folder or a missing file is left alone and gives false.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }

    /**
     * The last path segment without query or fragment, e.g. "a.mp3" for
     * "https://host/tracks/a.mp3?token=1". Null stays null.
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Absolute paths of the files directly in the folder; sub-folders are not entered. Empty when
     * the folder does not exist.
     */
    public static List<String> getAllFilesFromPath(File folder) {
        List<String> fileList = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file.getAbsolutePath());
                }
            }
        }
        return fileList;
    }
}
