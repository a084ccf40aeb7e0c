package androidx.databinding;

/**
 * The app declares no BindingAdapters, so the component has no getters.
 */
public interface DataBindingComponent {
}
