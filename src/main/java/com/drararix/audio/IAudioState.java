package com.drararix.audio;

public abstract class IAudioState {

    /**
     * Handles a message that arrives while the recorder is in this state.
     */
    abstract void handleMessage(AudioStateMessage asm);

    void enter() {

    }

}
