/*
 * Generic envelope for server replies: an integer code, a message and a data payload whose type T
 * the caller chooses. It has a no-argument constructor plus a getter and setter for each field.
 */
package com.belvoro.jfdh.http;

/**
 * 服务器返回 {message, code, data}
 */
public class JsonResult<T> {
    private int code;
    private String message;
    private T data;

    public JsonResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
