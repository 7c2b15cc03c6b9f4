// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served by Maven Central): the android:text setter used by the generated bindings.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Leaves the view alone when it already shows the same plain text, so selection and cursor stay. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spanned text is always set again here, while the library skips Spanned text equal to
        // what the view shows.
        boolean same = text == null ? oldText.length() == 0
                : !(text instanceof Spanned) && TextUtils.equals(text, oldText);
        if (!same) {
            view.setText(text);
        }
    }
}
