// Stand-in for the androidx databinding runtime, which no registry serves; written from its callers.
package androidx.databinding;

public interface DataBindingComponent {
}
