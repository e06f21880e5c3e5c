package com.drararix.audio;

public abstract class IAudioState {

    /**
     * Package-private and abstract, so only subclasses in this package can implement it.
     */
    abstract void handleMessage(AudioStateMessage asm);

    void enter() {

    }

}
