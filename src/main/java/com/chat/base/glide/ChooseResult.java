package com.chat.base.glide;

/** One chosen file: a readable local path. */
public class ChooseResult {
    public final String path;

    public ChooseResult(String path) {
        this.path = path;
    }
}
