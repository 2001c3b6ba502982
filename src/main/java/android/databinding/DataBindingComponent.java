package android.databinding;

/**
 * Generated per app by the data-binding compiler: one getter per class holding instance
 * @BindingAdapter methods. The app has only static binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
