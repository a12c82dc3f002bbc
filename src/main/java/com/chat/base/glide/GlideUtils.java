/*
 * Chooses files through the system's own picker, launched from the activity's result registry.
 * Each picked content Uri is copied into the app's cache so the caller gets a readable local path.
 */
package com.chat.base.glide;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GlideUtils {

    private static final GlideUtils instance = new GlideUtils();

    public static GlideUtils getInstance() {
        return instance;
    }

    public interface ISelectBack {
        void onBack(List<ChooseResult> paths);

        void onCancel();
    }

    /**
     * Hands back up to maxCount files of that mime type, or onCancel when the user backs out. The
     * system's picker offers no camera or compression, so those two flags change nothing here.
     */
    public void chooseIMG(AppCompatActivity activity, int maxCount, boolean showCamera, ChooseMimeType mimeType, boolean compress, ISelectBack back) {
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("chooseIMG", new ActivityResultContracts.GetMultipleContents(), uris -> {
            launcher[0].unregister();
            if (uris == null || uris.isEmpty()) {
                back.onCancel();
                return;
            }
            List<ChooseResult> results = new ArrayList<>();
            for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
                File file = new File(activity.getCacheDir(), "choose_" + System.nanoTime() + "_" + uri.getLastPathSegment());
                try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    results.add(new ChooseResult(file.getPath()));
                } catch (Exception ignored) {
                    // An unreadable Uri is left out.
                }
            }
            back.onBack(results);
        });
        launcher[0].launch(mimeType.mimeType);
    }
}
