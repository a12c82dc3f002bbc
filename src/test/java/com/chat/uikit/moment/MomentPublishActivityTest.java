/*
 * Covers MomentPublishActivity's flow: images picked through a faked system picker, a visibility
 * choice, the content, then upload and publish. pick answers the activity's GET_CONTENT request
 * with content Uris whose bytes the shadow content resolver serves, and fetch downloads a
 * published image back through the API client so its bytes can be compared with what was picked.
 * Tests also cover a double tap during upload and the empty and failed-upload cases.
 */
package com.chat.uikit.moment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.chat.ServerTestBase;
import com.chat.base.net.WKApiClient;
import com.chat.uikit.databinding.ActMomentLayoutBinding;
import com.chat.uikit.databinding.ActMomentPublishLayoutBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

import okhttp3.Request;
import okhttp3.Response;

public class MomentPublishActivityTest extends ServerTestBase {

    private MomentPublishActivity activity;
    private ActMomentPublishLayoutBinding binding;

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(MomentPublishActivity.class, intent).setup().get();
        binding = ActMomentPublishLayoutBinding.bind(root(activity));
    }

    /** Picks images as the system's picker would hand them back: content Uris in ClipData. */
    private void pick(byte[]... images) {
        binding.addImageTv.performClick();
        // The add button must have launched an image picker for a result; that request is answered
        // below.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        ClipData clip = null;
        for (int i = 0; i < images.length; i++) {
            Uri uri = Uri.parse("content://media/picked/" + i + ".jpg");
            shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(images[i]));
            ClipData.Item item = new ClipData.Item(uri);
            // The first Uri creates the ClipData and later ones are appended, keeping pick order;
            // with no images clip stays null.
            if (clip == null) clip = new ClipData("images", new String[]{"image/jpeg"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers the result as if the picker returned it, running the activity's result
        // handling.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /** A finger's tap, which a disabled button ignores. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Real touch events, unlike performClick, are ignored by a disabled view, so the second
        // tap only counts if the button is still enabled.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the work these events posted on the main looper before returning.
        ShadowLooper.idleMainLooper();
    }

    private static byte[] fetch(String url) throws Exception {
        // Image URLs come back under a fixed host prefix; the remainder is resolved against the
        // API base URL so the test server serves the bytes.
        String path = url.substring("https://moments.example:8444/v1/".length());
        Request request = new Request.Builder().url(WKApiClient.getInstance().getBaseUrl().resolve(path)).build();
        // try-with-resources closes the response after its body is read.
        try (Response response = WKApiClient.getInstance().getHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        }
    }

    @Test
    public void publishFromTheTimelineUploadsImagesInOrderThenShowsThePost() throws Exception {
        ActivityController<MomentActivity> timeline = Robolectric.buildActivity(MomentActivity.class).setup();
        ActMomentLayoutBinding timelineBinding = ActMomentLayoutBinding.bind(root(timeline.get()));
        timelineBinding.publishLayout.performClick();
        Intent intent = shadowOf(timeline.get()).getNextStartedActivity();
        assertEquals(MomentPublishActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing the timeline now lets its later resume trigger the reload that shows the new
        // post.
        timeline.pause();
        open(intent);
        assertEquals("发布朋友圈", title(activity));
        assertEquals("未选择图片", binding.imagesTipTv.getText().toString());

        byte[] first = {1, 2, 3}, second = {4, 5, 6, 7};
        pick(first, second);
        assertEquals("已选 2 张", binding.imagesTipTv.getText().toString());
        binding.visibleTv.performClick();
        AlertDialog visibility = (AlertDialog) latestDialog();
        // Picking list position 2 sets the visible text and is stored on the post as visible 2.
        visibility.getListView().performItemClick(null, 2, 2);
        assertEquals("部分可见", binding.visibleTv.getText().toString());
        binding.contentEt.setText("山顶日出");
        binding.publishBtn.performClick();
        waitForToast("已发布");
        assertTrue(activity.isFinishing());

        // timeline(1, 1) returns the post just published, with both images in pick order and the
        // same bytes.
        JSONObject post = WKApiClient.getInstance().createService(MomentService.class).timeline(1, 1).blockingFirst().get(0);
        assertEquals("u1", post.getString("uid"));
        assertEquals("山顶日出", post.getString("content"));
        assertEquals(2, post.getIntValue("visible"));
        assertEquals(2, post.getJSONArray("images").size());
        assertArrayEquals(first, fetch(post.getJSONArray("images").getString(0)));
        assertArrayEquals(second, fetch(post.getJSONArray("images").getString(1)));

        timeline.resume();
        waitFor("the new post in the timeline", () -> timelineBinding.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals("山顶日出", text(row(timelineBinding.recyclerView, 0), com.chat.uikit.R.id.contentTv));
    }

    @Test
    public void aSecondTapWhileUploadingPublishesNothingMore() {
        open(new Intent());
        pick(new byte[]{1}, new byte[]{2});
        tap(binding.publishBtn);
        // The second tap arrives while the first publish is uploading; only one post must result,
        // giving 4 moments with the 3 seeded.
        tap(binding.publishBtn);
        waitForToast("已发布");

        MomentService moments = WKApiClient.getInstance().createService(MomentService.class);
        assertEquals(4, moments.timeline(1, 10).blockingFirst().size());
        assertEquals(2, moments.timeline(1, 1).blockingFirst().get(0).getJSONArray("images").size());
    }

    @Test
    public void emptyPostIsRefusedAndAnUploadFailureStopsThePublish() {
        open(new Intent());
        binding.publishBtn.performClick();
        waitForToast("内容和图片不能同时为空");
        pick(new byte[]{9});
        // With the API stopped the image upload fails, so the screen shows the upload error and
        // does not finish.
        api.stop();
        binding.publishBtn.performClick();
        waitForToast("图片上传失败，请重新选择");
        assertFalse(activity.isFinishing());
    }
}
