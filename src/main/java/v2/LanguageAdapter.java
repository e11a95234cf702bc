package v2;

import android.content.DialogInterface;
import kotlin.jvm.internal.Ref;

/** The language list of a language dialog: keeps the index the user ticks. */
public final class LanguageAdapter implements DialogInterface.OnClickListener {
    private final String[] items;
    private final Ref.IntRef selected;
    private final int kind;

    public LanguageAdapter(String[] items, Ref.IntRef selected, int kind) {
        this.items = items;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selected.element = which;
    }
}
