/*
 * Integration test that creates a prize through the repository, evicts it from the cache, then
 * loads it so that it must be rebuilt.
 */
package com.yn.channel.prize.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.messaging.unitofwork.DefaultUnitOfWork;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class PrizeConfigTests {
    @Autowired
    private Repository<Prize> prizeRepository;

    @Autowired
    private JCacheAdapter cacheAdapter;

    @Test
    void storesCachesAndRebuildsPrize() throws Exception {
        // Repository calls need an active unit of work; null is passed as its message.
        DefaultUnitOfWork.startAndGet(null).executeWithResult(() -> prizeRepository.newInstance(() -> new Prize("p1")));
        // Returns true only if the entry existed, showing that saving cached the aggregate under
        // its id; evicting it forces the next load to replay events.
        assertTrue(cacheAdapter.remove("p1"));
        assertEquals("p1", DefaultUnitOfWork.startAndGet(null)
                .executeWithResult(() -> prizeRepository.load("p1").identifierAsString()));
    }
}
