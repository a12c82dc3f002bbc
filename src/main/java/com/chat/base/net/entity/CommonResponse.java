package com.chat.base.net.entity;

/** What a write call returns: a status code, 200 on success, and the server's message. */
public class CommonResponse {
    public int status;
    public String msg;
}
