// Stand-in for com.shuyu:gsyvideoplayer (StandardGSYVideoPlayer), written from the app's calls: a
// player frame with thumbnail, title, back, start and fullscreen controls. Nothing is decoded:
// start reports the video prepared and toggles playing/paused; full-window mode moves the view
// over the activity's content and back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;

    private final FrameLayout thumbContainer;
    private final ImageView startButton, backButton, fullscreenButton;
    private final TextView titleTextView;
    private String url;
    private GSYSampleCallBack callBack;
    private int state = IDLE;
    private ViewGroup homeParent;
    private int homeIndex;
    private ViewGroup.LayoutParams homeParams;
    private Activity fullActivity;
    private boolean hidActionBar, hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(-1, -1));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> exitWindowFullscreen());
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(-1, -2, Gravity.TOP));

        startButton = new ImageView(context);
        // The first click only marks the state as playing and reports onPrepared; nothing is
        // loaded from url, unlike the library, which prepares and plays the video.
        startButton.setOnClickListener(v -> {
            if (state == IDLE) {
                setState(PLAYING);
                if (callBack != null) callBack.onPrepared(url);
            } else {
                setState(state == PLAYING ? PAUSED : PLAYING);
            }
        });
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setState(IDLE);
    }

    /** Used by GSYVideoOptionBuilder.build. */
    public void setUp(String url, View thumbImageView, GSYSampleCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        thumbContainer.removeAllViews();
        if (thumbImageView != null) {
            if (thumbImageView.getParent() != null) ((ViewGroup) thumbImageView.getParent()).removeView(thumbImageView);
            thumbContainer.addView(thumbImageView, new LayoutParams(-1, -1));
        }
        setState(IDLE);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The player showing the video; full-window mode reuses this view, so it is always this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void onVideoPause() {
        if (state == PLAYING) setState(PAUSED);
    }

    public void onVideoResume() {
        if (state == PAUSED) setState(PLAYING);
    }

    public void release() {
        setState(IDLE);
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        // This same view is moved and returned, unlike the library, which builds a separate
        // full-screen player and returns that one.
        if (fullActivity != null || !(context instanceof Activity) || !(getParent() instanceof ViewGroup)) return this;
        fullActivity = (Activity) context;
        ViewGroup content = fullActivity.findViewById(android.R.id.content);
        homeParent = (ViewGroup) getParent();
        homeIndex = homeParent.indexOfChild(this);
        homeParams = getLayoutParams();
        homeParent.removeView(this);
        content.addView(this, new LayoutParams(-1, -1));
        ActionBar actionBar = fullActivity instanceof AppCompatActivity ? ((AppCompatActivity) fullActivity).getSupportActionBar() : null;
        hidActionBar = hideActionBar && actionBar != null && actionBar.isShowing();
        if (hidActionBar) actionBar.hide();
        hidStatusBar = hideStatusBar;
        if (hidStatusBar) fullActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public boolean isWindowFullscreen() {
        return fullActivity != null;
    }

    /** Back from full-window mode to the view's place in its layout. */
    public void exitWindowFullscreen() {
        if (fullActivity == null) return;
        ((ViewGroup) getParent()).removeView(this);
        homeParent.addView(this, homeIndex, homeParams);
        if (hidActionBar) ((AppCompatActivity) fullActivity).getSupportActionBar().show();
        if (hidStatusBar) fullActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullActivity = null;
        homeParent = null;
        if (callBack != null) callBack.onQuitFullscreen(url);
    }

    /** Follows a rotation: landscape enters full-window mode, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            exitWindowFullscreen();
        }
    }

    private void setState(int newState) {
        state = newState;
        thumbContainer.setVisibility(state == IDLE ? VISIBLE : GONE);
        startButton.setImageResource(state == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
