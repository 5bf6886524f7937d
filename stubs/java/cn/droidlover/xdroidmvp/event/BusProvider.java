/*
 * Stand-in for XDroidMvp's event.BusProvider (not served here): one app-wide RxJava event bus. post()
 * delivers an event, on the posting thread, to every subscriber of toFlowable() for its type.
 */
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class BusProvider {
    private static final BusProvider bus = new BusProvider();
    private final FlowableProcessor<Object> processor = PublishProcessor.create().toSerialized();

    public static BusProvider getBus() {
        return bus;
    }

    public void post(Object event) {
        processor.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return processor.ofType(eventType);
    }
}
