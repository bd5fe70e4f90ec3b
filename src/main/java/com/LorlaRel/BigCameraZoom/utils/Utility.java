package com.LorlaRel.BigCameraZoom.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Utility {
    /**
     * Pictures are decoded with their longer side at most this many pixels.
     */
    private static final int MAX_SIZE = 1280;

    public int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Decodes the picture at path, scaled down by a power of two while it is larger than MAX_SIZE.
     * ARGB_8888 keeps a PNG's transparency. Null when there is no path or it is not a picture.
     */
    public Bitmap compressImage(String path, Context context) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap to the screen's width, keeping its aspect.
     */
    public Bitmap resize(Bitmap bitmap, Activity activity) {
        if (bitmap == null) {
            return null;
        }
        int width = getScreenWidth(activity);
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public Bitmap resizen(Bitmap bitmap, Activity activity, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Sizes the view to the largest size of the point's aspect that fits in its parent, and
     * returns that size.
     */
    public Point updatelayout(View view, Point point) {
        View parent = (View) view.getParent();
        float scale = Math.min((float) parent.getWidth() / point.x, (float) parent.getHeight() / point.y);
        Point size = new Point(Math.round(point.x * scale), Math.round(point.y * scale));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size.x;
        params.height = size.y;
        view.setLayoutParams(params);
        return size;
    }

    /**
     * Draws the view as it shows now over white, the colour a saved JPEG shows where the view is
     * see-through.
     */
    public Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Trims the fully transparent rows and columns at the edges; null when no pixel shows.
     */
    public Bitmap CropTransparentBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Writes the bitmap as a PNG into the app's cache and returns the file's path.
     */
    public String createTempFile(Context context, Bitmap bitmap) throws IOException {
        File file = File.createTempFile("clip", ".png", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * The saved pictures: the files in Pictures/BigCameraNew whose extension is in
     * AppConstant.FILE_EXTN, by name; empty when the folder is missing.
     */
    public ArrayList<String> getFilePathsMyFolder() {
        ArrayList<String> filePaths = new ArrayList<>();
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BigCameraNew");
        File[] files = directory.listFiles();
        if (files == null) {
            return filePaths;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            if (file.isFile() && name.contains(".") && AppConstant.FILE_EXTN.contains(extension)) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        return filePaths;
    }

    public void deleteFileFromMediaStore(ContentResolver contentResolver, File file) {
        contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
    }
}
