/*
 * Shows a grid cell for each emoji string in the data list: each bound cell gets a fixed 30dp
 * image view with a uniform margin derived from the width given to the constructor, and its
 * drawable comes from EmojiManager.
 */
package com.chat.base.emoji;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.chat.base.ui.components.FilterImageView;
import com.chat.base.utils.AndroidUtilities;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final int width;

    public EmojiAdapter(List<String> data, int width) {
        super(R.layout.item_emoji_layout,data);
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        FilterImageView emojiIv = helper.getView(R.id.emojiIv);
        emojiIv.setStrokeWidth(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AndroidUtilities.dp(30f), AndroidUtilities.dp(30f));
        // The margin is one fourteenth of the constructor width on all four sides; for a width of
        // 700 px that gives 50 px each side.
        layoutParams.setMargins(width / 14, width / 14, width / 14, width / 14);
        emojiIv.setLayoutParams(layoutParams);
        // The context and the emoji string are handed to EmojiManager on every bind.
        emojiIv.setImageDrawable(EmojiManager.getInstance().getDrawable(getContext(),item));
    }
}
