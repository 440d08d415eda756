/*
 * Counts the items a source emits and, when the source completes, sends that count as one Long
 * followed by completion. subscribeActual wraps the downstream observer in a CountObserver, which
 * only counts in onNext, passes errors on unchanged and forwards dispose to the upstream it
 * accepted in onSubscribe.
 */
package reactive.count;

import observable.ObservableSource;
import observable.Observer;

/**
 * Emits the number of items received from the source once the source completes.
 */
public final class ObservableCount<T>
    extends ScalarSource
{

    public ObservableCount(final Object source)
    {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer<? super Long> observer)
    {
        CountObserver parent = new CountObserver(observer);
        ((ObservableSource) source).subscribe(parent);
    }

    public static final class CountObserver
        implements Observer<Object>, disposable.Disposable
    {

        public disposable.Disposable upstream;
        /**
         * Starts at 0 for each subscription, so an empty source yields 0.
         */
        public long count;
        public final Observer<? super Long> downstream;

        public CountObserver(Observer<? super Long> downstream)
        {
            this.downstream = downstream;
        }

        @Override
        public final void dispose()
        {
            upstream.dispose();
        }

        @Override
        public final void onComplete()
        {
            // The count is sent only here, so a source that fails sends an error and no count.
            Long total = Long.valueOf(count);
            Observer<? super Long> downstream = this.downstream;
            downstream.onNext(total);
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t)
        {
            downstream.onError(t);
        }

        @Override
        public final void onNext(Object o)
        {
            count += 1L;
        }

        @Override
        public final void onSubscribe(disposable.Disposable d)
        {
            // d is stored, and the downstream handed this observer, only when validate accepts it;
            // later disposal then reaches d.
            if (disposal.DisposableHelper.validate(this.upstream, d))
            {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }

}
