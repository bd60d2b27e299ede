/*
 * Boots the Spring application and registers two beans for event-sourced aggregates: a snapshotter
 * factory and a cache.
 */
package com.yn.channel.prize;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;

import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 启动类，提供快照器和按引用保存聚合的缓存
 */
@SpringBootApplication
public class PrizeApplication {

    public static void main(String[] args) {
        SpringApplication.run(PrizeApplication.class, args);
    }

    @Bean
    public SpringAggregateSnapshotterFactoryBean snapshotter() {
        return new SpringAggregateSnapshotterFactoryBean();
    }

    @Bean
    public JCacheAdapter cacheAdapter() {
        // A JCache store named prize; with store-by-value off it keeps references to cached
        // objects rather than copies, so lookups return the same instances.
        return new JCacheAdapter(Caching.getCachingProvider().getCacheManager()
                .createCache("prize", new MutableConfiguration<>().setStoreByValue(false)));
    }
}
