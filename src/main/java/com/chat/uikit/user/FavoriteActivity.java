/*
 * Shows the user's favorited messages in a vertical list. loadData fetches them through MsgModel,
 * replaces the shared data list, and refreshes both the adapter and the empty-state text. The
 * adapter reads its rows from that same list by position. Each row's delete button removes the
 * entry on the server and, on success, calls loadData again, so the list is rebuilt from a fresh
 * fetch rather than edited locally. initView must run before initData, because the load callback
 * uses the adapter that initView creates.
 */
package com.chat.uikit.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActFavoriteLayoutBinding;
import com.chat.uikit.message.MsgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页面
 */
public class FavoriteActivity extends WKBaseActivity<ActFavoriteLayoutBinding> {

    /**
     * The adapter's only data source: getItemCount and onBindViewHolder both read it, and it is
     * replaced as a whole in loadData right before notifyDataSetChanged.
     */
    private final List<JSONObject> data = new ArrayList<>();
    private FavoriteAdapter adapter;

    @Override
    protected ActFavoriteLayoutBinding getViewBinding() {
        return ActFavoriteLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("我的收藏");
    }

    @Override
    protected void initView() {
        adapter = new FavoriteAdapter();
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Clears before adding, so repeated calls after each delete never duplicate rows. A null
     * result counts as empty and shows the empty text.
     */
    private void loadData() {
        MsgModel.getInstance().favoriteList(1, 100, list -> {
            data.clear();
            if (list != null) data.addAll(list);
            adapter.notifyDataSetChanged();
            wkVBinding.emptyTv.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private class FavoriteAdapter extends RecyclerView.Adapter<FavoriteHolder> {

        @NonNull
        @Override
        public FavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_favorite_layout, parent, false);
            return new FavoriteHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FavoriteHolder holder, int position) {
            // Captured per bind, so the click handler deletes the item this row was bound to.
            JSONObject item = data.get(position);
            String content = item.getString("content");
            // getIntValue yields 0 when msg_type is absent, so such rows get the text label.
            int msgType = item.getIntValue("msg_type");
            holder.contentTv.setText(content);
            // msg_type 2 is an image message
            holder.typeTv.setText(msgType == 2 ? "图片" : "文本");
            holder.deleteTv.setOnClickListener(v -> {
                long id = item.getLongValue("id");
                MsgModel.getInstance().deleteFavorite(id, (code, msg) -> {
                    // Only code 200 counts as success. Any other code leaves the list unchanged
                    // and shows a failure toast.
                    if (code == 200) {
                        WKToastUtils.getInstance().showToastNormal("已删除");
                        loadData();
                    } else {
                        WKToastUtils.getInstance().showToastNormal("删除失败");
                    }
                });
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Finds the three views once when the holder is created, so binding only sets text and the
     * click listener.
     */
    private static class FavoriteHolder extends RecyclerView.ViewHolder {
        final TextView contentTv;
        final TextView typeTv;
        final TextView deleteTv;
        FavoriteHolder(View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.contentTv);
            typeTv = itemView.findViewById(R.id.typeTv);
            deleteTv = itemView.findViewById(R.id.deleteTv);
        }
    }
}
