/*
 * Shows the user's labels in a list and lets them create a label from a dialog or delete one from
 * its row. loadData asks LabelModel for all labels, replaces the shared data list, refreshes the
 * adapter and toggles the empty-state text. Create and delete never edit the list locally: on code
 * 200 they call loadData again, so the screen always shows a freshly fetched list. The adapter
 * reads rows straight from the same data list.
 */
package com.chat.uikit.label;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.utils.WKToastUtils;
import com.chat.uikit.R;
import com.chat.uikit.databinding.ActLabelLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends WKBaseActivity<ActLabelLayoutBinding> {

    /**
     * Filled only by loadData, which replaces its whole contents, and read by the adapter for
     * counts and rows.
     */
    private final List<JSONObject> data = new ArrayList<>();
    private LabelAdapter adapter;

    @Override
    protected ActLabelLayoutBinding getViewBinding() {
        return ActLabelLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("标签");
    }

    @Override
    protected void initView() {
        // loadData's callback calls notifyDataSetChanged on this adapter, so it must exist before
        // any load result arrives.
        adapter = new LabelAdapter();
        wkVBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wkVBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        wkVBinding.addLabelLayout.setOnClickListener(v -> showAddDialog());
    }

    private void showAddDialog() {
        EditText editText = new EditText(this);
        editText.setHint("标签名称");
        new AlertDialog.Builder(this)
                .setTitle("新建标签")
                .setView(editText)
                .setPositiveButton("创建", (dialog, which) -> {
                    // Trimming makes a name of only spaces count as empty; the return skips the
                    // add call, but the dialog still closes as the positive button dismisses it.
                    String name = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        WKToastUtils.getInstance().showToastNormal("标签名不能为空");
                        return;
                    }
                    // A code of 200 triggers a full reload; any other code shows the returned
                    // message, or a fixed failure text when that message is empty.
                    LabelModel.getInstance().add(name, (code, msg) -> {
                        if (code == 200) {
                            loadData();
                        } else {
                            WKToastUtils.getInstance().showToastNormal(TextUtils.isEmpty(msg) ? "创建失败" : msg);
                        }
                    });
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void loadData() {
        LabelModel.getInstance().list(list -> {
            // Clearing first makes each load a full replacement; a null list leaves the screen
            // empty rather than keeping stale rows.
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // The empty text is shown only when no labels were loaded, and hidden otherwise.
            wkVBinding.emptyTv.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private class LabelAdapter extends RecyclerView.Adapter<LabelHolder> {

        @NonNull
        @Override
        public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_layout, parent, false);
            return new LabelHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
            JSONObject item = data.get(position);
            holder.nameTv.setText(item.getString("name"));
            List<String> members;
            // A missing member_uids array counts as zero members; for example ["a","b"] produces
            // "2 人".
            if (item.getJSONArray("member_uids") == null) {
                members = new ArrayList<>();
            } else {
                members = item.getJSONArray("member_uids").toJavaList(String.class);
            }
            holder.countTv.setText(members.size() + " 人");
            // The listener is set again on every bind, so a recycled holder deletes the label it
            // currently shows; getLongValue yields 0 when id is absent.
            holder.deleteTv.setOnClickListener(v -> LabelModel.getInstance().delete(item.getLongValue("id"), (code, msg) -> {
                if (code == 200) {
                    loadData();
                } else {
                    WKToastUtils.getInstance().showToastNormal("删除失败");
                }
            }));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Static, so it holds no reference to the activity; the three views are looked up once per
     * inflated row.
     */
    private static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView countTv;
        final TextView deleteTv;

        LabelHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            countTv = itemView.findViewById(R.id.countTv);
            deleteTv = itemView.findViewById(R.id.deleteTv);
        }
    }
}
