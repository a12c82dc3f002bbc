/*
 * Gives the drawable of an emoji string: the system font draws the string itself, scaled to the
 * drawable's bounds. Each string's drawable is made once and kept for the next bind.
 */
package com.chat.base.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.chat.base.utils.AndroidUtilities;

import java.util.HashMap;
import java.util.Map;

public class EmojiManager {

    private static final EmojiManager instance = new EmojiManager();
    /**
     * Keyed by the emoji string. Entries are never removed, so every caller asking for one emoji
     * shares one drawable object.
     */
    private final Map<String, Drawable> drawables = new HashMap<>();

    public static EmojiManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two threads asking for the same new emoji cannot each build one and
     * store them in turn.
     */
    public synchronized Drawable getDrawable(Context context, String emoji) {
        Drawable drawable = drawables.get(emoji);
        if (drawable == null) {
            drawable = new Drawable() {
                private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                @Override
                public void draw(@NonNull Canvas canvas) {
                    Rect bounds = getBounds();
                    // The text size follows the current bounds at each draw, so one cached
                    // drawable fits any size it is set to. For example, bounds 40px tall give 32px
                    // text.
                    paint.setTextSize(bounds.height() * 0.8f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    // The font's ascent is negative and its descent positive, so subtracting half
                    // their sum moves the baseline below the center. For example, ascent -30 and
                    // descent 8 put the baseline 11px under the center, which centers the glyph
                    // vertically.
                    canvas.drawText(emoji, bounds.exactCenterX(), bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
                }

                @Override
                public int getIntrinsicWidth() {
                    // A caller that sizes the drawable from its intrinsic size gets a 30dp square.
                    return AndroidUtilities.dp(30);
                }

                @Override
                public int getIntrinsicHeight() {
                    return AndroidUtilities.dp(30);
                }

                @Override
                public void setAlpha(int alpha) {
                    // Alpha and color filter live on the shared paint, so they change this emoji
                    // wherever its cached drawable is shown.
                    paint.setAlpha(alpha);
                }

                @Override
                public void setColorFilter(ColorFilter colorFilter) {
                    paint.setColorFilter(colorFilter);
                }

                @Override
                public int getOpacity() {
                    // Translucent, since the glyph leaves the rest of its bounds uncovered.
                    return PixelFormat.TRANSLUCENT;
                }
            };
            drawables.put(emoji, drawable);
        }
        return drawable;
    }
}
