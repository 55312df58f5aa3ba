/*
 * Each start creates its own player, and the playing counter tracks the players that have not
 * finished, so overlapping starts do not stop the service early.
 */
package com.sylelin.qb.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the raw sound whose id comes in the int extra "resource" once, then releases the player
 * and stops when no other sound is playing.
 */
public class MusicIntentService extends Service {

    private int playing;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MediaPlayer player = MediaPlayer.create(this, intent.getIntExtra("resource", 0));
        // create answers null when the sound cannot be opened.
        if (player == null) {
            return START_NOT_STICKY;
        }
        // A sound is counted only once its player exists, so a sound that fails to open never
        // keeps the service alive.
        playing++;
        player.setOnCompletionListener(mp -> {
            mp.release();
            if (--playing == 0) {
                stopSelf();
            }
        });
        player.start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
