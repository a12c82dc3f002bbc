/*
 * Composes a moment from text, up to nine picked images and a visibility choice, then posts it
 * through MomentModel.publish. Images are uploaded one at a time first. uploadNext asks WKUploader
 * for an upload URL, uploads the file, adds the resulting absolute URL to uploaded and then
 * recurses with the next index, so the URLs keep the order of localPaths. Once the index passes
 * the end, or when no images were picked, doPublish sends the text, the URLs and the visibility
 * index, and closes the screen on success.
 */
package com.chat.uikit.moment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.GlideUtils;
import com.chat.base.net.ud.WKUploader;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.databinding.ActMomentPublishLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布朋友圈（对接 MomentModel 的 publish）
 */
public class MomentPublishActivity extends WKBaseActivity<ActMomentPublishLayoutBinding> {

    /**
     * Paths from the latest image pick. Each new pick replaces the whole list instead of adding to
     * it.
     */
    private final List<String> localPaths = new ArrayList<>();
    /**
     * Absolute URLs filled by uploadNext. The list is cleared at the start of every publish, so a
     * second tap does not resend URLs from an earlier attempt.
     */
    private final List<String> uploaded = new ArrayList<>();
    // 可见范围选项，下标即提交的 visible 值
    private final String[] visibleNames = {"公开", "私密", "部分可见", "不给谁看"};
    /**
     * Index into visibleNames, starting at the first entry. It is passed unchanged to publish.
     */
    private int visible = 0;

    @Override
    protected ActMomentPublishLayoutBinding getViewBinding() {
        return ActMomentPublishLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("发布朋友圈");
    }

    @Override
    protected void initView() {
        updateImagesTip();
    }

    @Override
    protected void initListener() {
        // 选图
        wkVBinding.addImageTv.setOnClickListener(v -> GlideUtils.getInstance().chooseIMG(this, 9, true, ChooseMimeType.img, true, new GlideUtils.ISelectBack() {
            @Override
            public void onBack(List<ChooseResult> paths) {
                // A null or empty result keeps the previous selection. Entries without a path are
                // skipped, so the count can end up lower than the number of results.
                if (paths == null || paths.isEmpty()) return;
                localPaths.clear();
                for (ChooseResult result : paths) {
                    if (result != null && !TextUtils.isEmpty(result.path)) localPaths.add(result.path);
                }
                updateImagesTip();
            }

            @Override
            public void onCancel() {
            }
        }));

        // 可见性
        wkVBinding.visibleTv.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("谁可以看")
                .setSingleChoiceItems(visibleNames, visible, (dialog, which) -> {
                    visible = which;
                    wkVBinding.visibleTv.setText(visibleNames[visible]);
                    dialog.dismiss();
                }).show());

        // 发布
        wkVBinding.publishBtn.setOnClickListener(v -> publish());
    }

    private void updateImagesTip() {
        wkVBinding.imagesTipTv.setText(localPaths.isEmpty() ? "未选择图片" : "已选 " + localPaths.size() + " 张");
    }

    private void publish() {
        String content = wkVBinding.contentEt.getText().toString().trim();
        // Either text or at least one image is required, and whitespace-only text counts as empty.
        if (TextUtils.isEmpty(content) && localPaths.isEmpty()) {
            WKToastUtils.getInstance().showToastNormal("内容和图片不能同时为空");
            return;
        }
        // The button stays disabled until this publish fails, so a second tap starts no second
        // upload chain.
        wkVBinding.publishBtn.setEnabled(false);
        uploaded.clear();
        if (localPaths.isEmpty()) {
            doPublish(content);
            return;
        }
        uploadNext(content, 0);
    }

    // 逐张上传图片，拿到可访问的绝对 URL 后再调朋友圈发布接口
    private void uploadNext(String content, int index) {
        // Stop condition of the recursion. With 3 images, index 3 arrives here after the third
        // upload succeeds, and publishing starts.
        if (index >= localPaths.size()) {
            doPublish(content);
            return;
        }
        String localPath = localPaths.get(index);
        WKUploader.getInstance().getUploadFileUrl("moment_publish", (byte) 0, localPath, (uploadUrl, filePath) ->
                WKUploader.getInstance().upload(uploadUrl, localPath, localPath,
                        new WKUploader.IUploadBack() {
                            @Override
                            public void onSuccess(String path) {
                                // Appends the returned path to a fixed base URL and adds a leading
                                // slash when it is missing, so "a.jpg" and "/a.jpg" give the same
                                // URL.
                                uploaded.add("https://moments.example:8444/v1" + (path.startsWith("/") ? path : "/" + path));
                                uploadNext(content, index + 1);
                            }

                            @Override
                            public void onError() {
                                // The chain stops here. Later images are not uploaded and
                                // doPublish is not called.
                                wkVBinding.publishBtn.setEnabled(true);
                                WKToastUtils.getInstance().showToastNormal("图片上传失败，请重新选择");
                            }
                        }));
    }

    private void doPublish(String content) {
        // Only code 200 closes the screen. Otherwise the server message is shown, or a default
        // text when the message is empty.
        MomentModel.getInstance().publish(content, uploaded, "", visible, new ArrayList<>(), (code, msg) -> {
            if (code == 200) {
                WKToastUtils.getInstance().showToastNormal("已发布");
                finish();
            } else {
                wkVBinding.publishBtn.setEnabled(true);
                String tip = TextUtils.isEmpty(msg) ? "发送失败，请稍后重试" : msg;
                WKToastUtils.getInstance().showToastNormal(tip);
            }
        });
    }
}
