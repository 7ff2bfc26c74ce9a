/*
 * Forwards every call made through a dynamic proxy to a Delegate by resolving the called method
 * again, by name and parameter types, on its declaring class as loaded through the delegate's own
 * class loader, then invoking that method reflectively on the delegate. This lets the proxy's
 * interface and the delegate come from different loaders.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import delegate.Delegate;

public final class ReflectiveInvocationHandler implements InvocationHandler {

  public final Object target;

  public ReflectiveInvocationHandler(Delegate target) {
    this.target = target;
  }


  @Override public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable {
    // Resolve the method on the class as seen by the target's class loader.
    ClassLoader loader = target.getClass().getClassLoader();
    try {
      Class<?> originalClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
      Method originalMethod =
          originalClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
      return originalMethod.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Rethrows what the delegate itself threw, so callers of the proxy never see the reflective
      // wrapper.
      throw e.getTargetException();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Reflection failed for method " + method, e);
    }
  }
}
