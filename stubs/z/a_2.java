// Stand-in for the provider base z.a_2: BRVAH's item provider, extended raw by the adapters' providers.
package z;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class a_2<T> extends BaseItemProvider<T> {
}
