package res;

import android.util.TypedValue;

public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> tempValue = ThreadLocal.withInitial(TypedValue::new);
}
