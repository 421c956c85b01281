package rw.crypt;

/**
 * The 16 round keys of a DES key, two words a round, in the order that
 * DESCrypt's rounds read them: each 48 bit round key is cut into eight
 * 6 bit pieces S1..S8, packed as S7 S1 S3 S5 and S4 S6 S8 S2, one piece a byte.
 */
public class DESKeySchedule {

    public int[] sched = new int[32];

    private static final int[] PC1 = {
        57, 49, 41, 33, 25, 17, 9, 1, 58, 50, 42, 34, 26, 18,
        10, 2, 59, 51, 43, 35, 27, 19, 11, 3, 60, 52, 44, 36,
        63, 55, 47, 39, 31, 23, 15, 7, 62, 54, 46, 38, 30, 22,
        14, 6, 61, 53, 45, 37, 29, 21, 13, 5, 28, 20, 12, 4 };

    private static final int[] PC2 = {
        14, 17, 11, 24, 1, 5, 3, 28, 15, 6, 21, 10,
        23, 19, 12, 4, 26, 8, 16, 7, 27, 20, 13, 2,
        41, 52, 31, 37, 47, 55, 30, 40, 51, 45, 33, 48,
        44, 49, 39, 56, 34, 53, 46, 42, 50, 36, 29, 32 };

    private static final int[] SHIFTS = { 1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1 };

    /** Returns the schedule of key, or null for a weak or semi-weak key. */
    public static DESKeySchedule key_to_schedule40(DESKey key) {
        DESKeySchedule s = new DESKeySchedule();
        return s.make_key_sched40(key) == 0 ? s : null;
    }

    /**
     * Builds the schedule of key in place. Returns 0, or -1 when the key
     * is weak or semi-weak (its halves all 0, all 1 or alternating).
     */
    public int make_key_sched40(DESKey key) {
        long k = 0;
        for (int i = 0; i < 8; i++)
            k = k << 8 | key.key[i] & 255;
        long cd = 0;
        for (int i = 0; i < 56; i++)
            cd = cd << 1 | k >>> (64 - PC1[i]) & 1;
        int c = (int) (cd >>> 28);
        int d = (int) (cd & 0xfffffff);
        for (int r = 0; r < 16; r++) {
            for (int n = 0; n < SHIFTS[r]; n++) {
                c = (c << 1 | c >>> 27) & 0xfffffff;
                d = (d << 1 | d >>> 27) & 0xfffffff;
            }
            cd = (long) c << 28 | d;
            long sub = 0;
            for (int i = 0; i < 48; i++)
                sub = sub << 1 | cd >>> (56 - PC2[i]) & 1;
            int[] s = new int[9];
            for (int i = 1; i <= 8; i++)
                s[i] = (int) (sub >>> (48 - 6 * i)) & 63;
            sched[2 * r] = s[7] << 24 | s[1] << 16 | s[3] << 8 | s[5];
            sched[2 * r + 1] = s[4] << 24 | s[6] << 16 | s[8] << 8 | s[2];
        }
        return weak_half(c) && weak_half(d) ? -1 : 0;
    }

    private static boolean weak_half(int h) {
        return h == 0 || h == 0xfffffff || h == 0x5555555 || h == 0xaaaaaaa;
    }

    public String toString() {
        byte[] b = new byte[sched.length * 4];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) (sched[i / 4] >>> (24 - 8 * (i % 4)));
        return DESCrypt.buf_to_hex(b);
    }

}
