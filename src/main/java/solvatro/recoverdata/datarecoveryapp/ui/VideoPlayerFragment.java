/*
 * Shows a video in full screen. onCreateView fetches every required view into a VideoPlayerBinding
 * binding, switches the window to immersive fullscreen, unlocks rotation and schedules a startup
 * VideoPlayerRunnable on mainHandler one second later. togglePlayPause drives videoView from the
 * isPlaying flag, and scheduleHideControls queues the shared controlsRunnable on controlsHandler.
 * openWithExternalPlayer hands a file to another app through a chooser, as a FileProvider URI.
 * Teardown happens in two steps: onDestroyView empties every handler queue, drops the binding and
 * puts the window back to non-fullscreen portrait (the next view sets fullscreen again), and
 * onDestroy releases backCallback.
 */
package solvatro.recoverdata.datarecoveryapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;

import app.player.VideoSeekBarUpdater;

import app.callbacks.VideoPlayerRunnable;
import app.callbacks.VideoSeekBarListener;

import com.bumptech.glide.e_2;

import app.databinding.VideoPlayerBinding;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;

import java.io.File;
import java.util.Arrays;

import kotlin.text.StringsKt;

public final class VideoPlayerFragment extends Fragment {
    public static final int defaultOffset = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only in onCreateView and nulled in onDestroyView, so every method that reads it must run
     * while the view exists.
     */
    public VideoPlayerBinding binding;
    public Runnable updateSeekBarTime;
    /**
     * seekBarHandler and controlsHandler are created by VideoPlayerRunnable and may stay null; every use
     * here checks for null first, and onDestroyView empties both queues.
     */
    public Handler seekBarHandler;
    public Handler controlsHandler;
    /**
     * Tri-state flag: while it is null, togglePlayPause ignores every call; TRUE and FALSE mirror
     * the last start or pause sent to videoView.
     */
    public Boolean isPlaying;
    public x0_2 backCallback;

    /**
     * Both handlers run on the main thread and are emptied in onDestroyView; mainHandler carries
     * the startup task posted from onCreateView.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so each postDelayed and each removal by reference targets the same
     * Runnable.
     */
    public final VideoPlayerRunnable controlsRunnable = new VideoPlayerRunnable(this, 0);

    // Formats a duration in milliseconds as mm:ss, or hh:mm:ss when it reaches an hour.
    public static String formatDuration(long millis) {
        int ms = (int) millis;
        // Worked example: 3725000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 5000 / 1000 =
        // 5, so "01:02:05"; 125000 ms gives hours 0 and so the short form "02:05".
        int hours = ms / 3600000;
        int minutes = (ms / 60000) % 60;
        int seconds = (ms % 60000) / 1000;

        if (hours > 0)
            return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
        else
            return String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
    }

    /**
     * Set once the player has been handed the path a second time, after a first failure.
     */
    public boolean reloadTried;

    /**
     * Called after the player failed on videoPath (error callback, or an exception while the load
     * was set up): the first failure hands the same path to the video view once more; a further
     * failure gives the file to an external player instead of retrying forever.
     */
    public final void reloadVideo(String videoPath) {
        if (binding == null) {
            return;
        }
        if (reloadTried) {
            openWithExternalPlayer(videoPath);
            return;
        }
        reloadTried = true;
        binding.videoView.setVideoURI(Uri.parse(videoPath));
    }

    /**
     * Queues controlsRunnable four seconds ahead and does nothing while controlsHandler is null.
     * Earlier posts are not removed here, so two calls queue the task twice.
     */
    public final void scheduleHideControls() {
        if (controlsHandler != null)
            controlsHandler.postDelayed(controlsRunnable, 4000L);
    }

