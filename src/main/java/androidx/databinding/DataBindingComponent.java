package androidx.databinding;

/** The component data binding generates; the app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
