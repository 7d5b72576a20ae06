// Stand-in for com.google.gson.internal.reflect.ReflectionHelper: b hands on to constructorToString.
package r5;

import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

public final class c_2 {
    public static final r4.le a = new r4.le();

    public static String b(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
