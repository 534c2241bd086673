// Stand-in for the vendor base library's AudioPlayerImpl: IAudioPlayer on MediaPlayer, reporting the play time every 200 ms on the main thread.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudioPlayerImpl implements IAudioPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private IListener listener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onUpdatePlayTime(player.getCurrentPosition(), player.getDuration());
                }
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    public void play(String path) {
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            handler.removeCallbacks(ticker);
            notifyChange(false);
        });
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            Log.e("AudioPlayerImpl", "cannot play " + path, e);
            player.release();
            player = null;
            return;
        }
        resume();
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(ticker);
            notifyChange(false);
        }
    }

    @Override
    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
            notifyChange(true);
            handler.removeCallbacks(ticker);
            handler.post(ticker);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(ticker);
        if (player != null) {
            boolean wasPlaying = player.isPlaying();
            player.release();
            player = null;
            if (wasPlaying) {
                notifyChange(false);
            }
        }
    }

    @Override
    public void seekTo(int ms) {
        if (player != null) {
            player.seekTo(ms);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    private void notifyChange(boolean playing) {
        if (listener != null) {
            listener.onPlayChange(playing);
        }
    }
}
