/*
 * Holds one process-wide iFlytek SpeechSynthesizer and one completion listener in static fields.
 * init must run before speak or stopSpeak do anything; speak hands each text to the synthesizer
 * with mSynListener, whose onCompleted forwards to whichever OnSpeechListener was set last.
 */
package com.dranomex.changzhouair.utils;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Reads text aloud through the iFlytek synthesizer that init creates; tells the listener when done.
 */
public class SpeechSynthesizerUtil {

    private static SpeechSynthesizer mTts;
    /**
     * Only one listener at a time; setting another replaces it, and setting null stops the
     * notifications.
     */
    private static OnSpeechListener mOnSpeechListener;

    private static final SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Runs whether or not synthesis failed; the SpeechError is not passed on, so the
            // listener cannot tell the two cases apart.
            if (mOnSpeechListener != null) {
                mOnSpeechListener.onFinish();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public static void init(Context context) {
        // Built on the application context, so the static field holds no reference to an activity;
        // the init result code is ignored.
        mTts = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });
    }

    public static void setOnSpeechListener(OnSpeechListener listener) {
        mOnSpeechListener = listener;
    }

    /** Nothing is spoken before init (MyApplication runs it once the app may start its services). */
    public static void speak(String text) {
        if (mTts != null) {
            mTts.startSpeaking(text, mSynListener);
        }
    }

    public static void stopSpeak() {
        if (mTts != null) {
            mTts.stopSpeaking();
        }
    }

    public interface OnSpeechListener {
        void onFinish();
    }
}
