/*
 * Shows a list of plain strings, one per row, using the item_store_info binding whose tvText view
 * receives each string.
 */
package com.app.timelesstoday.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.databinding.ItemStoreInfoBinding;

import java.util.List;

public class BulletListAdapter extends RecyclerView.Adapter<BulletListAdapter.BulletItemHolder> {


    /**
     * Held by reference; getItemCount reads its size on every call, so edits to the caller's list
     * reach the screen only after a notify call.
     */
    private final List<String> items;

    public BulletListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BulletItemHolder holder, int position) {
        String item = items.get(position);
        holder.setText(item);
    }

    @Override
    public BulletItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemStoreInfoBinding binding = ItemStoreInfoBinding.inflate(inflater, parent, false);
        return new BulletItemHolder(binding);
    }

    /**
     * Keeps only the text view from the binding, so all binding goes through setText.
     */
    static class BulletItemHolder extends RecyclerView.ViewHolder {
        private TextView tvText;

        public BulletItemHolder(ItemStoreInfoBinding binding) {
            super(binding.getRoot());
            this.tvText = binding.tvText;
        }

        public void setText(String text) {
            tvText.setText(text);
        }
    }
}
