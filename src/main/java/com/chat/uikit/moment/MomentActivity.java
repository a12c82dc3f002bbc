/*
 * Shows the current user's moments timeline in a list and lets the user read and post comments and
 * delete their own posts. Every load goes through loadData. It asks MomentModel for page 1 with 50
 * items and replaces the shared data list that MomentAdapter reads by position, so the list is
 * fetched again on each onResume and after every successful comment or delete. Comments are
 * fetched per post and shown in a dialog whose positive button opens a second dialog for writing
 * one. The publish area and camera both open MomentPublishActivity, and coming back from it
 * reloads the list through onResume.
 */
package com.chat.uikit.moment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKConfig;
import com.chat.base.ui.components.AvatarView;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActMomentLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈主页：个人信息 + 时间线列表，支持评论、删除自己的动态。
 */
public class MomentActivity extends WKBaseActivity<ActMomentLayoutBinding> {

    /**
     * Backing store for the adapter. loadData clears and refills it in place and onBindViewHolder
     * reads it by position, so it is only changed right before a notifyDataSetChanged call.
     */
    private final List<JSONObject> data = new ArrayList<>();
    private MomentAdapter adapter;
    /**
     * Current user id, read once in initView. An item's long press opens the delete dialog only
     * when this equals the item's uid.
     */
    private String selfUid;

    @Override
    protected ActMomentLayoutBinding getViewBinding() {
        return ActMomentLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("朋友圈");
    }

    @Override
    protected void initView() {
        selfUid = WKConfig.getInstance().getUid();
        // The header shows the raw uid as the nickname.
        wkVBinding.nicknameTv.setText(selfUid);
        adapter = new MomentAdapter();
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
        wkVBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        wkVBinding.backTv.setOnClickListener(v -> finish());
        wkVBinding.publishLayout.setOnClickListener(v -> startActivity(new Intent(this, MomentPublishActivity.class)));
        wkVBinding.cameraTv.setOnClickListener(v -> startActivity(new Intent(this, MomentPublishActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, including when returning from
        // MomentPublishActivity, so a new post appears without a manual refresh.
        loadData();
    }

    private void loadData() {
        // Only the first page of 50 items is ever requested here, so posts beyond the 50th are not
        // shown. A null list is treated as empty, which shows emptyTv.
        MomentModel.getInstance().timeline(1, 50, list -> {
            data.clear();
            if (list != null) data.addAll(list);
            adapter.notifyDataSetChanged();
            wkVBinding.emptyTv.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    // ── 评论
    private void showComments(long momentID) {
        // Builds one line per comment as uid, a full-width colon and the content, so two comments
        // give two lines, each ending in a newline. A null or empty list leaves the builder empty
        // and the placeholder text is used instead.
        MomentModel.getInstance().comments(momentID, list -> {
            StringBuilder sb = new StringBuilder();
            if (list != null) {
                for (JSONObject c : list) sb.append(c.getString("uid")).append("：").append(c.getString("content")).append("\n");
            }
            if (sb.length() == 0) sb.append("还没有评论");
            // The dialog is built inside the callback, so it appears only after the comment
            // request returns.
            new AlertDialog.Builder(this).setTitle("评论").setMessage(sb.toString())
                    .setPositiveButton("写评论", (d, w) -> showCommentDialog(momentID))
                    .setNegativeButton("关闭", null).show();
        });
    }

    private void showCommentDialog(long momentID) {
        // Created in code and used as the dialog's whole view. The send handler captures it to
        // read the typed text.
        final EditText et = new EditText(this);
        et.setHint("写评论...");
        new AlertDialog.Builder(this).setTitle("评论").setView(et)
                .setPositiveButton("发送", (dialog, which) -> {
                    String content = et.getText().toString().trim();
                    // Blank or whitespace-only input is dropped without a request, and the dialog
                    // still closes because the positive button dismisses it.
                    if (TextUtils.isEmpty(content)) return;
                    MomentModel.getInstance().comment(momentID, content, (code, msg) -> {
                        // Only code 200 counts as success, and then the timeline is reloaded.
                        // Otherwise the server message is shown, or a default text when the
                        // message is empty.
                        if (code == 200) {
                            WKToastUtils.getInstance().showToastNormal("评论成功");
                            loadData();
                        } else WKToastUtils.getInstance().showToastNormal(TextUtils.isEmpty(msg) ? "评论失败" : msg);
                    });
                })
                .setNegativeButton("取消", null).show();
    }

    // ── 列表
    private static class MomentHolder extends RecyclerView.ViewHolder {
        final AvatarView avatarView;
        final TextView nicknameTv;
        final TextView contentTv;
        final FrameLayout mediaBox;
        final TextView mediaTipTv;
        final TextView timeTv;
        final TextView commentTv;
        /**
         * Looks up every item view once, so binding a recycled row does not search the layout
         * again.
         */
        MomentHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            nicknameTv = itemView.findViewById(R.id.nicknameTv);
            contentTv = itemView.findViewById(R.id.contentTv);
            mediaBox = itemView.findViewById(R.id.mediaBox);
            mediaTipTv = itemView.findViewById(R.id.mediaTipTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            commentTv = itemView.findViewById(R.id.commentTv);
        }
    }

    /**
     * An inner, non-static class so that it can read the activity's data list and call
     * showComments and loadData.
     */
    private class MomentAdapter extends RecyclerView.Adapter<MomentHolder> {
        @Override
        public MomentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_layout, parent, false);
            return new MomentHolder(view);
        }

        @Override
        public void onBindViewHolder(MomentHolder holder, int position) {
            // A missing id becomes 0 through getLongValue, while a missing uid or content stays
            // null.
            JSONObject item = data.get(position);
            long id = item.getLongValue("id");
            String uid = item.getString("uid");
            holder.nicknameTv.setText(TextUtils.isEmpty(uid) ? "用户" : uid);
            holder.avatarView.showAvatar(uid, (byte) 1);
            holder.contentTv.setText(item.getString("content"));
            JSONArray images = item.getJSONArray("images");
            if (images != null && !images.isEmpty()) {
                holder.mediaBox.setVisibility(View.VISIBLE);
                // Several images show the grid sign with the count, so 3 images give "▣ 3".
                // Exactly one image shows the play sign.
                holder.mediaTipTv.setText(images.size() > 1 ? "▣ " + images.size() : "▶");
            } else holder.mediaBox.setVisibility(View.GONE);
            // Shows the raw created_at string as it is, and falls back to the placeholder when it
            // is missing or empty.
            holder.timeTv.setText(TextUtils.isEmpty(item.getString("created_at")) ? "刚刚" : item.getString("created_at"));

            // Listeners are set again on every bind, so a recycled holder always acts on the id
            // and uid of the item it currently shows.
            holder.commentTv.setOnClickListener(v -> showComments(id));
            holder.itemView.setOnLongClickListener(v -> {
                // Only the author's own posts open the delete confirmation. For anyone else's post
                // the long press does nothing visible.
                if (selfUid != null && selfUid.equals(uid)) {
                    new AlertDialog.Builder(MomentActivity.this).setTitle("删除这条动态？")
                            .setPositiveButton("删除", (d, w) -> MomentModel.getInstance().delete(id, (code, msg) -> {
                                if (code == 200) loadData();
                                else WKToastUtils.getInstance().showToastNormal("删除失败");
                            })).setNegativeButton("取消", null).show();
                }
                // Returns true in both cases, so the long press is always consumed.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
