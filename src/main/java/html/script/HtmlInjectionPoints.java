package html.script;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where a script tag may go in a piece of HTML, in the order HtmlScriptInjector tries them: as
 * early in the document as possible, but inside it.
 */
public final class HtmlInjectionPoints {

  /** Inject after the opening head tag, e.g. `<head lang="en">`. */
  public static final Pattern FIRST_CHOICE = Pattern.compile("<head(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  /** Inject before the closing head tag. */
  public static final Pattern SECOND_CHOICE = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
  /** Inject after the opening html tag. */
  public static final Pattern THIRD_CHOICE = Pattern.compile("<html(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  /** Inject before the opening body tag. */
  public static final Pattern FOURTH_CHOICE = Pattern.compile("<body(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  /** Inject after the doctype, which has to stay first. */
  public static final Pattern FIFTH_CHOICE = Pattern.compile("<!doctype(?:\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
  /** Inject before the closing body tag. */
  public static final Pattern SIXTH_CHOICE = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
  /** Inject before the closing html tag. */
  public static final Pattern SEVENTH_CHOICE = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);

  /**
   * Puts tag right after the first match of pattern outside the comment ranges.
   *
   * @return true when a match was found and builder holds the html with the tag in it.
   */
  public static boolean injectAfterMatch(String html, StringBuilder builder, Pattern pattern, String tag, int[][] comments) {
    Matcher matcher = find(html, pattern, comments);
    if (matcher == null) {
      return false;
    }
    builder.append(html, 0, matcher.end()).append(tag).append(html, matcher.end(), html.length());
    return true;
  }

  /**
   * Puts tag right before the first match of pattern outside the comment ranges.
   *
   * @return true when a match was found and builder holds the html with the tag in it.
   */
  public static boolean injectBeforeMatch(String html, StringBuilder builder, Pattern pattern, String tag, int[][] comments) {
    Matcher matcher = find(html, pattern, comments);
    if (matcher == null) {
      return false;
    }
    builder.append(html, 0, matcher.start()).append(tag).append(html, matcher.start(), html.length());
    return true;
  }

  // The matcher at the first match that does not start inside a comment range {start, end}, or null.
  private static Matcher find(String html, Pattern pattern, int[][] comments) {
    Matcher matcher = pattern.matcher(html);
    search:
    while (matcher.find()) {
      for (int[] range : comments) {
        if (matcher.start() >= range[0] && matcher.start() < range[1]) {
          continue search;
        }
      }
      return matcher;
    }
    return null;
  }
}
