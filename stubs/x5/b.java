// Stand-in for the obfuscated EventBus: the default bus with its subscription maps (registration only, no posting).
package x5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class b {
    private static volatile b sDefault;
    public final l_2 i = new l_2();
    public final Map<Object, List<Class<?>>> b_3 = new HashMap<>();
    public final Map<Class<?>, CopyOnWriteArrayList<m_2>> a_5 = new HashMap<>();
    public final Log p = new Log();

    public static b b() {
        if (sDefault == null) {
            synchronized (b.class) {
                if (sDefault == null) {
                    sDefault = new b();
                }
            }
        }
        return sDefault;
    }

    public void j(Object subscriber, k_2 method) {
        Class<?> type = method.c;
        CopyOnWriteArrayList<m_2> subs = a_5.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        for (m_2 s : subs) {
            if (s.a == subscriber && s.b.a.equals(method.a)) {
                throw new d_2("Subscriber " + subscriber.getClass() + " already registered to event " + type);
            }
        }
        subs.add(new m_2(subscriber, method));
        b_3.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(type);
    }

    public static class Log {
        public void b(Level level, String msg) {
            Logger.getLogger("EventBus").log(level, msg);
        }
    }
}
