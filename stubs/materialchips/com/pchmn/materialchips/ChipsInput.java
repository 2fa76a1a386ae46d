// Stand-in for the unserved MaterialChipsInput library: a row of chosen items (chips) above a
// text field. Typing lists the items of the filterable list whose label or info contains the
// text in a popup; picking one adds it as a chip and empties the field; clicking a chip removes
// it. Chips are plain TextViews and the field a plain EditText, all built in code.
package com.pchmn.materialchips;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChipsInput extends LinearLayout {

    private final LinearLayout chipRow;
    private final EditText editText;
    private final ListPopupWindow popup;
    private final List<ChipInterface> selectedChips = new ArrayList<>();
    private final List<ChipInterface> filterableList = new ArrayList<>();
    private final List<ChipInterface> matches = new ArrayList<>();
    private final List<ChipsListener> listeners = new ArrayList<>();

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        chipRow = new LinearLayout(context);
        chipRow.setOrientation(HORIZONTAL);
        scroll.addView(chipRow);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        popup = new ListPopupWindow(context);
        popup.setAnchorView(editText);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            ChipInterface chip = matches.get(position);
            editText.setText(null);
            popup.dismiss();
            addChip(chip);
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (ChipsListener listener : new ArrayList<>(listeners)) {
                    listener.onTextChanged(s);
                }
                showMatches();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void addChipsListener(ChipsListener listener) {
        listeners.add(listener);
    }

    /** The items the popup offers; replacing them refreshes an open popup. */
    public void setFilterableList(List<? extends ChipInterface> list) {
        filterableList.clear();
        filterableList.addAll(list);
        showMatches();
    }

    public List<ChipInterface> getSelectedChipList() {
        return new ArrayList<>(selectedChips);
    }

    public void addChip(ChipInterface chip) {
        selectedChips.add(chip);
        // The chip shows only the label as plain text; this stub never reads the avatar URI or
        // drawable of ChipInterface, whereas the MaterialChipsInput library draws its chips with
        // an avatar icon.
        TextView chipView = new TextView(getContext());
        chipView.setText(chip.getLabel());
        chipView.setPadding(24, 8, 24, 8);
        chipView.setOnClickListener(v -> removeChip(chip));
        chipView.setTag(chip);
        chipRow.addView(chipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipAdded(chip, selectedChips.size());
        }
    }

    public void removeChip(ChipInterface chip) {
        if (!selectedChips.remove(chip)) {
            return;
        }
        for (int i = 0; i < chipRow.getChildCount(); i++) {
            if (chipRow.getChildAt(i).getTag() == chip) {
                chipRow.removeViewAt(i);
                break;
            }
        }
        for (ChipsListener listener : new ArrayList<>(listeners)) {
            listener.onChipRemoved(chip, selectedChips.size());
        }
    }

    /** Items not chosen yet whose label or info contains the typed text, ignoring case. */
    private void showMatches() {
        String text = editText.getText().toString().trim().toLowerCase(Locale.ROOT);
        matches.clear();
        List<String> rows = new ArrayList<>();
        if (!text.isEmpty()) {
            for (ChipInterface item : filterableList) {
                if (!isSelected(item) && (contains(item.getLabel(), text) || contains(item.getInfo(), text))) {
                    matches.add(item);
                    rows.add(item.getInfo() == null ? item.getLabel() : item.getLabel() + "  " + item.getInfo());
                }
            }
        }
        if (matches.isEmpty() || getWindowToken() == null) {
            popup.dismiss();
            return;
        }
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.show();
    }

    /** Search results are new objects each time, so chosen items are recognised by id. */
    private boolean isSelected(ChipInterface item) {
        for (ChipInterface chip : selectedChips) {
            if (chip == item || (chip.getId() != null && chip.getId().equals(item.getId()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String value, String text) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(text);
    }

    public interface ChipsListener {

        void onChipAdded(ChipInterface chip, int newSize);

        void onChipRemoved(ChipInterface chip, int newSize);

        void onTextChanged(CharSequence text);
    }
}
