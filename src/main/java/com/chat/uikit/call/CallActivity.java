/*
 * Runs one voice or video call screen on top of the shared WebRtcClient singleton. The start
 * helper packs the peer and the call mode into the intent. The screen reads those extras,
 * registers itself as the client's callback, connects signaling and prepares media. A caller
 * starts the call at once, while a callee waits for the accept button. Client callbacks update the
 * status text, attach video tracks to the renderers or close the screen, and they are posted to
 * the UI thread. Hangup is sent both from the hangup button and from onDestroy.
 */
package com.chat.uikit.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.WKConfig;
import com.chat.uikit.databinding.ActCallLayoutBinding;

import org.webrtc.VideoTrack;

public class CallActivity extends WKBaseActivity<ActCallLayoutBinding> implements WebRtcClient.Callback {

    /**
     * Set true once created and false at destroy; it is static and volatile so other code can read
     * whether a call screen is alive from any thread.
     */
    public static volatile boolean running = false;

    private String peerUid;
    private String peerName;
    private boolean isVideo;
    private boolean isCaller;
    private boolean muted = false;
    private boolean speakerOn = false;

    public static void start(Context context, String peerUid, String peerName, boolean isVideo, boolean isCaller){
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("peerUid", peerUid);
        intent.putExtra("peerName", peerName);
        intent.putExtra("video", isVideo);
        intent.putExtra("isCaller", isCaller);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ActCallLayoutBinding getViewBinding() {
        return ActCallLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so they are already set if the base class
        // runs the init hooks during that call.
        peerUid = getIntent().getStringExtra("peerUid");
        peerName = getIntent().getStringExtra("peerName");
        isVideo = getIntent().getBooleanExtra("video", false);
        // With no extra, the screen acts as the caller.
        isCaller = getIntent().getBooleanExtra("isCaller", true);
        super.onCreate(savedInstanceState);
        running = true;
    }

    @Override
    protected void initView() {
        // Falls back to the peer uid when no display name was passed.
        wkVBinding.nameTv.setText(peerName == null ? peerUid : peerName);
        wkVBinding.stateTv.setText(isCaller ? "正在呼叫..." : "来电");
        WebRtcClient webRtcClient = WebRtcClient.getInstance();
        webRtcClient.setCallback(this);
        // Signaling is connected with the local user's uid, and media is prepared, before any call
        // is started below.
        webRtcClient.connectSignal(WKConfig.getInstance().getUid());
        webRtcClient.setPeerUid(peerUid);
        webRtcClient.prepareMedia(this, isVideo);
        if(isVideo){
            // Both renderers share the client's EGL context and must be initialised before
            // onLocalStream or onRemoteStream attach tracks to them; onDestroy releases them.
            wkVBinding.localView.init(webRtcClient.getEglBase().getEglBaseContext(), null);
            wkVBinding.remoteView.init(webRtcClient.getEglBase().getEglBaseContext(), null);
        } else {
            wkVBinding.localView.setVisibility(View.GONE);
            wkVBinding.remoteView.setVisibility(View.GONE);
        }
        if(isCaller){
            wkVBinding.acceptBtn.setVisibility(View.GONE);
            webRtcClient.startCall(this, peerUid, isVideo);
        } else {
            wkVBinding.acceptBtn.setVisibility(View.VISIBLE);
            wkVBinding.hangupBtn.setText("拒绝");
        }
    }

    @Override
    protected void initListener() {
        wkVBinding.muteBtn.setOnClickListener(v -> {
            muted = !muted;
            WebRtcClient.getInstance().setMuted(muted);
            wkVBinding.muteBtn.setText(muted ? "已静音" : "静音");
            wkVBinding.muteBtn.setBackgroundColor(muted ? 0xFFB23A3A : 0xFF3A3A3A);
        });
        wkVBinding.speakerBtn.setOnClickListener(v -> {
            speakerOn = !speakerOn;
            WebRtcClient.getInstance().setSpeakerOn(this, speakerOn);
            wkVBinding.speakerBtn.setText(speakerOn ? "免提开" : "免提");
        });
        wkVBinding.switchBtn.setOnClickListener(v -> WebRtcClient.getInstance().switchCamera());
        // After hangup, finish() leads to onDestroy, which calls hangup a second time on this
        // path.
        wkVBinding.hangupBtn.setOnClickListener(v -> {
            WebRtcClient.getInstance().hangup();
            finish();
        });
        wkVBinding.acceptBtn.setOnClickListener(v -> {
            wkVBinding.acceptBtn.setVisibility(View.GONE);
            wkVBinding.hangupBtn.setText("挂断");
            wkVBinding.stateTv.setText("已接听");
            // Answer a received offer if one is waiting, otherwise start the call ourselves
            if(WebRtcClient.getInstance().hasPendingOffer()){
                WebRtcClient.getInstance().acceptPendingOffer();
            } else {
                WebRtcClient.getInstance().startCall(this, peerUid, isVideo);
            }
        });
    }

    @Override
    public void onLocalStream(VideoTrack videoTrack) {
        // Callbacks may arrive off the main thread, so view work is posted to the UI thread.
        runOnUiThread(() -> {
            // Audio-only calls ignore any video track, and a null track is skipped.
            if(isVideo && videoTrack != null){
                videoTrack.addSink(wkVBinding.localView);
            }
        });
    }

    @Override
    public void onRemoteStream(VideoTrack videoTrack) {
        runOnUiThread(() -> {
            if(isVideo && videoTrack != null){
                videoTrack.addSink(wkVBinding.remoteView);
            }
            // The status changes to in-call when the remote stream arrives, even for audio-only
            // calls.
            wkVBinding.stateTv.setText("通话中");
        });
    }

    @Override
    public void onState(String state) {
        runOnUiThread(() -> wkVBinding.stateTv.setText(state));
    }

    @Override
    public void onEnded() {
        runOnUiThread(this::finish);
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before teardown, and hangup runs after super.onDestroy, so a call
        // that is still active is ended whenever the screen goes away.
        running = false;
        if(isVideo){
            wkVBinding.localView.release();
            wkVBinding.remoteView.release();
        }
        super.onDestroy();
        WebRtcClient.getInstance().hangup();
    }
}
