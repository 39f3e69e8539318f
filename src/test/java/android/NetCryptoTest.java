package android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * NetCrypto as the app joins it: the key resource is read through the context that app start
 * handed over. The key is hidden and its placeholder decrypts to nothing, so there is no key and
 * the hidden charset names none: encryption and decryption come back empty instead of throwing.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCryptoTest {

    @Test
    public void withoutKeyEncryptAndDecryptComeBackEmpty() {
        assertNull(NetCrypto.key());
        assertEquals("", NetCrypto.encrypt("hello"));
        assertEquals("", NetCrypto.decrypt("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"));
    }
}
