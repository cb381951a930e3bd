/*
 * Holds two sets of public static final int data and no methods: constants whose values, 0 through
 * 71, are array positions, and arrays of large id numbers. Nothing in the class ties a constant to
 * a particular array, so a position only means something when read against the array it was chosen
 * for. All fields are set when the class initialises and nothing here changes them afterwards, so
 * no call order applies. Every non-empty array lists its values in ascending order without
 * repeats, and the smaller values near 16.8 million always come before those above 2.13 billion.
 */
package resources;

// Styleable attribute index constants and attribute id arrays

public final class ResourceIds {
    /**
     * Each int field here with a literal initialiser is a compile-time constant, so javac copies
     * its value into every class that reads it instead of reading this field at run time. A
     * changed value therefore reaches a reader only once that reader is recompiled; until then it
     * keeps the old number. The class is final and declares no constructor, so Java supplies a
     * public no-argument one, and an instance holds no data because every field is static.
     */
    public final static int idG = 0;
    public final static int idG0 = 8;
    public final static int idG1 = 9;
    /**
     * Values repeat across constants: idG, idG3, idG6, idI6, idQ2 and idQ5 are all 0. A value is
     * only a position, so two constants with equal values reach the same element only when used on
     * the same array, and searching the file for a number does not single out one constant.
     */
    public final static int idG3 = 0;
    public final static int idG5 = 9;
    public final static int idG6 = 0;
    /**
     * Constants ending in 7 form one long run: ida7 through idz7 hold 18 to 43, idA7 through idF7
     * hold 44 to 49, and idG7 onward continue from 50. None of them is below 18. Indexing with
     * idZ7, which is 71, works only on an array of at least 72 elements; on a shorter one the read
     * throws ArrayIndexOutOfBoundsException.
     */
    public final static int idG7 = 50;
    public final static int idH = 1;
    public final static int idH0 = 9;
    public final static int idH1 = 10;
    public final static int idH3 = 1;
    public final static int idH7 = 51;
    public final static int idI = 2;
    public final static int idI0 = 10;
    public final static int idI1 = 11;
    public final static int idI3 = 2;
    public final static int idI6 = 0;
    public final static int idI7 = 52;
    public final static int idJ = 3;
    public final static int idJ0 = 11;
    public final static int idJ1 = 12;
    public final static int idJ3 = 3;
    public final static int idJ6 = 1;
    public final static int idJ7 = 53;
    public final static int idK = 4;
    public final static int idK0 = 12;
    public final static int idK1 = 13;
    public final static int idK3 = 4;
    public final static int idK6 = 2;
    public final static int idK7 = 54;
    public final static int idL = 5;
    public final static int idL0 = 13;
    public final static int idL1 = 14;
    public final static int idL3 = 5;
    public final static int idL6 = 3;
    public final static int idL7 = 55;
    public final static int idM = 6;
    public final static int idM0 = 14;
    public final static int idM1 = 15;
    public final static int idM3 = 6;
    public final static int idM6 = 4;
    public final static int idM7 = 56;
    public final static int idN = 7;
    public final static int idN0 = 15;
    public final static int idN1 = 16;
    public final static int idN3 = 7;
    public final static int idN6 = 5;
    public final static int idN7 = 57;
    public final static int idO = 8;
    public final static int idO0 = 16;
    public final static int idO1 = 17;
    public final static int idO3 = 8;
    public final static int idO6 = 6;
    public final static int idO7 = 58;
    public final static int idP = 9;
    public final static int idP0 = 17;
    public final static int idP1 = 18;
    public final static int idP3 = 9;
    public final static int idP6 = 7;
    public final static int idP7 = 59;
    public final static int idQ = 10;
    public final static int idQ0 = 18;
    public final static int idQ1 = 19;
    public final static int idQ2 = 0;
    public final static int idQ5 = 0;
    public final static int idQ6 = 8;
    /**
     * The run ending in 7 jumps here from 59 (idP7) to 62, and no constant ending in 7 holds 60 or
     * 61. Counting letters from idG7 = 50 gives the right value only up to idP7; from idQ7 on, the
     * real value is two more than that count, e.g. Z is 19 letters after G, so 50 + 19 + 2 = 71
     * for idZ7.
     */
    public final static int idQ7 = 62;
    /**
     * idR closes the run of single-letter names that starts at idG = 0. Each following letter adds
     * one, so idR, the twelfth, is 11. The same pattern restarts at 0 with idW, idl and idw, so
     * letter order gives a value only within one of these runs.
     */
    public final static int idR = 11;
    public final static int idR0 = 19;
    public final static int idR1 = 20;
    public final static int idR2 = 1;
    public final static int idR5 = 1;
    public final static int idR6 = 9;
    public final static int idR7 = 63;
    public final static int idS0 = 20;
    public final static int idS1 = 21;
    public final static int idS2 = 2;
    public final static int idS3 = 0;
    public final static int idS5 = 2;
    public final static int idS6 = 10;
    public final static int idS7 = 64;
    public final static int idT0 = 21;
    public final static int idT1 = 22;
    public final static int idT2 = 3;
    public final static int idT3 = 1;
    /**
     * Constants ending in 4 mostly form short runs that restart at 0 (idT4, idZ4, idf4, idi4,
     * idm4, idq4, idv4), while ida4 and idb4 hold 9 and 10. No constant ending in 4 exceeds 10, so
     * each one is within bounds on any array of 11 or more elements.
     */
    public final static int idT4 = 0;
    public final static int idT5 = 3;
    public final static int idT6 = 11;
    public final static int idT7 = 65;
    public final static int idU0 = 22;
    public final static int idU1 = 23;
    public final static int idU2 = 4;
    public final static int idU3 = 2;
    public final static int idU5 = 4;
    public final static int idU6 = 12;
    public final static int idU7 = 66;
    public final static int idV0 = 23;
    public final static int idV2 = 5;
    public final static int idV3 = 3;
    public final static int idV5 = 5;
    public final static int idV6 = 13;
    public final static int idV7 = 67;
    public final static int idW = 0;
    public final static int idW0 = 24;
    public final static int idW1 = 0;
    public final static int idW3 = 4;
    public final static int idW5 = 6;
    public final static int idW6 = 14;
    public final static int idW7 = 68;
    public final static int idX = 1;
    public final static int idX0 = 25;
    public final static int idX1 = 1;
    public final static int idX2 = 0;
    public final static int idX3 = 6;
    public final static int idX5 = 7;
    public final static int idX6 = 15;
    public final static int idX7 = 69;
    public final static int idY = 2;
    public final static int idY0 = 26;
    public final static int idY2 = 1;
    public final static int idY3 = 7;
    public final static int idY5 = 8;
    public final static int idY6 = 16;
    public final static int idY7 = 70;
    public final static int idZ = 3;
    public final static int idZ0 = 27;
    public final static int idZ2 = 2;
    public final static int idZ3 = 8;
    public final static int idZ4 = 0;
    public final static int idZ5 = 9;
    public final static int idZ6 = 17;
    public final static int idZ7 = 71;
    public final static int ida0 = 4;
    public final static int ida1 = 28;
    public final static int ida3 = 3;
    public final static int ida4 = 9;
    public final static int ida6 = 10;
    public final static int ida7 = 18;
    public final static int idb0 = 5;
    public final static int idb1 = 29;
    public final static int idb3 = 4;
    public final static int idb4 = 10;
    public final static int idb6 = 11;
    public final static int idb7 = 19;
    public final static int idb8 = 0;
    public final static int idc0 = 6;
    public final static int idc1 = 30;
    public final static int idc3 = 5;
    public final static int idc6 = 12;
    public final static int idc7 = 20;
    public final static int idc8 = 1;
    public final static int idd0 = 7;
    public final static int idd1 = 31;
    public final static int idd3 = 6;
    public final static int idd5 = 0;
    public final static int idd6 = 13;
    public final static int idd7 = 21;
    public final static int idd8 = 2;
    public final static int ide0 = 8;
    public final static int ide1 = 32;
    public final static int ide3 = 7;
    public final static int ide5 = 1;
    public final static int ide6 = 14;
    public final static int ide7 = 22;
    public final static int idf0 = 9;
    public final static int idf1 = 33;
    public final static int idf3 = 8;
    public final static int idf4 = 0;
    public final static int idf5 = 2;
    public final static int idf6 = 15;
    public final static int idf7 = 23;
    public final static int idg0 = 10;
    public final static int idg1 = 34;
    public final static int idg3 = 9;
    public final static int idg4 = 1;
    public final static int idg5 = 3;
    public final static int idg6 = 16;
    public final static int idg7 = 24;
    public final static int idh0 = 11;
    public final static int idh1 = 35;
    public final static int idh3 = 10;
    public final static int idh5 = 4;
    public final static int idh6 = 17;
    public final static int idh7 = 25;
    public final static int idi0 = 12;
    public final static int idi1 = 36;
    public final static int idi3 = 11;
    public final static int idi4 = 0;
    public final static int idi5 = 5;
    public final static int idi6 = 18;
    public final static int idi7 = 26;
    public final static int idj0 = 13;
    public final static int idj1 = 37;
    public final static int idj3 = 12;
    public final static int idj4 = 1;
    public final static int idj5 = 6;
    public final static int idj6 = 19;
    public final static int idj7 = 27;
    public final static int idk0 = 14;
    /**
     * The lowercase run ending in 1 goes from ida1 = 28 up to idj1 = 37, then skips 38: idk1 is
     * 39, and idl1 and idm1 follow at 40 and 41. A value in this run is the letter's offset from a
     * plus 28 up to j, and plus 29 from k on, e.g. m has offset 12, giving 41.
     */
    public final static int idk1 = 39;
    public final static int idk3 = 13;
    public final static int idk5 = 7;
    public final static int idk6 = 20;
    public final static int idk7 = 28;
    /**
     * idl through idt run 0 to 8, one per letter, so idt is 8 because t is eight letters after l;
     * idw, idx and idy start again at 0 further down.
     */
    public final static int idl = 0;
    public final static int idl0 = 15;
    public final static int idl1 = 40;
    public final static int idl2 = 0;
    public final static int idl3 = 14;
    public final static int idl5 = 8;
    public final static int idl6 = 21;
    public final static int idl7 = 29;
    public final static int idm = 1;
    public final static int idm0 = 16;
    public final static int idm1 = 41;
    public final static int idm2 = 1;
    public final static int idm3 = 15;
    public final static int idm4 = 0;
    public final static int idm5 = 9;
    public final static int idm6 = 22;
    public final static int idm7 = 30;
    public final static int idn = 2;
    public final static int idn0 = 17;
    public final static int idn3 = 16;
    public final static int idn4 = 1;
    public final static int idn6 = 23;
    public final static int idn7 = 31;
    public final static int ido = 3;
    public final static int ido0 = 18;
    /**
     * Among lowercase names ending in 3, ida3 through idn3 step from 3 to 16, then ido3 jumps to
     * 19; no constant ending in 3 holds 17 or 18. idp3 and idq3 continue the run at 20 and 21.
     */
    public final static int ido3 = 19;
    public final static int ido4 = 2;
    public final static int ido6 = 24;
    public final static int ido7 = 32;
    public final static int idp = 4;
    public final static int idp0 = 19;
    public final static int idp2 = 0;
    public final static int idp3 = 20;
    public final static int idp5 = 2;
    public final static int idp6 = 25;
    public final static int idp7 = 33;
    public final static int idq = 5;
    public final static int idq0 = 20;
    public final static int idq1 = 0;
    public final static int idq3 = 21;
    public final static int idq4 = 0;
    public final static int idq5 = 3;
    public final static int idq6 = 26;
    public final static int idq7 = 34;
    public final static int idr = 6;
    public final static int idr0 = 21;
    public final static int idr1 = 1;
    public final static int idr4 = 1;
    public final static int idr5 = 4;
    public final static int idr7 = 35;
    public final static int ids = 7;
    /**
     * ida0 through idr0 rise by one per letter from 4 to 21, but ids0 is 23, skipping 22. A value
     * worked out by counting letters from ida0 would be one too low here.
     */
    public final static int ids0 = 23;
    public final static int ids3 = 0;
    public final static int ids4 = 2;
    public final static int ids5 = 5;
    public final static int ids6 = 0;
    public final static int ids7 = 36;
    public final static int idt = 8;
    public final static int idt1 = 0;
    public final static int idt3 = 1;
    public final static int idt5 = 6;
    public final static int idt6 = 1;
    public final static int idt7 = 37;
    public final static int idu1 = 1;
    public final static int idu2 = 0;
    public final static int idu3 = 2;
    public final static int idu6 = 2;
    public final static int idu7 = 38;
    public final static int idv1 = 2;
    public final static int idv2 = 1;
    public final static int idv3 = 3;
    public final static int idv4 = 0;
    public final static int idv6 = 3;
    public final static int idv7 = 39;
    public final static int idw = 0;
    public final static int idw2 = 2;
    public final static int idw4 = 1;
    public final static int idw6 = 4;
    public final static int idw7 = 40;
    public final static int idx = 1;
    public final static int idx1 = 0;
    public final static int idx3 = 1;
    public final static int idx4 = 2;
    public final static int idx5 = 0;
    public final static int idx6 = 5;
    public final static int idx7 = 41;
    public final static int idy = 2;
    public final static int idy0 = 0;
    public final static int idy1 = 1;
    public final static int idy3 = 2;
    public final static int idy4 = 3;
    public final static int idy5 = 1;
    public final static int idy6 = 6;
    public final static int idy7 = 42;
    public final static int idz0 = 1;
    public final static int idz1 = 2;
    public final static int idz3 = 3;
    public final static int idz4 = 4;
    public final static int idz5 = 2;
    public final static int idz6 = 7;
    public final static int idz7 = 43;

