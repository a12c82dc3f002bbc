/*
 * Opens FavoriteActivity against the test server's two seeded favorites, a text one then an image
 * one, and checks the row texts and deletion through each row's delete button.
 */
package com.chat.uikit.user;

import static org.junit.Assert.assertEquals;

import com.chat.ServerTestBase;
import com.chat.base.net.WKApiClient;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActFavoriteLayoutBinding;
import com.chat.uikit.message.MsgService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FavoriteActivityTest extends ServerTestBase {

    private ActFavoriteLayoutBinding binding;

    private void start() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals("我的收藏", title(activity));
        binding = ActFavoriteLayoutBinding.bind(root(activity));
        // Each test starts only once both rows are in the adapter.
        waitFor("2 favorites", () -> binding.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void rowsShowContentAndTypeAndDeleteReloads() {
        start();
        assertEquals("会议纪要：周五前提交", text(row(binding.recyclerView, 0), R.id.contentTv));
        assertEquals("文本", text(row(binding.recyclerView, 0), R.id.typeTv));
        assertEquals("图片", text(row(binding.recyclerView, 1), R.id.typeTv));
        // Deleting row 0 toasts success and reloads, leaving only the image favorite.
        row(binding.recyclerView, 0).findViewById(R.id.deleteTv).performClick();
        waitForToast("已删除");
        waitFor("1 favorite", () -> binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("图片", text(row(binding.recyclerView, 0), R.id.typeTv));
    }

    @Test
    public void deletingAFavoriteTheServerNoLongerHasToastsAFailure() {
        start();
        // Favorite 22, shown in row 1, is deleted on the server first, so the screen's delete
        // fails and the list keeps both rows.
        WKApiClient.getInstance().createService(MsgService.class).deleteFavorite(22).blockingFirst();
        row(binding.recyclerView, 1).findViewById(R.id.deleteTv).performClick();
        waitForToast("删除失败");
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
    }
}
