// Stand-in for AndroidX's RecyclerView: creates and binds a holder for each of its adapter's items and
// shows their views in a row or a column, as its LinearLayoutManager says (an adapter set before the
// list is attached to a window is bound at attachment, as the real one binds at layout); it binds them again when
// the adapter reports a change. Holders are attached (onViewAttachedToWindow) as they are shown and
// detached when rebound from scratch. c0/i are the R8 names of removeItemDecoration/addItemDecoration.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a holder, binds it and adds its view for every adapter item at once, as children of a
 * LinearLayout, whereas AndroidX's RecyclerView recycles holders and binds only the rows that fit
 * on screen during layout.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private boolean bindOnAttach;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        bindOnAttach = !isAttachedToWindow();
        if (!bindOnAttach) {
            bindAll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bindOnAttach) {
            bindOnAttach = false;
            bindAll();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void bindAll() {
        if (bindOnAttach) {
            return;
        }
        for (ViewHolder holder : holders) {
            adapter.onViewDetachedFromWindow(holder);
        }
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    void bind(int position) {
        if (bindOnAttach) {
            return;
        }
        if (adapter.getItemCount() != holders.size()) {
            bindAll();
        } else if (position >= 0 && position < holders.size()) {
            // This rebinds at once, while AndroidX waits for its next layout pass to rebind.
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    @SuppressWarnings("unchecked")
    void bind(int position, Object payload) {
        if (bindOnAttach) {
            return;
        }
        if (adapter.getItemCount() != holders.size()) {
            bindAll();
        } else if (position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position,
                    payload == null ? new ArrayList<>() : java.util.Collections.singletonList(payload));
        }
    }

    /**
     * Decorations are only kept in a list here and never draw or offset items, unlike AndroidX.
     */
    public void i(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void c0(ItemDecoration decoration) {
        decorations.remove(decoration);
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    /** The label that RecyclerView's error messages end with (R8 name B), compile-only. */
    public String B() {
        return " " + super.toString();
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.bind(position, payload);
            }
        }

        public final void notifyItemRangeChanged(int start, int count) {
            for (int position = start; position < start + count; position++) {
                notifyItemChanged(position, null);
            }
        }

        /**
         * Inserts and removals rebuild every holder here, where AndroidX shifts only the affected
         * positions and animates them.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : attached) {
                view.bindAll();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : attached) {
                view.bind(position);
            }
        }
    }
}
