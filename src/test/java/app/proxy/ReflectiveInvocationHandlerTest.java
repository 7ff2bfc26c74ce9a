/*
 * Checks that a dynamic proxy built over ReflectiveInvocationHandler forwards a Greeter call to
 * the wrapped lambda and returns its result. It also checks that a checked IOException thrown by
 * the target reaches the caller as itself, with its own message, rather than wrapped in another
 * exception.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.lang.reflect.Proxy;

import org.junit.Test;

import delegate.Delegate;

public class ReflectiveInvocationHandlerTest {
  public interface Greeter extends Delegate {
    String greet(String name) throws IOException;
  }

  @Test public void forwardsToTargetAndThrowsItsOwnException() throws IOException {
    Greeter target = name -> {
      if (name.isEmpty()) {
        throw new IOException("no name");
      }
      return "hi " + name;
    };
    Greeter proxy = (Greeter) Proxy.newProxyInstance(Greeter.class.getClassLoader(),
        new Class<?>[] {Greeter.class}, new ReflectiveInvocationHandler(target));
    assertEquals("hi Ann", proxy.greet("Ann"));
    // An empty name takes the target's throwing branch, so the message shows that the original
    // exception came through the proxy.
    assertEquals("no name", assertThrows(IOException.class, () -> proxy.greet("")).getMessage());
  }
}
