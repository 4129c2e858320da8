package provider;

import r5.l_2;
import r5.m_2;

public final class Providers {

    /**
     * Each provider is built once, at class initialization, from a supplier; tertiary is built
     * from QuaternarySupplier and lazy from TertiarySupplier.
     */
    static final f5.g_2 primary = v5.a_2.h(new PrimarySupplier());
    static final f5.g_2 secondary = v5.a_2.e(new SecondarySupplier());
    static final f5.g_2 tertiary = v5.a_2.f(new QuaternarySupplier());
    static final f5.g_2 fallback = m_2.f();
    static final f5.g_2 lazy = v5.a_2.g(new TertiarySupplier());

    /**
     * Callers get secondary passed through v5.a_2.m rather than the field itself.
     */
    public static f5.g_2 getSecondary() {
        return v5.a_2.m(secondary);
    }

    static final class SecondarySupplier implements i5.h_2<f5.g_2> {
        @Override
        public f5.g_2 get() {
            return EmptyHolder.instance;
        }
    }

    static final class PrimarySupplier implements i5.h_2<f5.g_2> {
        @Override
        public f5.g_2 get() {
            return NullHolder.instance;
        }
    }

    static final class TertiarySupplier implements i5.h_2<f5.g_2> {
        @Override
        public f5.g_2 get() {
            return LazyHolder.instance;
        }
    }

    static final class QuaternarySupplier implements i5.h_2<f5.g_2> {
        @Override
        public f5.g_2 get() {
            return CountingHolder.instance;
        }
    }

    /**
     * Holder classes are initialized only when a supplier's get first reads them, so each instance
     * is created on first use.
     */
    static final class LazyHolder {
        static final f5.g_2 instance = new r5.e_2();
    }

    static final class CountingHolder {
        static final f5.g_2 instance = new r5.d_2();
    }

    static final class EmptyHolder {
        static final f5.g_2 instance = new r5.b_2();
    }

    static final class NullHolder {
        static final f5.g_2 instance = new l_2();
    }
}
