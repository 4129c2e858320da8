package provider;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.Callable;

public final class Providers {

    /**
     * Each provider is built once, at class initialization, from a supplier; tertiary is built
     * from QuaternarySupplier and lazy from TertiarySupplier.
     */
    static final Scheduler primary = RxJavaPlugins.initSingleScheduler(new PrimarySupplier());
    static final Scheduler secondary = RxJavaPlugins.initComputationScheduler(new SecondarySupplier());
    static final Scheduler tertiary = RxJavaPlugins.initIoScheduler(new QuaternarySupplier());
    static final Scheduler fallback = TrampolineScheduler.instance();
    static final Scheduler lazy = RxJavaPlugins.initNewThreadScheduler(new TertiarySupplier());

    /**
     * Callers get secondary passed through RxJavaPlugins.onComputationScheduler rather than the
     * field itself.
     */
    public static Scheduler getSecondary() {
        return RxJavaPlugins.onComputationScheduler(secondary);
    }

    static final class SecondarySupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return EmptyHolder.instance;
        }
    }

    static final class PrimarySupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NullHolder.instance;
        }
    }

    static final class TertiarySupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return LazyHolder.instance;
        }
    }

    static final class QuaternarySupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return CountingHolder.instance;
        }
    }

    /**
     * Holder classes are initialized only when a supplier's get first reads them, so each instance
     * is created on first use.
     */
    static final class LazyHolder {
        static final Scheduler instance = new NewThreadScheduler();
    }

    static final class CountingHolder {
        static final Scheduler instance = new IoScheduler();
    }

    static final class EmptyHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    static final class NullHolder {
        static final Scheduler instance = new SingleScheduler();
    }
}
