/*
 * Wraps an ExoPlayer player and a PlayerView into a looping single-video player, and publishes its
 * status through one LiveData of PlayerState. The init block builds the view and player, attaches
 * two listeners and registers a lifecycle observer that resumes, pauses and releases with the
 * owner. playVideo stores the container and loads the URL. The view is added to that container
 * only when the player first reports STATE_READY. Status values come both from player callbacks
 * and from the start, pause and release methods, so whichever setValue runs last is what observers
 * see.
 */
package com.mc.cpyr.module_player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoSize
import app.log.Logger
import com.mc.cpyr.state.PlayStatus
import com.mc.cpyr.state.PlayerState

class AmazingVideoPlayer(private val context: Context, private var lifecycleOwner: LifecycleOwner) {
    lateinit var videoView: PlayerView
    lateinit var videoPlayer: SimpleExoPlayer
    //container used to hold videoView
    private lateinit var mediaContainer: FrameLayout
    /**
     * Set by addVideoView and cleared only when removeVideoView actually detaches the view. It
     * stops STATE_READY, which fires again after each rebuffer, from adding the view a second
     * time.
     */
    private var videoViewAdded = false
    val playbackState: MutableLiveData<PlayerState> = MutableLiveData()



    /**
     * ON_RESUME always calls startPlayback, so playback restarts whenever the owner resumes, even
     * after an explicit pause. ON_DESTROY releases the player and nothing rebuilds it, so this
     * instance cannot play again afterwards.
     */
    private fun observeLifecycle(){
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when(event){
                    Lifecycle.Event.ON_RESUME -> {
                        videoView.onResume()
                        startPlayback()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        videoView.onPause()
                        pausePlayback()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        videoView.overlayFrameLayout?.removeAllViews()
                        release()
                    }
                    else -> {
                    }
                }
            }

        })
    }


    fun release(){
        videoPlayer.release()
        // Release is reported as COMPLETE, the same status as a natural end of playback.
        playbackState.setValue(PlayerState(PlayStatus.COMPLETE))
    }

    private val videoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            val width = videoSize.width
            val height = videoSize.height
            // The ratio uses integer division, so 1920x1080 logs 1. A height of 0 logs "unknown"
            // instead of dividing.
            Log.i("player","onVideoSizeChanged width: "+width+"   height:"+height+"  ratio:"+(if (height != 0) width/height else "unknown"))
            Log.i("player","onVideoSizeChanged uiwidth: "+context.resources.displayMetrics.widthPixels+"   uiheight: "+context.resources.displayMetrics.heightPixels)
            // Only strictly wider videos fix the width. Square videos, where width equals height,
            // fall to fixed height.
            if (width > height) {
                videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
            } else {
                videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
            }
        }

    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            Log.i("player","onPlaybackStateChanged "+state)
            when(state){
                // Every idle report is published as ERROR, whatever the cause of the idle state.
                Player.STATE_IDLE ->{
                    playbackState.setValue(PlayerState(PlayStatus.ERROR))
                }
                Player.STATE_BUFFERING ->{
                    playbackState.setValue(PlayerState(PlayStatus.BUFFERING))
                }
                Player.STATE_READY ->{
                    // Adding a view that already has a parent throws, so the flag must be checked
                    // before each add.
                    if (!videoViewAdded){
                        addVideoView()
                    }
                    playbackState.setValue(PlayerState(PlayStatus.READY))
                }
                Player.STATE_ENDED ->{
                    playbackState.setValue(PlayerState(PlayStatus.COMPLETE))
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            Log.i("player","onPlayWhenReadyChanged "+playWhenReady)
        }

    }

    /**
     * The listeners are attached before any media is set. The lifecycle observer is registered
     * last, because an owner that is already resumed dispatches ON_RESUME at once, which calls
     * startPlayback.
     */
    init {
        videoView = PlayerView(context)
        videoPlayer = SimpleExoPlayer.Builder(context).build()
        //no builtin controller 不需要
        videoView.useController = false
        videoView.player = videoPlayer
        videoPlayer.addListener(videoListener)
        videoPlayer.addListener(playerListener)
        observeLifecycle()
    }

    /**
     * Attaches videoView to mediaContainer once the player is ready.
     */
    private fun addVideoView(){
        Logger.getInstance().d("addVideoView")
        mediaContainer.addView(videoView)
        videoViewAdded = true

    }

    private fun removeVideoView(videoView: PlayerView){
        Logger.getInstance().d("removeVideoView")
        // Returns early when the view is detached. It removes the view from its real parent, which
        // need not be mediaContainer.
        if (videoView.parent == null) {
            return
        }
        val parent = videoView.parent as ViewGroup
        val index = parent.indexOfChild(videoView)
        if (index >= 0) {
            parent.removeViewAt(index)
            // The flag is cleared only on a real removal, so the next STATE_READY re-adds the view
            // to the new container.
            videoViewAdded = false
        }
    }

    fun startPlayback(){
        Log.i("player","start play")
        videoPlayer.play()
        // PLAYING is set at once, before the player reports anything. A later buffering or ready
        // callback overwrites it.
        playbackState.setValue(PlayerState(PlayStatus.PLAYING))
    }

    fun pausePlayback(){
        videoPlayer.pause()
        playbackState.setValue(PlayerState(PlayStatus.PAUSE))
    }

    fun playVideo(container: FrameLayout,url:String,block:(MutableLiveData<PlayerState>) -> Unit){
        // The container must be stored here, before prepare, because the STATE_READY callback adds
        // the view to it.
        this.mediaContainer=container
        // Remove any previous view
        removeVideoView(videoView)
        videoView.player = videoPlayer
        val defaultDataSourceFactory = DefaultDataSourceFactory(context)

        val audioSource: ProgressiveMediaSource =
            ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))

        videoPlayer.setMediaSource(audioSource)

        // Passing true lets the player manage audio focus itself.
        videoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true);
        videoPlayer.setPlayWhenReady(true);
        // 连续播放 ExoPlayer.REPEAT_MODE_ALL, 单个视频循环 ExoPlayer.REPEAT_MODE_ONE
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.prepare()
        // The block receives the same shared LiveData on every call, after preparation has
        // started.
        block(playbackState)

    }
}
