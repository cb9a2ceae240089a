// Stand-in for ButterKnife: runs the <TargetClass>_ViewBinding of a target, else its superclass's.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public class ButterKnife {

    /** Binds the views of its window */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // no binding of its own: try the superclass
            } catch (InvocationTargetException e) {
                // An Error from the binding comes back wrapped in a RuntimeException here, where
                // ButterKnife rethrows it as it is.
                throw e.getCause() instanceof RuntimeException
                        ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + cls.getName(), e);
            }
        }
        return () -> {
        };
    }
}
