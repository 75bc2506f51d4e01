// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector): asks Android for an image (the gallery
// through ACTION_GET_CONTENT, the camera through ACTION_IMAGE_CAPTURE) and turns the answer into file paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** kept to copy a picked content Uri into a file when the result comes back */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The picked images of an answer to forResult: the intent's data Uri (a file Uri, a plain path or a content
     * Uri, whose bytes are copied into a file in the cache folder), or its clip data when several were picked,
     * or the camera's thumbnail in the extra "data" (saved to a file). Each path is also the compress path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                String path = toPath(uri);
                result.add(new LocalMedia(path, path));
            }
            if (uris.isEmpty() && data.getParcelableExtra("data") instanceof Bitmap) {
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getPath(), file.getPath()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String toPath(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile();
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    private static File newFile() throws IOException {
        return File.createTempFile("picture_", ".jpg", appContext.getCacheDir());
    }
}
