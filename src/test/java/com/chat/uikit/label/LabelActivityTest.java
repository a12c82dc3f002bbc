/*
 * Opens LabelActivity against the test server, whose seed holds two labels, and checks listing,
 * creating and deleting through the screen's list and its add dialog. start waits for the adapter
 * to reach an expected row count; create types a name into the dialog and presses its positive
 * button.
 */
package com.chat.uikit.label;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chat.ServerTestBase;
import com.chat.base.net.WKApiClient;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActLabelLayoutBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LabelActivityTest extends ServerTestBase {

    private ActLabelLayoutBinding binding;

    private LabelActivity start(int rows) {
        LabelActivity activity = Robolectric.buildActivity(LabelActivity.class).setup().get();
        binding = ActLabelLayoutBinding.bind(root(activity));
        // Rows are only read after the adapter holds the expected count, since the list fills
        // after setup returns.
        waitFor(rows + " labels", () -> binding.recyclerView.getAdapter().getItemCount() == rows);
        return activity;
    }

    private void create(String name) {
        binding.addLabelLayout.performClick();
        Dialog dialog = latestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listShowsNamesAndMemberCounts() {
        LabelActivity activity = start(2);
        assertEquals("标签", title(activity));
        assertEquals("家人", text(row(binding.recyclerView, 0), R.id.nameTv));
        assertEquals("2 人", text(row(binding.recyclerView, 0), R.id.countTv));
        assertEquals("0 人", text(row(binding.recyclerView, 1), R.id.countTv));
        assertEquals(View.GONE, binding.emptyTv.getVisibility());
    }

    @Test
    public void createSendsTheNameAndReloads() {
        start(2);
        // The padded name is stored trimmed, as the third row reads 朋友.
        create("  朋友 ");
        waitFor("the new label", () -> binding.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("朋友", text(row(binding.recyclerView, 2), R.id.nameTv));
    }

    @Test
    public void createRefusesABlankNameAndReportsAFailure() {
        start(2);
        create("   ");
        waitForToast("标签名不能为空");
        // Stopping the API server makes the next create fail, which must show the failure toast.
        api.stop();
        create("朋友");
        waitForToast("创建失败");
    }

    @Test
    public void deleteRemovesTheLabelAndEmptyTextShowsWhenNoneIsLeft() {
        start(2);
        // Row 1 is deleted first, then the remaining row 0, after which the list is empty and the
        // empty text shows.
        row(binding.recyclerView, 1).findViewById(R.id.deleteTv).performClick();
        waitFor("one label", () -> binding.recyclerView.getAdapter().getItemCount() == 1);
        row(binding.recyclerView, 0).findViewById(R.id.deleteTv).performClick();
        waitFor("the empty text", () -> binding.emptyTv.getVisibility() == View.VISIBLE);
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deletingALabelTheServerNoLongerHasToastsAFailure() {
        start(2);
        // Deleting label 1 on the server behind the screen's back leaves row 0 stale, so the
        // click's delete fails.
        WKApiClient.getInstance().createService(LabelService.class).delete(1).blockingFirst();
        row(binding.recyclerView, 0).findViewById(R.id.deleteTv).performClick();
        waitForToast("删除失败");
    }
}
