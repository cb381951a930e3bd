package app.strings;

/**
 * Stand-in for the app's hidden-string table, which is not part of these files. decrypt returns a
 * placeholder made from the key alone (its digits), the same every time: nothing is decoded, so
 * titles, toasts and the like show these placeholders.
 */
public class EncodedStrings {

  public static String decrypt(long key) {
    return String.valueOf(key);
  }
}
