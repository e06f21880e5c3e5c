/*
 * Wraps one public, mutable time string supplied through the constructor.
 */
package com.calronia.tree.utils;

public class MarkEvent {
    public String time;

    public MarkEvent(String time) {
        this.time = time;
    }
}
