/*
 * Plays one YouTube video whose id arrives in the launching intent. The player view starts hidden
 * behind the loader; its onReady callback loads the video, and the first playback-progress
 * callback hides the loader and shows the player. The view is added as a lifecycle observer so
 * that it follows this activity's lifecycle.
 */
package com.app.hdtodaymovies.studio;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.hdtoday.tv.R;

import app.strings.EncodedStrings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YTActivity extends BaseActivity {


    private static final String TAG = EncodedStrings.decrypt(-14651889091330L);
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_acitivity);
        videoId = getIntent().getStringExtra(EncodedStrings.decrypt(-14514450137858L));
        Log.d(EncodedStrings.decrypt(-14557399810818L), EncodedStrings.decrypt(-14604644451074L) + videoId);
        YouTubePlayerView playerView = findViewById(R.id.youtube_player_view);
        // The player stays hidden until playback reports progress, so the loader is all the user
        // sees while it starts.
        playerView.setVisibility(View.GONE);
        // As a lifecycle observer, the player view receives this activity's lifecycle events from
        // the YouTube player library.
        getLifecycle().addObserver(playerView);
        playerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                // Playback has started: swap the loader for the player
                findViewById(R.id.loader).setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Starts the video at 0 seconds as soon as the player is ready.
                youTubePlayer.loadVideo(videoId, 0f);
            }
        });
    }
}
