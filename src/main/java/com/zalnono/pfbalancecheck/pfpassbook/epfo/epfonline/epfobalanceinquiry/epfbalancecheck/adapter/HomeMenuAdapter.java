/*
 * Adapts a list of HomeMenuItem to RecyclerView rows. onCreateViewHolder inflates item_home_menu
 * with the activity's inflater, and the holder looks up the icon and title views once.
 * onBindViewHolder then copies the item at each position into those views. The list is held by
 * reference, so changes to it show only after the owner notifies the adapter.
 */
package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.R;
import com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.model.HomeMenuItem;

import java.util.ArrayList;

/**
 * One item_home_menu row per menu item, showing its icon and title. Taps are handled by the
 * RecyclerClickListener that the activity adds to the RecyclerView.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder> {

    /**
     * The caller's list itself is the adapter's data, and its size is the row count.
     */
    private final ArrayList<HomeMenuItem> items;
    private final Activity activity;

    public HomeMenuAdapter(ArrayList<HomeMenuItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row gets layout params from it.
        return new MenuViewHolder(activity.getLayoutInflater().inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        HomeMenuItem item = items.get(position);
        // Rows are recycled, so both views are set on every bind to replace the previous item's
        // content.
        holder.icon.setImageResource(item.getImageRes());
        holder.title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            // The ids are resolved once per holder and reused for every later bind of that holder.
            icon = itemView.findViewById(R.id.menu_icon);
            title = itemView.findViewById(R.id.menu_title);
        }
    }
}
