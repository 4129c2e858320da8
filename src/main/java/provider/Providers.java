/*
 * Holds one RxJava Scheduler of each kind (single, computation, io, trampoline and new-thread),
 * all created when the class initializes. Four of them are built by handing a Callable supplier to
 * the matching RxJavaPlugins.init method. Each supplier returns the instance field of a nested
 * holder class, so that scheduler is constructed when its holder is first read. trampoline comes
 * directly from TrampolineScheduler.instance(). Only computation is reachable from outside the
 * package, through a plugin hook.
 */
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
     * Each provider is built once, at class initialization, from a supplier; io is built
     * from QuaternarySupplier and newThread from TertiarySupplier.
     */
    static final Scheduler single = RxJavaPlugins.initSingleScheduler(new PrimarySupplier());
    static final Scheduler computation = RxJavaPlugins.initComputationScheduler(new SecondarySupplier());
    static final Scheduler io = RxJavaPlugins.initIoScheduler(new QuaternarySupplier());
    static final Scheduler trampoline = TrampolineScheduler.instance();
    static final Scheduler newThread = RxJavaPlugins.initNewThreadScheduler(new TertiarySupplier());

    /**
     * Callers get computation passed through RxJavaPlugins.onComputationScheduler rather than the
     * field itself.
     */
    public static Scheduler computation() {
        // onComputationScheduler returns the field unchanged unless an RxJavaPlugins handler is
        // installed, in which case the handler's result is returned, so successive calls can yield
        // different schedulers if handlers change.
        return RxJavaPlugins.onComputationScheduler(computation);
    }

    /**
     * Reading EmptyHolder.instance makes the JVM initialize EmptyHolder, which creates the
     * ComputationScheduler; any later call returns that same object.
     */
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
