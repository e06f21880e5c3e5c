/*
 * Code-plus-payload message for audio states; obtain always allocates a fresh instance.
 */
package com.drararix.audio;

public class AudioStateMessage {
    public int what;
    public Object obj;

    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }
}
