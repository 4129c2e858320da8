package androidx.databinding;

/**
 * Holds the instance binding adapters. The app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
