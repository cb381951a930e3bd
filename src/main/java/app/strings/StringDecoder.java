/*
 * Rebuilds a string from a long key and segmented character storage: the key seeds a state that
 * StringKeyMixer scrambles, a start index is derived from that state, and each stored character
 * read advances the state, whose bits 32 to 47 give first the length and then each output
 * character.
 */
package app.strings;

public class StringDecoder {

  private static long mixChar(int absoluteIndex, String[] segments, long hash) {
    // Each segment covers 8191 characters, so absolute index 8200 maps to segment 1, offset 9.
    int segmentIndex = absoluteIndex / 8191;
    int charIndex = absoluteIndex % 8191;

    char currentChar = segments[segmentIndex].charAt(charIndex);
    hash = StringKeyMixer.mix(hash);

    long c = ((long) currentChar) << 32;
    hash ^= c;

    return hash;
  }

  public static String decode(long obfuscatedValue, String[] segments) {
    long hash =  obfuscatedValue & 0xFFFFFFFFL;
    hash = StringKeyMixer.hashLong(hash);

    hash = StringKeyMixer.mix(hash);
    long lower = hash >>> 32;

    long shMask = lower & 0xFFFFL;

    long length =  obfuscatedValue >>> 32;
    shMask = shMask ^ length;

    hash = StringKeyMixer.mix(hash);

    // The start index inside the segments is derived from the key and the mixed state
    long highBits = hash >>> 16;
    long shKey1 = highBits & ~0xFFFFL;

    int first = (int) (shMask ^ shKey1);

    hash = mixChar(first, segments, hash);

    long value = hash >>> 32;
    int len = (int) (value & 0xFFFFL);
    char[] str = new char[len];

    for (int i=0; i<len; i++) {
      hash = mixChar(first+i+1, segments, hash);
      value = hash >>> 32;
      char c =  (char) (value & 0xFFFFL);
      str[i] = c;
    }

    return new String(str);
  }
}
