/*
 * Feeds a RecyclerView one row per Tray, showing its chip id and tray code. setTrays and addTrays
 * update the list and the map together and then redraw all rows. onCreateViewHolder inflates
 * itm_tray, and onBindViewHolder fills it from the list by position.
 */
package com.branetor.selfhelp.tray.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.tray.RecordingTrayFragment;
import com.branetor.selfhelp.tray.model.Tray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the trays entered this time. The map holds the same pairs, chip id to tray code.
 */
public class TraysAdapter extends RecyclerView.Adapter<TraysAdapter.ViewHolder> {
    private List<Tray> trays = new ArrayList<>();
    private Map<String, String> map = new HashMap<>();
    private RecordingTrayFragment fragment;

    public TraysAdapter(RecordingTrayFragment fragment) {
        this.fragment = fragment;
    }

    public List<Tray> getTrays() {
        return trays;
    }

    /**
     * Replaces the rows and rebuilds the map from them.
     */
    public void setTrays(List<Tray> trays) {
        // The given list itself is kept, so rows must go through this class for the map to follow
        // them.
        this.trays = trays;
        map.clear();
        for (Tray tray : trays) {
            map.put(tray.getChipId(), tray.getTrayNo());
        }
        notifyDataSetChanged();
    }

    public void addTrays(Tray tray) {
        trays.add(tray);
        // A repeated chip id adds a second row but overwrites its single map entry. The map then
        // holds only the latest tray code and has fewer entries than the list.
        map.put(tray.getChipId(), tray.getTrayNo());
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, and changes made through it do not show in the rows.
     */
    public Map<String, String> getMap() {
        return map;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_chipId;
        TextView tv_trayNo;

        ViewHolder(View view) {
            super(view);
            tv_chipId = view.findViewById(R.id.tv_chipId);
            tv_trayNo = view.findViewById(R.id.tv_trayNo);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itm_tray, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tray tray = trays.get(position);
        holder.tv_chipId.setText(tray.getChipId());
        holder.tv_trayNo.setText(tray.getTrayNo());
    }

    @Override
    public int getItemCount() {
        return trays.size();
    }
}
