// Stand-in for androidx.core's IconCompat (androidx.core.graphics.drawable), which is not served: wraps android.graphics.drawable.Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    /**
     * Only bitmap icons can be made in this stub.
     */
    public static IconCompat createWithBitmap(Bitmap bitmap) {
        return new IconCompat(Icon.createWithBitmap(bitmap));
    }

    public Icon toIcon(Context context) {
        return icon;
    }
}
