/*
 * Wires Prize aggregates into an event-sourced repository. A prototype bean supplies fresh
 * instances, the factory creates them by that bean's name, and the repository rebuilds them from
 * the event store, caching loaded aggregates and triggering snapshots through the injected
 * snapshotter.
 */
package com.yn.channel.prize.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 *  着重各种Bean的实例化，可以有多个Bean的情况
 */
@Configuration
public class PrizeConfig {
    @Autowired
    private EventStore eventStore;

    @Autowired
    private Snapshotter snapshotter;


    /**
     * Prototype scope gives each aggregate its own new object, so state is not shared between
     * aggregates.
     */
    @Bean
    @Scope("prototype")
    public Prize prize(){
        return new Prize();
    }

    /**
     * 通过原型Bean "prize" 创建Prize聚合实例
     */
    @Bean
    public AggregateFactory<Prize> prizeFactory() {
        SpringPrototypeAggregateFactory<Prize> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
        // This must match the name of the prize() bean method, or the factory cannot find the
        // bean.
        springPrototypeAggregateFactory.setPrototypeBeanName("prize");
        return springPrototypeAggregateFactory;
    }

    @Bean
    public Repository<Prize> prizeRepository(AggregateFactory<Prize> factory, JCacheAdapter cacheAdapter) {
        // 每个事件之后都触发快照
        EventCountSnapshotTriggerDefinition snapshotTriggerDefinition =
                new EventCountSnapshotTriggerDefinition(snapshotter, 1);

        // The cache adapter keeps loaded aggregates so that repeated loads need not replay events
        // from the store.
        return new CachingEventSourcingRepository<>(factory, eventStore, cacheAdapter,
                snapshotTriggerDefinition);
    }

}
