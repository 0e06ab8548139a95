/*
 * Builds the coroutine Main dispatcher once, during class initialization, and stores it in
 * mainDispatcher. It reads the fast service loader system property, treating a SecurityException
 * as if the property were absent. It then collects the DispatcherFactory instances into a list,
 * keeps the one with the highest priority, and asks it to create the dispatcher from the full
 * list. No factory, or a null dispatcher, throws IllegalStateException, which fails class
 * initialization, so the class cannot then be used.
 */
package ir.tapsell.plus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final UiDispatcher mainDispatcher;

    static {
        String str;
        int level = CoroutinesConfig.level;
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
            str = null;
        }
        if (str != null)
            Boolean.parseBoolean(str);

        DispatcherFactory g;
        UiDispatcher dispatcher;
        Iterator it;
        try {
            // The factory source here is a fixed list of one DispatcherFactory; a failure while
            // building it is rethrown as ServiceConfigurationError.
            it = Arrays.asList(new DispatcherFactory()).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Logger2.requireNotNull(it, "<this>");
        // The iterator is turned into a list, which is both scanned for the best factory and later
        // passed in full to create.
        List factories = SequenceUtils.toList(new OnceSequence(new IteratorSequence(it, 2)));
        Iterator it2 = ((Iterable) factories).iterator();
        if (it2.hasNext()) {
            Object next = it2.next();
            if (it2.hasNext()) {
                int intValue = ((DispatcherFactory) next).priority();
                do {
                    Object next2 = it2.next();
                    int intValue2 = ((DispatcherFactory) next2).priority();
                    int i = intValue;
                    // The strict less-than keeps the earlier factory on equal priority; for
                    // example, priorities 2, 5, 5 select the first 5.
                    if (i < intValue2) {
                        next = next2;
                        intValue = intValue2;
                    }
                } while (it2.hasNext());
            }
            g = (DispatcherFactory) next;
        } else {
            g = null;
        }
        if (g == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        try {
            dispatcher = g.create(factories);
        } catch (Throwable th) {
            // onCreateError runs before the original throwable is rethrown unchanged, so the
            // caller still sees the real cause.
            g.onCreateError();
            throw th;
        }
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
