/*
 * Event-sourced aggregate whose only state, the id, is set by handling its creation event.
 */
package com.yn.channel.prize.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;

/**
 * 奖品聚合，由存储的事件重建
 */
public class Prize {
    @AggregateIdentifier
    private String id;

    public Prize() {
    }

    public Prize(String id) {
        // The id is not assigned here; the handler below sets it, both now and on replay.
        apply(new PrizeCreatedEvent(id));
    }

    @EventSourcingHandler
    public void on(PrizeCreatedEvent event) {
        this.id = event.getId();
    }
}
