/*
 * Checks that injectScript wraps the code in a text/javascript tag placed before the first closing
 * head tag outside an HTML comment, matching tag case as written, puts it in front when no such
 * tag exists, and refuses null or empty HTML.
 */
package html.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class HtmlScriptInjectorTest {
  private static final String TAG = "<script type=\"text/javascript\">go()</script>";

  @Test public void injectsAtFirstPointOutsideCommentsElsePrepends() {
    assertEquals("<html><HEAD id=\"h\">" + TAG + "</HEAD></html>",
        HtmlScriptInjector.injectScript("go()", "<html><HEAD id=\"h\"></HEAD></html>"));
    assertEquals("<!-- </head> -->x" + TAG + "</head>",
        HtmlScriptInjector.injectScript("go()", "<!-- </head> -->x</head>"));
    assertEquals(TAG + "<p>hi</p>", HtmlScriptInjector.injectScript("go()", "<p>hi</p>"));
  }

  @Test public void refusesNullOrEmptyHtml() {
    assertThrows(IllegalArgumentException.class, () -> HtmlScriptInjector.injectScript("go()", ""));
    assertThrows(IllegalArgumentException.class, () -> HtmlScriptInjector.injectScript("go()", null));
  }
}
