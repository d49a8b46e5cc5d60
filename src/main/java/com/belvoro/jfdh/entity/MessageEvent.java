package com.belvoro.jfdh.entity;

/**
 * EventBus 消息：1 支付成功，2 晋升代理成功，3 晋升合伙人成功
 */
public class MessageEvent {

    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
