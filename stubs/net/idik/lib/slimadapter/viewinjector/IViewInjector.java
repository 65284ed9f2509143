/* Stand-in for the SlimAdapter library, which no reachable registry serves: sets the views of one item. */
package net.idik.lib.slimadapter.viewinjector;

import android.view.View;

/**
 * Declares only text and clicked. The library's interface has many more view setters.
 */
public interface IViewInjector {
    IViewInjector text(int id, CharSequence text);

    IViewInjector clicked(int id, View.OnClickListener listener);
}
