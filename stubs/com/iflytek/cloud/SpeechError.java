// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechError, the error a SynthesizerListener receives.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(int errorCode, String description) {
        super(errorCode + ": " + description);
    }
}
