/*
 * Supplies the scrambling steps StringDecoder chains: hashLong spreads a seed, and mix derives a
 * new state from 16-bit rotates, sums and XORs.
 */
package app.strings;

public class StringKeyMixer {

  public static long mix(long v) {
    // Split into 2 shorts
    short x = (short) (v & 0xFFFF);
    short y = (short) ((v >>> 16) & 0xFFFF);

    // Mix
    short sum = (short) (rotate((short) (x + y), 9) + x);
    short mixed = (short) (y ^ x);
    short low = (short) ((short) (rotate(x, 13) ^ mixed) ^ mixed << 5);

    // Re-pack (the shorts are sign-extended when widened)
    return (rotate(mixed, 10) | (long) sum << 16) << 16 | low;
  }

  private static short rotate(short x, int bits) {
    return (short)((x << bits) | (x >>> (32 - bits)));
  }

  public static long hashLong(long x) {
    x = (x ^ (x >>> 33)) * 7109453100751455733L;
    x = (x ^ (x >>> 28)) * -3808689974395783757L;
    return x >>> 32;
  }
}
