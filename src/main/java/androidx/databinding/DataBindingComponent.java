package androidx.databinding;

/**
 * No binding adapter here needs an instance, so the component has no getters.
 */
public interface DataBindingComponent {
}
