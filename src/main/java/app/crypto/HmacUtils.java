/*
 * Computes HMAC digests with the javax.crypto Mac API. Every entry point funnels into
 * createMac(String, byte[]), which builds and initializes a fresh Mac on each call, so no Mac is
 * shared between calls. hmacSha256 runs doFinal once, and hmacSha256Hex hex-encodes that result. A
 * null key, an unknown algorithm, a rejected key and an uninitialized Mac all surface as
 * IllegalArgumentException.
 */
package app.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtils {

    public static Mac createMac(HmacAlgorithm keyAlgorithm, byte[] key) {
        // The enum's toString() is passed through unchanged, so it must yield a JCA algorithm
        // name.
        return createMac(keyAlgorithm.toString(), key);
    }

    public static Mac createMac(String alg, byte[] key) {
        if (key == null) {
            throw new IllegalArgumentException("Null key");
        } else {
            try {
                // One name both labels the key and selects the Mac, so the key spec always matches
                // the algorithm.
                SecretKeySpec keySpec = new SecretKeySpec(key, alg);
                Mac mac = Mac.getInstance(alg);
                mac.init(keySpec);
                return mac;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static Mac createHmacSha256Mac(byte[] key) {
        return createMac(HmacAlgorithm.HMAC_SHA_256, key);
    }

    public static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            return createHmacSha256Mac(key).doFinal(data);
        } catch (IllegalStateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String hmacSha256Hex(byte[] key, byte[] data) {
        return HexUtils.toHex(hmacSha256(key, data));
    }
}
