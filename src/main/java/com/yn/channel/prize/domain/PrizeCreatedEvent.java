/*
 * Immutable event carrying the id of a newly created prize.
 */
package com.yn.channel.prize.domain;

/**
 * 奖品创建事件
 */
public class PrizeCreatedEvent {
    private final String id;

    public PrizeCreatedEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
