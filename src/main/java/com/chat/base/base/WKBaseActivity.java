/*
 * Base of every screen: shows the screen's view binding under a title bar and runs the screen's
 * hooks in a fixed order once the views exist; a screen may leave out initListener and initData.
 * initView builds what the others rely on (adapters, the call client), initListener wires the
 * views, and initData starts the first load.
 */
package com.chat.base.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.chat.base.R;
import com.chat.base.utils.AndroidUtilities;

public abstract class WKBaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB wkVBinding;

    protected abstract VB getViewBinding();

    protected abstract void setTitle(TextView titleTv);

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wkVBinding = getViewBinding();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(this);
        titleTv.setId(R.id.titleCenterTv);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        setTitle(titleTv);
        layout.addView(titleTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(wkVBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        initView();
        initListener();
        initData();
    }
}
