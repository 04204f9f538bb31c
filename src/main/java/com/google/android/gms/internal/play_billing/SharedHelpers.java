/*
 * Static helpers for the file picker and billing bridges: deep equality, copying or recompressing
 * picked content into the app's cache directory, reading a content URI's display name, reading a
 * storage volume's path by reflection, and turning a billing result into the map sent to Dart.
 * openFileStream names its copy through getFileName. Neither openFileStream nor compressImage
 * deletes what it writes.
 */
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import app.billing.tasks.BillingResult;

import filepicker.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Static helpers shared by several callers.
 */
public final class SharedHelpers {
    /**
     * Deep equality: lists element by element, arrays by content, anything else by equals.
     */
    public static boolean deepEquals(Object a, Object b) {
        // Lists are compared here instead of by List.equals so that arrays nested in them compare
        // by content. For example, two lists each holding int[]{1, 2} are equal here, while
        // List.equals compares the two arrays by identity and gives false.
        if (a instanceof List && b instanceof List) {
            List<?> left = (List<?>) a;
            List<?> right = (List<?>) b;
            // A size mismatch settles the result at once, and it also keeps the index loop below
            // within both lists.
            if (left.size() != right.size()) {
                return false;
            }
            for (int i = 0; i < left.size(); i++) {
                // The recursion also handles lists nested in lists at any depth.
                if (!deepEquals(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        // Objects.deepEquals gives true for two nulls, compares arrays, including nested arrays,
        // by content, and otherwise uses equals. A list paired with a non-list also lands here.
        return Objects.deepEquals(a, b);
    }

    /**
     * Compresses the image at uri to a JPEG of the given quality in the cache directory and
     * returns the new file's URI.
     */
    public static Uri compressImage(Uri uri, int quality, Context context) throws IOException {
        // The JPEG goes to the cache directory under the name IMG_<millis>.jpg, where millis is
        // the current time in milliseconds.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when decoding or compressing throws. An
        // IOException from opening either stream reaches the caller.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            // The whole image is decoded into memory first. quality is the 0..100 JPEG quality
            // that Bitmap.compress takes.
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Copies the content at uri into a folder of its own in the cache directory, so Dart gets a
     * file path; with withData the bytes come too. Null when the content can't be read.
     */
    public static FileInfo openFileStream(Context context, Uri uri, boolean withData) {
        // The name is resolved before the stream opens, so content whose provider gives no display
        // name still gets one from the URI's last path segment.
        String name = getFileName(context, uri);
        File folder = new File(context.getCacheDir(), "file_picker");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // mkdirs creates file_picker and any missing parents on first use, and does nothing
            // once they exist.
            folder.mkdirs();
            // Each copy gets a fresh temporary directory under file_picker, so two picks with the
            // same display name never overwrite each other. REPLACE_EXISTING only matters inside
            // that new directory.
            File file = new File(Files.createTempDirectory(folder.toPath(), "").toFile(), name);
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // With withData the copy is read back from disk in full. Otherwise FileInfo gets null
            // bytes.
            byte[] bytes = withData ? Files.readAllBytes(file.toPath()) : null;
            return new FileInfo(file.getAbsolutePath(), name, uri, file.length(), bytes);
        } catch (Exception e) {
            Log.e("FilePickerUtils", "Failed to read " + uri, e);
            return null;
        }
    }

    /**
     * The mount path of a storage volume.
     */
    public static String volumePath(Class volumeClass, Object volume) throws ReflectiveOperationException {
        // Calls the volume's public getPath reflectively. A missing method, denied access or a
        // throwing getPath reaches the caller as a ReflectiveOperationException.
        return (String) volumeClass.getMethod("getPath").invoke(volume);
    }

    /**
     * The display name the content provider gives, else the URI's last segment.
     */
    public static String getFileName(Context context, Uri uri) {
        // The projection holds only DISPLAY_NAME, so column 0 is that name. try-with-resources
        // skips close when query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, and a null name in it is returned as null rather
                // than falling back.
                return cursor.getString(0);
            }
        }
        // Reached when the provider gives no cursor or no rows. For a URI ending in
        // /Download/a.pdf this returns a.pdf.
        return uri.getLastPathSegment();
    }

    /**
     * A billing result as the map Dart reads: responseCode and debugMessage.
     */
    public static HashMap<String, Object> fromBillingResult(BillingResult result) {
        // Only these two fields cross to Dart, under the key names the Dart side reads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("responseCode", result.responseCode);
        map.put("debugMessage", result.debugMessage);
        return map;
    }
}
