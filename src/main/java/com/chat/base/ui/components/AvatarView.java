/*
 * An avatar: shows the placeholder at once, then the user's avatar image from the API server
 * when it has one. A row that is bound again before the image arrives keeps only the newest user's.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.R;
import com.chat.base.net.WKApiClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class AvatarView extends AppCompatImageView {

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** channelType 1 is a person's channel, the only kind shown here. */
    public void showAvatar(String uid, byte channelType) {
        setImageResource(R.drawable.avatar_placeholder);
        setTag(uid);
        if (uid == null) return;
        Request request = new Request.Builder().url(WKApiClient.getInstance().getBaseUrl().resolve("users/" + uid + "/avatar")).build();
        WKApiClient.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                post(() -> {
                    if (bitmap != null && uid.equals(getTag())) setImageBitmap(bitmap);
                });
            }
        });
    }
}
