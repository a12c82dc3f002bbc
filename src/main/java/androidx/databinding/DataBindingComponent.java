/*
 * What Android's build generates for the app's binding adapters; the app declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