    public final void openWithExternalPlayer(String videoPath) {
        try {
            File videoFile = new File(videoPath);
            Uri videoUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", videoFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);

            String url = videoUri.toString();
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

            intent.setDataAndType(videoUri, (extension == null || StringsKt.isBlank(extension)) || mimeType == null ? "video/*" : mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PackageManager packageManager = requireContext().getPackageManager();
            // Checks that at least one activity can take the intent before it shows the chooser,
            // so a device with no such app gets a toast instead of a failed launch.
            if (packageManager.resolveActivity(intent, 0) != null) {
                String chooserTitle = getString(R.string.choose_an_application);
                Intent chooser = Intent.createChooser(intent, chooserTitle);
                startActivity(chooser);
            } else
                Toast.makeText(requireContext(), this.getString(R.string.no_video_player_found), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception while the intent is built or launched is printed and reported with a
            // short error toast.
            e.printStackTrace();
            Toast.makeText(requireContext(), this.getString(R.string.error_playing_video), Toast.LENGTH_SHORT).show();
        }
    }

    public final void togglePlayPause() {
        // Each call flips the state: it pauses or starts videoView, updates isPlaying, and sets
        // opposite icons on play and btnPlay.
        if (isPlaying != null) {
            if (isPlaying) {
                binding.videoView.pause();
                isPlaying = Boolean.FALSE;
                binding.play.setImageResource(R.drawable.ic_pause);
                binding.btnPlay.setImageResource(R.drawable.ic_play);
            } else {
                binding.videoView.start();
                isPlaying = Boolean.TRUE;
                binding.play.setImageResource(R.drawable.ic_play);
                binding.btnPlay.setImageResource(R.drawable.ic_pause);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        View root = layoutInflater.inflate(R.layout.fragment_video_player, viewGroup, false);

        // Before each lookup, id is set to the view that lookup fetches, so the first null result
        // falls through to the exception with that view's name.
        int id = R.id.btnPlay;
        ImageFilterView btnPlay = e_2.f(root, R.id.btnPlay);
        if (btnPlay != null) {
            id = R.id.btn_seek_back;
            ImageFilterView btnSeekBack = e_2.f(root, R.id.btn_seek_back);
            if (btnSeekBack != null) {
                id = R.id.btn_seek_forward;
                ImageView btnSeekForward = e_2.f(root, R.id.btn_seek_forward);
                if (btnSeekForward != null) {
                    id = R.id.guideline63;
                    Guideline guideline63 = e_2.f(root, R.id.guideline63);
                    if (guideline63 != null) {
                        id = R.id.guideline_seek_end;
                        Guideline guideline1 = e_2.f(root, R.id.guideline_seek_end);
                        if (guideline1 != null) {
                            id = R.id.play;
                            ImageView btnPlayPause = e_2.f(root, R.id.play);
                            if (btnPlayPause != null) {
                                id = R.id.playPauseMenu;
                                ConstraintLayout playPauseMenu = e_2.f(root, R.id.playPauseMenu);
                                if (playPauseMenu != null) {
                                    id = R.id.progressBar;
                                    ProgressBar progressBar = e_2.f(root, R.id.progressBar);
                                    if (progressBar != null) {
                                        id = R.id.seekText;
                                        TextView seekText = e_2.f(root, R.id.seekText);
                                        if (seekText != null) {
                                            id = R.id.seekTextTotal;
                                            TextView seekTextTotal = e_2.f(root, R.id.seekTextTotal);
                                            if (seekTextTotal != null) {
                                                id = R.id.video_seekbar;
                                                SeekBar videoSeekBar = e_2.f(root, R.id.video_seekbar);
                                                if (videoSeekBar != null) {
                                                    id = R.id.videoView;
                                                    VideoView videoView = e_2.f(root, R.id.videoView);
                                                    if (videoView != null) {
                                                        id = R.id.videoViewContainer;
                                                        RelativeLayout videoViewContainer = e_2.f(root, R.id.videoViewContainer);
                                                        if (videoViewContainer != null) {
                                                            // The argument order must match the VideoPlayerBinding
                                                            // constructor, and the root is cast to
                                                            // ConstraintLayout, so the layout's top element must
                                                            // be one.
                                                            binding = new VideoPlayerBinding(
                                                                    (ConstraintLayout) root,
                                                                    btnPlay,
                                                                    btnSeekBack,
                                                                    btnSeekForward,
                                                                    btnPlayPause,
                                                                    playPauseMenu,
                                                                    progressBar,
                                                                    seekText,
                                                                    seekTextTotal,
                                                                    videoSeekBar,
                                                                    videoView,
                                                                    videoViewContainer);

                                                            // Registered through the activity's back dispatcher with
                                                            // this view's lifecycle owner, so it goes with the view;
                                                            // onDestroy later calls d(false) and c() on the last one.
                                                            backCallback = new x0_2(this, 4);
                                                            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);

                                                            // Switch to fullscreen with the navigation bar hidden (immersive sticky)
                                                            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                                                            // FLAG_FORCE_NOT_FULLSCREEN overrides
                                                            // FLAG_FULLSCREEN, so it is cleared before
                                                            // fullscreen is requested; onDestroyView reverses
                                                            // both flags.
                                                            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                            View decorView = requireActivity().getWindow().getDecorView();
                                                            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                                                            decorView.setSystemUiVisibility(uiOptions);
                                                            // Unspecified orientation lets playback rotate with
                                                            // the device; onDestroyView locks the activity back
                                                            // to portrait.
                                                            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

                                                            updateSeekBarTime = new VideoSeekBarUpdater(this, 17);
                                                            binding.videoSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(this));

                                                            // If the view is destroyed within the second,
                                                            // onDestroyView removes this task before it runs.
                                                            mainHandler.postDelayed(new VideoPlayerRunnable(this, 1), 1000L);

                                                            return binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the full resource of that
        // missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Skipped when onCreateView failed before creating the callback.
        if (backCallback != null) {
            backCallback.d(false);
            backCallback.c();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Leave fullscreen and go back to portrait, also when a screen opens on top of this one
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        View decorView = window.getDecorView();
        // Setting IMMERSIVE alone drops HIDE_NAVIGATION and IMMERSIVE_STICKY, so the navigation
        // bar shows again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);

        Activity activity = VideoPlayerFragment.this.getActivity();
        if (activity != null)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A null token removes every pending callback and message, so nothing queued can run
        // against views after binding is nulled below.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
        if (this.seekBarHandler != null)
            this.seekBarHandler.removeCallbacksAndMessages(null);
        if (this.controlsHandler != null)
            this.controlsHandler.removeCallbacksAndMessages(null);
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Activity activity = getActivity();
        if (activity != null)
            ((MainActivity) activity).logEvent("on_view_created_video_player");
    }
}
