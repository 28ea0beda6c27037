/*
 * Base RecyclerView adapter that owns a list of items and tells RecyclerView exactly which rows
 * changed when that list is replaced, extended or shortened. Subclasses create and bind the view
 * holders and read rows through getItem; the click listener is only stored here for them.
 */
package com.quarefen.mediaplayers.base.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list, so changes made through it skip the notify calls and leave
     * RecyclerView out of step until one is sent.
     */
    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list empties the adapter; the given list's elements are added to the adapter's own
     * list, so later adds or removes on the passed list do not show up.
     */
    public void refreshLists(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 3 items, adding 2 notifies an insert at positions 3 and 4. A null list throws
     * NullPointerException from addAll.
     */
    public void addItems(List<T> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Example: with 5 items, removing position 1 leaves 4 and marks positions 1 to 3 as changed,
     * so the rows after the gap rebind with their new positions. A position outside 0..size-1
     * throws IndexOutOfBoundsException.
     */
    public void removeItemAtPosition(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }
}
