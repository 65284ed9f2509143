/* Stand-in for the SlimAdapter library, which no reachable registry serves: fills one item's views. */
package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
