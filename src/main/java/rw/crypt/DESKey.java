package rw.crypt;

/**
 * An 8 byte DES key (also used as the chaining value of DESCrypt).
 */
public class DESKey {

    public byte[] key = new byte[8];

    /**
     * Makes a key from a password: its bytes are folded into 8, given odd
     * parity, then run through a CBC checksum under themselves.
     * Returns null when the result is a weak key.
     */
    public static DESKey string_to_key(String password) {
        DESKey k = new DESKey();
        byte[] pw = new byte[password.length()];
        for (int i = 0; i < pw.length; i++) {
            pw[i] = (byte) password.charAt(i);
            k.key[i % 8] ^= (byte) (pw[i] << ((i / 8) % 8));
        }
        k.fix_parity();
        DESKeySchedule sched = DESKeySchedule.key_to_schedule40(k);
        if (sched == null)
            return null;
        new DESCrypt().cbc_cksum(pw, k.key, pw.length, sched, k);
        k.fix_parity();
        return DESKeySchedule.key_to_schedule40(k) == null ? null : k;
    }

    /** Gives each byte odd parity in its low bit. */
    void fix_parity() {
        for (int i = 0; i < 8; i++)
            key[i] = (byte) ((key[i] & 0xfe) | (Integer.bitCount(key[i] & 0xfe) + 1) % 2);
    }

    public void set(byte[] b) {
        System.arraycopy(b, 0, key, 0, 8);
    }

    public boolean equals(byte[] buf, int off) {
        for (int i = 0; i < 8; i++)
            if (buf[off + i] != key[i])
                return false;
        return true;
    }

    public int get_left_key() {
        return get_int(0);
    }

    public int get_right_key() {
        return get_int(4);
    }

    public void put_left_key(int value) {
        put_int(value, 0);
    }

    public void put_right_key(int value) {
        put_int(value, 4);
    }

    private int get_int(int i) {
        return (key[i] & 255) << 24 | (key[i + 1] & 255) << 16 | (key[i + 2] & 255) << 8 | key[i + 3] & 255;
    }

    private void put_int(int value, int i) {
        for (int j = 0; j < 4; j++)
            key[i + j] = (byte) (value >>> (24 - 8 * j));
    }

    public String toString() {
        return DESCrypt.buf_to_hex(key);
    }

}
