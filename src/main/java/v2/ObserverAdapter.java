package v2;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData on to a function. */
public final class ObserverAdapter implements Observer<Integer> {
    private final int kind;
    private final Function1<Integer, ?> function;

    public ObserverAdapter(int kind, Function1<Integer, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Integer value) {
        function.invoke(value);
    }
}