    /**
     * This uppercase block carries on from idy0 = 0 and idz0 = 1. idA0 through idF0 hold 2 to 7,
     * and idG0, declared earlier, continues at 8, so y0 through Z0 form one unbroken run from 0 to
     * 27.
     */
    public final static int idA0 = 2;
    public final static int idA1 = 3;
    public final static int idA3 = 4;
    public final static int idA5 = 3;
    public final static int idA6 = 8;
    public final static int idA7 = 44;
    public final static int idB0 = 3;
    public final static int idB1 = 4;
    /**
     * idA3 is 4 and idB3 is 6, so 5 is skipped within this run. idW3 and idX3 show the same jump
     * from 4 to 6.
     */
    public final static int idB3 = 6;
    public final static int idB5 = 4;
    public final static int idB6 = 9;
    public final static int idB7 = 45;
    public final static int idC0 = 4;
    public final static int idC1 = 5;
    public final static int idC3 = 7;
    public final static int idC5 = 5;
    public final static int idC6 = 10;
    public final static int idC7 = 46;
    public final static int idD0 = 5;
    public final static int idD1 = 6;
    public final static int idD3 = 8;
    public final static int idD5 = 6;
    /**
     * idA6 through idC6 hold 8 to 10, then idD6 jumps to 12 and idE6 to 14. This run therefore
     * skips 11 and 13, and counting letters stops matching the values after idC6.
     */
    public final static int idD6 = 12;
    public final static int idD7 = 47;
    public final static int idE0 = 6;
    public final static int idE1 = 7;
    public final static int idE3 = 9;
    public final static int idE5 = 7;
    public final static int idE6 = 14;
    public final static int idE7 = 48;
    public final static int idF0 = 7;
    public final static int idF1 = 8;
    public final static int idF5 = 8;
    /**
     * idF7 = 49 is the last constant declared but not the largest; idZ7, declared near the top,
     * holds 71, the highest position value in the class.
     */
    public final static int idF7 = 49;

