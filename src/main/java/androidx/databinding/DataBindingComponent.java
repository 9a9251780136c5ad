package androidx.databinding;

/**
 * The binding component type of the app: its layouts use no instance binding adapters, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
