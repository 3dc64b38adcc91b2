/*
 * Plays one goods video full screen with the system MediaController, behind an optional cover
 * image. The cover is hidden in the prepared callback, and playback starts there. Leaving the
 * screen pauses it, and destroying the screen stops it and frees the player.
 */
package com.telneno.citymall.activity.good;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;

/**
 * Plays one video from the "vodurl" extra. The "imgurl" extra, when not empty, is shown as the
 * cover until playback starts.
 */
public class GoodvodActivity extends BaseActivity {
    /**
     * Both views are found by hand in initAllMembersView, not by ButterKnife.
     */
    VideoView goodVodVideo;
    ImageView goodVodCover;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goodvod;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        goodVodVideo = findViewById(R.id.goodVodVideo);
        goodVodCover = findViewById(R.id.goodVodCover);
        // The back view only closes the screen; playback is stopped in onDestroy.
        findViewById(R.id.goodVodBack).setOnClickListener(v -> finish());

        String imgurl = getIntent().getStringExtra("imgurl");
        String vodurl = getIntent().getStringExtra("vodurl");

        // A null or empty imgurl leaves the cover with whatever visibility the layout gives it.
        if (!StringUtil.isEmpty(imgurl)) {
            goodVodCover.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().intoImageView(GeneralUtil.getImagePath(imgurl), goodVodCover);
        }
        goodVodVideo.setMediaController(new MediaController(this));
        // The cover stays until the player is prepared, then hides and playback starts at once,
        // with no tap needed.
        goodVodVideo.setOnPreparedListener(mp -> {
            goodVodCover.setVisibility(View.GONE);
            goodVodVideo.start();
        });
        // The listener is set before the URI, because setting the URI begins preparing. Both URLs
        // go through GeneralUtil.getImagePath before use.
        goodVodVideo.setVideoURI(Uri.parse(GeneralUtil.getImagePath(vodurl)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing restarts playback in onResume, so after returning the user resumes it with the
        // controller.
        goodVodVideo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the media player held by the VideoView.
        goodVodVideo.stopPlayback();
    }
}
