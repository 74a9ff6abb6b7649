// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechSynthesizer (text to speech), a device service: it plays no
// sound; given a text it reports begin, progress and completion to its listener on the main thread, taking
// about 100 ms a character so that it can be stopped midway.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private static final long MS_PER_CHAR = 100;
    private static final int STEPS = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /** Voice, speed, volume and the like: accepted; this stand-in has no voice to tune. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns 0: the text is accepted. Speaking a new text ends the one before without a completion. */
    public int startSpeaking(final String text, final SynthesizerListener listener) {
        stopSpeaking();
        speaking = true;
        final int length = text == null ? 0 : text.length();
        final long step = Math.max(1, length) * MS_PER_CHAR / STEPS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSpeakBegin();
                }
            }
        });
        for (int i = 1; i <= STEPS; i++) {
            final int percent = 100 * i / STEPS;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSpeakProgress(percent, 0, length * percent / 100);
                    }
                }
            }, step * i);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                speaking = false;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        }, step * STEPS);
        return 0;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
