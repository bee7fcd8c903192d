// Stand-in for the obfuscated EventBus SubscriberMethodFinder: finds public @Subscribe methods by reflection.
package x5;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class l_2 {
    public static final Map<Class<?>, List<k_2>> a_5 = new ConcurrentHashMap<>();

    public a_2 c() {
        return new a_2();
    }

    public void a(a_2 findState) {
        for (Method method : findState.e.getDeclaredMethods()) {
            int mod = method.getModifiers();
            Class<?>[] params = method.getParameterTypes();
            if (Modifier.isPublic(mod) && !Modifier.isStatic(mod) && !Modifier.isAbstract(mod) && !method.isBridge()
                    && !method.isSynthetic() && params.length == 1 && method.isAnnotationPresent(Subscribe.class)
                    && findState.a(method, params[0])) {
                findState.a.add(new k_2(method, params[0]));
            }
        }
    }

    public List<k_2> b(a_2 findState) {
        return new ArrayList<>(findState.a);
    }

    public static class a_2 {
        public final List<k_2> a = new ArrayList<>();
        public Class<?> e;
        public boolean f;
        public z5.a_2 g;
        private final Set<String> mKeys = new HashSet<>();

        // The subclass is scanned first, so its override wins over the superclass method.
        public boolean a(Method method, Class<?> type) {
            return mKeys.add(method.getName() + '>' + type.getName());
        }

        public void c() {
            e = f ? null : e.getSuperclass();
            if (e != null) {
                String name = e.getName();
                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                        || name.startsWith("androidx.")) {
                    e = null;
                }
            }
        }
    }
}
