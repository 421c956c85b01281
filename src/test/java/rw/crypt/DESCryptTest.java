/*
 * Checks the DES classes against the JDK provider and against their own rules. key packs a long
 * into DESKey's eight bytes, and key_to_schedule40 turns them into the schedule that do_crypt uses
 * both to encrypt and decrypt. A null IV makes a block-by-block ECB run; a DESKey IV carries the
 * chaining value. The tests cover 100 random blocks, weak keys, password keys and a chained
 * partial last block.
 */
package rw.crypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class DESCryptTest {

    static DESKey key(long k) {
        DESKey key = new DESKey();
        for (int i = 0; i < 8; i++)
            key.key[i] = (byte) (k >>> (56 - 8 * i));
        return key;
    }

    /** DESCrypt with DESKey and DESKeySchedule agrees with the JDK's DES/ECB/NoPadding both ways. */
    @Test
    public void agreesWithJdkDes() throws Exception {
        // A fixed seed gives the same 100 keys and blocks on every run.
        Random rnd = new Random(46);
        Cipher jdk = Cipher.getInstance("DES/ECB/NoPadding");
        DESCrypt des = new DESCrypt();
        for (int n = 0; n < 100; n++) {
            DESKey key = key(rnd.nextLong());
            DESKeySchedule sched = DESKeySchedule.key_to_schedule40(key);
            byte[] plain = new byte[8];
            rnd.nextBytes(plain);
            byte[] mine = new byte[8];
            // A null IV means plain ECB, matching the JDK mode; the last argument is true to
            // encrypt and false to decrypt.
            des.do_crypt(plain, 0, mine, 0, 8, sched, null, true);
            jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.key, "DES"));
            assertArrayEquals(jdk.doFinal(plain), mine);
            byte[] back = new byte[8];
            des.do_crypt(mine, 0, back, 0, 8, sched, null, false);
            assertArrayEquals(plain, back);
        }
    }

    /** Weak and semi-weak keys give no schedule; a password's key is stable and other passwords differ. */
    @Test
    public void weakKeysAndPasswords() {
        // The all-01 and all-FE keys and the two alternating patterns are refused; the ordinary
        // key that follows gets a schedule.
        assertNull(DESKeySchedule.key_to_schedule40(key(0x0101010101010101L)));
        assertNull(DESKeySchedule.key_to_schedule40(key(0xFEFEFEFEFEFEFEFEL)));
        assertNull(DESKeySchedule.key_to_schedule40(key(0x01FE01FE01FE01FEL)));
        assertNull(DESKeySchedule.key_to_schedule40(key(0x1FE01FE00EF10EF1L)));
        assertNotNull(DESKeySchedule.key_to_schedule40(key(0x0123456789ABCDEFL)));
        DESKey a = DESKey.string_to_key("s3cret!");
        // The same password always gives the same key.
        assertEquals(a.toString(), DESKey.string_to_key("s3cret!").toString());
        assertEquals(false, a.equals(DESKey.string_to_key("s3cret?").key, 0));
        // A longer password made by repeating the first still gives a different key.
        assertEquals(false, Arrays.equals(a.key, DESKey.string_to_key("s3cret!s3cret!").key));
    }

    /** PCBC over a partial last block: padded on encrypt, restored on decrypt, chaining value kept in the IV. */
    @Test
    public void chainedPartialBlock() {
        DESKeySchedule sched = DESKeySchedule.key_to_schedule40(key(0x133457799BBCDFF1L));
        byte[] plain = "twenty-one bytes long".getBytes();
        byte[] enc = new byte[24];
        DESKey iv1 = new DESKey();
        // 21 bytes are padded to three 8-byte blocks, so 24 bytes are written and returned.
        assertEquals(24, new DESCrypt().do_crypt(plain, 0, enc, 0, plain.length, sched, iv1, true));
        byte[] dec = new byte[24];
        DESKey iv2 = new DESKey();
        new DESCrypt().do_crypt(enc, 0, dec, 0, 24, sched, iv2, false);
        // Only the first 21 bytes are compared, because the rest is padding.
        assertArrayEquals(plain, Arrays.copyOf(dec, plain.length));
        // Both directions start from a fresh DESKey and must end with the same chaining value.
        assertEquals(iv1.toString(), iv2.toString());
    }
}
