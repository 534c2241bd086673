// Stand-in for the vendor base library's IAudioPlayer: a simple audio player with a state and play-time listener.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    interface IListener {
        void onPlayChange(boolean playing);

        /** Positions in ms. */
        void onUpdatePlayTime(int current, int total);
    }

    void play(String path);

    void pause();

    void resume();

    void stop();

    void seekTo(int ms);

    boolean isPlaying();

    void setListener(IListener listener);
}
