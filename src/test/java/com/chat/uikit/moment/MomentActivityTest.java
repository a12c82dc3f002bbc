/*
 * Exercises MomentActivity's timeline against the test server's seeded moments 11, 12 and 13,
 * which show newest first as rows 0, 1 and 2. Helpers open the screen and wait for a row count,
 * create MomentService on demand to change server data behind the screen, and wait for each new
 * dialog so a flow of comment list, comment input and confirmation can be stepped through.
 */
package com.chat.uikit.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.chat.ServerTestBase;
import com.chat.base.net.WKApiClient;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActMomentLayoutBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MomentActivityTest extends ServerTestBase {

    private ActMomentLayoutBinding binding;

    private ActivityController<MomentActivity> start(int rows) {
        ActivityController<MomentActivity> controller = Robolectric.buildActivity(MomentActivity.class).setup();
        binding = ActMomentLayoutBinding.bind(root(controller.get()));
        waitFor(rows + " moments", () -> binding.recyclerView.getAdapter().getItemCount() == rows);
        return controller;
    }

    private static MomentService service() {
        return WKApiClient.getInstance().createService(MomentService.class);
    }

    private static AlertDialog waitForDialogAfter(Dialog previous) {
        // Comparing with the previous dialog tells a newly shown dialog from the one just handled;
        // null means none has been handled yet.
        waitFor("a dialog", () -> latestDialog() != previous && latestDialog() != null && latestDialog().isShowing());
        return (AlertDialog) latestDialog();
    }

    private int avatarWidth(int position) {
        // The intrinsic width of the avatar drawable tells a loaded avatar from the placeholder.
        return ((ImageView) row(binding.recyclerView, position).findViewById(R.id.avatarView)).getDrawable().getIntrinsicWidth();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void timelineShowsNewestFirstWithMediaTimeAndAvatar() {
        ActivityController<MomentActivity> controller = start(3);
        assertEquals("朋友圈", title(controller.get()));
        assertEquals("u1", binding.nicknameTv.getText().toString());
        View own = row(binding.recyclerView, 0), single = row(binding.recyclerView, 1), triple = row(binding.recyclerView, 2);
        assertEquals("u1", text(own, R.id.nicknameTv));
        assertEquals("今天天气不错", text(own, R.id.contentTv));
        assertEquals(View.GONE, own.findViewById(R.id.mediaBox).getVisibility());
        // Row 0, u1's text-only post, shows a full date and time, while row 1 shows the relative
        // just-now text.
        assertEquals("2026-12-02 18:05", text(own, R.id.timeTv));
        assertEquals("▶", text(single, R.id.mediaTipTv));
        assertEquals("刚刚", text(single, R.id.timeTv));
        assertEquals("▣ 3", text(triple, R.id.mediaTipTv));
        assertEquals(View.VISIBLE, triple.findViewById(R.id.mediaBox).getVisibility());
        // u2 has an avatar on the server (8 px); the others keep the 48 px placeholder.
        // Rows are looked up again each time, as the reload on resume may bind them anew.
        waitFor("u2's avatar", () -> avatarWidth(2) == 8);
        assertEquals(48, avatarWidth(0));
        assertEquals(View.GONE, binding.emptyTv.getVisibility());

        JSONObject post = new JSONObject();
        post.put("content", "新动态");
        service().publish(post).blockingFirst();
        // Pausing and resuming makes the screen load again, picking up the post published behind
        // its back and growing the list to 4.
        controller.pause().resume();
        waitFor("the new post after resume", () -> binding.recyclerView.getAdapter().getItemCount() == 4);
    }

    @Test
    public void emptyTimelineShowsTheEmptyText() {
        // All three seeded moments are removed before the screen opens, so start expects zero
        // rows.
        for (long id : new long[]{11, 12, 13}) service().delete(id).blockingFirst();
        start(0);
        waitFor("the empty text", () -> binding.emptyTv.getVisibility() == View.VISIBLE);
    }

    @Test
    public void commentsAreListedAndANewOneIsSent() {
        start(3);
        row(binding.recyclerView, 2).findViewById(R.id.commentTv).performClick();
        AlertDialog comments = waitForDialogAfter(null);
        // Each comment is listed as uid, a full-width colon and the content, one per line; row 2
        // is moment 11.
        assertEquals("u1：风景真好\nu3：下次叫上我\n", message(comments));
        comments.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog write = waitForDialogAfter(comments);
        findEditText(write.getWindow().getDecorView()).setText(" 好看 ");
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("评论成功");
        // The padded input is sent trimmed and becomes the third comment on moment 11, posted as
        // the signed-in u1.
        List<JSONObject> sent = service().comments(11).blockingFirst();
        assertEquals(3, sent.size());
        assertEquals("u1", sent.get(2).getString("uid"));
        assertEquals("好看", sent.get(2).getString("content"));

        row(binding.recyclerView, 0).findViewById(R.id.commentTv).performClick();
        AlertDialog none = waitForDialogAfter(write);
        // Row 0 is moment 13, which has no comments yet.
        assertEquals("还没有评论", message(none));
    }

    @Test
    public void blankCommentSendsNothingAndAFailedCommentToastsTheServersMessage() {
        start(3);
        row(binding.recyclerView, 0).findViewById(R.id.commentTv).performClick();
        AlertDialog comments = waitForDialogAfter(null);
        comments.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog write = waitForDialogAfter(comments);
        findEditText(write.getWindow().getDecorView()).setText("   ");
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A blank comment sends nothing, so moment 13 still has no comments.
        assertEquals(0, service().comments(13).blockingFirst().size());

        // With moment 13 deleted on the server but still shown, the comment fails and the toast
        // repeats the server's message.
        service().delete(13).blockingFirst();
        row(binding.recyclerView, 0).findViewById(R.id.commentTv).performClick();
        comments = waitForDialogAfter(write);
        comments.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        write = waitForDialogAfter(comments);
        findEditText(write.getWindow().getDecorView()).setText("还在吗");
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("moment 13 not found");
    }

    @Test
    public void longPressDeletesOnlyOwnPosts() {
        start(3);
        // Row 2 belongs to u2, so a long press there shows no dialog; row 0 is u1's own and asks
        // for confirmation.
        row(binding.recyclerView, 2).performLongClick();
        assertNull(latestDialog());
        row(binding.recyclerView, 0).performLongClick();
        AlertDialog confirm = waitForDialogAfter(null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("2 moments", () -> binding.recyclerView.getAdapter().getItemCount() == 2);
        // After deleting moment 13, u3's post moves up to row 0.
        assertEquals("u3", text(row(binding.recyclerView, 0), R.id.nicknameTv));
    }
}