    /**
     * Holds 29 ids, so valid positions run 0 to 28. Inserting an id anywhere but the end shifts
     * every later element one place, and any position constant pointing past the insertion then
     * reaches a different id. final fixes only the reference: any code that can see the field can
     * still overwrite elements, and every reader of idsa sees such a write.
     */
    public final static int[] idsa = { 2130968642, 2130968649, 2130968650, 2130968847, 2130968848,
            2130968849, 2130968850, 2130968851, 2130968852, 2130968892, 2130968910, 2130968911,
            2130968944, 2130969066, 2130969074, 2130969081, 2130969082, 2130969101, 2130969114,
            2130969148, 2130969265, 2130969407, 2130969457, 2130969464, 2130969465, 2130969588,
            2130969592, 2130969710, 2130969724 };

    /**
     * A single-element array: only position 0 is valid, and any larger index throws
     * ArrayIndexOutOfBoundsException. Its one value, 16842931, is also the first element of idsf2,
     * idsK2 and idsM4.
     */
    public final static int[] idsb = { 16842931 };

    /**
     * Holds only 16843071, which is also position 0 of idsv0 and appears in idsf8 and idsH6 too.
     * Sharing a value does not share storage, because each initialiser builds its own array
     * object.
     */
    public final static int[] idsc = { 16843071 };

