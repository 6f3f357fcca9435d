/*
 * Lazily builds two shared thread pools, using double-checked locking on one common class lock so
 * each pool is created at most once even when callers race; the volatile fields publish the
 * finished pool to other threads.
 */
package anet.channel.a;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

final class d {
    private static volatile ThreadPoolExecutor a_3;

    private static volatile ThreadPoolExecutor b;

    static ThreadPoolExecutor a() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (a_3 == null) {
            synchronized (c.class) {
                if (a_3 == null) {
                    // With 2 busy core threads, new tasks fill the 8-slot queue before extra
                    // threads start, up to 6; 6 running plus 8 queued makes 14, so a 15th
                    // concurrent task is rejected by the default policy.
                    a_3 = new ThreadPoolExecutor(2, 6, 60, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(8), new c.a("AWCN Worker(H)"));
                    // idle core threads are released after the keep-alive time
                    a_3.allowCoreThreadTimeOut(true);

                    anet.channel.monitor.a.a().a(new e(), new f());
                }
            }
        }

        return a_3;
    }

    static ThreadPoolExecutor b() {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (b == null) {
            synchronized (c.class) {
                if (b == null) {
                    // Two threads and an unbounded deque mean tasks wait instead of being
                    // rejected; idle threads still exit after 60 seconds.
                    b = new ThreadPoolExecutor(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new c.a("AWCN Worker(L)"));
                    b.allowCoreThreadTimeOut(true);
                }
            }
        }

        return b;
    }
}
