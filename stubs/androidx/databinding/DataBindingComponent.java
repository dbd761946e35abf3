// Stands in for androidx.databinding:databinding-runtime's DataBindingComponent (not served).
package androidx.databinding;

/** Holds the binding adapters of a layout; the app defines none, so every caller passes null. */
public interface DataBindingComponent {
}
