// Stand-in for androidx.core Pools (not served): the object pools Glide reaches.
package androidx.core.util;

public final class Pools {
    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        private final Object[] mPool;
        private int mSize;

        public SimplePool(int maxSize) {
            mPool = new Object[maxSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            return mSize > 0 ? (T) mPool[--mSize] : null;
        }

        @Override
        public boolean release(T instance) {
            if (mSize == mPool.length) {
                return false;
            }
            // This stub stores an instance that is already pooled a second time, unlike androidx,
            // which throws IllegalStateException.
            mPool[mSize++] = instance;
            return true;
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        public SynchronizedPool(int maxSize) {
            super(maxSize);
        }

        @Override
        public synchronized T acquire() {
            return super.acquire();
        }

        @Override
        public synchronized boolean release(T instance) {
            return super.release(instance);
        }
    }
}
