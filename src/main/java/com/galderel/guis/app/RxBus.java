/*
 * Process-wide event bus. `post` sends an event to every current subscriber of its type and also
 * keeps it as the latest sticky event of its exact class. `toObservable` delivers only events
 * posted after subscription. `toObservableSticky` also replays that kept event, if any. The
 * processor is serialized, so posts from several threads reach subscribers one at a time.
 */
package com.galderel.guis.app;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * description:rx观察者模式通信
 */

public class RxBus {

    private final io.reactivex.processors.FlowableProcessor<Object> subject
            = PublishProcessor.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents
            = new ConcurrentHashMap<>();


    private RxBus() {

    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getInstance() {
        return SingletonHolder.INSTANCE;

    }

    public void post(Object event) {
        synchronized (stickyEvents) {
            // Keyed by the exact runtime class, so a later event of the same class replaces the
            // earlier one, and a sticky lookup by a supertype finds nothing.
            stickyEvents.put(event.getClass(), event);
        }
        subject.onNext(event);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Flowable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public <T> Flowable<T> toObservableSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            Flowable<T> observable = subject.ofType(eventType);
            final Object event = stickyEvents.get(eventType);

            if (event != null) {
                return observable.mergeWith(Flowable.just(eventType.cast(event)));
            } else {
                return observable;
            }
        }
    }

    public void clearStickyEvents() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }
}
