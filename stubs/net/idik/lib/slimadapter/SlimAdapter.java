/*
 * Stand-in for the SlimAdapter library, which no reachable registry serves; written from its callers.
 * A RecyclerView adapter that inflates the registered layout per item and hands each item to the
 * registered SlimInjector.
 */
package net.idik.lib.slimadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.util.Collections;
import java.util.List;

public class SlimAdapter extends RecyclerView.Adapter<SlimAdapter.Holder> {

    private int layoutRes;
    private SlimInjector injector;
    private List<?> data = Collections.emptyList();

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    /**
     * Here each call overwrites the single layout and injector, so the last registration serves
     * every item. The SlimAdapter library keeps one registration per item class.
     */
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        this.layoutRes = layoutRes;
        this.injector = injector;
        return this;
    }

    public SlimAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SlimAdapter updateData(List<?> data) {
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        injector.onInject(data.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder implements IViewInjector {

        Holder(View itemView) {
            super(itemView);
        }

        @Override
        public IViewInjector text(int id, CharSequence text) {
            ((TextView) itemView.findViewById(id)).setText(text);
            return this;
        }

        @Override
        public IViewInjector clicked(int id, View.OnClickListener listener) {
            itemView.findViewById(id).setOnClickListener(listener);
            return this;
        }
    }
}
