package v2;

import android.content.DialogInterface;
import ib.o_2;

/** The language list of a language dialog: keeps the index the user ticks. */
public final class LanguageAdapter implements DialogInterface.OnClickListener {
    private final String[] items;
    private final o_2 selected;
    private final int kind;

    public LanguageAdapter(String[] items, o_2 selected, int kind) {
        this.items = items;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selected.y = which;
    }
}
