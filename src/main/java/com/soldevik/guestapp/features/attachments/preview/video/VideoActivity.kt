/*
 * Plays one video from intent data and also queues the same uri for download. onCreate reads
 * VideoScreenData from the extras, sets the title, sends a download request to
 * VideoDownloadService, then binds the player, adds the listener and prepares a source from
 * MediaSourceFactory. The listener shows a loading indicator or the player controls as the
 * playback state changes. onDestroy detaches and releases the player. If the data is missing, the
 * activity shows a toast and finishes.
 */
package com.soldevik.guestapp.features.attachments.preview.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.soldevik.navigation.VideoScreenData
import com.soldevik.navigation.VideoType
import com.soldevik.videos.R
import com.soldevik.videos.databinding.ActivityVideoBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    @Inject
    lateinit var mediaSourceFactory: MediaSourceFactory

    /**
     * The lazy uses no lock because the binding is only read from lifecycle and player callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoBinding.inflate(layoutInflater)
    }

    /**
     * The 15,000 ms increments make the controller's skip buttons jump 15 seconds. The player is
     * built on first access, and onDestroy always accesses it, so it exists by then even if
     * playVideo never ran.
     */
    private val player by lazy {
        ExoPlayer.Builder(this)
        .setSeekForwardIncrementMs(15_000)
        .setSeekBackIncrementMs(15_000)
        .build()
    }

    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)

            handlePlayerStateChanged(playbackState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // API 33+ uses the typed getParcelable. Older versions use the untyped call with a safe
        // cast, so a value of the wrong type yields null, just like a missing extra.
        val data = intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("videoScreenData", VideoScreenData::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("videoScreenData") as? VideoScreenData
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // No extras, no key, or a wrong type all end here, before any player setup.
        if (data == null) {
            exitWhenCantPlayVideo()
        } else {
            title = data.title
            // The filename becomes the download request id. The download is queued before playback
            // starts.
            download(data.filename, data.uri)
            playVideo(data.type, data.uri)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow only finishes this activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Forwards the activity's resume and pause to PlayerView's own hooks.
     */
    override fun onResume() {
        super.onResume()

        binding.playerView.onResume()
    }

    override fun onPause() {
        super.onPause()

        binding.playerView.onPause()
    }

    /**
     * The listener is removed first so that the state change caused by stop never reaches the
     * views. After release, the player cannot be used again.
     */
    override fun onDestroy() {
        super.onDestroy()

        player.removeListener(playerListener)
        player.stop()
        player.release()
    }

    /**
     * The final false sends the request without asking the service to run in the foreground, which
     * the service's zero notification id relies on.
     */
    private fun download(filename: String, uri: Uri) {
        DownloadRequest.Builder(filename, uri).build().also {
            DownloadService.sendAddDownload(
                this,
                VideoDownloadService::class.java,
                it,
                false
            )
        }
    }

    /**
     * The listener is added before prepare so that the first buffering state already reaches
     * handlePlayerStateChanged. playWhenReady makes playback start as soon as the player is ready.
     */
    private fun playVideo(type: VideoType, uri: Uri) {
        binding.playerView.player = player
        player.playWhenReady = true
        player.addListener(playerListener)
        mediaSourceFactory.create(type, uri).also {
            player.setMediaSource(it)
            player.prepare(it)
        }
    }

    private fun exitWhenCantPlayVideo() {
        Toast.makeText(applicationContext, R.string.video_previewer_file_not_available, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Buffering shows the spinner and label and disables the controls. Ready hides both and shows
     * the controls. Idle and ended hide the loader and re-enable the controls without showing
     * them.
     */
    private fun handlePlayerStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.labelLoading.visibility = View.VISIBLE

                binding.playerView.useController = false
                binding.playerView.hideController()
            }
            Player.STATE_READY -> {
                binding.progressBar.visibility = View.GONE
                binding.labelLoading.visibility = View.GONE

                binding.playerView.useController = true
                binding.playerView.showController()
            }
            else -> {
                binding.progressBar.visibility = View.GONE
                binding.labelLoading.visibility = View.GONE

                binding.playerView.useController = true
            }
        }
    }

    companion object {
        /**
         * The intent carries no videoScreenData extra, so the caller must add it, or onCreate will
         * show the toast and finish.
         */
        fun callingIntent(context: Context) = Intent(context, VideoActivity::class.java)
    }
}