    /**
     * Empty, so its length is 0, a loop over it runs zero times, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException. idsz is empty as well, but the two initialisers create
     * distinct objects, so idsd == idsz is false while Arrays.equals(idsd, idsz) is true.
     */
    public final static int[] idsd = { };

    /**
     * Five of its six ids also appear in idsa, but at other positions: 2130969066 is at position 3
     * here and 13 in idsa. 2130968781 appears only here of the two.
     */
    public final static int[] idse = { 2130968642, 2130968649, 2130968781, 2130969066, 2130969592,
            2130969724 };

    public final static int[] idsf = { 2130968973, 2130969121 };

    /**
     * Starts with one value near 16.8 million followed by seven above 2.13 billion. This layout is
     * simply the ascending order, and arrays here that hold both sizes of value always put the
     * smaller ones first.
     */
    public final static int[] idsg = { 16842994, 2130968704, 2130968707, 2130969254, 2130969255,
            2130969403, 2130969528, 2130969536 };

    /**
     * Has exactly the same six values, in the same order, as idsJ5. They are still separate
     * arrays, so a write into one leaves the other unchanged, and idsh == idsJ5 is false while
     * Arrays.equals(idsh, idsJ5) is true.
     */
    public final static int[] idsh
        = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * Ends with 16843161, which is also the only value of idsK5 and the first value of idsj; it
     * sits at position 1 here but at 0 in those two.
     */
    public final static int[] idsi = { 16842960, 16843161 };

    public final static int[] idsj = { 16843161, 16843849, 16843850, 16843851 };

    /**
     * Nine values, so positions 0 to 8 are valid. 2130968944, at position 3 here, is one of the
     * most shared ids in the class and sits at a different position in almost every array that
     * holds it.
     */
    public final static int[] idsk = { 16842964, 16843919, 16844096, 2130968944, 2130968974,
            2130969243, 2130969244, 2130969245, 2130969578 };

    public final static int[] idsu = { 2130969569, 2130969570, 2130969574, 2130969575 };

    public final static int[] idsv = { 2130969240, 2130969241, 2130969242 };

    /**
     * The second empty array; only its length, 0, can be read without an exception, and it is a
     * different object from idsd.
     */
    public final static int[] idsz = { };

    public final static int[] idsA = { 16843033, 2130969558, 2130969707, 2130969708 };

    public final static int[] idsB = { 16843074, 2130969703, 2130969704, 2130969705 };

    /**
     * Begins with 16842804, which also opens idsD, idsx0, idsp4, idsa5, idsb5, idsa8 and idsf8. In
     * each of these it is at position 0, because it is smaller than every other value in them.
     */
    public final static int[] idsC
        = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * Twenty-two values, positions 0 to 21. Its last four ids, 2130969043, 2130969053, 2130969634
     * and 2130969683, are also the last four of idsr6, at positions 12 to 15 there but 18 to 21
     * here.
     */
    public final static int[] idsD = new int[]{
            16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968925,
            2130968926, 2130968927, 2130968928, 2130968930, 2130968931, 2130968932, 2130968933,
            2130968948, 2130969007, 2130969043, 2130969053, 2130969175, 2130969247, 2130969634,
            2130969683
    };

    /**
     * The largest array in the class, with 127 values, so positions 0 through 126 are valid and
     * even the highest position constant, 71, lies inside its bounds. Most of its ids come in
     * stretches that climb by one, but with breaks, so an element's position cannot be worked out
     * from its value.
     */
    public final static int[] idsE = { 16842839, 16842926, 2130968576, 2130968577, 2130968578,
            2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
            2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968633,
            2130968676, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968709,
            2130968710, 2130968727, 2130968738, 2130968795, 2130968796, 2130968797, 2130968799,
            2130968800, 2130968801, 2130968802, 2130968821, 2130968823, 2130968834, 2130968863,
            2130968907, 2130968908, 2130968909, 2130968913, 2130968918, 2130968937, 2130968938,
            2130968941, 2130968942, 2130968943, 2130969081, 2130969112, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
            2130969261, 2130969262, 2130969263, 2130969264, 2130969433, 2130969434, 2130969435,
            2130969456, 2130969458, 2130969470, 2130969472, 2130969473, 2130969474, 2130969495,
            2130969497, 2130969498, 2130969499, 2130969555, 2130969556, 2130969599, 2130969657,
            2130969659, 2130969660, 2130969661, 2130969663, 2130969664, 2130969665, 2130969666,
            2130969672, 2130969673, 2130969727, 2130969728, 2130969731, 2130969732, 2130969768,
            2130969778, 2130969779, 2130969780, 2130969782, 2130969783, 2130969784, 2130969785,
            2130969786, 2130969787, 2130969788 };

