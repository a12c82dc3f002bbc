package com.chat.base.glide;

/** The kind of file to choose, with the mime type the system's picker is asked for. */
public enum ChooseMimeType {
    img("image/*");

    public final String mimeType;

    ChooseMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
