/*
 * Manages per-user files under an app-private "userData" folder. Each user folder holds a
 * "watermarks" subfolder of numbered PNG overlays, plus one folder per media id with the video,
 * its edited copy and a thumbnail. Path getters create each directory on the way down with
 * forceMkdir, so a returned File always has an existing parent, and a failed mkdir throws
 * RuntimeException. Deletion goes through private static helpers that recurse and keep trying the
 * remaining entries after a failure. Both save methods synchronize on the instance and only log
 * I/O errors.
 */
package com.dorrora.android.persistence.files;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class FileStorage {

  private static final String DORRORA_DIR = "userData";
  private static final String WATERMARKS_DIR = "watermarks";
  private static final String THUMBNAIL_PNG = "Thumbnail.png";
  private static final String VIDEO_MP4 = "Video.mp4";
  private static final String VIDEO_EDITED_MP4 = "VideoEdited.mp4";
  private static final String WATERMARK_ID_PNG = "CompanyLogoOverlay_%d.png";
  private static final String[] EXTENSION_PNG = {"png"};

  private Context context;

  public FileStorage(Context context) {
    this.context = context;
  }

  /**
   * Recursively deletes a file or directory.
   *
   * @return true if everything was deleted
   */
  public boolean deleteDir(File dir) {
    // Children are removed depth first, and the first failing child stops the walk with false,
    // leaving later siblings and this directory in place. A null or non-existent path also returns
    // false.
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
      return dir.delete();
    } else if (dir != null && dir.isFile()) {
      return dir.delete();
    } else {
      return false;
    }
  }

  /**
   * The boolean from deleteDir is not checked, and exceptions are only printed, so a partly
   * cleared cache goes unnoticed by callers.
   */
  public void deleteCache() {
    try {
      File dir = context.getCacheDir();
      deleteDir(dir);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * @return the base user data directory, created if it doesn't exist
   */
  private File getBaseDir() {
    // Resolves to <filesDir>/userData; forceMkdir also succeeds when the directory already exists,
    // so every caller can run this repeatedly.
    File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + DORRORA_DIR);
    try {
      FileUtils.forceMkdir(dir);
      return dir;
    } catch (IOException e) {
      Timber.e(e, "Could not create base directory");
      throw new RuntimeException("Could not create base directory");
    }
  }

  private File getUserDirectory(String userId) {
    // Checked first because string concatenation below would otherwise turn a null id into a
    // folder literally named "null".
    if (userId == null) {
      throw new RuntimeException("User id is null");
    }

    File dir = new File(getBaseDir() + File.separator + userId);

    try {
      FileUtils.forceMkdir(dir);
      return dir;
    } catch (IOException e) {
      Timber.e(e, "Could not create user directory");
      throw new RuntimeException("Could not create user directory");
    }
  }

  /**
   * commons-io deleteDirectory does nothing when the folder is absent, and errors here are printed
   * rather than thrown; the user directory is still created as a side effect.
   */
  public void clearWatermarksDirectory(String userId) {
    File dir = getUserDirectory(userId);
    dir = new File(dir, WATERMARKS_DIR);
    try {
      FileUtils.deleteDirectory(dir);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private File getWatermarksDirectory(String userId) {
    File dir = getUserDirectory(userId);
    dir = new File(dir, WATERMARKS_DIR);

    try {
      FileUtils.forceMkdir(dir);
      return dir;
    } catch (IOException e) {
      Timber.e(e, "Could not create watermarks directory");
      throw new RuntimeException("Could not create watermarks directory");
    }
  }

  /**
   * For watermarkId 7 the name is CompanyLogoOverlay_7.png; Locale.US keeps the digits ASCII on
   * any device locale. The file itself may not exist yet.
   */
  public File getWatermarkFile(String userId, int watermarkId) {
    String watermarkFileName = String.format(Locale.US, WATERMARK_ID_PNG, watermarkId);
    return FileUtils.getFile(getWatermarksDirectory(userId), watermarkFileName);
  }

  /**
   * The watermarks folder is created first and then removed, and a failure becomes a
   * RuntimeException, unlike clearWatermarksDirectory, which only prints it.
   */
  public void deleteWatermarksDirectory(String userId) {
    try {
      deleteDirectory(getWatermarksDirectory(userId));
    } catch (IOException e) {
      Timber.e(e, "Could not delete watermarks directory");
      throw new RuntimeException("Could not delete watermarks directory");
    }
  }

  /**
   * writeByteArrayToFile overwrites any existing content, so saving the same id twice keeps only
   * the latest bytes.
   */
  public synchronized void saveWatermarkFile(String userId, int watermarkId, byte[] data) {
    File file = getWatermarkFile(userId, watermarkId);
    try {
      //noinspection ResultOfMethodCallIgnored
      file.createNewFile();
      FileUtils.writeByteArrayToFile(file, data);
      Timber.d("Saved new watermark file %d", watermarkId);
    } catch (IOException e) {
      Timber.e(e, "Could not save new watermark file: %s", e.getMessage());
    }
  }

  /**
   * List all downloaded watermark files, except empty files.
   *
   * @return a sorted list of absolute paths
   */
  public List<String> getAllWatermarkPaths(String userId) {
    // Only top-level .png files are listed, and zero-byte ones are skipped, such as one left by
    // createNewFile when the write after it fails. The sort compares full path strings, so
    // CompanyLogoOverlay_10.png comes before CompanyLogoOverlay_2.png.
    Collection<File> files = FileUtils.listFiles(getWatermarksDirectory(userId), EXTENSION_PNG, false);
    List<String> paths = new ArrayList<>();
    for (File file : files) {
      if (FileUtils.sizeOf(file) > 0) {
        paths.add(file.getAbsolutePath());
      }
    }

    Collections.sort(paths);
    return paths;
  }

  /**
   * Resolves to <filesDir>/userData/<userId>/<mediaId>, one folder per media item.
   */
  private File getMediaDirectory(String userId, long mediaId) {
    File dir = getUserDirectory(userId);
    dir = new File(dir, Long.toString(mediaId));

    try {
      FileUtils.forceMkdir(dir);
      return dir;
    } catch (IOException e) {
      Timber.e(e, "Could not create watermarks directory");
      throw new RuntimeException("Could not create watermarks directory");
    }
  }

  /**
   * As with the watermarks, the folder is created and then deleted, so a missing media folder is
   * not an error.
   */
  public void deleteMediaFiles(String userId, long mediaId) {
    File mediaDir = getMediaDirectory(userId, mediaId);

    try {
      deleteDirectory(mediaDir);
    } catch (IOException e) {
      Timber.e(e, "Could not delete media directory");
      throw new RuntimeException("Could not delete media directory");
    }
  }

  /**
   * These three getters only build paths inside the media folder; whether each file exists depends
   * on earlier saves.
   */
  public File getVideoFile(String userId, long mediaId) {
    File mediaDir = getMediaDirectory(userId, mediaId);
    return new File(mediaDir, VIDEO_MP4);
  }

  public File getVideoEditedFile(String userId, long mediaId) {
    File mediaDir = getMediaDirectory(userId, mediaId);
    return new File(mediaDir, VIDEO_EDITED_MP4);
  }

  public File getThumbnailFile(String userId, long mediaId) {
    File mediaDir = getMediaDirectory(userId, mediaId);
    return new File(mediaDir, THUMBNAIL_PNG);
  }

  /**
   * Copying first means a failed copy leaves Video.mp4 untouched and throws; if the copy works but
   * the delete fails, both files remain and IOException propagates.
   */
  public void renameEditedVideo(String userId, long mediaId) throws IOException {
    File videoFile = getVideoFile(userId, mediaId);
    File editedVideoFile = getVideoEditedFile(userId, mediaId);
    FileUtils.copyFile(editedVideoFile, videoFile);
    FileUtils.forceDelete(editedVideoFile);
  }

  public void deleteEditedVideo(String userId, long mediaId) {
    FileUtils.deleteQuietly(getVideoEditedFile(userId, mediaId));
  }

  /**
   * No createNewFile here, because writeByteArrayToFile creates the file itself; a failure is only
   * logged.
   */
  public synchronized void saveThumbnailFile(String userId, long mediaId, byte[] data) {
    File file = getThumbnailFile(userId, mediaId);
    try {
      FileUtils.writeByteArrayToFile(file, data);
      Timber.d("Saved new thumbnail file");
    } catch (IOException e) {
      Timber.e("Could not save new thumbnail file: %s", e.getMessage());
    }
  }

  /**
   * A missing directory counts as success; the contents go first because File.delete removes only
   * empty directories.
   */
  private static void deleteDirectory(File directory) throws IOException {
    if (!directory.exists()) {
      return;
    }

    cleanDirectory(directory);

    if (!directory.delete()) {
      String message =
          "Unable to delete directory " + directory + ".";
      throw new IOException(message);
    }
  }

  private static void cleanDirectory(File directory) throws IOException {
    File[] files = verifiedListFiles(directory);

    // Deletion continues past a failed entry so as much as possible is removed, but only the last
    // IOException is rethrown.
    IOException exception = null;
    for (File file : files) {
      try {
        forceDelete(file);
      } catch (IOException ioe) {
        exception = ioe;
      }
    }

    if (null != exception) {
      throw exception;
    }
  }

  /**
   * A missing path or a plain file is treated as a caller error; listFiles returns null on an I/O
   * error, and that becomes an IOException.
   */
  private static File[] verifiedListFiles(File directory) throws IOException {
    if (!directory.exists()) {
      String message = directory + " does not exist";
      throw new IllegalArgumentException(message);
    }

    if (!directory.isDirectory()) {
      String message = directory + " is not a directory";
      throw new IllegalArgumentException(message);
    }

    File[] files = directory.listFiles();
    if (files == null) {
      throw new IOException("Failed to list contents of " + directory);
    }
    return files;
  }

  private static void forceDelete(File file) throws IOException {
    if (file.isDirectory()) {
      deleteDirectory(file);
    } else {
      // Existence is read before deleting so a failed delete can report FileNotFoundException for
      // a file that was never there and IOException for one that could not be removed.
      boolean filePresent = file.exists();
      if (!file.delete()) {
        if (!filePresent) {
          throw new FileNotFoundException("File does not exist: " + file);
        }
        String message =
            "Unable to delete file: " + file;
        throw new IOException(message);
      }
    }
  }
}