    public final static int[] idsF = { 2130968643, 2130968653, 2130968654, 2130968656, 2130968657,
            2130968658, 2130969083, 2130969084, 2130969341, 2130969413, 2130969765, 2130969766 };

    public final static int[] idsS = { 16843065, 2130969071, 2130969115, 2130969355, 2130969521,
            2130969523, 2130969740, 2130969743, 2130969748 };

    /**
     * Seventeen values, positions 0 to 16; 2130968944 is at position 2 here against 12 in idsa.
     */
    public final static int[] idsT = { 2130968613, 2130968651, 2130968944, 2130968992, 2130968993,
            2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969075, 2130969349,
            2130969406, 2130969425, 2130969427, 2130969428, 2130969480 };

    public final static int[] idsU = { 16843072, 2130968839, 2130969142 };

    /**
     * Twenty-four values. Positions 14 to 20 hold exactly the seven ids of idsC2 in the same
     * order, so position k in idsC2 matches position k + 14 here, e.g. 2130969425 is at 3 there
     * and 17 here.
     */
    public final static int[] idsV = {
            16843039, 16843040, 16843840, 2130968651, 2130968665, 2130968666, 2130968667,
            2130968668, 2130968669, 2130968671, 2130968672, 2130968673, 2130968674, 2130969060,
            2130969290, 2130969291, 2130969292, 2130969425, 2130969427, 2130969428, 2130969431,
            2130969507, 2130969515, 2130969520
    };

    public final static int[] idst0 = { 2130968618 };

    public final static int[] idsu0 = { 2130969468, 2130969519 };

    public final static int[] idsv0 = { 16843071, 16843072, 2130968713, 2130968714, 2130968715,
            2130968717, 2130968718, 2130968719, 2130968853, 2130968854, 2130968856, 2130968857,
            2130968859 };

    public final static int[] idsw0
        = new int[]{ 16843016, 2130968724, 2130968725, 2130968726 };

