package androidx.databinding;

/**
 * The component through which bindings reach instance binding adapters. No binding adapter here
 * is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
