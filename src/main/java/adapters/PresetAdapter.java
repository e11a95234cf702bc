/*
 * Lists UserEntry presets in a RecyclerView. The owner fills the public items list and sets
 * selectedPreset, and must notify the adapter itself, since neither field redraws anything. Each
 * bind compares a row's name with selectedPreset to choose its look, and a tap reports the row's
 * position and entry to the PresetCallback.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvino.exyuradio.R;
import java.util.ArrayList;
import listeners.PresetCallback;
import z2.UserEntry;

/** The equalizer's presets, one row each; the row named selectedPreset is highlighted, a tap goes to the callback. */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Row> {
    private final PresetCallback callback;
    public ArrayList<UserEntry> items = new ArrayList<>();
    public String selectedPreset = "";

    public PresetAdapter(PresetCallback callback) {
        this.callback = callback;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;

        Row(View view) {
            super(view);
            name = view.findViewById(R.id.txtPreset);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.red_preset, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        UserEntry entry = items.get(position);
        // Exact, case-sensitive comparison; two presets with the same name would both be
        // highlighted.
        boolean selected = selectedPreset.equals(entry.name);
        holder.name.setText(entry.name);
        holder.itemView.setSelected(selected);
        // Both branches set their colours explicitly, so a recycled row never keeps the highlight
        // of the entry it showed before.
        holder.itemView.setBackgroundColor(selected ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
        holder.name.setTextColor(selected ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21));
        // The position is read at tap time, so it follows moves made since binding; while the row
        // is being removed it can be RecyclerView.NO_POSITION.
        holder.itemView.setOnClickListener(v -> callback.onSelected(holder.getBindingAdapterPosition(), entry));
    }
}
