package html.script;

import java.util.ArrayList;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Automatically injects a given script into a specified fragment of HTML.
 */
public abstract class HtmlScriptInjector {

  /**
   * @param script script to inject, e.g. `console.log("Injected!")`
   * @param html HTML code to inject the script into.
   * @return html HTML code with injected script, or the script tag followed by the HTML if no injection point matched.
   */
  public static String injectScript(String script, String html) {
    String scriptTag = "<script type=\"text/javascript\">" + script + "</script>";
    // Rejects null or empty HTML before any scanning.
    Preconditions.checkNotEmpty(html, "HTML is null or empty");
    // Collect the ranges of HTML comments; an unterminated comment runs to the end.
    ArrayList<int[]> commentRanges = new ArrayList<>();
    int length = html.length();
    int i = 0;
    // Example: "<!-- a -->" at 0 records {0, 7}, since the end is where "-->" starts, then resumes
    // at 10.
    while (i < length) {
      int commentStart = html.indexOf("<!--", i);
      if (commentStart >= 0) {
        int commentEnd = html.indexOf("-->", commentStart);
        if (commentEnd >= 0) {
          commentRanges.add(new int[] {commentStart, commentEnd});
          // Skip the three characters of "-->" so the next search starts after this comment.
          i = commentEnd + 3;
          continue;
        }
        commentRanges.add(new int[] {commentStart, length});
      }
      // No further comment opener, so scanning stops.
      i = length;
    }
    int[][] comments = commentRanges.toArray(new int[0][2]);
    StringBuilder builder = new StringBuilder(scriptTag.length() + html.length() + 16);
    // Injection points are tried in order; short-circuiting keeps only the first that succeeds,
    // and if none does, the tag is prepended.
    return HtmlInjectionPoints.injectAfterMatch(html, builder, HtmlInjectionPoints.FIRST_CHOICE, scriptTag, comments)
        || HtmlInjectionPoints.injectBeforeMatch(html, builder, HtmlInjectionPoints.SECOND_CHOICE, scriptTag, comments)
        || HtmlInjectionPoints.injectAfterMatch(html, builder, HtmlInjectionPoints.THIRD_CHOICE, scriptTag, comments)
        || HtmlInjectionPoints.injectBeforeMatch(html, builder, HtmlInjectionPoints.FOURTH_CHOICE, scriptTag, comments)
        || HtmlInjectionPoints.injectAfterMatch(html, builder, HtmlInjectionPoints.FIFTH_CHOICE, scriptTag, comments)
        || HtmlInjectionPoints.injectBeforeMatch(html, builder, HtmlInjectionPoints.SIXTH_CHOICE, scriptTag, comments)
        || HtmlInjectionPoints.injectBeforeMatch(html, builder, HtmlInjectionPoints.SEVENTH_CHOICE, scriptTag, comments)
        ? builder.toString()
        : scriptTag.concat(html);
  }
}
