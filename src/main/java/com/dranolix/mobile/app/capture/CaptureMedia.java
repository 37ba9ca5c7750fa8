package com.dranolix.mobile.app.capture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.dranolix.mobile.app.MainContext;

import java.io.File;

/**
 * Launches the camera to record one video or take one photo into a new file in the app's cache
 * folder. The capture app writes the file; the launcher's result callback reads it from getFile.
 */
public class CaptureMedia {

    private static final String AUTHORITY = "com.dranolix.mobile.app.provider";

    private File file;

    public File getFile() {
        return file;
    }

    public void startRecordingVideo(ActivityResultLauncher<Intent> launcher) {
        start(launcher, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
    }

    public void startTakeFoto(ActivityResultLauncher<Intent> launcher) {
        start(launcher, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
    }

    /**
     * The file is named by the capture time, e.g. capture_1700000000000.jpg, and handed to the
     * capture app through the FileProvider with write permission.
     */
    private void start(ActivityResultLauncher<Intent> launcher, String action, String extension) {
        Context context = MainContext.getInstance().getContext();
        file = new File(context.getCacheDir(), "capture_" + System.currentTimeMillis() + extension);
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        launcher.launch(intent);
    }
}