    public final static int[] idsx0 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968730, 2130968731, 2130968735, 2130968736, 2130968740, 2130968741,
            2130968742, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749,
            2130968750, 2130968755, 2130968756, 2130968757, 2130968759, 2130968774, 2130968775,
            2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968961, 2130969072,
            2130969102, 2130969106, 2130969482, 2130969507, 2130969515, 2130969525, 2130969674,
            2130969684 };

    public final static int[] idsn1 = { 2130968729, 2130968751, 2130968752, 2130968753, 2130969502,
            2130969537, 2130969538 };

    public final static int[] idso1 = { 2130969116, 2130969118, 2130969119 };

    public final static int[] idsp1 = { 2130968769, 2130968772 };

    public final static int[] idss1 = { 2130968770, 2130969321, 2130969503 };

    /**
     * Twenty-four values, positions 0 to 23, running from 2130968786 to 2130969726 with gaps
     * between stretches.
     */
    public final static
            int[] idsw1 = { 2130968786, 2130968787, 2130968788, 2130968860, 2130968976, 2130968977,
            2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968991,
            2130969055, 2130969344, 2130969488, 2130969490, 2130969579, 2130969710, 2130969712,
            2130969713, 2130969720, 2130969723, 2130969726 };

    public final static int[] idsV1 = { 2130969184, 2130969185 };

    public final static int[] idsY1
            = new int[]{ 16843173, 16843551, 16844359, 2130968619, 2130969170 };

    public final static int[] idsZ1
            = new int[]{ 16843015, 2130968701, 2130968711, 2130968712 };

    /**
     * Nearly the same list as idsd2: positions agree up to 16843072 at position 12, after which
     * idsd2 has two extra values, so 16843551 is at 13 here and 15 there. After 2130968843 idsd2
     * gains one more, putting 2130968924 at 33 here and 36 there. Only this array ends with
     * 2130969769.
     */
    public final static int[] idsa2 = new int[]{
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968624, 2130968660, 2130968661, 2130968662,
            2130968723, 2130968843, 2130968924, 2130969023, 2130969024, 2130969025, 2130969026,
            2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969397, 2130969398, 2130969441, 2130969448, 2130969752, 2130969754,
            2130969769
    };

    /**
     * Shares the long stretch from 2130969186 to 2130969236 with idsa2, idsd2 and idsI2. In all
     * four, 2130969228 is absent from that stretch, so positions step past it.
     */
    public final static int[] idsb2 = { 16842948, 16842965, 16842966, 16842967, 16842968,
            16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700,
            16843840, 2130968660, 2130968661, 2130968662, 2130968723, 2130968840, 2130968843,
            2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
            2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037,
            2130969038, 2130969039, 2130969040, 2130969041, 2130969178, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969229, 2130969230,
            2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239
    };

    public final static int[] idsc2 = { 2130968845, 2130969452 };

    public final static int[] idsd2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968660,
            2130968661, 2130968662, 2130968723, 2130968843, 2130968906, 2130968924, 2130969023,
            2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969397, 2130969398, 2130969441,
            2130969448, 2130969752, 2130969754
    };

    public final static int[] idse2 = { 2130969169, 2130969577 };

    public final static int[] idsf2 = { 16842931, 2130969181, 2130969182, 2130969183, 2130969228,
            2130969237, 2130969238 };

    public final static int[] idsg2 = { 2130968631, 2130968886, 2130968887, 2130968888, 2130968889,
            2130968890, 2130968891, 2130968893, 2130968894 };

    public final static int[] idsh2
        = new int[]{ 2130968629, 2130968630, 2130968659, 2130968794, 2130968929, 2130969059,
            2130969554, 2130969686 };

    /**
     * Holds only 2130968944, at position 0; the same id is at position 12 in idsa, 3 in idsk and 2
     * in idsT.
     */
    public final static int[] idsi2 = { 2130968944 };

    public final static
            int[] idsj2 = { 2130968785, 2130968944, 2130968984, 2130968985, 2130969072, 2130969525,
            2130969529 };

    public final static int[] idsk2 = { 2130968663, 2130968664 };

    /**
     * Seventeen values, positions 0 to 16. 2130969507 and 2130969515 sit side by side here, as
     * they do in idsh4 and in many other arrays.
     */
    public final static int[] idsn2 = { 16842766, 2130968651, 2130968652, 2130968675, 2130968944,
            2130968961, 2130968999, 2130969000, 2130969072, 2130969085, 2130969343, 2130969463,
            2130969482, 2130969507, 2130969515, 2130969525, 2130969761 };

    /**
     * Holds only 2130968663, the first of the two values in idsk2; position 0 refers to the same
     * id in both.
     */
    public final static int[] idso2 = { 2130968663 };

    public final static int[] idsq2 = { 2130969159, 2130969248 };

    public final static int[] idsr2
        = new int[]{ 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050 };

    public final static int[] idss2
        = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969042,
            2130969052, 2130969053, 2130969054, 2130969759 };

    public final static int[] idst2 = { 16843017, 16843264, 2130969057 };

    /**
     * idsy2 below is this list without its middle value, so 16842961 is at position 2 here and 1
     * there.
     */
    public final static int[] idsx2 = { 16842755, 16842960, 16842961 };

    public final static int[] idsy2 = { 16842755, 16842961 };

    public final static int[] idsz2 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public final static int[] idsA2 = { 16843173, 16844052 };

    public final static int[] idsB2 = { 2130968621, 2130968694, 2130968861, 2130968883, 2130969423,
            2130969483, 2130969484, 2130969486, 2130969772 };

    public final static
            int[] idsC2 = { 2130969290, 2130969291, 2130969292, 2130969425, 2130969427, 2130969428,
            2130969431 };

    public final static int[] idsD2 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968885, 2130969058,
            2130969397, 2130969399, 2130969752, 2130969754 };

    /**
     * Twenty values. The first sixteen match idsG2 one for one; the last four are 2130969774 to
     * 2130969777 here but 2130969773 to 2130969776 in idsG2, so positions 16 to 19 hold different
     * ids. idsD2 keeps 16843552 and 16843553, which this array skips.
     */
    public final static int[] idsE2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968885, 2130969058, 2130969397, 2130969399,
            2130969752, 2130969754, 2130969774, 2130969775, 2130969776, 2130969777
    };

    public final static int[] idsF2 = { 2130968885, 2130968924, 2130969058, 2130969167, 2130969399,
            2130969441, 2130969443, 2130969444, 2130969445, 2130969446, 2130969539, 2130969752 };

    public final static int[] idsG2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968885, 2130969058, 2130969397, 2130969399,
            2130969752, 2130969754, 2130969773, 2130969774, 2130969775, 2130969776
    };

    public final static int[] idsH2
        = new int[]{ 2130969058, 2130969399, 2130969400, 2130969401, 2130969415,
            2130969417, 2130969418, 2130969756, 2130969757, 2130969758 };

    /**
     * Within the 2130969186 to 2130969236 stretch this array also skips 2130969217, which idsa2,
     * idsb2 and idsd2 keep. From that value on, an id shared with them stands one position further
     * back here than its spacing from 2130969186 in those arrays suggests.
     */
    public final static int[] idsI2 = new int[]{ 16842948, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843701, 16843702, 2130968660, 2130968661,
            2130968662, 2130968723, 2130968843, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226, 2130969227, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
            2130969234, 2130969235, 2130969236, 2130969342, 2130969346, 2130969354, 2130969358 };

    public final static int[] idsJ2 = { 16842927, 16842948, 16843046, 16843047, 16843048,
            2130968911, 2130968916, 2130969347, 2130969524 };

    public final static int[] idsK2 = { 16842931, 16842996, 16842997, 16843137 };

    public final static int[] idsL2 = { 2130969113, 2130969117 };

    public final static int[] idsM2 = { 16843436, 16843437 };

    public final static int[] idsN2 = { 2130968644, 2130968645, 2130968646, 2130968647 };

    public final static
            int[] idsO2 = { 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298 };

    public final static int[] idsP2 = { 16843296, 16843916, 2130969532, 2130969533, 2130969534,
            2130969535 };

    public final static int[] idsW2 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968651, 2130968652, 2130968871, 2130968944, 2130969101, 2130969103, 2130969104,
            2130969105, 2130969107, 2130969108, 2130969482, 2130969507, 2130969515, 2130969580,
            2130969581, 2130969725 };

    public final static int[] idsr3
        = new int[]{ 16842766, 2130968728, 2130969502, 2130969538 };

    /**
     * Ends with 2130969791, the largest id in the class; it is still below Integer.MAX_VALUE,
     * 2147483647, so each value fits an int literal.
     */
    public final static int[] idsw3
        = new int[]{ 16843277, 2130968895, 2130968896, 2130968897, 2130968898,
            2130969412, 2130969471, 2130969789, 2130969790, 2130969791 };

    public final static int[] idsF3
        = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969140, 2130969152,
            2130969153, 2130969160, 2130969161, 2130969165 };

    public final static int[] idsQ3 = { 16843237, 2130968716, 2130968730, 2130968732, 2130968733,
            2130968734, 2130968735, 2130969482, 2130969507, 2130969515, 2130969571, 2130969580, 2130969581 };

    public final static int[] idsR3
        = new int[]{ 16843015, 2130968701, 2130968703, 2130968705, 2130968706,
            2130968711, 2130968722, 2130968737, 2130968962, 2130968969, 2130969763 };

    public final static int[] idsc4 = { 2130969572, 2130969573 };

    public final static int[] idsd4 = { 2130968912, 2130968914, 2130968915, 2130968917, 2130969176 };

    public final static int[] idse4 = { 2130968711, 2130969763 };

    public final static int[] idsh4 = { 2130969507, 2130969515 };

    public final static int[] idsk4 = { 2130969689, 2130969690, 2130969691, 2130969744,
            2130969745, 2130969746 };

    /**
     * Differs from idsp4 only in its first element; 16844159 and 2130969247 are at positions 1 and
     * 2 in both.
     */
    public final static int[] idsl4 = { 16843958, 16844159, 2130969247 };

    public final static int[] idsp4 = { 16842804, 16844159, 2130969247 };

    public final static int[] idst4 = { 2130968771, 2130969168 };

    public final static int[] idsu4
        = new int[] { 2130969266, 2130969268, 2130969406, 2130969589, 2130969711 };

    public final static int[] idsA4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Contains five of the six values of idsA4, all except 16843232. Positions differ because
     * other values fall between them, e.g. 16843156 is at 2 in idsA4 and 4 here.
     */
    public final static int[] idsB4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609,
            2130968611, 2130968620, 2130968846, 2130969107, 2130969108, 2130969414, 2130969522,
            2130969734
    };

    public final static
            int[] idsC4 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969462, 2130969582 };

    public final static
            int[] idsD4 = { 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364 };

    public final static
            int[] idsE4
            = { 2130968624, 2130968924, 2130969396, 2130969398, 2130969441, 2130969752 };

    public final static int[] idsF4 = { 2130969416, 2130969419 };

    public final static int[] idsG4 = {
            2130968627, 2130968884, 2130969178, 2130969365, 2130969397, 2130969526
    };

    public final static int[] idsH4 = { 2130968899, 2130969179 };

    public final static int[] idsI4 = { 2130969631, 2130969632, 2130969633 };

    public final static int[] idsJ4
        = new int[]{ 16843093, 16843097, 16843173, 2130969289, 2130969507 };

    /**
     * Fourteen values, positions 0 to 13; it shares many ids with idsM4, which is longer, so a
     * shared id sits at a higher position there.
     */
    public final static int[] idsK4 = { 2130968651, 2130968944, 2130969138, 2130969139,
            2130969144, 2130969145, 2130969149, 2130969150, 2130969151, 2130969163, 2130969164,
            2130969165, 2130969173, 2130969348 };

    public final static
            int[] idsL4 = { 2130969065, 2130969147, 2130969350, 2130969425, 2130969431 };

    public final static int[] idsM4 = { 16842931, 16842964, 16842973, 16843039, 2130968678,
            2130968914, 2130968915, 2130968935, 2130968944, 2130969065, 2130969139, 2130969141,
            2130969143, 2130969144, 2130969145, 2130969146, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969162, 2130969165,
            2130969166, 2130969348, 2130969507, 2130969515, 2130969583, 2130969584, 2130969585,
            2130969586, 2130969735 };

    public final static int[] idsN4 = { 2130968768, 2130969630 };

    public final static int[] idsO4 = { 2130968920, 2130968921, 2130968922, 2130969246, 2130969338,
            2130969345, 2130969402, 2130969410, 2130969420, 2130969736, 2130969737, 2130969738 };

    public final static int[] idsP4 = { 16843126, 16843465, 2130969422 };

    public final static int[] idsQ4 = { 2130969568 };

    public final static int[] idsR4 = { 16842972, 16843551, 2130969217, 2130969397, 2130969769 };

    public final static int[] idsS4 = { 2130969321 };

    public final static int[] idsU4 = { 2130969356, 2130969764 };

    public final static
            int[] idsV4 = { 2130969424, 2130969430 };

    public final static int[] idsW4 = { 16842948, 16842987, 16842993, 2130969001, 2130969002,
            2130969003, 2130969004, 2130969005, 2130969180, 2130969481, 2130969553, 2130969559 };

    public final static int[] idsX4 = { 2130969122 };

    public final static int[] idsY4 = { 2130968670 };

    public final static int[] idsa5
        = new int[]{ 16842804, 16843087, 16843088, 2130968900, 2130968902, 2130968944,
            2130969056, 2130969073, 2130969406, 2130969580, 2130969581, 2130969709 };

    public final static int[] idsb5 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968622, 2130968623, 2130968635, 2130968774, 2130968838, 2130968901,
            2130969061, 2130969065, 2130969073, 2130969109, 2130969177, 2130969466, 2130969467,
            2130969492, 2130969493, 2130969494, 2130969587, 2130969596, 2130969762, 2130969770 };

    public final static int[] idsc5 = { 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
            2130968872, 2130968873, 2130968874, 2130968875, 2130968876 };

    /**
     * Starts with 2130968853 to 2130968859, seven consecutive ids. idsv0 holds five of them,
     * without 2130968855 and 2130968858.
     */
    public final static int[] idsn5
        = new int[]{ 2130968853, 2130968854, 2130968855, 2130968856, 2130968857,
            2130968858, 2130968859, 2130969507, 2130969515, 2130969580, 2130969581 };

    public final static int[] idso5 = { 16843039, 16843040, 16843840, 2130968651, 2130968665,
            2130968865, 2130969507, 2130969515 };

    public final static int[] idsu5 = { 16842766, 16842788, 16843078, 16843486, 16843487,
            2130969062, 2130969063, 2130969171, 2130969172, 2130969357, 2130969541, 2130969542,
            2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549,
            2130969687, 2130969688, 2130969692, 2130969693, 2130969694, 2130969700, 2130969701,
            2130969702, 2130969706, 2130969740, 2130969741, 2130969742, 2130969747 };

    public final static int[] idsv5
        = new int[] { 2130969550, 2130969551, 2130969552 };

    public final static int[] idsw5 = { 16843039, 2130968610, 2130968625, 2130968648, 2130968651,
            2130968652, 2130968944, 2130969339, 2130969507, 2130969515 };

    public final static int[] idsH5
        = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969457 };

    public final static int[] idsI5 = { 16842960, 2130968844 };

    public final static int[] idsJ5
        = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public final static int[] idsK5 = { 16843161 };

    public final static int[] idsL5 = { 2130968903 };

    public final static int[] idsM5 = { 16843044, 16843045, 16843074, 2130969527, 2130969557,
            2130969597, 2130969598, 2130969600, 2130969695, 2130969696, 2130969697, 2130969739,
            2130969749, 2130969750 };

    public final static int[] idsN5 = { 2130969763 };

    public final static int[] idsO5 = { 16842754, 16842994, 16843087 };

    /**
     * Twenty-seven values. Up to position 21 each id equals 2130969601 plus its position, but
     * 2130969623 and 2130969626 are absent, so 2130969624 is at 22, not 23, and 2130969629 is at
     * 26.
     */
    public final static int[] idsP5 = new int[]{ 2130969601, 2130969602,
            2130969603, 2130969604, 2130969605, 2130969606, 2130969607,
            2130969608, 2130969609, 2130969610, 2130969611, 2130969612,
            2130969613, 2130969614, 2130969615, 2130969616, 2130969617,
            2130969618, 2130969619, 2130969620, 2130969621, 2130969622,
            2130969624, 2130969625, 2130969627, 2130969628, 2130969629
    };

    public final static int[] idsr6
        = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969043,
            2130969053, 2130969634, 2130969683 };

    public final static int[] idsF6 = { 2130969678 };

    /**
     * Long mostly-climbing list opening with seven values near 16.8 million. Because later values
     * come in stretches with breaks, neither the position of an id nor the id at a position can be
     * derived arithmetically; read it from the array.
     */
    public final static
            int[] idsH6 = new int[]{ 16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968691, 2130968692, 2130968693, 2130968877, 2130968878, 2130968879, 2130968880,
            2130968881, 2130968882, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
            2130968970, 2130968971, 2130968975, 2130969067, 2130969068, 2130969069, 2130969070, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
            2130969449, 2130969450, 2130969451, 2130969459, 2130969460, 2130969461, 2130969507, 2130969515,
            2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969593,
            2130969594, 2130969595
    };

    public final static int[] idsa8 = new int[]{ 16842804, 2130968959, 2130968960 };

    public final static
    int[] idse8 = new int[]{ 16842927, 16843072, 2130968702, 2130968783, 2130968784, 2130968847,
            2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969265, 2130969267,
            2130969340, 2130969348, 2130969404, 2130969405, 2130969457, 2130969588, 2130969590,
            2130969591, 2130969710, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718,
            2130969719, 2130969721, 2130969722
    };

    public final static int[] idsf8 = { 16842804, 16842904, 16842965, 16842998, 16843071,
            16843072, 16843087, 2130968651 };

    /**
     * Eleven values, identical to positions 1 to 11 of idsD2, which adds 16843551 in front;
     * position k here is position k + 1 there.
     */
    public final static int[] idsg8 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840 };

    public final static int[] idsh8 = { 16842960, 2130968641, 2130968841, 2130968842, 2130968939,
            2130969179, 2130969394, 2130969441, 2130969560, 2130969751, 2130969753 };

    public final static int[] idsi8
        = new int[] { 2130968844, 2130969476, 2130969477, 2130969478, 2130969479 };

    public final static int[] idsj8 = { 16842752, 16842970, 2130969426, 2130969429, 2130969685 };

    public final static int[] idsk8 = { 16842964, 2130968651, 2130968652 };

    public final static int[] idsl8 = { 16842948 };

    /**
     * Three values; 16842994 and 16842995 are consecutive, and 16842960 comes first as the
     * smallest.
     */
    public final static int[] idsm8 = { 16842960, 16842994, 16842995 };

}
