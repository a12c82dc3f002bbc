/*
 * Renders three emoji through EmojiAdapter in a seven-column RecyclerView grid under Robolectric
 * and checks each cell's image size, margins and drawable. The list repeats its first emoji so the
 * test can tell shared drawables from distinct ones.
 */
package com.chat.base.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.R;
import com.chat.base.utils.AndroidUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EmojiAdapterTest {

    @Test
    public void gridShowsOneSizedCellPerEmojiWithItsDrawable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 7));
        recyclerView.setAdapter(new EmojiAdapter(Arrays.asList("😀", "🎉", "😀"), 700));
        activity.setContentView(recyclerView);
        // Measuring and laying out by hand makes the RecyclerView create and bind its children
        // now, so getChildCount reflects the rows.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);

        // Three items fit on one seven-column row, so all three are laid out as children.
        assertEquals(3, recyclerView.getChildCount());
        ImageView[] cells = new ImageView[3];
        for (int i = 0; i < 3; i++) {
            cells[i] = recyclerView.getChildAt(i).findViewById(R.id.emojiIv);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cells[i].getLayoutParams();
            assertEquals(AndroidUtilities.dp(30), params.width);
            assertEquals(AndroidUtilities.dp(30), params.height);
            assertEquals(50, params.leftMargin);
            assertEquals(50, params.topMargin);
            assertEquals(50, params.rightMargin);
            assertEquals(50, params.bottomMargin);
        }
        // The repeated emoji at positions 0 and 2 must show the very instance EmojiManager hands
        // out, while the different emoji at position 1 gets its own.
        assertSame(EmojiManager.getInstance().getDrawable(activity, "😀"), cells[0].getDrawable());
        assertSame(cells[0].getDrawable(), cells[2].getDrawable());
        assertNotSame(cells[0].getDrawable(), cells[1].getDrawable());
    }
}
