package com.evrotra.translate.camera.voice.text.photo.translator.speak;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Plays speech audio bytes through MediaPlayer, from a temporary file in the cache directory.
 */
public class SpeechPlayer {
    private static SpeechPlayer instance;
    private final Context context;

    private SpeechPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Rebuilds the singleton when the caller's application context differs from the one held, so
     * the held context is that of the latest caller.
     */
    public static synchronized SpeechPlayer getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SpeechPlayer(context);
        }
        return instance;
    }

    /**
     * Starts playing the bytes and returns the player, or null when there is nothing to play.
     */
    public MediaPlayer createPlayer(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            // The file sits in the cache directory, and deleteOnExit removes it only when the VM
            // exits normally.
            File file = File.createTempFile("speech", ".mp3", context.getCacheDir());
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            // prepare() blocks until the file is read. A failure here, as at any step above, is
            // logged and gives null.
            player.prepare();
            player.start();
            return player;
        } catch (Exception e) {
            Log.e("SpeechPlayer", "createPlayer: " + e.getMessage());
            return null;
        }
    }
}
