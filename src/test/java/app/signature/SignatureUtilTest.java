package app.signature;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignatureUtilTest {

    /** The digest is compared as upper-case two-digit hex pairs joined by colons, negative bytes included. */
    @Test
    public void bytesToHexWritesUpperCasePairsJoinedByColons() {
        assertEquals("0A:FF:5B", SignatureUtil.INSTANCE.bytesToHex(new byte[]{0x0A, (byte) 0xFF, 0x5B}));
    }
}
